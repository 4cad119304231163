/*
 * Gives typed access to the view tree inflated from R.layout.activity_user_profile: a
 * CoordinatorLayout root and sixteen descendant views, each held in a final field. An instance
 * comes from inflate, which builds the tree and passes it to bind, or from bind directly on a tree
 * the caller already has. The constructor is private, so bind is the only place the fields are
 * filled. bind looks each child up once, so later field reads cost no search, and it refuses to
 * build a binding if any child is absent.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.synera.android.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete CoordinatorLayout type,
   * so callers need no cast to use layout-specific methods.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind null-checks every value before
   * calling it, so no field of a built instance is null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout countContainer;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RippleView followRippleContainer;

  @NonNull
  public final Button followUserButton;

  @NonNull
  public final RippleView followerCountRippleContainer;

  @NonNull
  public final RippleView followingCountRippleContainer;

  @NonNull
  public final RelativeLayout headerRL;

  @NonNull
  public final TextView profileFollowerCountTextView;

  @NonNull
  public final TextView profileFollowingCountTextView;

  @NonNull
  public final SimpleDraweeView profileImageView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout userProfileTabLayout;

  @NonNull
  public final ViewPager userProfileViewPager;

  /**
   * Private so that instances come only from bind, whose checks guarantee non-null arguments; it
   * stores the references and performs no lookups of its own.
   */
  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout countContainer, @NonNull View dividerView,
      @NonNull RippleView followRippleContainer, @NonNull Button followUserButton,
      @NonNull RippleView followerCountRippleContainer,
      @NonNull RippleView followingCountRippleContainer, @NonNull RelativeLayout headerRL,
      @NonNull TextView profileFollowerCountTextView,
      @NonNull TextView profileFollowingCountTextView,
      @NonNull SimpleDraweeView profileImageView, @NonNull TextView profileNameTextView,
      @NonNull Toolbar toolbar, @NonNull TabLayout userProfileTabLayout,
      @NonNull ViewPager userProfileViewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.countContainer = countContainer;
    this.dividerView = dividerView;
    this.followRippleContainer = followRippleContainer;
    this.followUserButton = followUserButton;
    this.followerCountRippleContainer = followerCountRippleContainer;
    this.followingCountRippleContainer = followingCountRippleContainer;
    this.headerRL = headerRL;
    this.profileFollowerCountTextView = profileFollowerCountTextView;
    this.profileFollowingCountTextView = profileFollowingCountTextView;
    this.profileImageView = profileImageView;
    this.profileNameTextView = profileNameTextView;
    this.toolbar = toolbar;
    this.userProfileTabLayout = userProfileTabLayout;
    this.userProfileViewPager = userProfileViewPager;
  }

  /**
   * Returns the same view object that was passed to bind, not a copy, so adding this to a window
   * shows exactly the views the fields point at.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no parent to build LayoutParams from and the root's
   * layout_ attributes are not applied until the root is added somewhere.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, and the root is added by hand afterwards. inflate
   * with attach set to true would return parent instead of the layout root, and bind needs the
   * layout root. parent is still passed so the root gets LayoutParams of the parent's type.
   * Calling with attachToParent true and a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout and whose descendants carry all sixteen
   * IDs; it can bind a tree built elsewhere, for example one set as an activity's content.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block. The block ends in a return, so the code
    // after it runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found. Lookups run in field order and stop at the first miss: if appbar and toolbar are
      // both absent, only appbar is reported.
      id = R.id.appbar;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and returns null when nothing matches. The type comes from the assignment, so a view with
      // this ID but the wrong class throws ClassCastException here instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.countContainer;
      RelativeLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.follow_ripple_container;
      RippleView followRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (followRippleContainer == null) {
        break missingId;
      }

      id = R.id.followUserButton;
      Button followUserButton = ViewBindings.findChildViewById(rootView, id);
      if (followUserButton == null) {
        break missingId;
      }

      id = R.id.followerCountRippleContainer;
      RippleView followerCountRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (followerCountRippleContainer == null) {
        break missingId;
      }

      id = R.id.followingCountRippleContainer;
      RippleView followingCountRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (followingCountRippleContainer == null) {
        break missingId;
      }

      id = R.id.headerRL;
      RelativeLayout headerRL = ViewBindings.findChildViewById(rootView, id);
      if (headerRL == null) {
        break missingId;
      }

      id = R.id.profileFollowerCountTextView;
      TextView profileFollowerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowerCountTextView == null) {
        break missingId;
      }

      id = R.id.profileFollowingCountTextView;
      TextView profileFollowingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowingCountTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      SimpleDraweeView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userProfileTabLayout;
      TabLayout userProfileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTabLayout == null) {
        break missingId;
      }

      id = R.id.userProfileViewPager;
      ViewPager userProfileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (userProfileViewPager == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, and it throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, countContainer, dividerView, followRippleContainer, followUserButton,
          followerCountRippleContainer, followingCountRippleContainer, headerRL,
          profileFollowerCountTextView, profileFollowingCountTextView, profileImageView,
          profileNameTextView, toolbar, userProfileTabLayout, userProfileViewPager);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message, e.g.
    // "com.synera.android:id/toolbar" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout that no longer matches
    // these fields fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
