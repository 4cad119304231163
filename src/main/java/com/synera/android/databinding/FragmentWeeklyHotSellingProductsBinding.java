/*
 * Holds typed references to the views of the fragment_weekly_hot_selling_products layout: a
 * RecyclerView and an included sub-layout. The sub-layout is exposed as an
 * IncludeNoInternetBinding built from the view found under the connectionContainer id. Both
 * inflate overloads end in bind. bind looks the ids up in order and throws NullPointerException
 * naming the first one that is absent.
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

/**
 * Fragment Weekly Hot Selling Products.
 */
public final class FragmentWeeklyHotSellingProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a raw view; bind builds it from the container view before
   * the constructor runs.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView productsListRecyclerView;

  private FragmentWeeklyHotSellingProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull RecyclerView productsListRecyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.productsListRecyclerView = productsListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyHotSellingProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyHotSellingProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent;
    // attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_weekly_hot_selling_products, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyHotSellingProductsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The container view is passed to IncludeNoInternetBinding.bind as soon as it is found, and
      // the constructor receives that binding, not the raw view.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.productsListRecyclerView;
      RecyclerView productsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsListRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new FragmentWeeklyHotSellingProductsBinding((RelativeLayout) rootView,
          binding_connectionContainer, productsListRecyclerView);
    }
    // If only productsListRecyclerView is absent, the first lookup passes, id is left at
    // R.id.productsListRecyclerView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
