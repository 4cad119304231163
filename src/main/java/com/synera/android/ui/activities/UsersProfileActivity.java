/*
 * Shows another user's profile: a collapsing header with name, photo and counts, four tabs of that
 * user's lists, and a follow/unfollow button. Intent extras are read while the header is built,
 * and the tabs and button then depend on the id, name and following flag taken from them. A tap on
 * the follow ripple starts a follow or unfollow request on a background task, with a progress
 * dialog shown. Its callbacks close the dialog and flip mIsFollowing and the button text. They
 * also adjust the shown and stored counts, send a local broadcast and log an analytics event.
 */
package com.synera.android.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.FrescoUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.FollowUserAsync;
import com.synera.android.async.UnfollowUserAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.ProfileTabPagerAdapter;
import com.synera.android.ui.fragments.userProfileFragments.DesignersFollowingFragment;
import com.synera.android.ui.fragments.userProfileFragments.FollowersFragment;
import com.synera.android.ui.fragments.userProfileFragments.FollowingFragment;
import com.synera.android.ui.fragments.userProfileFragments.UsersWishListFragment;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class UsersProfileActivity extends BaseMenuActivity implements FollowUserAsync.FollowUserLoader, UnfollowUserAsync.UnfollowUserLoader {


    private static final String TAG = UsersProfileActivity.class.getSimpleName();

    private SharedPreferencesManager mSharedPreferencesManager;
    private ProgressDialog mProgressDialog;
    private TabLayout mTabLayout;
    private Toolbar mToolBar;
    private ViewPager mViewPager;
    private RippleView mFollowRippleContainer, mFollowerCountRippleContainer, mFollowingCountRippleContainer;
    private SimpleDraweeView mProfileImageView;
    private TextView mFollowingCountTextView, mFollowerCountTextView, mUserNameTextView;
    private Button mFollowButton;
    private String mUserName;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    private RelativeLayout mHeaderView;
    View mLogoView;
    /**
     * Counts, and the viewed user's id, all come from intent extras; followerCount is changed
     * locally after each successful follow or unfollow, so the header can differ from the server
     * until reloaded.
     */
    private int followerCount, followingCount, designerCount, mAccountableId;
    private FollowUserAsync mFollowAsync;
    private UnfollowUserAsync mUnfollowUserAsync;
    FirebaseCrashlytics crashlytics;
    private AnimationSet mAnimationSet;
    /**
     * Set from the "isFollowing" extra in intHeaderViews, then decides whether a tap on the follow
     * ripple calls followUser or unfollowUser.
     */
    private boolean mIsFollowing = false;


    @Override
    public void followUser(long userId) {
        // Cancelling any earlier task keeps only one follow request in flight, so a double tap
        // does not deliver two success callbacks.
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        mFollowAsync = new FollowUserAsync(UsersProfileActivity.this);
        HashMap<String, String> parameters = new HashMap<>();
        // The body carries mAccountableId, the viewed user's id from the intent, rather than the
        // userId argument.
        parameters.put("user_id", String.valueOf(mAccountableId));

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(UsersProfileActivity.this));
        headers.put("Token", getString(R.string.token));

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        try {
            // The stored login response holds each auth header as a JSON array under "mHeaders",
            // so the first element of each is taken. If parsing throws, the error goes to
            // Crashlytics and the request is still sent with only the headers added before the
            // failure.
            JSONObject jsonObject1 = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject jsonObject2 = jsonObject1.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject2.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject2.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject2.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject2.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }

        Request userRequest = new Request.RequestBuilder("https://api.shop.example/api/v1/user/follow_user", Request.RequestTypeEnum.POST)
                .setHeaders(headers).setBody(parameters).build();
        // Shown before the task starts so the user sees progress until one of the callbacks
        // cancels it.
        mProgressDialog.show();
        mFollowAsync.executeTask(userRequest);
    }

    @Override
    public void onFollowUserFailure(Response response) {
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        // A response code of 0 is treated as no connection, giving the no-internet message; any
        // other code gets the try-later message.
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(getString(R.string.no_internet), this, 0);
        } else Utils.showSnackBar(getString(R.string.try_later), this, 0);
        // Also reached from onFollowUserSuccess when the code is not 200, so every failed follow
        // is logged exactly once here.
        tagEventForFollowUserFailure(response);
    }

    @Override
    public void onFollowUserSuccess(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mFollowAsync != null) {
            mFollowAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        // Only HTTP 200 counts as success; any other code is passed to onFollowUserFailure.
        if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
            mFollowButton.setText("unfollow");
            mIsFollowing = true;
            Utils.showSnackBar(getString(R.string.follow_success) + " " +
                    mUserName, this, 0);
            // Two counts change: the signed-in user's stored following count and the viewed user's
            // follower count, e.g. 4 followers become 5 and the header is redrawn by
            // updateCountsforUser.
            mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() + 1);
            followerCount++;

            // Lets other screens listening on the local broadcast manager refresh after a follow.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("follow_click"));
            updateCountsforUser();
            tagEventForFollowUserSuccess();
        } else
            onFollowUserFailure(response);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        crashlytics = FirebaseCrashlytics.getInstance();
        mSharedPreferencesManager = new SharedPreferencesManager(UsersProfileActivity.this);
        // Created before initViews because the app bar offset listener reuses this set on every
        // scroll.
        mAnimationSet = new AnimationSet(false);
        initViews();
    }

    /**
     * Order matters: initToolBar sets the action bar and collapsing layout that intHeaderViews
     * uses, and intHeaderViews reads the extras that setUpViewPager and initFollowButton then
     * depend on.
     */
    private void initViews() {
        mTabLayout = (TabLayout) findViewById(R.id.userProfileTabLayout);
        mViewPager = (ViewPager) findViewById(R.id.userProfileViewPager);
        initButtonRipple();
        initToolBar();
        intHeaderViews();
        setUpViewPager();
        initFollowButton();
        initProgressDialog(getString(R.string.please_wait));
    }

    private void initFollowButton() {
        mFollowButton = (Button) findViewById(R.id.followUserButton);
        // The button is hidden when the viewed id equals the signed-in user's accountable id, so
        // users cannot follow themselves; otherwise its text matches mIsFollowing.
        if ((Utils.getAccountableId() != null)&&(mAccountableId == Integer.parseInt(Utils.getAccountableId()))) {
            mFollowButton.setVisibility(View.GONE);
        } else if (mIsFollowing)
            mFollowButton.setText("unfollow");
        else mFollowButton.setText("Follow");
    }

    private void initProgressDialog(String message) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
    }

    private void initToolBar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
    }

    /**
     * The activity itself receives ripple completions; onComplete tells the sources apart by view
     * id.
     */
    private void initButtonRipple() {
        mFollowRippleContainer = (RippleView) findViewById(R.id.follow_ripple_container);
        mFollowRippleContainer.setOnRippleCompleteListener(this);
    }

    private void intHeaderViews() {
        mFollowerCountTextView = (TextView) findViewById(R.id.profileFollowerCountTextView);
        mFollowingCountTextView = (TextView) findViewById(R.id.profileFollowingCountTextView);
        mFollowingCountRippleContainer = (RippleView) findViewById(R.id.followingCountRippleContainer);
        mFollowerCountRippleContainer = (RippleView) findViewById(R.id.followerCountRippleContainer);
        mFollowerCountRippleContainer.setOnRippleCompleteListener(this);
        mFollowingCountRippleContainer.setOnRippleCompleteListener(this);
        mProfileImageView = (SimpleDraweeView) findViewById(R.id.profileImageView);
        mUserNameTextView = (TextView) findViewById(R.id.profileNameTextView);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mHeaderView = (RelativeLayout) findViewById(R.id.headerRL);
        Bundle extras = getIntent().getExtras();
        // Without extras the fields keep their defaults (id 0, counts 0, not following) and no
        // image or counts are set.
        if (extras != null) {
            mUserName = extras.getString("userName");
            followerCount = extras.getInt("followerCount");
            followingCount = extras.getInt("followingCount");
            designerCount = extras.getInt("designersCount");
            String imgUrl = extras.getString("image_url");
            mIsFollowing = extras.getBoolean("isFollowing");
            mAccountableId = extras.getInt("id");
            if (mUserName != null) {
                mUserNameTextView.setText(mUserName);
                getSupportActionBar().setTitle(mUserName);
                // A single space, not an empty string, keeps the collapsing layout from drawing
                // the user name as a large title, while the action bar title shows it.
                mCollapsingToolbarLayout.setTitle(" ");
            } else
                mUserNameTextView.setText("");
            setProfileImage(imgUrl);
            updateCountsforUser();
        }
        mToolBar.setLogo(R.mipmap.logo_synera);
        mLogoView = getLogoViewUser();
        // The logo starts hidden and fades in only once the app bar is fully collapsed.
        mLogoView.setVisibility(View.INVISIBLE);
        mLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                goHome();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            Boolean isShown = false;
            Integer scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header fades twice as fast as the bar collapses: with a scroll range of 400
                // and an offset of -100, offset is 0.5 and the alpha is 0.5; at -200 the header is
                // fully transparent.
                float offset = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 2;
                mHeaderView.setAlpha(1.0f - offset);
                mAnimationSet.reset();
                // The total scroll range is cached on the first callback and reused for the
                // collapsed check.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Fully collapsed when the offset equals minus the range, e.g. range 400 and
                // offset -400.
                if (scrollRange + verticalOffset == 0) {
                    if (mLogoView.getVisibility() != View.VISIBLE)
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mLogoView));
                    if (!mCollapsingToolbarLayout.getTitle().toString().equalsIgnoreCase("")) {
                        mCollapsingToolbarLayout.setTitle(" ");
                    }
                    isShown = true;
                } else if (isShown) {
                    if (mLogoView.getVisibility() == View.VISIBLE)
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimationInVisible(mLogoView));
                    if (mCollapsingToolbarLayout.getTitle().toString().equalsIgnoreCase("") && mUserName != null) {
                        mCollapsingToolbarLayout.setTitle(" ");
                    }
                    isShown = false;
                }
            }
        });
    }

    /**
     * Finds the toolbar's logo view by content description: it tags the logo with a known
     * description if none is set, searches the toolbar for views with that text, and then clears
     * the tag again. Returns the first match or null when nothing matches.
     */
    private View getLogoViewUser() {
        boolean showJumpDelay = TextUtils.isEmpty(mToolBar.getLogoDescription());
        String previousDescription = showJumpDelay ? "logoContentDescription" : String.valueOf(mToolBar.getLogoDescription());

        mToolBar.setLogoDescription(previousDescription);

        ArrayList<View> outViews = new ArrayList<>();
        mToolBar.findViewsWithText(outViews, previousDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        View logoView = outViews.size() > 0 ? outViews.get(0) : null;

        if (showJumpDelay) {
            mToolBar.setLogoDescription(null);
        }

        return logoView;
    }

    private void setProfileImage(String imgUrl) {
        // A missing scheme is added first so Fresco gets a loadable URI; the image is drawn with
        // the shared rounding settings.
        final Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(imgUrl));
        mProfileImageView.getHierarchy().setRoundingParams(FrescoUtils.getRoundingParams());
        mProfileImageView.setController(FrescoUtils.getDraweeController(mProfileImageView, uri, TAG));
    }

    private void setUpViewPager() {
        // One bundle is shared by all four tab fragments, so each gets the same user id, name and
        // a "Source" of "App".
        Bundle bundle = new Bundle();
        bundle.putInt("userId", mAccountableId);
        bundle.putString("userName", mUserName);
        bundle.putString("Source", "App");
        ProfileTabPagerAdapter adapter = new ProfileTabPagerAdapter(getSupportFragmentManager());
        // Tab order matters: onComplete jumps to index 0 for Followers and 1 for Following.
        adapter.addFragment(FollowersFragment.newInstance(bundle), "Followers");
        adapter.addFragment(FollowingFragment.newInstance(bundle), "Following");
        adapter.addFragment(DesignersFollowingFragment.newInstance(bundle), "Favourite Designers");
        adapter.addFragment(UsersWishListFragment.newInstance(bundle), "WishList");
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps pages up to two tabs away from the current one alive instead of rebuilding them on
        // swipe.
        mViewPager.setOffscreenPageLimit(2);
    }

    /**
     * Reports a successful follow with both users' counts; the viewed user's follower count
     * already includes the increment made in onFollowUserSuccess.
     */
    private void tagEventForFollowUserSuccess() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("User Name", mSharedPreferencesManager.getUserName());
        eventProperties.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        eventProperties.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        eventProperties.put("Follower User Name", mUserName);
        eventProperties.put("Follower's Follower Count", String.valueOf(followerCount));
        eventProperties.put("Follower's Following Count", String.valueOf(followingCount));
        eventProperties.put("Followers Deisigner Count", String.valueOf(designerCount));
        EventManager.setClevertapEvents("Follow Button Click Success", eventProperties);
    }

    /**
     * Also records the response code and body, and uses EventManager.tagEvent rather than the
     * success method.
     */
    private void tagEventForFollowUserFailure(Response response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Response Code", String.valueOf(response.getResponseCode()));
        eventProperties.put("Response", String.valueOf(response.getBody()));
        eventProperties.put("User Name", mSharedPreferencesManager.getUserName());
        eventProperties.put("User Follower Count", String.valueOf(mSharedPreferencesManager.getFollowersCount()));
        eventProperties.put("User Following Count", String.valueOf(mSharedPreferencesManager.getFollowingCount()));
        eventProperties.put("Follower User Name", mUserName);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(followerCount).append("");
        eventProperties.put("Follower's Follower Count", stringBuilder.toString());
        eventProperties.put("Follower's Following Count", String.valueOf(followingCount));
        eventProperties.put("Followers Deisigner Count", String.valueOf(designerCount));
        eventProperties.put("Source", TAG);
        EventManager.tagEvent("Follow Button Click Failure", eventProperties);
    }

    private void updateCountsforUser() {

        // Zero or one gives the singular, e.g. "1 Follower" or "0 Follower", while 5 gives "5
        // Followers"; the following line is never pluralised.
        if (followerCount <= 1) {
            mFollowerCountTextView.setText(followerCount + " Follower");
        } else mFollowerCountTextView.setText(followerCount + " Followers");
        mFollowingCountTextView.setText(followingCount + " Following");
    }

    @Override
    public void onComplete(final RippleView rippleView) {
        super.onComplete(rippleView);
        switch (rippleView.getId()) {
            case R.id.follow_ripple_container:
                EventManager.log("Follow Clicked");
                // Logged-in users toggle by mIsFollowing; others get the login fragment with a
                // follow-specific title instead of a request.
                if (mSharedPreferencesManager.getLoggedIn()) {
                    if (mIsFollowing)
                        unfollowUser(mAccountableId);
                    else followUser(mAccountableId);
                } else {
                    mSharedPreferencesManager.setLoginFragmentShown(false);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Log in to follow this user\n" + "\n" + "Connect using");
                    showLoginFragment(bundle);
                }
                break;
            case R.id.followerCountRippleContainer:
                // Tapping a count in the header switches to the matching tab rather than opening a
                // new screen.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.followingCountRippleContainer:
                mViewPager.setCurrentItem(1);
                break;
        }

    }

    @Override
    public void unfollowUser(long userId) {
        // The dialog is created here if missing, so this path does not rely on initViews having
        // run.
        if (mProgressDialog == null)
            initProgressDialog(getString(R.string.please_wait));
        mProgressDialog.show();
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        mUnfollowUserAsync = new UnfollowUserAsync(this);
        // Unlike follow, this sends a DELETE with the id in the query string and uses the userId
        // argument.
        final String url = "https://api.shop.example/api/v1/user/unfollow_user?user_id=" + userId;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(this));
        headers.put("Token", getString(R.string.token));

        // Headers are built the same way as in followUser; a parse failure is logged and the
        // request goes out with fewer headers.
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        Logger.d(TAG, "login data loaded");
        try {
            JSONObject jsonObject1 = new JSONObject(sharedPreferencesManager.getLoginResponse());
            JSONObject jsonObject2 = jsonObject1.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject2.getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject2.getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject2.getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject2.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE).setHeaders(headers).build();
        mUnfollowUserAsync.executeTask(request);

    }

    @Override
    public void onUnfollowUserFailure(Response response) {
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        // Same message choice as follow failures: code 0 means no connection, anything else asks
        // to retry later.
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(getString(R.string.no_internet), this, 0);
        } else Utils.showSnackBar(getString(R.string.try_later), this, 0);

        tagEventForUnFollowClickFailure(response);
    }

    @Override
    public void onUnfollowUserSuccess(Response response) {
        if (mUnfollowUserAsync != null) {
            mUnfollowUserAsync.cancel(true);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
        // Reverses the follow success path: button text, flag, stored following count and the
        // viewed user's follower count, e.g. 5 back to 4.
        if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
            mFollowButton.setText("Follow");
            mIsFollowing = false;
            mSharedPreferencesManager.setFollowingCount(mSharedPreferencesManager.getFollowingCount() - 1);
            followerCount--;
            // Unlike the follow broadcast, this one carries the unfollowed user's id so listeners
            // can drop that entry.
            Intent intent = new Intent("Unfollow_click");
            intent.putExtra("user_id", mAccountableId);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            updateCountsforUser();
            tagEventForUnFollowClickSuccess();

        } else onUnfollowUserFailure(response);


    }

    private void tagEventForUnFollowClickFailure(Response response) {

    }

    private void tagEventForUnFollowClickSuccess() {

    }
}
