/*
 * Passes a dialog button click to one of three handlers, chosen by the kind given at construction.
 * Kind 0 goes to BaseMenuActivity and kind 1 goes to ProductDetailWithSimilarProductsFragment2.
 * Any other kind treats the target as a Bank. The target is cast without a check, so kind and
 * target must match.
 */
package com.synera.android.ui.activities;

import android.content.DialogInterface;

import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.bean.b;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
   public final Object target;

   public ActivityDialogClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Object target = this.target;
      switch(this.kind){
         case 0:
            BaseMenuActivity.onDialogClick((BaseMenuActivity) target, dialog, which);
            return;
         case 1:
            ProductDetailWithSimilarProductsFragment2.onDialogClick(
               (ProductDetailWithSimilarProductsFragment2) target, dialog, which);
            return;
         // Records the cancel as an analytics event and dismisses the dialog. The custom browser's
         // onBackDismiss is called only when a callback is registered.
         default: {
            String version = Bank.Version;
            ((Bank) target).addEventAnalytics("user_input", "back_button_cancel");
            dialog.dismiss();
            b customBrowser = b.SINGLETON;
            if (customBrowser.getPayuCustomBrowserCallback() != null) {
               customBrowser.getPayuCustomBrowserCallback().onBackDismiss();
            }
            return;
         }
      }
   }

   public final int kind;
}
