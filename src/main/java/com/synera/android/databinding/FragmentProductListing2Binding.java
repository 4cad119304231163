/*
 * Binds the fragment_product_listing2 layout, a RelativeLayout root holding an included connection
 * section and a RecyclerView. inflate creates the tree and calls bind, which resolves the include
 * as its own IncludeNoInternetBinding before looking up the list. If a required view is absent,
 * bind throws instead of returning a partial holder.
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

public final class FragmentProductListing2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a plain view: its fields are the views inside the included
   * layout.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView recyclerViewList;

  private FragmentProductListing2Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentProductListing2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListing2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters; attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.fragment_product_listing2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListing2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The include's root view becomes the root of the nested binding, whose own checks run
      // before the list is looked up.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      return new FragmentProductListing2Binding((RelativeLayout) rootView, binding_connectionContainer,
          recyclerViewList);
    }
    // Reports the id assigned last, for example R.id.recycler_view_list when the include was found
    // but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
