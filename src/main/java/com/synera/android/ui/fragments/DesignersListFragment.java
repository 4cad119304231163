/*
 * Shows designers in a two-column grid, loaded one page at a time from the designers API, with the
 * query taken from the fragment arguments. After the view is created, buildUrl sets the query
 * string and getFirstPageData asks DesignersListAsync for page 1. The task reports back through
 * DesignersListLoaded or DesignersListLoadFailed. Page 1 creates the adapter; later pages,
 * requested by the scroll listener, are appended to mDesigners. mPageCounter, mNextPage and
 * mTotalPages are shared by the scroll listener, request building and response handling, and a
 * failure leaves mPageCounter unchanged, so retry asks for the same page again.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.async.designer.DesignersListAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.EventManager;
import com.synera.android.models.designerslist.Designer;
import com.synera.android.models.designerslist.DesignersList;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.adapters.DesignersListAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * //////////////////////////////////
 * To show a list of Designers
 * //////////////////////////////////
 */
public class DesignersListFragment extends Fragment implements RippleView.OnRippleCompleteListener, PaginatedDataLoader, DesignersListAsync.DesignersListLoader, DesignersListAdapter.DesignerClickListener {

    /**
     * How many items from the end of the list the scroll position must reach before the next page
     * is requested; static, so every instance shares it.
     */
    static int sThreshHold = 10;
    private final String TAG = "DesignersListFragment";
    List<Designer> mDesigners;
    DesignersList mDesignersList;
    DesignersListAdapter mDesignersListAdapter;
    AnimationSet mAnimationSet;
    String urlParams = "";
    FirebaseCrashlytics crashlytics;
    /**
     * Refreshed from the layout manager on every scroll event.
     */
    int visibleItemCount, totalItemCount;
    private LinearLayout mProgressWheelLL;
    private MaterialProgressBar mProgressWheel;
    private RecyclerView mDesignersListRecyclerView;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private DesignersListAsync mDesignersListAsync;
    //Implementing endless bottom scrolling
    int[] pastVisiblesItems;
    /**
     * Gate for the scroll trigger: cleared when a next page is requested, and set again once the
     * check at the end of onScrolled passes.
     */
    boolean loading = true;
    /**
     * mPageCounter is the page the next request asks for, and starts at 1 so the first request is
     * page 1; setNextPage copies mNextPage into it; mTotalPages stays 0 until a response arrives.
     */
    int mPageCounter = 1, mNextPage = 1, mTotalPages;
    /**
     * Last request URL, kept only so the load events can report it.
     */
    String url = "";

    public DesignersListFragment() {
    }

    /**
     * Only the two known types set urlParams; any other type leaves it as "". Example: type
     * "Designers List" with value "abc" gives "?key=sorted&value=abc". This must run before
     * getNextPage, which appends "&page=N" to urlParams.
     */
    private void buildUrl() {
        String type = getArguments().getString("type");

        if (type.equalsIgnoreCase("mostLikelyToBuyDesignerList")) {

            String value = getArguments().getString("designer_ids");
            urlParams = "?key=list&value=" + value;
        } else if (type.equalsIgnoreCase("Designers List")) {
            String value = getArguments().getString("value");
            urlParams = "?key=sorted&value=" + value;
        }
    }


    /**
     * A first-page failure replaces the whole screen with the no-connection view.
     */
    private void couldNotLoadDesignerListing() {
        onNoInternet();
    }

    /**
     * A later-page failure keeps the rows already loaded and only hides the footer spinner.
     */
    private void couldNotLoadDesignerListingBottom() {
        Toast.makeText(getActivity(), "Problem Loading Designers", Toast.LENGTH_LONG).show();
        onNoInternetBottom();
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = view.findViewById(R.id.connectionContainer);
        mNoInternetLL = view.findViewById(R.id.noInternetLL);
        RippleView rippleView = view.findViewById(R.id.retry_button_ripple_container);
        // A tap on retry reaches onComplete, which re-requests mPageCounter.
        rippleView.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = view.findViewById(R.id.progressWheelLL);
        mProgressWheel = view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    private void initRecyclerView(View view) {
        /* Setup the recyclerView */
        mDesignersListRecyclerView = view.findViewById(R.id.designersListRecyclerView);
        // Two spans, so findLastVisibleItemPositions below returns one position per column, and
        // indexes 0 and 1 are both valid.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mDesignersListRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mDesignersListRecyclerView.setHasFixedSize(true);
        mDesignersListRecyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        mDesignersListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = mStaggeredGridLayoutManager.getChildCount();
                totalItemCount = mStaggeredGridLayoutManager.getItemCount();
                pastVisiblesItems = mStaggeredGridLayoutManager.findLastVisibleItemPositions(null);


                if (loading) {
                    // Fires when either column's last visible item is within sThreshHold of the
                    // end. Example: 30 items, last visible positions [19, 20]: 20 + 1 >= 30 - 10,
                    // so it fires.
                    if ((mNextPage != 0) && ((pastVisiblesItems[1] + 1) >= (totalItemCount - sThreshHold) || (pastVisiblesItems[0] + 1) >= (totalItemCount - sThreshHold))) {
                        // Cleared first so later scroll events don't issue more requests before
                        // the reset check.
                        loading = false;
                        // Call paginated network call here
                        setNextPage();  // Get the next page
                        // Loading data for next page
                        if (mPageCounter <= mTotalPages) {
                            // A page inside the known range is requested. A page beyond
                            // mTotalPages marks the footer as last page, which always happens
                            // after mNextPage has been set to Integer.MAX_VALUE.
                            onRetryButtonClicked();
                        } else
                            mDesignersListAdapter.lastPage();

                    }
                }

                if (!loading) {
                    // Re-arms the trigger. Example: 30 items, 8 visible, last visible position 19
                    // in column 0: 30 - 8 = 22 <= 19 + 8 = 27, so loading becomes true.
                    if ((totalItemCount - visibleItemCount) <= (pastVisiblesItems[0] + visibleItemCount)) {
                        loading = true;
                    }
                }
            }
        });
    }

    /**
     * Views must exist before onViewCreated calls getFirstPageData, which changes their
     * visibility.
     */
    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
    }

    /**
     * A null bundle leaves the arguments unset.
     */
    public static DesignersListFragment newInstance(Bundle bundle) {
        DesignersListFragment designersListFragment = new DesignersListFragment();
        if (bundle != null)
            designersListFragment.setArguments(bundle);
        return designersListFragment;
    }

    /**
     * Removes only the footer spinner the adapter shows for later pages.
     */
    private void onNoInternetBottom() {
        mDesignersListAdapter.hideProgress();
    }

    private void tagDesignerClicked(int position) {

        // position indexes mDesigners, the same list the adapter was built from.
        int designerId = mDesigners.get(position).getId();
        String designerTitle = mDesigners.get(position).getName();

        HashMap<String, Object> designerClicked = new HashMap<>();
        designerClicked.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        designerClicked.put("Designer Id", String.valueOf(designerId));
        designerClicked.put("Designer Name", designerTitle);
        // Sends an analytics event with the user email key, designer id and name.
        EventManager.setClevertapEvents("Designers List Designer Clicked", designerClicked);
    }

    private void tagDesignersListLoadFailed(final Response response) {
        // Splits urlParams back into its two values. Example: "?key=list&value=12,34" becomes
        // "key=list" and "value=12,34", giving key "list" and value "12,34". This relies on the
        // format buildUrl produces.
        String urlParamsWithoutQuestionMark = urlParams.substring(1);
        String[] urlParamsSplitStrings = urlParamsWithoutQuestionMark.split("&");
        String urlParamKeyValuePairWithKeyAsKey = urlParamsSplitStrings[0];
        String key = urlParamKeyValuePairWithKeyAsKey.split("=")[1];  // get value of key
        String urlParamKeyValuePairWithValueAsKey = urlParamsSplitStrings[1];
        String value = urlParamKeyValuePairWithValueAsKey.split("=")[1];  // get value of value

        HashMap<String, Object> designersListLoadFailed = new HashMap<>();
        designersListLoadFailed.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        // Unlike the success event, this one records the response code and body.
        designersListLoadFailed.put("Response Code", String.valueOf(response.getResponseCode()));
        designersListLoadFailed.put("Response", response.getBody());
        designersListLoadFailed.put("Request URL", url);
        designersListLoadFailed.put("Page Number", String.valueOf(mPageCounter));
        designersListLoadFailed.put("key", key);
        designersListLoadFailed.put("value", value);
        EventManager.setClevertapEvents("Designers List Load Failed", designersListLoadFailed);
    }

    private void tagDesignersListLoadSuccess(final Response response) {
        // Same parsing as tagDesignersListLoadFailed, so it depends on the same buildUrl format.
        String urlParamsWithoutQuestionMark = urlParams.substring(1);
        String[] urlParamsSplitStrings = urlParamsWithoutQuestionMark.split("&");
        String urlParamKeyValuePairWithKeyAsKey = urlParamsSplitStrings[0];
        String key = urlParamKeyValuePairWithKeyAsKey.split("=")[1]; // get value of key
        String urlParamKeyValuePairWithValueAsKey = urlParamsSplitStrings[1];
        String value = urlParamKeyValuePairWithValueAsKey.split("=")[1]; // get value of value

        HashMap<String, Object> designersListLoadSuccess = new HashMap<>();
        designersListLoadSuccess.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        designersListLoadSuccess.put("Request URL", url);
        designersListLoadSuccess.put("Request Params", urlParams);
        designersListLoadSuccess.put("Page Number", String.valueOf(mPageCounter));
        designersListLoadSuccess.put("key", key);
        designersListLoadSuccess.put("value", value);
        EventManager.setClevertapEvents("Designers List Load Success", designersListLoadSuccess);
    }

    @Override
    public void DesignersListLoadFailed(Response response) {

        // Page 1 failures change the whole screen; later-page failures affect only the footer, and
        // loaded rows stay visible.
        if (mPageCounter == 1) {
            // Response code 0 goes to the same no-connection view as onNoInternet.
            if (response.getResponseCode() == 0) {
                onNoInternet();
            } else if (response.getResponseCode() == 204) {
                // The snackbar stays until the user acts on it, and its Dismiss action also
                // finishes the host activity.
                final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No content found for the applied Sort/Filter", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Dismiss", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                        getActivity().finish();
                    }
                });
                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                snackbar.show();

                // Fades out the spinner, connection container and grid, leaving only the snackbar.
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mDesignersListRecyclerView));
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                couldNotLoadDesignerListing();
            }
        } else {
            if (response.getResponseCode() == 0) {
                onNoInternetBottom();
            } else if (response.getResponseCode() == 204) {
                // 204 on a later page is treated as the end of the list.
                mDesignersListAdapter.lastPage();
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            } else {
                couldNotLoadDesignerListingBottom();
            }
        }

        // 204 and 0 responses are handled above and are not sent as failure events.
        if (response.getResponseCode() != 204 && response.getResponseCode() != 0)
            tagDesignersListLoadFailed(response);
    }

    @Override
    public void DesignersListLoaded(Response response) {
        try {
            // A parse failure here, or any exception below, ends in the catch block, which only
            // logs to Crashlytics.
            DesignersList designersList = new Gson().fromJson(response.getBody(), DesignersList.class);
            mDesignersList = designersList;

            if (mPageCounter == 1) {
                // Page 1 replaces mDesigners with the parsed list and builds a new adapter on it.
                mDesigners = mDesignersList.getDesigners();

                mDesignersListAdapter = new DesignersListAdapter(DesignersListFragment.this, mDesigners);

                // false keeps the existing views from being removed and recycled during the swap.
                mDesignersListRecyclerView.swapAdapter(mDesignersListAdapter, false);
            } else {
                int insertStart = mDesigners.size();
                List<Designer> newDesigners = mDesignersList.getDesigners();
                mDesigners.addAll(newDesigners);
                // The start index is read before addAll, so it points at the first new row.
                mDesignersListAdapter.notifyItemRangeInserted(insertStart, newDesigners.size());
            }

            mTotalPages = mDesignersList.getTotalPages();
            if (mDesignersList.getNextPage() != null) {
                mNextPage = mDesignersList.getNextPage();
            } else {
                // Integer.MAX_VALUE makes the next setNextPage move mPageCounter past mTotalPages,
                // so the scroll listener marks the last page instead of requesting again.
                mNextPage = Integer.MAX_VALUE;
                mDesignersListAdapter.lastPage();
            }
            mNoInternetLL.setVisibility(View.GONE);


            // The connection container is faded out on every success; only page 1 also swaps the
            // spinner for the grid.
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            if (mPageCounter == 1) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mDesignersListRecyclerView));
            }

            tagDesignersListLoadSuccess(response);
        } catch (Exception e) {

            // The log entry holds the response and the exception, for diagnosis.
            StringBuilder printString = new StringBuilder();
            printString
                    .append(TAG)
                    .append(" Issue in Response\n")
                    .append(response)
                    .append("\n")
                    .append(e);
            crashlytics.log(printString.toString());

        }
    }

    @Override
    public void getFirstPageData() {
        try {
            // Puts the screen into its loading state: connection container shown, spinner fading
            // in, grid hidden.
            mAnimationSet.reset();
            mConnectionContainer.setVisibility(View.VISIBLE);
            mNoInternetLL.setVisibility(View.GONE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            mDesignersListRecyclerView.setVisibility(View.GONE);

            // If a task already exists, it is reused through getNextPage; otherwise
            // loadDesignersList creates one first.
            if (mDesignersListAsync != null) {
                getNextPage();
            } else {
                loadDesignersList();
            }

        } catch (Exception e) {
            StringBuilder printString = new StringBuilder();
            printString
                    .append(TAG)
                    .append(" URL Dead\n")
                    .append(e);
            crashlytics.log(printString.toString());

        }
    }

    @Override
    public void setFirstPageData(String url) {

    }

    @Override
    public void getNextPage() {

        // A request is sent only when no task is running; a call made while one is in flight does
        // nothing.
        if (mDesignersListAsync.getStatus() != AsyncTask.Status.RUNNING) {

            mDesignersListAsync.cancel(true);

            // An AsyncTask instance can run only once, so each request gets a new task.
            mDesignersListAsync = new DesignersListAsync(this);

            // Example: urlParams "?key=sorted&value=abc" and page 2 give
            // ".../designers?key=sorted&value=abc&page=2".
            url = "https://api.shop.example/api/v1/designers" + urlParams + "&page=" + mPageCounter;
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();
            // Show the loader at the bottom of the list only for later pages
            if (mPageCounter != 1) {
                mDesignersListAdapter.showProgress();
            }
            // The result arrives later on DesignersListLoaded or DesignersListLoadFailed.
            mDesignersListAsync.executeTask(request);
        }
    }

    @Override
    public void loadDesignersList() {
        // Creates the first task; getNextPage then finds it not running and sends the request.
        mDesignersListAsync = new DesignersListAsync(this);
        getNextPage();
    }

    @Override
    public void onComplete(RippleView rippleView) {
        onRetryButtonClicked();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because the animation set and Crashlytics instance are used by the
        // callbacks after the view is created.
        mAnimationSet = new AnimationSet(false);
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_designers_list, container, false);

        return view;
    }

    @Override
    public void onDesignerClicked(int position) {
        // Positions at or past the end of mDesigners are ignored, so no activity starts for them.
        if (position < mDesigners.size()) {
            final int designerId = mDesigners.get(position).getId();
            final String designerName = mDesigners.get(position).getName();
            Bundle bundle = new Bundle();
            // The id is passed as a string, and the source marks this screen as the origin.
            bundle.putString("designer_id", String.valueOf(designerId));
            bundle.putString("designer_name", designerName);
            bundle.putString("Source", "Designers List");
            Intent designerActivity = new Intent(getActivity(), DesignerActivity.class);
            designerActivity.putExtras(bundle);
            startActivity(designerActivity);

            tagDesignerClicked(position);
        }
    }

    @Override
    public void onNoInternet() {
        // Fades out the spinner, and the grid if it is visible, then fades in the no-internet
        // layout.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mDesignersListRecyclerView.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mDesignersListRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    @Override
    public void onRetryButtonClicked() {
        // mPageCounter is unchanged after a failure, so retry asks for the same page again.
        getNextPage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views first, then urlParams, then the first request, which reads both.
        initViews(view);
        buildUrl();
        getFirstPageData();
    }

    @Override
    public void setNextPage() {
        // Called by the scroll listener before it compares mPageCounter with mTotalPages.
        mPageCounter = mNextPage;
    }
}
