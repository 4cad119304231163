/*
 * Binds the search layout, a RelativeLayout root holding an included no-internet section, two text
 * views and a RecyclerView, into typed fields. inflate creates the view tree and hands it to bind,
 * which checks each child by ID in a fixed order and throws on the first one that is absent. The
 * included section is found as a plain View and then wrapped by passing it to
 * IncludeNoInternetBinding.bind, so callers reach its children through a nested binding.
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

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView enterSearch;

  @NonNull
  public final TextView noSearchResults;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull TextView enterSearch,
      @NonNull TextView noSearchResults, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.enterSearch = enterSearch;
    this.noSearchResults = noSearchResults;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so bind gets the inflated layout root
    // rather than the parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // This runs only after the lookup succeeded. An exception thrown inside
      // IncludeNoInternetBinding.bind propagates straight out of this method and skips the
      // missing-ID message below.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.enter_search;
      TextView enterSearch = ViewBindings.findChildViewById(rootView, id);
      if (enterSearch == null) {
        break missingId;
      }

      id = R.id.no_search_results;
      TextView noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      // The layout ID is recycler_view, which differs from the recyclerView ID used by the country
      // and state layouts.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new FragmentSearchBinding((RelativeLayout) rootView, binding_connectionContainer,
          enterSearch, noSearchResults, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
