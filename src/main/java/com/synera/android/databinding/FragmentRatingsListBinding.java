/*
 * Binds the ratings-list layout to typed fields. inflate builds the view tree, and bind looks up
 * five required children in a fixed order, then stores them with the RelativeLayout root in a
 * holder whose fields never change. The included no-internet block is kept as its own binding,
 * made by passing the include's root view to IncludeNoInternetBinding.bind. The first lookup that
 * returns null stops bind, and that view's id becomes the NullPointerException message.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentRatingsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView addToCartRippleContainer;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView ratingReviewList;

  @NonNull
  public final View shadowView;

  private FragmentRatingsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView addToCartRippleContainer,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull RelativeLayout container,
      @NonNull RecyclerView ratingReviewList, @NonNull View shadowView) {
    this.rootView = rootView;
    this.addToCartRippleContainer = addToCartRippleContainer;
    this.connectionContainer = connectionContainer;
    this.container = container;
    this.ratingReviewList = ratingReviewList;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching it afterwards keeps root, not parent, as
    // the view that gets bound.
    View root = inflater.inflate(R.layout.fragment_ratings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before it searches, so after a break id still holds the view that was not
    // found. For example, if add_to_cart_ripple_container exists but connection_container does
    // not, the exception names connection_container, and the last three ids are never searched.
    missingId: {
      id = R.id.add_to_cart_ripple_container;
      RippleView addToCartRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToCartRippleContainer == null) {
        break missingId;
      }

      id = R.id.connection_container;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The field holds this nested binding rather than the raw view, so callers reach the
      // included children through connectionContainer.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rating_review_list;
      RecyclerView ratingReviewList = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviewList == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentRatingsListBinding((RelativeLayout) rootView, addToCartRippleContainer,
          binding_connectionContainer, container, ratingReviewList, shadowView);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
