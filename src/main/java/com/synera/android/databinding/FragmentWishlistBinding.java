/*
 * Holds typed references to the views of the fragment_wishlist layout, so callers reach them
 * without repeated id lookups. bind resolves fifteen views by id beneath a RelativeLayout root;
 * one of them, the connection container, is wrapped in its own IncludeNoInternetBinding. Both
 * inflate overloads end in bind, and bind is the only route to the private constructor. The first
 * id that cannot be found stops the sequence with a NullPointerException that names it. Nothing
 * here changes visibility, text or listeners; these references only expose the views.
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

/**
 * Fragment Wishlist.
 */
public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final ImageView emptyWishlistImageView;

  @NonNull
  public final RelativeLayout emptyWishlistRLL;

  @NonNull
  public final RippleView emptyWishlistRippleView;

  @NonNull
  public final TextView emptyWishlistTextView;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ImageView filterImageview;

  /**
   * Typed as RippleView, not as a layout class, so code that sets layout-specific properties must
   * go through RippleView's own API.
   */
  @NonNull
  public final RippleView mainFilterLayout;

  @NonNull
  public final LinearLayout mainSortFilter;

  /**
   * Also a RippleView, like mainFilterLayout; mainSortFilter, between them, is the LinearLayout.
   */
  @NonNull
  public final RippleView mainSortLayout;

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
   * Private and handed only views already checked for null; the arguments map to fields one to one
   * in declaration order.
   */
  private FragmentWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull ImageView emptyWishlistImageView, @NonNull RelativeLayout emptyWishlistRLL,
      @NonNull RippleView emptyWishlistRippleView, @NonNull TextView emptyWishlistTextView,
      @NonNull TextView filterButton, @NonNull ImageView filterImageview,
      @NonNull RippleView mainFilterLayout, @NonNull LinearLayout mainSortFilter,
      @NonNull RippleView mainSortLayout, @NonNull RecyclerView recyclerViewWishlist,
      @NonNull NestedScrollView scrollingContainer, @NonNull TextView sortButton,
      @NonNull RelativeLayout sortFilterListingRLL, @NonNull ImageView sortImageview) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.emptyWishlistImageView = emptyWishlistImageView;
    this.emptyWishlistRLL = emptyWishlistRLL;
    this.emptyWishlistRippleView = emptyWishlistRippleView;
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
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the returned view is the inflated root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a parent is required
    // whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup assigns id first, so breaking out leaves id equal to the first missing view's
    // id; the views after it are never searched.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The container view is bound here, right after it is found and before any other lookup.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.emptyWishlistImageView;
      ImageView emptyWishlistImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlistImageView == null) {
        break missingId;
      }

      id = R.id.emptyWishlistRLL;
      RelativeLayout emptyWishlistRLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlistRLL == null) {
        break missingId;
      }

      id = R.id.emptyWishlistRippleView;
      RippleView emptyWishlistRippleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyWishlistRippleView == null) {
        break missingId;
      }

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

      // The id constants mix styles (filter_imageview beside filterButton); each must match the
      // layout's id exactly, or the lookup returns null and bind throws.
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

      // This view's field name is scrollingContainer, but its id is scrolling_container.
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

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as the three ImageViews or three RippleViews, would still compile but bind fields to
      // the wrong views.
      return new FragmentWishlistBinding((RelativeLayout) rootView, binding_connectionContainer,
          emptyWishlistImageView, emptyWishlistRLL, emptyWishlistRippleView, emptyWishlistTextView,
          filterButton, filterImageview, mainFilterLayout, mainSortFilter, mainSortLayout,
          recyclerViewWishlist, scrollingContainer, sortButton, sortFilterListingRLL,
          sortImageview);
    }
    // If only sort_imageview is missing, all fourteen earlier lookups pass and the message names
    // that id. If several are missing, only the earliest in the sequence that starts at
    // connectionContainer is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
