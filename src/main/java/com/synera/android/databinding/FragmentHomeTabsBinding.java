/*
 * Binds the home tabs layout, giving final references to its app bar, tab strip, progress bar,
 * view pager and the included no-internet section. inflate creates the tree from
 * R.layout.fragment_home_tabs and delegates to bind, which resolves five ids in declaration order
 * and throws on the first one that is absent.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.synera.android.R;

public final class FragmentHomeTabsBinding implements ViewBinding {
  /**
   * bind casts the incoming root to CoordinatorLayout, so the layout's top element must stay of
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TabLayout homeTabsLayout;

  @NonNull
  public final ProgressBar homeTabsProgress;

  @NonNull
  public final ViewPager homeTabsViePager;

  private FragmentHomeTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull TabLayout homeTabsLayout, @NonNull ProgressBar homeTabsProgress,
      @NonNull ViewPager homeTabsViePager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.connectionContainer = connectionContainer;
    this.homeTabsLayout = homeTabsLayout;
    this.homeTabsProgress = homeTabsProgress;
    this.homeTabsViePager = homeTabsViePager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value as the layout's own root
    // while still giving it parent-derived LayoutParams; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_home_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the id just tried, which the
    // error path turns into a readable name.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding here, so connectionContainer
      // exposes the include's children as typed fields.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.homeTabsLayout;
      TabLayout homeTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabsLayout == null) {
        break missingId;
      }

      id = R.id.homeTabsProgress;
      ProgressBar homeTabsProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeTabsProgress == null) {
        break missingId;
      }

      id = R.id.homeTabsViePager;
      ViewPager homeTabsViePager = ViewBindings.findChildViewById(rootView, id);
      if (homeTabsViePager == null) {
        break missingId;
      }

      // Reached only when appBar, connectionContainer, homeTabsLayout, homeTabsProgress and
      // homeTabsViePager were all found.
      return new FragmentHomeTabsBinding((CoordinatorLayout) rootView, appBar,
          binding_connectionContainer, homeTabsLayout, homeTabsProgress, homeTabsViePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries, for example, the resolved name of homeTabsProgress if the
    // progress bar was the first id absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
