/*
 * Shows the signed-in user's completed returns as a paged list fetched from the server, with one
 * row per designer order. onViewCreated wires the views, and loadReturns then queues a Volley GET
 * for the current page. The response goes to onCompletedReturnsLoaded, onEmptyResponse or
 * onCompletedReturnsLoadingFailed. Parsed returns are flattened into mDesignerOrdersList, which
 * the adapter holds by reference, so each later page is appended to it and reported as an inserted
 * range. The fields mPage, mTotalPages and mLoading are shared by the scroll listener and the
 * callbacks, so a further page is requested only when no request is in flight. Load time and
 * outcome are reported as analytics events.
 */
package com.synera.android.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.OrderReturns.DesignerOrder;
import com.synera.android.models.OrderReturns.OrderReturns;
import com.synera.android.models.OrderReturns.Return;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.ProductsListActivity;
import com.synera.android.ui.adapters.CompletedReturnsAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the listener for the retry ripple and for adapter row events: product taps and the
 * adapter's own retry action.
 */
public class CompletedReturnsFragment extends Fragment implements RippleView.OnRippleCompleteListener, CompletedReturnsAdapter.CompletedReturnsClickListener {

    /**
     * Tag for logging
     */
    private static final String TAG = "CompletedReturnsFragment";

    /**
     * UI Component
     */
    private RelativeLayout mConnectionContainer;

    /**
     * Both panels are full-screen and used only for the first page: the loader while it loads, and
     * the no-internet panel with its retry button if it fails.
     */
    private LinearLayout mProgressWheelLL, mNoInternetLL;


    private MaterialProgressBar mProgressWheel;


    private RecyclerView mOrderReturnRecyclerView;

    private TextView mNoCompletedReturnsTextView;

    /**
     * Adapter class required for RecyclerView
     */
    private CompletedReturnsAdapter mCompletedReturnsAdapter;

    /**
     * List of  orders (returns) required to show in recycler view
     */
    private List<DesignerOrder> mDesignerOrdersList;

    /**
     * Created in onViewCreated and cleared in onDestroy; loadReturns reads the base URL, the
     * staging flag and the stored login response from it.
     */
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Set of Animation used for orders fetching,onFailed and onSuccess
     */
    private AnimationSet mAnimationSet;

    /**
     * Flags for help center mode and for loading once when this fragment becomes visible to the user
     */
    private Boolean mHelpCenter = false, shouldLoad = true;

    /**
     * Rows from the end at which the next page is requested. With 20 items loaded, a last visible
     * position of 14 gives 15 >= 15, so it triggers.
     */
    private static int mPaginationThreshold = 5;
    private int lastVisibleItemPosition;
    /**
     * True while a request is in flight. It starts true, so scroll events before the first
     * response cannot start a load; both response callbacks clear it.
     */
    private boolean mLoading = true;

    /**
     * 1-based number of the next page to request. It advances only after a successful parse, so
     * after a failure the same page is requested again.
     */
    private int mPage = 1;

    /**
     * Read from each response; once mPage exceeds it, every page has been loaded.
     */
    private int mTotalPages = 1;

    OrderReturns mOrderReturns;

    /**
     * Holds only the latest page's returns; the rows shown accumulate in mDesignerOrdersList.
     */
    private List<Return> mReturnsList;

    private int totalItemCount;
    private int visibleItemCount;

    /**
     * Set when the request is queued and when a result or failure is handled; their difference is
     * reported with each event.
     */
    private long mStartTime, mEndTime;

    /**
     * URL of the most recent request, kept so the analytics events can report it.
     */
    String strUrl;

    /**
     * Obtained in onCreate; records breadcrumbs when header building or response parsing throws.
     */
    FirebaseCrashlytics crashlytics;

    /**
     * Method used to instantiate views
     *
     * @param view contains ConnectionContainer,RecyclerView and NoOrdersTextView
     */
    private void initViews(View view) {
        // The adapter receives this same list, so rows appended here later appear in it without
        // being copied.
        mDesignerOrdersList = new ArrayList<>();
        initRecyclerView(view);
        initConnectionContainer(view);
        initTextView(view);
    }

    /**
     * Method used to instantiate ProgressWheelLl,ProgressBar,NetworkContainerLL
     *
     * @param view Contains ProgressWheelLL and NetworkContainerLL
     */
    private void initConnectionContainer(View view) {
        initProgressWheel(view);
        initNoInternetView(view);
    }

    /**
     * Method used to instantiate NetworkContainerLL
     *
     * @param view
     */
    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainerOrderReturn);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        // Hidden until a first-page load fails.
        mNoInternetLL.setVisibility(View.GONE);
        RippleView retryButtonRipple = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        // A retry tap reaches onComplete, which requests the current page again.
        retryButtonRipple.setOnRippleCompleteListener(this);
    }

    /**
     * Method used to instantiate ProgressWheel
     *
     * @param view contains ProgressWheel
     */
    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        // Hidden at first; loadReturns fades it in for the first page only.
        mProgressWheelLL.setVisibility(View.GONE);
    }

    /**
     * Method used to instantiate RecyclerView for displaying returned orders
     *
     * @param view
     */
    private void initRecyclerView(View view) {
        mOrderReturnRecyclerView = (RecyclerView) view.findViewById(R.id.orderReturnRecyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mOrderReturnRecyclerView.setLayoutManager(linearLayoutManager);
        // Hidden until the first page arrives and the adapter is attached.
        mOrderReturnRecyclerView.setVisibility(View.GONE);
        mOrderReturnRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Child count is the number of rows currently laid out; item count is every row
                // the adapter holds.
                visibleItemCount = linearLayoutManager.getChildCount();

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Either of the two checks can call loadReturns. loadReturns sets mLoading to true
                // before it returns, so the second check cannot queue another request in the same
                // callback.
                if (!mLoading && mPage <= mTotalPages) {
                    // With 20 items and a threshold of 5, this fires once the last visible
                    // position reaches 14.
                    if (lastVisibleItemPosition + 1 >= totalItemCount - CompletedReturnsFragment.mPaginationThreshold || lastVisibleItemPosition + 1 >= totalItemCount - CompletedReturnsFragment.mPaginationThreshold) {
                        loadReturns();
                    }
                }
                if (!mLoading && mPage <= mTotalPages) {
                    // With 20 items and 6 visible, 14 <= last + 6 holds once the last visible
                    // position reaches 8.
                    if ((totalItemCount - visibleItemCount) <= (lastVisibleItemPosition + visibleItemCount)) {
                        loadReturns();
                    }
                }
            }
        });
    }

    /**
     * Method used to instantiate TextView used in case of no returned orders
     *
     * @param view
     */
    private void initTextView(View view) {
        mNoCompletedReturnsTextView = (TextView) view.findViewById(R.id.noCompletedReturnsTextView);
        mNoCompletedReturnsTextView.setVisibility(View.GONE);
    }

    /**
     * Method used to make a request for returned orders via Volley's StringRequest and GET
     */
    private void loadReturns() {
        // Makes sure the set exists before this method and the callbacks add animations to it.
        if (mAnimationSet == null) {
            mAnimationSet = new AnimationSet(false);
        }

        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();

        // The staging flag switches the base to the server address stored in preferences;
        // otherwise the fixed base is used. The path is appended directly, so the stored address
        // needs a trailing slash.
        strUrl = mSharedPreferencesManager.getStagingApkTest() ? mSharedPreferencesManager.getServerIp() : "https://api.store.example/api/v1/";
        strUrl = strUrl + "user/returns/completed";

        Bundle b = getArguments();
        // The order-number filter is added only in help-center mode and only when the argument
        // holds a non-empty value.
        if (mHelpCenter && b.containsKey("orderNumber") && !b.getString("orderNumber", "").isEmpty()) {
            strUrl = strUrl + "?order_number=" + b.getString("orderNumber");
        }

        // The separator depends on whether a query already exists, giving for example
        // completed?order_number=X&page=2 or completed?page=1.
        strUrl = strUrl + (strUrl.contains("?") ? "&" : "?") + "page=" + mPage;

        mStartTime = System.currentTimeMillis();

        Logger.d("debuglogging", TAG + " : loadReturns() : request url : " + strUrl);

        // Set before the request is queued, so scroll events cannot request the same page again
        // while it is pending.
        mLoading = true;

        Request<String> request = new StringRequest
                (Request.Method.GET, strUrl, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.d("debuglogging", TAG + " : loadReturns() : " + response);

                        mLoading = false;
                        // An empty body is treated as "no returns" and shows the empty text; a
                        // JSON body is parsed even if its list is empty.
                        if (!response.equals("")) {
                            onCompletedReturnsLoaded(response);
                        } else {

                            onEmptyResponse();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Cleared on failure so that a retry or a later scroll can request the
                        // same page again.
                        mLoading = false;
                        onCompletedReturnsLoadingFailed(error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));

                // This local manager shadows the field and is used for the staging and country
                // flags; the login response is read through the field via the qualified this.
                SharedPreferencesManager mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

                // The token resource is chosen by the same staging flag that picks the base URL.
                if (mSharedPreferencesManager.getStagingApkTest()) {
                    headers.put("Token", getString(R.string.staging_token));
                } else {
                    headers.put("Token", getString(R.string.token));
                }

                if (mSharedPreferencesManager.getUsApkTest()) {
                    headers.put("COUNTRY", "IN");
                }

                // The auth headers take the first element of each array under mHeaders in the
                // stored login JSON. If any key is missing, the exception is logged to Crashlytics
                // and the headers collected so far are still sent; app_source, app_version and
                // Sub-App come after, so they are skipped in that case.
                try {

                    JSONObject loginResponseJSONObject = new JSONObject(CompletedReturnsFragment.this.mSharedPreferencesManager.getLoginResponse());

                    JSONObject headersJsonObject = loginResponseJSONObject.getJSONObject("mHeaders");

                    headers.put("access-token", headersJsonObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", headersJsonObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", headersJsonObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", headersJsonObject.getJSONArray("uid").get(0).toString());

                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception ex) {
                    crashlytics.log(TAG + " \n" + ex.toString());
                }

                // Only header names are logged, values hold credentials
                Logger.d("debuglogging", TAG + " : loadReturns() : request headers : " + headers.keySet().toString());

                return headers;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                // Logs the raw network response before Volley's default string parsing.
                Logger.d(TAG, response.toString());
                return super.parseNetworkResponse(response);
            }
        };
        // A 15-second timeout with zero retries and a backoff multiplier of 1, so each load makes
        // a single attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));

        // Only the first page replaces the whole screen with the loader. Later pages keep the list
        // in place; the adapter's progress is shown and hidden through showProgress and
        // hideProgress.
        if (mPage <= 1) {
            mAnimationSet.reset();
            if (mNoCompletedReturnsTextView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoCompletedReturnsTextView));
            }
            if (mOrderReturnRecyclerView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mOrderReturnRecyclerView));
            }
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            }
        }

        requestQueue.add(request);
    }

    /**
     * Creates a new instance with empty arguments
     *
     * @return
     */
    public static CompletedReturnsFragment newInstance() {
        // An empty bundle means helpCenter reads as false and there is no order number, so loading
        // waits for the fragment to become visible.
        Bundle args = new Bundle();
        CompletedReturnsFragment fragment = new CompletedReturnsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method used to retrieve List of returned orders
     *
     * @param response JSON response containing details about returned orders
     */
    private void onCompletedReturnsLoaded(String response) {
        try {
            mEndTime = System.currentTimeMillis();

            Gson gson = new Gson();
            // Malformed JSON makes Gson throw; the catch below then reports the load as failed.
            mOrderReturns = gson.fromJson(response, OrderReturns.class);

            mTotalPages = mOrderReturns.getTotalPages();
            // Advanced only after a successful parse. After page 1 parses, mPage is 2, so the
            // (mPage - 1) == 1 test below identifies the first page.
            mPage++;
            mReturnsList = new ArrayList<>();

            mReturnsList = mOrderReturns.getReturns();
            // Records where this page's rows begin, so only the new range is reported to the
            // adapter.
            int insertStart = mDesignerOrdersList.size();

            for (Return aReturn : mReturnsList) {
                // A return with a null or empty designer-order list adds no row.
                if (aReturn.getDesignerOrders() != null && !aReturn.getDesignerOrders().isEmpty()) {
                    String orderId = aReturn.getId();
                    // Domestic returns add one row per designer order, each tagged with the
                    // return's id. Otherwise the return collapses into a single row: its first
                    // designer order carries every order's return designer order id. For example,
                    // orders with ids 11, 12 and 13 become one row holding [11, 12, 13].
                    if (aReturn.getDomestic() != null && aReturn.getDomestic()) {
                        // CODE: start here for domestic return
                        for (DesignerOrder designerOrder : aReturn.getDesignerOrders()) {
                            designerOrder.setDomestic(true);
                            designerOrder.setOrderId(orderId);
                            mDesignerOrdersList.add(designerOrder);
                        }
                    } else {
                        // CODE: Starts here for non domestic return
                        DesignerOrder designerOrder = aReturn.getDesignerOrders().get(0);
                        ArrayList<Double> returnOrderIds = new ArrayList<>();
                        for (DesignerOrder designerOrder1 : aReturn.getDesignerOrders()) {
                            returnOrderIds.add(designerOrder1.getReturnDesignerOrderId());
                        }
                        designerOrder.setReturnDesignerOrderIdsList(returnOrderIds);
                        designerOrder.setDomestic(false);
                        designerOrder.setOrderId(orderId);
                        mDesignerOrdersList.add(designerOrder);
                    }
                }
            }
            // The first page creates the adapter over the shared list and swaps the loader for the
            // list. Later pages report only the inserted range: a list that grows from 8 to 15
            // rows notifies start 8, count 7.
            if ((mPage - 1) == 1) {
                mCompletedReturnsAdapter = new CompletedReturnsAdapter(mDesignerOrdersList, this);
                mOrderReturnRecyclerView.setAdapter(mCompletedReturnsAdapter);
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mProgressWheelLL.setVisibility(View.GONE);
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mOrderReturnRecyclerView));
            } else {
                if (mCompletedReturnsAdapter != null) {
                    mCompletedReturnsAdapter.notifyItemRangeInserted(insertStart, mDesignerOrdersList.size() - insertStart);
                }
            }
            // Once the last page is loaded, the adapter is told that there are no more pages.
            if (mPage > mTotalPages) {
                mCompletedReturnsAdapter.onNoMorePages();
            }
            tagCompletedReturnsLoadingSuccess();
        } catch (Exception e) {
            // Any error while parsing or building rows is reported to the crash manager and to
            // Crashlytics. The cause's message is preferred over the exception's own message. The
            // load is then treated as failed with a null error, so no response data is tagged.
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Returns Loading error", e);

            String appendString = TAG + " Returns Loading Error\n";
            String exceptionMessage = "";

            if (e != null) {

                if (e.getCause() != null && e.getCause().getMessage() != null) {
                    exceptionMessage = e.getCause().getMessage();
                }

                if (exceptionMessage.isEmpty() && e.getMessage() != null) {
                    exceptionMessage = e.getMessage();
                }

                // The " : " separator is added only when a message was found.
                exceptionMessage = exceptionMessage.isEmpty() ? "" : " : " + exceptionMessage;

                appendString = appendString + exceptionMessage;
            }

            crashlytics.log(appendString);
            onCompletedReturnsLoadingFailed(null);
        }
    }

    /**
     * Method used to display NoInternetContainer on request failure
     *
     * @param error contains details about error occurred in the request
     */
    private void onCompletedReturnsLoadingFailed(VolleyError error) {
        // Skipped when the fragment is no longer attached, since a network callback can arrive
        // after it has left its activity.
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            // On a first-page failure the loader is swapped for the no-internet panel. On a later
            // page the loaded rows stay and the adapter's progress is hidden; onRetryButtonClicked
            // shows it again and requests the same mPage.
            if (mPage == 1) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
            } else {
                if (mCompletedReturnsAdapter != null) {
                    mCompletedReturnsAdapter.hideProgress();
                }
            }
            tagCompletedReturnsLoadingFailure(error);
        }
    }

    /**
     * Method used to display NoOrderTextView on empty response
     */
    private void onEmptyResponse() {
        // Shows only the empty-state text; the list stays hidden.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoCompletedReturnsTextView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mProgressWheelLL.setVisibility(View.GONE);
    }

    /**
     * Method used to tag to CleverTap on failing to load list of returned orders
     *
     * @param error contains details about error occurred in the request
     */
    private void tagCompletedReturnsLoadingFailure(VolleyError error) {
        HashMap<String, Object> event_data = new HashMap<>();
        event_data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        // The body and status code are added only when the error carries a network response. The
        // null passed after a parse failure adds only the email, timing and URL.
        if (error != null) {
            try {
                if (error.networkResponse != null) {
                    // The body is decoded with the platform default charset and passed to
                    // Utils.trimVolleyErrorMessage with the key "message".
                    event_data.put("Response", Utils.trimVolleyErrorMessage(new String(error.networkResponse.data), "message"));
                    event_data.put("Response Code", String.valueOf(error.networkResponse.statusCode));
                }
            } catch (Exception ex) {
                String errorMessage = "";
                if (ex != null) {

                    if (ex.getCause() != null && ex.getCause().getMessage() != null) {
                        errorMessage = ex.getCause().getMessage();
                    }

                    if (errorMessage.isEmpty() && ex.getMessage() != null) {
                        errorMessage = ex.getMessage();
                    }
                }

                crashlytics.log(TAG + " Completed Returns Response Volley issue\n" + (errorMessage.isEmpty() ? "" : " : " + errorMessage));
            }
        }

        // Elapsed milliseconds as a string; for example, a start of 1000 and an end of 2350 gives
        // "1350".
        event_data.put("Number Of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));
        event_data.put("Request URL", strUrl);

        EventManager.setClevertapEvents("Completed Returns Load Failure", event_data);
    }

    /**
     * Method used to tag to CleverTap and Firebase on successfully loading list of returned orders from the server
     */
    private void tagCompletedReturnsLoadingSuccess() {
        // The success event is sent both to the event manager and to Firebase Analytics with the
        // same data.
        HashMap<String, Object> event_data = new HashMap<>();
        event_data.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        event_data.put("Request URL", strUrl);
        event_data.put("Number Of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));

        EventManager.setClevertapEvents("Completed Returns Load Success", event_data);

        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Completed Returns Load Success", event_data);
    }

    /**
     * Method used to make a fresh request for loading list of returned orders from the server
     * on clicking retry after getting no response
     *
     * @param rippleView
     */
    @Override
    public void onComplete(RippleView rippleView) {
        // Only the retry ripple is handled; it requests the current mPage, which is still the page
        // that failed.
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                loadReturns();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("debuglogging", TAG + " : onCreate()");
        // Obtained here, before onViewCreated can start a request, because the request and
        // response paths log to it.
        crashlytics = FirebaseCrashlytics.getInstance();
        super.onCreate(savedInstanceState);
    }

    /**
     * Method used to inflate the layout
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the inflated view, so it is not attached to the container
        // here.
        return inflater.inflate(R.layout.fragment_completed_returns, container, false);
    }

    @Override
    public void onDestroy() {
        // Releases the preferences manager; onViewCreated creates a new one when the view is
        // rebuilt.
        if (mSharedPreferencesManager != null) {
            mSharedPreferencesManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onProductsClicked(int position) {
        //Go To Products List Activity

        if (isAdded()) { // check if the fragment is added to the Activity
            Logger.d("debuglogging", TAG + " : onProductsClicked() : position : " + position);

            // Opens the product list only for a non-negative position in a non-empty list whose
            // row has line items. The items are passed as a parcelable list under "Products List",
            // with "Completed Returns" as the source.
            if (position >= 0) {
                if (mDesignerOrdersList != null && mDesignerOrdersList.size() > 0) {
                    if (mDesignerOrdersList.get(position).getLineItems().size() > 0) {
                        if (mDesignerOrdersList.get(position).getLineItems().size() > 0) {
                            DesignerOrder designerOrder = mDesignerOrdersList.get(position);
                            ArrayList products = new ArrayList<>();
                            products.addAll(designerOrder.getLineItems());

                            Logger.d("debuglogging", TAG + " : onProductsClicked() : products list size : " + products.size());

                            Bundle args = new Bundle();
                            args.putString("Source", "Completed Returns");
                            args.putParcelableArrayList("Products List", products);
                            Intent productsListActivity = new Intent(getActivity(), ProductsListActivity.class);
                            productsListActivity.putExtras(args);
                            startActivity(productsListActivity);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRetryButtonClicked() {
        // Called by the adapter's retry action. It shows the adapter's progress and then requests
        // the page that failed, since mPage did not advance.
        if (mCompletedReturnsAdapter != null) {
            mCompletedReturnsAdapter.showProgress();
        }
        loadReturns();
    }

    /**
     * Method called immediately after {@link #onCreateView} has returned
     * Initialized UI components
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before any load, because loadReturns reads the base URL and login response from
        // it.
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());

        mAnimationSet = new AnimationSet(false);

        // Help-center mode turns on the order-number filter in loadReturns and loads without
        // waiting for visibility.
        mHelpCenter = getArguments().getBoolean("helpCenter", false);

        initViews(view);

        // In help-center mode the list loads at once. Otherwise it loads here only if the fragment
        // is already visible and has not loaded yet; setUserVisibleHint covers the case where
        // visibility comes later.
        if (mHelpCenter) {
            loadReturns();
        } else if (getUserVisibleHint() && shouldLoad) {
            shouldLoad = false;
            loadReturns();
        }
    }

    /**
     * Set the screen name for the particular screen to be displayed
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reports the screen name each time the fragment becomes visible, not only on the first
        // time.
        if (isVisibleToUser) {
            OrdersActivity.setSetCurrentScreen("Completed Returns List Screen");
            OrdersActivity.tagOrderScreen();
        }

        // Loads once, the first time the fragment is visible and its view exists. shouldLoad
        // blocks repeats; if the hint arrives before the view, onViewCreated does the load.
        if (isVisibleToUser && shouldLoad && getView() != null) {
            shouldLoad = false;
            loadReturns();
        }
    }


}
