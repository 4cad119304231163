/*
 * Shows a caller-supplied layout inside a bottom sheet that ignores outside taps and cannot be
 * swiped to hidden, and reports its lifecycle through SheetListener. onCreate reads the layout
 * resource id from the "layoutId" argument, and onCreateView inflates it. The listener comes from
 * the hosting context in onAttach when none is set yet. The listener receives the inflated view
 * once it exists, and a callback when the sheet is cancelled.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.payu.commonui.R

/**
 * Shows custom view as Bottom Sheet Dialog Fragment
 */
class PayuBottomSheetFragment : BottomSheetDialogFragment() {

    private var listener: SheetListener? = null
    private var layoutId: Int? = null

    override fun getTheme(): Int = R.style.PayU_BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context becomes the listener only if it implements SheetListener and no
        // listener has been set yet; otherwise callbacks are silently skipped.
        if (listener == null && context is SheetListener) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onSheetCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, layoutId stays null and the `!!` in onCreateView throws, so the
        // fragment must be created with arguments. A bundle without the key yields 0.
        arguments?.let { layoutId = it.getInt("layoutId") }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.PayU_BottomSheetDialogTheme)
        // Together with isHideable = false, tapping outside or dragging the sheet down does not
        // close it.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.behavior.isHideable = false
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation, so the listener gets the real root view to bind and a reference to
        // this fragment.
        listener?.onSheetShown(view, this)
    }

    /**
     * Callback for handling bottom sheet actions
     */
    interface SheetListener {

        /**
         * On Bottom Sheet UI created callback
         * @param view View object of the layout
         * @param fragment sheet fragment
         */
        fun onSheetShown(view: View, fragment: PayuBottomSheetFragment)

        /**
         * On Bottom Sheet UI cancelled callback
         */
        fun onSheetCancelled()
    }
}
