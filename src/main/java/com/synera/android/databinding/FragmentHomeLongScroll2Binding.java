/*
 * Binds the fragment_home_long_scroll2 layout, rooted at a SwipeRefreshLayout, to its list and its
 * included connection layout, with the root doubling as the swipe container. It follows the same
 * inflate-then-bind flow as the other home bindings. It has no progress bar, though, so bind
 * searches only two ids.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentHomeLongScroll2Binding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView homeUiList;

  /**
   * Always the same object as rootView, because bind assigns it from the root with a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentHomeLongScroll2Binding(@NonNull SwipeRefreshLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull RecyclerView homeUiList,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.homeUiList = homeUiList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLongScroll2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLongScroll2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params. The
    // following check adds the root only on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.fragment_home_long_scroll2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLongScroll2Binding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks out with id still set to that view's id, which the
    // code after the block reports. connectionContainer is checked first.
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

      // The swipe container is the layout's root view itself.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      return new FragmentHomeLongScroll2Binding((SwipeRefreshLayout) rootView,
          binding_connectionContainer, homeUiList, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
