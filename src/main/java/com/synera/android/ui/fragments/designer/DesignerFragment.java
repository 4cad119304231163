/*
 * Shows one designer's profile page: it requests the profile over HTTP, keeps the header, tabs,
 * pager and cover photo hidden until the reply arrives, then fades them in and builds the tab
 * pages. A follow button sends either a follow or an unfollow request, chosen by its current
 * label. Each successful result flips the label, broadcasts "follow_designer" and notifies the
 * followers tab through LoginListener. mDesignerProfile is set only by a successful load and is
 * read by the follow, unfollow and event-tagging methods. A local "login_success" broadcast,
 * registered in onCreate and unregistered in onDestroy, triggers a reload so the page matches the
 * current login state.
 */
package com.synera.android.ui.fragments.designer;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.FollowDesignerAsync;
import com.synera.android.async.UnfollowDesignerAsync;
import com.synera.android.async.designer.DesignerProfileAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.models.desinger.DesignerProfile;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.DesignerTabsViewPagerAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.WrapContentDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as the click listener for both ripple containers and as the callback target of the three
 * async tasks, so their results come back through the interface methods below.
 */
public class DesignerFragment extends Fragment implements RippleView.OnRippleCompleteListener, DesignerProfileAsync.ProfileLoader,
        FollowDesignerAsync.FollowDesignerLoader, UnfollowDesignerAsync.UnfollowDesignerLoader {

    /**
     * Used as the log tag, as the prefix of Crashlytics messages and as the calling-class name
     * given to the cover photo view.
     */
    private final String TAG = DesignerFragment.class.getSimpleName();

    /**
     * Set in onAttach, which runs before onCreate, so it is available when onCreate registers the
     * login receiver.
     */
    private Context mContext;
    private Toolbar mToolbar;
    private AppBarLayout mAppbarLayout;
    private LinearLayout mProgressBarContainer;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLinearLayout;
    /**
     * Collects the fade animations built by AnimationUtil; it is reset at the start of each visual
     * phase so earlier fades are not carried into the next group.
     */
    private AnimationSet mAnimationSet;
    private WrapContentDraweeView mCoverPhotoImageView;
    /**
     * Stays null until onDesignerLoadSuccess parses a reply; the follow, unfollow and tagging code
     * reads it.
     */
    private DesignerProfile mDesignerProfile;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private DesignerProfileAsync mDesignerProfileAsync;
    private SharedPreferencesManager mSharedPreferencesManager;
    private Button mFollowButton;
    private FollowDesignerAsync mFollowDesignerAsync;
    private UnfollowDesignerAsync mUnfollowDesignerAsync;
    /**
     * Rebuilt on every follow click by initProgressDialog, so its cancel listener always sees the
     * current task fields.
     */
    private ProgressDialog mProgressDialog;
    private TextView mTitleTextView;
    /**
     * The toolbar's own logo view as found by getLogoView; shown only while the app bar is fully
     * collapsed.
     */
    private View mLogoView;
    private RippleView mFollowRippleContainer;
    /**
     * Set by initViewPagerAdapter to the followers tab, and replaced each time a load succeeds and
     * the tabs are rebuilt.
     */
    private LoginListener mLoginListener;
    /**
     * Start and end times of a profile request; their difference is reported as "Number Of
     * milliseconds Taken".
     */
    private long mStartTime;
    private long mEndTime;
    ImageView mDisplayPictureImageView;
    boolean appBarLayoutCollapsed = false;

    /**
     * An empty public constructor lets the framework recreate the fragment; its arguments carry
     * designer_id, designer_name, Source and optionally webDeepLink.
     */
    public DesignerFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_designer, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before the first load, because onDesignerProfilePreload animates the
        // progress and no-internet containers it looks up.
        initViews(view);
        onDesignerProfilePreload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationSet = new AnimationSet(false);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment lifetime, not just while the view exists.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mLoginBroadCastReciever, new IntentFilter("login_success"));
    }

    /**
     * Order matters: initAppbarLayout must run before initToolbar, which adds its offset listener
     * to mAppbarLayout. initNoInternetLayout must run before the first load uses the progress
     * container.
     */
    private void initViews(View view) {
        initCoverPhotoImageView(view);
        initTabLayout(view);
        initViewPager(view);
        initNoInternetLayout(view);
        initAppbarLayout(view);
        initToolbar(view);
        initFollowButton(view);
    }

    private void initFollowButton(View view) {
        mFollowRippleContainer = (RippleView) view.findViewById(R.id.follow_ripple_container);
        // This fragment's onComplete tells this ripple apart from the retry ripple by view id.
        mFollowRippleContainer.setOnRippleCompleteListener(this);
        mFollowButton = (Button) view.findViewById(R.id.follow);
    }

    private void initAppbarLayout(View view) {
        mAppbarLayout = (AppBarLayout) view.findViewById(R.id.appbar);
        // Set Gone Before Loading View
        mAppbarLayout.setVisibility(View.GONE);
    }

    private void initToolbar(View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar);
        ((DesignerActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        // The name from the arguments is shown at once in titleTextView, before the profile
        // request has answered.
        String designername = getArguments().getString("designer_name");
        // The built-in toolbar and collapsing titles are blanked so only the custom titleTextView
        // shows the designer name.
        mToolbar.setTitle("");
        // The logo must be set before getLogoView runs, because that method searches the toolbar
        // for the logo's view.
        mToolbar.setLogo(R.mipmap.logo_synera);
        collapsingToolbarLayout.setTitle(" ");
        ((DesignerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon exists only after setDisplayHomeAsUpEnabled(true), so this tint must
        // follow that call; SRC_ATOP recolours it black.
        mToolbar.getNavigationIcon().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.black), PorterDuff.Mode.SRC_ATOP));

        //if toolbar has logo, then fetch it
        mLogoView = getLogoView();
        // Starts hidden while the header is expanded; the offset listener below fades it in once
        // the bar is fully collapsed.
        mLogoView.setVisibility(View.INVISIBLE);


        mTitleTextView = (TextView) view.findViewById(R.id.titleTextView);
        mTitleTextView.setText(designername);

        // Tapping the collapsed-bar logo leaves the designer page for the home screen.
        mLogoView.setOnClickListener(v -> goHome());

        // verticalOffset is 0 when the header is fully expanded and minus the total scroll range
        // when fully collapsed. For example, with a range of 300, an offset of -300 gives 300 +
        // -300 = 0 and the logo fades in. A later offset of -120 gives 180 and, since isShown is
        // true, the logo fades out.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Per-listener state: isShown keeps the fade-out from firing unless the collapsed
            // state was reached first. scrollRange uses -1 to mean "not read yet".
            Boolean isShown = false;
            Integer scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mAnimationSet.reset();

                if (scrollRange == -1) {
                    // Read once on the first callback and cached; later layout changes to the
                    // range are not picked up.
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {

                    // The visibility checks stop a repeated callback at the same state from
                    // restarting a fade that has already taken effect.
                    if (mLogoView.getVisibility() != View.VISIBLE) {
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mLogoView));
                    }
                    isShown = true;
                } else if (isShown) {
                    if (mLogoView.getVisibility() == View.VISIBLE) {
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimationInVisible(mLogoView));
                    }
                    isShown = false;
                }
            }
        });

    }

    /**
     * @return center logo view or null if fails to find one;
     */
    private View getLogoView() {
        // A placeholder description, used only when the logo has none, so the logo view can be
        // found by content description.
        String contentDesc = "logoContentDescription";

        boolean hasContentDesc = false;
        // An existing description is kept and searched for as-is, and is left in place afterwards.
        if (!TextUtils.isEmpty(mToolbar.getLogoDescription())) {
            hasContentDesc = true;
            contentDesc = String.valueOf(mToolbar.getLogoDescription());
        }

        // The toolbar passes the logo description to its logo ImageView, which is what
        // findViewsWithText matches below.
        mToolbar.setLogoDescription(contentDesc);
        ArrayList<View> potentialViews = new ArrayList<View>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches views whose content description contains the
        // given text, ignoring case.
        mToolbar.findViewsWithText(potentialViews, contentDesc, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        View logoView = null;
        if (potentialViews.size() > 0) {
            // Only the first match is used; when nothing matches, the method returns null.
            logoView = potentialViews.get(0);
        }

        if (!hasContentDesc) {
            // The temporary placeholder is cleared again so the logo's accessibility description
            // is left as it was found.
            mToolbar.setLogoDescription(null);
        }
        return logoView;
    }

    private void goHome() {
        Bundle mTabbedHomeActivityBundle = new Bundle();
        // The "home" target is passed as an extra for TabbedHomeActivity to read.
        mTabbedHomeActivityBundle.putString("target", "home");
        Intent mTabbedHomeIntent = new Intent(getActivity(), TabbedHomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if TabbedHomeActivity is already in the task, the
        // activities above it, including this designer page, are finished.
        mTabbedHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mTabbedHomeIntent.putExtras(mTabbedHomeActivityBundle);
        startActivity(mTabbedHomeIntent);
        // Called right after startActivity so the custom open and close animations replace the
        // default transition.
        getActivity().overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

    }

    private void initNoInternetLayout(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mNoInternetLinearLayout = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mProgressBarContainer = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        MaterialProgressBar progressBar = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        progressBar.setColorSchemeResources(R.color.progress_wheel_color);
        // The no-internet message stays hidden until onDesignerLoadFail fades it in.
        mNoInternetLinearLayout.setVisibility(View.GONE);
        RippleView rippleContainer = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        // The retry ripple shares this fragment as listener; onComplete maps it to
        // onDesignerProfilePreload.
        rippleContainer.setOnRippleCompleteListener(this);
    }

    private void initViewPager(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.designer_options_view_pager);
        //Hide ViewPager Before Loading Page
        mViewPager.setVisibility(View.GONE);
    }

    private void initViewPagerAdapter() {
        // Skipped when the fragment is no longer attached, since getChildFragmentManager and
        // getArguments need an attached fragment and this runs from an async callback.
        if (isAdded()) {
            DesignerTabsViewPagerAdapter designerTabsViewPagerAdapter = new DesignerTabsViewPagerAdapter(getChildFragmentManager());
            Fragment designerPortfolioFragment = new DesignerProductsListingFragment();
            // Each tab gets this fragment's own arguments, so all of them see the same designer_id
            // and designer_name.
            designerPortfolioFragment.setArguments(getArguments());
            Fragment designerProductReviewFragment = new DesignerProductsReviewsFragment();
            designerProductReviewFragment.setArguments(getArguments());
            DesignerFollowersFragment designerFollowersFragment = new DesignerFollowersFragment();
            designerFollowersFragment.setArguments(getArguments());
            designerTabsViewPagerAdapter.addFragment(designerPortfolioFragment, "Products");
            // The Reviews tab is added only when the remote-config flag is true, so the pager
            // holds two or three pages in the order Products, Reviews, Followers.
            if (FirebaseRemoteConfig.getInstance().getBoolean(Utils.getFirebaseRemoteConfigKey("display_ratings"))) {
                designerTabsViewPagerAdapter.addFragment(designerProductReviewFragment, "Reviews");
            }
            designerTabsViewPagerAdapter.addFragment(designerFollowersFragment, "Followers");
            mViewPager.setAdapter(designerTabsViewPagerAdapter);
            // A limit of 3 keeps every page (at most three) alive instead of recreating pages on
            // swipe.
            mViewPager.setOffscreenPageLimit(3);
            mTabLayout.setupWithViewPager(mViewPager);
            // The followers tab becomes the listener told to refresh after a follow or unfollow
            // succeeds.
            mLoginListener = designerFollowersFragment;
        }
    }

    private void initTabLayout(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.designer_options);
        //Hide TabLayout Before Loading Page
        mTabLayout.setVisibility(View.GONE);
    }

    private void initCoverPhotoImageView(View view) {
        mCoverPhotoImageView = (WrapContentDraweeView) view.findViewById(R.id.cover_photo);
        //Hide CoverPhoto Before Loading Page
        mCoverPhotoImageView.setVisibility(View.GONE);
    }

    public void collapseAppBarLayout() {
        // Public so code outside this fragment can collapse the header; the offset listener then
        // fades in the logo.
        mAppbarLayout.setExpanded(false);
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.please_wait));
        // Cancellation by the user also stops whichever follow or unfollow task is still running;
        // finished tasks are left alone.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(dialog -> {
            if (mFollowDesignerAsync != null && mFollowDesignerAsync.getStatus() == AsyncTask.Status.RUNNING) {
                mFollowDesignerAsync.cancel(true);
            }
            if (mUnfollowDesignerAsync != null && mUnfollowDesignerAsync.getStatus() == AsyncTask.Status.RUNNING) {
                mUnfollowDesignerAsync.cancel(true);
            }
        });
    }

    /**
     * The follow button acts only for a logged-in user; otherwise it asks the host, which must be
     * a BaseMenuActivity, to show the login screen. It reads mSharedPreferencesManager, which
     * loadDesignerProfile creates, so a load must have started first.
     */
    private void onFollowClicked() {
        if(!mSharedPreferencesManager.getLoggedIn()) {
            // The stored login-screen flag is reset before showLoginFragment is called with a
            // prompt title.
            mSharedPreferencesManager.clearLoginFragmentShown();
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "You need to Log in to follow this designer\n\nConnect using");
            ((BaseMenuActivity)(getActivity())).showLoginFragment(mBundle);
        }
        else {
            initProgressDialog();
            mProgressDialog.show();
            // The action is chosen by the button label, compared ignoring case.
            // onDesignerLoadSuccess and the two success callbacks keep it at "Follow" or
            // "Unfollow".
            if (mFollowButton.getText().toString().equalsIgnoreCase("follow")) {
                tagFollowDesignerClicked();
                followDesigner();
            } else if (mFollowButton.getText().toString().equalsIgnoreCase("unfollow")) {
                tagUnfollowDesignerClicked();
                unfollowDesigner();
            }
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Both ripple containers report here, so the view id decides whether this is a follow
        // click or a retry.
        int id = rippleView.getId();
        if (id == R.id.follow_ripple_container) {
            onFollowClicked();
        } else if (id == R.id.retry_button_ripple_container) {
            onDesignerProfilePreload();
        }
    }

    @Override
    public void onDesignerProfilePreload() {
        // Clears any earlier fades, then shows the progress container and hides the no-internet
        // message before the request is sent; the retry ripple also comes through here.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressBarContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLinearLayout));
        loadDesignerProfile();
    }

    @Override
    public void loadDesignerProfile() {
        // Runs only while attached, because it reads arguments and resources; the login receiver
        // can fire at other times.
        if (isAdded()) {

            // Taken before the request is built so the reported load time covers the whole round
            // trip.
            mStartTime = System.currentTimeMillis();
            mDesignerProfileAsync = new DesignerProfileAsync(this);
            // The designer_id argument is appended as the last path segment of the designer
            // endpoint.
            String url = "https://api.storefront.example/api/v1/designers/" + getArguments().get("designer_id");
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App",EventManager.SUB_APP);
            // Created fresh on every load; onFollowClicked and onShareDesignerClicked use this
            // field.
            mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
            Logger.d(TAG, "login data read");
            if(mSharedPreferencesManager.getLoggedIn()) {
                try {
                    // The stored login reply holds an "mHeaders" object whose values are arrays,
                    // and the first element of each is sent. For example, "client": ["abc"]
                    // becomes the header client: abc.
                    JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject loginHeaders = jsonObject.getJSONObject("mHeaders");
                    headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
                    headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
                    headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
                }catch (Exception e)
                {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(new StringBuilder().append(TAG).append(" \n").append(e).toString());
                }
            }
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
            // The result comes back through onDesignerProfileLoaded.
            mDesignerProfileAsync.executeTask(request);
        }
    }

    @Override
    public void onDesignerProfileLoaded(Response response) {
        // The progress and connection containers are faded out for both outcomes before the branch
        // on status.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressBarContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
        // Only HTTP 200 counts as success; any other code, including 0, goes to
        // onDesignerLoadFail.
        if (response.getResponseCode() == 200) {
            onDesignerLoadSuccess(response);
        } else {
            onDesignerLoadFail(response);
        }
    }

    @Override
    public void onDesignerLoadSuccess(Response response) {
        Gson gson = new Gson();
        try {
            // The end time is taken before parsing, so the reported time excludes Gson and view
            // work.
            mEndTime = System.currentTimeMillis();
            // Any exception from here to the end of the try block, whether from parsing or from
            // reading the profile, sends the page down the failure path in the catch.
            mDesignerProfile = gson.fromJson(response.getBody(), DesignerProfile.class);
            // The image string is passed through Utils.addHttpSchemeIfMissing before parsing into
            // a Uri.
            Uri uri = Uri.parse(Utils.addHttpSchemeIfMissing(mDesignerProfile.getImage()));
            mCoverPhotoImageView.setCallingClass(TAG);
            mCoverPhotoImageView.setImageURI(uri);
            // Seeds the button label from the server's following flag; for example, true gives
            // "Unfollow", so the next click unfollows.
            if (mDesignerProfile.getFollowing()) {
                mFollowButton.setText("Unfollow");
            } else {
                mFollowButton.setText("Follow");
            }
            // Clears the fade-outs queued by onDesignerProfileLoaded before the content fade-ins
            // are added.
            mAnimationSet.reset();
            // Add All Layout To Animation set one by one

            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mCoverPhotoImageView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mTabLayout));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mAppbarLayout));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mViewPager));
            // The tabs are built only once the profile exists. A later reload after a login
            // broadcast builds a new adapter with fresh tab fragments.
            initViewPagerAdapter();
            tagDesignerPageLoadSuccess();

        } catch (Exception e) {
            // A reply that fails to parse is treated like a failed request, and the raw response
            // and exception are also logged to Crashlytics.
            onDesignerLoadFail(response);
            StringBuilder sb = new StringBuilder();
            sb.append(TAG).append(" Response issue\n");
            sb.append(response).append("\n").append(e);
            FirebaseCrashlytics.getInstance().log(sb.toString());
        }
    }

    @Override
    public void onDesignerLoadFail(Response response) {
        // There is no reset here, so these fade-ins join the fades already in the set. They reveal
        // the no-internet layout, whose retry ripple restarts the load.
        mEndTime = System.currentTimeMillis();
        tagDesignerPageLoadFailure(response);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLinearLayout));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the dialog also runs its cancel listener, which stops a running follow or
        // unfollow task.
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }

        if (mSharedPreferencesManager!=null)
        {
            mSharedPreferencesManager = null;
        }

        // Each async task is cancelled so none of them delivers a callback to a destroyed
        // fragment.
        if (mDesignerProfileAsync != null) {
            mDesignerProfileAsync.cancel(true);
        }
        if (mFollowDesignerAsync != null) {
            mFollowDesignerAsync.cancel(true);
        }
        if (mUnfollowDesignerAsync != null) {
            mUnfollowDesignerAsync.cancel(true);
        }
        if (mViewPager != null) {
            // The pager's views are removed before the fragment goes away.
            mViewPager.removeAllViews();
        }

        // Pairs with the registration in onCreate; mContext is still set here because onDetach has
        // not yet run.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLoginBroadCastReciever);
    }


    /**
     * Called only from onFollowClicked after the login check, so the stored login reply is read
     * without checking the login flag again.
     */
    @Override
    public void followDesigner() {
        String url = "https://api.storefront.example/api/v1/user/follow_designer";
        HashMap<String, String> requestBody = new HashMap<>();
        // The id comes from the loaded profile, so this needs a successful profile load first.
        requestBody.put("designer_id", String.valueOf(mDesignerProfile.getId()));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
        headers.put("Token", mContext.getString(R.string.token));
        SharedPreferencesManager m = new SharedPreferencesManager(Synera.getAppContext());
        Logger.d(TAG, "login data read");
        try {
            JSONObject jsonObject = new JSONObject(m.getLoginResponse());
            JSONObject loginHeaders = jsonObject.getJSONObject("mHeaders");
            // Unlike loadDesignerProfile, app_source, app_version and Sub-App are put inside the
            // same try block, so a failure reading the login JSON leaves them out as well.
            headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
            headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
            headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
            headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        }catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(new StringBuilder().append(TAG).append(" \n").append(e).toString());
        }

        // POST request whose body carries designer_id.
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.POST)
                .setHeaders(headers).setBody(requestBody)
                .build();
        // A new task is made for each request; the field keeps it so the dialog's cancel listener
        // and onDestroy can stop it.
        mFollowDesignerAsync = new FollowDesignerAsync(this);
        mFollowDesignerAsync.executeTask(request);
    }

    @Override
    public void unfollowDesigner() {
        // The unfollow request carries designer_id as a query parameter, because this DELETE
        // request has no body.
        String url = "https://api.storefront.example/api/v1/user/unfollow_designer" + "?designer_id=" + mDesignerProfile.getId();
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
        headers.put("Token", mContext.getString(R.string.token));
        SharedPreferencesManager m = new SharedPreferencesManager(Synera.getAppContext());
        Logger.d(TAG, "login data read");
        try {
            JSONObject jsonObject = new JSONObject(m.getLoginResponse());
            JSONObject loginHeaders = jsonObject.getJSONObject("mHeaders");
            headers.put("access-token", loginHeaders.getJSONArray("access-token").get(0).toString());
            headers.put("client", loginHeaders.getJSONArray("client").get(0).toString());
            headers.put("token-type", loginHeaders.getJSONArray("token-type").get(0).toString());
            headers.put("uid", loginHeaders.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (Exception e)
        {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(new StringBuilder().append(TAG).append(" \n").append(e).toString());
        }
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE)
                .setHeaders(headers)
                .build();
        // Stored in a field, like the follow task, so it can be cancelled from the dialog or
        // onDestroy.
        mUnfollowDesignerAsync = new UnfollowDesignerAsync(this);
        mUnfollowDesignerAsync.executeTask(request);

    }

    @Override
    public void onFollowDesignerSuccess(Response response) {
        // The dialog is closed first for every status.
        mProgressDialog.cancel();
        // Only a 200 changes the UI. Any other status that reaches this callback just closes the
        // dialog.
        if (response.getResponseCode() == 200) {
            mFollowButton.setText("Unfollow");
            Utils.showSnackBar("You are now following " + mDesignerProfile.getName(), getActivity(), 0);
            // The follow_designer broadcast tells other parts of the app the follow state changed.
            // mLoginListener, the followers tab, is then told to refresh its list.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("follow_designer"));
            mLoginListener.onLoginComplete();
            tagEventForDesignerFollowSuccess();
        }
    }

    @Override
    public void onFollowDesignerFailure(Response response) {
        mProgressDialog.cancel();
        // A response code of 0 is treated as no connection and gets the no-internet message; every
        // other code gets the generic error.
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(mContext.getString(R.string.no_internet), getActivity(), 0);
        } else {
            Utils.showSnackBar(mContext.getString(R.string.some_error_occured), getActivity(), 0);
        }
        tagEventForDesignerFollowFailure(response);
    }

    @Override
    public void onUnfollowDesignerSuccess(Response response) {
        mProgressDialog.cancel();
        if (response.getResponseCode() == 200) {
            // Flips the label back, so the next click on the button sends a follow request.
            mFollowButton.setText("Follow");
            Utils.showSnackBar("You are not following this designer", getActivity(), 0);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("follow_designer"));
            // The same refresh path as after a follow: a broadcast and a followers-tab refresh.
            mLoginListener.onLoginComplete();
            tagEventForDesignerUnFollowSuccess();
        }
    }

    @Override
    public void onUnfollowDesignerFailure(Response response) {
        mProgressDialog.cancel();
        // The same code-0 check as the follow failure decides between the no-internet and generic
        // messages.
        if (response.getResponseCode() == 0) {
            Utils.showSnackBar(mContext.getString(R.string.no_internet), getActivity(), 0);
        } else {
            Utils.showSnackBar(mContext.getString(R.string.some_error_occured), getActivity(), 0);
        }
        tagEventForDesignerUnFollowFailure(response);
    }


    private void tagDesignerPageLoadSuccess() {
        HashMap<String, Object> props = new HashMap<String, Object>();
        // The difference in milliseconds is stored as a double, so a start of 1000 and an end of
        // 1450 is reported as the string "450.0".
        double time = mEndTime - mStartTime;
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        props.put("Designer Name", mDesignerProfile.getName());
        props.put("Designer City", mDesignerProfile.getCity());
        props.put("Designer Rating", String.valueOf(mDesignerProfile.getAverageRating()));
        props.put("Designer's Designs Quantity", String.valueOf(mDesignerProfile.getTotalDesigns()));
        props.put("Designer's Followers Count", String.valueOf(mDesignerProfile.getTotalFollowers()));
        props.put("Source", getArguments().getString("Source"));
        props.put("Number Of milliseconds Taken", String.valueOf(time));
        Bundle bundle =getArguments();
        // "Api" is set to "True" only when the arguments hold a non-null webDeepLink.
        if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null){
            props.put("Api", "True");
        }
        EventManager.setClevertapEvents("Designer Load Success", props);
        HashMap<String, String> profileMap1 = new HashMap<>();
        profileMap1.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        profileMap1.put("Designer Name", mDesignerProfile.getName());
        // The loaded designer's id, name and image are also passed to
        // EventManager.setMostLikelyDesigner.
        EventManager.setMostLikelyDesigner(profileMap1, mDesignerProfile.getImage());
    }


    private void tagDesignerPageLoadFailure(Response response) {
        HashMap<String, Object> props = new HashMap<String, Object>();
        double time = mEndTime - mStartTime;
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        // Reads the id and name from the arguments rather than mDesignerProfile, which may be null
        // when loading fails.
        props.put("Designer Id", String.valueOf(getArguments().get("designer_id")));
        props.put("Designer Name", getArguments().getString("designer_name"));
        props.put("Response", response.getBody());
        // The status code is stored as a string; for example, a connection failure with code 0 is
        // recorded as "0".
        props.put("Response Code", "" + response.getResponseCode());
        props.put("Source", getArguments().getString("Source"));
        props.put("Number Of milliseconds Taken", String.valueOf(time));
        Bundle bundle =getArguments();
        if (bundle.containsKey("webDeepLink") && bundle.getString("webDeepLink") != null){
            props.put("Api", "True");
        }
        EventManager.setClevertapEvents("Designer Load Failure", props);
    }

    /**
     * Click events go through EventManager.tagEvent with string values, while the load, success
     * and failure events use a separate EventManager method with Object values.
     */
    private void tagFollowDesignerClicked() {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        props.put("Designer Name", mDesignerProfile.getName());
        props.put("Designer City", mDesignerProfile.getCity());
        props.put("Designer Rating", String.valueOf(mDesignerProfile.getAverageRating()));
        props.put("Designer's Designs Quantity", String.valueOf(mDesignerProfile.getTotalDesigns()));
        props.put("Designer's Followers Count", String.valueOf(mDesignerProfile.getTotalFollowers()));
        // Sent before the follow request, so a click is recorded even if the request later fails.
        EventManager.tagEvent("Designer Follow Click", props);
    }

    private void tagUnfollowDesignerClicked() {
        HashMap<String, String> props = new HashMap<String, String>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        props.put("Designer Name", mDesignerProfile.getName());
        props.put("Designer City", mDesignerProfile.getCity());
        props.put("Designer Rating", String.valueOf(mDesignerProfile.getAverageRating()));
        props.put("Designer's Designs Quantity", String.valueOf(mDesignerProfile.getTotalDesigns()));
        props.put("Designer's Followers Count", String.valueOf(mDesignerProfile.getTotalFollowers()));
        // Sent before the unfollow request, in the same way as the follow-click event.
        EventManager.tagEvent("Designer Unfollow Click", props);
    }

    private void tagEventForDesignerFollowSuccess() {
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        props.put("Designer Name", mDesignerProfile.getName());
        props.put("Designer City", mDesignerProfile.getCity());
        props.put("Designer Rating", String.valueOf(mDesignerProfile.getAverageRating()));
        props.put("Designer's Designs Quantity", String.valueOf(mDesignerProfile.getTotalDesigns()));
        props.put("Designer's Followers Count", String.valueOf(mDesignerProfile.getTotalFollowers()));
        // Sent only from onFollowDesignerSuccess on a 200 reply.
        EventManager.setClevertapEvents("Designer Follow Success", props);
    }

    private void tagEventForDesignerFollowFailure(Response response) {
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        props.put("Designer Name", mDesignerProfile.getName());
        props.put("Designer City", mDesignerProfile.getCity());
        props.put("Designer Rating", String.valueOf(mDesignerProfile.getAverageRating()));
        props.put("Designer's Designs Quantity", String.valueOf(mDesignerProfile.getTotalDesigns()));
        props.put("Designer's Followers Count", String.valueOf(mDesignerProfile.getTotalFollowers()));
        props.put("Response", response.getBody());
        props.put("Response Code", "" + response.getResponseCode());
        // Adds the failed request's URL and the response body and code to the profile fields.
        props.put("Request URL", response.getRequest().getUrl());
        EventManager.setClevertapEvents("Designer Follow Failure", props);

    }

    private void tagEventForDesignerUnFollowSuccess() {
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        props.put("Designer Name", mDesignerProfile.getName());
        props.put("Designer City", mDesignerProfile.getCity());
        props.put("Designer Rating", String.valueOf(mDesignerProfile.getAverageRating()));
        props.put("Designer's Designs Quantity", String.valueOf(mDesignerProfile.getTotalDesigns()));
        props.put("Designer's Followers Count", String.valueOf(mDesignerProfile.getTotalFollowers()));
        // Sent only from onUnfollowDesignerSuccess on a 200 reply.
        EventManager.setClevertapEvents("Designer UnFollow Success", props);
    }

    private void tagEventForDesignerUnFollowFailure(Response response) {
        HashMap<String, Object> props = new HashMap<String, Object>();
        props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        props.put("Designer Id", String.valueOf(mDesignerProfile.getId()));
        props.put("Designer Name", mDesignerProfile.getName());
        props.put("Designer City", mDesignerProfile.getCity());
        props.put("Designer Rating", String.valueOf(mDesignerProfile.getAverageRating()));
        props.put("Designer's Designs Quantity", String.valueOf(mDesignerProfile.getTotalDesigns()));
        props.put("Designer's Followers Count", String.valueOf(mDesignerProfile.getTotalFollowers()));
        props.put("Response", response.getBody());
        props.put("Response Code", "" + response.getResponseCode());
        // Logs the unfollow URL, which includes the designer_id query parameter.
        props.put("Request URL", response.getRequest().getUrl());
        EventManager.setClevertapEvents("Designer UnFollow Failure", props);
    }


    /**
     * Public entry for sharing, with the same login gate as follow. It relies on
     * mSharedPreferencesManager, created in loadDesignerProfile.
     */
    public void onShareDesignerClicked() {
        if(!mSharedPreferencesManager.getLoggedIn()) {
            mSharedPreferencesManager.clearLoginFragmentShown();
            Bundle mBundle = new Bundle();
            mBundle.putString("title", "You need to Log in to share this designer\n\nConnect using");
            ((BaseMenuActivity)(getActivity())).showLoginFragment(mBundle);
        }
        else {
            String designerId = String.valueOf(getArguments().get("designer_id"));
            // String.valueOf turns a missing argument into the text "null" rather than throwing.
            String designerName = String.valueOf(getArguments().get("designer_name"));
            Utils.shareDesigner(getActivity(), designerId, designerName);
        }
    }


    /**
     * Registered for the "login_success" action. Its login_status extra decides whether the
     * profile is reloaded, so the follow state and auth headers match the new session.
     */
    private final BroadcastReceiver mLoginBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String loginStatus = intent.getStringExtra("login_status");
            // Only "login" or "logout", compared ignoring case, trigger a reload; any other status
            // is ignored.
            if (loginStatus.equalsIgnoreCase("logout") || loginStatus.equalsIgnoreCase("login")) {
                Logger.d(TAG, "login received");
                // The reload is skipped when the fragment is not attached.
                if (isAdded()) {
                    loadDesignerProfile();
                }
            }
        }
    };

    /**
     * Implemented by the followers tab, which initViewPagerAdapter stores in mLoginListener;
     * called after each successful follow or unfollow.
     */
    public interface LoginListener {
        void onLoginComplete();
    }
}
