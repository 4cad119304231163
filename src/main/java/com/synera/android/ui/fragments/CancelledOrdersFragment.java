/*
 * Shows a paged list of the user's cancelled orders. Loading begins the first time the fragment
 * becomes visible to the user. loadOrders then builds a GET request for the page in pageCounter,
 * with headers taken from the stored login response, and runs it on OrderTrackingAsync. A 200
 * reply on page 1 creates the adapter and sets mTotalPages, and later pages are appended to the
 * same mOrders list. pageCounter advances only after a successful page, and the scroll listener
 * asks for the next page whenever the last row is visible. Failures on page 1 switch the whole
 * screen to an error or empty view, while failures on later pages only touch the adapter's footer
 * spinner.
 */
package com.synera.android.ui.fragments;

import app.adapters.ComposeHelpers;
import app.adapters.MultiAdapter;
import app.diagnostics.PaymentCallbacks;
import app.font.opentype.MediaBundleAdapter;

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
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.async.OrderTrackingAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.models.orders.Orders;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.OrderInformationActivity;
import com.synera.android.ui.activities.OrdersActivity;
import com.synera.android.ui.adapters.CancelledOrdersAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;

import org.json.JSONObject;

public class CancelledOrdersFragment extends Fragment implements OrderTrackingAsync.OrdersLoader, CancelledOrdersAdapter.OrdersClickListener,
        RippleView.OnRippleCompleteListener {

    String TAG = "OrdersFragment";
    private RecyclerView mRecyclerView;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private TextView mNoCancelledOrdersTextView;
    /**
     * Sets which view to show when there is no internet, consists for retry button
     */
    private LinearLayout mNoInternetLL;

    private RelativeLayout mConnectionContainer;
    /**
     * Cleared on the first visible call of setUserVisibleHint, so the automatic first load runs
     * once; later loads come from scrolling or the retry button.
     */
    private Boolean shouldLoad = true;
    CancelledOrdersAdapter mCancelledOrdersAdapter;
    AnimationSet mAnimationSet;
    Context mContext;
    int totalItemCount;
    boolean loading = true;
    /**
     * Holds every order loaded so far: page 1 replaces it, later pages append to its list, and
     * onOrdersClicked indexes into it by adapter position.
     */
    Orders mOrders;
    OrderTrackingAsync mOrderTrackingAsync = null;
    int mTotalPages;
    /**
     * 1-based number of the next page to request; it is advanced only after a page loads with code
     * 200, so a failed page is requested again on retry.
     */
    int pageCounter = 1;
    private long mStartTime;
    private long mEndTime;
    private LinearLayoutManager mLinearLayoutManager;
    int lastVisibleItem;
    FirebaseCrashlytics crashlytics;
    String url;
    Orders newPageOrders;
    SharedPreferencesManager mSharedPreferencesManager;

    private void initNoInternetView(View view) {
        mConnectionContainer = (RelativeLayout) view.findViewById(R.id.connectionContainerOrders);
        // Hidden at start; onNoInternet fades it in and onRetryButtonClicked hides it again.
        mNoInternetLL = (LinearLayout) view.findViewById(R.id.noInternetLL);
        mNoInternetLL.setVisibility(View.GONE);
        RippleView retryButton = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
        retryButton.setOnRippleCompleteListener(this);
    }

    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);


    }

    private void initRecyclerView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_orders);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                totalItemCount = mCancelledOrdersAdapter.getItemCount();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

                // This can fire on every scroll event while the last row is visible, so one page
                // may trigger several calls; loadOrders drops them while a task is running.
                // Example with 3 pages: after page 3 loads pageCounter is 4, so reaching the end
                // only calls lastPage.
                if (lastVisibleItem == totalItemCount - 1) {
                    loading = false;
                    if (pageCounter <= mTotalPages) {
                        Logger.d(TAG, "pagecounter<=totalItemCount: " + pageCounter + " " + totalItemCount);
                        onRetryButtonClickedBottom();
                    } else {
                        Logger.d(TAG, "Last page done");
                        mCancelledOrdersAdapter.lastPage();
                    }

                }
            }
        });

        // The list stays hidden until onOrdersLoaded fades it in.
        mRecyclerView.setVisibility(View.GONE);

    }

    private void initTextView(View view) {
        mNoCancelledOrdersTextView = (TextView) view.findViewById(R.id.noPendingPaymentTextView);
        mNoCancelledOrdersTextView.setText("No cancelled orders");
        // Made visible only when the first page returns 204, via onOrderLoadingFailed.
        mNoCancelledOrdersTextView.setVisibility(View.GONE);
    }

    private void initViews(View view) {
        initRecyclerView(view);
        initProgressWheel(view);
        initNoInternetView(view);
        initTextView(view);
    }

    /**
     * Get a new instance
     *
     * @return a new instance of CancelledOrdersFragment
     */
    public static CancelledOrdersFragment newInstance() {
        // Empty arguments bundle; no parameters are passed in.
        Bundle args = new Bundle();
        CancelledOrdersFragment fragment = new CancelledOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onNoInternet() {
        // Used for first-page failures: the no-connection panel replaces the spinner and the list
        // stays hidden, so only the retry button is offered.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mRecyclerView.setVisibility(View.GONE);
    }

    private void onRetryButtonClicked() {
        // Swaps the error panel for the spinner before reloading; pageCounter is unchanged, so the
        // same page is requested again.
        mNoInternetLL.setVisibility(View.GONE);
        mProgressWheelLL.setVisibility(View.VISIBLE);
        loadOrders();
    }

    private void setNextPage() {
        pageCounter++;
    }

    /**
     * Called for a 204 on a later page: removes the footer spinner and shows a toast, leaving the
     * loaded rows in place.
     */
    public void couldNotLoadProductListingBottom() {
        mCancelledOrdersAdapter.hideProgress();
        Toast.makeText(getActivity(), "Problem loading Orders", Toast.LENGTH_LONG).show();
    }


    /**
     * The properties include the raw response body, the request URL, the page number and the
     * elapsed time mEndTime - mStartTime, with mEndTime set in onOrderLoadingFailed.
     */
    private void tagCancelledOrdersLoadFailed(Response response) {
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventProperties.put("Response", response.getBody());
        MultiAdapter.putResponseCode(response, new StringBuilder(), "", eventProperties, "Response Code");
        eventProperties.put("Request URL", url);
        eventProperties.put("Page Number", String.valueOf(pageCounter));
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));

        EventManager.tagEvent("Cancelled Orders Load Failed", eventProperties);
    }


    private void tagOrderLoadFailedEvent() {
        HashMap properties = new HashMap<>();

        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Order Loading Failed", properties, properties);
    }

    private void tagOrdersClickEvent(int orderId) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Order ID", String.valueOf(orderId));

        EventManager.setClevertapEvents("Order Clicked", properties);
    }

    private void tagOrdersLoadSuccessEvent() {
        HashMap<String, Object> properties = new HashMap<>();
        // Computed as a double, so the text sent is in the form 1234.0 rather than 1234.
        double totalLoadTime = (mEndTime - mStartTime);
        properties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        properties.put("Request URL", url);
        properties.put("Page Number", String.valueOf(pageCounter));
        properties.put("Number Of milliseconds Taken", String.valueOf(totalLoadTime));

        EventManager.setClevertapEvents("Cancelled Orders Load Success", properties);
    }

    @Override
    public void loadOrders() {
        // Starts a request only if no task exists yet or the previous one is no longer running; a
        // call made during a running load is dropped rather than queued.
        if (mOrderTrackingAsync == null || mOrderTrackingAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mStartTime = System.currentTimeMillis();
            mOrderTrackingAsync = new OrderTrackingAsync(this);

            // The URL is kept in a field because both event-tagging methods report it.
            url = "https://api.shop.example/api/v1/user/orders/canceled?page=" + pageCounter;
            HashMap<String, String> headerMap = new HashMap<String, String>();
            headerMap.put("Device-ID", NetworkUtil.getDeviceId(mContext));
            headerMap.put("Token", getString(R.string.token));
            mSharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
            Logger.d(TAG, "login data loaded");
            try {
                // The stored login response is JSON whose mHeaders object maps each header name to
                // an array, and the first element of each is copied. If parsing fails, the
                // exception is logged and the request is still sent with the headers added before
                // the failure, at least Device-ID and Token.
                JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                jsonObject = jsonObject.getJSONObject("mHeaders");
                headerMap.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                headerMap.put("client", jsonObject.getJSONArray("client").get(0).toString());
                headerMap.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                headerMap.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
                headerMap.put("app_source", NetworkUtil.getSource());
                headerMap.put("app_version", NetworkUtil.getAppVersion());
                headerMap.put("Sub-App", EventManager.SUB_APP);
            } catch (Exception e) {
                e.printStackTrace();
                PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
            }
            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.GET).setHeaders(headerMap).build();

            // The task is built with this fragment as its OrdersLoader, and the callbacks in this
            // class handle its response.
            mOrderTrackingAsync.executeTask(request);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for NetworkUtil.getDeviceId in loadOrders.
        mContext = context;
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView.getId() == R.id.retry_button_ripple_container) {
            onRetryButtonClicked();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationSet = new AnimationSet(false);
        // Used by the exception logging in loadOrders, onOrdersClicked, onOrdersLoaded and
        // onRetryButtonClickedBottom.
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.fragment_order_tracking, container, false);

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOrderTrackingAsync != null) {
            // Passing true allows a running request thread to be interrupted when the fragment is
            // destroyed.
            mOrderTrackingAsync.cancel(true);
        }
    }


    public void onNoInternetBottom() {
        mCancelledOrdersAdapter.hideProgress();
    }

    @Override
    public void onOrderLoadingFailed(Response response) {

        int responseCode = response.getResponseCode();

        // Set here so that the failure event can report the elapsed time.
        mEndTime = System.currentTimeMillis();

        // 0: no connection, 204: no content, 500: server error
        if (pageCounter == 1) {
            if (responseCode == 0) {
                onNoInternet();
            } else if (responseCode == 204) {
                // A 204 on page 1 means there are no cancelled orders: the empty message fades in
                // and the spinner is hidden, with no error panel.
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoCancelledOrdersTextView));
                mProgressWheelLL.setVisibility(View.GONE);
            } else if (responseCode == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternet();
            } else {
                onNoInternet();
            }

        } else {
            if (responseCode == 0) {
                onNoInternetBottom();
            } else if (responseCode == 204) {
                couldNotLoadProductListingBottom();
            } else if (responseCode == 500) {
                Toast.makeText(getActivity(), "Server error", Toast.LENGTH_LONG).show();
                onNoInternetBottom();
            }
        }

        // A 204 is handled as an empty result rather than a failure, so only other codes are
        // tagged.
        if (responseCode != 204) {
            tagCancelledOrdersLoadFailed(response);
        }

    }

    /**
     * Whenever an order is clicked, a bundle is sent to {@link OrderInformationActivity} which
     * consists of the id required by Application for fetching order details and starts the activity
     *
     * @param view     View which has been clicked
     * @param position postion of the view in recyclerview which has been clicked
     */

    @Override
    public void onOrdersClicked(View view, int position) {
        try {
            Bundle bundle = new Bundle();
            // position is used directly as an index into mOrders, so adapter rows must line up
            // with that list; an index error or missing data is caught and logged instead of
            // crashing.
            int orderId = mOrders.getOrders().get(position).getId();
            String orderNumber = mOrders.getOrders().get(position).getNumber();
            bundle.putString("orderId", String.valueOf(orderId));
            bundle.putString("Source", "Cancelled Order");
            bundle.putString("orderNumber", orderNumber);
            tagOrdersClickEvent(orderId);
            Intent intent = new Intent(getActivity(), OrderInformationActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " Error Opening Order Information Activity ", e, crashlytics);
        }


    }

    @Override
    public void onOrdersLoaded(Response response) {
        String responseString = response.getBody();
        // Clears animations queued by an earlier response before new ones are added.
        mAnimationSet.reset();
        try {


            Gson gson = new Gson();
            // Only 200 counts as success. Any other code, and any exception while parsing or
            // binding, is routed to onOrderLoadingFailed with pageCounter unchanged.
            if (response.getResponseCode() == 200) {
                mEndTime = System.currentTimeMillis();
                if (pageCounter == 1) {
                    mOrders = gson.fromJson(responseString, Orders.class);
                    // The adapter wraps the page-1 Orders object itself, so orders later appended
                    // to mOrders appear in this same adapter.
                    mCancelledOrdersAdapter = new CancelledOrdersAdapter(mOrders, this);

                    mRecyclerView.swapAdapter(mCancelledOrdersAdapter, false);
                    mCancelledOrdersAdapter.notifyDataSetChanged();

                    // The total comes only from page 1; values in later responses are ignored.
                    mTotalPages = mOrders.getTotalPages();

                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                    mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainer));
                } else {
                    newPageOrders = gson.fromJson(responseString, Orders.class);
                    mOrders.getOrders().addAll(newPageOrders.getOrders());
                    // The inserted range starts at the old size: with 10 rows and 10 new ones, the
                    // size becomes 20, the start is 20 - 10 = 10 and the count is 10.
                    mCancelledOrdersAdapter.notifyItemRangeInserted(mOrders.getOrders().size() - newPageOrders.getOrders().size(), newPageOrders.getOrders().size());
                }

                if (!mRecyclerView.isShown()) {
                    mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRecyclerView));
                }
                // This is checked before setNextPage, so lastPage is called when the page just
                // loaded is the final one. With one page in total, the first load both creates the
                // adapter and marks it last.
                if (pageCounter == mTotalPages) {
                    mCancelledOrdersAdapter.lastPage();
                }
                setNextPage();
                Logger.d(TAG, "Page Counter: " + pageCounter);
                tagOrdersLoadSuccessEvent();
            } else {
                onOrderLoadingFailed(response);
            }
        } catch (Exception e) {
            // The crash log entry holds the response body followed by the exception text.
            StringBuilder builder = new StringBuilder();
            ComposeHelpers.appendResponseBody(builder, TAG, " ", response, "\n");
            crashlytics.log(builder.append(e.toString()).toString());
            onOrderLoadingFailed(response);
        }

    }

    @Override
    public void onRetryButtonClickedBottom() {
        try {
            // The footer spinner is shown before the request, and onNoInternetBottom or
            // couldNotLoadProductListingBottom hide it on failure. If the adapter does not exist
            // yet, the exception is logged instead.
            mCancelledOrdersAdapter.showProgress();
            loadOrders();
        } catch (Exception e) {
            CrashReportManager.logException(1, TAG, "onRetryButtonBottom pageCoutner " + pageCounter, e);
            crashlytics.log(TAG + " Page counter: " + pageCounter + "\n" + e.toString());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the screen name is set and tagged, but the load runs
        // only the first time.
        if (isVisibleToUser) {
            OrdersActivity.setSetCurrentScreen("Cancelled Orders List Screen");
            OrdersActivity.tagOrderScreen();
        }
        if (isVisibleToUser) {
            if (shouldLoad) {
                shouldLoad = false;
                loadOrders();
            }
        }
    }

}
