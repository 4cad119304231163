/*
 * Binds the coupon list row to typed references for its twelve child views. inflate loads the
 * layout, optionally adds it to a parent, and passes the root to bind. bind resolves each id in
 * turn inside a labeled block and builds the holder only when every lookup succeeds. A failed
 * lookup jumps out of the block to an exception that names the missing id. The resulting fields
 * are final and fixed for the life of the holder, and the outer RelativeLayout is reached only
 * through getRoot.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ListItemCouponsBinding implements ViewBinding {
  /**
   * Private so the ViewBinding contract exposes the row's outer RelativeLayout only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button copyCouponCodeButton;

  @NonNull
  public final RelativeLayout countContainer;

  @NonNull
  public final TextView couponDescriptionTextView;

  @NonNull
  public final WrapContentDraweeView designerImageView;

  @NonNull
  public final TextView designerLocationTextView;

  @NonNull
  public final TextView designerNameTextView;

  @NonNull
  public final RatingBar designerRatingBar;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView expiringTextView;

  @NonNull
  public final TextView followersCountTextView;

  @NonNull
  public final TextView numberOfDesignTextView;

  @NonNull
  public final RippleView rippleView;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked as
   * non-null.
   */
  private ListItemCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button copyCouponCodeButton, @NonNull RelativeLayout countContainer,
      @NonNull TextView couponDescriptionTextView, @NonNull WrapContentDraweeView designerImageView,
      @NonNull TextView designerLocationTextView, @NonNull TextView designerNameTextView,
      @NonNull RatingBar designerRatingBar, @NonNull TextView divider,
      @NonNull TextView expiringTextView, @NonNull TextView followersCountTextView,
      @NonNull TextView numberOfDesignTextView, @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.copyCouponCodeButton = copyCouponCodeButton;
    this.countContainer = countContainer;
    this.couponDescriptionTextView = couponDescriptionTextView;
    this.designerImageView = designerImageView;
    this.designerLocationTextView = designerLocationTextView;
    this.designerNameTextView = designerNameTextView;
    this.designerRatingBar = designerRatingBar;
    this.divider = divider;
    this.expiringTextView = expiringTextView;
    this.followersCountTextView = followersCountTextView;
    this.numberOfDesignTextView = numberOfDesignTextView;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it must be non-null when
    // attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.list_item_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both
    // copyCouponCodeButton and divider are absent, only copyCouponCodeButton is reported.
    missingId: {
      id = R.id.copyCouponCodeButton;
      Button copyCouponCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCouponCodeButton == null) {
        break missingId;
      }

      id = R.id.countContainer;
      RelativeLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.couponDescriptionTextView;
      TextView couponDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.designerImageView;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not a WrapContentDraweeView throws ClassCastException here rather than the missing-view
      // error.
      WrapContentDraweeView designerImageView = ViewBindings.findChildViewById(rootView, id);
      if (designerImageView == null) {
        break missingId;
      }

      id = R.id.designerLocationTextView;
      TextView designerLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerLocationTextView == null) {
        break missingId;
      }

      id = R.id.designerNameTextView;
      TextView designerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerNameTextView == null) {
        break missingId;
      }

      id = R.id.designerRatingBar;
      RatingBar designerRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (designerRatingBar == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expiringTextView;
      TextView expiringTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiringTextView == null) {
        break missingId;
      }

      id = R.id.followersCountTextView;
      TextView followersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountTextView == null) {
        break missingId;
      }

      id = R.id.numberOfDesignTextView;
      TextView numberOfDesignTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDesignTextView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      // RippleView comes from an external library and is bound exactly like the platform widgets.
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new ListItemCouponsBinding((RelativeLayout) rootView, copyCouponCodeButton,
          countContainer, couponDescriptionTextView, designerImageView, designerLocationTextView,
          designerNameTextView, designerRatingBar, divider, expiringTextView, followersCountTextView,
          numberOfDesignTextView, rippleView);
    }
    // id still holds the lookup that failed. For example, a missing rippleView leaves id =
    // R.id.rippleView, which getResourceName turns into com.synera.android:id/rippleView.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers pass it on without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
