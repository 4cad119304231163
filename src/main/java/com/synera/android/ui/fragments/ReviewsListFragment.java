/*
 * Shows a paginated list of reviews for the design whose id comes in the "design_id" argument. The
 * first page is fetched from a rating endpoint and parsed as a RatingsList that also carries the
 * user's own rating and review; later pages are fetched by page number and parsed as
 * ReviewsDetails, then appended to that same list. GetRatingsListAsync runs each request, and
 * results come back through the RatingsListLoader callbacks. mPageCounter holds the page to
 * request next: it advances from the response's next-page value, and scrolling near the list end
 * triggers the following request. Login broadcasts and submitted reviews restart from page 1, and
 * writing a review first checks eligibility through ValidateReviewerAsync.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetRatingsListAsync;
import com.synera.android.async.ValidateReviewerAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.ratings.RatingsList;
import com.synera.android.models.ratings.Review;
import com.synera.android.models.ratings.ReviewsDetails;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.adapters.UserReviewsAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsListFragment extends Fragment implements
        ValidateReviewerAsync.ValidateReviewerLoader,
        GetRatingsListAsync.RatingsListLoader, RippleView.OnRippleCompleteListener,
        UserReviewsAdapter.RetryButtonClickListener,
        UserReviewsAdapter.ReviewsListClicksListener {

    /**
     * Result handed back to the host activity; onCreate seeds its flags, and loads and the
     * add-to-cart button update them before calling setResult.
     */
    Intent mResultIntent;
    boolean mLoading = true;
    /**
     * Page number sent by the next loadRatingsList call; 1 selects the rating endpoint and the
     * full-list rebuild, anything higher appends.
     */
    int mPageCounter = 1;
    RecyclerView mRecyclerView;
    UserReviewsAdapter mUserRatingsAdapter;
    RatingsList mRatingsList;
    ReviewsDetails mReviewsDetails;
    LinearLayout mNoInternetLL;
    RelativeLayout mRelativeLayout;
    RelativeLayout mConnectionContainer;
    RippleView mAddToCartRippleContainer;
    List<Review> mReviews;
    View mShadowView;
    SharedPreferencesManager mSharedPreferencesManager;
    int mTotalItemCount;
    /**
     * Total page count from the first page's ReviewsDetails; the scroll listener compares
     * mPageCounter against it.
     */
    int mTotalPages;
    SharedPreferencesManager mAppSharedPrefs;
    ValidateReviewerAsync mValidateReviewerAsync;
    ProgressDialog mProgressDialog;
    Context mContext;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    String TAG="OrdersFragment";
    FirebaseCrashlytics crashlytics;
    /**
     * Kept so loadRatingsList can skip a request while one is running and so onDestroy can cancel
     * it.
     */
    GetRatingsListAsync mRatingsListAsync;
    /**
     * Shared by every show/hide step; each entry point resets it before queueing new fade
     * animations.
     */
    AnimationSet mAnimationSet;
    private long mStartTime;
    private long mEndTime;

    /**
     * Registered in onCreate for the "login_success" action; a "login" status reloads from page 1
     * so the request is resent with the logged-in headers.
     */
    private BroadcastReceiver mLoginBroadCastReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionType = intent.getStringExtra("login_status");

            if (actionType.equalsIgnoreCase("login")) {
                mPageCounter=1;
                onRatingsListPreLoad();
            }



        }
    };
    /**
     * Next page reported by the latest response; Integer.MAX_VALUE marks that no further page
     * exists.
     */
    private int mNextPage=1;

    /**
     * The add-to-cart bar and its shadow start hidden; setAddToCartOption decides later, after
     * page 1 loads, whether to fade them in.
     */
    private void initAddToCartButton(View view) {
        mShadowView = view.findViewById(R.id.shadowView);
        mShadowView.setVisibility(View.GONE);
        mAddToCartRippleContainer = (RippleView)
                view.findViewById(R.id.add_to_cart_ripple_container);
        mAddToCartRippleContainer.setOnRippleCompleteListener(this);
        mAddToCartRippleContainer.setVisibility(View.GONE);
    }

    private void initLayoutContainer(View view) {
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.container);
        mRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * The retry button routes through onComplete to onRetryButtonClicked, which reloads the
     * current page.
     */
    private void initNoInternetView(View view){
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connection_container);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView rippleViewRetryButton = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        rippleViewRetryButton.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rating_review_list);
        final LinearLayoutManager linearLayoutManager;

        linearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Requests the next page once the second-to-last item becomes visible.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mTotalItemCount = mUserRatingsAdapter.getItemCount();
                int lastVisibleitem = linearLayoutManager.findLastVisibleItemPosition();
                if (lastVisibleitem == mTotalItemCount - 2) {
                    mLoading = false;
                    if (mPageCounter <= mTotalPages) {
                        Logger.d(TAG, "pagecounter<=totalItemCount: " + mPageCounter + " " + mTotalItemCount);
                        onRetryButtonClickedBottom();
                    } else {
                        Logger.d(TAG, "Last page done");
                        mUserRatingsAdapter.lastPage();
                    }
                }
            }
        });
    }

    /**
     * Must run before onRatingsListPreLoad, since the load path reads every view set up here.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initAddToCartButton(view);
        initLayoutContainer(view);
        initNoInternetView(view);
        initProgressWheel(view);
    }

    /**
     * Full-screen failure state for page 1: fades in the no-connection layout, fades out the
     * spinner and hides the content container.
     */
    private void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Failure on a later page keeps the loaded reviews visible and only removes the adapter's
     * footer progress.
     */
    private void onNoInternetBottom() {
        mUserRatingsAdapter.hideProgress();

    }

    /**
     * Retries whatever page mPageCounter points at, which is page 1 when this screen was shown by
     * onNoInternet.
     */
    private void onRetryButtonClicked() {
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheelLL.setVisibility(View.VISIBLE);
        loadRatingsList();

    }

    /**
     * The bar stays hidden when the "source" argument is "Feeds" or when "in_stock" is false. A
     * missing "in_stock" key reads as false from the Bundle, so it also hides the bar.
     */
    private void setAddToCartOption() {


        if (getArguments().containsKey("source") && getArguments().getString("source").equals("Feeds")) {
            mAddToCartRippleContainer.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
        } else if (!getArguments().getBoolean("in_stock")) {
            mAddToCartRippleContainer.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
        } else {
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mAddToCartRippleContainer));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        }
    }

    /**
     * Called only after a successful load, so a failed request leaves mPageCounter on the same
     * page for the retry.
     */
    private void setNextPage(){
        mPageCounter = mNextPage;
    }

    /**
     * Body and code are read inside try so that an exception there still sends the event with the
     * email and duration, e.g. start 1000 and end 1350 give "350".
     */
    private void tagReviewsLoadEventFailed(Response response) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try{
            hashMap.put("Response",response.getBody());
            hashMap.put("Response Code",String.valueOf(response.getResponseCode()));
        }
        catch (Exception e){
            crashlytics.log(TAG + " \n" + e.toString());

        }
        hashMap.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Reviews Loading Failed",hashMap);
    }

    private void tagReviewsLoadEventSuccess() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        hashMap.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Reviews Loading Success",hashMap);
    }

    @Override
    public void couldNotLoadRatingsList() {

    }

    @Override
    public void loadRatingsList() {
        // getString and getArguments below need the fragment attached, so a callback arriving
        // after detach does nothing.
        if(!isAdded())
            return;
        // Ignores the call while a request is running, so a page is never requested twice in
        // parallel.
        if(mRatingsListAsync != null) {
            if(mRatingsListAsync.getStatus() == AsyncTask.Status.RUNNING)
                return;
        }

        String url;
        // Page 1 hits the rating endpoint, whose body is parsed as a RatingsList; any other page
        // hits the reviews endpoint with ?page=N, e.g. mPageCounter 3 gives "/reviews?page=3".
        if(mPageCounter==1){
            url = "https://api.storefront.example/api/v1/designs/" + getArguments().get("design_id") + "/reviews/rating";
        }
        else {
            url = "https://api.storefront.example/api/v1/designs/" + getArguments().get("design_id") + "/reviews" + "?page=" + mPageCounter;
        }
        // Start of the timing reported by both analytics events; mEndTime is set when the response
        // arrives.
        mStartTime = System.currentTimeMillis();

        Request request;
        HashMap<String, String> headers = new HashMap<>();


            headers.put("Token", getString(R.string.token));
        Logger.v("Token","TOKEN: ***");

            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        Logger.v("Device Id","DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()) );

        headers.put("app_source",NetworkUtil.getSource());
        headers.put("app_version",NetworkUtil.getAppVersion());

            // The stored login response holds a "mHeaders" object whose values are JSON arrays,
            // and the first element of each is sent. A JSONException stops the copying, so the
            // request goes out with whatever headers were added before the failing key.
            if (mSharedPreferencesManager.getLoggedIn()) {
                try {
                    String responseHeaders = mSharedPreferencesManager.getLoginResponse();
                    JSONObject responseHeaderObject = new JSONObject(responseHeaders);
                    JSONObject headerObject = responseHeaderObject.getJSONObject("mHeaders");
                    headers.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
                    Logger.v("Access_Token","ACCESS_TOKEN: ***");
                    headers.put("client", headerObject.getJSONArray("client").get(0).toString());
                    Logger.v("Client", "CLIENT: ***");
                    headers.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
                    Logger.v("Token Type","TOKEN TYPE: " + headerObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", headerObject.getJSONArray("uid").get(0).toString());
                    Logger.v("UID","UID: ***");

                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
            }

        request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        // A new task is created for every call because an AsyncTask instance can be executed only
        // once.
        mRatingsListAsync = new GetRatingsListAsync(this,getActivity());
        mRatingsListAsync.executeTask(request);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Both ripple buttons share this listener, so the clicked view's id picks the action.
        int id = rippleView.getId();
        switch (id) {
            case R.id.add_to_cart_ripple_container:
                // Copies the extras, flips the flag and writes them back, then returns RESULT_OK
                // with the same intent that holds "ratings_list" and "reviews_loaded" before
                // closing the activity.
                Bundle bundle = mResultIntent.getExtras();
                bundle.putBoolean("add_to_cart_clicked", true);
                mResultIntent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, mResultIntent);
                getActivity().finish();
                break;

            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are set on the result intent before any load so the activity always has both
        // flags to read.
        crashlytics = FirebaseCrashlytics.getInstance();
        mAnimationSet = new AnimationSet(false);
        mResultIntent = new Intent();
        mResultIntent.putExtra("review_submitted", false);
        mResultIntent.putExtra("add_to_cart_clicked", false);

        // Paired with the unregister call in onDestroy. LocalBroadcastManager.getInstance returns
        // one process-wide instance, so the activity passed here and mContext resolve to the same
        // manager.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginBroadCastReciever, new IntentFilter("login_success"));


        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        View rootView = inflater.inflate
                (R.layout.fragment_ratings_list, container, false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels pending network work so no callback updates views after destruction.
        if(mRatingsListAsync != null)
           mRatingsListAsync.cancel(true);
        if(mSharedPreferencesManager!=null)
            mSharedPreferencesManager=null;

        if(mValidateReviewerAsync != null){
            if(!mValidateReviewerAsync.isCancelled()){
                mValidateReviewerAsync.cancel(true);
                mValidateReviewerAsync=null;
            }
        }

        // Uses the context saved in onAttach rather than getActivity.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLoginBroadCastReciever);
    }



    @Override
    public void onRatingsListLoadFailed(Response response) {
        // A code of 0 is treated as no connection and is not tagged to analytics. Codes other than
        // 0 and 500 are tagged but leave the UI unchanged.
        int responseCode = response.getResponseCode();
        mEndTime = System.currentTimeMillis();
        if(responseCode != 0) {
            tagReviewsLoadEventFailed(response);
        }
        // Page 1 has nothing on screen yet, so it gets the full no-connection layout; later pages
        // only stop the footer spinner.
        if (mPageCounter == 1) {
            if(responseCode == 0) {
                onNoInternet();
            }
            else if(responseCode == 500){
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            }
        } else {
            if(responseCode == 0) {
                onNoInternetBottom();
            }
            else if(responseCode == 500){
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            }
        }

    }

    @Override
    public void onRatingsListLoaded(Response response) {
        // Clears animations queued by onRatingsListPreLoad before this response queues its own.
        mAnimationSet.reset();
        if (response.getResponseCode() == 200) {
            mEndTime = System.currentTimeMillis();
            tagReviewsLoadEventSuccess();
            Gson gson = new Gson();
            try {
                if (mPageCounter == 1) {
                    // The raw first-page body is returned to the caller through the result intent.
                    mResultIntent.putExtra("ratings_list", response.getBody());
                    mRatingsList = gson.fromJson(response.getBody(), RatingsList.class);
                    mReviews = mRatingsList.getReviewsDetails().getReviews();

                    // The adapter shares mRatingsList, so reviews appended to it later appear
                    // without building a new adapter.
                    mUserRatingsAdapter = new UserReviewsAdapter(this, mRatingsList, this, mRatingsList.getUserRating(),mRatingsList.getUserReview(), (Integer) getArguments().get("design_id"),this,getChildFragmentManager());

                    // Replaces any earlier adapter, e.g. after a login or review-submit reload;
                    // false leaves existing item views to be recycled normally.
                    mRecyclerView.swapAdapter(mUserRatingsAdapter, false);
                    mUserRatingsAdapter.notifyDataSetChanged();
                    mTotalPages = mRatingsList.getReviewsDetails().getTotalPages();
                    if(mProgressWheelLL.getVisibility()==View.VISIBLE)
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    if(mConnectionContainer.getVisibility()==View.VISIBLE)
                        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    if(mRecyclerView.getVisibility()==View.GONE)
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                    setAddToCartOption();
                    mReviewsDetails=mRatingsList.getReviewsDetails();
                } else {
                    // Later pages carry only review details; they are appended to the page-1 list
                    // the adapter holds.
                    mReviewsDetails = gson.fromJson(response.getBody(), ReviewsDetails.class);
                    int previousSize = mRatingsList.getReviewsDetails().getReviews().size();
                    mRatingsList.getReviewsDetails().getReviews().addAll(mReviewsDetails.getReviews());
                    // The adapter's stats header takes position 0, so the new reviews start one
                    // past the old list size.
                    mUserRatingsAdapter.notifyItemRangeInserted(previousSize + 1, mReviewsDetails.getReviews().size());

                }
                // A null next page ends paging. Integer.MAX_VALUE makes the scroll listener's
                // mPageCounter <= mTotalPages check fail from then on.
                if(mReviewsDetails.getNextPage()==null) {
                    mNextPage= Integer.MAX_VALUE;
                    mUserRatingsAdapter.lastPage();
                }
                else
                    mNextPage=mReviewsDetails.getNextPage();
                if(!mRelativeLayout.isShown())
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRelativeLayout));
                // Advances mPageCounter, e.g. a page-1 response with next page 2 makes the next
                // scroll request "?page=2".
                setNextPage();
                Bundle bundle=mResultIntent.getExtras();
                bundle.putBoolean("reviews_loaded",true);
                mResultIntent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, mResultIntent);
            } catch (Exception e) {
                e.printStackTrace();
                String sb = TAG +" Response issue " +
                        response +
                        "\n" + e.toString();
                crashlytics.log(sb);
                couldNotLoadRatingsList();
            }
        }else{
            onRatingsListLoadFailed(response);
        }

    }

    @Override
    public void onRatingsListPostLoad() {

    }

    /**
     * Full-screen reload path: hides visible content, fades in the spinner and connection area,
     * then requests mPageCounter.
     */
    @Override
    public void onRatingsListPreLoad() {
        mAnimationSet.reset();
        if(mRelativeLayout.getVisibility()==View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRelativeLayout));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainer));
        loadRatingsList();

    }

    @Override
    public void onRetryButtonClickedBottom() {
        // Any exception here is reported to both crash reporters instead of propagating out of the
        // scroll callback.
        try{
            mUserRatingsAdapter.showProgress();
            loadRatingsList();
        }
        catch (Exception e){
            CrashReportManager.logException(1,TAG,"onRetryButtonBottom pageCoutner "+mPageCounter,e);
            crashlytics.log(TAG+" Page number " + mPageCounter +"\n"+e.toString());
        }


    }

    @Override
    public void onReviewSubmitSuccess(){
        // Restarts from page 1 so the new review and updated rating come back with the first-page
        // response. mNextPage is overwritten once that response arrives.
        mPageCounter=1;
        mNextPage=0;
        onRatingsListPreLoad();
    }

    @Override
    public void onValidateReview(Response response, Integer designId) {
        // The check returns early if the fragment detached while the check was running. The dialog
        // is dismissed for every outcome, and the response code picks the message: 0 is shown as
        // no internet, 200 opens the write-review dialog through the adapter, and 403 means there
        // is no qualifying purchase.
        if(!isAdded())
            return;
        if(mProgressDialog!=null) {
            mProgressDialog.dismiss();
        }
        if (response.getResponseCode() == 0) {
            Utils.showSnackbar(getResources().getString(R.string.no_internet),getActivity() );
        }else if (response.getResponseCode()==200) {
            mUserRatingsAdapter.showWriteReviewDialogFragment(getActivity());
        } else if (response.getResponseCode()==403) {
            Utils.showSnackbar("You need to have successful purchase history before you can review this product.",getActivity());
        }else {
            Utils.showSnackbar("Some Error Occurred",getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        mAppSharedPrefs=new SharedPreferencesManager(getActivity());
        onRatingsListPreLoad();
    }

    /**
     * Entry point for the adapter's write-review button; eligibility is checked before any dialog
     * opens.
     */
    public void onWriteReviewClicked(Integer designId) {
        validateReview(designId);
    }

    @Override
    public void validateReview(Integer designId) {
        // Cancelable, so the user can dismiss it while the check is running; onValidateReview
        // dismisses it when the response arrives.
        mProgressDialog = ProgressDialog.show(getActivity(), null, "Verifying...");
        mProgressDialog.setCancelable(true);

        String url = "https://api.storefront.example/api/v1/user/reviewer?design_id="+designId;
        SharedPreferencesManager sharedPreferencesManager;
        sharedPreferencesManager=new SharedPreferencesManager(getActivity());

        Request request;
        HashMap<String, String> headers = new HashMap<>();


        headers.put("Device-ID",NetworkUtil.getDeviceId(getActivity()));
        headers.put("Token",getString(R.string.token));
        headers.put("app_source",NetworkUtil.getSource());
        headers.put("app_version",NetworkUtil.getAppVersion());

        // Login state comes from mAppSharedPrefs, set in onViewCreated, while the stored response
        // is read from the local manager. Any exception while copying stops at that key and the
        // request is still sent.
        if(mAppSharedPrefs.getLoggedIn()) {
           try {
                String responseHeaders = sharedPreferencesManager.getLoginResponse();
                JSONObject responseHeaderObject = new JSONObject(responseHeaders);
                JSONObject headerObject = responseHeaderObject.getJSONObject("mHeaders");
                headers.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
                headers.put("client", headerObject.getJSONArray("client").get(0).toString());
                headers.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
                headers.put("uid", headerObject.getJSONArray("uid").get(0).toString());
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());

            }
        }

        request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headers).build();
        // The design id travels with the task and comes back in onValidateReview.
        mValidateReviewerAsync = new ValidateReviewerAsync(this,designId);
        mValidateReviewerAsync.executeTask(request);
    }
}
