/*
 * Runs the app's home shell: a bottom strip of six tabs over a pager of five pages, a side drawer
 * filled from a menu request, in-app notification banners, and the routing of incoming extras.
 * onCreate builds the tabs first, then registers the unread-count receiver, then routes the launch
 * intent; onNewIntent routes any later intent. Every tab change, whether tapped or asked for
 * through selectTab, passes through the tab listener into onTabChosen, which keeps mCurrentTab and
 * the pager in step. Each resume opens at most one dialog that a stored preference flag asked for.
 * The static handlers at the end take the activity as an argument and act on its views and
 * preferences.
 */
package com.synera.android.ui.activities;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.fentavio.storyly.StorylyInit;
import com.fentavio.storyly.storylypresenter.storylyheader.HeaderAnimationUpdateListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DeepLinks;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetMenusAsync;
import com.synera.android.async.UserProfile.GetInstalledAppsAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.databinding.ActivityTabbedHomeBinding;
import com.synera.android.databinding.TabCategoryCustomLayoutBinding;
import com.synera.android.databinding.TabHomeCustomLayoutBinding;
import com.synera.android.databinding.TabNotificationsCustomLayoutBinding;
import com.synera.android.databinding.TabOfferCustomLayoutBinding;
import com.synera.android.databinding.TabProfileCustomLayoutBinding;
import com.synera.android.databinding.TabVideoCustomLayoutBinding;
import com.synera.android.inapp.InAppNotificationFetcher;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NotificationPermissionManager;
import com.synera.android.models.menus.Menu;
import com.synera.android.models.menus.MenuColumn;
import com.synera.android.models.menus.MenuItem;
import com.synera.android.models.menus.Menus;
import com.synera.android.models.notifications.Notification;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.NotificationBannerAdapter;
import com.synera.android.ui.adapters.ProfileTabPagerAdapter;
import com.synera.android.ui.fragments.CategoryFragment;
import com.synera.android.ui.fragments.FacebookInviteDialogFragment;
import com.synera.android.ui.fragments.HomeFragment;
import com.synera.android.ui.fragments.HomeTabsFragment;
import com.synera.android.ui.fragments.InviteOnGoogleDialogFragment;
import com.synera.android.ui.fragments.NotificationListFragment;
import com.synera.android.ui.fragments.OffersListFragment;
import com.synera.android.ui.fragments.RateNowDialogFragment;
import com.synera.android.ui.fragments.RateUsOrGiveFeedbackDialogFragment;
import com.synera.android.ui.fragments.ReferralCampaignsDialog;
import com.synera.android.ui.fragments.SinglecategoryPremiumFragment;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.ui.fragments.VideoListingFragment;
import com.synera.android.ui.fragments.userProfileFragments.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home shell: a drawer (login header and the shop's categories) around a bottom tab strip
 * (Home, Category, Video, Offers, Notifications, Profile) over a non-swipeable pager, the in-app
 * notification banners, and the routing of the deep links and targets other screens send here
 * ("webDeepLink", "deepLinkPath", "target").
 */
public class TabbedHomeActivity extends BaseMenuActivity implements HomeFragment.FragmentLoader,
        GetMenusAsync.MenusLoader, FacebookInviteDialogFragment.onFaceBookInviteClickListener,
        InviteOnGoogleDialogFragment.onInviteClickListener, ReferralCampaignsDialog.onReferClickListener {

    private static final String TAG = "TabbedHomeActivity";

    /**
     * Tab positions follow the order in which initTabs builds the strip, and positions 0 to 4 are
     * also the pager's page indexes. The constants, the tab order and the pager order must
     * therefore change together.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    private static final String STORYLY_TOKEN = "YOUR_STORYLY_TOKEN";
    public static final int TAB_VIDEO = 2;
    public static final int TAB_OFFERS = 3;
    public static final int TAB_NOTIFICATIONS = 4;
    /**
     * Has no page: it opens the profile screen, or the login dialog when logged out.
     */
    public static final int TAB_PROFILE = 5;
    /**
     * Fragment tag of the push-flag dialog; showPushFlagDialog looks it up so that a second dialog
     * is never stacked on the first.
     */
    private static final String PUSH_DIALOG = "PushFlagDialog";
    /**
     * Source label passed to every dialog that a push flag opens.
     */
    private static final String PUSH_SOURCE = "From Notification";

    /**
     * Implemented by listing pages that take the sort and filter taps of the home screen.
     */
    public interface SortFilterClickListener {
        void onSortClicked();

        void onFilterClicked();
    }

    private ActivityTabbedHomeBinding mBinding;
    private ProfileTabPagerAdapter mPagerAdapter;
    private NotificationBannerAdapter mNotificationBannerAdapter;
    /**
     * Kept in a field so the unread badge can be updated after inflation; every other tab view is
     * inflated and not kept.
     */
    private TabNotificationsCustomLayoutBinding mNotificationsTab;
    /**
     * Updates the Notifications tab badge from the "count" extra of the local
     * "notification_count_changed" broadcast. A missing extra reads as 0, which hides the badge.
     */
    private final BroadcastReceiver mNotificationCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNotificationCount(intent.getIntExtra("count", 0));
        }
    };
    /**
     * Always 0 to 4: onTabChosen returns before this is assigned when the profile tab is chosen,
     * so selectedTabView never looks at the profile tab.
     */
    private int mCurrentTab = TAB_HOME;
    private boolean mLoadRecents;
    /**
     * Guards onFragmentLoaded so the first-load log line is written only once.
     */
    private boolean mHomeLoaded;
    /**
     * Becomes true once a drawer menu fragment has been committed, including an empty one after a
     * failed load. While it is false, each openDrawer requests the menus again.
     */
    private boolean mDrawerMenuShown;
    /**
     * The latest menu request, kept so that onDestroy can cancel it.
     */
    private GetMenusAsync mGetMenusAsync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTabbedHomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mToolbar = mBinding.toolbar2;
        setSupportActionBar(mToolbar);
        mToolbar.setLogo(R.mipmap.logo_synera);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // initTabs must run before the receiver is registered, because the receiver writes to
        // mNotificationsTab, which initTabs creates.
        initTabs();
        // The home story rail loads with the app's Storyly token (that of ThankYouActivity's traffic call).
        mBinding.storylyViewCustomLarge2.setStorylyInit(new StorylyInit(STORYLY_TOKEN));
        initNotificationBanners();
        InAppNotificationFetcher.fetch(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mNotificationCountReceiver,
                new IntentFilter("notification_count_changed"));

        // The launch intent is routed only after the tabs exist, because routing may select a tab.
        handleIntent(getIntent());
        askInstalledAppsPermission();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, so later reads see these
        // extras rather than the launch ones.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so flags set while the screen was in the background are picked up
        // when it returns.
        showPushFlagDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancels a menu request that may still be running, so it is not left working for a
        // destroyed activity.
        if (mGetMenusAsync != null) {
            mGetMenusAsync.cancel(true);
        }
        // Unregistered before super.onDestroy, matching the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNotificationCountReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then returns to the Home tab, and only then leaves the
        // app.
        if (mBinding.DrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.DrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mCurrentTab != TAB_HOME) {
            selectTab(TAB_HOME);
        } else {
            // The category page keeps its opened menus on the back stack; home leaves the app.
            finish();
        }
    }

    // ------------------------------------------------------------------ tabs

    private void initTabs() {
        mPagerAdapter = new ProfileTabPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(HomeTabsFragment.newInstance(), "Home");
        mPagerAdapter.addFragment(CategoryFragment.newInstance(), "Category");
        mPagerAdapter.addFragment(VideoListingFragment.newInstance(), "Video");
        mPagerAdapter.addFragment(OffersListFragment.newInstance(), "Offers");
        mPagerAdapter.addFragment(NotificationListFragment.newInstance(), "Notifications");
        mBinding.homeTabsViewPager.setAdapter(mPagerAdapter);
        // Every page stays alive, so the Offers page loads and can enable its tab.
        mBinding.homeTabsViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);

        TabLayout tabs = mBinding.homeTabs;
        tabs.addTab(tabs.newTab().setCustomView(TabHomeCustomLayoutBinding.inflate(getLayoutInflater()).getRoot()).setContentDescription("Home"));
        tabs.addTab(tabs.newTab().setCustomView(TabCategoryCustomLayoutBinding.inflate(getLayoutInflater()).getRoot()).setContentDescription("Category"));
        tabs.addTab(tabs.newTab().setCustomView(TabVideoCustomLayoutBinding.inflate(getLayoutInflater()).getRoot()).setContentDescription("Video"));
        tabs.addTab(tabs.newTab().setCustomView(TabOfferCustomLayoutBinding.inflate(getLayoutInflater()).getRoot()).setContentDescription("Offers"));
        // The Notifications binding must exist before showNotificationCount runs. The badge is
        // seeded from EventManager.NOTIFICATION_COUNT, with null read as 0.
        mNotificationsTab = TabNotificationsCustomLayoutBinding.inflate(getLayoutInflater());
        tabs.addTab(tabs.newTab().setCustomView(mNotificationsTab.getRoot()).setContentDescription("Notifications"));
        showNotificationCount(EventManager.NOTIFICATION_COUNT != null ? EventManager.NOTIFICATION_COUNT : 0);
        // The profile tab has no pager page, so the strip has six tabs over five pages.
        tabs.addTab(tabs.newTab().setCustomView(TabProfileCustomLayoutBinding.inflate(getLayoutInflater()).getRoot()).setContentDescription("Profile"));
        // The Offers tab shows once the offers page reports offers (offertabenable).
        tabs.getTabAt(TAB_OFFERS).view.setVisibility(View.GONE);
        // The Video tab shows only with the remote flag show_video_tab on.
        if (!FirebaseRemoteConfigSingleton.getRemoteConfig().getBoolean(EventManager.VIDEO_TAB)) {
            tabs.getTabAt(TAB_VIDEO).view.setVisibility(View.GONE);
        }
        // Reselection is also sent to onTabChosen so that a reselected tab can bring the pager
        // back in line. The early return there makes it do nothing when the strip and pager
        // already agree.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChosen(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabChosen(tab.getPosition());
            }
        });
    }

    /**
     * Central handler for every tab change. Example: tapping Profile while on Category opens the
     * profile, then the posted step selects Category again. That selection comes back here with
     * position 1, mCurrentTab 1 and the pager on 1, so it returns at once.
     */
    private void onTabChosen(int position) {
        if (position == TAB_PROFILE) {
            openProfile();
            // The profile opens over the home shell; the strip stays on the page shown.
            mBinding.homeTabs.post(() -> {
                TabLayout.Tab current = mBinding.homeTabs.getTabAt(mCurrentTab);
                if (current != null && !current.isSelected()) {
                    current.select();
                }
            });
            return;
        }
        // Skips the work when the strip and pager already agree, which is the case for the
        // reselection posted above.
        if (position == mCurrentTab && mBinding.homeTabsViewPager.getCurrentItem() == position) {
            return;
        }
        mCurrentTab = position;
        // Passing false switches pages without a smooth scroll.
        mBinding.homeTabsViewPager.setCurrentItem(position, false);
        animateTab(position);
        EventManager.log("Home tab selected " + position);
    }

    /**
     * Shows the page at position (one of the TAB_ constants); TAB_PROFILE opens the profile.
     */
    public void selectTab(int position) {
        // A position outside the strip gives a null tab, and nothing happens.
        TabLayout.Tab tab = mBinding.homeTabs.getTabAt(position);
        if (tab != null) {
            // Selecting or reselecting reaches onTabChosen through the tab listener.
            tab.select();
        }
    }

    private void openProfile() {
        // When logged in, this starts the profile screen; otherwise the base class's login/logout
        // option runs.
        if (mSharedPreferencesManager.getLoggedIn()) {
            startActivity(new Intent(this, UserProfileFragment.class));
        } else {
            onLoginLogoutOptionClicked();
        }
    }

    /**
     * Plays a 200 ms animation from 0.8 to 1 whose updates go to two listeners. The position only
     * decides whether it runs at all: a missing tab or custom view skips it.
     */
    private void animateTab(int position) {
        TabLayout.Tab tab = mBinding.homeTabs.getTabAt(position);
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new MultiAnimationListener(this, 0));
        animator.addUpdateListener(new HeaderAnimationUpdateListener(this, 1));
        animator.start();
    }

    /**
     * Returns the custom view of the tab at mCurrentTab, or null if that tab is missing.
     */
    private View selectedTabView() {
        TabLayout.Tab tab = mBinding.homeTabs.getTabAt(mCurrentTab);
        return tab != null ? tab.getCustomView() : null;
    }

    /**
     * Called by the offers page with "data" true once offers exist: shows the Offers tab.
     */
    public void offertabenable(Bundle bundle) {
        // A null bundle, or a "data" value that is missing or false, leaves the tab hidden;
        // nothing here hides the tab again once it is shown.
        if (bundle != null && bundle.getBoolean("data", false)) {
            TabLayout.Tab tab = mBinding.homeTabs.getTabAt(TAB_OFFERS);
            if (tab != null) {
                tab.view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setLoadRecents(boolean loadRecents) {
        mLoadRecents = loadRecents;
    }

    public void openDrawer() {
        mBinding.DrawerLayout.openDrawer(GravityCompat.START);
        // Menus are requested only until a drawer menu has been committed; later openings reuse
        // that menu.
        if (!mDrawerMenuShown) {
            loadMenus();
        }
    }

    // ------------------------------------------------------------------ drawer menu

    @Override
    public void loadMenus() {
        // Each call starts a new request with the standard headers and replaces mGetMenusAsync.
        // Results return through the MenusLoader callbacks below.
        Request request = new Request.RequestBuilder("https://api.store.example/api/v1/menu", Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders())
                .build();
        mGetMenusAsync = new GetMenusAsync(this);
        mGetMenusAsync.executeTask(request);
    }

    @Override
    public void onMenuPreLoad() {
    }

    @Override
    public void onMenuPostLoad() {
    }

    @Override
    public void onMenusLoaded(Response response) {
        // Builds one drawer row for each menu that has a key, copying its title, key and value.
        // Example: three menus, one with a null key, give two rows. A parse error, including a
        // body with no menus list, is logged, and the rows built so far are still shown.
        List<MenuItem> items = new ArrayList<>();
        try {
            Menus menus = new Gson().fromJson(response.getBody(), Menus.class);
            for (Menu menu : menus.getMenus()) {
                if (menu.getKey() == null) {
                    continue;
                }
                MenuItem item = new MenuItem();
                item.setTitle(menu.getTitle());
                item.setKey(menu.getKey());
                item.setValue(menu.getValue());
                items.add(item);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Menus not readable: " + e);
        }
        showDrawerMenu(items);
    }

    @Override
    public void onMenusLoadFailed(Response response) {
        // A failed load still shows the drawer, with its header and no category rows, and sets
        // mDrawerMenuShown, so the load is not retried on the next opening.
        couldNotLoadMenus();
    }

    @Override
    public void couldNotLoadMenus() {
        showDrawerMenu(new ArrayList<>());
    }

    /**
     * Fills the drawer: the login/profile header and one row a top-level category.
     */
    private void showDrawerMenu(List<MenuItem> items) {
        // Committing after the state is saved would throw, so the update is dropped.
        // mDrawerMenuShown stays false, and the next openDrawer asks again.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        MenuColumn column = new MenuColumn();
        column.setMenuItems(items);
        List<MenuColumn> columns = new ArrayList<>();
        columns.add(column);
        // The rows are wrapped as one column of a Menu titled with the app name, serialised with
        // Gson, and given to the drawer fragment together with the DrawerLayout.
        Menu drawerMenu = new Menu();
        drawerMenu.setTitle(getString(R.string.app_name));
        drawerMenu.setMenuColumns(columns);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.navContainer, SinglecategoryPremiumFragment.newInstance(mBinding.DrawerLayout, new Gson().toJson(drawerMenu)),
                        SinglecategoryPremiumFragment.sTag)
                .commit();
        mDrawerMenuShown = true;
    }

    @Override
    public void onFragmentLoaded() {
        if (!mHomeLoaded) {
            mHomeLoaded = true;
            Logger.d(TAG, "Home content loaded");
        }
    }

    // ------------------------------------------------------------------ notifications

    private void initNotificationBanners() {
        mBinding.notificationBannerList.setLayoutManager(new LinearLayoutManager(this));
        // The banner area starts hidden and appears only when showNotifications receives a
        // non-empty list.
        mBinding.notificationBannerRl.setVisibility(View.GONE);
    }

    /**
     * Shows the in-app notification banners over the home screen.
     */
    public void showNotifications(List<Notification> notifications) {
        if (notifications == null || notifications.isEmpty()) {
            hideList();
            return;
        }
        // A new adapter is created for each list, replacing any banners shown before.
        mNotificationBannerAdapter = new NotificationBannerAdapter(this, notifications);
        mBinding.notificationBannerList.setAdapter(mNotificationBannerAdapter);
        mBinding.notificationBannerRl.setVisibility(View.VISIBLE);
        updateNotificationCount();
    }

    /**
     * Shows how many banners are left; the count shows only for more than one.
     */
    public void updateNotificationCount() {
        // Example: two banners show "2" along with the multiple-notifications view; one banner
        // sets the text to "1" but hides that view. With no adapter yet, the count is 0.
        int count = mNotificationBannerAdapter != null ? mNotificationBannerAdapter.getItemCount() : 0;
        mBinding.notifCount.setText(String.valueOf(count));
        mBinding.multipleNotifications.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    private void showNotificationCount(int count) {
        mNotificationsTab.customNotificationsCountTextView.setText(String.valueOf(count));
        // INVISIBLE rather than GONE keeps the badge's space in the tab layout when the count is 0
        // or below.
        mNotificationsTab.customNotificationsCountTextView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void hideList() {
        mBinding.notificationBannerRl.setVisibility(View.GONE);
    }

    /**
     * One notification was read: lowers the unseen count by one and tells the listeners.
     */
    public void decrementOnceUnreadNotificationCount() {
        // A null or zero count is left alone, so the count never goes below zero here. The new
        // value is stored in EventManager and passed to Utils.applyNotificationCount.
        Integer count = EventManager.NOTIFICATION_COUNT;
        if (count != null && count > 0) {
            EventManager.NOTIFICATION_COUNT = count - 1;
            Utils.applyNotificationCount(true, count - 1);
        }
    }

    // ------------------------------------------------------------------ dialogs asked for by flag-only pushes

    /**
     * Opens the one dialog a flag-only push (CustomPushReceiver) asked for and clears its flag.
     */
    private void showPushFlagDialog() {
        // Skips while a dialog under PUSH_DIALOG is still attached, so repeated resumes never
        // stack two dialogs.
        if (getSupportFragmentManager().findFragmentByTag(PUSH_DIALOG) != null) {
            return;
        }
        SharedPreferencesManager prefs = mSharedPreferencesManager;
        DialogFragment dialog;
        // Flags are checked in a fixed order, and only the first one set is shown. Its flag is
        // cleared before showing, so the dialog appears once and the next set flag waits for a
        // later resume. Example: with both rating flags set, this resume shows the 5-star dialog
        // and the next one shows the rate-or-feedback dialog.
        if (prefs.getRate5StarsToShow()) {
            dialog = RateNowDialogFragment.newInstance(PUSH_SOURCE);
            prefs.setRate5StarsToShow(false);
        } else if (prefs.getRateOrFeedbackToShow()) {
            dialog = RateUsOrGiveFeedbackDialogFragment.newInstance(PUSH_SOURCE);
            prefs.setRateOrFeedbackToShow(false);
        } else if (prefs.getShareAppOnFb()) {
            // The activity is passed in as the listener and receives the invite click and dismiss
            // callbacks below.
            dialog = FacebookInviteDialogFragment.newInstance(PUSH_SOURCE, this);
            prefs.setShareAppOnFb(false);
        } else if (prefs.getShareOnGoogle()) {
            dialog = InviteOnGoogleDialogFragment.newInstance(PUSH_SOURCE, this);
            prefs.setShareOnGoogle(false);
        } else if (prefs.isReferralShown()) {
            dialog = ReferralCampaignsDialog.newInstance(this);
            prefs.setReferralCampgain(false);
        } else {
            return;
        }
        dialog.show(getSupportFragmentManager(), PUSH_DIALOG);
    }

    @Override
    public void onFacebookInviteClick(String source) {
        // Both invite dialogs end in the same app share call.
        Utils.shareAppByBranch(this);
    }

    @Override
    public void onFacebookInviteDissmiss(String source) {
    }

    @Override
    public void onInviteClick() {
        Utils.shareAppByBranch(this);
    }

    @Override
    public void onInviteDissmiss() {
    }

    @Override
    public void showLoginDialog() {
        // A login requested from a dialog uses the same login/logout flow as the profile tab does
        // when logged out.
        onLoginLogoutOptionClicked();
    }

    @Override
    public void onReferButtonClicked() {
        startActivity(new Intent(this, ReferAndEarnInfoActivity.class));
    }

    @Override
    public void onReferDialogDismissed() {
    }

    // ------------------------------------------------------------------ intents and deep links

    private void handleIntent(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        // An intent without extras changes nothing and leaves the current tab as it is.
        if (extras == null) {
            return;
        }
        // A tapped push: SplashActivity passes its extras on; its screen opens and its row is marked read.
        if (extras.getString("bundleFrom") != null) {
            // Marks the extras as coming from a status-bar tap before the notifications manager
            // reads them; a parse failure is only logged. Because this branch returns, any deep
            // link keys in the same extras are ignored.
            extras.putString("onNotificationClickFromStatusBar", "true");
            try {
                new NotificationsManager().parseNotificationData(extras, this);
            } catch (Exception e) {
                Logger.e(TAG, e.toString());
            }
            return;
        }
        // Only one route is taken, in this order: web deep link, then deep-link path, then target.
        // Blank values count as absent.
        String webDeepLink = extras.getString(DeepLinks.WEB_DEEP_LINK);
        String deepLinkPath = extras.getString(DeepLinks.DEEP_LINK_PATH);
        String target = extras.getString("target");
        if (!StringUtils.isBlank(webDeepLink)) {
            // The "Source" extra defaults to "Web Deep Link" when the sender gave none.
            openWebDeepLink(webDeepLink, extras.getString("Source", "Web Deep Link"));
        } else if (!StringUtils.isBlank(deepLinkPath)) {
            openDeepLinkPath(deepLinkPath);
        } else if (!StringUtils.isBlank(target)) {
            openTarget(target);
        }
    }

    /**
     * The targets of Utils.startTabbedHomeActivityWithTarget and of the return and payment
     * screens.
     */
    private void openTarget(String target) {
        // Matching ignores case. Cart opens over the current tab. The profile targets go through
        // selectTab, so the strip stays where it was while the profile or login opens.
        if (target.equalsIgnoreCase(DeepLinks.CART)) {
            startActivity(new Intent(this, CartActivity.class));
        } else if (target.equalsIgnoreCase("account") || target.equalsIgnoreCase("profile")) {
            selectTab(TAB_PROFILE);
        } else if (target.equalsIgnoreCase("category")) {
            selectTab(TAB_CATEGORY);
        } else if (target.equalsIgnoreCase("offers")) {
            selectTab(TAB_OFFERS);
        } else if (target.equalsIgnoreCase("video")) {
            selectTab(TAB_VIDEO);
        } else if (target.equalsIgnoreCase("notifications")) {
            selectTab(TAB_NOTIFICATIONS);
        } else {
            // "home" and unknown targets show the home page.
            selectTab(TAB_HOME);
        }
    }

    /**
     * A web page of the shop opened in the app: product pages go to the product screen, landing
     * pages (/lp/) to the sub category, designer pages to the designer, other pages with a path
     * or query to the listing; the bare site stays on home.
     */
    private void openWebDeepLink(String url, String source) {
        // The checks run in order, and the first match wins. Example: path
        // "/designers/12/designs/34" opens the product screen, and "/designers" with query "id=5"
        // opens the designer. "/" with no query selects Home, and anything else opens the listing.
        Uri uri = Uri.parse(url);
        // A URL without a path is treated as having an empty path.
        String path = uri.getPath() != null ? uri.getPath() : "";
        Bundle bundle = new Bundle();
        bundle.putString(DeepLinks.WEB_DEEP_LINK, url);
        bundle.putString("Source", source);
        Intent intent;
        if (path.contains("designers") && path.contains("designs")) {
            intent = new Intent(this, ProductDetailActivity.class);
        } else if (path.contains("/lp/")) {
            // lastIndexOf takes everything after the last "/lp/", slashes included, as the slug.
            // Example: "/lp/summer-sale" gives slug "summer-sale", key landing_page, and a title
            // made by titleize from "summer sale". A link ending in "/lp/" opens nothing.
            String slug = path.substring(path.lastIndexOf("/lp/") + 4);
            if (slug.isEmpty()) {
                return;
            }
            bundle.putString("title", StringUtils.titleize(slug.replaceAll("-", " ")));
            bundle.putString("key", "landing_page");
            bundle.putString("value", slug);
            intent = new Intent(this, SubCategoryActivity.class);
        } else if (path.contains("designers") && uri.getQuery() != null) {
            intent = new Intent(this, DesignerActivity.class);
        } else if (path.replace("/", "").isEmpty() && uri.getQuery() == null) {
            selectTab(TAB_HOME);
            return;
        } else {
            intent = new Intent(this, ProductListingActivity.class);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A Branch "$deeplink_path", e.g. "cart", "product?id=12", "listing?key=category&value=sarees".
     * The query's pairs go into the extras; one pair is also passed as key and value.
     */
    private void openDeepLinkPath(String deepLinkPath) {
        // Example: "product?id=12" gives the extras id="12". Since that is the only pair and none
        // is named key, it also adds key="id", value="12" and a title from titleize of "12". With
        // "listing?key=category&value=sarees", both pairs are copied and nothing is added.
        Uri uri = Uri.parse(deepLinkPath);
        Bundle bundle = new Bundle();
        bundle.putString(DeepLinks.DEEP_LINK_PATH, deepLinkPath);
        bundle.putString("Source", "Deep Link");
        String query = uri.getEncodedQuery();
        if (query != null) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
            // The key/value pair is built only for a single pair whose name is not "key", so an
            // existing key is never overwritten.
            if (uri.getQueryParameterNames().size() == 1 && !bundle.containsKey("key")) {
                String name = uri.getQueryParameterNames().iterator().next();
                bundle.putString("key", name);
                bundle.putString("value", uri.getQueryParameter(name));
                bundle.putString("title", StringUtils.titleize(String.valueOf(uri.getQueryParameter(name)).replaceAll("-", " ")));
            }
        }
        Intent intent = null;
        // Prefixes are tested in order, and the first match wins. Home and unmatched paths select
        // the Home tab and leave the built extras unused.
        if (deepLinkPath.startsWith(DeepLinks.HOME)) {
            selectTab(TAB_HOME);
        } else if (deepLinkPath.startsWith(DeepLinks.CART)) {
            intent = new Intent(this, CartActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.REWARDS) || deepLinkPath.contains(DeepLinks.SHARE_APP)) {
            intent = new Intent(this, RewardsInformationActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.SUBCATEGORY)) {
            intent = new Intent(this, SubCategoryActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.SEARCH) || deepLinkPath.startsWith(DeepLinks.PRODUCT_LISTING)
                || deepLinkPath.startsWith(DeepLinks.WEB_PRODUCT_LISTING)) {
            intent = new Intent(this, ProductListingActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.PRODUCT_DETAIL)) {
            intent = new Intent(this, ProductDetailActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.SHARED_DESIGNER)) {
            intent = new Intent(this, DesignerActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.SHARED_WISHLIST)) {
            intent = new Intent(this, SharedWishlistActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.VIDEOPRODUCT)) {
            intent = new Intent(this, VideoDetailActivity.class);
        } else if (deepLinkPath.startsWith(DeepLinks.VIDEOPROFILE)) {
            intent = new Intent(this, InfluencerWallActivity.class);
        } else {
            selectTab(TAB_HOME);
        }
        if (intent != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // ------------------------------------------------------------------ installed apps consent

    private void askInstalledAppsPermission() {
        // Asks only a logged-in user whose stored consent is exactly "Not Shown"; any other stored
        // value, or none, skips the dialog. Because this runs on each onCreate, the question
        // repeats until a choice is stored.
        if (!mSharedPreferencesManager.getLoggedIn()
                || !"Not Shown".equals(mSharedPreferencesManager.getInstalledAppsPermission())) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Allow " + getString(R.string.app_name) + " to use the list of your installed apps for better suggestions?")
                .setPositiveButton("ALLOW", new ProductListingDialogListener(this, 0))
                .setNegativeButton("DENY", new TabbedHomeDialogListener(this, 0))
                .show();
    }

    // ------------------------------------------------------------------ outlined handlers

    public static void onHomeLayoutClick(TabbedHomeActivity activity, View view) {
        // Goes through selectTab, so it reaches onTabChosen just as a tap would.
        activity.selectTab(TAB_HOME);
    }

    public static void onNotificationPermissionClick(TabbedHomeActivity activity, View view) {
        NotificationPermissionManager.goToNotificationSettings(activity);
    }

    /**
     * "Allow" on the installed-apps dialog: stores the consent and sends the app list.
     */
    public static void onInstalledAppsPermissionClick(TabbedHomeActivity activity, DialogInterface dialog, int which) {
        // Consent is stored before the app list task starts, so a later onCreate no longer asks.
        activity.mSharedPreferencesManager.setInstalledAppsPermission(SharedPreferencesManager.ALLOWED);
        new GetInstalledAppsAsync(activity).execute();
        dialog.dismiss();
    }

    /**
     * "Deny" on the installed-apps dialog: stores the refusal so it is not asked again.
     */
    public static void onInstalledAppsPermissionResult(TabbedHomeActivity activity, DialogInterface dialog, int id) {
        activity.mSharedPreferencesManager.setInstalledAppsPermission(SharedPreferencesManager.DENIED);
        dialog.dismiss();
    }

    public static void onCreateStatusBarAnimatorUpdate(TabbedHomeActivity activity, ValueAnimator animator) {
        // The animator must produce Integer values, which are used as the colour; any other type
        // fails the cast.
        activity.getWindow().setStatusBarColor((Integer) animator.getAnimatedValue());
    }

    /**
     * Fades the selected tab in while its page shows.
     */
    public static void onPageSelectedAnimatorUpdateSecond(TabbedHomeActivity activity, ValueAnimator animator) {
        // Acts on the view of the tab at mCurrentTab, not on a passed position; a missing view is
        // skipped.
        View view = activity.selectedTabView();
        if (view != null) {
            view.setAlpha((Float) animator.getAnimatedValue());
        }
    }

    /**
     * Grows the selected tab's icon back to its size.
     */
    public static void onTabIconAnimation(TabbedHomeActivity activity, ValueAnimator animator) {
        View view = activity.selectedTabView();
        if (view != null) {
            // The same value scales both axes, so the icon keeps its proportions.
            float scale = (Float) animator.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    /**
     * The "Update" action of the new-version snackbar: opens the app's store page.
     */
    public static void onUpdateSnackbarAction(TabbedHomeActivity activity, View view) {
        Utils.rateTheApp(activity);
    }

    /**
     * Failures here are only logged; nothing is shown to the user.
     */
    public static void onAppUpdateFailure(Exception e) {
        Logger.e(TAG, "App update check failed: " + e);
    }

    public static void onAppseeActivationError(VolleyError error) {
        Logger.e(TAG, "Session recording activation failed: " + error);
    }
}
