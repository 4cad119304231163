/*
 * Binds the designer fragment layout to typed fields. Its CoordinatorLayout root holds a
 * collapsing app bar, a cover photo, a tab strip with a pager, a follow button and a ripple
 * container, a title and a toolbar. Either inflate path ends in bind, which searches for ten
 * children in a fixed order. The first absent child stops the search and produces a
 * NullPointerException naming its resource id. When all ten are present, one instance is built and
 * its fields never change.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class FragmentDesignerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Wraps the included layout in its own binding, so views inside it are reached through this
   * field rather than looked up here.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final WrapContentDraweeView coverPhoto;

  @NonNull
  public final TabLayout designerOptions;

  @NonNull
  public final ViewPager designerOptionsViewPager;

  @NonNull
  public final Button follow;

  @NonNull
  public final RippleView followRippleContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private FragmentDesignerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull WrapContentDraweeView coverPhoto, @NonNull TabLayout designerOptions,
      @NonNull ViewPager designerOptionsViewPager, @NonNull Button follow,
      @NonNull RippleView followRippleContainer, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.connectionContainer = connectionContainer;
    this.coverPhoto = coverPhoto;
    this.designerOptions = designerOptions;
    this.designerOptionsViewPager = designerOptionsViewPager;
    this.follow = follow;
    this.followRippleContainer = followRippleContainer;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the no-parent case: the layout is inflated without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. Attaching is done by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_designer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block; the constructor call at its end runs
    // only when all ten lookups succeed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The included view is found by its id here and then wrapped. Any checks
      // IncludeNoInternetBinding.bind makes on its contents happen before the cover photo is
      // searched for.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.cover_photo;
      WrapContentDraweeView coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.designer_options;
      TabLayout designerOptions = ViewBindings.findChildViewById(rootView, id);
      if (designerOptions == null) {
        break missingId;
      }

      id = R.id.designer_options_view_pager;
      ViewPager designerOptionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (designerOptionsViewPager == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_ripple_container;
      RippleView followRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (followRippleContainer == null) {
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

      // The root is cast rather than looked up, so a layout whose root is not a CoordinatorLayout
      // fails here with ClassCastException.
      return new FragmentDesignerBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          binding_connectionContainer, coverPhoto, designerOptions, designerOptionsViewPager,
          follow, followRippleContainer, titleTextView, toolbar);
    }
    // Example: if toolbar is the only missing view, the nine earlier lookups succeed, id was last
    // set to R.id.toolbar, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
