/*
 * Binds the order rating list layout, a LinearLayout root holding a single order-id TextView.
 * inflate creates the tree and hands it to bind, the only creator of instances. bind either
 * returns a binding with a non-null tvOrderid or throws.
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

public final class OrderRatingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderid;

  private OrderRatingListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderid) {
    this.rootView = rootView;
    this.tvOrderid = tvOrderid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRatingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_orderid;
      // findChildViewById returns null when the id is absent below the root, which sends control
      // to the exception after the block.
      TextView tvOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderid == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new OrderRatingListBinding((LinearLayout) rootView, tvOrderid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
