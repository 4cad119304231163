/*
 * Gives typed access to the pending-returns layout: an included no-connection container, a text
 * view for the no-pending-returns case, and a RecyclerView of returns. inflate builds
 * R.layout.fragment_order_returning and passes its root to bind. bind searches for each child by
 * id in a fixed order, binds the include to an IncludeNoInternetBinding, and returns a binding
 * only when all three are present. Otherwise it throws, naming the first missing view.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentOrderReturningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Gives access to the inner views of the included layout through that layout's own binding.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainerOrderReturn;

  @NonNull
  public final TextView noPendingReturns;

  @NonNull
  public final RecyclerView orderReturnRecyclerView;

  private FragmentOrderReturningBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainerOrderReturn,
      @NonNull TextView noPendingReturns, @NonNull RecyclerView orderReturnRecyclerView) {
    this.rootView = rootView;
    this.connectionContainerOrderReturn = connectionContainerOrderReturn;
    this.noPendingReturns = noPendingReturns;
    this.orderReturnRecyclerView = orderReturnRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReturningBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReturningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes root the layout's own top view rather than parent. When
    // attachToParent is true, parent cannot be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_returning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReturningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.connectionContainerOrderReturn;
      View connectionContainerOrderReturn = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainerOrderReturn == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainerOrderReturn = IncludeNoInternetBinding.bind(connectionContainerOrderReturn);

      // If connectionContainerOrderReturn was found but noPendingReturns was not, id is now
      // R.id.noPendingReturns. The break skips the list lookup, and the message names
      // noPendingReturns.
      id = R.id.noPendingReturns;
      TextView noPendingReturns = ViewBindings.findChildViewById(rootView, id);
      if (noPendingReturns == null) {
        break missingId;
      }

      id = R.id.orderReturnRecyclerView;
      RecyclerView orderReturnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderReturnRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentOrderReturningBinding((RelativeLayout) rootView,
          binding_connectionContainerOrderReturn, noPendingReturns, orderReturnRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
