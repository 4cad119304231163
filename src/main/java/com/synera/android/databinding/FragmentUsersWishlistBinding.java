/*
 * Maps layout fragment_users_wishlist onto typed fields. The inflate overloads create the view
 * tree, and bind resolves twelve required children by id, one after another, before the private
 * constructor stores them. The included connectionContainer is kept as its own
 * IncludeNoInternetBinding rather than as a view. Lookups stop at the first id that is not found,
 * and the method then throws a NullPointerException carrying that resource name instead of
 * returning a binding with gaps.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentUsersWishlistBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the view passed in, so the layout root must be a RelativeLayout;
   * getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView emptyWishlistTextView;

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

  /**
   * Bound from id recyclerViewWishlist, spelled exactly as the field. Compare mainSortLayout and
   * sortImageview, whose ids are main_sort_layout and sort_imageview.
   */
  @NonNull
  public final RecyclerView recyclerViewWishlist;

  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final RelativeLayout sortFilterListingRLL;

  @NonNull
  public final ImageView sortImageview;

  /**
   * Private, so instances come only through bind after each argument has been checked; it only
   * stores references.
   */
  private FragmentUsersWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull TextView emptyWishlistTextView, @NonNull TextView filterButton,
      @NonNull ImageView filterImageview, @NonNull RippleView mainFilterLayout,
      @NonNull LinearLayout mainSortFilter, @NonNull RippleView mainSortLayout,
      @NonNull RecyclerView recyclerViewWishlist, @NonNull NestedScrollView scrollingContainer,
      @NonNull TextView sortButton, @NonNull RelativeLayout sortFilterListingRLL,
      @NonNull ImageView sortImageview) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.emptyWishlistTextView = emptyWishlistTextView;
    this.filterButton = filterButton;
    this.filterImageview = filterImageview;
    this.mainFilterLayout = mainFilterLayout;
    this.mainSortFilter = mainSortFilter;
    this.mainSortLayout = mainSortLayout;
    this.recyclerViewWishlist = recyclerViewWishlist;
    this.scrollingContainer = scrollingContainer;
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
  public static FragmentUsersWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are left
    // unresolved; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when parent is given. parent serves only to build
    // layout params, because inflating with attach true would return parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_users_wishlist, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersWishlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported. With both filterButton and recyclerViewWishlist
    // missing, the message names filterButton.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Failures inside the nested bind escape directly, not through the message at the end of
      // this method.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.emptyWishlistTextView;
      TextView emptyWishlistTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlistTextView == null) {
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

      id = R.id.recyclerViewWishlist;
      RecyclerView recyclerViewWishlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWishlist == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      NestedScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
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

      // All twelve ids have been found by this point. The RelativeLayout cast runs only now, so a
      // root of another type throws ClassCastException.
      return new FragmentUsersWishlistBinding((RelativeLayout) rootView, binding_connectionContainer,
          emptyWishlistTextView, filterButton, filterImageview, mainFilterLayout, mainSortFilter,
          mainSortLayout, recyclerViewWishlist, scrollingContainer, sortButton,
          sortFilterListingRLL, sortImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, matching the @NonNull result; the text ends with the full
    // resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
