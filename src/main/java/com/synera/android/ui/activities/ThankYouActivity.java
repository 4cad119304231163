/*
 * Shows the outcome screen after checkout and reports the purchase result to many analytics and
 * marketing trackers. The order arrives in one of two ways: as a JSON order response in the
 * "response" extra, or as a return URI whose "token" query parameter is posted to the PayPal
 * capture endpoint, with the result coming back through onCaptureOrderSuccess or
 * onCaptureOrderFailure. Both routes end in processSuccessOrder, which fills the success layout
 * and tags events per order and per item, or in processFailureOrder, which shows the failure
 * layout and tags failure events. Those methods read the shared mOrderPlaceResponse, orderNumber,
 * orderId and mTotal fields and the static checkout figures in PaymentRelatedInfo and
 * PaymentActivity.PAY_TYPE. Continue, back and the toolbar arrow open TabbedHomeActivity, while
 * the view-order button opens OrderInformationActivity.
 */
package com.synera.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.andexert.library.RippleView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CapturePayPalOrderAsync;
import com.synera.android.async.CartAsync;
import com.synera.android.async.CartSyncAsync;
import com.synera.android.async.StorylyAsync;
import com.synera.android.async.SubmitCreditToServerAsync;
import com.synera.android.managers.ClevertapManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.OrderPlacedResponse.ItemDetail;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.ContentMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for three async helpers: cart loading, credit submission and PayPal
 * capture. Only the capture callbacks change what the screen shows; the credit callbacks log or
 * toast, and the cart callbacks do nothing.
 */
public class ThankYouActivity extends AnimationActivity implements CartAsync.CartLoader, SubmitCreditToServerAsync.CreditSubmitListener, CapturePayPalOrderAsync.OnCapturePayPalOrderCallback {

    /**
     * Simple class name, used as the prefix for log lines and crash-report messages throughout the
     * class.
     */
    private final String TAG = ThankYouActivity.class.getSimpleName();

    /**
     * Success-only views: processSuccessOrder shows the woohoo text and fills order_status, and
     * processFailureOrder hides the woohoo text again.
     */
    TextView order_status, woohooTextView;
    TextView id;
    /**
     * Progress indicator that both processSuccessOrder and processFailureOrder hide, so on the
     * PayPal route it stays until a capture callback arrives.
     */
    ProgressBar loader;

    LinearLayout order_no_layout;
    /**
     * Order lifetime-value total from getLtvTotal(), set on the first steps of
     * processSuccessOrder. The charged event, the EventManager.tagEvent call and each Storyly
     * conversion detail read it, so it stays null on every failure route.
     */
    Double mTotal;
    private LinearLayout thankYouContainer;
    RippleView viewOrder;
    Button viewOrderButton;
    RippleView rateTheApp;

    FirebaseCrashlytics crashlytics;
    /**
     * Preferences wrapper for user identity, login type, cash-back message and payment flags;
     * onCreate builds it before any order processing because both outcome methods read and write
     * through it.
     */
    SharedPreferencesManager mAppSharedPrefs;

    /**
     * Item list copied from the order response by sendGATrackingData; the other methods re-read
     * the list straight from mOrderPlaceResponse instead.
     */
    List<ItemDetail> mOrderedItems;
    /**
     * Parsed order, set in onCreate from the "response" extra or in onCaptureOrderSuccess from the
     * capture body. It is null while a PayPal capture is pending and on the no-data failure route,
     * which is why most tagging methods wrap their reads of it in try blocks.
     */
    private OrderPlaceResponse mOrderPlaceResponse;
    /**
     * Cart loader started by loadCart and cancelled in onDestroy.
     */
    private CartAsync mAsync;
    /**
     * Bundle for the video-product Firebase event, rebuilt on every call to
     * tagProductPurchaseSuccessEvent.
     */
    private Bundle bundle1;
    private FirebaseAnalytics mfirebaseAnalytics;

    /**
     * Product id stored under "ProductID" in the "Video_Product_ID" preferences, compared with
     * each purchased design id to detect a purchase of that product.
     */
    private String video_product_id_order;
    /**
     * Cart sync task that onDestroy cancels when it is non-null.
     */
    private CartSyncAsync mCartSyncAsync;
    /**
     * Sends the capture request built by callCaptureApi, with this activity registered as its
     * result callback.
     */
    private CapturePayPalOrderAsync capturePayPalOrderAsync;
    /**
     * Order number and id shown on screen and passed to OrderInformationActivity. The extra route
     * takes them from the top-level response fields (getNumber, getId), the capture route from the
     * order details (getOrderNumber, getOrderId).
     */
    String orderNumber;
    String orderId;
    /**
     * Remote-config instance whose boolean flag decides whether the view-order button is offered.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Result of the last successful requestReviewFlow, handed straight to launchReviewFlow.
     */
    private ReviewInfo reviewInfo;
    /**
     * Created lazily by InAppReview on the first rate tap and reused on later taps.
     */
    private ReviewManager reviewManager;
    SharedPreferences sharedPreferences;
    /**
     * Sends one Storyly conversion request per purchased item from tagProductPurchaseSuccessEvent.
     */
    StorylyAsync storylyAsync;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        // Taken first because the catch blocks further down in onCreate and in the tagging methods
        // log through it.
        crashlytics = FirebaseCrashlytics.getInstance();

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Thank You!");

        // Built before any order handling, because processSuccessOrder and processFailureOrder,
        // both reachable from this method, use it immediately.
        mAppSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());

        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();

        // fetch() completes asynchronously and only activate() makes fetched values live. The
        // getBoolean check below therefore reads whatever values were already active when the
        // screen opened, and a value fetched now is seen only by later reads.
        mFirebaseRemoteConfig.fetch()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Logger.d(TAG, "Fetch success");
                            mFirebaseRemoteConfig.activate();
                        }
                    }
                });

        thankYouContainer = (LinearLayout) findViewById(R.id.thank_you_main_container);
        order_no_layout = (LinearLayout) findViewById(R.id.order_no_layout);
        woohooTextView = (TextView) findViewById(R.id.woohooTextView);
        order_status = (TextView) findViewById(R.id.order_status);
        id = (TextView) findViewById(R.id.order_no);
        loader = (ProgressBar) findViewById(R.id.thank_you_loader);
        RippleView contactSupport = (RippleView) findViewById(R.id.contact_support_ripple_view);
        RippleView continueButton = (RippleView) findViewById(R.id.continue_ripple_view);

        // Continue takes the same route as the back key and the toolbar arrow: TabbedHomeActivity
        // with the current screen finished.
        continueButton.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                goHomeScreen();
            }
        });

        rateTheApp = (RippleView) findViewById(R.id.rate_ripple_view);
        // Starts the Play in-app review and tags a "Rate the App" event; processFailureOrder hides
        // this button, so it only acts after a successful order or while a capture is pending.
        rateTheApp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView view) {
                InAppReview();
                rateTheAppEventTag();
            }
        });

        viewOrder = (RippleView) findViewById(R.id.view_order_ripple_view);
        viewOrderButton = (Button) findViewById(R.id.viewOrderButton);
        // The VIEW_ORDER_THANKYOU flag decides whether the view-order button is shown with a click
        // handler or hidden.
        if (mFirebaseRemoteConfig.getBoolean(EventManager.VIEW_ORDER_THANKYOU)) {
            viewOrder.setVisibility(View.VISIBLE);
            viewOrderButton.setVisibility(View.VISIBLE);
            viewOrder.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView view) {
                    viewOrder();
                }
            });
        } else {
            viewOrder.setVisibility(View.GONE);
            viewOrderButton.setVisibility(View.GONE);
        }

        // Three entry cases, checked in this order: a JSON order response in the "response" extra,
        // a URI in the intent data (the PayPal return), or neither. The last case shows the
        // failure layout along with a contact-support button.
        if (getIntent().getStringExtra("response") != null) {
            Gson gson = new Gson();
            String orderPlacedResponse = getIntent().getStringExtra("response");
            try {

                // Any exception from parsing or from processSuccessOrder lands in the catch below.
                // The screen can then switch to the failure layout after part of the success
                // layout has been set and some success events have already gone out.
                mOrderPlaceResponse = gson.fromJson(orderPlacedResponse, OrderPlaceResponse.class);
                Logger.d("OrderSuccessful", mOrderPlaceResponse.toString() + "");
                if (mOrderPlaceResponse != null) {
                    orderNumber = mOrderPlaceResponse.getNumber();
                    orderId = mOrderPlaceResponse.getId();
                    processSuccessOrder();
                } else {
                    crashlytics.recordException(new Exception("Order Place response is null"));
                }
            } catch (Exception e) {
                processFailureOrder();
                CrashReportManager.logException(0, TAG, "Order Response Exception", e);
                crashlytics.log(TAG + " Order Response Exception" + "\n" + e);
                Logger.e(TAG, e.toString());
            }
        } else if (getIntent().getData() != null) {
            // The PayPal return URI carries the order token; the screen stays in its initial state
            // until a capture callback decides the outcome.
            Uri data = getIntent().getData();
            Logger.d(TAG, "inside if -------------" + data);
            callCaptureApi(data);
        } else {
            // No response and no URI: the failure layout, plus the contact-support button, which
            // only this branch reveals.
            processFailureOrder();
            contactSupport.setVisibility(View.VISIBLE);
            contactSupport.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                @Override
                public void onComplete(RippleView view) {
                    Utils.contactSupport(ThankYouActivity.this);
                }
            });
        }

        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            Uri data = intent.getData();
            SharedPreferencesManager.getInstance();
        } else {
            Log.d("AppLink", "Intent is null");
        }
    }

    /**
     * Creates the ReviewManager on the first tap and reuses it afterwards. When requestReviewFlow
     * fails, nothing is shown and nothing is logged.
     */
    private void InAppReview() {
        if (reviewManager == null) {
            reviewManager = ReviewManagerFactory.create(this);
        }
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // The review flow is launched once the review info is available, and the message is
        // logged when the flow completes.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(ThankYouActivity.this, reviewInfo)
                        .addOnCompleteListener(flow -> logInAppReviewSuccess(task));
            }
        });
    }

    /**
     * The completion of launchReviewFlow does not say whether the user actually left a review, so
     * this only records that the flow ended.
     */
    private void logInAppReviewSuccess(Task<ReviewInfo> task) {
        Log.d(TAG, "InAppReview: SUCCESS");
    }

    /**
     * Puts orderId, orderNumber and a source marker into the extras and tags the click with
     * orderId, then replaces this screen with OrderInformationActivity. finish() keeps the
     * thank-you screen out of the back stack.
     */
    private void viewOrder() {
        Log.d("AppLink", "View order ");
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("source", "ThankYouActivity");
        bundle.putString("orderNumber", orderNumber);

        tagViewOrderClickEvent(orderId);

        Intent intent = new Intent(this, OrderInformationActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Posts {"orderID": token} to the PayPal capture endpoint, with authentication headers rebuilt
     * from the stored login response. In that stored JSON each header sits under "mHeaders" as an
     * array, and only its first element is sent.
     */
    private void callCaptureApi(Uri data) {
        capturePayPalOrderAsync = new CapturePayPalOrderAsync();
        capturePayPalOrderAsync.setCaptureOrderCallback(this);
        String token = data.getQueryParameter("token");
        Logger.v(TAG, "Token: " + token);
        Map<String, String> headers = new HashMap<String, String>();
        JSONObject payPalCaptureJSON = new JSONObject();
        // A JSONException here is only logged. The request is still sent with whatever headers
        // were added before the failure, and with an empty body when the failure came before the
        // orderID was put.
        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(ThankYouActivity.this));
            JSONObject jsonObject = new JSONObject(mAppSharedPrefs.getLoginResponse());
            headers.put("access-token", jsonObject.getJSONObject("mHeaders").getJSONArray("access-token").get(0).toString());
            headers.put("client", jsonObject.getJSONObject("mHeaders").getJSONArray("client").get(0).toString());
            headers.put("token-type", jsonObject.getJSONObject("mHeaders").getJSONArray("token-type").get(0).toString());
            headers.put("uid", jsonObject.getJSONObject("mHeaders").getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            // A URI without a token query parameter yields null, and JSONObject.put with a null
            // value removes the key, so the body is then an empty object.
            payPalCaptureJSON.put("orderID", token);

        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }

        Logger.d(TAG, "inside capture api call");
        Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/orders/paypal_capture", Request.RequestTypeEnum.POST)
                .setHeaders(headers)
                .setBodyJson(payPalCaptureJSON)
                .build();
        // The result comes back asynchronously through onCaptureOrderSuccess or
        // onCaptureOrderFailure.
        capturePayPalOrderAsync.executeTask(request);
    }

    @Override
    public void loadCart() {
        // Starts a CartAsync with this activity as its CartLoader; onCartLoaded and onEmptyCart
        // receive the result and both leave the screen unchanged.
        mAsync = new CartAsync(this);
        mAsync.executeTask();
    }

    @Override
    public void onCartLoaded(Response mResponse) {

    }

    @Override
    public void onDestroy() {
        // Requests cancellation of the pending cart tasks before the activity is torn down, so
        // their results are not delivered to a destroyed screen.
        if (mAsync != null) {
            mAsync.cancel(true);
        }

        if (mCartSyncAsync != null) {
            mCartSyncAsync.cancel(true);
        }

        super.onDestroy();
    }

    @Override
    public void onEmptyCart(Response mResponse) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow goes home the same way the continue button does.
        switch (item.getItemId()) {

            case android.R.id.home:
                goHomeScreen();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreditSubmitted(Response mResponse) {
        Logger.d(TAG, mResponse.getBody());
    }

    @Override
    public void onCreditSubmitFailed(Response mResponse) {

        // Failure callback of SubmitCreditToServerAsync: a generic toast, plus the body in the
        // debug log.
        Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT).show();
        Logger.d(TAG, mResponse.getBody());
    }


    @Override
    public void onResume() {
        // Runs on every resume, not only on the first display, so a screen visit is tagged each
        // time the activity returns to the foreground.
        super.onResume();
        EventManager.tagAppFlow("Order Status Screen");
        tagScreenVisitEvent();
    }

    /**
     * Delegates to loadCart; the cart callbacks that receive its result do nothing.
     */
    private void deleteBoughtItems() {
        loadCart();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, TabbedHomeActivity is still
        // started, so back opens home instead of returning to the screen that launched this one.
        super.onBackPressed();
        goHomeScreen();
    }

    /**
     * goes to the home screen
     */
    private void goHomeScreen() {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities sitting above an existing
        // TabbedHomeActivity in the task. The "target" and "source" extras tell the home screen
        // where the user came from.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, TabbedHomeActivity.class);
        bundle.putString("target", "home");
        bundle.putString("source", "thankyou");
        (intent).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Builds a Google Analytics purchase action. The transaction id is the order number, revenue
     * and shipping come from the order details, and one Product per line item carries its design
     * id, title, quantity, sold-at price, type and source.
     */
    private void sendGATrackingData() {
        Synera application = (Synera) getApplication();

        // An order response without order details throws here; the exception propagates through
        // processSuccessOrder to its caller's catch, which shows the failure layout.
        mOrderedItems = mOrderPlaceResponse.getOrderDetails().getItemDetails();

        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
        productAction.setTransactionId(mOrderPlaceResponse.getNumber());
        productAction.setTransactionRevenue(mOrderPlaceResponse.getOrderDetails().getTotal());

        HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();

        for (ItemDetail item : mOrderedItems
                ) {
            Product mProduct = new Product()
                    .setId(String.valueOf(item.getDesignId()))
                    .setName(item.getTitle())
                    .setQuantity(item.getQuantity());
            mProduct.setPrice(item.getSoldAtPrice())
                    .setCategory(item.getType());
            mProduct.setCustomDimension(3, item.getSource());
            builder.addProduct(mProduct);
        }

        productAction.setTransactionShipping(mOrderPlaceResponse.getOrderDetails().getShipping());

        builder.setProductAction(productAction);

    }

    /**
     * Precondition: mOrderPlaceResponse and orderNumber are already set. mTotal is assigned first
     * because the per-item tagging below and tagOrderSuccessEvent read it. After that come the
     * analytics calls, then the payment flag reset, the success layout, and finally clearing the
     * cash-back message and UTM data.
     */
    private void processSuccessOrder() {

        loader.setVisibility(View.GONE);
        Logger.d(TAG, "inside processSuccessOrder ===> Order Number " + orderNumber);

        mTotal = mOrderPlaceResponse.getOrderDetails().getLtvTotal();

        sendGATrackingData();

        // Charged-event properties: the amount is the lifetime-value total, the currency fields
        // come from the static PaymentRelatedInfo, and the countries come from the response
        // addresses. A missing address object throws here and aborts the rest of the method.
        HashMap<String, Object> chargeDetails = new HashMap<String, Object>();
        chargeDetails.put("App Version", NetworkUtil.getAppVersion());
        chargeDetails.put("Amount", mTotal);
        chargeDetails.put("Charged ID", mOrderPlaceResponse.getNumber());
        chargeDetails.put("Currency Total", PaymentRelatedInfo.ORDER_TOTAL);
        chargeDetails.put("Currency Symbol", PaymentRelatedInfo.CURRENCY_SYMBOL);
        chargeDetails.put("Payment Mode", PaymentActivity.PAY_TYPE);
        chargeDetails.put("Billing Country", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
        chargeDetails.put("Shipping Country", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());

        // For each line item, the loop drops it from the most-likely list, builds a Clevertap item
        // map, adds its quantity and tags a per-item success event, which also posts a Storyly
        // conversion. Example: items with quantities 2 and 3 give two item maps and Total Quantity
        // 5.
        int mTotalProductsQty = 0;
        ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < mOrderPlaceResponse.getOrderDetails().getItemDetails().size(); i++) {
            EventManager.removeMostLikelyProductIfBought(mOrderPlaceResponse.getOrderDetails().getItemDetails().get(i).getDesignId().toString());
            ItemDetail currentItemDetail = new ItemDetail();
            currentItemDetail = mOrderPlaceResponse.getOrderDetails().getItemDetails().get(i);
            HashMap<String, Object> currentItem = new HashMap<>();
            currentItem.put("Product Id", currentItemDetail.getDesignId());
            currentItem.put("Title", currentItemDetail.getTitle());
            currentItem.put("Category Name", currentItemDetail.getCategoryName());
            currentItem.put("Product Price", currentItemDetail.getSoldAtPrice());
            currentItem.put("Quantity", currentItemDetail.getQuantity());
            items.add(currentItem);
            mTotalProductsQty = mTotalProductsQty + currentItemDetail.getQuantity();

            tagProductPurchaseSuccessEvent(mOrderPlaceResponse.getOrderDetails().getItemDetails().get(i));
        }
        chargeDetails.put("Total Quantity", mTotalProductsQty);
        ClevertapManager.tagClevertapChargedEvent(chargeDetails, items);

        // Sets the stored Stripe flag to false once the order has succeeded; setJusPay further
        // down does the same for its flag.
        mAppSharedPrefs.setStripe(false);

        // Runs after mTotal and the item loop, so the order-level events see the total and follow
        // the per-item ones.
        tagOrderSuccessEvent();
        logProductPurchaseBranchEvent(mOrderPlaceResponse);

        // The success layout is filled only after all tagging above has completed without
        // throwing; an earlier exception leaves it untouched and the caller shows the failure
        // layout instead.
        thankYouContainer.setVisibility(View.VISIBLE);
        order_status.setText("Order Placed Successfully");
        woohooTextView.setVisibility(View.VISIBLE);
        order_no_layout.setVisibility(View.VISIBLE);
        viewOrder.setVisibility(View.VISIBLE);
        viewOrderButton.setVisibility(View.VISIBLE);

        // A leading space separates the number from the label text; order number "1234" is shown
        // as " 1234".
        String space = " ";
        id.setText(space + orderNumber);

        String cashBackMsg = mOrderPlaceResponse.getOrderDetails().getOrderCashbackMsg();

        // The message from the response wins over the stored one. Example: a stored "5% back" and
        // an empty response message show "5% back", while a response message "10% back" is shown
        // even when a stored message exists.
        if (mAppSharedPrefs.getCashBackMsg() != null ||
                (cashBackMsg != null && !cashBackMsg.equals(""))) {
            TextView cashBackTextMsg = (TextView) findViewById(R.id.cashBackMsg);
            if (cashBackMsg == null || cashBackMsg.equals(""))
                cashBackTextMsg.setText(mAppSharedPrefs.getCashBackMsg());
            else
                cashBackTextMsg.setText(cashBackMsg);
            cashBackTextMsg.setVisibility(View.VISIBLE);
            // Clearing the stored message means it appears on a single success screen only.
            mAppSharedPrefs.setCashbackMsg(null);
        }

        mAppSharedPrefs.setJusPay(false);

        // Stored UTM data is cleared only after every success event above has been tagged.
        UTMManager utmManager = UTMManager.getInstance();
        utmManager.clearUTMData();

    }

    private void tagChargedEvent() {
    }

    /**
     * Builds one BranchUniversalObject per line item, with metadata from the title and, when
     * present, the design id. It then logs a Branch purchase with the order id and the
     * lifetime-value total. Any exception is only logged, so a Branch problem does not interrupt
     * processSuccessOrder.
     */
    private void logProductPurchaseBranchEvent(OrderPlaceResponse orderPlaceResponse) {
        try {
            ArrayList<BranchUniversalObject> buoList = new ArrayList<>();
            for (ItemDetail item : orderPlaceResponse.getOrderDetails().getItemDetails()) {
                BranchUniversalObject branchObject = new BranchUniversalObject();
                ContentMetadata contentMetadata = new ContentMetadata();
                if (item.getDesignId() != null)
                    contentMetadata.e_3 = item.getDesignId().toString();
                contentMetadata.f = item.getTitle();
                branchObject.f = contentMetadata;

                buoList.add(branchObject);
            }
            EventManager.logBranchPurchaseEvent(BRANCH_STANDARD_EVENT.PURCHASE, buoList, orderPlaceResponse.getId().toString(), orderPlaceResponse.getOrderDetails().getLtvTotal());
        } catch (Exception e) {
            Log.e(TAG, "logProductPurchaseBranchEvent: " + e);
        }

    }

    /**
     * Puts the screen in its failed state: loader hidden, failure text, success pieces and the
     * rate button hidden, and the toolbar retitled. It then tags the failure events. It runs for
     * the no-data route, for rejected or failed captures, and after exceptions on the success
     * route.
     */
    private void processFailureOrder() {

        loader.setVisibility(View.GONE);
        thankYouContainer.setVisibility(View.VISIBLE);
        order_status.setText("Order could not be placed");
        woohooTextView.setVisibility(View.GONE);
        order_no_layout.setVisibility(View.GONE);
        viewOrder.setVisibility(View.GONE);
        getSupportActionBar().setTitle("Order Failed");
        rateTheApp.setVisibility(View.GONE);

        tagOrderFailEvent();
    }

    /**
     * Tags the screen visit with the current email key and value from EventManager.
     */
    private void tagScreenVisitEvent() {
        HashMap<String, String> visitParams = new HashMap<>();
        visitParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("Thank You Visited", visitParams);
    }

    /**
     * Uses AddressUtil's checkout addresses, because no order response exists on most failure
     * routes. The event name comes from the PAYMENT_OPTION extra, and the same map is sent under
     * that name and again as "Payment Failed".
     */
    private void tagOrderFailEvent() {
        HashMap<String, Object> orderFailEventProp = new HashMap<>();
        orderFailEventProp.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        // A null or blank user name falls back to the stored email, so a name of "  " reports the
        // email instead.
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            orderFailEventProp.put("User Name", mAppSharedPrefs.getUserName());

        } else {
            orderFailEventProp.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        // Money fields are the currency symbol joined to the stored amount, so "$" and "25" give
        // "$25".
        orderFailEventProp.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        orderFailEventProp.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

        String event = getIntent().getStringExtra("PAYMENT_OPTION");
        Logger.d("clevertapintegration", "ThankYouActivity : PAYMENT_OPTION : " + getIntent().getStringExtra("PAYMENT_OPTION"));


        orderFailEventProp.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        orderFailEventProp.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        orderFailEventProp.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));

        orderFailEventProp.put("Payment Method", PaymentActivity.PAY_TYPE);
        Logger.d("clevertapintegration", "ThankYouActivity : URI : " + getIntent().getData());

        // Billing and shipping each have their own try. A failure fills only that block's keys
        // with "exception" markers, and the rest of the event still goes out.
        try {
            orderFailEventProp.put("Billing ID", String.valueOf(AddressUtil.getBilling_id()));
            orderFailEventProp.put("Billing City", AddressUtil.getBillingAddress().getCity());
            orderFailEventProp.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
            orderFailEventProp.put("Billing Pincode", AddressUtil.getBillingAddress().getPincode());
            orderFailEventProp.put("Billing State", AddressUtil.getBillingAddress().getState());
            orderFailEventProp.put("Billing Address Phone", AddressUtil.getBillingAddress().getPhone());
        } catch (Exception e) {
            orderFailEventProp.put("Billing ID", "exception");
            orderFailEventProp.put("Billing City", "exception");
            orderFailEventProp.put("Billing Country", "exception");
            orderFailEventProp.put("Billing Pincode", "exception");
            orderFailEventProp.put("Billing State", "exception");
            orderFailEventProp.put("Billing Address Phone", "exception");
            CrashReportManager.logException(0, TAG, "Order Failed Billing Address Exception", e);
            crashlytics.log(TAG + " Order Failed Billing Address Exception\n" + e);
        }

        try {
            orderFailEventProp.put("Shipping ID", String.valueOf(AddressUtil.getShipping_id()));
            orderFailEventProp.put("Shipping City", AddressUtil.getShippingAddress().getCity());
            orderFailEventProp.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
            orderFailEventProp.put("Shipping Pincode", AddressUtil.getShippingAddress().getPincode());
            orderFailEventProp.put("Shipping State", AddressUtil.getShippingAddress().getState());
            orderFailEventProp.put("Shipping Address Phone", AddressUtil.getShippingAddress().getPhone());
        } catch (Exception e) {
            orderFailEventProp.put("Shipping ID", "exception");
            orderFailEventProp.put("Shipping City", "exception");
            orderFailEventProp.put("Shipping Country", "exception");
            orderFailEventProp.put("Shipping Pincode", "exception");
            orderFailEventProp.put("Shipping State", "exception");
            orderFailEventProp.put("Shipping Address Phone", "exception");
            CrashReportManager.logException(0, TAG, "Order Failed Shipping Address Exception", e);
            crashlytics.log(TAG + " Order Failed Shipping Address Exception\n" + e);
        }

        try {
            // Adds the raw failure response text that the caller passed in ORDER_FAILED_RESPONSE.
            orderFailEventProp.put("Response", getIntent().getStringExtra("ORDER_FAILED_RESPONSE"));
        } catch (Exception e) {
            orderFailEventProp.put("Response", "ORDER FAILED RESPONSE NOT PRESENT");
            crashlytics.log(TAG + " ORDER FAILED RESPONSE NOT PRESENT\n" + e);
        }
        EventManager.setClevertapEvents(event, orderFailEventProp);
        EventManager.setClevertapEvents("Payment Failed", orderFailEventProp);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Payment Failed", orderFailEventProp);

        // After the Clevertap and Firebase events, the string-valued "Payment" event is tagged
        // through NewEventManager.
        tagNewOrderFailEvent();
    }

    /**
     * Builds the string-valued "Payment" event with Event State "Failure" for NewEventManager and
     * Firebase. Reads of the order response are guarded, because on most failure routes the
     * response does not exist.
     */
    private void tagNewOrderFailEvent() {

        HashMap<String, String> eventNewOrderFailProp = new HashMap<>();
        eventNewOrderFailProp.put("Event State", "Failure");
        eventNewOrderFailProp.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            eventNewOrderFailProp.put("User Name", mAppSharedPrefs.getUserName());

        } else {
            eventNewOrderFailProp.put("User Name", mAppSharedPrefs.getUserEmail());
        }

        // Login type is chosen in a fixed order: Facebook, then Google, then Email, otherwise
        // "Could not Identify".
        if (mAppSharedPrefs.getFbLoggedIn())
            eventNewOrderFailProp.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            eventNewOrderFailProp.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            eventNewOrderFailProp.put("Login Info", "Email");
        else
            eventNewOrderFailProp.put("Login Info", "Could not Identify");
        eventNewOrderFailProp.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventNewOrderFailProp.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        // The order amount is only added when a parsed response with a total exists; otherwise the
        // exception is swallowed and the key is left out.
        try {
            eventNewOrderFailProp.put("Order Amount", mOrderPlaceResponse.getOrderDetails().getLtvTotal().toString());
        } catch (Exception ignored) {
        }

        // Offers joins the non-zero discount sources and the coupon code. With REFUND_MONEY "50"
        // and WALLET_DISCOUNT "20", referral reported zero by isStringZero, symbol "$" and coupon
        // "SAVE10", the result is "mir:$50 wal:$20 cpn:SAVE10".
        String syneraRefFundsValue = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            syneraRefFundsValue = syneraRefFundsValue + "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";

        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            syneraRefFundsValue = syneraRefFundsValue + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";

        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            syneraRefFundsValue = syneraRefFundsValue + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";

        try {
            if (mOrderPlaceResponse.getOrderDetails().getCouponCode() != null)
                syneraRefFundsValue = syneraRefFundsValue + "cpn:" + mOrderPlaceResponse.getOrderDetails().getCouponCode();
        } catch (Exception e) {
        }

        // Trimming drops the trailing space left by the last amount entry, and an empty result
        // becomes "NA".
        syneraRefFundsValue = syneraRefFundsValue.trim();
        if (syneraRefFundsValue.equals(""))
            syneraRefFundsValue = "NA";
        eventNewOrderFailProp.put("Offers", syneraRefFundsValue);

        // Strips the outcome word from the stored pay type, so "Card Success" and "Card Failed"
        // both report "Card"; trimming only happens when a word was removed.
        String payType = PaymentActivity.PAY_TYPE;
        if (payType.contains("Success")) {
            payType = payType.replaceAll("Success", "");
            payType = payType.trim();
        }
        if (payType.contains("Failed")) {
            payType = payType.replaceAll("Failed", "");
            payType = payType.trim();
        }
        eventNewOrderFailProp.put("Payment Method", payType);

        // On failure the response is usually null, so the order number is added only when one
        // exists.
        if (mOrderPlaceResponse != null && mOrderPlaceResponse.getNumber() != null) {
            eventNewOrderFailProp.put("Order Number", mOrderPlaceResponse.getNumber());
        }

        try {
            eventNewOrderFailProp.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
        } catch (Exception e) {
            eventNewOrderFailProp.put("Billing Country", "exception");
        }

        try {
            eventNewOrderFailProp.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
        } catch (Exception e) {
            eventNewOrderFailProp.put("Shipping Country", "exception");
        }

        // Response text precedence: "Response Body", then "ORDER_FAILED_RESPONSE", then
        // "response", and otherwise a fixed not-present message.
        if (getIntent().hasExtra("Response Body")) {
            eventNewOrderFailProp.put("Response", getIntent().getStringExtra("Response Body"));
        } else {
            if (getIntent().hasExtra("ORDER_FAILED_RESPONSE")) {
                eventNewOrderFailProp.put("Response", getIntent().getStringExtra("ORDER_FAILED_RESPONSE"));
            } else if (getIntent().hasExtra("response")) {
                eventNewOrderFailProp.put("Response", getIntent().getStringExtra("response"));
            } else {
                eventNewOrderFailProp.put("Response", "ORDER FAILED RESPONSE NOT PRESENT");
            }
        }
        // Response Code is added only when the caller supplied it.
        if (getIntent().hasExtra("Response Code"))
            eventNewOrderFailProp.put("Response Code", getIntent().getStringExtra("Response Code"));

        NewEventManager.tagNewEvent("Payment", eventNewOrderFailProp);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", eventNewOrderFailProp);
    }

    /**
     * Tags the string-valued "Payment" event first, then builds the older object-valued map.
     * Everything after the common fields needs the "response" extra, so on the PayPal capture
     * route only the "Payment" event and the log line come from this method.
     */
    private void tagOrderSuccessEvent() {

        EventManager.log("Order success");
        tagNewOrderSuccessEvent();

        HashMap<String, Object> tagParams = new HashMap<>();
        tagParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            tagParams.put("User Name", mAppSharedPrefs.getUserName());

        } else {
            tagParams.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        tagParams.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        tagParams.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

        tagParams.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        tagParams.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        tagParams.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));

        tagParams.put("Payment Method", PaymentActivity.PAY_TYPE);

        // The PAYMENT_OPTION extra names the event that EventManager.tagEvent receives further
        // down.
        String event = getIntent().getStringExtra("PAYMENT_OPTION");
        if (getIntent().getStringExtra("response") != null) {

            // Addresses come from the parsed response. A missing address replaces that block's
            // keys with "exception" markers and logs the whole response as JSON to Crashlytics.
            try {
                tagParams.put("Billing City", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCity());
                tagParams.put("Billing Country", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
                tagParams.put("Billing Pincode", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getPincode());
                tagParams.put("Billing State", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getState());
            } catch (Exception e) {
                tagParams.put("Billing City", "exception");
                tagParams.put("Billing Country", "exception");
                tagParams.put("Billing Pincode", "exception");
                tagParams.put("Billing State", "exception");
                CrashReportManager.logException(0, TAG, "Billing Address Exception", e);
                crashlytics.log(TAG + " Billing Address Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
            }

            try {
                tagParams.put("Shipping City", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCity());
                tagParams.put("Shipping Country", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
                tagParams.put("Shipping Pincode", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getPincode());
                tagParams.put("Shipping State", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getState());
            } catch (Exception e) {
                tagParams.put("Shipping City", "exception");
                tagParams.put("Shipping Country", "exception");
                tagParams.put("Shipping Pincode", "exception");
                tagParams.put("Shipping State", "exception");
                CrashReportManager.logException(0, TAG, "Shipping Address Exception", e);
                crashlytics.log(TAG + " Shipping Address Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
            }

            try {
                tagParams.put("Order Total", mOrderPlaceResponse.getOrderDetails().getTotal().toString());
                tagParams.put("Coupon Used", mOrderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
                tagParams.put("Coupon Code", mOrderPlaceResponse.getOrderDetails().getCouponCode() != null ? mOrderPlaceResponse.getOrderDetails().getCouponCode() : "null");
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
                crashlytics.log(TAG + " Order Total/Coupon Used/Coupon Code Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
            }

            // Unique is the number of line items and Total is the sum of their quantities.
            // Example: designs 101 (quantity 2) and 202 (quantity 1) give Unique "2", Total "3"
            // and Product Id "[\"101\",\"202\"]".
            tagParams.put("Product Purchase Unique", String.valueOf(mOrderPlaceResponse.getOrderDetails().getItemDetails().size()));
            Integer mTotalPurchaseQTY = 0;
            String mProductIds = "";
            for (int i = 0; i < mOrderPlaceResponse.getOrderDetails().getItemDetails().size(); i++) {
                mTotalPurchaseQTY = mTotalPurchaseQTY + mOrderPlaceResponse.getOrderDetails().getItemDetails().get(i).getQuantity();
                if (i == 0)
                    mProductIds = "\"" + mOrderPlaceResponse.getOrderDetails().getItemDetails().get(i).getDesignId() + "\"";
                else
                    mProductIds = mProductIds + ",\"" + mOrderPlaceResponse.getOrderDetails().getItemDetails().get(i).getDesignId() + "\"";
            }
            tagParams.put("Product Purchase Total", String.valueOf(mTotalPurchaseQTY));
            tagParams.put("Product Id", "[" + mProductIds + "]");

            // Each value is cast to String for tagEvent. Any non-String value throws
            // ClassCastException, which the catch logs, and the tagEvent call is skipped while the
            // events below still run.
            try {
                HashMap<String, String> adjustEvents = new HashMap<>();
                for (Map.Entry<String, Object> entry : tagParams.entrySet())
                    adjustEvents.put(entry.getKey(), (String) entry.getValue());
                EventManager.tagEvent(event, adjustEvents, mTotal, mOrderPlaceResponse.getNumber(), mOrderPlaceResponse.getOrderDetails().getShipping(), mOrderPlaceResponse.getOrderDetails().getCouponCode());
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0, TAG, event + " tagging Exception", e);
                crashlytics.log(TAG + " Tagging exception " + event + "\n" + e);
            }

            // Response and App Version are added after the tagEvent copy, so only the Clevertap
            // and Firebase success events carry them.
            tagParams.put("Response", getIntent().getStringExtra("response"));
            tagParams.put("App Version", NetworkUtil.getAppVersion());
            EventManager.setClevertapEvents("Payment Success", tagParams);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Payment Success", tagParams);

            //Branch Event tagging
            JSONObject entenseMetaData = new JSONObject();

            try {
                // String.valueOf turns an unset mTotal into the text "null".
                entenseMetaData.put("LTV", String.valueOf(mTotal));
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0, TAG, "Branch metadata issue", e);
                crashlytics.log(TAG + " Branch Metadata issue\n" + e);
            }
        }
    }

    /**
     * Builds the string-valued "Payment" event with Event State "Success". The call at the start
     * of tagOrderSuccessEvent runs it on both success routes. The order number is read without a
     * guard, relying on processSuccessOrder's precondition that the response is set.
     */
    private void tagNewOrderSuccessEvent() {

        HashMap<String, String> eventNewOrderSuccessProp = new HashMap<>();
        eventNewOrderSuccessProp.put("Event State", "Success");
        String payType = PaymentActivity.PAY_TYPE;
        if (payType.contains("Success")) {
            payType = payType.replaceAll("Success", "");
            payType = payType.trim();
        }
        if (payType.contains("Failed")) {
            payType = payType.replaceAll("Failed", "");
            payType = payType.trim();
        }
        eventNewOrderSuccessProp.put("Payment Method", payType);
        eventNewOrderSuccessProp.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getFbLoggedIn())
            eventNewOrderSuccessProp.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            eventNewOrderSuccessProp.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            eventNewOrderSuccessProp.put("Login Info", "Email");
        else
            eventNewOrderSuccessProp.put("Login Info", "Could not Identify");

        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            eventNewOrderSuccessProp.put("User Name", mAppSharedPrefs.getUserName());

        } else {
            eventNewOrderSuccessProp.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        eventNewOrderSuccessProp.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventNewOrderSuccessProp.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

        String syneraRefFundsValue = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            syneraRefFundsValue = syneraRefFundsValue + "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";

        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            syneraRefFundsValue = syneraRefFundsValue + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";

        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            syneraRefFundsValue = syneraRefFundsValue + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";

        // Amount and coupon share one try, so an exception while reading the amount also leaves
        // the coupon out of Offers.
        try {
            eventNewOrderSuccessProp.put("Order Amount", mOrderPlaceResponse.getOrderDetails().getLtvTotal().toString());
            if (mOrderPlaceResponse.getOrderDetails().getCouponCode() != null)
                syneraRefFundsValue = syneraRefFundsValue + "cpn:" + mOrderPlaceResponse.getOrderDetails().getCouponCode();
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
            crashlytics.log(TAG + " Order Total/Coupon Used/Coupon Code Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
        }

        // Same Offers rules as the failure event: trim the trailing space, and use "NA" when
        // nothing applied.
        syneraRefFundsValue = syneraRefFundsValue.trim();
        if (syneraRefFundsValue.equalsIgnoreCase(""))
            syneraRefFundsValue = "NA";
        eventNewOrderSuccessProp.put("Offers", syneraRefFundsValue);

        String stringExtra = getIntent().getStringExtra("PAYMENT_OPTION");

        eventNewOrderSuccessProp.put("Order Number", mOrderPlaceResponse.getNumber());

        String stringExtra1 = getIntent().getStringExtra("response");

        try {
            eventNewOrderSuccessProp.put("Billing Country", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
        } catch (Exception e) {
            eventNewOrderSuccessProp.put("Billing Country", "exception");
        }

        try {
            eventNewOrderSuccessProp.put("Shipping Country", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
        } catch (Exception e) {
            eventNewOrderSuccessProp.put("Shipping Country", "exception");
        }

        // Unlike the failure event, this one has no fallback text: when neither "Response Body"
        // nor "response" is present, the key is absent.
        if (getIntent().hasExtra("Response Body")) {
            eventNewOrderSuccessProp.put("Response", getIntent().getStringExtra("Response Body"));
        } else {
            if (getIntent().hasExtra("response")) {
                eventNewOrderSuccessProp.put("Response", getIntent().getStringExtra("response"));
            }
        }
        if (getIntent().hasExtra("Response Code"))
            eventNewOrderSuccessProp.put("Response Code", getIntent().getStringExtra("Response Code"));

        eventNewOrderSuccessProp.put("App Version", NetworkUtil.getAppVersion());
        Logger.d("paymenttagging", "ThankYouActivity : payment : " + eventNewOrderSuccessProp.toString());
        NewEventManager.tagNewEvent("Payment", eventNewOrderSuccessProp);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", eventNewOrderSuccessProp);

    }

    /**
     * Chooses between success and failure tagging by whether the "response" extra is present.
     * Success uses the response's addresses and sends "Payment Success". Failure uses
     * AddressUtil's addresses with ids and phones and sends the map under the PAYMENT_OPTION name
     * and as "Payment Failed".
     */
    private void tagOrderEvent() {

        HashMap<String, Object> tagParams = new HashMap<>();
        tagParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            tagParams.put("User Name", mAppSharedPrefs.getUserName());

        } else {
            tagParams.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        tagParams.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        tagParams.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

        tagParams.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        tagParams.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        tagParams.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));

        tagParams.put("Payment Method", PaymentActivity.PAY_TYPE);

        String event = getIntent().getStringExtra("PAYMENT_OPTION");
        if (getIntent().getStringExtra("response") != null) {
            try {
                tagParams.put("Billing City", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCity());
                tagParams.put("Billing Country", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
                tagParams.put("Billing Pincode", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getPincode());
                tagParams.put("Billing State", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getState());
            } catch (Exception e) {
                tagParams.put("Billing City", "exception");
                tagParams.put("Billing Country", "exception");
                tagParams.put("Billing Pincode", "exception");
                tagParams.put("Billing State", "exception");
                crashlytics.log(TAG + " Billing Address Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
            }

            try {
                tagParams.put("Shipping City", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCity());
                tagParams.put("Shipping Country", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
                tagParams.put("Shipping Pincode", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getPincode());
                tagParams.put("Shipping State", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getState());
            } catch (Exception e) {
                tagParams.put("Shipping City", "exception");
                tagParams.put("Shipping Country", "exception");
                tagParams.put("Shipping Pincode", "exception");
                tagParams.put("Shipping State", "exception");
                crashlytics.log(TAG + " Shipping Address Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
            }

            try {
                tagParams.put("Order Total", mOrderPlaceResponse.getOrderDetails().getTotal().toString());
                tagParams.put("Coupon Used", mOrderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Order total/coupon used exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
            }

            // On this branch, Response holds the original order response text passed in the extra.
            tagParams.put("Response", getIntent().getStringExtra("response"));

            EventManager.setClevertapEvents("Payment Success", tagParams);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Payment Success", tagParams);
        } else {
            try {
                tagParams.put("Billing ID", String.valueOf(AddressUtil.getBilling_id()));
                tagParams.put("Billing City", AddressUtil.getBillingAddress().getCity());
                tagParams.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
                tagParams.put("Billing Pincode", AddressUtil.getBillingAddress().getPincode());
                tagParams.put("Billing State", AddressUtil.getBillingAddress().getState());
                tagParams.put("Billing Address Phone", AddressUtil.getBillingAddress().getPhone());
            } catch (Exception e) {
                tagParams.put("Billing ID", "exception");
                tagParams.put("Billing City", "exception");
                tagParams.put("Billing Country", "exception");
                tagParams.put("Billing Pincode", "exception");
                tagParams.put("Billing State", "exception");
                tagParams.put("Billing Address Phone", "exception");
                crashlytics.log(TAG + " Billing Address Exception\n" + e);
            }

            try {
                tagParams.put("Shipping ID", String.valueOf(AddressUtil.getShipping_id()));
                tagParams.put("Shipping City", AddressUtil.getShippingAddress().getCity());
                tagParams.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
                tagParams.put("Shipping Pincode", AddressUtil.getShippingAddress().getPincode());
                tagParams.put("Shipping State", AddressUtil.getShippingAddress().getState());
                tagParams.put("Shipping Address Phone", AddressUtil.getShippingAddress().getPhone());
            } catch (Exception e) {
                tagParams.put("Shipping ID", "exception");
                tagParams.put("Shipping City", "exception");
                tagParams.put("Shipping Country", "exception");
                tagParams.put("Shipping Pincode", "exception");
                tagParams.put("Shipping State", "exception");
                tagParams.put("Shipping Address Phone", "exception");
                crashlytics.log(TAG + " Shipping Address issue\n" + e);
            }

            // The failure branch carries the ORDER_FAILED_RESPONSE text instead.
            tagParams.put("Response", getIntent().getStringExtra("ORDER_FAILED_RESPONSE"));
            EventManager.setClevertapEvents(event, tagParams);
            EventManager.setClevertapEvents("Payment Failed", tagParams);

            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Payment Failed", tagParams);
        }
    }

    /**
     * Tags "Rate the App" with the same user, money and address fields as the success map. On the
     * PayPal route the response extra is absent, so Response is null, and without a parsed order
     * each address block holds "exception" markers.
     */
    private void rateTheAppEventTag() {

        EventManager.log("Rate the app");
        HashMap<String, Object> rateTheAppProp = new HashMap<>();
        rateTheAppProp.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
            rateTheAppProp.put("User Name", mAppSharedPrefs.getUserName());

        } else {
            rateTheAppProp.put("User Name", mAppSharedPrefs.getUserEmail());
        }
        rateTheAppProp.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        rateTheAppProp.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

        rateTheAppProp.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        rateTheAppProp.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        rateTheAppProp.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));

        rateTheAppProp.put("Payment Method", PaymentActivity.PAY_TYPE);

        try {
            rateTheAppProp.put("Billing City", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCity());
            rateTheAppProp.put("Billing Country", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
            rateTheAppProp.put("Billing Pincode", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getPincode());
            rateTheAppProp.put("Billing State", mOrderPlaceResponse.getOrderDetails().getBillingAddress().getState());
        } catch (Exception e) {
            rateTheAppProp.put("Billing City", "exception");
            rateTheAppProp.put("Billing Country", "exception");
            rateTheAppProp.put("Billing Pincode", "exception");
            rateTheAppProp.put("Billing State", "exception");
            CrashReportManager.logException(0, TAG, "Rate the App Billing Address Exception", e);
            crashlytics.log(TAG + " Rate the App Billing Address Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
        }

        try {
            rateTheAppProp.put("Shipping City", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCity());
            rateTheAppProp.put("Shipping Country", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
            rateTheAppProp.put("Shipping Pincode", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getPincode());
            rateTheAppProp.put("Shipping State", mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getState());
        } catch (Exception e) {
            rateTheAppProp.put("Shipping City", "exception");
            rateTheAppProp.put("Shipping Country", "exception");
            rateTheAppProp.put("Shipping Pincode", "exception");
            rateTheAppProp.put("Shipping State", "exception");
            CrashReportManager.logException(0, TAG, "Rate the App Shipping Address Exception", e);
            crashlytics.log(TAG + " Rate the App Shipping Address Exception" + "\n" + new Gson().toJson(mOrderPlaceResponse) + "\n" + e.toString());
        }

        try {
            rateTheAppProp.put("Order Total", mOrderPlaceResponse.getOrderDetails().getTotal().toString());
            rateTheAppProp.put("Coupon Used", mOrderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, TAG, "Rate the App order Total/Coupon Used Exception", e);
            crashlytics.log(TAG + " Rate the App order total/coupon used exception\n" + e);
        }
        rateTheAppProp.put("Response", getIntent().getStringExtra("response"));

        EventManager.setClevertapEvents("Rate the App", rateTheAppProp);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Rate the App", rateTheAppProp);
    }

    /**
     * Per-item failure event with product, rating, stock and price details. Everything sits in one
     * try, so any missing field drops the whole event and the exception is only logged.
     */
    private void tagProductPurchaseFailureEvent(ItemDetail mItemDetail) {
        try {
            HashMap<String, Object> tagParams = new HashMap<>();
            tagParams.put(EventManager.getEmailIdKey(), mOrderPlaceResponse.getOrderDetails().getUserEmail());
            tagParams.put("User Name", mOrderPlaceResponse.getOrderDetails().getUserName());
            tagParams.put("Product Id", String.valueOf(mItemDetail.getDesignId()));
            tagParams.put("Product Title", mItemDetail.getTitle());
            tagParams.put("Product Price", String.valueOf(mItemDetail.getPrice()));
            tagParams.put("Product Discount Price", String.valueOf(mItemDetail.getSoldAtPrice()));

            tagParams.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
            tagParams.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
            tagParams.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));

            tagParams.put("Product Discount Percent", String.valueOf(mItemDetail.getDiscount()));
            tagParams.put("Product Category", mItemDetail.getCategoryName());
            tagParams.put("Product Rating", String.valueOf(mItemDetail.getRating()));
            tagParams.put("Number of Ratings", String.valueOf(mItemDetail.getNumberOfRatings()));
            tagParams.put("Number of Reviews", String.valueOf(mItemDetail.getNumberOfReviews()));
            tagParams.put("Product Designer", mItemDetail.getDesignerName());
            tagParams.put("Purchased Product Quantity", String.valueOf(mItemDetail.getQuantity()));
            tagParams.put("Available Product Quantity", String.valueOf(mItemDetail.getActualDesignQty()));
            // The variant size is taken from the first option value, and only when variants exist
            // and the list is non-empty.
            if (mItemDetail.getVariants() != null && mItemDetail.getVariants().getOptionTypeValues().size() > 0) {
                tagParams.put("Product Variant Size", mItemDetail.getVariants().getOptionTypeValues().get(0).getPName());
            }
            EventManager.setClevertapEvents("Product Purchase Failure", tagParams);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Product Purchase Failure", tagParams);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }
    }

    /**
     * Called once per line item by processSuccessOrder. The tracker events inside the try are
     * dropped together when any read throws. The Storyly request after the try is not protected,
     * so its exceptions propagate to processSuccessOrder's caller.
     */
    private void tagProductPurchaseSuccessEvent(ItemDetail mItemDetail) {

        try {
            EventManager.log("Product Purchase Success");
            HashMap<String, Object> tagParams = new HashMap<>();
            tagParams.put(EventManager.getEmailIdKey(), mOrderPlaceResponse.getOrderDetails().getUserEmail());
            tagParams.put("User Name", mOrderPlaceResponse.getOrderDetails().getUserName());
            tagParams.put("Product Id", String.valueOf(mItemDetail.getDesignId()));
            tagParams.put("Product Title", mItemDetail.getTitle());
            tagParams.put("Product Price", String.valueOf(mItemDetail.getPrice()));
            tagParams.put("Product Discount Price", String.valueOf(mItemDetail.getSoldAtPrice()));

            tagParams.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
            tagParams.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
            tagParams.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));


            tagParams.put("Product Discount Percent", String.valueOf(mItemDetail.getDiscount()));
            tagParams.put("Product Category", mItemDetail.getCategoryName());
            tagParams.put("Product Rating", String.valueOf(mItemDetail.getRating()));
            tagParams.put("Number of Ratings", String.valueOf(mItemDetail.getNumberOfRatings()));
            tagParams.put("Number of Reviews", String.valueOf(mItemDetail.getNumberOfReviews()));
            tagParams.put("Product Designer", mItemDetail.getDesignerName());
            tagParams.put("Purchased Product Quantity", String.valueOf(mItemDetail.getQuantity()));
            tagParams.put("Available Product Quantity", String.valueOf(mItemDetail.getActualDesignQty()));
            if (mItemDetail.getVariants() != null && mItemDetail.getVariants().getOptionTypeValues().size() > 0) {
                tagParams.put("Product Variant Size", mItemDetail.getVariants().getOptionTypeValues().get(0).getPName());
            }

            // Passes the order-level ORDER_TOTAL and the stored currency symbol, so every item of
            // one order reports the same amount here.
            EventManager.tagPurchaseEvent(PaymentRelatedInfo.ORDER_TOTAL, mAppSharedPrefs.getCurrencySymbol(), tagParams);
            EventManager.setClevertapEvents("Product Purchase Success", tagParams);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Product Purchase Success", tagParams);

            // Second, string-valued map for NewEventManager, using the camel-case keys productId
            // and productTitle and including the order number.
            HashMap<String, String> tagParams2 = new HashMap<>();
            tagParams2.put("Email Id", NewEventManager.getEmailId());
            if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase(""))
                tagParams2.put("User Name", mAppSharedPrefs.getUserName());
            else
                tagParams2.put("User Name", mAppSharedPrefs.getUserEmail());
            tagParams2.put("productId", String.valueOf(mItemDetail.getDesignId()));
            tagParams2.put("Product Rating", String.valueOf(mItemDetail.getRating()));
            tagParams2.put("Number of Ratings", String.valueOf(mItemDetail.getNumberOfRatings()));
            tagParams2.put("Number of Reviews", String.valueOf(mItemDetail.getNumberOfReviews()));
            tagParams2.put("Available Product Quantity", String.valueOf(mItemDetail.getActualDesignQty()));
            tagParams2.put("Purchased Product Quantity", String.valueOf(mItemDetail.getQuantity()));
            tagParams2.put("Product Designer", mItemDetail.getDesignerName());
            tagParams2.put("Product Discount Price", String.valueOf(mItemDetail.getSoldAtPrice()));
            tagParams2.put("Product Price", String.valueOf(mItemDetail.getPrice()));
            tagParams2.put("Product Category", mItemDetail.getCategoryName());
            tagParams2.put("productTitle", mItemDetail.getTitle());
            tagParams2.put("Product Discount Percent", String.valueOf(mItemDetail.getDiscount()));
            tagParams2.put("Order Number", mOrderPlaceResponse.getNumber());

            NewEventManager.tagNewEvent("Product Purchase", tagParams2);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Product Purchase", tagParams2);

            // A video product counts as purchased when the stored id matches the item's design id
            // after trimming. Example: a stored "123 " and design id 123 log
            // "Video_product_purchase" with "123".
            sharedPreferences = getSharedPreferences("Video_Product_ID", Context.MODE_PRIVATE);
            video_product_id_order = sharedPreferences.getString("ProductID", null);

            bundle1 = new Bundle();
            mfirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
            String mCheckoutProductID = String.valueOf(mItemDetail.getDesignId());

            if (video_product_id_order != null && !video_product_id_order.trim().equals("")) {
                if (video_product_id_order.trim().equals(mCheckoutProductID.trim())) {
                    bundle1.putString("Video_product_id_purchase", mCheckoutProductID);
                    if (bundle1 != null)
                        mfirebaseAnalytics.logEvent("Video_product_purchase", bundle1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e);
        }

        // Storyly conversion posted for each purchased item, outside the try above.
        storylyAsync = new StorylyAsync(ThankYouActivity.this);

        String customParam = "shopapp";
        String event_type = "Conversion";
        // values are JSON-quoted so that quotes in names cannot break the payload
        String detail = "{\n" +
                "            \"Billing Country\": " + JSONObject.quote(String.valueOf(mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCountry())) + ",\n" +
                "            \"Product Price\": " + JSONObject.quote(String.valueOf(mItemDetail.getPrice())) + ",\n" +
                "            \"Purchased Product Quantity\": " + JSONObject.quote(String.valueOf(mItemDetail.getQuantity())) + ",\n" +
                "            \"Product Category\": " + JSONObject.quote(String.valueOf(mItemDetail.getCategoryName())) + ",\n" +
                "            \"Product Designer\": " + JSONObject.quote(String.valueOf(mItemDetail.getDesignerName())) + ",\n" +
                "            \"Billing Country\": " + JSONObject.quote(String.valueOf(mOrderPlaceResponse.getOrderDetails().getBillingAddress().getCountry())) + ",\n" +
                "            \"Order Number\": " + JSONObject.quote(String.valueOf(mOrderPlaceResponse.getNumber())) + ",\n" +
                "            \"App Version\": " + JSONObject.quote(String.valueOf(NetworkUtil.getAppVersion())) + ",\n" +
                "            \"Amount\": " + JSONObject.quote(String.valueOf(mTotal)) + ",\n" +
                "            \"Charged ID\": " + JSONObject.quote(String.valueOf(mOrderPlaceResponse.getNumber())) + ",\n" +
                "            \"Currency Total\": " + JSONObject.quote(String.valueOf(PaymentRelatedInfo.ORDER_TOTAL)) + ",\n" +
                "            \"Currency Symbol\": " + JSONObject.quote(String.valueOf(PaymentRelatedInfo.CURRENCY_SYMBOL)) + ",\n" +
                "            \"Payment Mode\": " + JSONObject.quote(String.valueOf(PaymentActivity.PAY_TYPE)) + ",\n" +
                "            \"Shipping Country\": " + JSONObject.quote(String.valueOf(mOrderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry())) + "\n" +
                "        }\n" +
                "    }\n" +
                "}";

        // Wrapping detail gives
        // {"custom_parameter":"shopapp","payload":{"event_type":"Conversion","detail":{…}}}, where
        // the three closing braces in detail close detail, payload and the outer object. On a
        // JSONException, payloadJSONObject stays null and that null is passed to setBodyJson.
        JSONObject payloadJSONObject = null;
        try {
            payloadJSONObject = new JSONObject("{\n    \"custom_parameter\": \"" + customParam + "\",\n" + "    \"payload\": {\n" + "        \"event_type\": \"" + event_type + "\",\n" + "        \"detail\": " + detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.RequestBuilder("https://trk.storyly.io/traffic/YOUR_STORYLY_TOKEN", Request.RequestTypeEnum.POST)
                .setBodyJson(payloadJSONObject)
                .build();

        storylyAsync = new StorylyAsync(ThankYouActivity.this);
        // Each call sends one request, so an order with three line items produces three conversion
        // posts.
        storylyAsync.executeTask(request);
    }

    /**
     * Tags "View Order Clicked" with the email and order id; String.valueOf turns a null order id
     * into the text "null".
     */
    private void tagViewOrderClickEvent(String orderId) {
        EventManager.log("View Order clicked ");
        HashMap<String, Object> viewOrderClickProp = new HashMap<>();
        viewOrderClickProp.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        viewOrderClickProp.put("Order ID", String.valueOf(orderId));
        EventManager.setClevertapEvents("View Order Clicked", viewOrderClickProp);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("View Order Clicked", viewOrderClickProp);
    }

    /**
     * Parses the capture body and requires order details, taking the number and id from them. A
     * response flagged with isHasError, a missing body or missing details, or any exception from
     * processSuccessOrder ends in processFailureOrder. This route never has a "response" extra, so
     * the extra-gated parts of tagOrderSuccessEvent are skipped.
     */
    @Override
    public void onCaptureOrderSuccess(Response response) {
        String body = response.getBody();
        Logger.v(TAG, "Response Body" + body);
        mOrderPlaceResponse = new Gson().fromJson(response.getBody(), OrderPlaceResponse.class);
        if (mOrderPlaceResponse != null && mOrderPlaceResponse.getOrderDetails() != null) {
            orderNumber = mOrderPlaceResponse.getOrderDetails().getOrderNumber();
            orderId = mOrderPlaceResponse.getOrderDetails().getOrderId();
            if (!mOrderPlaceResponse.isHasError()) {
                try {
                    processSuccessOrder();
                } catch (Exception e) {
                    processFailureOrder();
                    CrashReportManager.logException(0, TAG, "Order Response Exception", e);
                    crashlytics.log(TAG + " Order Response Exception" + "\n" + e);
                    Logger.e(TAG, e.toString());
                }
            } else {
                processFailureOrder();
            }
        } else {
            processFailureOrder();
        }
    }

    @Override
    public void onCaptureOrderFailure(Response response) {
        // A failed capture request shows the failure layout and records an exception in
        // Crashlytics for tracking.
        processFailureOrder();
        crashlytics.recordException(new Exception("Paypal Order Failed"));
    }
}
