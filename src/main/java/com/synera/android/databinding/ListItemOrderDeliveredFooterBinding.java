/*
 * Binds the list_item_order_delivered_footer layout, exposing its RatingBar, the RippleView
 * rateTheAppRippleView and the RelativeLayout root. inflate builds the tree and passes it to bind.
 * bind finds both children by id and returns the binding, or throws a NullPointerException that
 * names the missing id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ListItemOrderDeliveredFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar appRating;

  @NonNull
  public final RippleView rateTheAppRippleView;

  private ListItemOrderDeliveredFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RatingBar appRating, @NonNull RippleView rateTheAppRippleView) {
    this.rootView = rootView;
    this.appRating = appRating;
    this.rateTheAppRippleView = rateTheAppRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderDeliveredFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied to the root and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderDeliveredFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order_delivered_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDeliveredFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // app_rating is checked before rateTheAppRippleView, so if both are absent only app_rating is
    // reported. The labeled break skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.app_rating;
      RatingBar appRating = ViewBindings.findChildViewById(rootView, id);
      if (appRating == null) {
        break missingId;
      }

      id = R.id.rateTheAppRippleView;
      RippleView rateTheAppRippleView = ViewBindings.findChildViewById(rootView, id);
      if (rateTheAppRippleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ListItemOrderDeliveredFooterBinding((RelativeLayout) rootView, appRating,
          rateTheAppRippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
