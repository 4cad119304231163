/*
 * Binds the grid_item_hot_selling layout to typed view references. Either inflate method builds
 * the view tree from the layout resource and hands its root to bind. bind finds ten required
 * children by id and passes them, with the root cast to RelativeLayout, to the private
 * constructor. Each reference is stored once in a final field, so a binding stays tied to the one
 * tree it was built from. bind can also be used alone on a tree inflated elsewhere, as long as
 * that tree carries the same ids.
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

public final class GridItemHotSellingBinding implements ViewBinding {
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

  /**
   * Filled from R.id.product_rating, the only id in this layout whose spelling differs from its
   * field name.
   */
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

  @NonNull
  public final TextView sellCountTextView;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling here.
   */
  private GridItemHotSellingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull TextView discountTextView,
      @NonNull TextView originalPriceTextView, @NonNull LinearLayout productLL,
      @NonNull RatingBar productRating, @NonNull RippleView rippleView,
      @NonNull TextView searchResultDesignerTextView,
      @NonNull WrapContentDraweeView searchResultImageView,
      @NonNull TextView searchResultTextView, @NonNull TextView sellCountTextView) {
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
    this.sellCountTextView = sellCountTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemHotSellingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemHotSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; a non-null
    // parent still lets the inflater build the root's layout params. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.grid_item_hot_selling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemHotSellingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failed view.
      // For example, if currentPriceTextView is found but discountTextView is not, id holds
      // R.id.discountTextView when the break runs; only this first missing view is reported.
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
      WrapContentDraweeView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.searchResultTextView;
      TextView searchResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextView == null) {
        break missingId;
      }

      id = R.id.sellCountTextView;
      TextView sellCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellCountTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root's type is not checked before this
      // cast, so a root that is not a RelativeLayout throws ClassCastException here.
      return new GridItemHotSellingBinding((RelativeLayout) rootView, currentPriceTextView,
          discountTextView, originalPriceTextView, productLL, productRating, rippleView,
          searchResultDesignerTextView, searchResultImageView, searchResultTextView,
          sellCountTextView);
    }
    // Runs only after a break, with id naming the first child that was not found; getResourceName
    // gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
