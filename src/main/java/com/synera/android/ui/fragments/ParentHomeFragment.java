/*
 * Hosts the home screen. It shows a strip of menu tags, an auto-scrolling banner carousel and a
 * tabbed pager, all built from one banner-and-tags response. The pager holds Browse and an
 * optional Feed tab, or Products, Reviews and Offers in the designer app. On view creation a
 * cached response from SharedPreferences is drawn at once, then loadBlocks starts a network
 * request whose result arrives in onBlocksLoaded or onBlocksLoadFailed. A successful body is
 * cached again, and a one-shot CountDownTimer whose length comes from remote config triggers the
 * next load, so refreshes repeat while the fragment stays attached. Tag click counts live in the
 * cached menu JSON: updateTags merges them into fresh tags, click listeners reorder and rewrite
 * them, and setUpTags rebuilds the strip from that JSON, while failures show either a full
 * no-internet panel or a retry snackbar depending on whether a cached response exists.
 */
package com.synera.android.ui.fragments;

import app.adapters.ComposeHelpers;
import app.adapters.ConsentAdapter;
import app.adapters.ExtractorHelpers;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.font.opentype.ErrorBundleAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.DensityUtils;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetBlocksAsync;
import com.synera.android.async.GetUnseenNotificationsAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.BannersTags.Banner;
import com.synera.android.models.BannersTags.BannerTags;
import com.synera.android.models.BannersTags.Tag;
import com.synera.android.models.BlocksBannersTags.Block;
import com.synera.android.models.BlocksBannersTags.Tags;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.OffersActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.ReferAndEarnInfoActivity;
import com.synera.android.ui.activities.SearchResultsActivity;
import com.synera.android.ui.activities.SubCategoryActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.adapters.BannersPagerAdapter;
import com.synera.android.ui.adapters.DesignerTabsViewPagerAdapter;
import com.synera.android.ui.adapters.ProfileTabPagerAdapter;
import com.synera.android.ui.fragments.designer.DesignerProductsListingFragment;
import com.synera.android.ui.fragments.designer.DesignerProductsReviewsFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.viewpagerIndicator.HackyAutoScrollViewPager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.synera.android.Utils.AnimationUtil.createFadeInAnimation;
import static com.synera.android.Utils.AnimationUtil.createFadeOutAnimation;

public class ParentHomeFragment extends Fragment implements GetBlocksAsync.BlocksLoader, BannersPagerAdapter.BannerClickListener, RippleView.OnRippleCompleteListener, GetUnseenNotificationsAsync.UnseenNotificationLoader {
    /**
     * Class simple name, used both as the log tag and as the Source value in analytics maps.
     */
    private static final String TAG = ParentHomeFragment.class.getSimpleName();

    private RelativeLayout mConnectionContainer;
    private CoordinatorLayout mCoordinateLayout;
    private MaterialProgressBar mProgressBar;
    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ProfileTabPagerAdapter mProfileTabPagerAdapter;
    private BannersPagerAdapter mBannersPagerAdapter;
    /**
     * Static copy of the last setUserVisibleHint value, readable without a reference to this
     * fragment and shared by every instance.
     */
    public static boolean isParentHomeVisible;
    /**
     * Static screen label read by tagParentHomeScreen; it stays null until setSetCurrentScreen is
     * called, and a blank value suppresses the tag.
     */
    private static String CURRENT_SCREEN;
    private LinearLayout mBannerPagerIndicatorLL;
    /**
     * Banners shown in the carousel; replaced on each successful parse, or by the single
     * placeholder from createDefaultBanner when a live response has none.
     */
    private List<Banner> mBanners;
    /**
     * Tags from the latest response; updateTags copies cached click counts into these objects
     * before they are written back to the menu cache.
     */
    private List<Tag> mTags;
    private List<Block> mBlocks;
    private HackyAutoScrollViewPager mBannerViewPager;
    private Context mContext;
    /**
     * Host activity, cast in onAttach(Activity); notified after each successful load.
     */
    private HomeFragment.FragmentLoader mFragmentLoader;
    /**
     * Kept across setUpViewPager calls so the feed tab click and tagFeedProductShareClickDelegate
     * can reach the feed.
     */
    private FeedsFragment mFeedFragment;
    /**
     * Most recent blocks task; each loadBlocks replaces it, and the refresh timer checks its
     * status so it does not start a second load while one runs.
     */
    private GetBlocksAsync mGetBlocksAscyn;
    /**
     * Created once per attach and reset before each new group of fades, so fades queued for an
     * earlier state are dropped.
     */
    private AnimationSet mAnimationSet;
    /**
     * The single pending refresh timer; startRefreshCountDownTimer cancels any previous one before
     * starting another.
     */
    private CountDownTimer mCountDownTimer;

    private RippleView mMenuRippleView;
    private ImageView mSearchIconImageView;
    private TextView mSearchTextView;
    private HorizontalScrollView mTagsHorizontalScrollView;
    private LinearLayout mTagsLinearLayout;

    FirebaseRemoteConfig mFireBaseRemoteConfig;
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Wall-clock bounds of the latest load, set in loadBlocks and in the result callbacks; their
     * difference is reported as the load time.
     */
    private long mStartTime = 0, mEndTime = 0;
    /**
     * When true, a successful load rebuilds the Browse/Feed pager; onViewCreated clears it after
     * building the pager from cache, and the retry path sets it again.
     */
    Boolean setViewPager = true;
    /**
     * Set by the snackbar retry action; while true, onBlocksLoaded leaves the existing tab pager
     * in place.
     */
    Boolean fromSnackbar = false;
    /**
     * Bandwidth class as text, captured in onBlocksLoaded; load events include it unless it equals
     * UNKNOWN.
     */
    private String connectionQuality = "";

    FirebaseCrashlytics crashlytics;

    public static Fragment newInstance() {
        return new ParentHomeFragment();
    }


    /**
     * Sends the stored screen name to the app-flow tracker and does nothing while no name is set
     * or it is blank; called from setUserVisibleHint and onResume.
     */
    public static void tagParentHomeScreen() {
        if (!StringUtils.isBlank(getCurrentScreen())) {
            EventManager.tagAppFlow(getCurrentScreen());
        }
    }

    /**
     * Only inflates the layout; every view lookup and listener setup happens in onViewCreated
     * through initViews.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home_parent, container, false);
        return view;
    }

    /**
     * Binds the view fields and wires the retry, menu or search icon, and search bar clicks. It
     * reads mFireBaseRemoteConfig and mSharedPreferencesManager, so it relies on onCreate having
     * run first, which the fragment lifecycle ensures before onViewCreated.
     */
    private void initViews(final View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainer);
        mCoordinateLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        mProgressBar = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mViewPager = (ViewPager) view.findViewById(R.id.homeTabsViewPager);
        mTabLayout = (TabLayout) view.findViewById(R.id.homeTabLayout);
        mBannerViewPager = (HackyAutoScrollViewPager) view.findViewById(R.id.bannerViewPager);
        mBannerPagerIndicatorLL = (LinearLayout) view.findViewById(R.id.bannerPagerIndicatorLL);
        mMenuRippleView = (RippleView) view.findViewById(R.id.menuRippleView);
        mSearchIconImageView = (ImageView) view.findViewById(R.id.searchIconImageView);
        mSearchTextView = (TextView) view.findViewById(R.id.searchTextView);
        mProgressBar.setColorSchemeResources(R.color.progress_wheel_color);
        RippleView retryButton = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        retryButton.setOnRippleCompleteListener(this);
        // Outside the main app, a search icon replaces the drawer menu unless the SUBAPPS_MENU
        // remote flag is on; the main app always gets the menu.
        if(!Utils.isMainApp(getActivity()) && !mFireBaseRemoteConfig.getBoolean(EventManager.SUBAPPS_MENU)) {
            mMenuRippleView.setVisibility(View.GONE);
            mSearchIconImageView.setVisibility(View.VISIBLE);

            mSearchIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isAdded stops a late click after the fragment has left its activity, when
                    // getActivity would return null.
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), com.synera.android.ui.activities.SearchResultsActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
        else
        {
            mSearchIconImageView.setVisibility(View.GONE);
            mMenuRippleView.setVisibility(View.VISIBLE);
            // The menu opens the drawer by casting the host to TabbedHomeActivity, so this branch
            // needs that host; any other activity throws ClassCastException on tap.
            mMenuRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView rippleView) {
                    ((TabbedHomeActivity)getActivity()).openDrawer();
                }
            });
        }

        mSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded()) {
                    EventManager.log("Search clicked. Home");
                    Intent intent = new Intent(getActivity(), com.synera.android.ui.activities.SearchResultsActivity.class);
                    // The Source extra marks the search bar as the entry point; the search icon
                    // above starts the same activity without it.
                    intent.putExtra("Source", "Home");
                    startActivity(intent);
                }
            }
        });

        // With the accounts permission already granted, the never-ask flag is cleared and device
        // emails are saved; onResume repeats the flag reset but not the save.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            mSharedPreferencesManager.setNeverAskForContactsPermission(false);
            Utils.saveDeviceEmails();
        }

        // The tag strip views are bound here but filled later by setUpTags.
        initTagsView(view);
    }

    /**
     * Order matters: updateTags must write the merged menu cache before setUpTags reads it back to
     * draw the strip.
     */
    private void initTags() {
        updateTags();
        setUpTags();
    }

    /**
     * Used by both the retry button and the snackbar action. It shows the progress panel, hides
     * the no-internet panel if it is shown, and re-enables the tab pager rebuild before starting a
     * new load.
     */
    private void onRetryButtonClicked() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(createFadeInAnimation(mProgressWheelLL));
        if (mNoInternetLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(createFadeOutAnimation(mNoInternetLL));
        }
        setViewPager=true;
        loadBlocks();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry container registers this class as its listener; the menu button uses its
        // own anonymous listener.
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;
        }
    }

    /**
     * Draws a response rebuilt from the cached body without any network call. A parse or layout
     * exception is logged with the cached body, and the refresh timer starts in every case, so
     * even a broken cache still gets a scheduled refresh.
     */
    private void loadBannersFromCache(Response response) {
        try {
            BannerTags bannerTags = new Gson().fromJson(response.getBody(), BannerTags.class);
            mBanners = bannerTags.getBanners();
            mTags = bannerTags.getTags();
            // The designer app gets its fixed three-tab pager; other apps get the Browse/Feed
            // pager built from this body.
            if (Utils.isDesignerApp(mContext)){
                setUpDesignerViewPager();
            }
            else {
                setUpViewPager(response);
            }
            setUpBanners();
            initTags();
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Error loading from cache \n" + response.getBody() + "\n");
        }
        // The remote value is a long narrowed to int, so values above Integer.MAX_VALUE wrap when
        // cast.
        int timerInMillis = (int) mFireBaseRemoteConfig.getLong(Utils.getFirebaseRemoteConfigKey("refresh_timer"));
        startRefreshCountDownTimer(timerInMillis);
    }

    /**
     * Schedules one reload after timerInMillis. Cancelling the old timer first keeps at most one
     * refresh pending, since the cache path and every onBlocksLoaded call each start a new timer.
     */
    private void startRefreshCountDownTimer(int timerInMillis) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        Logger.d("debuglogging", TAG + " : startRefreshCountDownTimer() : count down timer : on start : " + timerInMillis);
        // The one-second tick is unused because onTick is empty and only onFinish matters; a zero
        // or negative length makes CountDownTimer finish right away.
        mCountDownTimer = new CountDownTimer(timerInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Logger.d("debuglogging", TAG + " : startRefreshCountDownTimer() : count down timer : on finish");

                // No reload happens once the fragment is detached, and none while the previous
                // task is still RUNNING; a skipped finish is not rescheduled by this timer.
                if (isAdded()) {
                    if (mGetBlocksAscyn.getStatus() != AsyncTask.Status.RUNNING) {
                        Logger.d("debuglogging", TAG + " : startRefreshCountDownTimer() : loading blocks");
                        loadBlocks();
                    }
                }
            }

        }.start();
    }

    /**
     * Builds a map from each tag title to its key and value for search suggestions and stores it
     * as JSON. Titles are capitalized before use as map keys, and the first tag for a title wins:
     * tags Sale(category=sale) then Sale(category=new) keep only category=sale. Tags with a null
     * key, or whose title matches the avoid list, are skipped.
     */
    private void setSuggestions(List<Tag> tags) {
        Map<String,Map<String,String>> searchSuggestions = new HashMap<>();

        String avoidSearchSuggestionTags[] = {"other"};
        ArrayList<String> avoidTagsWithThese = new ArrayList<>(Arrays.asList(avoidSearchSuggestionTags));

        // A null list still writes an empty map, replacing any earlier suggestions.
        if (tags != null) {
            for (Tag tag : tags) {

                if (!searchSuggestions.containsKey(StringUtils.capitalize(tag.getTitle())) && tag.getKey() != null && !StringUtils.hasString(avoidTagsWithThese, tag.getTitle())) {
                    Map<String, String> tagBundle = new HashMap<>();
                    tagBundle.put(tag.getKey(), tag.getValue());
                    searchSuggestions.put(StringUtils.capitalize(tag.getTitle()), tagBundle);
                }

            }
        }

        String json = new Gson().toJson(searchSuggestions);

        Logger.v(TAG, "Json : " + json);
        mSharedPreferencesManager.setSearchSuggestions("Search Suggestions Tags", json);
    }

    /**
     * Carries click counts from the cached menu into the freshly loaded mTags by case-insensitive
     * title match, then overwrites the cache with mTags in response order. Cached tags missing
     * from the response are dropped. Example: cache [Dresses:4] with response [dresses:0, Tops:0]
     * stores [dresses:4, Tops:0].
     */
    private void updateTags() {
        if (!(TextUtils.isEmpty(mSharedPreferencesManager.getMenu()))) {
            String menuCache = mSharedPreferencesManager.getMenu();
            // The cache holds a bare JSON array of tags; wrapping it as the tags field lets it
            // parse into the Tags wrapper model.
            menuCache = "{\"tags\":" + menuCache + "}";
            com.synera.android.models.BannersTags.Tags tagsCache = MultiAdapter.fromJson2(com.synera.android.models.BannersTags.Tags.class, menuCache);
            List<Tag> tagCache = tagsCache.getTags();
            for (int i = 0; i < tagCache.size(); i++) {
                Tag singleTagCache = tagCache.get(i);
                // Each cached title is checked against every response tag. If several response
                // tags share a title, all get the count; if several cached entries share one, the
                // last match wins.
                for (int j = 0; j < mTags.size(); j++) {
                    Tag singleTag = mTags.get(j);
                    if (singleTag.getTitle().equalsIgnoreCase(singleTagCache.getTitle())) {
                        singleTag.setClicks(singleTagCache.getClicks());
                    }
                }
            }
        }
        storeTags();
    }

    /**
     * Serialises mTags as a bare JSON array, the shape both setUpTags and updateTags expect to
     * wrap.
     */
    private void storeTags() {
        String menu = new Gson().toJson(mTags);
        mSharedPreferencesManager.setMenu(menu);
    }

    /**
     * Rebuilds the horizontal tag strip from the cached menu JSON, one inflated view per tag in
     * stored order, then shows the strip. Any exception, including unparseable JSON, is reported
     * and hides the strip. It parses with the BlocksBannersTags model, not the BannersTags model
     * that updateTags uses, so both must accept the same JSON.
     */
    private void setUpTags() {
        try {
            String menuCache = mSharedPreferencesManager.getMenu();
            menuCache = "{\"tags\":" + menuCache + "}";
            Tags tagsCache = new Gson().fromJson(menuCache, Tags.class);
            List<com.synera.android.models.BlocksBannersTags.Tag> tagCache = tagsCache.getTags();
            int maxTags = tagCache.size();
            // This one list is captured by every click listener below, so clicks on different tags
            // reorder the same list.
            final List<com.synera.android.models.BlocksBannersTags.Tag> tags = tagCache;
            final LinearLayout tagsLinearLayout = mTagsLinearLayout;

            // Clearing first stops repeated calls from onResume and initTags from stacking
            // duplicate views.
            tagsLinearLayout.removeAllViews();

            for (int i = 0; i < maxTags; i++) {
                final View tagLayout = LayoutInflater.from(tagsLinearLayout.getContext()).inflate(R.layout.menu_tag_layout, tagsLinearLayout, false);
                final TextView tagTextView = (TextView) tagLayout.findViewById(R.id.tagTextView);
                final String title = tags.get(i).getTitle();
                tagTextView.setText(title);

                // Each view gets its own bundle, later passed both to navigation and to analytics.
                final Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("key", tags.get(i).getKey());
                bundle.putString("value", tags.get(i).getValue());
                bundle.putString("type", "Menu Tag");
                bundle.putString("Source", "tags");

                final com.synera.android.models.BlocksBannersTags.Tag tag = tags.get(i);
                // finalI is the tag's position when the strip was drawn; it is sent as the Cell
                // Number even after reordering moves the tag.
                final int finalI = i;
                tagLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Increments this tag's count, then moves it within the shared list so
                        // counts stay in descending order, placing it ahead of tags with an equal
                        // count. Example: counts [5,3,2]; tapping the 2 makes it 3, topClicks is
                        // 5, and removal leaves [5,3]. Index 1 holds 3 <= 3, so the result is
                        // [5,3,3] with the tapped tag second.
                        Logger.d(TAG, "Tag clicks " + tag.getClicks());
                        tag.setClicks(tag.getClicks() + 1);

                        //Sort Tags on basis of clicks
                        int topClicks = tags.get(0).getClicks();
                        int thisClicks = tag.getClicks();
                        tags.remove(tag);
                        // When the new count equals the first tag's count, as it does for a
                        // one-tag list or when the tapped tag was first, the tag goes to the
                        // front. Otherwise it is inserted before the first tag with an equal or
                        // lower count, or appended when every remaining tag has more.
                        if (!(thisClicks == topClicks)) {
                            for (int i = 0; i < tags.size(); i++) {
                                if (tags.get(i).getClicks() <= thisClicks) {
                                    tags.add(i, tag);
                                    break;
                                } else if (i == tags.size() - 1) {
                                    tags.add(tag);
                                    break;
                                }
                            }
                        } else {
                            tags.add(0, tag);
                        }

                        String menu = new Gson().toJson(tags);
                        Logger.d(TAG, menu);

                        // Only the cache is rewritten; the visible strip keeps its order until
                        // setUpTags runs again, for example in onResume.
                        mSharedPreferencesManager.setMenu(menu);

                        onTagClicked(bundle, finalI);
                    }
                });

                tagsLinearLayout.addView(tagLayout);
            }
            mTagsHorizontalScrollView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Reading Menu Tags Exception\n", e, crashlytics);
            mTagsHorizontalScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * A key of webview, in any case, opens the value as a web link. Any other key, or none since
     * the default is NOT_WEBVIEW, opens product listing with the whole bundle as extras. The
     * analytics event is sent only when navigation returns without an exception.
     */
    public void onTagClicked(Bundle bundle, int position) {
        try {
            if (bundle.getString("key", "NOT_WEBVIEW").equalsIgnoreCase("webview")) {
                Bundle b = new Bundle();
                b.putString("type", "Web");
                b.putString("webLink", bundle.getString("value"));
                b.putString("Source", bundle.getString("Source"));
                Utils.openWebView(getActivity(), b, bundle.getString("title"));
            } else {
                Intent intent = new Intent(getActivity(), ProductListingActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            tagEventForMenuTagClicked(bundle, position);
        } catch (Exception e) {
            e.printStackTrace();
            ReportAdapter.logExceptionMessage(e, new StringBuilder("Tag clicked "), crashlytics);

        }
    }

    /**
     * Sends one click as three events: Home Menu Tag Clicked with title, key and value, and
     * Category Clicked to both the new event manager and Firebase with type, source, block name
     * and cell position. For strip clicks the type read back is Menu Tag.
     */
    private void tagEventForMenuTagClicked(Bundle data, int position) {
        String title = data.getString("title");
        String key = data.getString("key");
        String value = data.getString("value");
        String type = data.getString("type");

        EventManager.log("Tag Clicked. Home " + title);

        HashMap<String, Object> mapEmailId = new HashMap<>();
        AnalyticsHelper.putEmailAndValue(mapEmailId, EventManager.getEmailIdKey(), "title", title);
        mapEmailId.put("key", key);
        mapEmailId.put("value", value);
        EventManager.setClevertapEvents("Home Menu Tag Clicked", mapEmailId);

        HashMap<String, String> mapNewEventManagerEmailId = new HashMap<>();
        mapNewEventManagerEmailId.put("Email Id", NewEventManager.getEmailId());
        mapNewEventManagerEmailId.put("type", type);
        mapNewEventManagerEmailId.put("Source", TAG);
        mapNewEventManagerEmailId.put("key", key);
        mapNewEventManagerEmailId.put("value", value);
        mapNewEventManagerEmailId.put("Block Name", title);
        // The position is sent as text and is the index in the strip at draw time.
        mapNewEventManagerEmailId.put("Cell Number", String.valueOf(position));
        NewEventManager.tagNewEvent("Category Clicked", mapNewEventManagerEmailId);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Category Clicked", mapNewEventManagerEmailId);
    }

    private void initTagsView(View view) {
        mTagsHorizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.tagsHorizontalScrollView);
        mTagsLinearLayout = (LinearLayout) view.findViewById(R.id.tagsLinearLayout);
    }

    /**
     * With no cached response nothing usable is on screen, so the no-internet panel replaces the
     * content and progress views. With a cache, the cached content stays and an indefinite
     * snackbar offers a retry instead.
     */
    private void onNoInternet() {
        if (mSharedPreferencesManager.getBannerResponse().equalsIgnoreCase("")) {
            //if no banners cache
            mAnimationSet.reset();
            mAnimationSet.addAnimation(createFadeInAnimation(mNoInternetLL));
            mAnimationSet.addAnimation(createFadeInAnimation(mConnectionContainer));
            if (mCoordinateLayout.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(createFadeOutAnimation(mCoordinateLayout));
            }
            if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(createFadeOutAnimation(mProgressWheelLL));
            }
        } else {
            View rootView = getActivity().findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(rootView, "Problem Refreshing Data",
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the retry as coming from the snackbar, so later successful loads
                    // refresh banners and tags but keep the current tab pager.
                    fromSnackbar = true;
                    onRetryButtonClicked();
                }
            });
            snackbar.show();
        }

    }

    /**
     * Receives a finished blocks request. A 200 body replaces banners and tags, reveals the
     * content, rebuilds pagers as the flags allow, caches the body, notifies the host, logs
     * timing, and refreshes tags and suggestions; any other code goes to onBlocksLoadFailed. An
     * exception during this work is logged with the response and handled as a load failure.
     */
    @Override
    public void onBlocksLoaded(Response response) {
        try {
            // Pairs with startSampling in loadBlocks: sampling stops when the last outstanding
            // load finishes.
            com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().stopSampling();
            // Connection quality is read after sampling stops, so it reflects this load.
            connectionQuality = Utils.getConnectionBandwidth().toString();
            Logger.d("Connection Quality", connectionQuality);
            Gson gson = new Gson();
            if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BannerTags bannerTags = gson.fromJson(response.getBody(), BannerTags.class);
                // An empty or missing banner list falls back to the single do_nothing placeholder,
                // so this path never builds the carousel from an empty list.
                if (bannerTags.getBanners() != null && bannerTags.getBanners().size() > 0){
                    mBanners = bannerTags.getBanners();
                }
                else {
                    createDefaultBanner();
                }
                // mTags is replaced before initTags, whose updateTags merges cached click counts
                // into this new list.
                mTags = bannerTags.getTags();
                mEndTime = System.currentTimeMillis();
                // The set is reset only when the content was hidden; otherwise the fade-outs below
                // are added to whatever the set already holds.
                if (mCoordinateLayout.getVisibility() == View.GONE) {
                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(createFadeInAnimation(mCoordinateLayout));
                    mAnimationSet.addAnimation(createFadeInAnimation(mViewPager));
                }
                if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(createFadeOutAnimation(mProgressWheelLL));
                }
                if (mConnectionContainer.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(createFadeOutAnimation(mConnectionContainer));
                }
                // The Browse/Feed pager is rebuilt only outside the designer app, with rebuilding
                // enabled, and when no snackbar retry has been made; the designer pager is rebuilt
                // on every success.
                if (!Utils.isDesignerApp(mContext) && setViewPager && !fromSnackbar) {
                    setUpViewPager(response);
                }
                if(Utils.isDesignerApp(mContext)){
                    setUpDesignerViewPager();
                }
                setUpBanners();
                // This cached body is what onViewCreated draws next time, and what onNoInternet
                // checks to choose the snackbar over the full error panel.
                mSharedPreferencesManager.setBannerResponse(response.getBody());

                // The host is notified only on a 200 response; the failure branches here never
                // reach onFragmentLoaded.
                mFragmentLoader.onFragmentLoaded();
                tagEventForBlocksLoad(response);

                // initTags and setSuggestions both read the new mTags, so they run after it is
                // set.
                initTags();
                setSuggestions(mTags);
            } else {
                onBlocksLoadFailed(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder builder = new StringBuilder();
            ComposeHelpers.appendResponseParts(builder, TAG, " Blocks response issue ", response, "\n");
            crashlytics.log(builder.append(e.toString()).toString());
            couldNotLoadBlocks();
        }
        // The timer restarts after success and failure alike, so periodic refresh continues after
        // errors that reach this method.
        int timerInMillis = (int) mFireBaseRemoteConfig.getLong(Utils.getFirebaseRemoteConfigKey("refresh_timer"));
        startRefreshCountDownTimer(timerInMillis);
    }

    /**
     * Replaces mBanners with one banner whose key App and value do_nothing make bannerClicked log
     * the tap but open nothing. With one banner, setUpBanners skips auto-scroll and indicators.
     */
    private void createDefaultBanner() {
        Banner singleBanner = new Banner();
        singleBanner.setKey("App");
        singleBanner.setValue("do_nothing");
        mBanners = new ArrayList<>();
        mBanners.add(singleBanner);
    }

    /**
     * Code 0 is handled as no connection. Code 204 shows the placeholder banner and the content.
     * Any other code shows a toast and the no-connection handling. The Home Load Failed event is
     * sent in every case, including 204, with the end time set first so the duration covers this
     * attempt.
     */
    @Override
    public void onBlocksLoadFailed(Response response) {
        Logger.v("Response code:", "Response Code: " + response.getResponseCode() + response.getBody());
        if (response.getResponseCode() == 0) {
            onNoInternet();
        } else if (response.getResponseCode() == 204) {
            loadBlankBanner();
        } else {
            couldNotLoadBlocks();
        }
        mEndTime = System.currentTimeMillis();
        tagHomeLoadFailed(response);
    }

    /**
     * Shows the content area with only the placeholder banner. The tab pager is rebuilt only in
     * the designer app; other apps keep the pager already set, and tags are not refreshed here.
     */
    private void loadBlankBanner() { //made to use for first banner to be of type - > do_nothing
        createDefaultBanner();
        if (mCoordinateLayout.getVisibility() == View.GONE) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(createFadeInAnimation(mCoordinateLayout));
            mAnimationSet.addAnimation(createFadeInAnimation(mViewPager));
        }
        if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(createFadeOutAnimation(mProgressWheelLL));
        }
        if (mConnectionContainer.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(createFadeOutAnimation(mConnectionContainer));
        }
        setUpBanners();
        if (Utils.isDesignerApp(mContext)) {
            setUpDesignerViewPager();
        }
    }

    /**
     * Creates the helpers that later callbacks use, then starts a remote config fetch. Fetched
     * values are activated only on success, so reads made before then, such as in initViews, see
     * the values already active.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        mFireBaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
        Task<Void> fetchRemoteConfigTask = ComposeHelpers.fetchRemoteConfig(mSharedPreferencesManager, mFireBaseRemoteConfig);

        fetchRemoteConfigTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    mFireBaseRemoteConfig.activate();
                }
            }
        });
    }

    /**
     * Cancels the running blocks task with interruption allowed, clears both pagers' views, and
     * drops the preferences, adapter and timer references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSharedPreferencesManager != null)
            mSharedPreferencesManager = null;
        if (mViewPager != null) mViewPager.removeAllViews();
        if (mBannerViewPager != null) mBannerViewPager.removeAllViews();
        if (mGetBlocksAscyn != null) {
            mGetBlocksAscyn.cancel(true);
            mGetBlocksAscyn = null;
        }
        if (mBannersPagerAdapter != null) {
            mBannersPagerAdapter = null;
        }
        mCountDownTimer = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the saved state bundle non-empty
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Called by a parent pager when this page is shown or hidden. Each call updates the shared
     * static flag. Only becoming visible tags the screen and starts an unseen-notification query,
     * whose result reports the Home Screen Visited event.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isParentHomeVisible = isVisibleToUser;
        if (isVisibleToUser) {
            tagParentHomeScreen();
            Logger.d(TAG, "VISIBLE TO USER");
            readUnseenNotification();
        }
    }

    /**
     * Redraws the tag strip from the cached menu so that reorderings from earlier tag clicks
     * become visible; skipped while no menu has been cached yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            tagParentHomeScreen();
        }

        if (!mSharedPreferencesManager.getMenu().equalsIgnoreCase("")) {
            setUpTags();
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            mSharedPreferencesManager.setNeverAskForContactsPermission(false);
        }
    }

    /**
     * With a cached response, the screen is drawn from it at once, the progress and connection
     * panels are hidden, and setViewPager is cleared so the network result does not rebuild the
     * pager just built. A network load starts in both cases.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        if (!mSharedPreferencesManager.getBannerResponse().equalsIgnoreCase("")) {
            setViewPager=false;
            // The cached body is wrapped in a Response marked 200 so it takes the same parsing
            // path as a live one.
            Response response = new Response();
            response.setBody(mSharedPreferencesManager.getBannerResponse());
            response.setResponseCode(HttpURLConnection.HTTP_OK);
            loadBannersFromCache(response);

            mConnectionContainer.setVisibility(View.GONE);
            mProgressWheelLL.setVisibility(View.GONE);

            mAnimationSet.reset();

            mAnimationSet.addAnimation(createFadeInAnimation(mCoordinateLayout));
            if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(createFadeOutAnimation(mProgressWheelLL));
            }
            if (mConnectionContainer.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(createFadeOutAnimation(mConnectionContainer));
            }

            mAnimationSet.addAnimation(createFadeInAnimation(mViewPager));

        }
        loadBlocks();
    }

    /**
     * Does nothing when detached or in the designer app. Otherwise it builds the Browse tab and,
     * when SHOW_FEED is on, a Feed tab, both given the raw body as the response argument. Feed
     * position 0 puts Feed first; any other value puts Browse first and Feed second. The tab strip
     * is shown only when SHOW_FEED is on.
     */
    private void setUpViewPager(Response response) { // setting feed as first fragment if true
        if (isAdded()) {

            if(Utils.isDesignerApp(mContext)){
                return;
            }
            else{
            // Each call creates new HomeFragment and, when enabled, FeedsFragment instances behind
            // a new adapter.
            mProfileTabPagerAdapter = new ProfileTabPagerAdapter(getChildFragmentManager());

            Bundle args = new Bundle();
            args.putString("response", response.getBody());
            // Read as a boxed Long; the comparisons with 0 and the tab positions below unbox it.
            Long feedPosition = mFireBaseRemoteConfig.getLong(EventManager.FEED_POSITION);
            if(!Utils.isDesignerApp(mContext) && mFireBaseRemoteConfig.getBoolean(EventManager.SHOW_FEED)) {
                mFeedFragment = FeedsFragment.newInstance(args);
            }
            HomeFragment homeFragment = HomeFragment.newInstance(args);

            if (mFeedFragment != null && feedPosition == 0) {
                mProfileTabPagerAdapter.addFragment(mFeedFragment,"Feed");
                mProfileTabPagerAdapter.addFragment(homeFragment,"Browse");
            }
            else if(mFeedFragment != null){
                mProfileTabPagerAdapter.addFragment(homeFragment,"Browse");
                mProfileTabPagerAdapter.addFragment(mFeedFragment,"Feed");
            }
            else{
                mProfileTabPagerAdapter.addFragment(homeFragment,"Browse");
            }
            mViewPager.setAdapter(mProfileTabPagerAdapter);

                if (!Utils.isDesignerApp(mContext) && mFireBaseRemoteConfig.getBoolean(EventManager.SHOW_FEED)) {
                    mTabLayout.setVisibility(View.VISIBLE);
                    mTabLayout.setupWithViewPager(mViewPager);

                    final View feedView = LayoutInflater.from(getActivity()).inflate(R.layout.feed_tab_layout, (ViewGroup) getView(), false);

                    if (feedPosition == 0) {
                        // getTabAt relies on setupWithViewPager just above having created tabs
                        // from the adapter.
                        mTabLayout.getTabAt(0).setCustomView(feedView);
                    } else {
                        mTabLayout.getTabAt(1).setCustomView(feedView);
                    }

                    feedView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the feed tab while it is both selected and current scrolls
                            // the feed to its top; otherwise it switches pages and logs the visit.
                            if (mTabLayout.getSelectedTabPosition() == feedPosition && mViewPager.getCurrentItem() == feedPosition) {
                                if (mFeedFragment != null) {
                                    mFeedFragment.moveToTop();
                                }
                            } else {
                                mViewPager.setCurrentItem(feedPosition.intValue());
                                EventManager.log("Feeds Visited ");
                            }
                        }
                    });

                } else {
                    mTabLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Forwards to the feed when one was created; without a feed the call is ignored.
     */
    public void tagFeedProductShareClickDelegate(String type) {
       if(mFeedFragment != null) mFeedFragment.tagEventForShareProductClicked(type);
    }

    /**
     * Builds the carousel from mBanners. One banner gets a non-cycling adapter with no indicators
     * or auto-scroll. Two or more get a 5 dp page margin, five retained pages, auto-scroll every
     * 3000 ms, cycling, and one indicator per banner. An empty list sets no adapter but still
     * installs the listeners, and exceptions are reported with the banner list as JSON.
     */
    private void setUpBanners() {
        try {
            if (isAdded()) {
                if (mBanners.size() == 1) {
                    Logger.d("defaultbanner", "ParentHomeFragment : setUpBanners() size = 1");
                    mBannersPagerAdapter = new BannersPagerAdapter(mBanners, false, this);
                    mBannerViewPager.setAdapter(mBannersPagerAdapter);
                } else if (mBanners.size() > 1) {
                    mBannersPagerAdapter = new BannersPagerAdapter(mBanners, true, this);
                    mBannerViewPager.setAdapter(mBannersPagerAdapter);
                    mBannerViewPager.setPageMargin(DensityUtils.getPxFromDp(5));
                    mBannerViewPager.setOffscreenPageLimit(5);
                    mBannerViewPager.startAutoScroll();
                    mBannerViewPager.setInterval(3000L);
                    mBannerViewPager.setCurrentItem(0);
                    mBannerViewPager.setCycle(true);
                    buildCircles();
                }

                mBannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are reduced modulo the banner count so cycling positions still
                        // light the right dot: position 7 with 3 banners selects dot 1. The size
                        // check prevents division by zero.
                        if (mBanners.size() > 0) {
                            int mod = position % mBanners.size();
                            setIndicator(mod);

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                setupViewPagerOnTouchListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String bannerString = new Gson().toJson(mBanners);
            CrashReportManager.logException(1, TAG, "Banner JSON: " + bannerString, e);
            com.synera.android.Utils.CrashLogAndResponseHelpers.appendExceptionAndLog(e,
                    AnalyticsHelper.newBuilderWithParts(TAG, " Banner JSON ", bannerString, "\n"), crashlytics);
        }

    }

    /**
     * Builds three tabs, Products, Reviews and Offers, all given the same argument bundle with the
     * configured designer id. An offscreen limit of 3 keeps all three pages alive instead of
     * recreating them on swipe. Unlike setUpViewPager, it attaches the tab strip without changing
     * its visibility.
     */
    private void setUpDesignerViewPager() {
        if (isAdded()) {
            DesignerTabsViewPagerAdapter adapter = new DesignerTabsViewPagerAdapter(getChildFragmentManager());

            // Set Designer ID to DESIGNER_ID in ApiUrls to show respective designer products

            Bundle args = new Bundle();
             String designerId = ApiUrls.DESIGNER_ID;
             args.putString("designer_id", designerId);

            DesignerProductsListingFragment allProductsFragment = new DesignerProductsListingFragment();
             allProductsFragment.setArguments(args);

            DesignerProductsReviewsFragment allReviewsFragment = new DesignerProductsReviewsFragment();
             allReviewsFragment.setArguments(args);

            OffersFragment offersFragment = new OffersFragment();
            offersFragment.setArguments(args);

            adapter.addFragment(allProductsFragment, "Products");
            adapter.addFragment(allReviewsFragment, "Reviews");
            adapter.addFragment(offersFragment, "Offers");

            mViewPager.setAdapter(adapter);
            mViewPager.setOffscreenPageLimit(3);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    /**
     * Reports a failed load with the fields the helper calls add, plus the elapsed time as text
     * from a double: start 1000 and end 3500 give 2500.0. connectionQuality holds the value from
     * the latest onBlocksLoaded call, or its empty initial value, and is left out only when it
     * equals UNKNOWN.
     */
    private void tagHomeLoadFailed(Response response) {
        HashMap<String, Object> mapHomeLoadFailed = new HashMap<>();
        final double differenceTimeMillis = (mEndTime - mStartTime);

        mapHomeLoadFailed.put("Response", com.synera.android.Utils.CrashLogAndResponseHelpers.putResponseCodeAndGetBody(response,
                ReportAdapter.putEmailId(mapHomeLoadFailed, EventManager.getEmailIdKey()), "", mapHomeLoadFailed,
                "Response Code"));
        mapHomeLoadFailed.put("Number Of milliseconds Taken", String.valueOf(differenceTimeMillis));

        if (!connectionQuality.equalsIgnoreCase("UNKNOWN")) {
            mapHomeLoadFailed.put("User Internet Connection Quality", connectionQuality);
        }

        EventManager.setClevertapEvents("Home Load Failed", mapHomeLoadFailed);
    }

    /**
     * Sends the same timing and connection fields as tagHomeLoadFailed, as Home Load Success; the
     * body is stored as given, or as an empty string when null or empty.
     */
    private void tagEventForBlocksLoad(Response response) {
        HashMap<String, Object> mapBlocksLoad = ExtractorHelpers.newEventMap(response, new StringBuilder("BannerSlider Loaded. "));
        final double differenceTimeMillis = (mEndTime - mStartTime);
        MultiAdapter.putResponseCode(response, ReportAdapter.putEmailId(mapBlocksLoad, EventManager.getEmailIdKey()), "", mapBlocksLoad, "Response Code");
        mapBlocksLoad.put("Number Of milliseconds Taken", String.valueOf(differenceTimeMillis));

        if (!connectionQuality.equalsIgnoreCase("UNKNOWN")) {
            mapBlocksLoad.put("User Internet Connection Quality", connectionQuality);
        }

        if (!TextUtils.isEmpty(response.getBody())) {
            mapBlocksLoad.put("Response", response.getBody());
        } else {
            mapBlocksLoad.put("Response", "");
        }

        EventManager.setClevertapEvents("Home Load Success", mapBlocksLoad);
    }

    /**
     * Out-of-range positions are ignored. Every valid tap is logged first, then the key decides.
     * App with Cart, refer_and_earn or offers opens that screen, and do_nothing opens none.
     * landing_page opens the subcategory screen, and webview opens the value as a link. Any other
     * key opens product listing with name, key, value and photo.
     */
    @Override
    public void bannerClicked(int position) {
        if (isAdded()) {
            Banner banner;
            if (position < mBanners.size()) {
                banner = mBanners.get(position);
                tagEventForBannerClick(banner, position);
                Bundle bundle = new Bundle();
                String key = banner.getKey();
                try {
                    if (key.equalsIgnoreCase("App")) {
                        String value = banner.getValue();
                        if (value.equalsIgnoreCase("Cart")) {
                            Intent cartIntent = new Intent(getActivity(), CartActivity.class);
                            cartIntent.putExtra("Source", "Home");
                            startActivity(cartIntent);
                        } else if (value.equalsIgnoreCase("refer_and_earn")) {
                            startActivity(new Intent(getActivity(), ReferAndEarnInfoActivity.class));
                        } else if (value.equalsIgnoreCase("offers")) {
                            String offerTitle = banner.getName();
                            bundle.putString("title", offerTitle);
                            Intent offersIntent = new Intent(getActivity(), OffersActivity.class);
                            offersIntent.putExtras(bundle);
                            startActivity(offersIntent);
                        } else if (value.equalsIgnoreCase("do_nothing")) {

                        }
                    } else if (key.equalsIgnoreCase("landing_page")) {
                        String title = banner.getName();
                        bundle.putString("title", title);
                        bundle.putString("key", banner.getKey());
                        bundle.putString("value", banner.getValue());
                        Intent intent = new Intent(getActivity(), SubCategoryActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (key.equalsIgnoreCase("webview")) {
                        bundle.putString("type", "Web");
                        bundle.putString("webLink", banner.getValue());
                        bundle.putString("Source", "Banner");
                        Utils.openWebView(getActivity(), bundle, banner.getName());
                    } else {
                        String title = banner.getName();
                        bundle.putString("title", title);
                        bundle.putString("key", banner.getKey());
                        bundle.putString("value", banner.getValue());
                        bundle.putString("imageUrl", banner.getPhoto());
                        bundle.putString("Source", "Banner");
                        Intent intent = new Intent(getActivity(), ProductListingActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // A null key or value throws inside the comparisons; it is caught here and
                    // logged with the banner as JSON, so the tap opens nothing instead of
                    // crashing.
                    com.synera.android.Utils.CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder().append(TAG)
                        .append(" Banner Key/Value is null\n")
                        .append(new Gson().toJson(banner))
                        .append("\n"), crashlytics);
                }
            }
        }
    }

    /**
     * Builds one map for the tracking helper and Firebase, then adds type, source, block name and
     * cell number to the map that helper returns, for the Category Clicked event.
     */
    private void tagEventForBannerClick(Banner banner, int cellNumber) {
        EventManager.log("Banner Clicked. " + banner.getName());
        HashMap<String, Object> emailIdMap = new HashMap<>();
        emailIdMap.put("Banner Name", banner.getName());
        emailIdMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        emailIdMap.put("key", banner.getKey());
        emailIdMap.put("value", banner.getValue());
        HashMap<String, Object> loggerMapHomeBannerClicked = PaymentCallbacks.trackEvents("Banner Clicked", "Banner Clicked", emailIdMap, emailIdMap);

        loggerMapHomeBannerClicked.put("Email Id", NewEventManager.getEmailId());
        loggerMapHomeBannerClicked.put("type", "Banner");
        loggerMapHomeBannerClicked.put("Source", TAG);
        loggerMapHomeBannerClicked.put("Block Name", banner.getName());
        loggerMapHomeBannerClicked.put("key", banner.getKey());
        loggerMapHomeBannerClicked.put("value", banner.getValue());
        loggerMapHomeBannerClicked.put("Cell Number", String.valueOf(cellNumber));
        EventManager.setClevertapEvents("Category Clicked", loggerMapHomeBannerClicked);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Category Clicked", emailIdMap);
    }

    /**
     * Starts one network request for banners and tags; results return through the BlocksLoader
     * callbacks. The loading panel replaces the content only when nothing is cached or banners
     * were never set, so refreshes over cached content run in the background. Does nothing when
     * detached.
     */
    @Override
    public void loadBlocks() {
        if (isAdded()) {

            mStartTime = System.currentTimeMillis();
            if (mBanners == null || mSharedPreferencesManager.getBannerResponse().equalsIgnoreCase("")) {
                mAnimationSet.reset();

                mAnimationSet.addAnimation(createFadeInAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(createFadeOutAnimation(mNoInternetLL));
                mAnimationSet.addAnimation(createFadeInAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(createFadeOutAnimation(mViewPager));
            }

            // Counts outstanding loads: only the first concurrent load starts sampling, and
            // onBlocksLoaded stops it.
            com.facebook.network.connectionclass.DeviceBandwidthSampler.getInstance().startSampling();

            // A fresh task per call, since an AsyncTask instance runs only once; the field then
            // points at the newest task.
            mGetBlocksAscyn = new GetBlocksAsync(this);

            String sEndPoint;
            // The designer app uses its own endpoint; every other app uses the fixed banner slider
            // endpoint.
            if (Utils.isDesignerApp(mContext)){
                sEndPoint = ApiUrls.DESIGNER_BANNERS_TAGS;
            }
            else {
                 sEndPoint = "https://api.shop.example/api/v1//banner_slider";
            }

            // Headers identify the device, app token, app source and version, and sub-app.
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID",NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            ErrorBundleAdapter.putAppHeaders(headers, "app_source", NetworkUtil.getSource(), "app_version");
            headers.put("Sub-App",EventManager.SUB_APP);

            Request request = new Request.RequestBuilder(sEndPoint, Request.RequestTypeEnum.GET).
                    setHeaders(headers).
                    build();

            mGetBlocksAscyn.executeTask(request);
        }
    }

    /**
     * Draws one indicator per banner, replacing any from an earlier build, and highlights the
     * first. Padding is 5 dp rounded to pixels: density 2.0 gives 10.5, which the cast truncates
     * to 10 px on each side.
     */
    private void buildCircles() {

        int pos = 0;
        float scale = getResources().getDisplayMetrics().density;
        final int indicatorOffsetPadding = (int) (scale * 5 + 0.5f);
        ImageView indicatorImageView;
        int j = mBanners.size();
        mBannerPagerIndicatorLL.removeAllViews();
        for (int i = 0; i < j; i++) {
            indicatorImageView = new ImageView(mContext);

            indicatorImageView.setImageResource(R.drawable.ic_swipe_indicator_white_18dp);

            indicatorImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            indicatorImageView.setAdjustViewBounds(true);

            indicatorImageView.setPadding(indicatorOffsetPadding, 0, indicatorOffsetPadding, 0);

            mBannerPagerIndicatorLL.addView(indicatorImageView);
        }
        setIndicator(pos);
    }

    /**
     * Tints the selected dot white and the rest grey. A position at or beyond the banner count
     * changes nothing, and the loop expects the strip to hold at least as many child views as
     * there are banners.
     */
    private void setIndicator(int pos) {
        if (pos < mBanners.size()) {
            for (int i = 0; i < mBanners.size(); i++) {
                ImageView imageView = ((ImageView) mBannerPagerIndicatorLL.getChildAt(i));
                if (i == pos) {
                    imageView.setColorFilter(mContext.getResources().getColor(android.R.color.white));
                } else {
                    imageView.setColorFilter(mContext.getResources().getColor(R.color.material_grey_500));
                }
            }
        }
    }

    /**
     * When a finger lifts, auto-scroll restarts with 5000 for multi-banner carousels. Returning
     * false leaves the event unconsumed, so the pager still handles the swipe itself.
     */
    private void setupViewPagerOnTouchListener() {
        mBannerViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mBanners.size() > 1)
                        mBannerViewPager.startAutoScroll(5000);
                }
                return false;
            }
        });
    }

    public static String getCurrentScreen() {
        return CURRENT_SCREEN;
    }

    /**
     * Stores the name with a ParentHome- prefix in a static field shared by all instances.
     */
    public static void setSetCurrentScreen(String setCurrentScreen) {
        ParentHomeFragment.CURRENT_SCREEN = ConsentAdapter.concatStrings("ParentHome-", setCurrentScreen);
    }

    /**
     * Shows a toast, then the same no-connection handling, which chooses the snackbar or the full
     * panel based on whether a cached response exists.
     */
    @Override
    public void couldNotLoadBlocks() {
        if (isAdded()) {
            Toast.makeText(getActivity(), "Problem loading data", Toast.LENGTH_LONG).show();
            onNoInternet();
        }
    }

    /**
     * Saves the context and creates the animation set before any view or load code uses them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mAnimationSet = new AnimationSet(false);
    }

    /**
     * AndroidX onAttach(Context) calls this overload when the host is an activity, so the host
     * must implement HomeFragment.FragmentLoader or the cast throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mFragmentLoader = (HomeFragment.FragmentLoader) activity;
    }

    /**
     * Starts a new unseen-notification query on each call; the result arrives in
     * unseenNotificationReadSuccess.
     */
    @Override
    public void readUnseenNotification() {
        GetUnseenNotificationsAsync getUnseenNotificationsAsync = new GetUnseenNotificationsAsync(this);
        getUnseenNotificationsAsync.executeTask();
    }

    /**
     * The cursor's row count becomes the shared static badge count and is reported with a yes/no
     * flag in Home Screen Visited. For 3 rows the event carries Had Notification Badge true and
     * count 3; for none, false and 0.
     */
    @Override
    public void unseenNotificationReadSuccess(Cursor cursor) {
        EventManager.NOTIFICATION_COUNT = cursor.getCount();

        /**
         * The user is in Home screen, here we are setting the user properties of Notification Badge (Whether user has it or not and how much)
         */
        HashMap<String, Object> map = new HashMap<>();
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (EventManager.NOTIFICATION_COUNT > 0) {
            map.put("Had Notification Badge", String.valueOf(true));
            map.put("Notification Badge Count", String.valueOf(EventManager.NOTIFICATION_COUNT));
        } else {
            map.put("Had Notification Badge", String.valueOf(false));
            map.put("Notification Badge Count", String.valueOf(EventManager.NOTIFICATION_COUNT));
        }
        EventManager.setClevertapEvents("Home Screen Visited", map);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Home Screen Visited", map);
    }

    /**
     * A failed query leaves the previous badge count and sends no visit event.
     */
    @Override
    public void unseenNotificationReadFailure() {
    }
}
