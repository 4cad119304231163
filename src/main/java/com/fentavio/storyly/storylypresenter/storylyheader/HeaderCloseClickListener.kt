/*
 * Sends a view click to one of seven branches chosen by `action`, casting the stored target to the
 * type each branch expects. A target and action that do not match fail with ClassCastException
 * only when the click happens. Branch 0 closes a HeaderView. The other branches pass the target
 * and the clicked view to static handlers for a snackbar, an alert builder, an alert dialog, the
 * seller details and the information zone view.
 */
package com.fentavio.storyly.storylypresenter.storylyheader

import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.synera.android.Utils.Utils
import com.synera.android.ui.adapters.ProductDetailsAdapter
import com.synera.android.ui.productDetailSpec.ProductDetailSeller
import com.stripe.android.stripe3ds2.views.InformationZoneView
import `in`.juspay.hypersdk.core.InflateView

// Shared click listener; `action` selects which target handler runs.
class HeaderCloseClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val target = target as HeaderView
                target.onClosed()
            }
            1 -> {
                val target = target as Snackbar
                Utils.onSnackbarActionClick(target, view)
            }
            2 -> {
                val target = target as AlertDialog.Builder
                ProductDetailsAdapter.onAlertBuilderClick(target, view)
            }
            3 -> {
                val target = target as AlertDialog
                ProductDetailsAdapter.onAlertDialogClick(target, view)
            }
            4 -> {
                val target = target as ProductDetailSeller
                ProductDetailSeller.toggleSellerDetails(target, view)
            }
            5 -> {
                val target = target as InformationZoneView
                InformationZoneView.b(target, view)
            }
            else -> {
                val target = target as PopupMenu
                InflateView.d(target, view)
            }
        }
    }
}
