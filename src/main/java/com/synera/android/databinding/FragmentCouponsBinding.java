/*
 * Binds the coupons fragment layout, a RelativeLayout root holding an included layout and a coupon
 * list, to typed fields. inflate builds the view tree and passes it to bind. bind looks up both
 * children and either returns an instance or throws a NullPointerException naming the absent id.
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

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView couponsRecyclerView;

  private FragmentCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull RecyclerView couponsRecyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.couponsRecyclerView = couponsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The included subtree is wrapped in its own binding before the next lookup, so its bind
      // runs before couponsRecyclerView is searched for.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.couponsRecyclerView;
      RecyclerView couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerView == null) {
        break missingId;
      }

      return new FragmentCouponsBinding((RelativeLayout) rootView, binding_connectionContainer,
          couponsRecyclerView);
    }
    // Reached only by a break; id names the view that was not found, for example
    // couponsRecyclerView when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
