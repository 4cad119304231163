/*
 * Holds direct references to the views of the designer products listing layout, so callers reach
 * them through typed fields instead of repeated id lookups. Either inflate overload builds the
 * view tree from R.layout.fragment_designer_products_listing and passes its root to bind. bind
 * resolves fifteen child views in a fixed order and throws on the first one it cannot find. The
 * private constructor runs only after every lookup has succeeded, so each public field is set once
 * and is non-null from then on. The no-internet include is kept as its own
 * IncludeNoInternetBinding rather than as a bare view.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.synera.android.R;

/**
 * Implements ViewBinding, so code that works with any binding can ask for the root through getRoot
 * without knowing this layout's fields.
 */
public final class FragmentDesignerProductsListingBinding implements ViewBinding {
  /**
   * The layout's root is kept private and reached through getRoot. bind casts it to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * bind finds this include by R.id.connectionContainer as a plain View and hands that view to
   * IncludeNoInternetBinding.bind.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ImageView filterImageview;

  /**
   * Typed as RippleView, so the element with id main_filter_layout must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException. The same holds for
   * mainSortLayout.
   */
  @NonNull
  public final RippleView mainFilterLayout;

  @NonNull
  public final LinearLayout mainSortFilter;

  @NonNull
  public final RippleView mainSortLayout;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * scrollingContainer and searchContainer are both NestedScrollView but use separate ids, so the
   * layout must contain each one.
   */
  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final NestedScrollView searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final RelativeLayout sortFilterListingRLL;

  @NonNull
  public final ImageView sortImageview;

  private FragmentDesignerProductsListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull TextView filterButton, @NonNull ImageView filterImageview,
      @NonNull RippleView mainFilterLayout, @NonNull LinearLayout mainSortFilter,
      @NonNull RippleView mainSortLayout, @NonNull TextView noResults,
      @NonNull RecyclerView recyclerViewList, @NonNull NestedScrollView scrollingContainer,
      @NonNull NestedScrollView searchContainer, @NonNull SearchView searchView,
      @NonNull TextView sortButton, @NonNull RelativeLayout sortFilterListingRLL,
      @NonNull ImageView sortImageview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.connectionContainer = connectionContainer;
    this.filterButton = filterButton;
    this.filterImageview = filterImageview;
    this.mainFilterLayout = mainFilterLayout;
    this.mainSortFilter = mainSortFilter;
    this.mainSortLayout = mainSortLayout;
    this.noResults = noResults;
    this.recyclerViewList = recyclerViewList;
    this.scrollingContainer = scrollingContainer;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.sortButton = sortButton;
    this.sortFilterListingRLL = sortFilterListingRLL;
    this.sortImageview = sortImageview;
  }

  /**
   * Returns the root as a CoordinatorLayout, narrowing the View return type of ViewBinding.getRoot
   * so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must attach it.
   */
  @NonNull
  public static FragmentDesignerProductsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerProductsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: parent only supplies layout parameters here.
    // Attaching is done separately below so that bind receives this layout's own root rather than
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_designer_products_listing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id and builds the binding. The view passed in must be the root
   * of this layout, not a container that holds it.
   */
  @NonNull
  public static FragmentDesignerProductsListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // not found. Only a complete pass reaches the return inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Bound right after its container is found, so any failure inside
      // IncludeNoInternetBinding.bind surfaces before the later lookups run.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest. For example, if filter_imageview and no_results are both absent, only
      // filter_imageview is reported.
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

      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      NestedScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      NestedScrollView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sortButton;
      TextView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sortFilterListingRLL;
      RelativeLayout sortFilterListingRLL = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterListingRLL == null) {
        break missingId;
      }

      id = R.id.sort_imageview;
      ImageView sortImageview = ViewBindings.findChildViewById(rootView, id);
      if (sortImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentDesignerProductsListingBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_connectionContainer, filterButton, filterImageview, mainFilterLayout,
          mainSortFilter, mainSortLayout, noResults, recyclerViewList, scrollingContainer,
          searchContainer, searchView, sortButton, sortFilterListingRLL, sortImageview);
    }
    // getResourceName turns the integer id into its full name of the form package:id/entry. A
    // missing no_results view is therefore reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
