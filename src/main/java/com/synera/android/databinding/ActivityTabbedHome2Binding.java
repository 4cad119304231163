/*
 * Wraps the activity_tabbed_home2 layout so callers get typed references to its views instead of
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be called directly on
 * a view tree that already exists. bind casts the root to DrawerLayout and looks up fourteen
 * required child views by id in a fixed order. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find. All
 * fields are final and are set once in the constructor.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.synera.android.R;
import com.synera.android.ui.widgets.NonSwipeableViewPager;

public final class ActivityTabbedHome2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout DrawerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatelayout;

  @NonNull
  public final TabLayout homeTabs;

  @NonNull
  public final NonSwipeableViewPager homeTabsViewPager;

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
  public final StorylyView storylyViewCustomLarge;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * here; the constructor just stores the references.
   */
  private ActivityTabbedHome2Binding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout DrawerLayout, @NonNull AppBarLayout appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatelayout,
      @NonNull TabLayout homeTabs, @NonNull NonSwipeableViewPager homeTabsViewPager,
      @NonNull RelativeLayout multipleNotifications, @NonNull RelativeLayout navContainer,
      @NonNull TextView notifCount, @NonNull RecyclerView notificationBannerList,
      @NonNull RelativeLayout notificationBannerRl, @NonNull StorylyView storylyViewCustomLarge,
      @NonNull TextView textBody, @NonNull TextView textHeader, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.DrawerLayout = DrawerLayout;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.coordinatelayout = coordinatelayout;
    this.homeTabs = homeTabs;
    this.homeTabsViewPager = homeTabsViewPager;
    this.multipleNotifications = multipleNotifications;
    this.navContainer = navContainer;
    this.notifCount = notifCount;
    this.notificationBannerList = notificationBannerList;
    this.notificationBannerRl = notificationBannerRl;
    this.storylyViewCustomLarge = storylyViewCustomLarge;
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
  public static ActivityTabbedHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree, so no parent layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent; bind therefore always receives the
    // DrawerLayout.
    View root = inflater.inflate(R.layout.activity_tabbed_home2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the view is added by hand here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedHome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break in this labelled block jumps straight to the throw below it, so the return at the
    // block's end is the only normal way out.
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than with the missing-view message.
      DrawerLayout DrawerLayout = (DrawerLayout) rootView;

      // The id here is spelled appBar, while the sibling home layout binds a field of the same
      // name from app_bar.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Example: if appBar is found but appBarLayout is not, id still holds R.id.appBarLayout
        // when this break runs, so the message names that id and no later lookup is tried.
        break missingId;
      }

      id = R.id.coordinatelayout;
      CoordinatorLayout coordinatelayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatelayout == null) {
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

      id = R.id.storyly_view_custom_large;
      StorylyView storylyViewCustomLarge = ViewBindings.findChildViewById(rootView, id);
      if (storylyViewCustomLarge == null) {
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

      // This is reached only when all fourteen lookups are non-null; rootView is cast again for
      // the private root, and that is the same object as the local DrawerLayout.
      return new ActivityTabbedHome2Binding((DrawerLayout) rootView, DrawerLayout, appBar,
          appBarLayout, coordinatelayout, homeTabs, homeTabsViewPager, multipleNotifications,
          navContainer, notifCount, notificationBannerList, notificationBannerRl,
          storylyViewCustomLarge, textBody, textHeader, toolbar2);
    }
    // getResourceName turns the integer id into its readable package:type/name form so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this method must agree on every id above; if any of these views is removed or
    // its id renamed in the layout, every bind of that layout ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
