/*
 * Gives typed access to the views of the activity_tabbed_home layout, with a root that must be a
 * DrawerLayout. Both inflate overloads inflate the layout and pass its root to bind, which callers
 * may also use on an existing tree. bind checks seventeen required child ids in a fixed order and
 * keeps each view it finds in a local variable. If every id is found, it passes all the views to
 * the private constructor. Otherwise it stops at the first gap and throws, naming that id. This
 * layout carries more views than the tabbed_home2 variant, including Ltab, RL1, mainContent and
 * storiesList, and it finds appBar under a differently spelled id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentavio.storyly.StorylyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galvevo.sdk.stories.ui.list.StoriesList;
import com.synera.android.R;
import com.synera.android.ui.widgets.NonSwipeableViewPager;

public final class ActivityTabbedHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout DrawerLayout;

  @NonNull
  public final LinearLayout Ltab;

  @NonNull
  public final RelativeLayout RL1;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout homeTabs;

  @NonNull
  public final NonSwipeableViewPager homeTabsViewPager;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout multipleNotifications;

  @NonNull
  public final RelativeLayout navContainer;

  @NonNull
  public final TextView notifCount;

  @NonNull
  public final RecyclerView notificationBannerList;

  @NonNull
  public final RelativeLayout notificationBannerRl;

  @NonNull
  public final StoriesList storiesList;

  @NonNull
  public final StorylyView storylyViewCustomLarge2;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate, and
   * that guarantees all nineteen references are non-null.
   */
  private ActivityTabbedHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout DrawerLayout, @NonNull LinearLayout Ltab, @NonNull RelativeLayout RL1,
      @NonNull AppBarLayout appBar, @NonNull AppBarLayout appBarLayout, @NonNull TabLayout homeTabs,
      @NonNull NonSwipeableViewPager homeTabsViewPager, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout multipleNotifications, @NonNull RelativeLayout navContainer,
      @NonNull TextView notifCount, @NonNull RecyclerView notificationBannerList,
      @NonNull RelativeLayout notificationBannerRl, @NonNull StoriesList storiesList,
      @NonNull StorylyView storylyViewCustomLarge2, @NonNull TextView textBody,
      @NonNull TextView textHeader, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.DrawerLayout = DrawerLayout;
    this.Ltab = Ltab;
    this.RL1 = RL1;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.homeTabs = homeTabs;
    this.homeTabsViewPager = homeTabsViewPager;
    this.mainContent = mainContent;
    this.multipleNotifications = multipleNotifications;
    this.navContainer = navContainer;
    this.notifCount = notifCount;
    this.notificationBannerList = notificationBannerList;
    this.notificationBannerRl = notificationBannerRl;
    this.storiesList = storiesList;
    this.storylyViewCustomLarge2 = storylyViewCustomLarge2;
    this.textBody = textBody;
    this.textHeader = textHeader;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which suits an activity that passes getRoot
    // to its content afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view equal to the layout root, which bind
    // needs for its DrawerLayout cast; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tabbed_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; this call is what attaches the view
      // when that flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every missing view leaves this block early through break, skipping the constructor call and
    // landing on the throw after the block.
    missingId: {
      // Cast first, before any lookup, so a layout whose root is of another type fails here with
      // ClassCastException.
      DrawerLayout DrawerLayout = (DrawerLayout) rootView;

      id = R.id.Ltab;
      LinearLayout Ltab = ViewBindings.findChildViewById(rootView, id);
      if (Ltab == null) {
        break missingId;
      }

      id = R.id.RL1;
      RelativeLayout RL1 = ViewBindings.findChildViewById(rootView, id);
      if (RL1 == null) {
        break missingId;
      }

      // The id is app_bar, while the field is appBar; renaming the id in the layout means changing
      // this constant, not the field name.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.homeTabs;
      TabLayout homeTabs = ViewBindings.findChildViewById(rootView, id);
      if (homeTabs == null) {
        break missingId;
      }

      id = R.id.homeTabsViewPager;
      NonSwipeableViewPager homeTabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeTabsViewPager == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        // Example: with Ltab through homeTabsViewPager found but no main_content view, the break
        // leaves id set to R.id.main_content, so that is the name reported.
        break missingId;
      }

      id = R.id.multiple_notifications;
      RelativeLayout multipleNotifications = ViewBindings.findChildViewById(rootView, id);
      if (multipleNotifications == null) {
        break missingId;
      }

      id = R.id.navContainer;
      RelativeLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.notif_count;
      TextView notifCount = ViewBindings.findChildViewById(rootView, id);
      if (notifCount == null) {
        break missingId;
      }

      id = R.id.notification_banner_list;
      RecyclerView notificationBannerList = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerList == null) {
        break missingId;
      }

      id = R.id.notification_banner_rl;
      RelativeLayout notificationBannerRl = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerRl == null) {
        break missingId;
      }

      id = R.id.stories_list;
      StoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.storyly_view_custom_large2;
      StorylyView storylyViewCustomLarge2 = ViewBindings.findChildViewById(rootView, id);
      if (storylyViewCustomLarge2 == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded at this point; the second cast of rootView yields the
      // same object already held in the local DrawerLayout.
      return new ActivityTabbedHomeBinding((DrawerLayout) rootView, DrawerLayout, Ltab, RL1,
          appBar, appBarLayout, homeTabs, homeTabsViewPager, mainContent, multipleNotifications,
          navContainer, notifCount, notificationBannerList, notificationBannerRl, storiesList,
          storylyViewCustomLarge2, textBody, textHeader, toolbar2);
    }
    // id still holds the constant of the lookup that failed, because each lookup assigns id before
    // searching and nothing changes it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name attached, so a caller
    // cannot tell this apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
