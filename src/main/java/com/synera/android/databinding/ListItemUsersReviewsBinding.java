/*
 * Binds the list_item_users_reviews layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree from that layout and passes its root to bind. bind finds eight required
 * children, two of them RippleView containers, and hands them to the private constructor. The
 * first child not found ends binding with a NullPointerException naming its id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemUsersReviewsBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the RelativeLayout roots of the other item bindings, because bind
   * casts this layout's root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView designerNameTextView;

  @NonNull
  public final WrapContentDraweeView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final TextView productPriceTextView;

  @NonNull
  public final RippleView productRippleContainer;

  @NonNull
  public final RippleView reviewsRippleContainer;

  @NonNull
  public final RatingBar usersRatingBar;

  @NonNull
  public final TextView usersReviewTextView;

  /**
   * Only bind calls this, once every lookup has returned non-null, so all eight fields refer to
   * views in rootView's tree.
   */
  private ListItemUsersReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView designerNameTextView, @NonNull WrapContentDraweeView productImageView,
      @NonNull TextView productNameTextView, @NonNull TextView productPriceTextView,
      @NonNull RippleView productRippleContainer, @NonNull RippleView reviewsRippleContainer,
      @NonNull RatingBar usersRatingBar, @NonNull TextView usersReviewTextView) {
    this.rootView = rootView;
    this.designerNameTextView = designerNameTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.productPriceTextView = productPriceTextView;
    this.productRippleContainer = productRippleContainer;
    this.reviewsRippleContainer = reviewsRippleContainer;
    this.usersRatingBar = usersRatingBar;
    this.usersReviewTextView = usersReviewTextView;
  }

  /**
   * Returns the LinearLayout root so callers can attach or measure the whole row without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUsersReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root parent-suited layout params without
   * adding it, which suits adapters that add rows themselves.
   */
  @NonNull
  public static ListItemUsersReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; when attaching is
    // requested it happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_users_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only among rootView's descendants, so the root's own id is never matched.
   */
  @NonNull
  public static ListItemUsersReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.designerNameTextView;
      TextView designerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerNameTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      WrapContentDraweeView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.productPriceTextView;
      TextView productPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTextView == null) {
        break missingId;
      }

      // Resource ids here use underscores, as in product_ripple_container, while the fields are
      // camel case; renaming an id means changing this lookup too.
      id = R.id.product_ripple_container;
      RippleView productRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRippleContainer == null) {
        break missingId;
      }

      id = R.id.reviews_ripple_container;
      RippleView reviewsRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRippleContainer == null) {
        break missingId;
      }

      id = R.id.usersRatingBar;
      RatingBar usersRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (usersRatingBar == null) {
        break missingId;
      }

      id = R.id.usersReviewTextView;
      TextView usersReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (usersReviewTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup has passed; a root of another type
      // throws ClassCastException here.
      return new ListItemUsersReviewsBinding((LinearLayout) rootView, designerNameTextView,
          productImageView, productNameTextView, productPriceTextView, productRippleContainer,
          reviewsRippleContainer, usersRatingBar, usersReviewTextView);
    }
    // Reached only through a break, with id holding the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
