/*
 * Binds the order rating layout: a LinearLayout root with a delivered-date TextView and an
 * order-name TextView. The inflate overloads produce the view tree and delegate to bind. bind
 * checks both children before creating the instance, so the public fields are never null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class OrderRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeliveredDate;

  @NonNull
  public final TextView tvOrderName;

  private OrderRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeliveredDate,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.tvDeliveredDate = tvDeliveredDate;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so the root gets its layout params, but not attached. Attaching
    // happens below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_delivered_date;
      // A view with this id but a different class fails the typed assignment with
      // ClassCastException, not the missing-view exception.
      TextView tvDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredDate == null) {
        break missingId;
      }

      // Skipped when tv_delivered_date was missing, so only the first absent id is ever reported.
      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      return new OrderRatingBinding((LinearLayout) rootView, tvDeliveredDate, tvOrderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
