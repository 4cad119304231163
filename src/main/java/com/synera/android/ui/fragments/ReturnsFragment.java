/*
 * Shows the signed-in user's product returns as a paged list and lets them enter return-shipment
 * tracking, ask for help by email, view products and add bank details. loadReturns sends a GET for
 * the page in mPage, and onReturnsLoadSuccess flattens each return into DesignerOrder rows
 * appended to mDesignerOrdersList, which the adapter shares. The scroll listener asks for the next
 * page near the end of the list, with mLoading keeping one list request in flight.
 * onSaveButtonClicked validates the entered tracking, builds mReturnObject and calls
 * updateReturnRequest, whose success reloads the list from page 1. Each outcome is also tagged to
 * the analytics managers.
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
import com.synera.android.ui.activities.ProductsListActivity;
import com.synera.android.ui.activities.RefundDetailActivity;
import com.synera.android.ui.adapters.ReturnsAdapter;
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
 * Acts as the retry RippleView listener and as the ReturnsAdapter row callback, so every adapter
 * button press lands in the on...Clicked methods below, which index mDesignerOrdersList by adapter
 * position.
 */
public class ReturnsFragment extends Fragment implements RippleView.OnRippleCompleteListener ,ReturnsAdapter.ReturnsClickListener{

    private static final String TAG = "ReturnsFragment";

    /**
     * Holds the progress and no-internet views; its children are toggled while a page loads or
     * fails.
     */
    private RelativeLayout mConnectionContainer;
    private LinearLayout mNoInternetLL;
    private LinearLayout mProgressWheelLL;
    private MaterialProgressBar mProgressWheel;
    private RecyclerView mOrderReturnRecyclerView;
    private TextView mNoReturnsTextView;
    private Context mContext;
    private AnimationSet mAnimationSet;
    /**
     * Flattened rows for the adapter. The adapter gets this same list instance, so later pages are
     * appended here and only announced with notifyItemRangeInserted, and reloadReturns clears it
     * in place.
     */
    private List<DesignerOrder> mDesignerOrdersList;


    private ProgressDialog mProgressDialog;


    /**
     * Scroll metrics refreshed on every onScrolled call; they are fields only so the listener can
     * reuse them, not shared with other methods.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int lastVisibleItemPosition;
    private View mView;
    /**
     * Rows from the end that trigger the next page: with 20 rows loaded, reaching position 14
     * gives 14 + 1 >= 20 - 5, so a request is sent.
     */
    private static int mPaginationThreshold = 5;
    /**
     * Start and end of the last list request, subtracted in the load success and failure events.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * Start and end of the last PUT update, subtracted in the update success and failure events.
     */
    private long mUpdateStartTime;
    private long mUpdateEndTime;
    /**
     * Set by onSaveButtonClicked (mReturnId also by createReturnObject) and read by the update
     * request URL and by the update events, so they describe the last save attempt.
     */
    private String mReturnId = "";
    private String mOrderId = "";
    private String mCourierCompany = "";
    private String mTrackingNumber = "";
    /**
     * Body of the PUT sent by updateReturnRequest; onSaveButtonClicked rebuilds it before every
     * call.
     */
    private JSONObject mReturnObject;
    /**
     * Read from the "helpCenter" argument; it gates the first load, the order and category query
     * parameters and is passed to the adapter.
     */
    private Boolean mHelpCenter = false;
    /**
     * Starts true so scrolling cannot request a page before the first load has been sent.
     */
    private boolean mLoading = true;
    /**
     * Next page to request; it only advances in onReturnsLoadSuccess, so a failed page is asked
     * for again on retry.
     */
    private int mPage = 1;
    /**
     * Taken from each response; once mPage passes it, no further page is requested.
     */
    private int mTotalPages = 1;
    /*************Help centre*************/
    String strMessage2 = "";
    String strMessage3 = "";
    String strMessage4 = "";
    /**
     * Only the most recently parsed page, not the whole list, so indexing its returns reaches rows
     * of that page alone.
     */
    OrderReturns mOrderReturns;
    ReturnsAdapter mReturnsAdapter;
    String strUrl;
    /**
     * Request body built by createReturnObject and written into the save success and failure
     * events.
     */
    JSONObject mMainObject;

    SharedPreferencesManager mSharedPreferencesManager;
    FirebaseCrashlytics crashlytics;

    /**
     * Builds {"return":{"return_designer_orders_attributes":[{...}]}} with a single entry for the
     * return at position, leaving out any field whose value is empty. The id is the first designer
     * order's id formatted with "%.0f", so 1234.0 becomes "1234"; if reading it throws, the entry
     * is built without an id. Any other JSON failure is logged and leaves mMainObject partly
     * filled.
     */
    private void createReturnObject(int position, String courierCompanyName, String trackingNumber, String returnType) {
        try {
            mMainObject = new JSONObject();

            JSONObject returnDesignerOrdersAttributesObject = new JSONObject();
            JSONArray jsonArrayAttributes = new JSONArray();

            // Also stores the return id in the shared field, so the next update event reports this
            // return.
            mReturnId = String.valueOf(mOrderReturns.getReturns().get(position).getReturnId());
            String orderId = "";
            try{
                orderId = String.format(Locale.US, "%.0f", mOrderReturns.getReturns().get(position).getDesignerOrders().get(0).getReturnDesignerOrderId());
            }catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Error creating Order ID" + "\n" + e.toString());
            }

            if(!orderId.equalsIgnoreCase("")) {
                returnDesignerOrdersAttributesObject.put("id", orderId);
            }
            if(!courierCompanyName.equalsIgnoreCase("")) {
                returnDesignerOrdersAttributesObject.put("tracking_company", courierCompanyName);
            }
            if(!trackingNumber.equalsIgnoreCase("")) {
                returnDesignerOrdersAttributesObject.put("tracking_number", trackingNumber);
            }
            if(!returnType.equalsIgnoreCase("")) {
                returnDesignerOrdersAttributesObject.put("return_type", returnType);
            }

            // Index 0 is set explicitly, so the array always holds exactly this one entry.
            jsonArrayAttributes.put(0, returnDesignerOrdersAttributesObject);

            JSONObject returnObject = new JSONObject();
            returnObject.put("return_designer_orders_attributes", jsonArrayAttributes);

            mMainObject.put("return", returnObject);
            Logger.d("RETURNOBJECT", mMainObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " " + "\n" + e.toString());
        }
    }

    /**
     * The dialog may never have been created if no save was started, hence the null check.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    /**
     * Both halves must run before loadReturns, because it reads the visibility of the wheel and
     * the no-internet view.
     */
    private void initConnectionContainer(View view) {
        initProgressWheel(view);
        initNoInternetView(view);
    }

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainerOrderReturn);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        ((RippleView) view.findViewById(R.id.retry_button_ripple_container)).setOnRippleCompleteListener(this);
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mContext);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        mProgressWheelLL.setVisibility(View.GONE);
    }

    /**
     * The list starts hidden; page 1 results bring it in through the animation set.
     */
    private void initRecyclerView(View view) {
        mOrderReturnRecyclerView = (RecyclerView) view.findViewById(R.id.orderReturnRecyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mOrderReturnRecyclerView.setLayoutManager(linearLayoutManager);
        mOrderReturnRecyclerView.setVisibility(View.GONE);

        mOrderReturnRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Child count is the number of views laid out, item count is the adapter size;
                // both are read fresh on each scroll event.
                visibleItemCount = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // A new page is requested only when nothing is loading and pages remain;
                // loadReturns sets mLoading before the next scroll event can repeat the call.
                if (!mLoading && mPage <= mTotalPages) {
                    if ((lastVisibleItemPosition + 1) >= (totalItemCount - mPaginationThreshold)) {
                        loadReturns();
                    }
                }

                // While a request is running, or pages remain, nothing below applies.
                if (mLoading || mPage <= mTotalPages)
                    return;

                // Once every page has been fetched, this sets mLoading without sending a request.
                // It is cleared again only by the response or the error of some request.
                if ((totalItemCount - visibleItemCount) <=(lastVisibleItemPosition + visibleItemCount)) {
                    mLoading = true;
                }

            }
        });
    }

    /**
     * The message is set in code, so the layout's text is replaced on every view creation.
     */
    private void initTextView(View view) {
        mNoReturnsTextView = (TextView) view.findViewById(R.id.noPendingReturns);
        mNoReturnsTextView.setText("No Returns for this order!!");
        mNoReturnsTextView.setVisibility(View.GONE);
    }

    /**
     * The list is created before the recycler view is set up, so the scroll listener and adapter
     * never see a null list.
     */
    private void initViews(View view) {
        mDesignerOrdersList = new ArrayList<>();
        initProgressDialog();
        initRecyclerView(view);
        initConnectionContainer(view);
        initTextView(view);
    }

    /**
     * Builds the URL for page mPage, attaches the auth headers and queues a GET on the shared
     * Volley queue. Success and failure both clear mLoading and record the end time before handing
     * off to onReturnsLoadSuccess, onEmptyResponse or onReturnsLoadFailure. Only the first page
     * prepares the full-screen progress animations; later pages rely on the adapter's own progress
     * row.
     */
    private void loadReturns() {
        if (mAnimationSet == null) {
            mAnimationSet = new AnimationSet(false);
        }
        mAnimationSet.reset();
        if(mSharedPreferencesManager==null) {
            mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        }
        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();

        // The staging flag switches to a server address held in preferences; otherwise the fixed
        // production endpoint is used.
        if (mSharedPreferencesManager.getStagingApkTest()) {
            strUrl = mSharedPreferencesManager.getServerIp() + "user/returns";
        } else {
            strUrl = "https://api.shop.example/api/v1/user/returns";
        }
        Uri.Builder buildUpon = Uri.parse(strUrl).buildUpon();
        // getArguments is read only inside the help-centre checks, which short-circuit when
        // mHelpCenter is false.
        Bundle arguments = getArguments();

        // Empty or missing values add no parameter, so page 2 with an order number and category
        // yields "?order_number=...&category=...&page=2", and without them just "?page=2".
        if(mHelpCenter && arguments.containsKey("orderNumber") && !arguments.getString("orderNumber", "").isEmpty()) {
            buildUpon.appendQueryParameter("order_number", arguments.getString("orderNumber"));
        }

        if(mHelpCenter && arguments.containsKey("category") && !arguments.getString("category", "").isEmpty()) {
            buildUpon.appendQueryParameter("category", arguments.getString("category"));
        }

        buildUpon.appendQueryParameter("page", String.valueOf(mPage));
        strUrl = buildUpon.build().toString();

        Logger.d("debuglogging", TAG + " : loadReturns() : request url : " + strUrl);
        // Set before the request is queued so that the scroll listener does not ask for the same
        // page again.
        mLoading = true;
        mStartTime = System.currentTimeMillis();
        // The body is handed over as a raw string so that an empty body can be told apart and
        // routed to onEmptyResponse.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, strUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Logger.d("debuglogging", TAG + " : loadReturns() : response : " + response);
                        mLoading = false;
                        mEndTime = System.currentTimeMillis();
                        if (!response.equalsIgnoreCase(""))
                            onReturnsLoadSuccess(response);
                        else {
                            onEmptyResponse();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Logger.d("debuglogging", TAG + " : loadReturns() : onErrorResponse : " + error.toString());
                        mLoading = false;
                        mEndTime = System.currentTimeMillis();
                        onReturnsLoadFailure(error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                // A new preferences manager is created here, while the login response below is
                // read through the field set in onViewCreated.
                if(new SharedPreferencesManager(getActivity()).getStagingApkTest()) {
                    headers.put("Token", getString(R.string.staging_token));
                } else {
                    headers.put("Token", getString(R.string.token));
                }
                if(new SharedPreferencesManager(getActivity()).getUsApkTest()) {
                    headers.put("COUNTRY", "IN");
                }
                // If the saved login response is missing or malformed, the exception is logged and
                // the request still goes out with only the headers put before the failure.
                try {
                    JSONObject jsonObject1 = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("mHeaders");
                    headers.put("access-token", jsonObject2.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonObject2.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonObject2.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonObject2.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);

                    Logger.d("debuglogging", TAG + " : loadReturns() : getHeaders : request headers : " + headers.keySet().toString());
                } catch (Exception e) {
                    CrashReportManager.logException(Integer.valueOf(0), TAG, "Headers issue", e);
                    crashlytics.log(TAG + " \n" + e.toString());
                }
                Logger.d(TAG, headers.keySet()+"");
                return headers;
            }

            @Override
            public Response<String> parseNetworkResponse(NetworkResponse response) {

                Logger.d("debuglogging", TAG + " : loadReturns() : parseNetworkResponse : " + response.toString());
                return super.parseNetworkResponse(response);
            }
        };

        // 15 000 ms timeout, zero retries and a backoff multiplier of 1, so a slow page fails once
        // and waits for the retry button or the next scroll.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.f));

        // Only the first page swaps content for the full-screen progress wheel.
        if (mPage <= 1) {
            mAnimationSet.reset();

            if (mNoReturnsTextView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoReturnsTextView));
            }

            if (mOrderReturnRecyclerView.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mOrderReturnRecyclerView));
            }

            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));

            if (mNoInternetLL.getVisibility() == View.VISIBLE) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
            }
        }
        requestQueue.add(stringRequest);
    }

    /**
     * An empty argument bundle is set so getArguments never returns null in onViewCreated or
     * loadReturns; callers add "helpCenter", "orderNumber" and "category" themselves.
     */
    public static ReturnsFragment newInstance() {
        Bundle args = new Bundle();
        ReturnsFragment fragment = new ReturnsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles a response with an empty body: the no-returns text replaces the progress wheel and a
     * RefundDetailActivity host hides its ticket view. The isAdded check stops UI work after the
     * fragment has been detached while the request was in flight.
     */
    private void onEmptyResponse() {
        if (isAdded()) {
            Logger.d("debuglogging", TAG + " : onEmptyResponse() : response : " + "empty");
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoReturnsTextView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mProgressWheelLL.setVisibility(View.GONE);
            if(getActivity() instanceof RefundDetailActivity) {
                ((RefundDetailActivity) getActivity()).hideTicketView();
            }
        }
    }

    /**
     * Turns a failed PUT into a snackbar message and a failure event. A missing network response
     * throws on the status read, leaving the code at 0, which maps to "No Internet Connection".
     */
    private void onRequestUpdateFailed(String strUrl, VolleyError error) {
        if (isAdded()) {
            int errorStatusCode = 0;
            String message = "No Internet Connection";

            try {
                errorStatusCode = error.networkResponse.statusCode;
            } catch (Exception e) {
                Logger.d("debuglogging", TAG + " : onRequestUpdateFailed() : Status code null from volley" + "\n" + e.toString());
            }

            Logger.d("debuglogging", TAG + " : onRequestUpdateFailed() : status code : " + errorStatusCode + ", error : " + error.toString());

            // Examples: 401 gives "Token Invalid", 400 "Order not Found", 500 the server-error
            // string, and a code such as 404 falls to the check-connection string.
            if (errorStatusCode == 0) {
                message = "No Internet Connection";
            } else if (errorStatusCode == 401) {
                message = "Token Invalid";
            } else if (errorStatusCode == 400) {
                message = "Order not Found";
            } else if (errorStatusCode == 422) {
                // For 422 the body is decoded as UTF-8 and parsed with Gson into the error model;
                // its error text is shown when non-blank, otherwise the generic message. A parse
                // failure also falls back to the generic message.
                try {
                    String responseMessage;
                    if(error.networkResponse!=null && error.networkResponse.data
                            !=null){
                        responseMessage=new String(error.networkResponse.data, StandardCharsets.UTF_8);
                        com.synera.android.models.errors.Error errorsMessage= new Gson().fromJson(responseMessage,com.synera.android.models.errors.Error.class);
                        if(errorsMessage !=null && errorsMessage.getError() !=null
                                && !errorsMessage.getError().trim().isEmpty()){
                            message = errorsMessage.getError();
                        } else
                            message = "Some error occurred, please try again later";
                    } else
                        message = "Some error occurred, please try again later";

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("debuglogging", TAG + " : onRequestUpdateFailed() : response code : " + 422 + "\n" + e.toString());
                    message = "Some error occurred, please try again later";
                }
            } else if (errorStatusCode == 500) {
                message = getActivity().getResources().getString(R.string.internal_server_error) + ", please try again later";
            } else {
                message = getActivity().getResources().getString(R.string.check_connection);
            }
            Utils.showSnackBar(message, getActivity(), 0);
            tagReturnUpdateFailure(strUrl, errorStatusCode, message);
        }
    }

    /**
     * After the toast and success event, the list is reloaded from page 1 so the row shows the
     * saved tracking.
     */
    private void onRequestUpdateSuccess(String strUrl, JSONObject response) {
        if (isAdded()) {
            Logger.d("debuglogging", TAG + " : onRequestUpdateSuccess() : response : " + response.toString());
            Toast.makeText(getActivity(), "Return request updated successfully", Toast.LENGTH_LONG).show();
            tagReturnUpdateSuccess(strUrl, 200, response.toString());
            reloadReturns();
        }
    }

    /**
     * A first-page failure swaps the progress wheel for the no-internet view with its retry
     * button. A later-page failure only asks the adapter to hide its progress row and leaves the
     * loaded rows visible.
     */
    private void onReturnsLoadFailure(VolleyError error) {
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            if (mPage == 1) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
            } else {
                if (mReturnsAdapter != null)
                    mReturnsAdapter.hideProgress();
            }
            // Also reached with a null error from the parse catch below; the event method checks
            // for null before reading the response.
            tagReturnsLoadingFailed(error);
        }
    }

    /**
     * Parses a page, advances mPage and appends the page's rows to the shared list. A domestic
     * return adds one row per designer order; any other return adds a single row, its first
     * designer order, carrying the ids of all its designer orders. A return with 3 designer orders
     * therefore adds 3 rows when domestic and 1 row with 3 ids otherwise. Any exception is logged
     * and treated as a load failure.
     */
    private void onReturnsLoadSuccess(String response) {
        if (isAdded()) {

            try {
                tagReturnsLoadSuccessEvent(response);

                Logger.d("debuglogging", TAG + " : onReturnsLoadSuccess() : response : " + response);
                Gson gson = new Gson();

                mOrderReturns = gson.fromJson(response, OrderReturns.class);
                // Page count is refreshed from every response, so the scroll listener stops once
                // mPage exceeds it.
                mTotalPages = mOrderReturns.getTotalPages();
                mPage++;
                // Captured before appending, so the insert notification below covers only this
                // page's rows.
                int insertStart = mDesignerOrdersList.size();
                List<DesignerOrder> sortedList = new ArrayList<>();
                for(Return mReturns : mOrderReturns.getReturns()) {
                    // Returns without designer orders add no row.
                    if(mReturns.getDesignerOrders()!=null && !mReturns.getDesignerOrders().isEmpty()) {
                        String orderId = mReturns.getId();
                        if(mReturns.getDomestic() != null && mReturns.getDomestic()) {
                            for(DesignerOrder designerOrder:mReturns.getDesignerOrders()) {
                                designerOrder.setDomestic(true);
                                designerOrder.setOrderId(orderId);
                                // Each row copies the parent return's id and completion flag,
                                // since the adapter and click handlers see only rows.
                                designerOrder.setCompletedReturn(mReturns.getCompletedReturn());
                                mDesignerOrdersList.add(designerOrder);
                            }
                        } else {
                            DesignerOrder designerOrder = mReturns.getDesignerOrders().get(0);
                            ArrayList<Double> returnDesignerOrderList = new ArrayList<>();
                            for(DesignerOrder srDesignerOrder:mReturns.getDesignerOrders()) {
                                returnDesignerOrderList.add(srDesignerOrder.getReturnDesignerOrderId());
                            }
                            designerOrder.setReturnDesignerOrderIdsList(returnDesignerOrderList);
                            designerOrder.setDomestic(false);
                            designerOrder.setOrderId(orderId);
                            designerOrder.setCompletedReturn(mReturns.getCompletedReturn());

                            // Courier and tracking are copied only when both are present.
                            if(mReturns.getCourierCompany()!=null && mReturns.getTrackingNumber()!=null)
                            {

                                designerOrder.setCourierCompany(mReturns.getCourierCompany());
                                designerOrder.setTrackingNumber(mReturns.getTrackingNumber());
                            }
                            mDesignerOrdersList.add(designerOrder);
                        }
                    }
                }
                // mPage was just incremented, so this is true only for the first page: the adapter
                // is created around the shared list and the list replaces the progress wheel.
                if (mPage - 1 == 1) {
                    mReturnsAdapter = new ReturnsAdapter(mDesignerOrdersList, this,mHelpCenter);
                    mOrderReturnRecyclerView.setAdapter(mReturnsAdapter);
                    mAnimationSet.reset();
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mProgressWheelLL.setVisibility(View.GONE);
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mOrderReturnRecyclerView));
                    if(getActivity() instanceof RefundDetailActivity) {
                        ((RefundDetailActivity) getActivity()).showTicketView();
                    }
                } else {
                    if (mReturnsAdapter != null) {
                        // The range starts at the list size before this page's rows were
                        // appended and counts only those rows.
                        mReturnsAdapter.notifyItemRangeInserted(insertStart, mDesignerOrdersList.size() - insertStart);
                    } else {
                        onEmptyResponse();
                    }
                }
                // After the last page the adapter is told to stop offering more rows, e.g. with 3
                // total pages this happens after page 3, when mPage becomes 4.
                if (mPage > mTotalPages) {
                    mReturnsAdapter.onNoMorePages();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("debuglogging", TAG + " : onReturnsLoadSuccess() : exception : " + e.toString());
                CrashReportManager.logException(Integer.valueOf(0), TAG, "Returns Loading error", e);
                crashlytics.log(TAG + " Returns Loading Error \n" + e.toString());
                onReturnsLoadFailure(null);
            }
        }
    }

    /**
     * Page and list are reset and the adapter notified before the request, so the list never shows
     * rows from the old load while page 1 is fetched.
     */
    private void reloadReturns() {
        mPage = 1;
        mDesignerOrdersList.clear();
        if (mReturnsAdapter != null) {
            mReturnsAdapter.notifyDataSetChanged();
        }
        loadReturns();
    }

    /**
     * Inflates the dialog_tnc layout, fills its title and text, and makes OK dismiss the dialog.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_tnc, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.titleTextView)).setText("Incorrect Shipping Details");
        ((TextView) view.findViewById(R.id.tnCTextView)).setText("No, not this one! Shipping details of product shipped by YOU to return.");
        final AlertDialog alertDialog = builder.create();
        (view.findViewById(R.id.okButton)).setOnClickListener(new View.OnClickListener() {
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
     * Shown by onSaveButtonClicked when the entered courier and tracking equal the row's existing
     * shipment details. The OK button has an empty handler, so it only closes the dialog.
     */
    private void showNewAlertDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        TextView textView = new TextView(getActivity());
        textView.setText("Not this one, You have to enter the shipping details of product shipped by YOU.");
        textView.setTextSize(17);
        textView.setPadding(75, 75, 75, 25);
        textView.setLineSpacing(0.5f, 1.5f);
        builder.setTitle("Invalid Shipping Details");
        builder.setView(textView);
        builder.create().show();
    }

    /**
     * Needs mProgressDialog to exist already; once shown it cannot be cancelled by touch or back,
     * so only hideProgressDialog closes it.
     */
    private void showProgressDialog(String msg) {
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
    }

    /**
     * Reads the return at position from the latest page; it throws if that return has no designer
     * orders or line items.
     */
    private void tagHelpButtonClicked(int position, String courierCompanyName, String trackingNumber, String returnType) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Order Returning Return Order Id", mOrderReturns.getReturns().get(position).getId());
        eventProperties.put("Order Returning Return Product Title",
                mOrderReturns.getReturns().get(position).getDesignerOrders().get(0).getLineItems().get(0).getTitle());
        eventProperties.put("Order Returning Courier Company", courierCompanyName);
        eventProperties.put("Order Returning Tracking Number", trackingNumber);
        eventProperties.put("Order Returning Return Type", returnType);
        EventManager.tagEvent("Order Returning Help Button Clicked", eventProperties);
    }

    /**
     * Response fields are read inside the try, so a failure without a network response only drops
     * those two properties.
     */
    private void tagReturnRequestUpdateFailure(VolleyError error) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            eventProperties.put("Response", Utils.trimVolleyErrorMessage(new String(error.networkResponse.data), "message"));
            eventProperties.put("Response Code", String.valueOf(error.networkResponse.statusCode));
        } catch (Exception e) {
            CrashReportManager.logException(Integer.valueOf(0), TAG, "Return Request update failure Volley Response issue", e);
            crashlytics.log(TAG + " Return Request update failure Volley Response issue" + "\n" + e.toString());
        }
        eventProperties.put("Order Returning Update Request Object", mMainObject.toString());
        EventManager.tagEvent("Order Returning Save Failure", eventProperties);
    }

    private void tagReturnRequestUpdatedSuccessfully() {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Order Returning Update Request Object", mMainObject.toString());
        EventManager.tagEvent("Order Returning Save Success", eventProperties);
    }

    /**
     * Failure and success events share the name "Save Return Tracking" and differ in "Event
     * State"; both read the fields set by the last save, with timing from the update start and end
     * times.
     */
    private void tagReturnUpdateFailure(String requestUrl, int status, String response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Failure");
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        eventProperties.put("Source", "Pending Return");
        eventProperties.put("Request URL", requestUrl);
        eventProperties.put("Response Code", String.valueOf(status));
        eventProperties.put("Response", response);
        eventProperties.put("Return Id", mReturnId);
        eventProperties.put("Order ID", mOrderId);
        eventProperties.put("Courier Company", mCourierCompany);
        eventProperties.put("Tracking Number", mTrackingNumber);
        eventProperties.put("Number of milliseconds Taken", String.valueOf(mUpdateEndTime - mUpdateStartTime));
        NewEventManager.tagNewEvent("Save Return Tracking", eventProperties);
    }

    private void tagReturnUpdateSuccess(String requestUrl, int status, String response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("Event State", "Success");
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        eventProperties.put("Source", "Pending Return");
        eventProperties.put("Request URL", requestUrl);
        eventProperties.put("Response Code", String.valueOf(status));
        eventProperties.put("Response", response);
        eventProperties.put("Return Id", mReturnId);
        eventProperties.put("Order ID", mOrderId);
        eventProperties.put("Courier Company", mCourierCompany);
        eventProperties.put("Tracking Number", mTrackingNumber);
        eventProperties.put("Number of milliseconds Taken", String.valueOf(mUpdateEndTime - mUpdateStartTime));
        NewEventManager.tagNewEvent("Save Return Tracking", eventProperties);
    }

    /**
     * The map is typed Object because it goes to both the event and the Firebase analytics
     * managers.
     */
    private void tagReturnsLoadSuccessEvent(String response) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Response", response);
        eventProperties.put("Request URL", strUrl);
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.setClevertapEvents("Order Returning Returns Loaded", eventProperties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Order Returning Returns Loaded", eventProperties);
    }

    /**
     * Response text and code are added only when a network response exists; URL and duration are
     * always sent.
     */
    private void tagReturnsLoadingFailed(VolleyError error) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            if (error != null && error.networkResponse != null) {
                eventProperties.put("Response", Utils.trimVolleyErrorMessage
                        (new String(error.networkResponse.data), "message"));
                eventProperties.put("Response Code", String.valueOf(error.networkResponse.statusCode));
            }
        } catch (Exception e) {
            CrashReportManager.logException(Integer.valueOf(0), TAG, "Return orders loading failed event, issue in Volley Response", e);
            crashlytics.log(TAG + " issue in Volley response" + "\n" + e.toString());
        }
        eventProperties.put("Request URL", strUrl);
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Order Returning Returns Loading Failed", eventProperties);
    }

    /**
     * Courier, tracking and type are put before the lookups that may throw, so they are still sent
     * if the position lookup fails.
     */
    private void tagSaveButtonClickedEvent(int position, String courierCompanyName, String trackingNumber, String returnType) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            eventProperties.put("Order Returning Courier Company", courierCompanyName);
            eventProperties.put("Order Returning Tracking Number", trackingNumber);
            eventProperties.put("Order Returning Return Type", returnType);
            eventProperties.put("Order Returning Return Order Id", mOrderReturns.getReturns().get(position).getId());
            eventProperties.put("Order Returning Return Product Title", mOrderReturns.getReturns().get(position).getDesignerOrders().get(0).getLineItems().get(0).getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
        EventManager.tagEvent("Order Returning Save Button Clicked", eventProperties);
    }

    /**
     * Sends mReturnObject as a PUT to "user/returns/" plus mReturnId, both prepared by
     * onSaveButtonClicked just before. Either outcome closes the progress dialog and records the
     * end time before handing off to the success or failure handler.
     */
    private void updateReturnRequest() {
        mProgressDialog = ProgressDialog.show(getActivity(), "Please wait...", "Saving Details", true, false);
        showProgressDialog("Please wait... Saving Details");
        RequestQueue requestQueue = VolleySingleton.getInstance().getRequestQueue();

        // The URL comes from NetworkUtil here, whereas loadReturns builds its own.
        final String url = NetworkUtil.getRequestUrl("user/returns/" + mReturnId);
        mUpdateStartTime = System.currentTimeMillis();
        Logger.d("debuglogging", TAG + " : updateReturnRequest() : request url : " + url);
        final JsonObjectRequest jor = new JsonObjectRequest(Request.Method.PUT, url,
                mReturnObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Logger.d("debuglogging", TAG + " : updateReturnRequest() : onResponse() : response : " + response.toString());
                mUpdateEndTime = System.currentTimeMillis();
                hideProgressDialog();
                onRequestUpdateSuccess(url, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                mUpdateEndTime = System.currentTimeMillis();
                onRequestUpdateFailed(url, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                if(new SharedPreferencesManager(getActivity()).getStagingApkTest()) {
                    headers.put("Token", getString(R.string.staging_token));
                } else {
                    headers.put("Token", getString(R.string.token));
                }
                try {
                    JSONObject jsonObject1 = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("mHeaders");
                    headers.put("access-token", jsonObject2.getJSONArray("access-token").get(0).toString());
                    headers.put("client", jsonObject2.getJSONArray("client").get(0).toString());
                    headers.put("token-type", jsonObject2.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", jsonObject2.getJSONArray("uid").get(0).toString());
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);

                } catch (Exception e) {
                    CrashReportManager.logException(TAG + " : updateReturnRequest() : getHeaders()" + "\n" + e.toString());
                }
                Logger.d("debuglogging", TAG + " : updateReturnRequest() : request headers : " + headers.keySet().toString());
                return headers;
            }
        };
        // Same policy as the list request: 15 s timeout and no retries.
        jor.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.f));
        requestQueue.add(jor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 200 && resultCode == 201) {
            reloadReturns();
        }
    }

    @Override
    public void onAddBankDetailsButtonClicked(String returnId) {
        Logger.d("debuglogging", TAG + " : onAddBankDetailsButtonClicked() : return id : " + returnId);
        Bundle bundle = new Bundle();
        bundle.putString("Return Id", returnId);
        bundle.putBoolean("Require Bank Info", true);
        bundle.putString("Source", "helpCenter");
        Intent intent = new Intent(getActivity(), BankFormActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        Logger.d("debuglogging", TAG + " : onAttach()");
        super.onAttach(context);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            loadReturns();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        crashlytics = FirebaseCrashlytics.getInstance();
        return inflater.inflate(R.layout.fragment_order_returning, container, false);
    }

    @Override
    public void onHelpButtonClicked(int position, String courierCompanyName, String trackingNumber, String returnType) {
        try {
            // Positions past the loaded rows are ignored rather than read.
            if (position < mDesignerOrdersList.size()) {
                strMessage2 = "";
                strMessage3 = "";
                strMessage4 = "";

                String tOrderNumber = mDesignerOrdersList.get(position).getOrderId();
                // A row without a return id still sends the email, with "Not Available" in its
                // place.
                String tReturnId = "Not Available";
                if(mDesignerOrdersList.get(position).getReturnId() != null) {
                    tReturnId = String.valueOf(mDesignerOrdersList.get(position).getReturnId());
                }

                String tProductName = mDesignerOrdersList.get(position).getLineItems().get(0).getTitle();
                String tReturnTracking;
                String tReturnTrackingNumber;
                String tReturnReturnType;

                if (mDesignerOrdersList.get(position).getReturnTrackingCompany() != null)
                    tReturnTracking = mDesignerOrdersList.get(position).getReturnTrackingCompany();
                else
                    tReturnTracking = "";

                if (mDesignerOrdersList.get(position).getReturnTrackingNumber() != null)
                    tReturnTrackingNumber = mDesignerOrdersList.get(position).getReturnTrackingNumber();
                else
                    tReturnTrackingNumber = "";

                if (mDesignerOrdersList.get(position).getReturnReturnType() != null)
                    tReturnReturnType = mDesignerOrdersList.get(position).getReturnReturnType();
                else
                    tReturnReturnType = "";

                String strMessage = "Hi,";
                strMessage += "\n\nMy order ID is " + tOrderNumber
                        + " and return ID is " + tReturnId;
                strMessage += "\n\nI had requested the return for the following product in the order: " + tProductName;

                if (!tReturnTracking.equalsIgnoreCase(""))
                    strMessage2 = "\n\nI have couriered the product with " + tReturnTracking;

                if (!tReturnTrackingNumber.equalsIgnoreCase(""))
                    strMessage3 = "\n\nAnd the tracking number is " + tReturnTrackingNumber;

                if (!tReturnReturnType.equalsIgnoreCase(""))
                    strMessage4 = "\n\nI would like to have " + tReturnReturnType + " for the product.";

                strMessage += strMessage2 + strMessage3 + strMessage4;

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:help@shop.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Return request query");
                emailIntent.putExtra(Intent.EXTRA_TEXT, strMessage);
                getActivity().startActivity(Intent.createChooser(emailIntent, "Select mail client"));
            }
        } catch (Exception e) {
            if(mDesignerOrdersList.get(position).getReturnId() != null) {
                CrashReportManager.logException(TAG + " onHelpButtonClicked() : return id : " +
                        mDesignerOrdersList.get(position).getReturnId() + "\n" + e.toString());
            } else {
                Logger.d("debuglogging", TAG + " onHelpButtonClicked()" + "\n" + e.toString());
            }
        }
    }

    @Override
    public void onProductsClicked(View view, int position) {
        Logger.d("debuglogging", TAG + " : onProductsClicked() : position : " + position);
        if (position >= 0 && mDesignerOrdersList != null && mDesignerOrdersList.size() > 0
                && mDesignerOrdersList.get(position).getLineItems().size() > 0) {

            if (isAdded() && mDesignerOrdersList.get(position).getLineItems().size() > 0 ) {
                DesignerOrder designerOrder = mDesignerOrdersList.get(position);
                ArrayList<LineItem> productsList = new ArrayList<>();
                // Copied into an ArrayList because the Bundle stores parcelable lists only as
                // ArrayList.
                productsList.addAll(designerOrder.getLineItems());

                Logger.d("debuglogging", TAG + " : onProductsClicked() : products list size : " + productsList.size());
                Bundle bundle = new Bundle();
                bundle.putString("Source", "Pending Return");
                bundle.putParcelableArrayList("Products List", productsList);
                Intent intent = new Intent(getActivity(), ProductsListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        Logger.d("debuglogging", TAG + " : onResume()");
        super.onResume();
    }

    @Override
    public void onRetryButtonClicked() {
        if(mReturnsAdapter!=null) {
            mReturnsAdapter.showProgress();
        }
        loadReturns();
    }

    @Override
    public void onSaveButtonClicked(int position, String courierCompanyName, String trackingNumber,
                                    String returnType, Boolean mDomestic, String orderId) {

        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // mView is set in onViewCreated, so this handler needs the view to exist.
        inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);

        if(mDesignerOrdersList.get(position).getFillTrackingDetails() == null ||
                mDesignerOrdersList.get(position).getFillTrackingDetails()) {

            // Both values are required; whitespace-only input counts as empty.
            if (courierCompanyName.trim().equalsIgnoreCase("") || trackingNumber.trim().equalsIgnoreCase("")) {

                Snackbar.make(getView(), "Please fill in all the details", Snackbar.LENGTH_SHORT).show();
            } else {
                // Values matching the row's existing shipment, trimmed and ignoring case, are
                // refused with the invalid-shipping dialog.
                if (mDesignerOrdersList.get(position).getTrackingNumber() != null
                        && !mDesignerOrdersList.get(position).getTrackingNumber().trim().equals("")
                        && mDesignerOrdersList.get(position).getTrackingNumber().trim().equalsIgnoreCase(trackingNumber)
                        &&mDesignerOrdersList.get(position).getCourierCompany() != null
                        && !mDesignerOrdersList.get(position).getCourierCompany().trim().equals("")
                        && mDesignerOrdersList.get(position).getCourierCompany().trim().equalsIgnoreCase(courierCompanyName)) {

                    showNewAlertDialog();

                } else if (mDesignerOrdersList.get(position).getReturnTrackingCompany() != null
                        && !mDesignerOrdersList.get(position).getReturnTrackingCompany().trim().equals("")
                        && mDesignerOrdersList.get(position).getReturnTrackingCompany().trim().equals(courierCompanyName)
                        && mDesignerOrdersList.get(position).getReturnTrackingNumber() != null
                        && !mDesignerOrdersList.get(position).getReturnTrackingNumber().trim().equals("")
                        && mDesignerOrdersList.get(position).getReturnTrackingNumber().trim().equals(trackingNumber)) {

                    Snackbar.make(getView(), "Please change the values", Snackbar.LENGTH_SHORT).show();
                } else {
                    mCourierCompany = courierCompanyName;
                    mTrackingNumber = trackingNumber;
                    Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : position : " + position);

                    // These fields feed the PUT URL and the update events, so they are set before
                    // the request is built.
                    mReturnId = String.valueOf(mDesignerOrdersList.get(position).getReturnId());
                    if (mDesignerOrdersList.get(position).getOrderId() != null)
                        mOrderId = String.valueOf(mDesignerOrdersList.get(position).getOrderId());
                    ArrayList<Double> returnDesignerOrderIdsList = new ArrayList<>();
                    DesignerOrder singleOrderSelected = mDesignerOrdersList.get(position);

                    // International returns carry the ids of all their designer orders
                    if (singleOrderSelected.getDomestic() != null && !singleOrderSelected.getDomestic()) {
                        returnDesignerOrderIdsList = singleOrderSelected.getReturnDesignerOrderIdsList();
                    } else {
                        returnDesignerOrderIdsList.add(singleOrderSelected.getReturnDesignerOrderId());
                    }
                    mReturnObject = new JSONObject();
                    JSONObject returnObject = new JSONObject();
                    JSONArray returnDesignerOrdersAttributes = new JSONArray();
                    int count = 0;
                    // Each designer-order id gets its own entry with the same courier and
                    // tracking, so ids [101, 102] produce two entries; an entry that fails to
                    // build is skipped and does not advance the index.
                    for (double returnDesignerOrderId : returnDesignerOrderIdsList) {
                        JSONObject dataObject = new JSONObject();
                        try {
                            dataObject.put("id", returnDesignerOrderId);
                            dataObject.put("tracking_company", courierCompanyName);
                            dataObject.put("tracking_number", trackingNumber);
                            returnDesignerOrdersAttributes.put(count, dataObject);
                            count++;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : return_designer_orders_attribute : json exception : " + e.toString());
                        }
                    }

                    try {
                        returnObject.put("return_designer_orders_attributes", returnDesignerOrdersAttributes);
                        mReturnObject.put("return", returnObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : return : json exception : " + e.toString());
                    }

                    Logger.d("debuglogging", TAG + " : onSaveButtonClicked() : return object : " + mReturnObject.toString());
                    // Called only after mReturnObject is fully built, since the request reads it
                    // when created.
                    updateReturnRequest();
                }
            }
        } else {
            Snackbar.make(getView(), "You can fill details after approval", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        mHelpCenter = getArguments().getBoolean("helpCenter", false);
        mAnimationSet = new AnimationSet(false);
        initViews(view);
        if(mHelpCenter)
            loadReturns();
    }

}
