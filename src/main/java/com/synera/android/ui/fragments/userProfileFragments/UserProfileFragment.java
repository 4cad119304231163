/*
 * Runs the user profile screen as an activity: a header with the name, avatar and
 * follower/following counts over a tabbed ViewPager of pages for recent products, wishlist and
 * account, plus pages that appear only for logged-in users. The counts and name are kept in
 * SharedPreferencesManager, which links the network response, the broadcasts and the header.
 * onCreate registers four local broadcast receivers, inflates the layout, builds the pager and
 * header and, when logged in, fetches the profile; onUserProfileSuccess stores the result and
 * redraws the header. Follow and unfollow broadcasts redraw the counts, and login or logout
 * broadcasts rebuild the whole pager.
 */
package com.synera.android.ui.fragments.userProfileFragments;

import app.adapters.ConsentAdapter;
import app.diagnostics.PaymentCallbacks;
import app.font.opentype.MultiTypeAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.synera.android.Utils.ViewBundleAndEventHelpers;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CoreAsync;
import com.synera.android.async.UserProfile.GetUserProfile;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.ProfileTabPagerAdapter;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileFragment extends BaseMenuActivity implements ViewPager.OnPageChangeListener, GetUserProfile.UserProfileListener {
    /**
     * Static so it can be reached without an instance. It is assigned in initViews and made
     * visible only on page 3, and only for influencer users while
     * NewInfluencerFragment.show_share_button is set.
     */
    public static ImageView img_sharewall;
    public static boolean isUserProfileVisible = false;
    /**
     * Static label passed to EventManager.tagAppFlow on each resume, but only after
     * setSetCurrentScreen has stored a non-blank value.
     */
    private static String CURRENT_SCREEN;
    private static final String TAG = "UserProfileFragment";
    public SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Set by the logout branch and consumed by the next setupViewPager, which resets it, expands
     * the app bar and selects page 2.
     */
    private boolean mIsFromLogout = false;
    private TabLayout mProfileTabLayout;
    private ViewPager mProfileViewPager;
    private ProfileTabPagerAdapter mProfileTabPagerAdapter;
    private AppBarLayout mAppBarLayout;
    private Activity mActivity;
    private TextView mFollowersCountTextView, mFollowingCountTextView, mUserNameTextView;
    private SimpleDraweeView mUserImageView;
    private RelativeLayout mHeaderView, mFollowingFollowersRelativeLayout;
    private Boolean isRecentLoaded = false;
    /**
     * Replaced with a new instance on every setupViewPager call, so the login receiver checks the
     * freshly built fragment, not the one it started with.
     */
    private RecentProductFragment mRecentProductFragment;

    /**
     * Fires on "user_profile" broadcasts and redraws the header only while logged in. The
     * preferences null check covers a broadcast that arrives before onCreate has created the
     * manager.
     */
    private final BroadcastReceiver mProfileInfoReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "Profile received");

            if (mSharedPreferencesManager != null && mSharedPreferencesManager.getLoggedIn())
                setUserInfoInHeader();
        }
    };

    /**
     * Both follow receivers only re-read the counts from preferences, so the shown numbers change
     * only if the stored counts have already changed.
     */
    private final BroadcastReceiver mUnFollowReceiver = new
            BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateFollowersAndFollowinfCount();
                }
            };

    private final BroadcastReceiver mFollowClickReceiver = new
            BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Logger.d(TAG, "Broadcast for follow received");
                    updateFollowersAndFollowinfCount();
                }
            };

    /**
     * Handles "login_success" broadcasts whose "login_status" extra is "logout" or "login". Any
     * exception thrown here is caught and sent to Crashlytics, which includes a broadcast that has
     * no such extra. In that case the screen is left as it was.
     */
    private final BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (intent != null && intent.getStringExtra("login_status").equals("logout")
                        || intent.getStringExtra("login_status").equals("login")) {
                    if (intent.getStringExtra("login_status").equals("logout")) {
                        // Removes pages 3 to 6 by index from the current adapter and hides the
                        // header. setupViewPager below then replaces the adapter with one built
                        // for the logged-out state.
                        mProfileTabPagerAdapter.removeFragment(3);
                        mProfileTabPagerAdapter.removeFragment(4);
                        mProfileTabPagerAdapter.removeFragment(5);
                        mProfileTabPagerAdapter.removeFragment(6);

                        // Tells the coming rebuild to re-expand the app bar. The header may have
                        // been collapsed while the user-only pages were shown.
                        mIsFromLogout = true;

                        mHeaderView.setVisibility(View.GONE);
                    } else if (intent.getStringExtra("login_status").equals("login"))
                        setUserInfoInHeader();
                    if (getApplicationContext() instanceof TabbedHomeActivity) {
                        // tell the home activity to reload recent products
                        ((TabbedHomeActivity) getApplicationContext()).setLoadRecents(true);
                    }

                    // Runs for both login and logout, so the tab list follows the new login state.
                    // Logged out, only Recent, Wishlist and My Account remain.
                    setupViewPager();
                    // refresh the recent products tab
                    if (mRecentProductFragment.isAdded()) {
                        // Asks the recent-products page to reload. This is sent only when the new
                        // fragment is already attached, since otherwise it would load on its own
                        // when created.
                        Intent intent1 = new Intent("load_recent");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent1);
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                firebaseCrashlytics.log(TAG.concat("Login status issue " + e.toString()));
            }
        }
    };

    /**
     * Builds a GET request for the profile of Utils.getAccountableId(). The headers are the device
     * id, the token string resource, the app source and the app version. GetUserProfile runs it
     * and reports back to this activity through onUserProfileSuccess or onUserProfileFailed.
     */
    private void fetchUserProfile() {
        CoreAsync<Request, Void, Response> getUserProfile = new GetUserProfile(this);
        String url;
        url = "https://api.shop.example/api/v1/user/profile?user_id=" + Utils.getAccountableId();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(getApplicationContext()));
        headers.put("Token", getString(R.string.token));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());

        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                .setHeaders(headers)
                .build();

        getUserProfile.executeTask(request);
    }

    private static String getCurrentScreen() {
        return CURRENT_SCREEN;
    }

    /**
     * Called after initViewPager, so mAppBarLayout is still null during the first setupViewPager.
     * That is harmless because mIsFromLogout starts false. Taps on the follower count, following
     * count and avatar all land in onComplete.
     */
    private void initHeaderViews() {
        mHeaderView = findViewById(R.id.headerRL);
        mFollowingFollowersRelativeLayout = findViewById(R.id.followingFollowersRelativeLayout);
        mFollowersCountTextView = findViewById(R.id.profileFollowerCountTextView);
        mFollowingCountTextView = findViewById(R.id.profileFollowingCountTextView);
        mUserNameTextView = findViewById(R.id.profileNameTextView);
        mUserImageView = findViewById(R.id.profileImageView);

        RippleView followerRippleView = findViewById(R.id.followerCountRippleContainer);
        RippleView followingRippleView = findViewById(R.id.followingCountRippleContainer);

        followingRippleView.setOnRippleCompleteListener(this);
        followerRippleView.setOnRippleCompleteListener(this);
        mAppBarLayout = findViewById(R.id.appBar);

        RippleView userImageRipple = findViewById(R.id.userImageRippleContainer);
        userImageRipple.setOnRippleCompleteListener(this);

        if (mSharedPreferencesManager != null && mSharedPreferencesManager.getLoggedIn())
            setUserInfoInHeader();
        else
            mHeaderView.setVisibility(View.GONE);
    }

    /**
     * setSupportActionBar must come before getSupportActionBar, which returns this toolbar only
     * once it is installed as the action bar.
     */
    private void initToolbar_2() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        toolbar.setLogo(null);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_Profile));
    }

    private void initViewPager() {
        mProfileViewPager = findViewById(R.id.profileViewPager);
        mProfileTabLayout = findViewById(R.id.profileTabLayout);

        setupViewPager();
    }

    /**
     * The order matters: initViewPager must find the tab layout before setupViewPager uses it, and
     * initHeaderViews comes after. mSharedPreferencesManager is already set by onCreate here.
     */
    private void initViews() {
        img_sharewall= findViewById(R.id.img_sharewall);
        img_sharewall.setVisibility(View.GONE);
        initViewPager();
        initHeaderViews();

        // Logged-in users can get more tabs than fit on screen, so the tab strip always allows
        // overscroll. Otherwise it overscrolls only when its content scrolls.
        if (mSharedPreferencesManager.getLoggedIn())
            mProfileTabLayout.setOverScrollMode(TabLayout.OVER_SCROLL_ALWAYS);
        else
            mProfileTabLayout.setOverScrollMode(TabLayout.OVER_SCROLL_IF_CONTENT_SCROLLS);

        img_sharewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares using the stored account id, turned into a string, and the stored user
                // name.
                Utils.shareVideoProfile(getApplicationContext(),mSharedPreferencesManager.getAccountId()+"",mSharedPreferencesManager.getUserName());
            }
        });
    }

    /**
     * Stores the given screen name after the "UserProfile-" prefix, for later tagging by
     * tagUserProfileScreen.
     */
    public static void setSetCurrentScreen(String screen) {
        CURRENT_SCREEN = ConsentAdapter.concatStrings("UserProfile-", screen);
    }

    /**
     * Fills the header from preferences only while logged in. Guest logins show the stored email
     * instead of a name. The designer app hides the counts row entirely.
     */
    private void setUserInfoInHeader() {

        if (mSharedPreferencesManager != null && mSharedPreferencesManager.getLoggedIn()) {

            mHeaderView.setVisibility(View.VISIBLE);

            int followersCount = mSharedPreferencesManager.getFollowersCount();
            int followingCount = mSharedPreferencesManager.getFollowingCount();
            String userImg = mSharedPreferencesManager.getUserImage();
            String username;

            if (mSharedPreferencesManager.isGuestLogin())
                username = mSharedPreferencesManager.getUserEmail();
            else
                username = mSharedPreferencesManager.getUserName();


            mUserNameTextView.setText(username);

            if (Utils.isDesignerApp(this)) {

                mFollowingFollowersRelativeLayout.setVisibility(View.GONE);

            } else {

                // Counts of 0 or 1 use the singular, e.g. 1 gives "1 Follower" and 2 gives "2
                // Followers". The following label is never pluralised.
                if (followersCount <= 1)
                    mFollowersCountTextView.setText("".concat(followersCount + " Follower"));
                else
                    mFollowersCountTextView.setText("".concat(followersCount + " Followers"));

                mFollowingCountTextView.setText("".concat(followingCount + " Following"));
            }

            // A scheme is added to the stored image address before parsing, then the avatar is
            // drawn with rounded corners through a Fresco controller.
            Uri imgUri = Uri.parse(Utils.addHttpSchemeIfMissing(userImg));
            mUserImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
            mUserImageView.setController(FrescoUtils.getDraweeController(mUserImageView, imgUri, TAG));
        }
    }

    /**
     * Builds a fresh adapter on every call. Pages 0 to 2 are always Recent, Wishlist and My
     * Account, and Recent and Wishlist get the same bundle. For logged-in users outside the
     * designer app, Favourite Designers is added at index 3, or at 4 when an Influencer page comes
     * first.
     */
    private void setupViewPager() {

        // The same bundle goes to Recent and Wishlist: title, key, value and a Source naming this
        // screen.
        Bundle intent = ViewBundleAndEventHelpers.bundleOfStrings("title", "Trending", "key", "collection");
        intent.putString("value", "trending");
        intent.putString("Source", "UserProfileFragment");
        mProfileTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mProfileTabPagerAdapter = new ProfileTabPagerAdapter(getSupportFragmentManager());
        mRecentProductFragment = RecentProductFragment.newInstance(intent);
        mProfileTabPagerAdapter.addFragment(mRecentProductFragment, "Recent");
        mProfileTabPagerAdapter.addFragment(WishlistFragment.newInstance(intent), "Wishlist");
        mProfileTabPagerAdapter.addFragment(MyAccountFragment.newInstance(), "My Account");


        // The user-only pages need a stored account id, because it is parsed as an int for the
        // designers page.
        if (mSharedPreferencesManager != null && mSharedPreferencesManager.getLoggedIn() && Utils.getAccountableId() != null) {

            Bundle bundle = new Bundle();
            bundle.putInt("userId", Integer.parseInt(Utils.getAccountableId()));
            bundle.putBoolean("my_profile", true);
            bundle.putString("userName", mSharedPreferencesManager.getUserName());

            if (!Utils.isDesignerApp(this)) {
                if (mSharedPreferencesManager.getUserType().toLowerCase().contentEquals("influencer")) {
                    mProfileTabPagerAdapter.addFragment(NewInfluencerFragment.newInstance(), "Influencer");
                    InfluencerTabVisible();
                    // With the Influencer page there are five tabs, so the strip switches to
                    // scrolling.
                    mProfileTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    mProfileTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }

                mProfileTabPagerAdapter.addFragment(DesignersFollowingFragment.newInstance(bundle), "Favourite Designers");

            }
        }


        if (mProfileViewPager != null) {
            mProfileViewPager.setAdapter(mProfileTabPagerAdapter);
            mProfileTabLayout.setupWithViewPager(mProfileViewPager);
            // Keeps up to four pages on each side of the current one alive, so switching between
            // these tabs does not recreate them.
            mProfileViewPager.setOffscreenPageLimit(4);

            // after logout, expand the header and go back to page 2
            if (mIsFromLogout) {
                mIsFromLogout = false;
                mAppBarLayout.setExpanded(true);
                mProfileViewPager.setCurrentItem(2);
            }

            mProfileViewPager.addOnPageChangeListener(this);

        }
        if (mProfileViewPager != null) {
            // Every rebuild ends on page 2 (My Account), whether or not the logout branch above
            // ran.
            mProfileViewPager.setCurrentItem(2);
        }
    }

    /**
     * Tags the app flow only if setSetCurrentScreen has stored a non-blank name.
     */
    public static void tagUserProfileScreen() {
        if (!StringUtils.isBlank(getCurrentScreen())) {
            EventManager.tagAppFlow(getCurrentScreen());
        }
    }

    /**
     * Redraws only the two count labels from preferences, using the same singular/plural rule as
     * the header.
     */
    private void updateFollowersAndFollowinfCount() {

        int followersCount = mSharedPreferencesManager.getFollowersCount();
        int followingCount = mSharedPreferencesManager.getFollowingCount();

        if (followersCount <= 1)
            mFollowersCountTextView.setText("".concat(followersCount + " Follower"));
        else
            mFollowersCountTextView.setText("".concat(followersCount + " Followers"));

        mFollowingCountTextView.setText("".concat(followingCount + " Following"));
    }
    /**
     * Sends an "Influencer Tab Shown" event with the user name and email to both event managers.
     * It fires on each setupViewPager call for an influencer user, so each rebuild tags it again.
     */
    public void InfluencerTabVisible() {
        HashMap params = PaymentCallbacks.mapOf("Event State", "Success");
        params.put("User Name", NewEventManager.getUserName());
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Email Id", NewEventManager.getEmailId());

        NewEventManager.tagNewEvent("Influencer Tab Shown", params);
        EventManager.tagEvent("Influencer Tab Shown", params);
    }
    /**
     * Returns 0 before the pager has been bound.
     */
    public int getCurrentItem(){
        if(mProfileViewPager != null)
        return mProfileViewPager.getCurrentItem();
        else return 0;
    }

    /**
     * Passes every activity result on to each non-null fragment held by the support fragment
     * manager, so pages that started an activity for a result receive it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Follower count opens page 3, following count opens page 4 and the avatar opens page 2. Which
     * page sits at 3 or 4 depends on the tabs setupViewPager added.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.followerCountRippleContainer:
                if (mProfileViewPager != null)
                    mProfileViewPager.setCurrentItem(3);
                break;
            case R.id.followingCountRippleContainer:
                if (mProfileViewPager != null)
                    mProfileViewPager.setCurrentItem(4);
                break;
            case R.id.userImageRippleContainer:
                if (mProfileViewPager != null)
                    mProfileViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Preferences are created first because the receivers, initViews and the login check all read
     * them. The profile fetch runs only when logged in.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreferencesManager = new SharedPreferencesManager(this);

        LocalBroadcastManager.getInstance(this).registerReceiver(mLogoutReceiver, new IntentFilter("login_success"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mProfileInfoReceiver, new IntentFilter("user_profile"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mUnFollowReceiver, new IntentFilter("Unfollow_click"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mFollowClickReceiver, new IntentFilter("follow_click"));

        setContentView(R.layout.fragment_user_profile);

        initViews();
        if (mSharedPreferencesManager.getLoggedIn())
            fetchUserProfile();

        initToolbar_2();
    }

    /**
     * No menu items are inflated. Returning true still displays the menu, and the up button is
     * enabled at this point.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupActionBarBackButton();
        return true;
    }

    /**
     * Unregisters the same four receivers that onCreate registered. Without this they would keep
     * their reference to this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mProfileViewPager != null) {
            mProfileViewPager.removeOnPageChangeListener(this);
            mProfileViewPager.removeAllViews();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLogoutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFollowClickReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mProfileInfoReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUnFollowReceiver);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Position 3 is the Influencer page only for influencer users, so only that case can show the
     * share button. Every other position hides it.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0:
                img_sharewall.setVisibility(View.GONE);
                break;
            case 1:
                img_sharewall.setVisibility(View.GONE);
                break;
            case 2:
                img_sharewall.setVisibility(View.GONE);
                break;
            case 3:
                if(mSharedPreferencesManager.getUserType().toLowerCase().contentEquals("influencer")){
                    if(NewInfluencerFragment.show_share_button){
                        img_sharewall.setVisibility(View.VISIBLE);
                    }else{
                        img_sharewall.setVisibility(View.GONE);
                    }
                }else{
                    img_sharewall.setVisibility(View.GONE);
                }
                break;
            default:
                img_sharewall.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tags the screen each time the activity comes to the front, not only on creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        tagUserProfileScreen();
    }

    /**
     * A failed request is only logged with its response code, and the header keeps whatever
     * preferences already hold.
     */
    @Override
    public void onUserProfileFailed(Response response) {
        Logger.d("onUserProfileFailed", "" + response.getResponseCode());

    }

    /**
     * Acts only on HTTP 200. Name, total_followers and total_users are saved in that order;
     * total_users is stored as the following count. If a later key is missing, the earlier values
     * stay saved but the header is not redrawn.
     */
    @Override
    public void onUserProfileSuccess(Response response) {
        if (mSharedPreferencesManager != null && response.getResponseCode() == HttpURLConnection.HTTP_OK) {
            try {
                JSONObject jsonObject = new JSONObject(response.getBody());

                String userName = jsonObject.getString("name");
                mSharedPreferencesManager.setUserName(userName);
                int followers = jsonObject.getInt("total_followers");
                mSharedPreferencesManager.setFollowersCount(followers);
                int following = jsonObject.getInt("total_users");
                mSharedPreferencesManager.setFollowingCount(following);

                setUserInfoInHeader();

            } catch (JSONException e) {
                e.printStackTrace();
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                MultiTypeAdapter.appendAndLog(new StringBuilder(), TAG, " \n", e, instance);
            }
        }
    }

    /**
     * Needs setSupportActionBar from initToolbar_2 to have run, which onCreate does before the
     * options menu is created.
     */
    public void setupActionBarBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
