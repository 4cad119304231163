/*
 * Routes clicks to one of three targets, chosen by kind. Kind 0 calls showReviewsClicked on a
 * ProductDetailsAdapter, and kind 1 passes the view to ProductDetailsAdapter2's onBindViewClick2.
 * Any other value runs CancellationDialog close handling.
 */
package com.synera.android.ui.adapters

import android.view.View
import com.payu.commonui.view.customViews.CancellationDialog

/**
 * kind picks the cast applied to target, so a mismatched pair throws ClassCastException on
 * click.
 */
class ClickDelegate(val target : Any, val kind:Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind)
        {
            0->
           (target as ProductDetailsAdapter).showReviewsClicked(v)
            1->
                ProductDetailsAdapter2.onBindViewClick2(target as ProductDetailsAdapter2, v)
            else-> {
                (target as CancellationDialog).roundedCornerBottomSheet.dismissAllowingStateLoss()
                // After the cast on the previous line, target is smart-cast to CancellationDialog.
                // Typed details are captured only when the input is shown, then reported (empty
                // string if null) before the options are cleared.
                if (target.showDetailsInput) target.cancellationDetails =
                    target.etCancellationDetails.text.toString()
                target.analyticsListener?.trackBackButton(target.cancellationDetails ?: "")
                target.radioGroup.removeAllViews()
            }


        }
    }
}
