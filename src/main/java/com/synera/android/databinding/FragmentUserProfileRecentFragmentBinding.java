/*
 * Ties the views of layout fragment_user_profile_recent_fragment to typed fields, so a screen can
 * use them without its own id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child by id in a fixed order and wraps the included
 * connectionContainer in its own binding. Only then does it cast the root and call the private
 * constructor. The first id that cannot be found ends the lookups with a NullPointerException
 * naming that resource, so bind never returns a partly filled binding.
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

public final class FragmentUserProfileRecentFragmentBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot. bind fills it by casting the view it received, so the
   * layout's top element must be a RelativeLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included layout, built by IncludeNoInternetBinding.bind, not a bare
   * view; reach the included children through it.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final ImageView emptyRecentsImageView;

  @NonNull
  public final RelativeLayout emptyRecentsRLL;

  @NonNull
  public final RippleView emptyRecentsRippleView;

  @NonNull
  public final TextView filterButton;

  /**
   * Comes from id filter_imageview. Fields are the ids in camel case, so search the layout by the
   * underscored id rather than by this name.
   */
  @NonNull
  public final ImageView filterImageview;

  @NonNull
  public final RippleView mainFilterLayout;

  @NonNull
  public final LinearLayout mainSortFilter;

  @NonNull
  public final RippleView mainSortLayout;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final RelativeLayout sortFilterListingRLL;

  @NonNull
  public final ImageView sortImageview;

  private FragmentUserProfileRecentFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull ImageView emptyRecentsImageView, @NonNull RelativeLayout emptyRecentsRLL,
      @NonNull RippleView emptyRecentsRippleView, @NonNull TextView filterButton,
      @NonNull ImageView filterImageview, @NonNull RippleView mainFilterLayout,
      @NonNull LinearLayout mainSortFilter, @NonNull RippleView mainSortLayout,
      @NonNull RecyclerView recyclerViewList, @NonNull NestedScrollView scrollingContainer,
      @NonNull TextView sortButton, @NonNull RelativeLayout sortFilterListingRLL,
      @NonNull ImageView sortImageview) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.emptyRecentsImageView = emptyRecentsImageView;
    this.emptyRecentsRLL = emptyRecentsRLL;
    this.emptyRecentsRippleView = emptyRecentsRippleView;
    this.filterButton = filterButton;
    this.filterImageview = filterImageview;
    this.mainFilterLayout = mainFilterLayout;
    this.mainSortFilter = mainSortFilter;
    this.mainSortLayout = mainSortLayout;
    this.recyclerViewList = recyclerViewList;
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
  public static FragmentUserProfileRecentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against
    // and nothing is attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileRecentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build the root's layout params. Attaching is done
    // below, because with attach true inflate returns parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_user_profile_recent_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileRecentFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if both emptyRecentsRLL and sortButton are absent, the search stops at
    // emptyRecentsRLL and only that id is reported.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Any exception from IncludeNoInternetBinding.bind propagates as is, bypassing the
      // missing-id message below.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.emptyRecentsImageView;
      ImageView emptyRecentsImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentsImageView == null) {
        break missingId;
      }

      id = R.id.emptyRecentsRLL;
      RelativeLayout emptyRecentsRLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentsRLL == null) {
        break missingId;
      }

      id = R.id.emptyRecentsRippleView;
      RippleView emptyRecentsRippleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentsRippleView == null) {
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

      // Reached only after all fourteen lookups succeed. The root cast comes last, so a wrong root
      // type fails with ClassCastException instead of the missing-view message.
      return new FragmentUserProfileRecentFragmentBinding((RelativeLayout) rootView,
          binding_connectionContainer, emptyRecentsImageView, emptyRecentsRLL, emptyRecentsRippleView,
          filterButton, filterImageview, mainFilterLayout, mainSortFilter, mainSortLayout,
          recyclerViewList, scrollingContainer, sortButton, sortFilterListingRLL, sortImageview);
    }
    // getResourceName returns the full package:type/entry form of the failed id, naming the exact
    // entry to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
