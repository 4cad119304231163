/*
 * Binds the fragment_home layout, rooted at a CoordinatorLayout, to a recycler view, a nested
 * scroll view and an included connection layout that gets its own binding. Inflation goes through
 * the inflate overloads into bind, which finds the children by id and throws an exception naming
 * the first one that is absent.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.CustomRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of the included layout rather than its raw view. bind builds it from the
   * view found under the connectionContainer id.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollingContainer;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull CustomRecyclerView recyclerView, @NonNull NestedScrollView scrollingContainer) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.recyclerView = recyclerView;
    this.scrollingContainer = scrollingContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so adding to parent happens only in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found and before the next id is set. The
      // two remaining lookups therefore run only once this binding exists.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.recycler_view;
      CustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      NestedScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      return new FragmentHomeBinding((CoordinatorLayout) rootView, binding_connectionContainer,
          recyclerView, scrollingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
