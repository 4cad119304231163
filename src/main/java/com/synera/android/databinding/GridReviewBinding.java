/*
 * Gives typed access to the eight required children of the grid_review layout, whose root is a
 * LinearLayout: an image view, a rating bar, four text views, a Fresco SimpleDraweeView and a
 * RippleView. The inflate overloads inflate the layout and pass its root to bind, and bind is also
 * usable on a view already inflated from it. bind builds an instance only after all eight lookups
 * succeed, so every public field is non-null; if one is missing it throws instead of returning.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class GridReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editIndicator;

  @NonNull
  public final TextView editReview;

  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final TextView timeAgo;

  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userReview;

  @NonNull
  public final RippleView userRippleContainer;

  /**
   * Reachable only from bind, after each argument has been found, so no field is ever assigned
   * null.
   */
  private GridReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIndicator,
      @NonNull TextView editReview, @NonNull RatingBar productRating, @NonNull TextView timeAgo,
      @NonNull SimpleDraweeView userImage, @NonNull TextView userName,
      @NonNull TextView userReview, @NonNull RippleView userRippleContainer) {
    this.rootView = rootView;
    this.editIndicator = editIndicator;
    this.editReview = editReview;
    this.productRating = productRating;
    this.timeAgo = timeAgo;
    this.userImage = userImage;
    this.userName = userName;
    this.userReview = userReview;
    this.userRippleContainer = userRippleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams but never attached by the inflater; attaching manually
    // keeps the returned view the review root rather than parent, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends up in the exception below.
    int id;
    // Each failed lookup breaks out with id left at that lookup; the first absent child in the
    // order below, starting with edit_indicator, is the one reported.
    missingId: {
      id = R.id.edit_indicator;
      ImageView editIndicator = ViewBindings.findChildViewById(rootView, id);
      if (editIndicator == null) {
        break missingId;
      }

      id = R.id.edit_review;
      TextView editReview = ViewBindings.findChildViewById(rootView, id);
      if (editReview == null) {
        break missingId;
      }

      id = R.id.product_rating;
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.time_ago;
      TextView timeAgo = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo == null) {
        break missingId;
      }

      id = R.id.user_image;
      // The view is cast to SimpleDraweeView at this assignment, so a plain ImageView under
      // user_image would throw ClassCastException here.
      SimpleDraweeView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_review;
      TextView userReview = ViewBindings.findChildViewById(rootView, id);
      if (userReview == null) {
        break missingId;
      }

      id = R.id.user_ripple_container;
      RippleView userRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userRippleContainer == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new GridReviewBinding((LinearLayout) rootView, editIndicator, editReview,
          productRating, timeAgo, userImage, userName, userReview, userRippleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
