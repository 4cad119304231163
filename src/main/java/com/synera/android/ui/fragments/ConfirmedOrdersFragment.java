/*
 * Shows the user's confirmed orders as a paged list inside a tab, fetching one page per request
 * through OrderTrackingAsync. The first load starts once, when the tab is visible and its view
 * exists, and builds the adapter from page 1. Scrolling to the last row requests the next page,
 * and each page is appended to the same Orders object. pageCounter is the shared cursor: it names
 * the page to request and advances only after a page loads with code 200. Failures switch to a
 * retry view on page 1 and only touch the list footer on later pages, and both outcomes send
 * analytics events through EventManager.
 */
package com.synera.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.OrderTrackingAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.orders.Order;
import com.synera.android.models.orders.Orders;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.OrderInformationActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.adapters.ConfirmedOrdersAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;

import org.json.JSONObject;

public class ConfirmedOrdersFragment extends Fragment implements OrderTrackingAsync.OrdersLoader,
        ConfirmedOrdersAdapter.OrdersClickListener , RippleView.OnRippleCompleteListener{

    /**
     * Serves as the log tag and as the prefix of every Crashlytics log line written here.
     */
    private String TAG = ConfirmedOrdersFragment.class.getSimpleName();

    private LinearLayout mProgressWheelLL;
    private MaterialProgressBar mProgressWheel;
    private TextView mNoConfirmedOrdersTextView;
    private RecyclerView mRecyclerView;
    private RelativeLayout mConnectionContainer;
    /**
     * mOrders accumulates every page loaded so far and backs click lookups; newPageOrders holds
     * only the most recently parsed later page.
     */
    Orders mOrders , newPageOrders;
    SharedPreferencesManager mSharedPreferencesManager;
    int totalItemCount , lastVisibleItem;
    private LinearLayout mNoInternetLL;

    AnimationSet mAnimationSet;
    /**
     * Guards the initial load so only one of onViewCreated and setUserVisibleHint starts it.
     */
    private boolean shouldLoad = true;
    Context mContext;
    /**
     * Stays 0 until page 1 loads, then is read from that response and compared against
     * pageCounter.
     */
    int mTotalPages;
    ConfirmedOrdersAdapter mConfirmedOrdersAdapter;
    boolean loading = true;
    /**
     * The task currently or last in flight; loadOrders starts no new request while it is RUNNING,
     * and onDestroy cancels it.
     */
    OrderTrackingAsync mOrderTrackingAsync = null;
    /**
     * One-based number of the next page to request, embedded in the URL and reported in analytics.
     */
    int pageCounter = 1;
    /**
     * Kept as a field so the success and failure events can report the URL of the last request.
     */
    String url;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set when a request starts and when its result arrives; their difference is reported as the
     * request duration.
     */
    private long mStartTime , mEndTime;

    /*Crashlytics*/
    FirebaseCrashlytics crashlytics;

    public ConfirmedOrdersFragment() {

    }

    /**
     * The retry view starts hidden, and its ripple completion is routed to onComplete.
     */
    private void initNoInternetView(View view){
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainerOrders);
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);

        RippleView rippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        rippleView.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view){
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);

    }

    /**
     * The scroll listener reads mConfirmedOrdersAdapter, which is assigned only when page 1 loads
     * successfully. The list starts hidden and is faded in after that load.
     */
    private void initRecyclerView(View view){
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_orders);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = mConfirmedOrdersAdapter.getItemCount();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last row is visible, for example on position 19 of 20 rows. A new
                // page is requested while pageCounter <= mTotalPages. With 3 total pages, after
                // two loads the counter is 3 and page 3 is fetched, and after that the counter is
                // 4 and the footer switches to its last-page state. Repeated scroll events during
                // a fetch are absorbed by the RUNNING check in loadOrders.
                if (lastVisibleItem == totalItemCount - 1) {
                    loading = false;
                    if(pageCounter<=mTotalPages){
                        Logger.d(TAG, "pagecounter<=totalItemCount: " + pageCounter + " "+ totalItemCount);
                        onRetryButtonClickedBottom();
                    }else{
                        Logger.d(TAG, "Last page done");
                        mConfirmedOrdersAdapter.lastPage();
                    }
                }
            }
        });
        mRecyclerView.setVisibility(View.GONE);
    }

    private void initTextView(View view){
        mNoConfirmedOrdersTextView = (TextView) view.findViewById(R.id.noPendingPaymentTextView);
        // This text is shown only when page 1 returns 204.
        mNoConfirmedOrdersTextView.setText("No confirmed orders");
        mNoConfirmedOrdersTextView.setVisibility(View.GONE);
    }

    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        initTextView(view);
    }

    /**
     * The argument bundle is empty, so the fragment carries no per-instance configuration.
     */
    public static ConfirmedOrdersFragment newInstance() {

        Bundle args = new Bundle();

        ConfirmedOrdersFragment fragment = new ConfirmedOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles a failure on page 1: fades the retry view in and the progress wheel out, and keeps
     * the list hidden.
     */
    private void onNoInternet() {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Failed loads never advance pageCounter, so this retries the same page that failed.
     */
    private void onRetryButtonClicked() {
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheelLL.setVisibility(View.VISIBLE);
        loadOrders();
    }

    private void setNextPage(){
        pageCounter = pageCounter + 1;
    }

    /**
     * elapsed time is computed as a double, so a start of 1000 and an end of 1350 is sent as
     * "350.0". The email value sent here is an empty string.
     */
    private void tagConfirmedOrderLoadFailed(Response response) {
        HashMap<String, Object> params = new HashMap<>();
        double mTotalTime = mEndTime-mStartTime;

        params.put(EventManager.getEmailIdKey(), "");
        params.put("Response Code", response.getResponseCode());
        params.put("Response", response.getBody());
        params.put("Request URL", url);
        params.put("Page Number", String.valueOf(pageCounter));
        params.put("Number Of milliseconds Taken", String.valueOf(mTotalTime));
        EventManager.setClevertapEvents("Confirmed Orders Load Failed", params);
    }


    private void tagOrderLoadFailedEvent() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Error", "Order Loading Failed");
        EventManager.setClevertapEvents("Order Loading Failed", params);
    }

    /**
     * Reports the id of the order the user opened.
     */
    private void tagOrdersClickEvent(int orderId){
        HashMap<String, Object> params = new HashMap<>();
        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Order ID", String.valueOf(orderId));
        EventManager.setClevertapEvents("Order Clicked", params);
    }

    /**
     * Uses the same duration calculation as the failure event and is called only from the 200 path
     * of onOrdersLoaded.
     */
    private void tagOrdersLoadSuccessEvent(){
        HashMap<String, Object> params = new HashMap<>();
        double mTotalTime = mEndTime-mStartTime;

        params.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        params.put("Request URL", url);
        params.put("Page Number", String.valueOf(pageCounter));
        params.put("Number Of milliseconds Taken", String.valueOf(mTotalTime));
        EventManager.setClevertapEvents("Confirmed Orders Load Success", params);

    }

    /**
     * Handles a 204 on a later page: removes the footer progress and shows a toast, and the rows
     * already loaded stay in place.
     */
    public void couldNotLoadProductListingBottom(){
        mConfirmedOrdersAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading Orders",Toast.LENGTH_LONG).show();

    }

    @Override
    public void loadOrders() {

        // A null task means nothing has been requested yet. A task in any state other than RUNNING
        // (pending or finished) is replaced by a new one.
        if (mOrderTrackingAsync == null || mOrderTrackingAsync.getStatus() != AsyncTask.Status.RUNNING) {

            OrderTrackingAsync.OrdersLoader listener = this;
            mStartTime = System.currentTimeMillis();
            mOrderTrackingAsync = new OrderTrackingAsync(listener);

            url = "https://api.shop.example/api/v1/user/orders/confirmed?page="+pageCounter;
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headers.put("Token", getString(R.string.token));
            // The stored login response is parsed as JSON, and the first element of each array
            // under "mHeaders" becomes a session header.
            mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
            Logger.d(TAG, "login data present : "+(mSharedPreferencesManager.getLoginResponse() != null));
            // If any step in this block throws (for example, no stored login data or a missing
            // key), the exception is only logged. The request is then still sent, without the
            // remaining session headers and without app_source, app_version or Sub-App, since
            // those are added inside the same block.
            try {
                JSONObject loginResponse = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                JSONObject headersJsonObj = loginResponse.getJSONObject("mHeaders");
                headers.put("access-token", headersJsonObj.getJSONArray("access-token").get(0).toString());
                headers.put("client", headersJsonObj.getJSONArray("client").get(0).toString());
                headers.put("token-type", headersJsonObj.getJSONArray("token-type").get(0).toString());
                headers.put("uid", headersJsonObj.getJSONArray("uid").get(0).toString());
                headers.put("app_source",NetworkUtil.getSource());
                headers.put("app_version",NetworkUtil.getAppVersion());
                headers.put("Sub-App",EventManager.SUB_APP);
            } catch (Exception e){
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
            Logger.d("debuglogging", TAG + " : loadOrders() : request url : " + url);
            // only header names are logged; values carry session credentials
            Logger.d("debuglogging", TAG + " : loadOrders() : request headers : " + headers.keySet().toString());
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET)
                    .setHeaders(headers)
                    .build();

            // The task was created with this fragment as its OrdersLoader listener, so the outcome
            // comes back through this class's interface methods.
            mOrderTrackingAsync.executeTask(request);
        }
    }

    /**
     * The context kept here supplies the Device-ID header in loadOrders.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        Logger.d("returnspanel", "ConfirmedOrdersFragment : onAttach");
    }

    /**
     * Only the retry container's ripple is handled; other ids fall through without effect.
     */
    @Override
    public void onComplete(RippleView rippleView) {

        switch (rippleView.getId()){
            case R.id.retry_button_ripple_container:
                onRetryButtonClicked();
                break;
        }
    }

    /**
     * One AnimationSet is created here and reused for every transition, which is why each handler
     * calls reset() before adding animations. Crashlytics is fetched here because the catch blocks
     * log through it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mAnimationSet = new AnimationSet(false);
        Logger.d("returnspanel", "ConfirmedOrdersFragment : onCreate");
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("returnspanel", "ConfirmedOrdersFragment : onCreateView");
        return inflater.inflate(R.layout.fragment_order_tracking, container, false);
    }

    /**
     * cancel(true) allows the running task's thread to be interrupted, so a result is not
     * delivered to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mOrderTrackingAsync != null)
            mOrderTrackingAsync.cancel(true);
        if (mSharedPreferencesManager != null)
            mSharedPreferencesManager = null;
    }

    /**
     * Handles a failure on a later page: only the footer progress is removed, and the list and
     * pageCounter stay as they were.
     */
    public void onNoInternetBottom(){
        mConfirmedOrdersAdapter.hideProgress();
    }

    @Override
    public void onOrderLoadingFailed(Response response) {
        int code = response.getResponseCode();
        // The end time is recorded before branching so the failure event reports this request's
        // duration.
        mEndTime = System.currentTimeMillis();

        if (pageCounter == 1) {
            // A code of 0 is handled as "no connection". Any other code not listed here shows the
            // same retry view, and it is still tagged below.
            if (code == 0) {
                onNoInternet();
            } else if (code == 204) {
                // With no orders, the empty-list text fades in, the wheel is hidden and the list
                // stays hidden.
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoConfirmedOrdersTextView));
                mProgressWheelLL.setVisibility(View.GONE);
            } else if (code == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                onNoInternet();
            }
        } else {
            if (code == 0){
                onNoInternetBottom();
            } else if (code == 204) {
                couldNotLoadProductListingBottom();
            } else if (code == 500){
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            }

        }

        // A 204 is not reported as a failure event. On page 1 it shows the empty-list text
        // instead.
        if (code != 204)
            tagConfirmedOrderLoadFailed(response);
    }

    /**
     * position is used as an index into mOrders' list, which later pages append to. The order id,
     * its number, the source label and the whole order serialized by Gson are passed to
     * OrderInformationActivity. Any exception, such as an out-of-range index, is logged, and no
     * activity starts.
     */
    @Override
    public void onOrdersClicked(View view, int position) {
        try {
            Bundle extras = new Bundle();
            int orderId = mOrders.getOrders().get(position).getId();
            String orderNumber = mOrders.getOrders().get(position).getNumber();
            extras.putString("orderId", String.valueOf(orderId));
            extras.putString("Source","Confirmed Order");
            extras.putString("orderNumber",orderNumber);

            tagOrdersClickEvent(orderId);

            Log.e("Ordersi",""+mOrders.getOrders().get(position).toString());
            extras.putString("Orders",""+new Gson().toJson(mOrders.getOrders().get(position)));

            Intent intent = new Intent(getActivity(), OrderInformationActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            crashlytics.log(TAG + " Error Opening Order Information Activity " + e.toString());
        }
    }

    @Override
    public void onOrdersLoaded(Response response) {

        String json = response.getBody();
        mAnimationSet.reset();
        try {
            Logger.d("debuglogging", TAG + " : onOrdersLoaded() : response code : " + response.getResponseCode());
            Gson gson = new Gson();
        // Only code 200 counts as success. Any other code is passed to onOrderLoadingFailed with
        // the same response.
        if(response.getResponseCode() == 200) {
            mEndTime = System.currentTimeMillis();

            // Page 1 creates a fresh adapter and sets mTotalPages, then fades out the wheel and
            // the retry container so the list can take their place.
            if(pageCounter == 1){
                mOrders = gson.fromJson(json, Orders.class);
                mConfirmedOrdersAdapter = new ConfirmedOrdersAdapter(mOrders, ConfirmedOrdersFragment.this);
                mRecyclerView.swapAdapter(mConfirmedOrdersAdapter,false);
                mConfirmedOrdersAdapter.notifyDataSetChanged();
                mTotalPages = mOrders.getTotalPages();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
            }
            else{
                newPageOrders = gson.fromJson(json, Orders.class);

                // With 20 orders already loaded and 10 arriving, the list grows to 30 and rows 20
                // to 29 are announced as inserted.
                mOrders.getOrders().addAll(newPageOrders.getOrders());

                // The new rows start where the list ended before the append.
                mConfirmedOrdersAdapter.notifyItemRangeInserted(mOrders.getOrders().size() - newPageOrders.getOrders().size(), newPageOrders.getOrders().size());
            }

             // The list fades in only while it is not shown, which in practice means after the
             // first successful page.
             if(!mRecyclerView.isShown())
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));

            // Compared before the counter advances. With mTotalPages 3, loading page 3 marks the
            // footer as the last page and the counter then becomes 4.
            if(pageCounter == mTotalPages){
                mConfirmedOrdersAdapter.lastPage();
            }
            // Advancing only here means that any failure leaves pageCounter on the page that has
            // to be retried.
            setNextPage();
            Logger.d(TAG,"Page Counter: "+pageCounter);
            tagOrdersLoadSuccessEvent();

            } else {
           onOrderLoadingFailed(response);
        }
        }catch (Exception e){
            crashlytics.log(TAG + " Order Loading Failed " + response + "\n" + e.toString());
            onOrderLoadingFailed(response);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("returnspanel", "ConfirmedOrdersFragment : onResume");
    }


    /**
     * Called by the scroll listener for later pages. It shows the footer progress before the
     * request, and any exception is reported to both crash loggers along with the current page
     * number.
     */
    @Override
    public void onRetryButtonClickedBottom() {
        try{
            mConfirmedOrdersAdapter.showProgress();
            loadOrders();}
        catch (Exception e) {
            CrashReportManager.logException(1, TAG,"onRetryButtonBottom pageCoutner "+pageCounter, e);
            crashlytics.log(TAG + " Page Counter " +pageCounter + "\n" + e.toString());
        }
    }

    /**
     * The views are initialized before any load, because the load callbacks update them. If the
     * tab is already visible, the first load starts here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("returnspanel", "ConfirmedOrdersFragment : onViewCreated");
        initViews(view);
        if (getUserVisibleHint() && shouldLoad) {
            shouldLoad = false;
            loadOrders();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("returnspanel", "ConfirmedOrdersFragment : setUserVisibleHint");
        if (isVisibleToUser) {
            OrdersActivity.setSetCurrentScreen("Confirmed Orders List Screen");
            OrdersActivity.tagOrderScreen();
        }
        // shouldLoad makes only the first time the tab becomes visible trigger a load; later
        // visibility changes only tag the screen. This can run before the fragment is attached;
        // the load then waits for onViewCreated.
        if (isVisibleToUser && shouldLoad && getView() != null) {
            shouldLoad = false;
            loadOrders();
        }
    }
}
