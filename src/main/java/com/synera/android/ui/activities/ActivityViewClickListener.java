/*
 * Passes a view click to one of three static handlers, chosen by kind, along with a second object
 * whose type depends on kind. Kind 0 sends a Bundle to ProductListingActivity, kind 1 sends a
 * CouponCodeViewHolder to CouponCodeAdapter, and any other kind sends a Float rating to
 * ProductDetailsAdapter2. Both target and extra are cast without checks, so they must match the
 * kind.
 */
package com.synera.android.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.synera.android.ui.adapters.CouponCodeAdapter;
import com.synera.android.ui.adapters.ProductDetailsAdapter2;

public final class ActivityViewClickListener implements View.OnClickListener {
   public final Object extra;
   public final Object target;

   public ActivityViewClickListener(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void onClick(View v) {

      switch(this.kind){
         case 0: {
            Bundle bundle = (Bundle) this.extra;
            ProductListingActivity.handleViewClick((ProductListingActivity) this.target, bundle, v);
            return;
         }
         case 1:
            CouponCodeAdapter.onApplyClick((CouponCodeAdapter) this.target,
               (CouponCodeAdapter.CouponCodeViewHolder) this.extra, v);
            return;
         default: {
            Float rate = (Float) this.extra;
            ProductDetailsAdapter2.ratingsContainerClick((ProductDetailsAdapter2) this.target, rate, v);
            return;
         }
      }
   }

   public final int kind;
}
