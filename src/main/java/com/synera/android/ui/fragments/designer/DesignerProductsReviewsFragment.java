/*
 * Shows a designer's design reviews in a RecyclerView, loaded one page at a time. onViewCreated
 * sets up the views and calls onPreLoadDesignerProductsReviews, which fades in the spinner and
 * calls loadDesignerProductsReviews. That method sends a GET for the page held in pageCounter
 * through DesignerProductsReviewsAsync, which reports back through onDesignerProductsReviewsLoaded
 * or onDesignerProductsReviewsLoadFailure. Page 1 builds the adapter and sets mTotalPages, later
 * pages are appended to the same list, and each 200 response advances pageCounter. The scroll
 * listener asks for the next page when the last row shows, and a "reviews_update" local broadcast
 * resets pageCounter to 1 and reloads.
 */
package com.synera.android.ui.fragments.designer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.designer.DesignerProductsReviewsAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.desinger.Design;
import com.synera.android.models.desinger.DesignerReviews;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.DesignerProductsReviewsAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**This is a fragment which displays the products reviews of a particular designer
 * The designers products reviews are dynamically loaded onto this screen.
 *
 * @see RecyclerView
 * @see AsyncTask
 */

public class DesignerProductsReviewsFragment extends Fragment implements DesignerProductsReviewsAsync.DesignerProductsReviewsLoader, RippleView.OnRippleCompleteListener, DesignerProductsReviewsAdapter.RetryButtonClickListener {

    /**
     * Prefixes debug logs and the Crashlytics stack-trace logs built in the catch blocks.
     */
    String TAG = "DesignerProductsReviewsFragment";

    private LinearLayoutManager           mLinearLayoutManager;
    private RecyclerView                  mRecyclerView;
    private RelativeLayout                mConnectionContainer;
    private MaterialProgressBar           mProgressWheel;
    /**
     * Panel with the retry ripple, shown when a first-page load fails.
     */
    private LinearLayout mNoInternetLL;
    /**
     * Spinner container, faded in before each load and faded out once the first page has a result.
     */
    private LinearLayout mProgressWheelLL;
    private TextView                      mNoReviews;
    /**
     * Kept from onAttach so onDestroy can reach LocalBroadcastManager through it.
     */
    private Activity                      mActivity;
    /**
     * One set shared by every state change; each handler resets it before adding its fades, so
     * animations from an earlier state are dropped. It is created in onCreate, before
     * onViewCreated first uses it.
     */
    AnimationSet mAnimationSet;
    /**
     * lastVisibleItem corresponds to  last visible item in the recyclerview screen.
     * totalItemCount corresponds to total count of loaded items in the recyclerview screen (products and layouts)
     */
    int lastVisibleItem;
    int totalItemCount;

    boolean loading = true;

    /**
     * Holds the rows from page 1; later pages are added to this same list before the adapter is
     * told about the inserted range.
     */
    List<Design> mDesignerReviews;
    /**
     * Built again on every load so the login state is read fresh for each request.
     */
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Used for storing the paginated designers products reviews.
     */
    List<Design> mNewDesignerReviews;

    /**
     * Used for requesting the designers products reviews from the server.
     */
    DesignerProductsReviewsAsync mDesignersProductsReviewsAsync = null;

    /**
     * Used for storing the time taken to load a page.
     */
    private long mStartTime;


    @Override
    public void onDesignerProductsReviewsLoadSuccess(Response response) {

    }

    /**
     * Set when a result arrives; minus mStartTime it gives the milliseconds reported in the
     * analytics events.
     */
    private long mEndTime;

    /**
     * Created only when page 1 returns results; the scroll listener and the bottom-progress
     * methods all call into it.
     */
    DesignerProductsReviewsAdapter mDesignersProductsReviewsAdapter;

    /**
     * pageCounter refers to the page number of the current page.
     */
    int pageCounter = 1;

    /**
     * mTotalPages refers to the total number of pages of designers products reviews.
     */
    int mTotalPages;



    /**
     * Scrolling container that is faded out once page 1 has results.
     */
    NestedScrollView mNestedScrollView;


    /**
     * It is a broadcast receiver for review updates.
     * On a broadcast it reloads the products reviews of the designer from the first page.
     */
    private BroadcastReceiver mReviewUpdateReceiver = new BroadcastReceiver() {
        // Setting pageCounter to 1 makes the next request fetch page 1, and the success handler
        // then builds a new adapter instead of appending.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                pageCounter = 1;
                // isAdded skips the reload while the fragment is detached, since the load calls
                // getActivity and getString.
                if (isAdded()) onPreLoadDesignerProductsReviews();
            } catch (Exception e) {
                e.printStackTrace();
                // The stack is written one frame per line under a TAG header and sent to the
                // Crashlytics log; the reload is simply not retried.
                StackTraceElement[] st = e.getStackTrace();
                StringBuilder error = new StringBuilder();
                error.append(TAG + " \n");
                for (StackTraceElement ste: st) {
                    error.append(ste + " \n");
                }

                FirebaseCrashlytics.getInstance().log(error.toString());
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public DesignerProductsReviewsFragment() {
    }

    private void initNestedScrollViewContainer(View view) {
        mNestedScrollView = view.findViewById(R.id.scrolling_container);
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = view.findViewById(R.id.connection_container);
        mNoInternetLL = view.findViewById(R.id.noInternetLL);
        // Hidden until a first-page load fails and onNoInternet fades it in.
        mNoInternetLL.setVisibility(View.GONE);
        RippleView ripple = view.findViewById(R.id.retry_button_ripple_container);
        // A completed ripple on the retry button goes to onComplete, which reloads the current
        // page.
        ripple.setOnRippleCompleteListener(this);
    }

    private void initNoreviewsTextView(View view) {
        mNoReviews = view.findViewById(R.id.no_reviews);
        mNoReviews.setVisibility(View.GONE);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = view.findViewById(R.id.progressWheelLL);
        mProgressWheel = view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /**
                 * Checking the last visible item of the recyclerview is last,
                 * then new cards will be loaded if the page counter is not more than the total pages count.
                 */
                totalItemCount = mDesignersProductsReviewsAdapter.getItemCount();
                // With 20 items in the adapter and position 19 visible, the condition below holds.
                // Because onScrolled fires many times, repeated requests are blocked by the
                // running-task check in loadDesignerProductsReviews.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

                if (lastVisibleItem == (totalItemCount - 1)) {
                    loading = false;

                    // pageCounter already names the next page to fetch, because setNextPage runs
                    // after each successful load. With mTotalPages 3, pageCounter 3 loads the last
                    // page; pageCounter 4 takes the else branch and marks the adapter as finished.
                    if (pageCounter <= mTotalPages) {
                        Logger.d(TAG, "pagecounter<=totalItemCount: " + pageCounter + " " + totalItemCount);
                        onRetryButtonClickedBottom();

                    } else {
                        Logger.d(TAG, "Last page done");
                        mDesignersProductsReviewsAdapter.lastPage();
                    }
                }
            }
        });
        // The list stays hidden until the first page loads and fades it in.
        mRecyclerView.setVisibility(View.GONE);

    }

    /**
     * Must run before onPreLoadDesignerProductsReviews, whose fades use every view found here.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        initNoreviewsTextView(view);
        initNestedScrollViewContainer(view);
    }

    /**
     * Full-screen error state for page 1: the retry panel fades in, the spinner fades out and the
     * list is hidden at once.
     */
    private void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Increments page counter by 1.
     */
    private void setNextPage() {
        // Called only after a 200 response, so a failed page is requested again with the same
        // number.
        pageCounter++;
    }

    /**
     * This function tags an event when loading the designer's products reviews fails.
     *
     * @param response used to access the webservice response
     */
    private void tagDesignerReviewsLoadFailedEvent(Response response) {

        HashMap<String, String> map = new HashMap<>();
        // Elapsed time from sending the request to getting the failure, in milliseconds.
        double                  miliseconds = mEndTime - mStartTime;
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Response Code", response.getResponseCode() + "");
        map.put("Response", response.getBody());
        // designer_name and designer_id come from the fragment arguments; the same id is used in
        // the request URL.
        map.put("Designer Name", getArguments().getString("designer_name"));
        map.put("Designer Id", String.valueOf(getArguments().getLong("designer_id")));
        map.put("Number Of milliseconds Taken", String.valueOf(miliseconds));
        EventManager.tagEvent("Designer's Reviews Loading Failed", map);
    }

    /**
     * This function tags an event when the designer's products reviews are loaded successfully.
     */
    private void tagDesignerReviewssLoadSuccessEvent() {

        HashMap<String, String> map = new HashMap<>();
        double                  miliseconds = mEndTime - mStartTime;
        map.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        map.put("Designer Name", getArguments().getString("designer_name"));
        map.put("Designer Id", String.valueOf(getArguments().getLong("designer_id")));
        map.put("Number Of milliseconds Taken", String.valueOf(miliseconds));
        EventManager.tagEvent("Designer's Reviews Loading Success", map);
    }

    /**
     * This a call back function of onRetryBottom.
     * If there is no internet connection the bottom progress bar is removed.
     */
    public void onNoInternetBottom() {
        // Used for later-page failures, so the rows already loaded stay on screen.
        mDesignersProductsReviewsAdapter.hideProgress();
    }

    /**
     * This a call back function of onRetryBottom.
     * The bottom progress bar is removed and a toast tells the user that loading failed.
     */
    public void couldNotLoadProductListingBottom() {
        mDesignersProductsReviewsAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading Orders", Toast.LENGTH_LONG).show();
    }

    /**
     * This method builds the URL and the request headers.
     * Then it calls the aysnc task which loads a particular designers products reviews from the server.
     *
     */
    @Override
    public void loadDesignerProductsReviews() {
        // Only one request runs at a time: while the last task is RUNNING this call does nothing.
        // pageCounter is not changed here, so a later call asks for the same page.
        if (mDesignersProductsReviewsAsync == null || mDesignersProductsReviewsAsync.getStatus() != AsyncTask.Status.RUNNING) {
            // Start of the timing reported in the load events.
            mStartTime = System.currentTimeMillis();
            // Each request gets a new task object with this fragment as its callback target.
            mDesignersProductsReviewsAsync = new DesignerProductsReviewsAsync(this);

            // The designer_id argument goes into the path and pageCounter is added as the page
            // value, so pageCounter 2 gives a URL ending in page=2.
            String       url = "https://api.store.example/api/v1/designers/" + getArguments().get("designer_id") + "/designs/reviews?page=";


            url = url + pageCounter;

            HashMap<String, String> headers = new HashMap<>();
            // Device id, the token string resource, app source and app version are sent with every
            // request, logged in or not.
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());

            mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());

            Logger.d(TAG, "login data : " + (mSharedPreferencesManager.getLoginResponse() != null ? "present" : "absent"));
            // When logged in, the saved login response is parsed as JSON. Its mHeaders object
            // holds arrays, and the first element of four of them becomes an auth header.
            if(mSharedPreferencesManager.getLoggedIn()) {
                try
                {
                    JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse())
                            .getJSONObject("mHeaders");

                    headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    StackTraceElement[] st = e.getStackTrace();
                    StringBuilder error = new StringBuilder();
                    error.append(TAG + " \n");
                    for (StackTraceElement ste : st) {
                        error.append(ste + " \n");
                    }

                    FirebaseCrashlytics.getInstance().log(error.toString());
                }
            }

            // A GET request carrying the headers is passed to the task as a one-element array.
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
            mDesignersProductsReviewsAsync.executeTask(new Request[]{request});
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry ripple reloads, and pageCounter is unchanged, so the page that failed is
        // requested again.
        if (rippleView.getId() == R.id.retry_button_ripple_container){
            onPreLoadDesignerProductsReviews();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false lets each fade keep its own interpolator.
        mAnimationSet = new AnimationSet(false);
        // Registered here and unregistered in onDestroy, so reloads triggered by the broadcast
        // outlive view re-creation.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReviewUpdateReceiver, new IntentFilter("reviews_update"));

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the fragment manager adds the view to its container.
        View view = layoutInflater.inflate(R.layout.fragment_designer_products_reviews, viewGroup, false);
        return view;
    }

    @Override
    public void onDesignerProductsReviewsLoadFailure(Response response) {

        // A null response counts as code 0, which is treated as no connection. Only non-zero codes
        // are tagged as failures, because the event reads the response body.
        int responseCode = response != null ? response.getResponseCode() : 0;

        mEndTime = System.currentTimeMillis();
        if (responseCode != 0) tagDesignerReviewsLoadFailedEvent(response);

        // A page 1 failure changes the whole screen; a later-page failure only changes the bottom
        // progress row and keeps loaded rows.
        if (pageCounter == 1) {
            if (responseCode == 0) {
                onNoInternet();
            } else if (responseCode == 204) {

                // A 204 on page 1 means no reviews: the spinner and connection views fade out, the
                // empty message fades in, and the spinner container is also hidden at once.
                mAnimationSet.reset();

                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoReviews));
                mProgressWheelLL.setVisibility(View.GONE);

            } else if (responseCode == 500) {
                // The toast explains the error, and onNoInternet still shows the retry panel so
                // the user can try again.
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                onNoInternet();
            }
        } else {

            // On later pages a 0 only hides the bottom progress. A 204 and unknown codes also show
            // a toast, and a 500 shows its own toast.
            if (responseCode == 0) {
                onNoInternetBottom();
            } else if (responseCode == 204) {
                couldNotLoadProductListingBottom();
            } else if (responseCode == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadProductListingBottom();
            }
        }
    }

    @Override
    public void onDesignerProductsReviewsLoaded(Response response) {

        String                                  body  = response.getBody();
        // Reset once here; each branch below adds only its own fades.
        mAnimationSet.reset();
        try {
            Gson gson = new Gson();

            // Only 200 is parsed. A 204 shows the empty state whatever the page, and any other
            // code goes to the failure handler.
            if (response.getResponseCode() == 200){
                mEndTime = System.currentTimeMillis();
                tagDesignerReviewssLoadSuccessEvent();
                if (pageCounter == 1) {
                    // Gson maps the body onto DesignerReviews, which supplies the result count,
                    // the design list and the total page count.
                    DesignerReviews reviews = gson.fromJson(body, DesignerReviews.class);

                    // With zero results the adapter and mTotalPages are left untouched, and the
                    // empty message replaces the spinner.
                    if (reviews.getResults() > 0) {
                        mDesignerReviews = reviews.getDesigns();
                        // A new adapter is built on every page 1 load, including reloads from the
                        // broadcast. Passing false to swapAdapter keeps the existing views instead
                        // of removing and recycling them.
                        mDesignersProductsReviewsAdapter = new DesignerProductsReviewsAdapter(mDesignerReviews, this);
                        mRecyclerView.swapAdapter(mDesignersProductsReviewsAdapter,false);
                        mDesignersProductsReviewsAdapter.notifyDataSetChanged();
                        // mTotalPages is set only from page 1; later pages do not update it.
                        mTotalPages = reviews.getTotalPages();
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    } else {
                        mProgressWheelLL.setVisibility(View.GONE);
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoReviews));
                    }
                } else {
                    DesignerReviews designerReviews = gson.fromJson(body, DesignerReviews.class);

                    // Holds only the designs from the page just loaded.
                    mNewDesignerReviews = designerReviews.getDesigns();
                    // With 10 rows shown and 8 new ones, positions 10 to 17 are reported as
                    // inserted.
                    int previousSize = mDesignerReviews.size();
                    mDesignerReviews.addAll(mNewDesignerReviews);
                    // The start position is read before addAll, so it points at the first new row.
                    mDesignersProductsReviewsAdapter.notifyItemRangeInserted(previousSize, mNewDesignerReviews.size());
                }

                // True only after the first page, when the list is still hidden; later pages leave
                // it visible.
                if (!mRecyclerView.isShown()) {
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                }

                // Checked before the counter advances: after loading page 3 of 3 the adapter is
                // marked finished, and pageCounter becomes 4, so the scroll listener also takes
                // its last-page branch.
                if (pageCounter == mTotalPages) {
                    mDesignersProductsReviewsAdapter.lastPage();
                }

                setNextPage();
                Logger.d(TAG, "Page Counter: " + pageCounter);
            } else if (response.getResponseCode() == 204){
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoReviews));
            } else {
                onDesignerProductsReviewsLoadFailure(response);
            }
        } catch (Exception e) {
            // A parse error goes to the failure handler with the original response. A 200 with an
            // unreadable body on page 1 matches no special code there, so it ends in onNoInternet;
            // on a later page it ends in couldNotLoadProductListingBottom.
            onDesignerProductsReviewsLoadFailure(response);
            StackTraceElement[] st = e.getStackTrace();
            StringBuilder error = new StringBuilder();
            error.append(TAG + " \n");
            for (StackTraceElement ste:st){
                error.append(ste + " \n");
            }

            FirebaseCrashlytics.getInstance().log(error.toString());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDesignersProductsReviewsAsync != null){
            // Cancels any pending request when the fragment is destroyed.
            mDesignersProductsReviewsAsync.cancel(true);
        }
        // Uses the activity kept from onAttach, pairing with the registration in onCreate.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReviewUpdateReceiver);
    }

    /**
     * Shows the bottom progress bar and loads the next page.
     */
    @Override
    public void onRetryButtonClickedBottom() {
        // Called by the scroll listener and by the adapter's retry button. It shows the bottom
        // spinner and then requests the page in pageCounter.
        try {
            mDesignersProductsReviewsAdapter.showProgress();
            loadDesignerProductsReviews();
        } catch (Exception e) {
            // Any exception, for instance when no adapter exists yet, is reported with the current
            // page number and not rethrown.
            CrashReportManager.logException(1,TAG, "onRetryButtonBottom pageCoutner "+pageCounter,e);
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG + " onRetryBottom page counter: "+pageCounter+ "\n" + e.toString());
        }
    }

    /**
     * Initializes all the views and loads the designers products reviews.
     *
     * @param view the fragment's root view
     * @param savedInstanceState the saved state of the fragment
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up first because the preload fades and the first load use them.
        initViews(view);
        onPreLoadDesignerProductsReviews();
    }

    @Override
    public void onPreLoadDesignerProductsReviews() {
        // Fades out the error, empty and list views, fades in the spinner, then requests the page
        // in pageCounter.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoReviews));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRecyclerView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        loadDesignerProductsReviews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tags the screen in the app-flow analytics each time it resumes.
        EventManager.tagAppFlow("Designer Products Reviews Screen");
    }

    public void onRetryButtonClicked() {
        // These visibility changes take effect at once, before the fades added in
        // onPreLoadDesignerProductsReviews.
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheelLL.setVisibility(View.VISIBLE);
        onPreLoadDesignerProductsReviews();
    }
}
