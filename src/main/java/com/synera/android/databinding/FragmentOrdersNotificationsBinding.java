/*
 * Gives typed access to the order notifications layout: an included no-connection container and a
 * RecyclerView of notifications. inflate builds R.layout.fragment_orders_notifications and passes
 * its root to bind. bind finds both children by id, wraps the include in an
 * IncludeNoInternetBinding, and constructs the binding only when both are present.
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

public final class FragmentOrdersNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for the included layout, not a View, so the included views are
   * reached through it.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView ordersNotificationRecyclerView;

  private FragmentOrdersNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull RecyclerView ordersNotificationRecyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.ordersNotificationRecyclerView = ordersNotificationRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the new root instead of parent. When attachToParent is true,
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orders_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This container is resolved first, so if both views are missing, connectionContainer is the
      // one reported.
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.ordersNotificationRecyclerView;
      RecyclerView ordersNotificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotificationRecyclerView == null) {
        break missingId;
      }

      return new FragmentOrdersNotificationsBinding((RelativeLayout) rootView,
          binding_connectionContainer, ordersNotificationRecyclerView);
    }
    // The message comes from whichever id was assigned last before the break, which is always the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
