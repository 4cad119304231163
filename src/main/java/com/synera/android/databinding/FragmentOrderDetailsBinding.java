/*
 * Gives typed access to the single RecyclerView of the order details layout. inflate builds
 * R.layout.fragment_order_details and passes its root to bind, which looks up the list by id and
 * fails if it is missing.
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

import com.synera.android.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewOrderDetails;

  private FragmentOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewOrderDetails) {
    this.rootView = rootView;
    this.recyclerViewOrderDetails = recyclerViewOrderDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than parent. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one required view, a break here always reports recycler_view_order_details as
      // the missing id.
      id = R.id.recycler_view_order_details;
      RecyclerView recyclerViewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentOrderDetailsBinding((RelativeLayout) rootView, recyclerViewOrderDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
