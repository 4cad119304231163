/*
 * Binds the item_similar_designs layout and exposes its views as public final fields. The root is
 * a RelativeLayout holding price, discount, rating, ripple, image and text views. inflate builds
 * the view tree and hands it to bind. bind resolves nine child IDs one after another and builds
 * the binding only once all of them are found. Otherwise it throws, naming the first missing ID.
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

public final class ItemSimilarDesignsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are descendants of this root, found once in bind and
   * never reassigned.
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

  private ItemSimilarDesignsBinding(@NonNull RelativeLayout rootView,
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

  /**
   * With no parent, the root's own layout attributes get no layout params until some container
   * adds it.
   */
  @NonNull
  public static ItemSimilarDesignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating detached lets LayoutInflater build layout params for the root
   * from the parent. When attachToParent is true, parent must be non-null, as addView is called on
   * it.
   */
  @NonNull
  public static ItemSimilarDesignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_similar_designs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarDesignsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID to the error below.
    int id;
    // Lookup order decides which ID an error names. If both discountTextView and
    // searchResultTextView are missing, id holds R.id.discountTextView when the block is left, so
    // only that name is reported.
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

      // The field productRating comes from the resource ID product_rating, so an error message
      // shows the snake_case name, not the field name.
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
      // Assigning the generic result to a typed local casts it. A view with the right ID but
      // another class therefore throws ClassCastException rather than breaking out to the
      // missing-view error.
      WrapContentDraweeView searchResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageView == null) {
        break missingId;
      }

      id = R.id.searchResultTextView;
      TextView searchResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTextView == null) {
        break missingId;
      }

      return new ItemSimilarDesignsBinding((RelativeLayout) rootView, currentPriceTextView,
          discountTextView, originalPriceTextView, productLL, productRating, rippleView,
          searchResultDesignerTextView, searchResultImageView, searchResultTextView);
    }
    // Every break follows an assignment to id, so id here always holds the ID whose lookup just
    // failed. getResourceName turns that int back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
