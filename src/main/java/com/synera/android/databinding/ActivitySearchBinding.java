/*
 * Holds typed references to the thirteen id-bearing child views of the search layout, plus its
 * CoordinatorLayout root, so callers skip repeated findViewById lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind can also be called directly on an
 * existing tree. It resolves every child in a fixed order and creates the instance through the
 * private constructor. Because bind throws instead of building with a missing view, no field of a
 * returned instance is null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.synera.android.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and already typed as CoordinatorLayout, because the cast happens once in bind;
   * getRoot can therefore return the narrow type without checking again.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ImageView filterImageview;

  @NonNull
  public final RippleView mainFilterLayout;

  @NonNull
  public final LinearLayout mainSortFilter;

  @NonNull
  public final RippleView mainSortLayout;

  @NonNull
  public final FrameLayout searchRecentProductContainer;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final RelativeLayout sortFilterSearchRLL;

  @NonNull
  public final ImageView sortImageview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only place instances are made, and it calls this only after all
   * thirteen lookups have succeeded.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout container,
      @NonNull TextView filterButton, @NonNull ImageView filterImageview,
      @NonNull RippleView mainFilterLayout, @NonNull LinearLayout mainSortFilter,
      @NonNull RippleView mainSortLayout, @NonNull FrameLayout searchRecentProductContainer,
      @NonNull TextView sortButton, @NonNull RelativeLayout sortFilterSearchRLL,
      @NonNull ImageView sortImageview, @NonNull Toolbar toolbar, @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.filterButton = filterButton;
    this.filterImageview = filterImageview;
    this.mainFilterLayout = mainFilterLayout;
    this.mainSortFilter = mainSortFilter;
    this.mainSortLayout = mainSortLayout;
    this.searchRecentProductContainer = searchRecentProductContainer;
    this.sortButton = sortButton;
    this.sortFilterSearchRLL = sortFilterSearchRLL;
    this.sortImageview = sortImageview;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root of activity_search are not turned into
   * layout params, and nothing is attached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without adding it. With true, the inflater would return the parent, and bind
    // would then get the wrong view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives one failure exit: a failed lookup breaks out to the throw below,
    // while the success path returns from inside. Lookups stop at the first missing view, so any
    // later missing ids are not reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_imageview;
      ImageView filterImageview = ViewBindings.findChildViewById(rootView, id);
      if (filterImageview == null) {
        break missingId;
      }

      id = R.id.main_filter_layout;
      RippleView mainFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterLayout == null) {
        break missingId;
      }

      id = R.id.main_sort_filter;
      LinearLayout mainSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (mainSortFilter == null) {
        break missingId;
      }

      id = R.id.main_sort_layout;
      RippleView mainSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSortLayout == null) {
        break missingId;
      }

      id = R.id.searchRecentProductContainer;
      FrameLayout searchRecentProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchRecentProductContainer == null) {
        break missingId;
      }

      id = R.id.sortButton;
      TextView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sortFilterSearchRLL;
      RelativeLayout sortFilterSearchRLL = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterSearchRLL == null) {
        break missingId;
      }

      id = R.id.sort_imageview;
      ImageView sortImageview = ViewBindings.findChildViewById(rootView, id);
      if (sortImageview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // CoordinatorLayout.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, appBarLayout, container,
          filterButton, filterImageview, mainFilterLayout, mainSortFilter, mainSortLayout,
          searchRecentProductContainer, sortButton, sortFilterSearchRLL, sortImageview, toolbar,
          view2);
    }
    // Example: if appBarLayout and container resolve but filterButton does not, id still holds
    // R.id.filterButton here, and the message ends with its package:id/filterButton resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
