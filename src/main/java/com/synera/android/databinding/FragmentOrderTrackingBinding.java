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

/**
 * Gives typed access to the order tracking layout: an included no-connection container, a text
 * view whose id refers to no pending payment, and a RecyclerView of orders. inflate builds
 * R.layout.fragment_order_tracking and passes its root to bind. bind checks each child in turn,
 * nests an IncludeNoInternetBinding for the include, and builds the binding only when every lookup
 * succeeds. Each field is final, so a binding cannot be pointed at a different view tree.
 */
public final class FragmentOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds a binding for the included layout, so its children are reached through this object,
   * not found again by id.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainerOrders;

  @NonNull
  public final TextView noPendingPaymentTextView;

  @NonNull
  public final RecyclerView recyclerViewOrders;

  private FragmentOrderTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainerOrders,
      @NonNull TextView noPendingPaymentTextView, @NonNull RecyclerView recyclerViewOrders) {
    this.rootView = rootView;
    this.connectionContainerOrders = connectionContainerOrders;
    this.noPendingPaymentTextView = noPendingPaymentTextView;
    this.recyclerViewOrders = recyclerViewOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. The optional
    // addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.connectionContainerOrders;
      View connectionContainerOrders = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainerOrders == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the two later lookups. An
      // exception from this call therefore takes priority over a missing view further down.
      IncludeNoInternetBinding binding_connectionContainerOrders = IncludeNoInternetBinding.bind(connectionContainerOrders);

      id = R.id.noPendingPaymentTextView;
      TextView noPendingPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noPendingPaymentTextView == null) {
        break missingId;
      }

      // The resource id is recycler_view_orders, even though the field is named
      // recyclerViewOrders.
      id = R.id.recycler_view_orders;
      RecyclerView recyclerViewOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrders == null) {
        break missingId;
      }

      return new FragmentOrderTrackingBinding((RelativeLayout) rootView,
          binding_connectionContainerOrders, noPendingPaymentTextView, recyclerViewOrders);
    }
    // For example, if only recycler_view_orders is absent, the two earlier lookups succeed, the
    // break leaves id on it, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
