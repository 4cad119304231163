/*
 * Shows one order notification, either dispatched or delivered, as a list of its designs. The
 * notification arrives as JSON under the "response" argument and is parsed once in onViewCreated.
 * Dispatched notifications are shown straight away. Other types first fetch which line items are
 * returnable, then build the list with that result, which is stored in returnableResponse and read
 * by setupRecyclerView. A single shared AnimationSet drives the switches between the progress
 * wheel, the no-internet panel and the list. Taps on a row, a header, a rate button or a return
 * button arrive through the adapter listener interfaces and open activities or dialogs.
 */
package com.synera.android.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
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
import com.synera.android.interfaces.OrderDesignClickListener;
import com.synera.android.managers.EventManager;
import com.synera.android.models.ordernotifications.Design;
import com.synera.android.models.ordernotifications.OrderNotifications;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.VolleySingleton;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ReturnReasonsActivity;
import com.synera.android.ui.adapters.DeliveredOrderNotificationAdapter;
import com.synera.android.ui.adapters.DispatchOrderNotificationAdapter;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrdersNotificationsFragment extends Fragment implements
        OrderDesignClickListener, DeliveredOrderNotificationAdapter.RateButtonClickListener, RippleView.OnRippleCompleteListener {

    private final String TAG = OrdersNotificationsFragment.class.getSimpleName();
    /**
     * Raw body of the returnable request. It stays empty for dispatched notifications and until a
     * fetch succeeds, and setupRecyclerView then falls back to an empty JSONObject.
     */
    String returnableResponse = "";
    //Views
    private LinearLayout mProgressWheelLL;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mNoInternetLL;
    private RecyclerView mOrdersNotificationsRecyclerView;
    private RelativeLayout mConnectionContainer;

    //Animations
    AnimationSet mAnimationSet;

    //Data members
    OrderNotifications mOrderNotifications;
    DispatchOrderNotificationAdapter mDispatchOrderNotificationAdapter;
    DeliveredOrderNotificationAdapter mDeliveredOrderNotificationAdapter;
    SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Notification type, copied in setupRecyclerView; it is passed on as "listingType" when a
     * design is opened.
     */
    String mType;

    //Crashlytics
    FirebaseCrashlytics crashlytics;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; arguments go
     * through newInstance instead.
     */
    public OrdersNotificationsFragment() {
        // Required empty public constructor
    }

    /**
     * Fetches returnability for every line item in the notification, and runs again from the retry
     * button. The host and the Token header both switch on the staging flag, so the two must stay
     * in step. Success stores the body and builds the list; failure goes to
     * onReturnableLoadFailed.
     */
    private void callForReturnable() {
        // Each UI switch resets the shared set first, so animations from an earlier switch do not
        // pile up.
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        if (mNoInternetLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        }
        RequestQueue lRequestQueue;
        String lRequestURL;

        lRequestQueue = VolleySingleton.getInstance().getRequestQueue();

        if (mSharedPreferencesManager.getStagingApkTest()) {
            lRequestURL = "https://beta-mobile.shop.example/api/v1/user/cart/line_item/returnable";
        } else {
            lRequestURL = "https://api.shop.example/api/v1/user/cart/line_item/returnable";
        }
        String lineItemIds = "";

        // Builds a comma-separated id list with a trailing comma. For example, ids 11 and 12 give
        // "11,12," and then "ids=11,12" after the cut below. This needs at least one design, since
        // an empty list would leave nothing to cut.
        for (int i = 0; i < mOrderNotifications.getDesigns().size(); i++) {
            lineItemIds = lineItemIds + mOrderNotifications.getDesigns().get(i).getLineItemId() + ",";
        }
        // Drop the trailing comma
        String finalUrl = lRequestURL + "?ids=" + lineItemIds.substring(0, lineItemIds.length() - 1);
        StringRequest lVolleyStringRequest = new StringRequest(Request.Method.GET, finalUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                returnableResponse = response;
                setupRecyclerView();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                onReturnableLoadFailed(volleyError);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                if (mSharedPreferencesManager.getStagingApkTest()) {
                    headers.put("Token", getString(R.string.staging_token));
                } else {
                    headers.put("Token", getString(R.string.token));
                }
                // Session headers come from the stored login response. Each of its "mHeaders"
                // entries is an array, and only its first element is sent. If parsing fails, the
                // error is logged and the headers added so far are still returned.
                try {
                    JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                    JSONObject mHeaders = jsonObject.getJSONObject("mHeaders");
                    headers.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());
                    headers.put("client", mHeaders.getJSONArray("client").get(0).toString());
                    headers.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", mHeaders.getJSONArray("uid").get(0).toString());
                } catch (Exception e) {
                    crashlytics.log(TAG + " \n" + e.toString());
                }
                Logger.d("Volley", headers + "");
                return headers;
            }
        };
        lRequestQueue.add(lVolleyStringRequest);
    }

    private void initConnectionContainer(View lView) {
        initProgressWheel(lView);
        initNoInternetView(lView);
    }

    private void initNoInternetView(View lView) {
        mConnectionContainer = (RelativeLayout) lView.findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) lView.findViewById(R.id.noInternetLL);
        RippleView mRippleContainer = (RippleView) lView.findViewById(R.id.retry_button_ripple_container);
        mRippleContainer.setOnRippleCompleteListener(this);
        mNoInternetLL.setVisibility(View.GONE);
    }

    private void initProgressWheel(View lView) {
        mProgressWheelLL = (LinearLayout) lView.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) lView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        mProgressWheelLL.setVisibility(View.GONE);
    }

    private void initRecyclerView(View lView) {
        mOrdersNotificationsRecyclerView = (RecyclerView)
                lView.findViewById(R.id.ordersNotificationRecyclerView);

        final LinearLayoutManager lLayoutManager = new
                LinearLayoutManager(getActivity());
        mOrdersNotificationsRecyclerView.setLayoutManager(lLayoutManager);
        mOrdersNotificationsRecyclerView.setVisibility(View.GONE);
    }

    private void initViews(View lView) {
        initRecyclerView(lView);
        initConnectionContainer(lView);
    }

    public static OrdersNotificationsFragment newInstance(Bundle args) {
        OrdersNotificationsFragment fragment = new OrdersNotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The toast and panel swap run only while the fragment is attached, because getString and
     * getActivity need a host. The analytics event is sent in either case.
     */
    private void onReturnableLoadFailed(VolleyError volleyError) {
        if (isAdded()) {
            // NetworkError is reported as no connection; every other Volley error is reported as a
            // server error.
            if (volleyError instanceof NetworkError) {
                Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getActivity(), getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
            }
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation
                    (mNoInternetLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation
                    (mProgressWheelLL));
        }
        tagReturnableLoadFailedEvent(volleyError);
    }

    /**
     * Chooses an adapter by type. "OrderDispatched" gets the dispatch adapter. "Rate&Review" gets
     * the delivered adapter, which also receives the parsed returnable JSON and fires the success
     * event. Any other type sets no adapter, but still runs the list fade-in. Any exception,
     * including an empty design list at get(0), is logged to Crashlytics, and the progress wheel
     * is left as it is.
     */
    private void setupRecyclerView() {
        try {
            mType = mOrderNotifications.getType();

            Logger.d("TAG", mOrderNotifications.getDesigns().get(0).getLineItemId());
            JSONObject JO = new JSONObject();
            // An empty body is not valid JSON, so parsing is skipped and an empty object is used.
            if (!returnableResponse.equalsIgnoreCase("")) {
                JO = new JSONObject(returnableResponse);
            }
            if (mType.equalsIgnoreCase("OrderDispatched")) {
                mDispatchOrderNotificationAdapter = new DispatchOrderNotificationAdapter(mOrderNotifications, this);
                mOrdersNotificationsRecyclerView.setAdapter(mDispatchOrderNotificationAdapter);
                mDispatchOrderNotificationAdapter.notifyDataSetChanged();
                getActivity().setTitle("Products Dispatched");
            } else if (mType.equalsIgnoreCase("Rate&Review")) {
                mDeliveredOrderNotificationAdapter = new DeliveredOrderNotificationAdapter(mOrderNotifications, this, this, JO);
                mOrdersNotificationsRecyclerView.setAdapter(mDeliveredOrderNotificationAdapter);
                mDeliveredOrderNotificationAdapter.notifyDataSetChanged();
                getActivity().setTitle("Products Delivered");
                tagReturnableLoadSuccessEvent();
            }

            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation
                    (mOrdersNotificationsRecyclerView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation
                    (mProgressWheelLL));
            // The wheel is hidden outright as well as faded out.
            mProgressWheelLL.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
    }

    private void showRateNowFragment() {
        DialogFragment editNameDialogFragment = RateUsOrGiveFeedbackDialogFragment.newInstance("From Delivery Notification");
        if (getFragmentManager() != null) {
            editNameDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Positions are one above the design index, matching the click handlers below.
     */
    private void tagRateTheProductButtonClicked(int position) {
        HashMap<String, String> eventValue = new HashMap<>();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Order Notification Design Id", mOrderNotifications.getDesigns().get(position - 1).getDesignId());
        EventManager.tagEvent("Order Notification Rate The Product Clicked", eventValue);
    }

    private void tagReturnButtonClicked(int vPosition) {
        // The whole design list goes into the event as JSON, while the designer id comes only from
        // the tapped row.
        String lineItems = (new Gson()).toJson(mOrderNotifications.getDesigns());
        String designerId = mOrderNotifications.getDesigns().get(vPosition - 1).getDesignerId();
        String orderId = mOrderNotifications.getOrderNumber();
        HashMap<String, String> eventValue = new HashMap<>();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Order Notification Line Item", lineItems);
        eventValue.put("Order Notification Order Id", orderId);
        eventValue.put("Order Notification Designer Order Id", designerId);
        EventManager.tagEvent("Order Notification Return Button Clicked", eventValue);
    }

    /**
     * A NetworkError usually has no networkResponse. In that case the catch logs the failure, and
     * the event is sent with only the email entry.
     */
    private void tagReturnableLoadFailedEvent(VolleyError pVolleyError) {
        HashMap clevertapEvent = new HashMap();

        clevertapEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            String errorMessage = Utils.trimVolleyErrorMessage(new String(pVolleyError.networkResponse.data), "message");
            clevertapEvent.put("Response", errorMessage);
            clevertapEvent.put("Response Code", String.valueOf(pVolleyError.networkResponse.statusCode));
        } catch (Exception pE) {
            crashlytics.log(TAG + " Orders Notification Response Volley issue\n" + pE.toString());
        }

        EventManager.setClevertapEvents("Returnable Load Failed", clevertapEvent);
    }

    private void tagReturnableLoadSuccessEvent() {
        HashMap clevertapEvent = new HashMap();
        clevertapEvent.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.setClevertapEvents("Returnable Load Success", clevertapEvent);
    }

    @Override
    public void onComplete(RippleView view) {
        callForReturnable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        crashlytics = FirebaseCrashlytics.getInstance();
        return inflater.inflate(R.layout.fragment_orders_notifications, container, false);
    }

    /**
     * Drops the preferences manager. It is rebuilt in onViewCreated, so anything using it before
     * that point would find null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSharedPreferencesManager != null) {
            mSharedPreferencesManager = null;
        }
    }

    /**
     * Copies the notification's tracking number to the clipboard. A failure, such as no attached
     * activity, is logged rather than thrown.
     */
    @Override
    public void onHeaderClicked() {
        try {
            String trackingNumber = mOrderNotifications.getTrackingNumber();
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("TrackingNumber", trackingNumber);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getActivity(), "Copied Tracking Number to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            crashlytics.log(TAG + " Copying Tracking Number issue" + e.toString());
        }
    }

    /**
     * Adapter positions are one-based over the designs. With 3 designs, position 3 opens
     * designs[2], and position 4 fails the check and does nothing.
     */
    @Override
    public void onOrderDesignClicked(int vPosition) {
        if (vPosition < (mOrderNotifications.getDesigns().size() + 1)) {
            String lDesignId = mOrderNotifications.getDesigns().get(vPosition - 1).getDesignId();
            Bundle parameters = new Bundle();
            parameters.putString("productTitle", mOrderNotifications.getDesigns().get(vPosition - 1).getDesignTitle());
            parameters.putString("productId", lDesignId);
            parameters.putString("listingType", mType);

            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtras(parameters);
            startActivity(intent);
        }
    }

    @Override
    public void onRateButtonClicked(int vPosition) {
        if (vPosition < (mOrderNotifications.getDesigns().size() + 1)) {
            // The design id is parsed to an int for the review dialog. A non-numeric id throws
            // NumberFormatException here.
            int lDesignId = Integer.parseInt(mOrderNotifications.getDesigns().get(vPosition - 1).getDesignId());
            WriteReviewDialogFragment writeReviewDialogFragment = WriteReviewDialogFragment.newInstance(new SharedPreferencesManager(getActivity()).getUserName(), lDesignId, null, null, null);
            // Setting the target fragment lets the review dialog report back to this fragment.
            writeReviewDialogFragment.setTargetFragment(this, 0);
            writeReviewDialogFragment.show(getFragmentManager(), "");
            tagRateTheProductButtonClicked(vPosition);
        }
    }

    @Override
    public void onRateTheAppButtonClicked() {
        showRateNowFragment();
    }

    @Override
    public void onReturnButtonClicked(int vPosition) {
        String lineItems = (new Gson()).toJson(mOrderNotifications.getDesigns());
        String imageUrl = mOrderNotifications.getDesigns().get(vPosition - 1).getDesignImage();
        String designerId = mOrderNotifications.getDesigns().get(vPosition - 1).getDesignerId();
        String orderId = mOrderNotifications.getOrderNumber();
        Bundle parameters = new Bundle();

        // Gson writes the list as a JSON array, and cutting the first and last characters drops
        // the brackets. For example, "[{a},{b}]" becomes "{a},{b}".
        parameters.putString("lineItem", lineItems.substring(1, lineItems.length() - 1));
        parameters.putString("imageUrl", imageUrl);
        parameters.putString("designerId", designerId);
        parameters.putString("orderId", orderId);
        parameters.putString("source", "notification");
        tagReturnButtonClicked(vPosition);
        Intent intent = new Intent(getActivity(), ReturnReasonsActivity.class);
        intent.putExtras(parameters);
        startActivity(intent);

    }

    /**
     * The preferences manager and the parsed notification must exist before initViews and the
     * first load, because both read them.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnimationSet = new AnimationSet(false);
        mSharedPreferencesManager = new SharedPreferencesManager(getActivity());
        mOrderNotifications = new Gson().fromJson(getArguments().getString("response"), OrderNotifications.class);
        initViews(view);
        if (mOrderNotifications.getType().equalsIgnoreCase("OrderDispatched")) {
            setupRecyclerView();
        } else {
            callForReturnable();
        }
    }
}
