/*
 * Binds the horizontal designer-product row, a product card whose price, discount, rating and
 * image views are found by id. inflate loads the layout and hands the root to bind. bind checks
 * each id in order and returns a holder only when all nine children exist. On the first miss, bind
 * throws an exception naming that id's resource. The holder's fields are final and never change
 * after construction.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemDesignerProductsHorizontalBinding implements ViewBinding {
  /**
   * Private, so the outer RelativeLayout is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final LinearLayout productLL;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView searchResultDesignerTextView;

  @NonNull
  public final WrapContentDraweeView searchResultImageView;

  @NonNull
  public final TextView searchResultTextView;

  /**
   * Private, so only bind creates instances, after confirming every view is present.
   */
  private ListItemDesignerProductsHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
      @NonNull TextView originalPriceTextView, @NonNull LinearLayout productLL,
      @NonNull RatingBar productRating, @NonNull RippleView rippleView,
      @NonNull TextView searchResultDesignerTextView,
      @NonNull WrapContentDraweeView searchResultImageView,
      @NonNull TextView searchResultTextView) {
    this.rootView = rootView;
    this.currentPriceTextView = currentPriceTextView;
    this.discountTextView = discountTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.productLL = productLL;
    this.productRating = productRating;
    this.rippleView = rippleView;
    this.searchResultDesignerTextView = searchResultDesignerTextView;
    this.searchResultImageView = searchResultImageView;
    this.searchResultTextView = searchResultTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDesignerProductsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDesignerProductsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_designer_products_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDesignerProductsHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first missing id, so an error reports one id even if several are absent.
    missingId: {
      id = R.id.currentPriceTextView;
      TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.productLL;
      LinearLayout productLL = ViewBindings.findChildViewById(rootView, id);
      if (productLL == null) {
        break missingId;
      }

      // The resource id differs from the field name. A missing rating therefore reports
      // com.synera.android:id/product_rating, not productRating.
      id = R.id.product_rating;
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.searchResultDesignerTextView;
      TextView searchResultDesignerTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDesignerTextView == null) {
        break missingId;
      }

      id = R.id.searchResultImageView;
      // A view with this id that is not a WrapContentDraweeView throws ClassCastException here
      // instead of the missing-view error.
      WrapContentDraweeView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.searchResultTextView;
      TextView searchResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextView == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast requires the layout's top element to be
      // a RelativeLayout.
      return new ListItemDesignerProductsHorizontalBinding((RelativeLayout) rootView,
          currentPriceTextView, discountTextView, originalPriceTextView, productLL, productRating,
          rippleView, searchResultDesignerTextView, searchResultImageView, searchResultTextView);
    }
    // id holds the failed lookup. For example, a missing searchResultTextView gives
    // com.synera.android:id/searchResultTextView in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
