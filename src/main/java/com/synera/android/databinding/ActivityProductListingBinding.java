/*
 * Wraps the product-listing screen's inflated layout, whose root is a DrawerLayout, and exposes
 * each required child view as a final public field. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up every required child by ID and only then calls the
 * private constructor. If a child is missing, no binding is built and a NullPointerException names
 * the missing resource. Callers therefore either get a binding with every field non-null or an
 * exception, never a partly filled binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.synera.android.R;

/**
 * Instances come only from bind, directly or through inflate. All fields are final, so a binding
 * keeps pointing at the views found when it was built, even if the hierarchy is changed later.
 */
public final class ActivityProductListingBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to DrawerLayout. It is kept private and exposed through getRoot
   * to satisfy the ViewBinding contract.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of searching for a
   * child, so no lookup can fail for this field.
   */
  @NonNull
  public final DrawerLayout ListingDrawerLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout countDownTimerRL;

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
  public final TextView promotionMessageTextView;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final RelativeLayout sortFilterListingRLL;

  @NonNull
  public final ImageView sortImageview;

  @NonNull
  public final HorizontalScrollView tagsHorizontalScrollView;

  @NonNull
  public final LinearLayout tagsLinearLayout;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so the only route in is bind, which passes a non-null value for every one of the 20
   * view parameters.
   */
  private ActivityProductListingBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout ListingDrawerLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout container, @NonNull LinearLayout countDownTimerRL,
      @NonNull TextView filterButton, @NonNull ImageView filterImageview,
      @NonNull RippleView mainFilterLayout, @NonNull LinearLayout mainSortFilter,
      @NonNull RippleView mainSortLayout, @NonNull TextView promotionMessageTextView,
      @NonNull TextView sortButton, @NonNull RelativeLayout sortFilterListingRLL,
      @NonNull ImageView sortImageview, @NonNull HorizontalScrollView tagsHorizontalScrollView,
      @NonNull LinearLayout tagsLinearLayout, @NonNull TextView timerTextView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ListingDrawerLayout = ListingDrawerLayout;
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.countDownTimerRL = countDownTimerRL;
    this.filterButton = filterButton;
    this.filterImageview = filterImageview;
    this.mainFilterLayout = mainFilterLayout;
    this.mainSortFilter = mainSortFilter;
    this.mainSortLayout = mainSortLayout;
    this.promotionMessageTextView = promotionMessageTextView;
    this.sortButton = sortButton;
    this.sortFilterListingRLL = sortFilterListingRLL;
    this.sortImageview = sortImageview;
    this.tagsHorizontalScrollView = tagsHorizontalScrollView;
    this.tagsLinearLayout = tagsLinearLayout;
    this.timerTextView = timerTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the DrawerLayout root, so callers can use drawer methods without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. With a null parent and false, this is the same as the single-argument
   * overload.
   */
  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, inflate would return the
    // parent rather than the layout root, and bind would then cast and search the wrong view. The
    // parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is set just before each lookup. After a break it therefore still holds the ID that
    // failed, which the code after the block turns into a name.
    missingId: {
      // The root is cast before any lookup. A root that is not a DrawerLayout throws
      // ClassCastException here, before any missing child could be reported.
      DrawerLayout ListingDrawerLayout = (DrawerLayout) rootView;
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

      id = R.id.countDownTimerRL;
      LinearLayout countDownTimerRL = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerRL == null) {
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

      id = R.id.promotionMessageTextView;
      TextView promotionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionMessageTextView == null) {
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

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 19 child lookups returned non-null. The root is cast again for the
      // rootView parameter, so rootView and ListingDrawerLayout end up as the same instance.
      return new ActivityProductListingBinding((DrawerLayout) rootView, ListingDrawerLayout,
          appBarLayout, container, countDownTimerRL, filterButton, filterImageview,
          mainFilterLayout, mainSortFilter, mainSortLayout, promotionMessageTextView, sortButton,
          sortFilterListingRLL, sortImageview, tagsHorizontalScrollView, tagsLinearLayout,
          timerTextView, titleTextView, toolbar, view1, view2);
    }
    // Converts the numeric ID into its full resource name in package:type/entry form. For example,
    // if only the toolbar is absent, the 16 earlier lookups succeed, id holds R.id.toolbar, and
    // the message ends in ":id/toolbar". Lookups stop at the first failure, so only one missing
    // view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
