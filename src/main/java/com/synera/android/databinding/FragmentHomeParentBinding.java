/*
 * Holds typed references to the views of the home parent layout, so a screen can reach its app
 * bar, banner pager and indicator row, search header, tag strip and tab pager without repeated id
 * lookups. Callers get an instance from inflate, which builds the tree from
 * R.layout.fragment_home_parent and passes its root to bind, or they call bind on a tree that
 * already exists. bind resolves each required id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.synera.android.R;
import com.synera.android.ui.widgets.viewpagerIndicator.HackyAutoScrollViewPager;

public final class FragmentHomeParentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
   * type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bannerPagerIndicatorLL;

  @NonNull
  public final HackyAutoScrollViewPager bannerViewPager;

  /**
   * Typed binding for the included no-internet layout rather than the raw view, so the include's
   * own children are reached through this nested object.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout headerRL;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final ViewPager homeTabsViewPager;

  @NonNull
  public final RippleView menuRippleView;

  @NonNull
  public final ImageView searchIconImageView;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final RelativeLayout searchViewLL;

  @NonNull
  public final HorizontalScrollView tagsHorizontalScrollView;

  @NonNull
  public final LinearLayout tagsLinearLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; no argument is
   * checked again here.
   */
  private FragmentHomeParentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bannerPagerIndicatorLL,
      @NonNull HackyAutoScrollViewPager bannerViewPager,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout headerRL,
      @NonNull TabLayout homeTabLayout, @NonNull ViewPager homeTabsViewPager,
      @NonNull RippleView menuRippleView, @NonNull ImageView searchIconImageView,
      @NonNull TextView searchTextView, @NonNull RelativeLayout searchViewLL,
      @NonNull HorizontalScrollView tagsHorizontalScrollView,
      @NonNull LinearLayout tagsLinearLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerPagerIndicatorLL = bannerPagerIndicatorLL;
    this.bannerViewPager = bannerViewPager;
    this.connectionContainer = connectionContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.headerRL = headerRL;
    this.homeTabLayout = homeTabLayout;
    this.homeTabsViewPager = homeTabsViewPager;
    this.menuRippleView = menuRippleView;
    this.searchIconImageView = searchIconImageView;
    this.searchTextView = searchTextView;
    this.searchViewLL = searchViewLL;
    this.tagsHorizontalScrollView = tagsHorizontalScrollView;
    this.tagsLinearLayout = tagsLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_* attributes produce no LayoutParams, so whoever
    // later adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching
    // stays false because inflate would otherwise return the parent, not the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_home_parent, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeParentBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a failed lookup the code below the block knows which
    // view was missing.
    int id;
    // Any break out of this labeled block skips the return and lands on the error path; reaching
    // the return means all fourteen lookups succeeded.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerPagerIndicatorLL;
      LinearLayout bannerPagerIndicatorLL = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerIndicatorLL == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      HackyAutoScrollViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      // The include is fetched as a plain View because only its root is needed to build the nested
      // binding on the next line.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.headerRL;
      RelativeLayout headerRL = ViewBindings.findChildViewById(rootView, id);
      if (headerRL == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the first is reported; if
      // both homeTabLayout and searchViewLL are missing, the break fires here and searchViewLL is
      // never checked.
      id = R.id.homeTabLayout;
      TabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.homeTabsViewPager;
      ViewPager homeTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeTabsViewPager == null) {
        break missingId;
      }

      id = R.id.menuRippleView;
      RippleView menuRippleView = ViewBindings.findChildViewById(rootView, id);
      if (menuRippleView == null) {
        break missingId;
      }

      id = R.id.searchIconImageView;
      ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.searchViewLL;
      RelativeLayout searchViewLL = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLL == null) {
        break missingId;
      }

      id = R.id.tagsHorizontalScrollView;
      HorizontalScrollView tagsHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagsHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tagsLinearLayout;
      LinearLayout tagsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLinearLayout == null) {
        break missingId;
      }

      return new FragmentHomeParentBinding((LinearLayout) rootView, appBar, bannerPagerIndicatorLL,
          bannerViewPager, binding_connectionContainer, coordinatorLayout, headerRL, homeTabLayout,
          homeTabsViewPager, menuRippleView, searchIconImageView, searchTextView, searchViewLL,
          tagsHorizontalScrollView, tagsLinearLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for instance one
    // ending in id/headerRL when that lookup failed, so the message names the layout id instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
