/*
 * Binds the second designer products listing layout, a RelativeLayout root with an included layout
 * and a list, to typed fields. Either inflate overload ends in bind. bind finds both children in
 * order and returns an instance, or throws a NullPointerException naming the missing id.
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

public final class FragmentDesignerProductsListing2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView recyclerViewList;

  private FragmentDesignerProductsListing2Binding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull RecyclerView recyclerViewList) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.recyclerViewList = recyclerViewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerProductsListing2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerProductsListing2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches only when asked and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_designer_products_listing2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerProductsListing2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding so callers reach its views through
      // connectionContainer.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new FragmentDesignerProductsListing2Binding((RelativeLayout) rootView,
          binding_connectionContainer, recyclerViewList);
    }
    // If connectionContainer is absent, id is still R.id.connectionContainer and the list is never
    // searched for, so the message names the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
