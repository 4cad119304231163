/*
 * Binds the fragment_home_long layout, whose root is a SwipeRefreshLayout, to its list, its
 * progress bar and its included connection layout. bind looks these up by id in order, wraps the
 * included one in its own binding, and uses the root itself as the swipe container. As a result,
 * the swipeContainer field and getRoot return the same object.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentHomeLongBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView homeUiList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView. It is set by casting the root, not by an id lookup, so it can never
   * be the view named in the missing-view error.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentHomeLongBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull RecyclerView homeUiList,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.homeUiList = homeUiList;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLongBinding bind(@NonNull View rootView) {
    int id;
    // Only three ids are searched, in this order: connectionContainer, home_ui_list and
    // progress_bar. The first that returns null leaves its id in id for the error message below.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.home_ui_list;
      RecyclerView homeUiList = ViewBindings.findChildViewById(rootView, id);
      if (homeUiList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The swipe container is the layout's root view itself.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      // rootView is passed twice, once as the root and once as swipeContainer.
      return new FragmentHomeLongBinding((SwipeRefreshLayout) rootView, binding_connectionContainer,
          homeUiList, progressBar, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
