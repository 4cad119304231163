/*
 * Binds the fragment_product_listing_home layout: a list with a connection include and a sort and
 * filter bar. inflate builds the tree and passes it to bind. bind resolves the include into its
 * own binding, then checks nine more ids in a fixed order. It either returns a holder whose fields
 * are all set or throws naming the first missing id. Layout ids written with underscores, such as
 * main_filter_layout, appear here as camelCase fields like mainFilterLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentProductListingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included layout; its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ImageView filterImageview;

  /**
   * Typed as the library RippleView, so the layout element with this id must be that class for the
   * lookup's result to be used here.
   */
  @NonNull
  public final RippleView mainFilterLayout;

  @NonNull
  public final LinearLayout mainSortFilter;

  @NonNull
  public final RippleView mainSortLayout;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final RelativeLayout sortFilterListingRLL;

  @NonNull
  public final ImageView sortImageview;

  private FragmentProductListingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull TextView filterButton,
      @NonNull ImageView filterImageview, @NonNull RippleView mainFilterLayout,
      @NonNull LinearLayout mainSortFilter, @NonNull RippleView mainSortLayout,
      @NonNull RecyclerView recyclerViewList, @NonNull TextView sortButton,
      @NonNull RelativeLayout sortFilterListingRLL, @NonNull ImageView sortImageview) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.filterButton = filterButton;
    this.filterImageview = filterImageview;
    this.mainFilterLayout = mainFilterLayout;
    this.mainSortFilter = mainSortFilter;
    this.mainSortLayout = mainSortLayout;
    this.recyclerViewList = recyclerViewList;
    this.sortButton = sortButton;
    this.sortFilterListingRLL = sortFilterListingRLL;
    this.sortImageview = sortImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, addView attaches the root
    // afterwards, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_product_listing_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // IncludeNoInternetBinding.bind runs on the container right away, before any of the sort and
      // filter views are checked.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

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

      // Uses the same recycler_view_list id as the other listing layouts, so code that handles
      // recyclerViewList reads the same id in each.
      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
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

      // Reached only when every lookup returned a view. The cast needs a RelativeLayout root.
      return new FragmentProductListingHomeBinding((RelativeLayout) rootView, binding_connectionContainer,
          filterButton, filterImageview, mainFilterLayout, mainSortFilter, mainSortLayout,
          recyclerViewList, sortButton, sortFilterListingRLL, sortImageview);
    }
    // Example: if filterButton and sortButton are both absent, id equals R.id.filterButton here,
    // because that lookup ran first. The message names only that id, in the form
    // package:id/filterButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
