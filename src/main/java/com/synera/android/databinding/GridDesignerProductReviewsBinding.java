/*
 * Binds the grid_designer_product_reviews layout into one object whose final fields hold its
 * LinearLayout root and twenty child views. These are a rating bar, an image and a name, a follow
 * TextView, and two parallel sets of rating bar, time, user image, user name, review text and
 * RippleView, plus two LinearLayout rows, a product RippleView and a showMore RippleView. Both
 * inflate overloads inflate the layout and end in bind, which looks up each child by id in a fixed
 * order. bind throws on the first absent child before any instance exists, so every field of a
 * built instance is non-null and never reassigned.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class GridDesignerProductReviewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar designAverageRating;

  @NonNull
  public final WrapContentDraweeView designImage;

  @NonNull
  public final TextView designName;

  /**
   * Same R.id.follow as the Button in GridDesignerFollowerBinding, but this layout declares it as
   * a TextView. Lookups are scoped to each root, so the two do not clash.
   */
  @NonNull
  public final TextView follow;

  @NonNull
  public final RatingBar productRating1;

  @NonNull
  public final RatingBar productRating2;

  @NonNull
  public final RippleView productRippleContainer;

  /**
   * review2 and reviewOne are whole LinearLayout rows found under the root. They are bound on
   * their own, in addition to the views they may contain.
   */
  @NonNull
  public final LinearLayout review2;

  @NonNull
  public final LinearLayout reviewOne;

  @NonNull
  public final RippleView showMore;

  @NonNull
  public final TextView timeAgo1;

  @NonNull
  public final TextView timeAgo2;

  @NonNull
  public final SimpleDraweeView userImage1;

  @NonNull
  public final SimpleDraweeView userImage2;

  @NonNull
  public final TextView userName1;

  @NonNull
  public final TextView userName2;

  @NonNull
  public final RippleView userOneRippleContainer;

  @NonNull
  public final TextView userReview1;

  @NonNull
  public final TextView userReview2;

  @NonNull
  public final RippleView userTwoRippleContainer;

  /**
   * Private, so instances come only from bind after all twenty lookups have succeeded; the
   * argument order must match the call at the end of bind.
   */
  private GridDesignerProductReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar designAverageRating, @NonNull WrapContentDraweeView designImage,
      @NonNull TextView designName, @NonNull TextView follow, @NonNull RatingBar productRating1,
      @NonNull RatingBar productRating2, @NonNull RippleView productRippleContainer,
      @NonNull LinearLayout review2, @NonNull LinearLayout reviewOne, @NonNull RippleView showMore,
      @NonNull TextView timeAgo1, @NonNull TextView timeAgo2, @NonNull SimpleDraweeView userImage1,
      @NonNull SimpleDraweeView userImage2, @NonNull TextView userName1,
      @NonNull TextView userName2, @NonNull RippleView userOneRippleContainer,
      @NonNull TextView userReview1, @NonNull TextView userReview2,
      @NonNull RippleView userTwoRippleContainer) {
    this.rootView = rootView;
    this.designAverageRating = designAverageRating;
    this.designImage = designImage;
    this.designName = designName;
    this.follow = follow;
    this.productRating1 = productRating1;
    this.productRating2 = productRating2;
    this.productRippleContainer = productRippleContainer;
    this.review2 = review2;
    this.reviewOne = reviewOne;
    this.showMore = showMore;
    this.timeAgo1 = timeAgo1;
    this.timeAgo2 = timeAgo2;
    this.userImage1 = userImage1;
    this.userImage2 = userImage2;
    this.userName1 = userName1;
    this.userName2 = userName2;
    this.userOneRippleContainer = userOneRippleContainer;
    this.userReview1 = userReview1;
    this.userReview2 = userReview2;
    this.userTwoRippleContainer = userTwoRippleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridDesignerProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridDesignerProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the new root instead of parent, and attachment
    // happens through addView below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.grid_designer_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridDesignerProductReviewsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the missing one can be named.
    int id;
    // Each failed lookup jumps past the return to the throw. If several views are absent, only the
    // first in this order is reported; for example, missing both design_name and show_more reports
    // design_name.
    missingId: {
      id = R.id.design_average_rating;
      // findChildViewById returns the view as whatever type is declared here. If the layout holds
      // a different class under this id, the assignment throws ClassCastException, not the
      // missing-view error.
      RatingBar designAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (designAverageRating == null) {
        break missingId;
      }

      id = R.id.design_image;
      WrapContentDraweeView designImage = ViewBindings.findChildViewById(rootView, id);
      if (designImage == null) {
        break missingId;
      }

      id = R.id.design_name;
      TextView designName = ViewBindings.findChildViewById(rootView, id);
      if (designName == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.product_rating_1;
      RatingBar productRating1 = ViewBindings.findChildViewById(rootView, id);
      if (productRating1 == null) {
        break missingId;
      }

      id = R.id.product_rating_2;
      RatingBar productRating2 = ViewBindings.findChildViewById(rootView, id);
      if (productRating2 == null) {
        break missingId;
      }

      id = R.id.product_ripple_container;
      RippleView productRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRippleContainer == null) {
        break missingId;
      }

      id = R.id.review_2;
      LinearLayout review2 = ViewBindings.findChildViewById(rootView, id);
      if (review2 == null) {
        break missingId;
      }

      id = R.id.review_one;
      LinearLayout reviewOne = ViewBindings.findChildViewById(rootView, id);
      if (reviewOne == null) {
        break missingId;
      }

      id = R.id.show_more;
      RippleView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.time_ago_1;
      TextView timeAgo1 = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo1 == null) {
        break missingId;
      }

      id = R.id.time_ago_2;
      TextView timeAgo2 = ViewBindings.findChildViewById(rootView, id);
      if (timeAgo2 == null) {
        break missingId;
      }

      id = R.id.user_image_1;
      SimpleDraweeView userImage1 = ViewBindings.findChildViewById(rootView, id);
      if (userImage1 == null) {
        break missingId;
      }

      id = R.id.user_image_2;
      SimpleDraweeView userImage2 = ViewBindings.findChildViewById(rootView, id);
      if (userImage2 == null) {
        break missingId;
      }

      id = R.id.user_name_1;
      TextView userName1 = ViewBindings.findChildViewById(rootView, id);
      if (userName1 == null) {
        break missingId;
      }

      id = R.id.user_name_2;
      TextView userName2 = ViewBindings.findChildViewById(rootView, id);
      if (userName2 == null) {
        break missingId;
      }

      id = R.id.user_one_ripple_container;
      RippleView userOneRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userOneRippleContainer == null) {
        break missingId;
      }

      id = R.id.user_review_1;
      TextView userReview1 = ViewBindings.findChildViewById(rootView, id);
      if (userReview1 == null) {
        break missingId;
      }

      id = R.id.user_review_2;
      TextView userReview2 = ViewBindings.findChildViewById(rootView, id);
      if (userReview2 == null) {
        break missingId;
      }

      id = R.id.user_two_ripple_container;
      RippleView userTwoRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTwoRippleContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout, even with
      // every child present.
      return new GridDesignerProductReviewsBinding((LinearLayout) rootView, designAverageRating,
          designImage, designName, follow, productRating1, productRating2, productRippleContainer,
          review2, reviewOne, showMore, timeAgo1, timeAgo2, userImage1, userImage2, userName1,
          userName2, userOneRippleContainer, userReview1, userReview2, userTwoRippleContainer);
    }
    // The name comes from the id that failed last, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
