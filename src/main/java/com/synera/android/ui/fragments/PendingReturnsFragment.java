/*
 * Shows the signed-in user's pending product returns as a paged list and lets them save courier
 * and tracking details for a return. When the tab becomes visible, setUserVisibleHint calls either
 * reloadReturns or loadReturns. loadReturns sends an authenticated Volley GET for page mPage, and
 * onReturnsLoadSuccess parses the reply with Gson and appends flattened DesignerOrder rows to
 * mDesignerOrdersList, the list the adapter displays. A scroll listener asks for the next page
 * near the end of the list, coordinated through the shared mLoading, mPage and mTotalPages fields.
 * A save validates the row, builds mReturnObject and sends a PUT through updateReturnRequest, and
 * a success reloads everything from page 1.
 */
package com.synera.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.OrderReturns.DesignerOrder;
import com.synera.android.models.OrderReturns.LineItem;
import com.synera.android.models.OrderReturns.OrderReturns;
import com.synera.android.models.OrderReturns.Return;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BankFormActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.activities.ProductsListActivity;
import com.synera.android.ui.adapters.PendingReturnsAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as listener for both the retry ripple and the adapter's row buttons, so the adapter calls
 * back here with positions that index mDesignerOrdersList.
 */
public class PendingReturnsFragment extends Fragment implements RippleView.OnRippleCompleteListener,
        PendingReturnsAdapter.PendingReturnsClickListener {

    private static final String TAG = PendingReturnsFragment.class.getSimpleName();
    /**
     * Static, so one flag is shared by every instance and can be set from outside this class. When
     * it is true, the next visible-and-attached hint runs a full reload from page 1 and clears it.
     * It starts true, so the first time the tab shows while attached it fetches fresh data.
     */
    public static Boolean mShouldReloadPendingReturns = true;
    FirebaseCrashlytics crashlytics;
    /**
     * Rows from the end at which the scroll listener asks for the next page. With 20 rows loaded,
     * a fetch starts once the last visible index reaches 14, since 14 + 1 >= 20 - 5.
     */
    private static int mPaginationThreshold = 5;
    /**
     * Holds only the most recently parsed page and is replaced on each successful load, so unlike
     * mDesignerOrdersList it does not cover earlier pages.
     */
    OrderReturns mOrderReturns;
    JSONObject mMainObject;
    /**
     * Epoch-millisecond stamps. The first pair times page loads and the update pair times the save
     * PUT, and their differences are sent with the analytics events.
     */
    private long mStartTime, mEndTime, mUpdateStartTime, mUpdateEndTime;
    private ProgressDialog mProgressDialog;
    /**
     * Flattened rows backing the adapter. The adapter is built over this same list, so it is
     * cleared and appended in place rather than replaced.
     */
    private List<DesignerOrder> mDesignerOrdersList;
    private LinearLayout mProgressWheelLL, mNoInternetLL;
    private Gson gson;
    private MaterialProgressBar mProgressWheel;
    private TextView mNoPendingReturnsTextView;
    private RelativeLayout mConnectionContainer;
    private RecyclerView mOrderReturnRecyclerView;
    private AnimationSet mAnimationSet;
    private boolean mIsVisibleToUser = false;
    PendingReturnsAdapter mPendingReturnsAdapter;
    /**
     * PUT body for updateReturnRequest, built in onSaveButtonClicked just before the request is
     * sent.
     */
    private JSONObject mReturnObject;
    private View mView;
    private Context mContext;
    /**
     * These four hold the details of the latest save attempt, so the success and failure events
     * can report them after the PUT returns.
     */
    private String mReturnId = "";
    private String mOrderId = "";
    private String mCourierCompany = "";
    private String mTrackingNumber = "";
    private int visibleItemCount;
    private int totalItemCount;
    private int lastVisibleItemPosition;
    /**
     * True while a page request is in flight, and also once every page has been fetched. The
     * scroll listener fetches only when it is false, and starting true keeps it from fetching
     * before the first response.
     */
    private boolean mLoading = true;
    /**
     * Next page to request, starting at 1 and advanced after each parsed page. mTotalPages takes
     * its value from each response and stays 1 until the first one arrives.
     */
    private int mPage = 1;
    private int mTotalPages = 1;
    SharedPreferencesManager mSharedPreferencesManager;
    /**
     * strUrl is the address of the last page request and is reused by the load events. The three
     * message fields hold the optional lines of the help email.
     */
    String strUrl, strMessage2 = "", strMessage3 = "", strMessage4 = "";
    /**
     * Returns from the last parsed page. setUserVisibleHint checks it to decide whether a first
     * load is still needed.
     */
    private List<Return> mReturnsList;

    /**
     * Builds the fragment with an empty argument bundle. Nothing in this class reads the
     * arguments.
     */
    public static PendingReturnsFragment newInstance() {
        Bundle args = new Bundle();
        PendingReturnsFragment fragment = new PendingReturnsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void createReturnObject(int position, String courier_company, String tracking_number, String return_type) {
        String id = "";
        try {
            mMainObject = new JSONObject();
            JSONObject orderObject = new JSONObject();
            JSONArray returnDesignerOrderArray = new JSONArray();

            mReturnId = String.valueOf((mOrderReturns.getReturns().get(position).getReturnId()));

            try {
                id = String.format(Locale.US, "%.0f", mOrderReturns.getReturns().get(position).getDesignerOrders().get(0).getReturnDesignerOrderId());
            } catch (Exception id_exception) {
                id_exception.printStackTrace();
                crashlytics.log(TAG + " Error creating Order ID\n" + id_exception.toString());
            }

            if (!id.equalsIgnoreCase("")) orderObject.put("id", id);
            if (!courier_company.equalsIgnoreCase(""))
                orderObject.put("tracking_company", courier_company);
            if (!tracking_number.equalsIgnoreCase(""))
                orderObject.put("tracking_number", tracking_number);
            if (!return_type.equalsIgnoreCase(""))
                orderObject.put("return_type", return_type);

            returnDesignerOrderArray.put(0, orderObject);
            JSONObject returnObject = new JSONObject();
            returnObject.put("return_designer_orders_attributes", returnDesignerOrderArray);
            mMainObject.put("return", returnObject);

            Logger.d("RETURNOBJECT", mMainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
    }

    /**
     * The null check covers a call made before any dialog has been created.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    /**
     * Both the wheel and the no-internet panel start hidden. loadReturns and its callbacks fade
     * them in and out as the state changes.
     */
    private void initConnectionContainer(View rootView) {
        initProgressWheel(rootView);
        initNoInternetView(rootView);
    }

    private void initNoInternetView(View rootView) {
        mConnectionContainer = (RelativeLayout) rootView.findViewById(R.id.connectionContainerOrderReturn);

        mNoInternetLL = (LinearLayout) rootView.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);

        // The ripple reports back through onComplete, which calls onRetryButtonClicked.
        RippleView retryButton = (RippleView) rootView.findViewById(R.id.retry_button_ripple_container);
        retryButton.setOnRippleCompleteListener(this);
    }


    /**
     * Created early with the attached context. updateReturnRequest replaces this instance with one
     * from ProgressDialog.show before the save runs.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
    }

    private void initProgressWheel(View rootView) {
        mProgressWheelLL = (LinearLayout) rootView.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        mProgressWheelLL.setVisibility(View.GONE);
    }

    private void initRecyclerView(View rootView) {
        mOrderReturnRecyclerView = (RecyclerView) rootView.findViewById(R.id.orderReturnRecyclerView);
        // Final so the scroll listener can read the child count, item count and last visible
        // position from it.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mOrderReturnRecyclerView.setLayoutManager(linearLayoutManager);
        // Hidden until the first page with rows arrives and onReturnsLoadSuccess fades it in.
        mOrderReturnRecyclerView.setVisibility(View.GONE);

        mOrderReturnRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // These counts are taken again on every scroll callback, including callbacks
                // caused by layout changes.
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // Fetches only when no request is pending and pages remain. mPage is the next page
                // to fetch, so mPage <= mTotalPages means at least one page is still unfetched.
                if (!mLoading && mPage <= mTotalPages) {
                    // For example, with 30 items and the last visible index at 24, 24 + 1 >= 30 -
                    // 5 holds and the next page is requested.
                    if (lastVisibleItemPosition + 1 >= totalItemCount - mPaginationThreshold || lastVisibleItemPosition + 1 >= totalItemCount - mPaginationThreshold) {
                        loadReturns();
                    }
                }

                // Once every page has been fetched, mLoading is set here without a request, so
                // scrolling fetches nothing more until a reload starts again from page 1.
                if (!mLoading && mPage > mTotalPages) {
                    if ((totalItemCount - visibleItemCount) <= (lastVisibleItemPosition + visibleItemCount)) {
                        mLoading = true;
                    }
                }
            }
        });
    }

    private void initTextView(View rootView) {
        mNoPendingReturnsTextView = (TextView) rootView.findViewById(R.id.noPendingReturns);
        mNoPendingReturnsTextView.setVisibility(View.GONE);
    }

    /**
     * The row list is created before the recycler is set up, so it exists before any load can
     * append to it. Called once from onViewCreated.
     */
    private void initViews(View view) {
        mDesignerOrdersList = new ArrayList<>();
        initProgressDialog();
        initRecyclerView(view);
        initConnectionContainer(view);
        initTextView(view);
    }

    /**
     * Requests page mPage of pending returns. mLoading is set before the request is queued so the
     * scroll listener cannot ask for the same page twice, and both callbacks clear it. For page 1
     * it also builds a fade set that hides whichever of the empty text, no-internet panel and list
     * is showing and brings in the wheel.
     */
    private void loadReturns() {
        // Created here if still null, because this can be reached through setUserVisibleHint,
        // which only checks isAdded before loading.
        if (mAnimationSet == null) mAnimationSet = new AnimationSet(false);
        if (mSharedPreferencesManager == null)
            mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        // checking whether building for staging APK
        strUrl = mSharedPreferencesManager.getStagingApkTest() ? mSharedPreferencesManager.getServerIp() : "https://api.store.example/api/v1/";
        // creating original request URL
        strUrl = strUrl + "user/returns/pending";

        // The page number goes on as a query parameter, so the second request ends in
        // user/returns/pending?page=2.
        strUrl = strUrl + "?page=" + mPage;

        Logger.d("debuglogging", TAG + " : loadReturns() : request url : " + strUrl);

        mLoading = true;
        // Paired with mEndTime, which is stamped in whichever callback runs. The difference is
        // reported in the load events.
        mStartTime = System.currentTimeMillis();
        Request<String> request = new StringRequest(Request.Method.GET, strUrl,
                new Response.Listener<String>() {
                    // Volley delivers this callback on the main thread, so the handlers it calls
                    // can touch views directly.
                    @Override
                    public void onResponse(String response) {
                        Logger.d("debuglogging", TAG + " : loadReturns() : response : " + response);
                        // Cleared before the body is handled so the scroll listener may fetch
                        // again once the new rows are on screen.
                        mLoading = false;
                        mEndTime = System.currentTimeMillis();
                        // An empty body counts as no pending returns, not as an error.
                        if (!response.equalsIgnoreCase("")) onReturnsLoadSuccess(response);
                        else onEmptyResponse();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        Logger.d("debuglogging", TAG + " : loadReturns() : onErrorResponse : " + e.toString());
                        mLoading = false;
                        mEndTime = System.currentTimeMillis();
                        onReturnsLoadFailure(e);
                    }
                }) {
            // Volley calls this when it sends the request. The device id and an app token from
            // resources are always added. The session values come from the stored login response,
            // where each one is the first element of a JSON array under mHeaders.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                if (new SharedPreferencesManager(getActivity()).getStagingApkTest())
                    headers.put("Token", getString(R.string.staging_token));
                else headers.put("Token", getString(R.string.token));
                if(new SharedPreferencesManager(getActivity()).getUsApkTest()){
                    // Added only when the getUsApkTest preference is set.
                    headers.put("COUNTRY", "IN");
                }

                // If the stored login response is missing or malformed, the exception is logged
                // and the rest of this block, including app_source, app_version and Sub-App, is
                // skipped. The request still goes out with the headers added before the failure.
                try {
                    JSONObject mainMloginObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject mheadersObject = mainMloginObject.getJSONObject("mHeaders");
                    headers.put("access-token", mheadersObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", mheadersObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", mheadersObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", mheadersObject.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);

                    Logger.d("debuglogging", TAG + " : loadReturns() : getHeaders : request headers : " + headers.keySet().toString());
                } catch (Exception e) {
                    CrashReportManager.logException(0, TAG, "Headers issue", e);
                    crashlytics.log(TAG + " \n" + e.toString());
                }
                Logger.d(TAG, headers.keySet() + "");
                return headers;
            }

            // Only logs the raw response; decoding is left to StringRequest.
            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {
                Logger.d("debuglogging", TAG + " : loadReturns() : parseNetworkResponse : " + response.toString());
                return super.parseNetworkResponse(response);
            }
        };
        // 15-second timeout and zero retries, so a timeout reaches onErrorResponse after a single
        // attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Only the first page swaps the whole screen over to the wheel. Later pages leave the list
        // on screen while they load.
        if (mPage <= 1) {
            mAnimationSet.reset();

            if (mNoPendingReturnsTextView.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoPendingReturnsTextView));

            if (mNoInternetLL.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));

            if (mOrderReturnRecyclerView.getVisibility() == View.VISIBLE)
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mOrderReturnRecyclerView));

            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        }

        requestQueue.add(request);
    }

    /**
     * Shows the no-returns text in place of the wheel. Reached for an empty body, and also when
     * the accumulated row list is still empty after a page is parsed.
     */
    private void onEmptyResponse() {
        Logger.d("debuglogging", TAG + " : onEmptyResponse() : response : empty");
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoPendingReturnsTextView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        // Set to GONE directly as well as faded out, so the wheel ends up hidden.
        mProgressWheelLL.setVisibility(View.GONE);
    }

    /**
     * Turns a failed save into a snackbar message chosen by HTTP status and records a failure
     * event. Status stays 0 when no HTTP response exists, as after a timeout or with no
     * connection, and 0 is shown as no internet. For 422 the body's error text is shown if it is
     * non-blank. Any status not listed falls back to the check-connection string.
     */
    private void onRequestUpdateFailed(String url, VolleyError e) {
        // Skipped once the fragment is detached, because getActivity would then return null for
        // the resources and the snackbar.
        if (isAdded()) {
            int statusCode = 0;
            String message;

            try {
                // networkResponse is null when no HTTP response came back. The exception is logged
                // and statusCode keeps 0.
                statusCode = e.networkResponse.statusCode;
            } catch (Exception exception) {
                CrashReportManager.logException(TAG + " : onRequestUpdateFailed() : Status code null from volley\n" + exception.toString());
            }
            Logger.d("debuglogging", TAG + " : onRequestUpdateFailed() : status code : " + statusCode + ", error : " + e.toString());

            // For example, 401 shows Token Invalid and 400 shows Order not Found, and neither
            // reads the response body.
            if (statusCode == 0) message = "No Internet Connection";
            else if (statusCode == 401) message = "Token Invalid";
            else if (statusCode == 400) message = "Order not Found";
            else if (statusCode == 422) {
                try {
                    // The body is decoded as UTF-8 and read by Gson into the error model. A null
                    // model, a null field or blank text all lead to the generic message.
                    if (e.networkResponse != null && e.networkResponse.data != null) {
                        String errorJson = new String(
                                e.networkResponse.data,
                                StandardCharsets.UTF_8
                        );
                        gson = new Gson();
                        com.synera.android.models.errors.Error responseError = gson.fromJson(errorJson, com.synera.android.models.errors.Error.class);
                        if (responseError != null && responseError.getError() != null && !responseError.getError().trim().isEmpty()) {
                            message = responseError.getError();
                        } else {
                            // Set generic error message
                            message = "Some error occurred, please try again later";
                        }
                    } else {
                        // Set generic error message
                        message = "Some error occurred, please try again later";
                    }
                } catch (Exception exception) {
                    // Set generic error message
                    message = "Some error occurred, please try again later";
                    exception.printStackTrace();
                    CrashReportManager.logException(TAG + " : onRequestUpdateFailed() : response code : 422\n" + exception.toString());
                }

            } else if (statusCode == 500)
                message = getActivity().getResources().getString(R.string.internal_server_error) + ", please try again later";

            else message = getActivity().getResources().getString(R.string.check_connection);

            Utils.showSnackBar(message, getActivity(), 0);

            // The response value in this event is the message shown to the user, not the raw
            // server body.
            tagReturnUpdateFailure(url, statusCode, message);
        }
    }

    /**
     * After a successful PUT the list is rebuilt from page 1, so the saved tracking details come
     * back from the server.
     */
    private void onRequestUpdateSuccess(String url, JSONObject response) {
        if (isAdded()) {
            Logger.d("debuglogging", TAG + " : onRequestUpdateSuccess() : response : " + response.toString());
            Toast.makeText(getActivity(), "Return request updated successfully", Toast.LENGTH_LONG).show();
            tagReturnUpdateSuccess(url, 200, response.toString());
            reloadReturns();
        }
    }

    /**
     * On page 1 the no-internet panel with its retry button replaces the wheel. On later pages the
     * list stays and only the adapter's progress indicator is hidden. The error is null when the
     * call comes from a parse failure, and tagReturnsLoadingFailed allows for that.
     */
    private void onReturnsLoadFailure(VolleyError e) {
        if (isAdded()) {
            // A network error leaves mPage unchanged, so a retry asks for the same page again.
            if (mPage == 1) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
            } else if (mPendingReturnsAdapter != null) mPendingReturnsAdapter.hideProgress();

            tagReturnsLoadingFailed(e);
        }
    }

    /**
     * Parses one page and appends its rows to mDesignerOrdersList. A domestic return adds one row
     * per designer order, each tagged with the return's id and pickup flag. Any other return adds
     * a single row from its first designer order, carrying the ids of all its designer orders so
     * one save updates them together. Returns without designer orders are skipped.
     */
    private void onReturnsLoadSuccess(String response) {
        try {
            tagReturnsLoadSuccessEvent(response);
            Logger.d("debuglogging", TAG + " : onReturnsLoadSuccess() : response : " + response);
            Gson gson = new Gson();
            mOrderReturns = gson.fromJson(response, OrderReturns.class);
            // mTotalPages is refreshed from every page, so a change on the server shows up on the
            // next scroll check.
            mTotalPages = mOrderReturns.getTotalPages();
            // Advanced straight after parsing, so from here on mPage - 1 is the page just handled.
            // After page 1, mPage is 2.
            mPage++;
            mReturnsList = new ArrayList<>();
            mReturnsList = mOrderReturns.getReturns();
            // Size before appending, used as the start position of this page's insert
            // notification.
            int previousSize = mDesignerOrdersList.size();
            for (Return item : mReturnsList) {
                if (item.getDesignerOrders() == null || item.getDesignerOrders().isEmpty())
                    continue;
                String returnOrderId = item.getId();
                // A null flag takes the else branch, so it is handled as non-domestic here.
                if (item.getDomestic() != null && item.getDomestic()) {
                    for (DesignerOrder order : item.getDesignerOrders()) {
                        order.setDomestic(true);
                        order.setOrderId(returnOrderId);
                        order.setPickup_service_available(item.getPickup_service_available());
                        mDesignerOrdersList.add(order);
                    }
                } else {
                    // The return's first designer order stands for the whole return and collects
                    // every designer-order id below, so a save covers them all.
                    DesignerOrder order = item.getDesignerOrders().get(0);
                    ArrayList<Double> returnDesignerOrderIds = new ArrayList<>();
                    for (DesignerOrder design : item.getDesignerOrders()) {
                        returnDesignerOrderIds.add(design.getReturnDesignerOrderId());
                    }
                    order.setReturnDesignerOrderIdsList(returnDesignerOrderIds);
                    order.setDomestic(false);
                    order.setOrderId(returnOrderId);
                    order.setPickup_service_available(item.getPickup_service_available());
                    // Courier and tracking are copied only when both are present.
                    // onSaveButtonClicked compares a new entry against these values.
                    if (item.getCourierCompany() != null && item.getTrackingNumber() != null) {
                        order.setCourierCompany(item.getCourierCompany());
                        order.setTrackingNumber(item.getTrackingNumber());
                    }

                    mDesignerOrdersList.add(order);
                }
            }

            if (mDesignerOrdersList.size() > 0) {
                // First page handled: the adapter is built over the shared list and the wheel
                // gives way to the list.
                if (mPage - 1 == 1) {
                    mPendingReturnsAdapter = new PendingReturnsAdapter(mDesignerOrdersList, this);
                    mOrderReturnRecyclerView.setAdapter(mPendingReturnsAdapter);

                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mProgressWheelLL.setVisibility(View.GONE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mOrderReturnRecyclerView));
                } else {
                    // Later pages notify only the appended range. With 10 rows before and 18
                    // after, 8 inserts are reported from position 10.
                    mPendingReturnsAdapter.notifyItemRangeInserted(previousSize, mDesignerOrdersList.size() - previousSize);
                }
                // Once mPage passes mTotalPages, for example mPage 4 with 3 total pages, the
                // adapter is told that no further pages will load.
                if (mPage > mTotalPages) mPendingReturnsAdapter.onNoMorePages();
            } else {
                onEmptyResponse();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("debuglogging", TAG + " : onReturnsLoadSuccess() : exception : " + e.toString());
            crashlytics.log(TAG + " Returns Loading Error \n" + e.toString());
            // Parse errors go down the load-failure path with no VolleyError.
            onReturnsLoadFailure(null);
        }
    }

    /**
     * Restarts paging at page 1. The rows are cleared and the adapter refreshed so nothing stale
     * shows before the new first page arrives.
     */
    private void reloadReturns() {
        mPage = 1;
        mDesignerOrdersList.clear();
        if (mPendingReturnsAdapter != null) {
            mPendingReturnsAdapter.notifyDataSetChanged();
        }
        loadReturns();
    }

    private void showAlertDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.dialog_tnc, null);
        builder.setView(layout);
        TextView titleTextView = (TextView) layout.findViewById(R.id.titleTextView);
        titleTextView.setText("Incorrect Shipping Details");
        TextView tncTextView = (TextView) layout.findViewById(R.id.tnCTextView);
        tncTextView.setText("No, not this one! Shipping details of product shipped by YOU to return.");

        final AlertDialog alertDialog = builder.create();

        final Button okButton = (Button) layout.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Warns that the entered courier and tracking match the details already stored on the row from
     * the return. The OK button only closes the dialog.
     */
    private void showNewAlertDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        final TextView mDiscountMessage = new TextView(getActivity());
        mDiscountMessage.setText("Not this one, You have to enter the shipping details of product shipped by YOU.");
        mDiscountMessage.setTextSize(17f);
        mDiscountMessage.setPadding(75, 75, 75, 25);
        mDiscountMessage.setLineSpacing(0.5f, 1.5f);
        builder.setTitle("Invalid Shipping Details");
        builder.setView(mDiscountMessage);
        builder.create().show();
    }

    /**
     * Non-cancelable, so the user cannot dismiss it during the save. hideProgressDialog closes it
     * from either PUT callback.
     */
    private void showProgressDialog(String message) {
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);

    }

    private void tagHelpButtonClicked(int position, String courier_company, String tracking_number, String return_type) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Order Returning Return Order Id", mOrderReturns.getReturns().get(position).getId());
        properties.put("Order Returning Return Product Title", mOrderReturns.getReturns().get(position).getDesignerOrders().get(0).getLineItems().get(0).getTitle());
        properties.put("Order Returning Courier Company", courier_company);
        properties.put("Order Returning Tracking Number", tracking_number);
        properties.put("Order Returning Return Type", return_type);
        EventManager.tagEvent("Order Returning Help Button Clicked", properties);
    }

    private void tagReturnRequestUpdateFailure(VolleyError e) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            properties.put("Response", Utils.trimVolleyErrorMessage(new String(e.networkResponse.data), "message"));
            properties.put("Response Code", String.valueOf(e.networkResponse.statusCode));
        } catch (Exception exception) {
            CrashReportManager.logException(0, TAG, "Return Request update failure Volley Response issue", exception);
            crashlytics.log(TAG + " Return Request update failure Volley Response issue\n" + exception.toString());
        }
        properties.put("Order Returning Update Request Object", mMainObject.toString());
        EventManager.tagEvent("Order Returning Save Failure", properties);
    }

    private void tagReturnRequestUpdatedSuccessfully() {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Order Returning Update Request Object", mMainObject.toString());
        EventManager.tagEvent("Order Returning Save Success", properties);
    }

    /**
     * Records a failed save with the fields stored by onSaveButtonClicked and the milliseconds
     * between sending the PUT and its callback.
     */
    private void tagReturnUpdateFailure(String url, int statusCode, String response) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Event State", "Failure");
        properties.put("Email Id", NewEventManager.getEmailId());
        properties.put("Source", "Pending Return");
        properties.put("Request URL", url);
        properties.put("Response Code", String.valueOf(statusCode));
        properties.put("Response", response);
        properties.put("Return Id", mReturnId);
        properties.put("Order ID", mOrderId);
        properties.put("Courier Company", mCourierCompany);
        properties.put("Tracking Number", mTrackingNumber);
        properties.put("Number of milliseconds Taken", String.valueOf(mUpdateEndTime - mUpdateStartTime));
        NewEventManager.tagNewEvent("Save Return Tracking", properties);
    }

    /**
     * Same event name and fields as the failure version. Only the Event State differs, and the
     * response here is the server JSON.
     */
    private void tagReturnUpdateSuccess(String url, int statusCode, String response) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Event State", "Success");
        properties.put("Email Id", NewEventManager.getEmailId());
        properties.put("Source", "Pending Return");
        properties.put("Request URL", url);
        properties.put("Response Code", String.valueOf(statusCode));
        properties.put("Response", response);
        properties.put("Return Id", mReturnId);
        properties.put("Order ID", mOrderId);
        properties.put("Courier Company", mCourierCompany);
        properties.put("Tracking Number", mTrackingNumber);
        properties.put("Number of milliseconds Taken", String.valueOf(mUpdateEndTime - mUpdateStartTime));
        NewEventManager.tagNewEvent("Save Return Tracking", properties);
    }

    /**
     * Sends the same properties, including the raw response body, to two analytics channels.
     */
    private void tagReturnsLoadSuccessEvent(String response) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Response", response);
        properties.put("Request URL", strUrl);
        properties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents("Order Returning Returns Loaded", properties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Order Returning Returns Loaded", properties);
    }

    /**
     * The response fields are added only when an HTTP response exists. A null error from a parse
     * failure gives an event with just the email, URL and timing.
     */
    private void tagReturnsLoadingFailed(VolleyError e) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            if (e != null && e.networkResponse != null) {
                properties.put("Response", Utils.trimVolleyErrorMessage(new String(e.networkResponse.data), "message"));
                properties.put("Response Code", String.valueOf(e.networkResponse.statusCode));
            }
        } catch (Exception exception) {
            CrashReportManager.logException(0, TAG, "Return orders mLoading failed event, issue in Volley Response", exception);
            crashlytics.log(TAG + " issue in Volley response\n" + exception.toString());
        }
        properties.put("Request URL", strUrl);
        properties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents("Order Returning Returns Loading Failed", properties);
    }

    private void tagSaveButtonClickedEvent(int position, String courier_company, String tracking_number, String return_type) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());

        try {
            properties.put("Order Returning Courier Company", courier_company);
            properties.put("Order Returning Tracking Number", tracking_number);
            properties.put("Order Returning Return Type", return_type);
            properties.put("Order Returning Return Order Id", mOrderReturns.getReturns().get(position).getId());
            properties.put("Order Returning Return Product Title", mOrderReturns.getReturns().get(position).getDesignerOrders().get(0).getLineItems().get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }

        EventManager.tagEvent("Order Returning Save Button Clicked", properties);
    }

    /**
     * Sends mReturnObject as a PUT for the return in mReturnId. It uses the same session headers
     * as loadReturns except COUNTRY. A blocking dialog stays up until either callback dismisses
     * it; success reloads the list and failure shows a status-specific message.
     */
    private void updateReturnRequest() {
        // ProgressDialog.show creates and shows a new dialog that replaces the field.
        // showProgressDialog then sets its message and makes it non-cancelable.
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait...", "Saving Details", true, false);
        showProgressDialog("Please wait... Saving Details");
        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();
        // The path carries the return id taken from the row being saved.
        String url = NetworkUtil.getRequestUrl("user/returns/" + mReturnId);

        // Paired with mUpdateEndTime, which each callback sets before the analytics events read
        // it.
        mUpdateStartTime = System.currentTimeMillis();
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.PUT, url, mReturnObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d("debuglogging", TAG + " : updateReturnRequest() : onResponse() : response : " + response.toString());
                        // Stamped before the success handler runs, so the reported duration covers
                        // only the request.
                        mUpdateEndTime = System.currentTimeMillis();
                        hideProgressDialog();
                        onRequestUpdateSuccess(url, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                hideProgressDialog();
                mUpdateEndTime = System.currentTimeMillis();
                onRequestUpdateFailed(url, e);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                if (new SharedPreferencesManager(getActivity()).getStagingApkTest())
                    headers.put("Token", getString(R.string.staging_token));
                else headers.put("Token", getString(R.string.token));

                try {
                    // Session values come from the stored login response, as in loadReturns. On
                    // failure the rest of this block is skipped and the request still goes out.
                    JSONObject mainMloginObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject mheadersObject = mainMloginObject.getJSONObject("mHeaders");
                    headers.put("access-token", mheadersObject.getJSONArray("access-token").get(0).toString());
                    headers.put("client", mheadersObject.getJSONArray("client").get(0).toString());
                    headers.put("token-type", mheadersObject.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", mheadersObject.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);
                } catch (Exception e) {
                    CrashReportManager.logException(TAG + " : updateReturnRequest() : getHeaders()\n" + e.toString());
                }
                Logger.d("debuglogging", TAG + " : updateReturnRequest() : request headers : " + headers.keySet().toString());
                return headers;
            }
        };

        // Same single-attempt, 15-second policy as the page load.
        request.setRetryPolicy(new DefaultRetryPolicy(15000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Logger.d("debuglogging", TAG + " : updateReturnRequest() : request url : " + url);
        Logger.d("debuglogging", TAG + " : updateReturnRequest() : request body : " + mReturnObject.toString());

        requestQueue.add(request);
    }

    /**
     * Opens the bank form for a return. CLEAR_TOP together with SINGLE_TOP brings back an existing
     * form in the task and clears the activities above it, instead of stacking a second form.
     */
    @Override
    public void onAddBankDetailsButtonClicked(String returnId) {
        Logger.d("debuglogging", TAG + " : onAddBankDetailsButtonClicked() : return id : " + returnId);
        Bundle b = new Bundle();
        b.putString("Return Id", returnId);
        b.putBoolean("Require Bank Info", true);
        b.putString("Source", "Pending Return");
        Intent intent = new Intent(getActivity(), BankFormActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * The context is kept for the progress dialog created in initViews.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        Logger.d("debuglogging", TAG + " : onAttach()");
        super.onAttach(context);
    }

    /**
     * The id check limits the reload to the retry ripple.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.retry_button_ripple_container) onRetryButtonClicked();
    }

    /**
     * Crashlytics is fetched here, so the crashlytics.log calls elsewhere rely on the view having
     * been created first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        crashlytics = FirebaseCrashlytics.getInstance();
        return inflater.inflate(R.layout.fragment_order_returning, container, false);
    }

    /**
     * Opens a mail chooser with a prefilled message about the row at position. The courier,
     * tracking and return-type lines are added only when the row has non-empty values, and the
     * return id reads Not Available when null. A position past the end does nothing, and other
     * failures, such as a row with no line items, are caught and logged.
     */
    @Override
    public void onHelpButtonClicked(int position, String courier_company, String tracking_number, String return_type) {
        try {
            if (position < mDesignerOrdersList.size()) {
                // Reset on each click because they are fields and would otherwise keep lines from
                // an earlier row.
                strMessage2 = "";
                strMessage3 = "";
                strMessage4 = "";

                String strOrderId = mDesignerOrdersList.get(position).getOrderId();
                String returnId = "Not Available";
                if (mDesignerOrdersList.get(position).getReturnId() != null)
                    returnId = String.valueOf(mDesignerOrdersList.get(position).getReturnId());
                String strProductName = mDesignerOrdersList.get(position).getLineItems().get(0).getTitle();

                String strCourierCompany = "", strTrackingNumber = "", strReturnType = "";

                if (mDesignerOrdersList.get(position).getReturnTrackingCompany() != null)
                    strCourierCompany = mDesignerOrdersList.get(position).getReturnTrackingCompany();

                if (mDesignerOrdersList.get(position).getReturnTrackingNumber() != null)
                    strTrackingNumber = mDesignerOrdersList.get(position).getReturnTrackingNumber();

                if (mDesignerOrdersList.get(position).getReturnReturnType() != null)
                    strReturnType = mDesignerOrdersList.get(position).getReturnReturnType();

                String strMessage1 = "Hi,\n\n" +
                        "My order ID is " + strOrderId + " and return ID is " + returnId + "\n\n" +
                        "I had requested the return for the following product in the order: " + strProductName;

                if (!strCourierCompany.equalsIgnoreCase(""))
                    strMessage2 = "\n\nI have couriered the product with " + strCourierCompany;

                if (!strTrackingNumber.equalsIgnoreCase(""))
                    strMessage3 = "\n\nAnd the tracking number is " + strTrackingNumber;

                if (!strReturnType.equalsIgnoreCase(""))
                    strMessage4 = "\n\nI would like to have " + strReturnType + " for the product.";


                String message = strMessage1 + strMessage2 + strMessage3 + strMessage4;
                String email = "team@store.example";
                String subject = "Return request query";

                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);
                getActivity().startActivity(Intent.createChooser(emailIntent, "Select mail client"));
            }

        } catch (Exception e) {
            if (mDesignerOrdersList.get(position).getReturnId() != null)
                CrashReportManager.logException(TAG + " onHelpButtonClicked() : return id : " + mDesignerOrdersList.get(position).getReturnId() + "\n" + e.toString());
            else
                CrashReportManager.logException(TAG + " onHelpButtonClicked()\n" + e.toString());

        }
    }

    /**
     * Opens the product list for a row when the position is non-negative, the row has line items
     * and the fragment is attached. The items are copied into an ArrayList because
     * putParcelableArrayList takes that type.
     */
    @Override
    public void onProductsClicked(View view, int adapterPosition) {
        Logger.d("debuglogging", TAG + " : onProductsClicked() : position : " + adapterPosition);
        if (adapterPosition >= 0 && (mDesignerOrdersList != null && mDesignerOrdersList.size() > 0 && mDesignerOrdersList.get(adapterPosition).getLineItems().size() > 0) &&
                isAdded() && (mDesignerOrdersList.get(adapterPosition).getLineItems().size() > 0)) {
            DesignerOrder order = mDesignerOrdersList.get(adapterPosition);
            ArrayList<LineItem> productsList = new ArrayList<>();
            productsList.addAll(order.getLineItems());

            Logger.d("debuglogging", TAG + " : onProductsClicked() : products list size : " + productsList.size());

            Bundle b = new Bundle();
            b.putString("Source", "Pending Return");
            b.putParcelableArrayList("Products List", productsList);
            Intent intent = new Intent(getActivity(), ProductsListActivity.class);
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    /**
     * Re-applies the last visibility hint, so a tab already marked visible loads its data once it
     * resumes and is attached.
     */
    @Override
    public void onResume() {
        Logger.d("debuglogging", TAG + " : onResume()");
        super.onResume();
        setUserVisibleHint(mIsVisibleToUser);
    }

    /**
     * Retries the page at mPage. If an adapter exists, its progress row is shown first; on page 1
     * loadReturns itself swaps the panels for the wheel.
     */
    @Override
    public void onRetryButtonClicked() {
        if (mPendingReturnsAdapter != null) mPendingReturnsAdapter.showProgress();
        loadReturns();
    }

    /**
     * Checks run in order and the first match wins. They are: details not yet fillable; empty
     * courier or tracking; values equal to the shipment details already on the row
     * (case-insensitive); and values equal to the saved return tracking (case-sensitive). Only
     * when none match is the body built and sent.
     */
    @Override
    public void onSaveButtonClicked(int position, String courier_company, String tracking_number, String return_type, Boolean
            addBankClicked, String bankDetails) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the token of the fragment's root view, which onViewCreated
        // stored.
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        // A null flag is let through; only an explicit false blocks the save.
        if (mDesignerOrdersList.get(position).getFillTrackingDetails() != null && !mDesignerOrdersList.get(position).getFillTrackingDetails()) {
            Snackbar.make(getView(), "You can fill details after approval", Snackbar.LENGTH_LONG).show();
        } else if (courier_company.trim().equalsIgnoreCase("") || tracking_number.trim().equalsIgnoreCase(""))
            Snackbar.make(getView(), "Please fill in all the details", Snackbar.LENGTH_SHORT).show();

            /*    1. If tracking number and courier company are empty, and save button is clicked -  snack message
        2. If old tracking number and courier company (got back in the data) are the same as the new tracking number and new courier company (user entered), pop a new dialog saying that shipping details of product sent by you to be entered.
        3. If old shipping details are empty, then the new shipping details entered by user should get saved.
        * */
        else if (mDesignerOrdersList.get(position).getTrackingNumber() != null && !mDesignerOrdersList.get(position).getTrackingNumber().trim().equals("") &&
                mDesignerOrdersList.get(position).getTrackingNumber().trim().equalsIgnoreCase(tracking_number)
                && mDesignerOrdersList.get(position).getCourierCompany() != null && !mDesignerOrdersList.get(position).getCourierCompany().trim().equals("")
                && mDesignerOrdersList.get(position).getCourierCompany().trim().equalsIgnoreCase(courier_company))
            showNewAlertDialog();
        else if (mDesignerOrdersList.get(position).getReturnTrackingCompany() != null &&
                !mDesignerOrdersList.get(position).getReturnTrackingCompany().trim().equals("") &&
                mDesignerOrdersList.get(position).getReturnTrackingCompany().trim().equals(courier_company) &&
                mDesignerOrdersList.get(position).getReturnTrackingNumber() != null &&
                !mDesignerOrdersList.get(position).getReturnTrackingNumber().trim().equals("") &&
                mDesignerOrdersList.get(position).getReturnTrackingNumber().trim().equals(tracking_number))
            Snackbar.make(getView(), "Please change the values", Snackbar.LENGTH_SHORT).show();
        else {
            // Stored in fields so the analytics events fired after the PUT can report them.
            mCourierCompany = courier_company;
            mTrackingNumber = tracking_number;
            Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : position : " + position);

            mReturnId = String.valueOf(mDesignerOrdersList.get(position).getReturnId());
            if (mDesignerOrdersList.get(position).getOrderId() != null)
                mOrderId = String.valueOf(mDesignerOrdersList.get(position).getOrderId());

            ArrayList<Double> returnDesignerOrdersIdsList = new ArrayList<>();
            DesignerOrder order = mDesignerOrdersList.get(position);
            // Domestic rows, and rows with no flag, update only their own designer-order id.
            // Non-domestic rows update every id collected in onReturnsLoadSuccess.
            if (order.getDomestic() == null || order.getDomestic()) {
                returnDesignerOrdersIdsList.add(order.getReturnDesignerOrderId());
            } else {
                returnDesignerOrdersIdsList = order.getReturnDesignerOrderIdsList();
            }


            mReturnObject = new JSONObject();
            JSONObject orderObject = new JSONObject();
            JSONArray returnDesignerOrderArray = new JSONArray();
            int index = 0;
            // Each id gets one entry with the same courier and tracking, so two ids produce a
            // two-element return_designer_orders_attributes array.
            for (Double returnDesignerIds : returnDesignerOrdersIdsList) {
                double id = returnDesignerIds;
                JSONObject returnDesignerOrderObject = new JSONObject();
                try {
                    returnDesignerOrderObject.put("id", id);
                    returnDesignerOrderObject.put("tracking_company", courier_company);
                    returnDesignerOrderObject.put("tracking_number", tracking_number);
                    // index advances only after a successful put, so entries fill consecutive
                    // slots from 0.
                    returnDesignerOrderArray.put(index, returnDesignerOrderObject);
                    index += 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : return_designer_orders_attribute : json exception : " + e.toString());
                }
            }
            try {
                orderObject.put("return_designer_orders_attributes", returnDesignerOrderArray);
                mReturnObject.put("return", orderObject);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : return : json exception : " + e.toString());
            }

            Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : return object : " + mReturnObject.toString());

            updateReturnRequest();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so onSaveButtonClicked can take the window token for hiding the keyboard.
        mView = view;
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        mAnimationSet = new AnimationSet(false);
        initViews(view);
    }

    /**
     * Drives loading for this tab. Becoming visible reports the screen. If the fragment is also
     * attached, it either reloads everything when the static flag is set, or loads the first page
     * when nothing is listed yet and the no-internet panel is not showing. While that panel is
     * showing, loading waits for the retry button.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("debuglogging", TAG + " : setUserVisibleHint()");

        mIsVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            OrdersActivity.setSetCurrentScreen("Pending Returns List Screen");
            OrdersActivity.tagOrderScreen();
        }

        if (isVisibleToUser && isAdded()) {
            try {
                if (mShouldReloadPendingReturns) {
                    // Cleared before reloading so each time the flag is set it causes only one
                    // full reload.
                    mShouldReloadPendingReturns = false;
                    reloadReturns();
                } else if (mNoInternetLL.getVisibility() != View.VISIBLE && (mReturnsList == null || mReturnsList.size() == 0))
                    loadReturns();
            } catch (Exception e) {
                // Exceptions here, for example from a view field that is still null, are logged
                // and do not interrupt the tab switch.
                Logger.d("debuglogging", TAG + " : setUserVisibleHint() : exception : " + e.toString());
                CrashReportManager.logException(TAG + "\n" + e.toString());
            }

        }
    }
}
