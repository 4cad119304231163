/*
 * Shows a list of videos fetched with an API key and URL read from remote config, plus an
 * auto-scrolling banner of the videos tagged popular. Once its view exists, getFirstPageData shows
 * the progress panel and starts a GetVideoListingAsync task through loadVideoListing and
 * getNextPage. The task reports back through onVideoListingLoaded or onVideoListingLoadFailed. A
 * successful response is parsed into mYoutubeVideos, the banner and tag list are built from it,
 * and a VideoTagAdapter is swapped into the RecyclerView. The progress wheel, the connection
 * container and the list share one AnimationSet for their fades, and it is reset before each new
 * transition.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.adapters.VideoListingAdapter;
import com.synera.android.async.GetVideoListingAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.Video.VideoListingModel;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.MarginDecorationMargin10;
import com.synera.android.ui.activities.VideoDetailActivity;
import com.synera.android.ui.adapters.VideoTagAdapter;
import com.synera.android.ui.adapters.Video_CustomPagerAdapter;
import com.synera.android.ui.widgets.AutoScrollViewPager;

import app.diagnostics.PaymentCallbacks;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for its own loading task, list item clicks and the retry ripple, so all
 * loading state lives in this one object.
 */
public class VideoListingFragment extends Fragment implements View.OnClickListener,
        VideoListingAdapter.VideoListingClickListener,
        PaginatedDataLoader, GetVideoListingAsync.VideoListingLoader, RippleView.OnRippleCompleteListener {
    private static final String TAG = "VideoListingFragment";
    /**
     * Number of items before the end of the list at which a scroll may start another fetch.
     */
    private static final int sThreshHold = 10;
    private Context mContext;
    private int mLastClickedDesignPosition;
    private SharedPreferencesManager mSharedPreferencesManager;

    private RecyclerView mRecyclerView;
    private LinearLayout mNoInternetLL;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mProgressWheel;
    private GetVideoListingAsync mVideoListingAsync;
    private GridLayoutManager mGridLayoutManager;
    private AnimationSet animationSet;

    /**
     * Starts at 1, and the scroll listener only fetches while it is not 0.
     */
    private int mNextPage = 1;
    /**
     * Acts as a latch: true means a scroll near the end may start a fetch; it is set false when a
     * fetch starts and set true again once the user scrolls further down.
     */
    private Boolean loading = true;
    private int mTotalPages;

    /**
     * mStartTime is set when a request is sent and mEndTime when a result or failure arrives, to
     * time the request.
     */
    private long mStartTime;
    private long mEndTime;

    private int mPageCounter = 1;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    VideoTagAdapter mVideoListingAdapter;
    FirebaseCrashlytics crashlytics;
    ArrayList<String> arrayList_tag;
    ArrayList<Integer> arrayList_tag_counts, arrayList_tag_temp;
    String API_KEY="";
    String VIDEO_URL="";
    String VIDEO_TABNAME="";
    AutoScrollViewPager viewPager;
    TextView[] dot;
    LinearLayout layout_dot;
    RelativeLayout rl_pager;
    /**
     * mYoutubeVideos holds every parsed video and backs click handling; mYoutubeVideos_temp holds
     * only the videos shown in the banner.
     */
    List<VideoListingModel> mYoutubeVideos, mYoutubeVideos_temp;
    TextView title;
    /**
     * Static bridge used by the snackbar action lambda to reach the private dismissAndFinish.
     */
    public static void dismissSnackbarAndFinish(final VideoListingFragment fragment, Snackbar snackbar, View view) {
        fragment.dismissAndFinish(snackbar, view);
    }





    /**
     * Warns the user only when a list adapter already exists.
     */
    private void couldNotLoadVideoListingBottom() {
        if (isAdded() && mVideoListingAdapter != null) {
            Toast.makeText(getActivity(), "Problem loading products", Toast.LENGTH_LONG).show();
        }
    }


    private void initNoInternet(View rootview) {
        mConnectionContainer = (RelativeLayout) rootview.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) rootview.findViewById(R.id.noInternetLL);
        RippleView rippleView = (RippleView) rootview.findViewById(R.id.retry_button_ripple_container);
        rippleView.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View rootView) {
        mProgressWheel = (LinearLayout) rootView.findViewById(R.id.progressWheelLL);
    }

    private void initRecyclerView(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // A span count of 1 gives a single-column vertical grid.
        mGridLayoutManager = new GridLayoutManager(mContext, 1,
                GridLayoutManager.VERTICAL, false);
        mRecyclerView.addItemDecoration(new MarginDecorationMargin10(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // On the first view creation mVideoListingAdapter is still null; if the view is recreated,
        // the adapter from the previous load is attached again.
        mRecyclerView.swapAdapter(mVideoListingAdapter, false);
        Log.d(TAG, "initRecyclerView: ");
        // Runs only when the scroll state changes (drag, settle, idle), not on every scrolled
        // pixel.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                visibleItemCount = mGridLayoutManager.getChildCount();
                totalItemCount = mGridLayoutManager.getItemCount();
                pastVisibleItems = mGridLayoutManager.findLastCompletelyVisibleItemPosition();
                Log.d(TAG, "onScrollStateChanged: "+String.valueOf(loading));
                if (loading)
                {
                    // Fires near the end of the list; for example, with 30 items the last fully
                    // visible position must reach 19, since 19 + 1 >= 30 - 10.
                    if ( (pastVisibleItems+1) >= totalItemCount - sThreshHold && mNextPage !=0)
                    {
                        // Clears the latch before fetching so further state changes cannot queue a
                        // second request.
                        loading = false;
                        setNextPage();

                        if (mPageCounter <= mTotalPages)
                        {
                            onRetryButton();
                        }
                    }
                }

                if (!loading)
                {
                    // Sets the latch again once the user is well down the list; with 30 items and
                    // 5 visible, this needs position 20 or more, since 25 <= position + 5.
                    if ((totalItemCount-visibleItemCount) <= (pastVisibleItems+visibleItemCount))
                    {
                        loading = true;
                    }
                }
            }
        });
    }

    private void initViews(View rootView) {
        Log.d(TAG, "initViews: ");
        title=(TextView) rootView.findViewById(R.id.title);
        // Keeps the layout's default title when remote config gives an empty tab name.
        if(!VIDEO_TABNAME.isEmpty())
            title.setText(""+VIDEO_TABNAME);
        viewPager=(AutoScrollViewPager)rootView.findViewById(R.id.viewpager);
        layout_dot=(LinearLayout)rootView.findViewById(R.id.layout_dot);
        // Builds the list before the progress and retry views; all of them must exist before
        // getFirstPageData runs from onViewCreated.
        initRecyclerView(rootView);
        initProgressWheel(rootView);
        initNoInternet(rootView);
        rl_pager=(RelativeLayout)rootView.findViewById(R.id.rl_pager);
        // The banner stays hidden until a loaded response contains popular videos.
        rl_pager.setVisibility(View.GONE);


    }

    private void dismissAndFinish(Snackbar snackbar, View view) {
        snackbar.dismiss();
        // Closes the host activity, not just this fragment.
        getActivity().finish();
    }

    public static VideoListingFragment newInstance() {
        Bundle extras = new Bundle();
        // Gets an empty arguments bundle; this fragment reads its settings from remote config, not
        // from arguments.
        VideoListingFragment fragment = new VideoListingFragment();

        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onNoInternet() {
        Log.d(TAG, "onNoInternet: ");
        animationSet.reset();
        // Fades out the progress wheel and, if shown, the list, then shows the container with the
        // no-internet panel.
        animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheel));
        if (mRecyclerView.isShown()) {
            animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        }
        mConnectionContainer.setVisibility(View.VISIBLE);
        animationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    private void onNoInternetBottom() {
        if (isAdded()) {
        }
    }
    public void LoadVideoEvent_Failure(){
        // Builds the event attributes starting with the state, adds user name and email, and sends
        // the same map to both event managers.
        HashMap<String, String> earlyMap = PaymentCallbacks.singletonMap("Event State", "Failure");
        earlyMap.put("User Name", NewEventManager.getUserName());
        earlyMap.put("Email Id", NewEventManager.getEmailId());
        NewEventManager.tagNewEvent("Video Listing",earlyMap);
        EventManager.tagEvent("Video Listing",earlyMap);
    }

    public void LoadVideoEvent_Success(){
        HashMap<String, String> earlyMap = PaymentCallbacks.singletonMap("Event State", "Success");
        earlyMap.put("User Name", NewEventManager.getUserName());
        earlyMap.put("Email Id", NewEventManager.getEmailId());
        NewEventManager.tagNewEvent("Video Listing",earlyMap);
        EventManager.tagEvent("Video Listing",earlyMap);
    }

    /**
     * Builds the banner and the tag list from one pass over the videos. Tags are compared in lower
     * case and videos without a tag are skipped. A tag that contains "popular" is not counted; a
     * video whose tag is exactly "popular" goes to the banner. A tag like "most popular" is
     * neither counted nor shown in the banner. For tags Yoga, yoga, Diet, Popular, the tags become
     * [yoga, diet] with counts [2, 1], and the banner holds the Popular video.
     */
    public void Set_Autoscroll_Banner(List<VideoListingModel> mYoutubeVideos){
        mYoutubeVideos_temp=new ArrayList<>();
        arrayList_tag=new ArrayList<>();
        arrayList_tag_counts=new ArrayList<>();
        for(int i=0;i<mYoutubeVideos.size();i++){
            Log.e("VideoID", "" + mYoutubeVideos.get(i).getId());
            if (mYoutubeVideos.get(i).getTag() == null) {
                continue;
            }
            if (arrayList_tag!=null) {
                // arrayList_tag and arrayList_tag_counts grow together, so index i of one always
                // matches index i of the other.
                if(!arrayList_tag.contains(mYoutubeVideos.get(i).getTag().toLowerCase())&& !mYoutubeVideos.get(i).getTag().toLowerCase().contains("popular")) {
                    arrayList_tag.add(mYoutubeVideos.get(i).getTag().toLowerCase());
                    arrayList_tag_counts.add(1);
                }
                else {
                    if (!mYoutubeVideos.get(i).getTag().toLowerCase().contains("popular")) {
                        Log.e("SAMETAG", "" + mYoutubeVideos.get(i).getTag());
                        for (int co = 0; co < arrayList_tag.size(); co++) {
                            if (arrayList_tag.get(co).contentEquals(mYoutubeVideos.get(i).getTag().toLowerCase())) {
                                // Adds one to the count of the existing tag with the same
                                // lower-case text.
                                arrayList_tag_counts.set(co, arrayList_tag_counts.get(co) + 1);
                            }
                        }
                    }
                }
            }
            else {
                Log.e("EMPTY", "" + mYoutubeVideos.get(i).getTag());
                arrayList_tag.add(mYoutubeVideos.get(i).getTag().toLowerCase());
            }

            if(mYoutubeVideos.get(i).getTag().toLowerCase().contentEquals("popular")){
                mYoutubeVideos_temp.add(mYoutubeVideos.get(i));
            }

        }

        // Sorts tags by count, highest first, swapping tag and count together; for counts [1, 3,
        // 2], j=0 swaps with k=1 to give [3, 1, 2], then j=1 swaps with k=2 to give [3, 2, 1].
        for (int j=0;j<arrayList_tag.size();j++)
        {
            for (int k=j+1;k< arrayList_tag.size();k++)
            {
                if(arrayList_tag_counts.get(j)<arrayList_tag_counts.get(k))
                {
                    Integer ctnext=arrayList_tag_counts.get(j);
                    arrayList_tag_counts.set(j,arrayList_tag_counts.get(k));
                    arrayList_tag_counts.set(k,ctnext);

                    String tag=arrayList_tag.get(j);
                    arrayList_tag.set(j,arrayList_tag.get(k));
                    arrayList_tag.set(k,tag);
                }
            }
        }
        // The banner is only set up and shown when at least one video is tagged exactly popular;
        // otherwise the pager and its container are hidden.
        if(mYoutubeVideos_temp!=null && mYoutubeVideos_temp.size()>0){
            Video_CustomPagerAdapter videoCustomPagerAdapter = new Video_CustomPagerAdapter(getActivity(), mYoutubeVideos_temp);
            viewPager.setAdapter(videoCustomPagerAdapter);
            viewPager.setPageMargin(20);
            // Draws the indicator dots with the first page marked before auto-scroll starts.
            addDot(0);
            viewPager.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
            // start auto scroll
            viewPager.setInterval(3000);
            viewPager.startAutoScroll();
            // enable recycling using true
            viewPager.setCycle(true);
            viewPager.setAutoScrollDurationFactor(2);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Redraws the dots so the newly selected page is the marked one.
                    addDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager.setVisibility(View.VISIBLE);
            rl_pager.setVisibility(View.VISIBLE);
        }
        else {
            viewPager.setVisibility(View.GONE);
            rl_pager.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every indicator dot on each call, one per banner video; page_position must be below
     * that count, or the final indexing throws.
     */
    public void addDot(int page_position) {

        dot = new TextView[mYoutubeVideos_temp.size()];

        // Clears the old dots first so repeated calls do not pile up views.
        layout_dot.removeAllViews();

        for (int i = 0; i < dot.length; i++) {
            dot[i] = new TextView(getActivity());
            dot[i].setText(Html.fromHtml("&#9673;"));
            dot[i].setTextSize(18);
            dot[i].setTextColor(getResources().getColor(R.color.white));

            layout_dot.addView(dot[i]);
        }


        // Marks the current page by coloring its dot with the primary color, while all others stay
        // white.
        dot[page_position].setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void setFirstPageData(String timeStamp) {
    }

    @Override
    public void couldNotLoadVideoListing() {
        // Toasts, fades out the progress wheel and the list, and shows the connection container
        // with the retry panel so the user can try again.
        if (isAdded()) {
            Toast.makeText(getActivity(), "Could not load products", Toast.LENGTH_LONG).show();
            animationSet.reset();
            animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheel));
            if (isAdded()) {
                mNoInternetLL.setVisibility(View.GONE);
                animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
                mConnectionContainer.setVisibility(View.VISIBLE);
                animationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
            }
        }
    }

    /**
     * Entry point for the first load and for retries: shows the container with the progress wheel,
     * hides the list, then creates a task if none exists or reuses the request path through
     * getNextPage.
     */
    @Override
    public void getFirstPageData() {
        Log.d(TAG, "getFirstPageData: ");
        if (isAdded()) {
            try {
                animationSet.reset();
                mConnectionContainer.setVisibility(View.VISIBLE);
                mNoInternetLL.setVisibility(View.GONE);
                animationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheel));
                mRecyclerView.setVisibility(View.GONE);
                // Start lengthy operation in a background thread

                if (mVideoListingAsync == null) {
                    loadVideoListing();
                } else {
                    getNextPage();
                }
            }
            catch (Exception e){
                // Failures here go both to the app's crash report manager and to the Crashlytics
                // log.
                CrashReportManager.logException(1, "VideoListingFragment", "URL Dead", e);
                crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("VideoListingFragment URL Dead\n"+e.toString());
            }

        }
    }

    @Override
    public void getNextPage() {
        Log.d(TAG, "getNextPage: ");
        // Skips the call while a request is in flight, so retries and scrolls cannot start
        // overlapping requests.
        if (mVideoListingAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mVideoListingAsync.cancel(true);
            // A fresh task is made for each request because an AsyncTask instance can run only
            // once.
            mVideoListingAsync = new GetVideoListingAsync(this);
            //Timestamp for checking the timetaken
            mStartTime = System.currentTimeMillis();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", getString(R.string.application_json));
            // Authenticates with the token read from remote config in onCreate.
            headers.put("X-Api-Key", API_KEY);
            //Build Request
            Request request = new Request.RequestBuilder(VIDEO_URL,Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();
            //Perform Request
            mVideoListingAsync.executeTask(new Request[]{request});
        }
    }

    @Override
    public void loadVideoListing() {
        if (isAdded()) {
            mVideoListingAsync = new GetVideoListingAsync(this);
            getNextPage();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_button:
                // Same retry path as the ripple in onComplete.
                getFirstPageData();
                break;


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        mContext = getActivity();
        // AnimationSet(false) lets each added fade keep its own interpolator.
        animationSet = new AnimationSet(false);
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        mFirebaseRemoteConfig= FirebaseRemoteConfigSingleton.getRemoteConfig();
        // Remote config gives the title, API token and listing URL once per fragment instance;
        // later requests reuse these values.
        VIDEO_TABNAME = mFirebaseRemoteConfig.getString(EventManager.VIDEO_TAB_NAME);
        API_KEY = mFirebaseRemoteConfig.getString(EventManager.VIDEO_LIVE_TOKEN);
        VIDEO_URL = mFirebaseRemoteConfig.getString(EventManager.VIDEO_LIVE_URL);
        // Private preferences file where each received response body is stored.
        sharedPreferences = mContext.getSharedPreferences("Video_Listing_Response",
                Context.MODE_PRIVATE);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        return inflater.inflate(R.layout.fragment_listing_video, container, false);
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        super.onDestroyView();
        if (mVideoListingAsync != null) {
            // Stops the running request so it does not call back into a view that is gone.
            mVideoListingAsync.cancel(true);
        }
        // onViewCreated makes a new set if the fragment gets a view again.
        animationSet = null;
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
    }


    @Override
    public void onRetryButton() {
        // Exceptions from starting a request are printed so a scroll or retry does not crash the
        // screen.
        try {
            getNextPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoListingClicked(View view) {
        try {

            if (isAdded()) {
                // The adapter stores each item's list position as the view tag; the bounds check
                // guards against a tag from a list that has since been replaced.
                int position = (int) view.getTag();
                if (position < mYoutubeVideos.size() && isAdded()) {
                    mLastClickedDesignPosition = position;

                    Bundle bundle = new Bundle();
                    // Passes the chosen video's fields to the detail screen as string extras;
                    // optional fields are added only when present.
                    bundle.putString("id", mYoutubeVideos.get(position).getId().toString());
                    bundle.putString("name", mYoutubeVideos.get(position).getName());
                    bundle.putString("url", mYoutubeVideos.get(position).getUrl());
                    if(mYoutubeVideos.get(position).getTag()!=null){
                        bundle.putString("tag", mYoutubeVideos.get(position).getTag());
                    }
                    if(mYoutubeVideos.get(position).getPosition()!=null){
                        bundle.putString("position", mYoutubeVideos.get(position).getPosition().toString());
                    }

                    // The bare video id is worked out from the URL by a throwaway adapter
                    // instance.
                    bundle.putString("video_id", new VideoListingAdapter().getYouTubeId(mYoutubeVideos.get(position).getUrl()));

                    if (mYoutubeVideos.get(position).getAccount_id() != null) {
                        bundle.putString("accountable_id", ""+ mYoutubeVideos.get(position).getAccount_id());
                    }
                    if(mYoutubeVideos.get(position).getFirst_name()!=null){
                        bundle.putString("first_name", ""+mYoutubeVideos.get(position).getFirst_name());
                    }
                    if(mYoutubeVideos.get(position).getLast_name()!=null){
                        bundle.putString("last_name", ""+mYoutubeVideos.get(position).getLast_name());
                    }

                    Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                    intent.putExtras(bundle);
                    // Request code 1000; onActivityResult only hands the result to the superclass.
                    startActivityForResult(intent, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoListingLoadFailed(Response response) {
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            // A response code of 0 is handled as no connection and shows the no-internet panel.
            if (response.getResponseCode() == 0) {
                onNoInternet();

            } else if (response.getResponseCode() == 204) {
                //No content found
                //Set Progress wheel to gone
                if (mProgressWheel.getVisibility() == View.VISIBLE) {
                    animationSet.reset();
                    animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheel));
                    animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                }

                // The bar stays until the user taps Dismiss,
                // which also closes the activity.
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found", Snackbar.LENGTH_INDEFINITE);
                // The Dismiss action closes the snackbar and finishes the activity.
                snackbar.setAction("Dismiss", v -> dismissSnackbarAndFinish(this, snackbar, v));
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                snackbar.show();

            } else if (response.getResponseCode() == 500) {
                // A 500 shows a toast; any other code only records the end time.
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            }


        }

    }

    @Override
    public void onVideoListingLoaded(Response response) {

        // Callbacks that arrive after the fragment is detached are ignored.
        if (isAdded()) {
            Gson gson = new Gson();

            String mResponse = response.getBody();
            if (mResponse != null) {
                // Stores the raw body whenever there is one, before the status code is checked, so
                // a non-200 body is stored too.
                editor = sharedPreferences.edit();
                editor.putString("video_listing_response", mResponse);
                editor.apply();
            }


            Type type = new TypeToken<List<VideoListingModel>>() {
            }.getType();
            try {
                if (response.getResponseCode() == 200) {
                    LoadVideoEvent_Success();
                    mYoutubeVideos = gson.fromJson(mResponse, type);
                    mEndTime = System.currentTimeMillis();

                    // An empty list leaves the list hidden; only the closing fade-out of the
                    // progress panel runs.
                    if (mYoutubeVideos.size()>0){

                        // Must run before the adapter is built, because it fills arrayList_tag,
                        // which the adapter uses.
                        Set_Autoscroll_Banner(mYoutubeVideos);
                        mVideoListingAdapter = new VideoTagAdapter(arrayList_tag, mYoutubeVideos, mContext);
                        mRecyclerView.swapAdapter(mVideoListingAdapter, false);
                        // Jumps back to the top so a reload does not keep the old scroll position.
                        mGridLayoutManager.scrollToPositionWithOffset(0, 0);
                        onVideoListingPostLoad();
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    LoadVideoEvent_Failure();
                    // The toast shows only if an adapter from an earlier load exists.
                    couldNotLoadVideoListingBottom();
                }

            } catch(Exception e){
                // Reached by a parse error, among others, and logs the body with the error to
                // Crashlytics.
                e.printStackTrace();
                crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("VideoListingFragment Response issue " + response.getBody() + "\n" + e.toString());
                if (response.getResponseCode() == 200) {
                    couldNotLoadVideoListing();
                    // Its retry panel is in the connection container, which the fade below hides.
                    return;
                } else {
                    // For a non-200 code, the failure path decides the UI by status code.
                    onVideoListingLoadFailed(response);
                }
            }


            // Hides the progress panel and its container once the result has been handled.
            if (mProgressWheel.getVisibility() == View.VISIBLE) {
                animationSet.reset();
                animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheel));
                animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            }

        }
    }


    @Override
    public void onVideoListingPostLoad() {
        // Hides the no-internet panel, fades out the container if it is showing, and fades in the
        // list.
        if (isAdded()) {
            mNoInternetLL.setVisibility(View.GONE);
            animationSet.reset();
            if (mConnectionContainer.getVisibility() == View.VISIBLE)
                animationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            animationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated: ");
        // onDestroyView nulls the set, so a view created again for the same fragment needs a new
        // one.
        if (animationSet == null) {
            animationSet = new AnimationSet(false);
        }
        initViews(view);
        // Starts loading as soon as the views are bound.
        getFirstPageData();
    }

    @Override
    public void setNextPage() {

    }

    @Override
    public void onVideoMenuClicked(View view) {



    }

    @Override
    public void OnShareVideoClicked(View view) {

    }

    @Override
    public void onComplete(RippleView rv) {
        // Retry runs after the ripple animation ends and restarts the full first-page load.
        switch (rv.getId()) {
            case R.id.retry_button_ripple_container:
                getFirstPageData();
                break;

        }
    }
}
