/*
 * Shows a paged list of designer offers and coupons and reports each load and click as analytics
 * events. After the view is created, getFirstPageData and getNextPage build a GET request with
 * device and, when logged in, auth headers, and run it through a GetOffersAsync task. The result
 * comes back through onOffersLoaded or onOffersLoadFailed, which fill or extend the adapter and
 * switch between the progress wheel, the list, the no-internet and the no-offers views. Scrolling
 * near the end of the list moves mPageCounter to mNextPage and asks for that page until
 * mTotalPages is passed. In the designer app all offers and coupons come in one response with no
 * paging.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.BuildConfig;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetOffersAsync;
import com.synera.android.interfaces.PaginatedDataLoader;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.offers.DesignerOffers;
import com.synera.android.models.offers.Offer;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.ui.MarginDecoration;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.OffersActivity;
import com.synera.android.ui.adapters.OffersAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own retry-button listener, task callback, pagination loader and item-click listener,
 * so every network, scroll and click path ends in methods of this class.
 */
public class OffersFragment extends Fragment implements RippleView.OnRippleCompleteListener, GetOffersAsync.OffersLoader, PaginatedDataLoader, OffersAdapter.OfferClickListener {
    private final String TAG = OffersFragment.class.getSimpleName();
    Context mContext;
    SharedPreferencesManager mSharedPreferencesManager;
    FirebaseCrashlytics crashlytics;
    /**
     * Backing list shared with the adapter. Later pages are appended to it in place, so the
     * adapter sees the new items once notified.
     */
    List<Offer> mOffers;
    AnimationSet mAnimationSet;
    boolean loading = true;
    /**
     * Page number of the request being made or last made. It is embedded in the store URL and
     * decides first-page versus bottom-of-list handling in both callbacks.
     */
    int mPageCounter = 1;
    /**
     * Page to load next, taken from the response. Integer.MAX_VALUE marks that no further page
     * exists, which pushes mPageCounter past mTotalPages on the next scroll.
     */
    int mNextPage = 1;
    /**
     * Last requested URL, kept only so the success and failure events can report it.
     */
    String url = "";
    /**
     * Total page count from the last store response. It stays 1 in the designer app, so the single
     * response there is always treated as the last page.
     */
    Integer mTotalPages = 1;
    OffersAdapter mOffersAdapter;
    /**
     * Null until the first loadOffers call. getNextPage reads its status, so it must be created
     * before any page request.
     */
    GetOffersAsync mGetOffersAsync;
    DesignerOffers mDesignerOffers;
    int totalItemCount;
    int visibleItems;
    int lastVisibleItem;
    private LinearLayoutManager mLinearLayoutManager;
    static int sThreshHold = 10;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private LinearLayout mNoInternetLL;
    private RecyclerView mOffersRecyclerView;
    private TextView mNoOffersTextView;
    private RelativeLayout mConnectionContainer;
    /**
     * Start and end of the current request, in epoch milliseconds. Their difference is the
     * duration reported in the load events.
     */
    private long mStartTime;
    private long mEndTime;


    /**
     * Wires the retry button so that a finished ripple calls onComplete, which restarts the
     * first-page load.
     */
    private void initNoInternetView(View fragmentView) {
        mConnectionContainer = fragmentView.findViewById(R.id.connectionContainer);
        mNoInternetLL = fragmentView.findViewById(R.id.noInternetLL);
        RippleView retryButtonRippleView = fragmentView.findViewById(R.id.retry_button_ripple_container);
        retryButtonRippleView.setOnRippleCompleteListener(this);
    }

    private void initNoOffersView(View fragmentView) {
        mNoOffersTextView = fragmentView.findViewById(R.id.no_offers);
        mNoOffersTextView.setVisibility(View.GONE);
    }

    private void initProgressWheel(View fragmentView) {
        mProgressWheelLL = fragmentView.findViewById(R.id.progressWheelLL);
        mProgressWheel = fragmentView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Uses mContext, so it must run after onAttach. The scroll listener added here drives all
     * pagination after the first page.
     */
    private void initRecyclerView(View fragmentView) {
        mOffersRecyclerView = fragmentView.findViewById(R.id.offersRecyclerView);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mOffersRecyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        mOffersRecyclerView.setHasFixedSize(true);
        mOffersRecyclerView.setLayoutManager(mLinearLayoutManager);

        mOffersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Reads the adapter on each scroll. The list shows no items before the first
                // successful load creates mOffersAdapter.
                totalItemCount = mOffersAdapter.getItemCount();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

                // Request the next page once the last visible item is within five of the end
                if (lastVisibleItem >= totalItemCount - 5) {
                    loading = false;
                    // Copies mNextPage into mPageCounter. Repeated scroll events before a response
                    // arrive set the same value again, and getNextPage skips them while a task is
                    // running.
                    setNextPage();
                    // Example: mTotalPages 3 and mNextPage 2 give page 2 a request. After the last
                    // page, mNextPage is MAX_VALUE, so this fails and the adapter is told the end
                    // is reached.
                    if (mPageCounter <= mTotalPages) {
                        onRetryBottomClicked();
                    } else {
                        mOffersAdapter.lastPage();
                    }
                }

            }
        });

    }


    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoOffersView(view);
        initNoInternetView(view);
    }

    /**
     * Arguments are set only for a non-null bundle, which is why the tag methods check
     * getArguments for null before reading "Source".
     */
    public static OffersFragment newInstance(Bundle bundle) {
        OffersFragment fragment = new OffersFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null code marks an item as an offer and a non-null code marks it as a coupon. The two
     * kinds read different name, discount and expiry fields and send different events.
     */
    private void tagOfferClicked(Integer position) {
        EventManager.log("Offer Block clicked" + " " + mOffers.get(position).getDesingerName());
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mOffers.get(position).getCode() == null) {
            eventMap.put("Designer Name", mOffers.get(position).getDesingerName());
            eventMap.put("Offer Discount", String.valueOf(mOffers.get(position).getPercentOff()));
            // The end date is formatted as day/short-month/year, for example 05/Mar/2024.
            eventMap.put("Offer End Date", Utils.getDate((mOffers.get(position).getEndDate()), "dd/MMM/yyyy"));
            EventManager.setClevertapEvents("Designer Offer Clicked", eventMap);
        } else {
            eventMap.put("Designer Name", mOffers.get(position).getDesignerName());
            eventMap.put("Coupon Code", String.valueOf(mOffers.get(position).getCode()));
            eventMap.put("Coupon Expires On", mOffers.get(position).getExpiresOn());
            EventManager.setClevertapEvents("Designer Coupon Clicked", eventMap);
            // Only coupon clicks are also sent to Firebase Analytics. Offer clicks go to CleverTap
            // alone.
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Designer Coupon Clicked", eventMap);
        }
    }

    /**
     * Called at the end of onOffersLoadFailed even when the fragment is no longer added. It
     * reports the URL, page, response code, body and elapsed time.
     */
    private void tagOffersLoadFailed(Response response) {
        EventManager.log("Offers Loaded " + response.getResponseCode() + " " + mPageCounter);

        Bundle bundle = getArguments();
        HashMap<String, Object> eventMap = new HashMap<>();
        // Elapsed time uses the mStartTime set in getNextPage and the mEndTime set just before
        // this call in onOffersLoadFailed.
        double noOfMillisecondsTaken = mEndTime - mStartTime;
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Request URL", url);
        eventMap.put("Page Number", String.valueOf(mPageCounter));
        eventMap.put("Response Code", String.valueOf(response.getResponseCode()));
        eventMap.put("Number Of milliseconds Taken", String.valueOf(noOfMillisecondsTaken));
        eventMap.put("Response", response.getBody());
        // Reads the "Source" argument when the fragment was created with a bundle.
        eventMap.put("Source", bundle != null ? bundle.getString("Source") : null);
        EventManager.setClevertapEvents("Designer Offer Load Failed", eventMap);
    }

    private void tagOffersLoadSuccess() {
        EventManager.log("Offers Loaded " + 200 + " " + mPageCounter);
        Bundle bundle = getArguments();
        HashMap<String, Object> eventMap = new HashMap<>();
        double noOfMillisecondsTaken = mEndTime - mStartTime;
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Request URL", url);
        eventMap.put("Page Number", String.valueOf(mPageCounter));
        eventMap.put("Number Of milliseconds Taken", String.valueOf(noOfMillisecondsTaken));
        eventMap.put("Source", bundle != null ? bundle.getString("Source") : null);
        EventManager.setClevertapEvents("Designer Offer Load Success", eventMap);
    }

    private void tagScreenVisitEvent() {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("Designer Offer Visited", eventMap);
    }

    /**
     * Handles an unexpected failure on a later page: the bottom spinner is removed and a toast is
     * shown, while the loaded items stay visible.
     */
    public void couldNotLoadProductListingBottom() {
        if (this.isAdded()) {
            mOffersAdapter.hideProgress();
            Toast.makeText(getActivity(), "Problem loading offers", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Entry point for the initial load and for the retry button. It hides the list, shows the
     * connection container, and either creates the first task or reuses the existing one. Any
     * exception is only logged to Crashlytics.
     */
    @Override
    public void getFirstPageData() {
        if (this.isAdded()) {
            try {
                mAnimationSet.reset();
                mConnectionContainer.setVisibility(View.VISIBLE);
                mNoInternetLL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                mOffersRecyclerView.setVisibility(View.GONE);

                // On first use there is no task yet, so loadOffers creates one. On a retry the old
                // task exists and getNextPage replaces it.
                if (mGetOffersAsync == null) {
                    loadOffers();
                } else {
                    getNextPage();
                }
            } catch (Exception e) {
                crashlytics.log(TAG + "\nIssue Getting First Page\n" + e.toString());
            }
        }
    }

    /**
     * Requests mPageCounter's page. It does nothing while the current task is running, which
     * prevents overlapping requests from scroll events. A new GetOffersAsync is created for every
     * request rather than reusing the finished one.
     */
    @Override
    public void getNextPage() {
        if (this.isAdded() && mGetOffersAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mGetOffersAsync.cancel(true);
            mGetOffersAsync = new GetOffersAsync(this);

            // The designer app uses a fixed URL with no page parameter. The store URL carries
            // mPageCounter as the page query value.
            if (Utils.isDesignerApp(mContext))
                url = ApiUrls.DESIGNER_OFFERS;
            else
                url = "https://api.store.example/api/v1/offers?page=" + mPageCounter;

            mStartTime = System.currentTimeMillis();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("Token", getString(R.string.token));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", BuildConfig.VERSION_NAME);
            headers.put("Sub-App", EventManager.SUB_APP);

            // When logged in, auth headers are copied from the stored login response. Its
            // "mHeaders" object holds each header as an array, and the first element is taken. If
            // parsing fails partway, the failure is logged and the request is sent with whatever
            // headers were added before the error.
            if (mSharedPreferencesManager.getLoggedIn()) {
                try {
                    JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject nestedObject = jsonObject.getJSONObject("mHeaders");
                    headers.put("access-token", nestedObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", nestedObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", nestedObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", nestedObject.getJSONArray("uid").get(0).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
            }

            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();
            // The request is started before the progress animation below is set up, so the loading
            // view is prepared while the task runs.
            mGetOffersAsync.executeTask(request);

            // Only the first page uses the full-screen progress wheel. Later pages rely on the
            // adapter's bottom progress shown by onRetryBottomClicked.
            if (mPageCounter == 1) {
                mAnimationSet.reset();
                if (mProgressWheelLL.getVisibility() != View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                    mProgressWheelLL.setVisibility(View.VISIBLE);
                }
                if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
                }
            }
        }
    }

    /**
     * Creates the first task, which getNextPage needs before it can check the status.
     */
    @Override
    public void loadOffers() {
        if (this.isAdded()) {
            mGetOffersAsync = new GetOffersAsync(this);
            getNextPage();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        mSharedPreferencesManager = new SharedPreferencesManager(mContext);
    }

    /**
     * Retry-button callback. It always restarts from getFirstPageData with the current
     * mPageCounter.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        getFirstPageData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationSet = new AnimationSet(false);
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offers, container, false);
    }

    /**
     * Lets the adapter release its own resources. The adapter may still be null if no page ever
     * loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOffersAdapter != null) {
            mOffersAdapter.onFragmentDestroy();
        }
    }

    /**
     * Full-screen error state for a first-page failure: progress and list fade out and the
     * no-internet view with its retry button fades in.
     */
    @Override
    public void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        if (mOffersRecyclerView.getVisibility() == View.VISIBLE)
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mOffersRecyclerView));
        mConnectionContainer.setVisibility(View.VISIBLE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
    }

    /**
     * Bottom-of-list counterpart of onNoInternet. Only the adapter's spinner is hidden, so the
     * user can scroll to trigger the load again.
     */
    public void onNoInternetBottom() {
        if (this.isAdded()) {
            if (mOffersAdapter != null)
                mOffersAdapter.hideProgress();
        }
    }

    /**
     * Clicks are ignored in the designer app and for positions past the end of mOffers. Otherwise
     * the designer screen opens with "Offer" as its source, and the click is tagged.
     */
    @Override
    public void onOfferClicked(Integer position) {
        if (position < mOffers.size() && !Utils.isDesignerApp(mContext)) {
            Intent intent = new Intent(getActivity(), DesignerActivity.class);
            intent.putExtra("Source", "Offer");
            intent.putExtra("designer_id", mOffers.get(position).getDesignerId());

            // The designer name may come in either field, so fall back to the other one
            if (mOffers.get(position).getDesingerName() != null) {
                intent.putExtra("designer_name", mOffers.get(position).getDesingerName());
            } else {
                intent.putExtra("designer_name", mOffers.get(position).getDesignerName());
            }
            startActivity(intent);
            tagOfferClicked(position);
        }
    }

    /**
     * Response code 0 is treated as no connection. On the first page, failures replace the whole
     * screen. On later pages, only the bottom-of-list state changes.
     */
    @Override
    public void onOffersLoadFailed(Response response) {
        mEndTime = System.currentTimeMillis();
        if (this.isAdded()) {

            if (mPageCounter == 1) {
                if (response.getResponseCode() == 0)
                    onNoInternet();
                else if (response.getResponseCode() == 204) {
                    // A 204 on the first page means there are no offers. Inside OffersActivity, an
                    // indefinite snackbar is shown whose Dismiss action closes the activity. In
                    // any host the no-offers text replaces the other views.
                    if (getActivity() instanceof OffersActivity) {
                        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No Offers Found", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("Dismiss", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                snackbar.dismiss();
                                getActivity().finish();
                            }
                        });
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
                        snackbar.show();
                    }

                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mOffersRecyclerView));
                    mNoOffersTextView.setVisibility(View.VISIBLE);
                } else {
                    // Any other first-page error shows a toast and then the same retry screen as a
                    // lost connection.
                    Toast.makeText(getActivity(), "Some error occurred", Toast.LENGTH_LONG).show();
                    onNoInternet();
                }
            } else {
                // On later pages, 204 marks the end of the list, 500 shows a server-error toast,
                // and any other code falls back to the generic bottom error.
                if (response.getResponseCode() == 0)
                    onNoInternetBottom();
                else if (response.getResponseCode() == 204) {
                    if (mOffersAdapter != null)
                        mOffersAdapter.lastPage();
                } else if (response.getResponseCode() == 500) {
                    Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                    onNoInternetBottom();
                } else
                    couldNotLoadProductListingBottom();
            }
        }
        // The failure is tagged even when the fragment is detached, so every failed request
        // produces an event.
        tagOffersLoadFailed(response);
    }

    /**
     * Only code 200 is parsed. Any other code, and any exception during parsing or view updates,
     * is passed to onOffersLoadFailed.
     */
    @Override
    public void onOffersLoaded(Response response) {
        try {
            if (response.getResponseCode() == 200) {
                mDesignerOffers = new Gson().fromJson(response.getBody(), DesignerOffers.class);
                mEndTime = System.currentTimeMillis();
                // The designer app shows offers and coupons in one list. The coupons are appended
                // to the list returned by getOffers, and a new adapter replaces the old one.
                if (Utils.isDesignerApp(mContext)) {
                    mOffers = mDesignerOffers.getOffers();
                    mOffers.addAll(mDesignerOffers.getCoupons());
                    mOffersAdapter = new OffersAdapter(mDesignerOffers, mOffers, mContext, this);
                    mOffersRecyclerView.swapAdapter(mOffersAdapter, false);
                } else {
                    mTotalPages = mDesignerOffers.getTotalPages();
                    // Page 1 builds a fresh adapter. Later pages append to mOffers and notify only
                    // the inserted range. Example: with 10 items held, a page of 10 is inserted at
                    // positions 10 to 19.
                    if (mPageCounter == 1) {
                        mOffers = mDesignerOffers.getOffers();
                        mOffersAdapter = new OffersAdapter(mDesignerOffers, mOffers, mContext, this);
                        mOffersRecyclerView.swapAdapter(mOffersAdapter, false);
                    } else {
                        int insertStart = mOffers.size();
                        mOffers.addAll(mDesignerOffers.getOffers());
                        mOffersAdapter.notifyItemRangeInserted(insertStart, mDesignerOffers.getOffers().size());
                    }

                    // A missing next page in the response sets MAX_VALUE, so the next scroll goes
                    // past mTotalPages and ends paging.
                    if (mDesignerOffers.getNextPage() != null) {
                        mNextPage = mDesignerOffers.getNextPage();
                    } else
                        mNextPage = Integer.MAX_VALUE;
                }
                // mTotalPages is unboxed to compare with mPageCounter. Reaching the last page also
                // forces MAX_VALUE and tells the adapter to show the end of the list.
                if (mTotalPages == mPageCounter) {
                    mNextPage = Integer.MAX_VALUE;
                    mOffersAdapter.lastPage();
                }

                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mOffersRecyclerView));
                mProgressWheelLL.setVisibility(View.GONE);
                mNoInternetLL.setVisibility(View.GONE);
                tagOffersLoadSuccess();
            } else {
                onOffersLoadFailed(response);
            }

        } catch (Exception e) {
            // A failure at this point, such as malformed JSON, is logged with the response body
            // and code. It is then handled like a failed request.
            e.printStackTrace();
            crashlytics.log(TAG + "\nIssue in Response\n" + response.getBody() + "\nResponse Code: " + response.getResponseCode() + "\n" + e.toString());
            onOffersLoadFailed(response);
        }
    }

    /**
     * Shows the adapter's bottom spinner before requesting the page. It is used both by the scroll
     * listener and by the adapter's retry path.
     */
    @Override
    public void onRetryBottomClicked() {
        try {
            mOffersAdapter.showProgress();
            getNextPage();
        } catch (Exception e) {
            crashlytics.log(TAG + "\nError Getting Next Page: Page number " + mPageCounter + "\n" + e.toString());
        }
    }

    /**
     * Views must exist before getFirstPageData runs, since it changes their visibility right away.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        getFirstPageData();
        tagScreenVisitEvent();
    }

    @Override
    public void setFirstPageData(String url) {

    }

    /**
     * Moves to the page the last response announced. If no further page exists, this sets
     * Integer.MAX_VALUE.
     */
    @Override
    public void setNextPage() {
        mPageCounter = mNextPage;
    }
}
