/*
 * Runs the checkout payment screen. It sends the saved billing and shipping address to the
 * payment-details endpoint, shows the returned totals, the address and a pay-option fragment, and
 * sends gateway results on to ThankYouActivity. onCreate builds the views and calls
 * loadPaymentOptions. onPaymentOptionsLoaded parses the reply into mAvailablePaymentOptions, and
 * the layout, click, tagging and result handlers all read that field afterwards. A total of
 * exactly zero skips the screen and calls createOrder, whose callbacks open ThankYouActivity.
 * Adding or editing an address reloads the options, and the static PAYMENT_OPTION and PAY_TYPE
 * strings label the analytics events and result extras.
 */
package com.synera.android.ui.activities;

import app.adapters.ComposeHelpers;
import app.adapters.ExtractorHelpers;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.adapters.TaskHelpers;
import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.font.opentype.ErrorBundleAdapter;
import app.font.opentype.MediaBundleAdapter;
import app.font.opentype.MultiTypeAdapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import com.synera.android.Utils.CrashLogAndResponseHelpers;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.andexert.library.RippleView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CreateOrderAsync;
import com.synera.android.async.GetPaymentOptionsAsync;
import com.synera.android.managers.ClevertapManager;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.address.Address;
import com.synera.android.models.address.AddressArray;
import com.synera.android.models.cart.LineItem;
import com.synera.android.network.FirebaseRemoteConfigSingleton;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.fragments.PayOptionsFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives callbacks from three sources: the payment-details loader (onPaymentOptionsLoaded /
 * onPaymentOptionsLoadedFailed), the order loader (createOrderSuccessful / createOrderFailed) and
 * the pay-option fragment (onPaymentOptionClicked). It also handles ripple clicks and results from
 * other activities. Each callback relies on fields that earlier callbacks filled in.
 */
public class PaymentActivity extends AnimationActivity implements View.OnClickListener, RippleView.OnRippleCompleteListener, GetPaymentOptionsAsync.PaymentOptionsLoader,
        CreateOrderAsync.CreateOrderLoader, PayOptionsFragment.payOptionClickListener {

    private static final String TAG = "PaymentActivity";
    /**
     * Request codes for the two address screens. onActivityResult matches on these and also on the
     * literal codes 100 and 1 for gateway results, so any new request code must be different from
     * all four.
     */
    private static final int EDIT_ADDRESS_INTENT = 1412;
    private static final int ADD_ADDRESS_INTENT = 1411;
    public static final Integer CART_REQUEST_CODE = 1000;
    /**
     * Static, so its value is shared by every instance and lives beyond this activity.
     * createOrderFailed and createOrderSuccessful set it to "Free Order" and add " Success" or "
     * Failed" when building the ThankYouActivity extra. The create-order tag methods copy it into
     * eventMap under "Pay Type".
     */
    public static String PAYMENT_OPTION = "null";
    /**
     * Static label for the chosen gateway, read by the result handlers and by every tag method. No
     * code in this class assigns it, so it holds whatever value was stored last, starting from the
     * string "null".
     */
    public static String PAY_TYPE = "null";

    /**
     * Set in onCreate before any view setup. It is passed to the exception-logging helpers used
     * across the class, so those helpers depend on onCreate having run.
     */
    FirebaseCrashlytics crashlytics;

    TextView mShippingAmtTextView;
    TextView mDiscountAmtTextView;
    TextView mPrepaidDiscountTextView;
    RelativeLayout mPrepaidDiscountRL;
    RelativeLayout mAddonChargesViewRL;
    TextView mPrepaidDiscountAmtTextView;
    RelativeLayout mReferralDiscountRL;
    /**
     * Shows the same amount as mTotalAmtTextView. Each branch of setOrderLayout and
     * onPaymentOptionClicked sets both views together, so they should be changed as a pair.
     */
    TextView youPayTextView;
    TextView mTotalAmtTextView;
    TextView mAddonChargesPayment;
    TextView mReferralDiscountTextView;
    TextView mOrderAmtTextView;
    TextView mSyneraMoneyDiscountTextView;
    TextView mTotalItemsTextView;
    Bundle extras;
    /**
     * JSON array of cart line items taken from the PRODUCT_DETAILS intent extra. Only the mail-us
     * action in onComplete parses it.
     */
    private String mProductDetails = "";
    private String mProductsString;
    /**
     * A single AnimationSet reused for every change of screen state. Each caller resets it before
     * adding fades, which drops any animations queued for an earlier state.
     */
    private AnimationSet mAnimatoSet;
    private RelativeLayout mConnectionContainerLL;
    private LinearLayout mNoInternetLL;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private LocationManager mLocationManager;
    private ScrollView mScrollViewContainer;
    /**
     * Replaced with a new loader instance on every loadPaymentOptions call.
     */
    private GetPaymentOptionsAsync mGetPaymentOptionsAsync;
    /**
     * Null until the first successful load adds the fragment. Later loads reuse it through
     * addViews, so only one options fragment is attached.
     */
    private PayOptionsFragment mFragment;
    private SharedPreferencesManager mAppSharedPrefs;
    /**
     * Parsed payment-details response. It is null until a load returns.
     * tagContinuePaymentClickSuccessEvent, onPaymentOptionClicked and both create-order callbacks
     * use it without a null check, so they require a completed load.
     */
    private AvailablePaymentOptions mAvailablePaymentOptions;
    private CheckBox mIncludeOrderDetailsCheckBox;
    private CheckBox mIncludeAddressCheckBox;
    private RippleView mQueryRippleView;
    /**
     * mStartTime is stamped just before the payment-details request is sent. mEndTime is stamped
     * when either loader callback arrives. Their difference is reported as the milliseconds taken
     * in the analytics events, for example 1830 − 1200 = 630.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Copies of AddressUtil's shipping and billing addresses, taken at the start of each load and
     * used only to build the request body.
     */
    private Address mBillAddress;
    private Address mShipAddress;
    /**
     * Address shown in the address container and used in the mail-us body. chooseDefaultAddress
     * selects it.
     */
    private Address mLatestAddress;
    private CreateOrderAsync mCreateOrderAsync;
    /**
     * Currency prefix for every amount on screen. initOrderLayout sets it from the hex code point,
     * or else from the string symbol, or else from the plain symbol.
     */
    private String mCurrencyCode;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Written only in setOrderLayout. initOrderLayout passes its current value back into
     * setOrderLayout, so while it is null the plain total is shown and the prepaid row is hidden.
     */
    private String mPaymentType = null;
    private TextView mTvTax;
    private RelativeLayout mTaxLayout;

    /**
     * Scrolls the page down to half the height of the payment options layout. The height is read
     * inside the delayed runnable, not at posting time, so it uses whatever layout exists 200 ms
     * later; a view that has not been measured reports 0. The catch covers only the posting,
     * because run executes later on the view's message queue.
     */
    private void animateToBottom() {
        try {
            final LinearLayout paymetLL = (LinearLayout) findViewById(R.id.payment_options_layout);
            mScrollViewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {

                    AnimatorSet scrollAnimatorSet = new AnimatorSet();
                    // Example: a 1200 px options layout gives endY 600, so scrollY animates from
                    // its current value to 600 over 700 ms.
                    int endY = paymetLL.getHeight() / 2;
                    int durationY = 700;

                    // With a single animator, playSequentially acts as one animation.
                    // ObjectAnimator drives the ScrollView's scrollY through View.setScrollY.
                    scrollAnimatorSet.playSequentially(
                            ObjectAnimator.ofInt(mScrollViewContainer, "scrollY", endY).setDuration(durationY)
                    );

                    scrollAnimatorSet.start();

                    Logger.d("defaultpaymentoption", TAG + " : animateToBottom : start animation");

                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
            ReportAdapter.logExceptionMessage(e, new StringBuilder("Animation on Pay Option select "), crashlytics);
        }
    }

    /**
     * Smoothly scrolls to the given view's top offset after 200 ms. onPaymentOptionsLoaded passes
     * the ScrollView itself, so endY is the ScrollView's position inside its parent, not a
     * position inside its content.
     */
    public void animateToTop(final View view) {
        try {
            mScrollViewContainer.postDelayed(new Runnable() {
                @Override
                public void run() {

                    AnimatorSet scrollAnimatorSet = new AnimatorSet();
                    int endY = view.getTop();
                    int durationY = 700;

                    scrollAnimatorSet.playSequentially(
                            ObjectAnimator.ofInt(mScrollViewContainer, "scrollY", endY).setDuration(durationY)
                    );

                    scrollAnimatorSet.start();

                }
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
            ReportAdapter.logExceptionMessage(e, new StringBuilder("Animation on Pay Option select "), crashlytics);
        }
    }

    /**
     * Picks the address to display. It starts with the first entry, then the first address marked
     * default (getDefault() == 1), then the first with ship status set. Example: [A(default 0,
     * ship false), B(default 1, ship false), C(default 0, ship true)] gives B after the first loop
     * and C after the second. The list must not be empty, because get(0) throws
     * IndexOutOfBoundsException; getData catches that.
     */
    private void chooseDefaultAddress(ArrayList<Address> addresses) {
        mLatestAddress = addresses.get(0);

        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getDefault() == 1) {
                mLatestAddress = addresses.get(i);
                break;
            }
        }

        // Runs after the default pass, so an address with ship status overrides the default
        // address.
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getShipAddressStatus()) {
                mLatestAddress = addresses.get(i);
                break;
            }
        }
    }

    /**
     * Reads the address JSON from shared preferences, parses it with Gson into AddressArray, and
     * calls chooseDefaultAddress. Gson returns null for null JSON, so a missing value throws on
     * getAddresses. Any failure (missing value, bad JSON or empty list) is logged, and
     * mLatestAddress keeps its previous value, which can still be null.
     */
    private void getData() {
        try {
            String addressXml = mAppSharedPrefs.getAddresses();
            Gson gson = new Gson();
            AddressArray addressArray = gson.fromJson(addressXml, AddressArray.class);
            ArrayList<Address> addresses = addressArray.getAddresses();
            chooseDefaultAddress(addresses);
        } catch (Exception e) {
            e.printStackTrace();
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity Error getting Addresses\n"), crashlytics);
        }
    }

    /**
     * Requires mLatestAddress to be set, normally by getData just before. Apart from filling the
     * address views and wiring the add and edit buttons, it writes the address phone into
     * preferences as the user phone and then calls ClevertapManager.updateUserProfile. Every
     * redraw therefore syncs the stored phone as well.
     */
    private void initAddressContainer() {
        TextView name = (TextView) findViewById(R.id.name);
        // The name is only written when it is non-null, so a null name leaves the view's earlier
        // text in place.
        if (mLatestAddress.getName() != null) {
            name.setText(mLatestAddress.getName());
        }
        ((TextView) findViewById(R.id.address)).setText(mLatestAddress.getStreetAddress());
        ((TextView) findViewById(R.id.city)).setText(mLatestAddress.getCity());
        ((TextView) findViewById(R.id.state)).setText(mLatestAddress.getState() + " - " + mLatestAddress.getPincode());
        ((TextView) findViewById(R.id.country)).setText(mLatestAddress.getCountry());
        ((TextView) findViewById(R.id.mobile)).setText(" : " + mLatestAddress.getPhone());

        RippleView addAddressRippleView = (RippleView) findViewById(R.id.address_btn_ripple_view);
        addAddressRippleView.setOnRippleCompleteListener(this);

        RippleView editAddressRippleView = (RippleView) findViewById(R.id.edit_address_btn_ripple_view);
        editAddressRippleView.setOnRippleCompleteListener(this);

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        sharedPreferencesManager.setUserPhone(mLatestAddress.getPhone());
        ClevertapManager.updateUserProfile();
    }

    /**
     * Shows the prepaid promo message only when it is non-null and non-empty. Otherwise the view
     * keeps the visibility set in the layout file. Only mAvailablePaymentOptions itself is
     * null-checked, so getDetails() must return a value.
     */
    private void initLoadPrepaidMsg() {

        TextView msg = (TextView) findViewById(R.id.prepaidMsg);
        if (mAvailablePaymentOptions != null &&
                mAvailablePaymentOptions.getDetails().getPrepaidPromoMsg() != null &&
                !mAvailablePaymentOptions.getDetails().getPrepaidPromoMsg().equals("")) {
            msg.setText(mAvailablePaymentOptions.getDetails().getPrepaidPromoMsg());
            msg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds the progress container that the load and failure fades show and hide, and sets the
     * spinner colour.
     */
    private void initProgressViews() {
        mProgressWheelLL = (LinearLayout) findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
    }

    /**
     * Binds the mail-us checkboxes and button, and shows or hides the mail-us section from the
     * remote-config flag EventManager.QUERY_US_MAIL. initShowQueryEmail can hide it again later,
     * so the section stays visible only when both the flag and the response allow it. getBoolean
     * reads the values active at call time, not those from the fetch that onCreate has just
     * started.
     */
    private void initQueryLayout() {
        mIncludeOrderDetailsCheckBox = (CheckBox) findViewById(R.id.includeOrderDetailsCheckBox);
        mIncludeAddressCheckBox = (CheckBox) findViewById(R.id.includeAddressCheckBox);

        mQueryRippleView = (RippleView) findViewById(R.id.queryRippleView);
        mQueryRippleView.setOnRippleCompleteListener(this);

        TextView query_email_head = (TextView) findViewById(R.id.query_email_head);
        LinearLayout query_email = (LinearLayout) findViewById(R.id.query_email);

        if (mFirebaseRemoteConfig.getBoolean(EventManager.QUERY_US_MAIL)) {
            query_email_head.setVisibility(View.VISIBLE);
            query_email.setVisibility(View.VISIBLE);
        } else {
            query_email_head.setVisibility(View.GONE);
            query_email.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the mail-us section when the response says isShowMailUs is false. Exceptions, such as
     * null details, are only printed, and the section keeps the visibility set by initQueryLayout.
     */
    private void initShowQueryEmail() {
        Gson gson = new Gson();
        try {
            if (!mAvailablePaymentOptions.getDetails().isShowMailUs()) {
                hideMailUs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters. The no-internet and progress views must be bound before
     * loadPaymentOptions, whose fades use them. The summary views must be bound before a response
     * is handled. initQueryLayout runs after the request is sent, because the result is handled in
     * a later callback.
     */
    private void initViews() {
        mScrollViewContainer = (ScrollView) findViewById(R.id.scrollView);
        mTaxLayout = findViewById(R.id.taxLayout);
        mTvTax = findViewById(R.id.tvTax);
        intNoInternetViews();
        initProgressViews();
        initOrderSummaryLayout();
        loadPaymentOptions();
        initQueryLayout();
    }

    /**
     * Binds the connection container and the no-internet panel, and registers the retry button.
     * onComplete reloads on retry only when the network is available.
     */
    private void intNoInternetViews() {
        mConnectionContainerLL = (RelativeLayout) findViewById(R.id.connectionContainer);
        mNoInternetLL = (LinearLayout) findViewById(R.id.noInternetLL);
        RippleView retryRippleView = (RippleView) findViewById(R.id.retry_button_ripple_container);
        retryRippleView.setOnRippleCompleteListener(this);
    }

    /**
     * Clears queued animations, then queues the fades: progress out, no-internet panel in, content
     * out. onPaymentOptionsLoadedFailed calls it for a response code of 0, or for a failure body
     * that does not lead to a free order.
     */
    private void onNoInternet() {
        mAnimatoSet.reset();
        mAnimatoSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimatoSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
        mAnimatoSet.addAnimation(AnimationUtil.createFadeOutAnimation(mScrollViewContainer));
    }

    /**
     * isEnabled tells AddAddressActivity whether any location provider was on when the button was
     * pressed. The result comes back under ADD_ADDRESS_INTENT.
     */
    private void startAddAddressActivity(boolean isEnabled) {
        Intent addAddressIntent = new Intent(PaymentActivity.this, AddAddressActivity.class);
        addAddressIntent.putExtra("Source", "PaymentActivity");
        addAddressIntent.putExtra("isEnabled", isEnabled);
        startActivityForResult(addAddressIntent, ADD_ADDRESS_INTENT);
    }

    /**
     * Logs the event and sends "Add Address Clicked" with the email key, using the same map for
     * both map arguments.
     */
    private void tagAddAddressClickEvent() {
        HashMap<String, Object> eventMap = MultiTypeAdapter.logAndCreateMap("Add Address Clicked");
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Add Address Clicked", eventMap, eventMap);
    }

    /**
     * Same as tagAddAddressClickEvent, but for the change-address button.
     */
    private void tagChangeAddressClickEvent() {
        HashMap<String, Object> eventMap = MultiTypeAdapter.logAndCreateMap("Change Address Clicked");
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Change Address Clicked", eventMap, eventMap);
    }

    /**
     * Called after each successful load whose total is not zero. Builds the "Continue Payment
     * Click Success" event with the currency-prefixed total, the request timing, and the billing
     * and shipping fields from AddressUtil. The two blocks are independent: if any getter in a
     * block throws, every key of that block is rewritten as "exception", including keys already
     * filled, so a block never mixes real values with the marker.
     */
    private void tagContinuePaymentClickSuccessEvent() {
        HashMap eventMap = MultiTypeAdapter.logAndCreateMap("Continue Payment Click Success");

        // Utils.getCurrencySymbol gets the same three candidates that initOrderLayout tries for
        // mCurrencyCode: hex code point, string symbol, plain symbol.
        String currencyCode = Utils.getCurrencySymbol(mAvailablePaymentOptions.getDetails().getHexSymbol(),
                mAvailablePaymentOptions.getDetails().getStrCurrencySymbol(), mAvailablePaymentOptions.getDetails().getSymbol());

        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        // Example: symbol "$" and total 1250.5 give "$ 1250.5". Double.toString keeps the
        // decimals, unlike the whole-number display in setOrderLayout.
        eventMap.put("Order Currency Total", currencyCode + " " + mAvailablePaymentOptions.getDetails().getTotal().toString());
        eventMap.put("Order Currency", currencyCode);
        // mEndTime is set just before this call in onPaymentOptionsLoaded, so the value covers the
        // payment-details round trip.
        eventMap.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        try {
            eventMap.put("Billing ID", String.valueOf(AddressUtil.getBilling_id()));
            eventMap.put("Billing Name", AddressUtil.getBillingAddress().getName());
            eventMap.put("Billing Street Address", AddressUtil.getBillingAddress().getStreetAddress());
            eventMap.put("Billing Landmark", AddressUtil.getBillingAddress().getLandmark());
            eventMap.put("Billing City", AddressUtil.getBillingAddress().getCity());
            eventMap.put("Billing State", AddressUtil.getBillingAddress().getState());
            eventMap.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
            eventMap.put("Billing Pincode", AddressUtil.getBillingAddress().getPincode());
            eventMap.put("Billing Address Phone", AddressUtil.getBillingAddress().getPhone());
        } catch (Exception e) {
            eventMap.put("Billing ID", "exception");
            eventMap.put("Billing Name", "exception");
            eventMap.put("Billing Street Address", "exception");
            eventMap.put("Billing Landmark", "exception");
            eventMap.put("Billing City", "exception");
            eventMap.put("Billing State", "exception");
            eventMap.put("Billing Country", "exception");
            eventMap.put("Billing Pincode", "exception");
            eventMap.put("Billing Address Phone", "exception");
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
        }
        try {
            eventMap.put("Shipping ID", String.valueOf(AddressUtil.getShipping_id()));
            eventMap.put("Shipping Name", AddressUtil.getShippingAddress().getName());
            eventMap.put("Shipping Street Address", AddressUtil.getShippingAddress().getStreetAddress());
            eventMap.put("Shipping Landmark", AddressUtil.getShippingAddress().getLandmark());
            eventMap.put("Shipping City", AddressUtil.getShippingAddress().getCity());
            eventMap.put("Shipping State", AddressUtil.getShippingAddress().getState());
            eventMap.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
            eventMap.put("Shipping Pincode", AddressUtil.getShippingAddress().getPincode());
            eventMap.put("Shipping Address Phone", AddressUtil.getShippingAddress().getPhone());
        } catch (Exception e) {
            eventMap.put("Shipping ID", "exception");
            eventMap.put("Shipping Name", "exception");
            eventMap.put("Shipping Street Address", "exception");
            eventMap.put("Shipping Landmark", "exception");
            eventMap.put("Shipping City", "exception");
            eventMap.put("Shipping State", "exception");
            eventMap.put("Shipping Country", "exception");
            eventMap.put("Shipping Pincode", "exception");
            eventMap.put("Shipping Address Phone", "exception");
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
        }
        EventManager.tagEvent("Continue Payment Click Success", eventMap);
    }

    /**
     * Passes eventMap (response body, code and PAYMENT_OPTION) to PaymentCallbacks.trackEvents,
     * then fills the returned map and sends it to NewEventManager and Firebase as "Create Order".
     * createOrderFailed calls it before changing PAYMENT_OPTION, so this event carries the earlier
     * value.
     */
    private void tagCreateOrderFailed(Response response) {
        HashMap<String, Object> eventMap = ExtractorHelpers.logResponseCode(response, new StringBuilder("Create order failed "));

        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Response", response.getBody());
        eventMap.put("Response Code", String.valueOf(response.getResponseCode()));
        eventMap.put("Pay Type", PAYMENT_OPTION);

        HashMap keyValueMap = PaymentCallbacks.trackEvents
                ("Create Order Failed", "Create Order Failed", eventMap, eventMap);

        // The returned map records PAY_TYPE as "Pay Type", while eventMap above used
        // PAYMENT_OPTION. The two statics can hold different values.
        keyValueMap.put("Event State", "Failure");
        keyValueMap.put("Pay Type", PAY_TYPE);
        keyValueMap.put("Email Id", NewEventManager.getEmailId());
        // Login source precedence is Facebook, then Google, then email, then "Could not Identify".
        // Only the first flag that is true is reported.
        if (mAppSharedPrefs.getFbLoggedIn())
            keyValueMap.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            keyValueMap.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            keyValueMap.put("Login Info", "Email");
        else
            keyValueMap.put("Login Info", "Could not Identify");
        // Uses the stored user name unless it is null or AnalyticsHelper.isCurrentUser(prefs, "")
        // returns true; in those cases the stored email is used.
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, ""))
            keyValueMap.put("User Name", mAppSharedPrefs.getUserName());
        else
            keyValueMap.put("User Name", mAppSharedPrefs.getUserEmail());
        keyValueMap.put("Order Amount", mAvailablePaymentOptions.getDetails().getTotal().toString());

        // Builds a space-separated list of offers, adding one tag for each amount that
        // StringUtils.isStringZero does not report as zero. Example: refund "50" and wallet "20"
        // pass, referral does not, symbol "$" gives "mir:$50 wal:$20 " before the trim.
        String offers = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            offers += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";

        // trim removes the trailing space. If no offer passed, the field becomes "NA".
        offers = offers.trim();
        if (offers.equals(""))
            offers = "NA";

        // The stored Response Code is the value ErrorBundleAdapter.putBodyAndGetCode returns after
        // it receives this map, the discount and the response.
        keyValueMap.put("Response Code", ErrorBundleAdapter.putBodyAndGetCode(keyValueMap, "Product Discount Price",
                PaymentRelatedInfo.DISCOUNT, response, "Response"));
        keyValueMap.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        keyValueMap.put("Offers", offers);
        NewEventManager.tagNewEvent("Create Order", keyValueMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", keyValueMap);

    }

    /**
     * Mirrors tagCreateOrderFailed with the "Success" state, and also sends eventMap to CleverTap
     * under EventManager's create-order success tag. createOrderSuccessful calls it after setting
     * PAYMENT_OPTION, so eventMap's "Pay Type" is "Free Order".
     */
    private void tagCreateOrderSuccess(Response response) {
        HashMap<String, Object> eventMap = MultiTypeAdapter.logAndCreateMap("Create order success ");

        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventMap.put("Response", response.getBody());
        eventMap.put("Response Code", String.valueOf(response.getResponseCode()));
        eventMap.put("Pay Type", PAYMENT_OPTION);
        EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), eventMap);

        HashMap keyValueMap = PaymentCallbacks.trackEvents
                ("Create Order Success", "Create Order Success", eventMap, eventMap);
        keyValueMap.put("Event State", "Success");
        keyValueMap.put("Pay Type", PAY_TYPE);


        // Adds the order number from the response body. A parse failure or a null result throws
        // inside the try, and the key is left out without any logging.
        try {
            OrderPlaceResponse orderPlaceResponse = new Gson().fromJson(response.getBody(), OrderPlaceResponse.class);
            keyValueMap.put("Order Number", orderPlaceResponse.getNumber());
        } catch (Exception e) {
        }
        keyValueMap.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getFbLoggedIn())
            keyValueMap.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            keyValueMap.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            keyValueMap.put("Login Info", "Email");
        else
            keyValueMap.put("Login Info", "Could not Identify");
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, ""))
            keyValueMap.put("User Name", mAppSharedPrefs.getUserName());
        else
            keyValueMap.put("User Name", mAppSharedPrefs.getUserEmail());
        keyValueMap.put("Order Amount", mAvailablePaymentOptions.getDetails().getTotal().toString());

        String offers = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            offers += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";

        offers = offers.trim();
        if (offers.equals(""))
            offers = "NA";

        keyValueMap.put("Response Code", ErrorBundleAdapter.putBodyAndGetCode(keyValueMap, "Product Discount Price",
                PaymentRelatedInfo.DISCOUNT, response, "Response"));
        keyValueMap.put("Number of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        keyValueMap.put("Offers", offers);
        NewEventManager.tagNewEvent("Create Order", keyValueMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", keyValueMap);
    }

    /**
     * Sends the cancellation events for a gateway cancel, using the create-order response stored
     * in preferences. Gson gives null for empty or null input, and the "Order INR Total" lookup is
     * outside any try. A missing response or missing order details therefore throws to the caller;
     * both callers in onActivityResult wrap this call in a try.
     */
    private void tagEventForPaymentCanceled(String response) {
        EventManager.log("Payment Canceled");
        Gson gson = new Gson();
        OrderPlaceResponse orderPlaceResponse = gson.fromJson(response, OrderPlaceResponse.class);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, ""))
            eventMap.put("User Name", mAppSharedPrefs.getUserName());
        else
            eventMap.put("User Name", mAppSharedPrefs.getUserEmail());
        // The currency and order totals come from the static PaymentRelatedInfo fields, not from
        // the parsed response. String.concat throws if either field is null.
        eventMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventMap.put("Order INR Total", String.valueOf(orderPlaceResponse.getOrderDetails().getLtvTotal()));
        eventMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        eventMap.put("Payment Method", PAY_TYPE);
        try {
            eventMap.put("Billing City", orderPlaceResponse.getOrderDetails().getBillingAddress().getCity());
            eventMap.put("Billing Country", orderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
            eventMap.put("Billing Pincode", orderPlaceResponse.getOrderDetails().getBillingAddress().getPincode());
            eventMap.put("Billing State", orderPlaceResponse.getOrderDetails().getBillingAddress().getState());
        } catch (Exception e) {
            eventMap.put("Billing City", "exception");
            eventMap.put("Billing Country", "exception");
            eventMap.put("Billing Pincode", "exception");
            eventMap.put("Billing State", "exception");

            // The failure is reported twice: to CrashReportManager, and to Crashlytics with the
            // parsed response serialised back to JSON.
            CrashReportManager.logException(0, "PaymentActivity", "Billing Address Exception", e);
            crashlytics.log(new StringBuilder("PaymentActivity Billing Address Exception\n")
                    .append(new Gson().toJson(orderPlaceResponse)).append("\n").append(e).toString());
        }
        try {
            eventMap.put("Shipping City", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCity());
            eventMap.put("Shipping Country", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
            eventMap.put("Shipping Pincode", orderPlaceResponse.getOrderDetails().getShippingAdderess().getPincode());
            eventMap.put("Shipping State", orderPlaceResponse.getOrderDetails().getShippingAdderess().getState());
        } catch (Exception e) {
            eventMap.put("Shipping City", "exception");
            eventMap.put("Shipping Country", "exception");
            eventMap.put("Shipping Pincode", "exception");
            eventMap.put("Shipping State", "exception");

            CrashReportManager.logException(0, "PaymentActivity", "Shipping Address Exception", e);
            crashlytics.log(new StringBuilder("PaymentActivity Shipping Address Exception\n")
                    .append(new Gson().toJson(orderPlaceResponse)).append("\n").append(e).toString());
        }

        // If this block throws, Order Total, Coupon Used and Coupon Code are left out, not set to
        // "exception" as in the address blocks above.
        try {
            eventMap.put("Order Total", orderPlaceResponse.getOrderDetails().getTotal().toString());
            eventMap.put("Coupon Used", orderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
            eventMap.put("Coupon Code", (orderPlaceResponse.getOrderDetails().getCouponCode() != null) ? orderPlaceResponse.getOrderDetails().getCouponCode() : "null");
        } catch (Exception e) {
            e.printStackTrace();
            CrashReportManager.logException(0, "PaymentActivity", "Order Total/Coupon Used/Coupon Code Exception", e);
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity Order Total/Coupon Used/Coupon Code Exception\n"), crashlytics);
        }
        if (response != null)
            eventMap.put("Response", response);

        HashMap keyValueMap = PaymentCallbacks.trackEvents
                ("Payment Cancelled", "Payment Cancelled", eventMap, eventMap);
        keyValueMap.put("Event State", "Cancelled");
        keyValueMap.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getFbLoggedIn())
            keyValueMap.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            keyValueMap.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            keyValueMap.put("Login Info", "Email");
        else
            keyValueMap.put("Login Info", "Could not Identify");
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, ""))
            keyValueMap.put("User Name", mAppSharedPrefs.getUserName());
        else
            keyValueMap.put("User Name", mAppSharedPrefs.getUserEmail());
        keyValueMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        keyValueMap.put("Order Amount", String.valueOf(orderPlaceResponse.getOrderDetails().getLtvTotal()));

        keyValueMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        // The offer tags are built as in the create-order tags, and a coupon code is added last
        // without a trailing space. Example: refund "50" passes and coupon "SAVE10" gives "mir:$50
        // cpn:SAVE10".
        String offers = "";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            offers += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";

        if (orderPlaceResponse.getOrderDetails().getCouponCode() != null)
            offers += "cpn:" + orderPlaceResponse.getOrderDetails().getCouponCode();

        offers = offers.trim();
        if (offers.equals(""))
            offers = "NA";
        keyValueMap.put("Payment Method", PAY_TYPE);
        keyValueMap.put("Offers", offers);

        keyValueMap.put("Response", response);
        // Response Code comes from the create-order code stored in preferences, not from a live
        // response.
        keyValueMap.put("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
        // Billing and Shipping Country are read from AddressUtil and overwrite the countries taken
        // from the parsed order in eventMap-derived data; a failure writes "exception".
        try {
            keyValueMap.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
        } catch (Exception e) {
            keyValueMap.put("Billing Country", "exception");
        }
        try {
            keyValueMap.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
        } catch (Exception e) {
            keyValueMap.put("Shipping Country", "exception");
        }
        // The order number is added only when the parsed response has one.
        if (orderPlaceResponse.getNumber() != null)
            keyValueMap.put("Order Number", orderPlaceResponse.getNumber());
        NewEventManager.tagNewEvent("Payment", keyValueMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", keyValueMap);
    }

    /**
     * Sends "Paypal Payment Success" to CleverTap and to Firebase's new-event path. Nothing is
     * sent unless the stored response parses and has order details. The address and total blocks
     * use the same per-block "exception" handling as the cancel tag.
     */
    private void tagEventForPaypalPaymentSuccess(String response) {
        EventManager.log("Paypal payment success");
        Gson gson = new Gson();
        OrderPlaceResponse orderPlaceResponse = gson.fromJson(response, OrderPlaceResponse.class);

        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, ""))
            eventMap.put("User Name", mAppSharedPrefs.getUserName());
        else
            eventMap.put("User Name", mAppSharedPrefs.getUserEmail());
        eventMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        eventMap.put("Payment Method", PAY_TYPE);

        if (orderPlaceResponse != null && orderPlaceResponse.getOrderDetails() != null) {
            eventMap.put("Order INR Total", String.valueOf(orderPlaceResponse.getOrderDetails().getLtvTotal()));
            try {
                eventMap.put("Billing City", orderPlaceResponse.getOrderDetails().getBillingAddress().getCity());
                eventMap.put("Billing Country", orderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
                eventMap.put("Billing Pincode", orderPlaceResponse.getOrderDetails().getBillingAddress().getPincode());
                eventMap.put("Billing State", orderPlaceResponse.getOrderDetails().getBillingAddress().getState());
            } catch (Exception e) {
                eventMap.put("Billing City", "exception");
                eventMap.put("Billing Country", "exception");
                eventMap.put("Billing Pincode", "exception");
                eventMap.put("Billing State", "exception");
                CrashReportManager.logException(0, "PaymentActivity", "Billing Address Exception", e);
                crashlytics.log(new StringBuilder("PaymentActivity Billing Address\n")
                        .append(new Gson().toJson(orderPlaceResponse)).append("\n").append(e).toString());
            }
            try {
                eventMap.put("Shipping City", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCity());
                eventMap.put("Shipping Country", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
                eventMap.put("Shipping Pincode", orderPlaceResponse.getOrderDetails().getShippingAdderess().getPincode());
                eventMap.put("Shipping State", orderPlaceResponse.getOrderDetails().getShippingAdderess().getState());
            } catch (Exception e) {
                eventMap.put("Shipping City", "exception");
                eventMap.put("Shipping Country", "exception");
                eventMap.put("Shipping Pincode", "exception");
                eventMap.put("Shipping State", "exception");
                CrashReportManager.logException(0, "PaymentActivity", "Shipping Address Exception", e);
                crashlytics.log(new StringBuilder("PaymentActivity Shipping Address Exception\n")
                        .append(new Gson().toJson(orderPlaceResponse)).append("\n").append(e).toString());
            }
            try {
                eventMap.put("Order Total", orderPlaceResponse.getOrderDetails().getTotal().toString());
                eventMap.put("Coupon Used", orderPlaceResponse.getOrderDetails().getCouponUsed() ? "Yes" : "No");
                eventMap.put("Coupon Code", (orderPlaceResponse.getOrderDetails().getCouponCode() != null) ? orderPlaceResponse.getOrderDetails().getCouponCode() : "null");
            } catch (Exception e) {
                e.printStackTrace();
                CrashReportManager.logException(0, "PaymentActivity", "Order Total/Coupon Used/Coupon Code Exception", e);
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity Order Total/Coupon Used/Coupon Code Exception\n"), crashlytics);
            }
            if (response != null)
                eventMap.put("Response", response);
            EventManager.setClevertapEvents("Paypal Payment Success", eventMap);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Paypal Payment Success", eventMap);
        }
    }

    /**
     * A cut-down cancellation event that works with a null or unparsable stored response. Each
     * read of the parsed order is either null-checked or wrapped. onActivityResult uses it for
     * cancels that do not open the failure screen, and tagOrderCancelEvent calls it at the end.
     */
    private void tagNewEventForPaymentCancelled(String response) {

        OrderPlaceResponse orderPlaceResponse = MultiAdapter.fromJson2(OrderPlaceResponse.class, response);
        HashMap keyValueMap = PaymentCallbacks.singletonMap("Event State", "Cancelled");
        keyValueMap.put("Email Id", NewEventManager.getEmailId());
        if (mAppSharedPrefs.getFbLoggedIn())
            keyValueMap.put("Login Info", "Facebook");
        else if (mAppSharedPrefs.getGoogleLoggedIn())
            keyValueMap.put("Login Info", "Google");
        else if (mAppSharedPrefs.getEmailLoggedIn())
            keyValueMap.put("Login Info", "Email");
        else
            keyValueMap.put("Login Info", "Could not Identify");
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, ""))
            keyValueMap.put("User Name", mAppSharedPrefs.getUserName());
        else
            keyValueMap.put("User Name", mAppSharedPrefs.getUserEmail());
        keyValueMap.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        keyValueMap.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);

        // Strip the result suffix so only the payment method name remains
        String payType = PAY_TYPE;
        // Example: "UPI Success" becomes "UPI" and "Card Failed" becomes "Card". replaceAll treats
        // the argument as a regex, and these plain words match literally.
        if (payType.contains("Success"))
            payType = payType.replaceAll("Success", "").trim();
        if (payType.contains("Failed"))
            payType = payType.replaceAll("Failed", "").trim();

        keyValueMap.put("Payment Method", payType);

        if (orderPlaceResponse != null && orderPlaceResponse.getNumber() != null)
            keyValueMap.put("Order Number", orderPlaceResponse.getNumber());

        if (orderPlaceResponse != null) {
            try {
                keyValueMap.put("Billing Country", orderPlaceResponse.getOrderDetails().getBillingAddress().getCountry());
            } catch (Exception e) {
                keyValueMap.put("Billing Country", "exception");
            }
            try {
                keyValueMap.put("Shipping Country", orderPlaceResponse.getOrderDetails().getShippingAdderess().getCountry());
            } catch (Exception e) {
                keyValueMap.put("Shipping Country", "exception");
            }


            // The amount is set only when the LTV total is present; any exception here is ignored
            // and the key is left out.
            try {
                keyValueMap.put("Order Amount", orderPlaceResponse.getOrderDetails().getLtvTotal().toString());
            } catch (Exception e) {
            }
        }

        // Unlike the other tag methods, this list starts from the string
        // NewEventManager.getOffers() returns, not from an empty string, and the tags are added
        // after it.
        String offers = NewEventManager.getOffers();
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY))
            offers += "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFUND_MONEY + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT))
            offers += "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.REFERRAL_DISCOUNT + " ";
        if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT))
            offers += "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL + PaymentRelatedInfo.WALLET_DISCOUNT + " ";

        // Wrapped because orderPlaceResponse or its details may be null here, which would throw
        // before the coupon check.
        try {
            if (orderPlaceResponse.getOrderDetails().getCouponCode() != null)
                offers += "cpn:" + orderPlaceResponse.getOrderDetails().getCouponCode();
        } catch (Exception e) {
        }

        offers = offers.trim();
        if (offers.equals(""))
            offers = "NA";

        keyValueMap.put("Offers", offers);

        if (response != null)
            keyValueMap.put("Response", response);
        // A stored code of -1 is skipped, so the key appears only for other stored values.
        if (mAppSharedPrefs.getCreateOrderResponseCode() != -1)
            keyValueMap.put("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
        NewEventManager.tagNewEvent("Payment", keyValueMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", keyValueMap);
    }

    /**
     * Called only from the PayPal cancel path when its handling throws. The CleverTap event name
     * is the builder returned by TaskHelpers.putAndNewBuilder (after it stores the discount) with
     * PAY_TYPE and " Cancelled" added. It then sends the cut-down Payment cancel event as well.
     */
    private void tagOrderCancelEvent(Intent data) {
        HashMap<String, Object> eventMap = MultiTypeAdapter.logAndCreateMap("Order canceled ");
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, ""))
            eventMap.put("User Name", mAppSharedPrefs.getUserName());
        else
            eventMap.put("User Name", mAppSharedPrefs.getUserEmail());
        eventMap.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        String tag = TaskHelpers.putAndNewBuilder("Product Discount Price", PaymentRelatedInfo.DISCOUNT, eventMap).append(PAY_TYPE).append(" Cancelled").toString();
        EventManager.setClevertapEvents(tag, eventMap);
        tagNewEventForPaymentCancelled(mAppSharedPrefs.getCreateOrderResponse());
    }

    private void tagPaymentQueryClicked() {
        HashMap<String, Object> eventMap = MultiTypeAdapter.logAndCreateMap("Payment query clicked");
        MediaBundleAdapter.tagEventWithEmail(EventManager.getEmailIdKey(), "Payment Query Clicked", eventMap, eventMap);
    }

    /**
     * Runs for every PayPal result, before the result code is checked. Records the order number
     * from the stored create-order response, or "NO ORDER FOUND" when that does not parse,
     * together with a reason.
     */
    private void tagPaypalStatusEvent(Intent data) {
        HashMap<String, Object> eventMap = new HashMap<>();
        Gson gson = new Gson();
        OrderPlaceResponse orderPlaceResponse = gson.fromJson(mAppSharedPrefs.getCreateOrderResponse(), OrderPlaceResponse.class);
        eventMap.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (orderPlaceResponse != null)
            eventMap.put("Order Number", orderPlaceResponse.getNumber());
        else
            eventMap.put("Order Number", "NO ORDER FOUND");
        // The reason is read from the "reason" field of the "result" JSON and defaults to
        // NO_REASON. Unparsable JSON also gives NO_REASON. A missing intent is recorded as
        // paypal_user_cancel.
        if (data != null) {
            String result = data.getStringExtra("result");
            try {
                JSONObject jsonObjectResult = new JSONObject(result);
                Logger.d("paypal_reason", jsonObjectResult.optString("reason", "NO_REASON"));
                eventMap.put("Reason", jsonObjectResult.optString("reason", "NO_REASON"));
            } catch (JSONException e) {
                Logger.d("paypal_reason", "NO_REASON Exception");
                eventMap.put("Reason", "NO_REASON");
            }
        } else {
            Logger.d("paypal_reason", "paypal_user_cancel");
            eventMap.put("Reason", "paypal_user_cancel");
        }
        EventManager.setClevertapEvents("Paypal Redirect Reason", eventMap);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Paypal Redirect Reason", eventMap);
    }


    @Override
    public void createOrder(String payType) {
        Log.d(TAG, "In payment activity create order fragment");
        int shippingId = AddressUtil.getShipping_id();
        int billingId = AddressUtil.getBilling_id();
        // A shipping id of -1 falls back to the billing id. Example: shipping -1 and billing 42
        // send "42" for both.
        if (shippingId == -1)
            shippingId = billingId;

        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(this);
        String loginResponse = preferencesManager.getLoginResponse();
        HashMap<String, String> headers = new HashMap<>();

        try {
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(this));
            Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(this));

            // The login response in preferences must be JSON with an mHeaders object whose entries
            // are arrays, and the first element of each array is sent. The request is built inside
            // the same try, so a missing key or bad JSON skips it entirely and neither order
            // callback runs.
            JSONObject headerObject = new JSONObject(loginResponse);
            headerObject = headerObject.getJSONObject("mHeaders");

            headers.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", headerObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
            Logger.v("", "Token-Type: " + headerObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", headerObject.getJSONArray("uid").get(0).toString());
            Logger.v("", "Uid: " + headerObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);

            JSONObject bodyObject = new JSONObject();
            JSONObject ordersObject = new JSONObject();
            // The ids are sent as strings, for example "42", not as JSON numbers.
            ordersObject.put("shipping_address", String.valueOf(shippingId));
            ordersObject.put("billing_address", String.valueOf(billingId));
            ordersObject.put("pay_type", payType);
            ordersObject.put("utm", UTMManager.getInstance().getJson());

            bodyObject.put("order", ordersObject);
            Logger.v("ORDERS", "ORDERS: " + bodyObject.toString());

            Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/orders", Request.RequestTypeEnum.POST)
                    .setHeaders(headers)
                    .setBodyJson(bodyObject)
                    .build();
            // A new task is created for each call; the earlier reference is overwritten.
            mCreateOrderAsync = new CreateOrderAsync(this);
            mCreateOrderAsync.executeTask(request);
        } catch (JSONException e) {
            e.printStackTrace();
            com.synera.android.Utils.CrashAndDebugLogHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
        }

    }

    @Override
    public void createOrderFailed(Response response) {
        Toast.makeText(this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
        tagCreateOrderFailed(response);
        Intent intent = new Intent(PaymentActivity.this, ThankYouActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The failure tag above has already run, so it used the earlier PAYMENT_OPTION. From this
        // point the static holds "Free Order" for any later reader.
        PAYMENT_OPTION = "Free Order";

        // ORDER_FAILED_RESPONSE carries a JSON object with the code and the body. The body and the
        // code are also sent separately as string extras below.
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put("Response Code", response.getResponseCode());
            responseObject.put("Response Body", response.getBody());
            intent.putExtra("ORDER_FAILED_RESPONSE", responseObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
        }
        try {
            intent.putExtra("Response Body", response.getBody());
            intent.putExtra("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
        }
        intent.putExtra("PAYMENT_OPTION", PAYMENT_OPTION + " Failed");
        // AMOUNT here is the Double total from the loaded details, while the gateway result paths
        // send the PaymentRelatedInfo.ORDER_TOTAL string under the same key.
        intent.putExtra("AMOUNT", mAvailablePaymentOptions.getDetails().getTotal());
        startActivity(intent);
        finish();
    }

    @Override
    public void createOrderSuccessful(Response response) {
        Intent intent = new Intent(PaymentActivity.this, ThankYouActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (response.getResponseCode() == 200) {
            PAYMENT_OPTION = "Free Order";
            intent.putExtra("PAYMENT_OPTION", PAYMENT_OPTION + " Success");
            JSONObject responseObject = new JSONObject();
            try {
                responseObject.put("Response Code", response.getResponseCode());
                responseObject.put("Response Body", response.getBody());
                intent.putExtra("response", response.getBody());
            } catch (Exception e) {
                e.printStackTrace();
                CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
            }
            Toast.makeText(this, "Order Created Successfully", Toast.LENGTH_SHORT).show();

            // Tagged after PAYMENT_OPTION is set, so the success event records "Free Order" as the
            // pay type.
            tagCreateOrderSuccess(response);
        } else {
            PAYMENT_OPTION = "Free Order";
            intent.putExtra("PAYMENT_OPTION", PAYMENT_OPTION + " Failed");
            Toast.makeText(this, "Some Error Ocurred", Toast.LENGTH_SHORT).show();
        }

        try {
            intent.putExtra("Response Body", response.getBody());
            intent.putExtra("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
        }
        intent.putExtra("AMOUNT", mAvailablePaymentOptions.getDetails().getTotal());
        startActivity(intent);
        finish();
    }

    /**
     * Hides the mail-us heading and section. initShowQueryEmail calls it when the response turns
     * the section off.
     */
    public void hideMailUs() {
        LinearLayout query_email = (LinearLayout) findViewById(R.id.query_email);

        TextView query_email_head = (TextView) findViewById(R.id.query_email_head);
        query_email_head.setVisibility(View.GONE);
        query_email.setVisibility(View.GONE);
    }

    /**
     * Stores the response, works out mCurrencyCode, sets the item count, the row visibility and
     * the tax row, then passes the detail amounts to setOrderLayout. The summary views from
     * initOrderSummaryLayout must already be bound.
     */
    public void initOrderLayout(AvailablePaymentOptions availablePaymentOptions) {

        mAvailablePaymentOptions = availablePaymentOptions;

        try {
            // The hex string is parsed as base 16 and turned into that character. Example: "41"
            // parses to 65 and gives "A". The cast to char keeps the low 16 bits. A null or
            // non-hex value throws and falls back to the string symbol when it is non-empty, and
            // otherwise to the plain symbol.
            mCurrencyCode = String.valueOf(Character.toChars((char) Integer.parseInt(availablePaymentOptions.getDetails().getHexSymbol(), 16)));
        } catch (Exception e) {
            String currencyCode = mAvailablePaymentOptions.getDetails().getStrCurrencySymbol();

            if (currencyCode != null && !TextUtils.isEmpty(currencyCode)) {
                mCurrencyCode = currencyCode;
            } else {
                mCurrencyCode = mAvailablePaymentOptions.getDetails().getSymbol();
            }

            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity Currency Issue\n"), crashlytics);
        }

        int itemCount = 0;

        try {
            itemCount = availablePaymentOptions.getDetails().getItemCount();
        } catch (Exception e) {
            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
        }

        mTotalItemsTextView = (TextView) findViewById(R.id.quantity);
        // The suffix " Item" is used only for exactly 1; every other count, including the 0 left
        // when getItemCount throws, uses " Items".
        if (itemCount == 1) {
            TaskHelpers.setTextIntString(itemCount, " Item", mTotalItemsTextView);
        } else {
            TaskHelpers.setTextIntString(itemCount, " Items", mTotalItemsTextView);
        }

        // The referral-discount row is shown only when Utils.isMainApp reports true.
        if (Utils.isMainApp(this))
            mReferralDiscountRL.setVisibility(View.VISIBLE);
        else
            mReferralDiscountRL.setVisibility(View.GONE);

        // Hides the prepaid row unless the hex symbol is "20B9" and the prepaid discount is
        // positive. This method never shows the row; onPaymentOptionClicked does that.
        if (!mAvailablePaymentOptions.getDetails().getHexSymbol().equalsIgnoreCase("20B9") ||
                mAvailablePaymentOptions.getDetails().getPrepaidDiscount() == null ||
                mAvailablePaymentOptions.getDetails().getPrepaidDiscount().doubleValue() <= 0) {
            mPrepaidDiscountRL.setVisibility(View.GONE);
        }
        // The tax row shows mCurrencyCode followed by the tax amount when tax is enabled, and is
        // hidden otherwise.
        if (mAvailablePaymentOptions != null && mAvailablePaymentOptions.getDetails() != null && mAvailablePaymentOptions.getDetails().isTaxEnable()) {
            mTvTax.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTaxAmount());
            mTaxLayout.setVisibility(View.VISIBLE);
        } else mTaxLayout.setVisibility(View.GONE);
        // getWalletDiscount() must be non-null. The referral and return amounts are passed as
        // Float and the other amounts as Double, matching setOrderLayout's parameters in order.
        setOrderLayout(availablePaymentOptions,
                availablePaymentOptions.getDetails().getItemTotalWithoutAddons(),
                availablePaymentOptions.getDetails().getShippingTotal(),
                availablePaymentOptions.getDetails().getDiscount(),
                availablePaymentOptions.getDetails().getTotal(),
                availablePaymentOptions.getDetails().getWalletDiscount().getReferralAmount(),
                availablePaymentOptions.getDetails().getWalletDiscount().getReturnAmount(),
                availablePaymentOptions.getDetails().getAddonCharges(),
                availablePaymentOptions.getDetails().getSymbol(),
                availablePaymentOptions.getDetails().getPrepaidDiscount(),
                availablePaymentOptions.getDetails().getPrepaidPercent(),
                availablePaymentOptions.getDetails().getTotalWithPrepaidDiscount(),
                mPaymentType
        );
    }

    /**
     * Binds the summary views. initOrderLayout, setOrderLayout and onPaymentOptionClicked write
     * into them, so this must run first; initViews calls it before the load.
     */
    public void initOrderSummaryLayout() {
        mOrderAmtTextView = (TextView) findViewById(R.id.total_order_amt);
        mShippingAmtTextView = (TextView) findViewById(R.id.shipping_amt);
        mDiscountAmtTextView = (TextView) findViewById(R.id.discount_amt);
        mPrepaidDiscountAmtTextView = (TextView) findViewById(R.id.prepaid_discount_amt);
        mPrepaidDiscountTextView = (TextView) findViewById(R.id.prepaid_discount);
        mPrepaidDiscountRL = (RelativeLayout) findViewById(R.id.prepaidDiscountRL);
        mTotalAmtTextView = (TextView) findViewById(R.id.total_amt);
        mAddonChargesViewRL = (RelativeLayout) findViewById(R.id.addonChargesViewRL);
        youPayTextView = (TextView) findViewById(R.id.total_payment);
        mReferralDiscountTextView = (TextView) findViewById(R.id.referral_discount_amt);
        mSyneraMoneyDiscountTextView = (TextView) findViewById(R.id.synera_money_discount_amt);
        mReferralDiscountRL = (RelativeLayout) findViewById(R.id.referralDiscountRL);
        mAddonChargesPayment = (TextView) findViewById(R.id.addonChargesPayment);
    }

    @Override
    public void loadPaymentOptions() {

        mAnimatoSet.reset();
        mAnimatoSet.addAnimation(AnimationUtil.createFadeOutAnimation(mScrollViewContainer));
        mAnimatoSet.addAnimation(AnimationUtil.createFadeInAnimation(mConnectionContainerLL));
        mAnimatoSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetLL));
        mAnimatoSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));

        JSONObject body = null;
        try {
            mShipAddress = AddressUtil.getShippingAddress();
            mBillAddress = AddressUtil.getBillingAddress();

            int shipping_id = AddressUtil.getShipping_id();
            int billing_id = AddressUtil.getBilling_id();

            // The resulting body has the form
            // {"location":{"billing":{"pincode":..,"country":..,"id":7},"shipping":{"pincode":..,"country":..,"id":9}}}.
            JSONObject locationObject = new JSONObject();
            JSONObject billingObject = new JSONObject();
            billingObject.put("pincode", mBillAddress.getPincode());
            billingObject.put("country", mBillAddress.getCountry());
            billingObject.put("id", billing_id);
            JSONObject shippingObject = new JSONObject();
            shippingObject.put("pincode", mShipAddress.getPincode());
            shippingObject.put("country", mShipAddress.getCountry());
            shippingObject.put("id", shipping_id);
            locationObject.put("billing", billingObject);
            locationObject.put("shipping", shippingObject);

            body = new JSONObject();
            body.put("location", locationObject);
            Logger.v("PAYMENT OPTIONS", "BODY FOR PAYMENT OPTIONS: " + body.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            com.synera.android.Utils.CrashAndDebugLogHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mStartTime = System.currentTimeMillis();
        mGetPaymentOptionsAsync = new GetPaymentOptionsAsync(this);
        SharedPreferencesManager preferencesManager = new SharedPreferencesManager(this);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(this));

        // Unlike createOrder, a header parse failure here is only logged. The request still goes
        // out with Token and Device-ID, but without the session headers and without app_source and
        // app_version. This request never sends a Sub-App header.
        try {
            JSONObject headerObject = new JSONObject(preferencesManager.getLoginResponse());
            headerObject = headerObject.getJSONObject("mHeaders");
            headers.put("access-token", headerObject.getJSONArray("access-token").get(0).toString());
            headers.put("client", headerObject.getJSONArray("client").get(0).toString());
            headers.put("token-type", headerObject.getJSONArray("token-type").get(0).toString());
            headers.put("uid", headerObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
        } catch (JSONException e) {
            e.printStackTrace();
            com.synera.android.Utils.CrashAndDebugLogHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity \n"), crashlytics);
        }

        Request request = new Request.RequestBuilder("https://api.shop.example/api/v1/user/cart/payment_details", Request.RequestTypeEnum.POST)
                .setBodyJson(body)
                .setHeaders(headers)
                .build();
        mGetPaymentOptionsAsync.executeTask(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("debuglogging", TAG + " : onActivityResult() : request code : " + requestCode + ", result code : " + resultCode);

        // 100: PayU checkout result
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                Logger.d("debuglogging", TAG + " : onActivityResult() : payu : result ok");

                // With RESULT_OK, only the presence of data decides success. The stored card token
                // is just logged, and a JSON error does not change the outcome.
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.getStringExtra("payu_response"));
                        if (jsonObject.has("card_token")) {
                            if (jsonObject.getString("card_token") != null) {
                                Logger.d("payu4.4.1", TAG + " : onActivityResult : resultCode = OK, stored card token : present");
                            } else {
                                Logger.d("payu4.4.1", TAG + " : onActivityResult : resultCode = OK, stored card token : null");
                            }
                        } else {
                            Logger.d("payu4.4.1", TAG + " : onActivityResult : resultCode = OK, stored card token : NO SUCH TOKEN");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d("payu4.4.1", TAG + " : onActivityResult : resultCode = OK, json exception : " + e.toString());
                    }

                    // The success screen gets the stored create-order response under both
                    // "Response Body" and "response"; the second value is read through a new
                    // SharedPreferencesManager on the application context.
                    Intent successIntent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                    successIntent.putExtra("PAYMENT_OPTION", PAY_TYPE + " Success");
                    successIntent.putExtra("Response Body", mAppSharedPrefs.getCreateOrderResponse());
                    successIntent.putExtra("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
                    successIntent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
                    if (mAvailablePaymentOptions != null && mAvailablePaymentOptions.getDetails().getHexSymbol() != null)
                        successIntent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
                    SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());
                    successIntent.putExtra("response", appSharedPrefs.getCreateOrderResponse());
                    successIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(successIntent);
                    finish();
                } else {
                    // RESULT_OK without an intent is treated as a failure, with
                    // ORDER_FAILED_RESPONSE set to the string "null".
                    Intent failureIntent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                    failureIntent.putExtra("ORDER_FAILED_RESPONSE", "null");
                    failureIntent.putExtra("PAYMENT_OPTION", PAY_TYPE + " Failed");
                    failureIntent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
                    if (mAvailablePaymentOptions != null && mAvailablePaymentOptions.getDetails().getHexSymbol() != null)
                        failureIntent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
                    failureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(failureIntent);
                    finish();
                }

            } else if (resultCode == RESULT_CANCELED) {
                Logger.d("debuglogging", TAG + " : onActivityResult() : payu : result cancelled");
                // The cancellation is tagged first, in its own try, so a tagging exception does
                // not stop the screen handling below.
                try {
                    tagEventForPaymentCanceled(mAppSharedPrefs.getCreateOrderResponse());
                } catch (Exception e) {
                    CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity Payment Cancel\n"), crashlytics);
                }

                if (data != null) {

                    try {
                        if (data.hasExtra("result")) {
                            String response = data.getStringExtra("result");
                            // When "result" is non-empty, its "error" text (if present) is shown
                            // and the failure screen opens. An empty or missing result only
                            // records the cut-down cancel event, and the activity stays open.
                            if (!TextUtils.isEmpty(response)) {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("error")) {
                                    Toast.makeText(this, jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                                }

                                Intent failureIntent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                                failureIntent.putExtra("ORDER_FAILED_RESPONSE", "null");
                                failureIntent.putExtra("PAYMENT_OPTION", PAY_TYPE + " Failed");
                                failureIntent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
                                if (mAvailablePaymentOptions.getDetails().getHexSymbol() != null)
                                    failureIntent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
                                failureIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(failureIntent);
                                finish();

                            } else {
                                tagNewEventForPaymentCancelled(mAppSharedPrefs.getCreateOrderResponse());
                            }
                        } else {
                            tagNewEventForPaymentCancelled(mAppSharedPrefs.getCreateOrderResponse());
                        }

                    } catch (Exception e) {
                        Logger.d("debuglogging", TAG + " : onActivityResult() : exception : " + e.toString());
                        CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity Order Cancel\n"), crashlytics);
                    }
                } else {
                    Logger.d("debuglogging", TAG + " : onActivityResult() : data : null");
                    tagNewEventForPaymentCancelled(mAppSharedPrefs.getCreateOrderResponse());
                }
            }
        } else if (requestCode == 1) {
            // PayPal checkout result
            tagPaypalStatusEvent(data);
            // -1 and 0 are the values of RESULT_OK and RESULT_CANCELED. The status event above has
            // already been sent for whatever code arrived.
            if (resultCode == -1) {
                if (data != null) {
                    Logger.v("Response", "Response: " + data.getStringExtra("result"));
                    // The success path reads the order from preferences, not from the "result"
                    // extra, which is only logged.
                    String responseBody = mAppSharedPrefs.getCreateOrderResponse();
                    tagEventForPaypalPaymentSuccess(responseBody);

                    Intent intent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                    intent.putExtra("PAYMENT_OPTION", PAY_TYPE + " Success");
                    intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
                    if (mAvailablePaymentOptions != null && mAvailablePaymentOptions.getDetails().getHexSymbol() != null)
                        intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
                    intent.putExtra("response", responseBody);
                    intent.putExtra("Response Body", responseBody);
                    intent.putExtra("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                    intent.putExtra("ORDER_FAILED_RESPONSE", "null");
                    intent.putExtra("PAYMENT_OPTION", PAY_TYPE + " Failed");
                    intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
                    if (mAvailablePaymentOptions != null && mAvailablePaymentOptions.getDetails().getHexSymbol() != null)
                        intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else if (resultCode == 0) {
                // Anything that throws in this block goes to the catch, which sends the
                // order-cancel events. This includes the cancel tag itself, or getString("number")
                // when the key is absent.
                try {
                    tagEventForPaymentCanceled(mAppSharedPrefs.getCreateOrderResponse());

                    if (data != null && data.hasExtra("result")) {
                        String result = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = new JSONObject(result);
                            String orderNumber = jsonObject.getString("number");
                            Intent intent = new Intent(PaymentActivity.this, ThankYouActivity.class);
                            intent.putExtra("ORDER_FAILED_RESPONSE", "null");
                            intent.putExtra("PAYMENT_OPTION", PAY_TYPE + " Failed");
                            intent.putExtra("AMOUNT", PaymentRelatedInfo.ORDER_TOTAL);
                            if (mAvailablePaymentOptions.getDetails().getHexSymbol() != null)
                                intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            tagNewEventForPaymentCancelled(mAppSharedPrefs.getCreateOrderResponse());
                        }

                    } else {
                        tagNewEventForPaymentCancelled(mAppSharedPrefs.getCreateOrderResponse());
                    }
                } catch (Exception e) {
                    tagOrderCancelEvent(data);
                    CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity Order Cancel Issue\n"), crashlytics);
                }
            }
        } else if (requestCode == ADD_ADDRESS_INTENT) {
            // After an address is added, the payment details are reloaded for it, and the saved
            // addresses are read again and redrawn at once. onPaymentOptionsLoaded repeats getData
            // and initAddressContainer when the reply arrives.
            if (resultCode == RESULT_OK) {
                loadPaymentOptions();
                getData();
                initAddressContainer();
            }
        } else if (requestCode == EDIT_ADDRESS_INTENT) {
            // An edit only reloads. The address container is redrawn when onPaymentOptionsLoaded
            // runs getData and initAddressContainer.
            if (resultCode == RESULT_OK) {
                loadPaymentOptions();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.retry_button_ripple_container:
                if (Utils.isNetworkAvailable(this)) {
                    loadPaymentOptions();
                } else {
                    Utils.showSnackbar(getString(R.string.no_internet), this);
                }
                break;

            case R.id.address_btn_ripple_view:
                if (Utils.isNetworkAvailable(this)) {

                    mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

                    boolean gps_enabled = false;
                    boolean network_enabled = false;

                    // isEnabled passed on is true when either the GPS or the network provider is
                    // on, and false only when both are off.
                    gps_enabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                    network_enabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                    if (!gps_enabled && !network_enabled) {

                        startAddAddressActivity(false);
                    } else {
                        startAddAddressActivity(true);
                    }


                    tagAddAddressClickEvent();
                } else {
                    Utils.showSnackBar("No Internet Connection.", this, 0);
                }
                break;

            case R.id.edit_address_btn_ripple_view:
                tagChangeAddressClickEvent();
                Intent viewAddressIntent = new Intent(PaymentActivity.this, ViewAddressActivity.class);
                // Passes the raw stored address JSON to the view-address screen. Its result comes
                // back under EDIT_ADDRESS_INTENT, which only reloads.
                viewAddressIntent.putExtra("getAddress", mAppSharedPrefs.getAddresses());
                startActivityForResult(viewAddressIntent, EDIT_ADDRESS_INTENT);
                break;

            case R.id.queryRippleView:
                String productDetails = "";

                Type token = new TypeToken<List<LineItem>>() {
                }.getType();
                // mProductDetails defaults to "" in onCreate. Gson gives null for empty input, which
                // is treated as an empty list.
                List<LineItem> lineItems = new Gson().fromJson(mProductDetails, token);
                if (lineItems == null)
                    lineItems = new ArrayList<>();

                Logger.d("MailUs", mProductDetails + " " + lineItems.size());

                // Each line item adds its lines to the mail body. Example: title "Mug", design 12,
                // symbol "$", total "300" gives "Product : Mug\nDesign ID : 12\nAmount : $ 300\n".
                // The space comes from " ".concat(total). If any item throws, the loop stops; the
                // text built so far is kept, because the catch only logs.
                if (mIncludeOrderDetailsCheckBox.isChecked()) {
                    try {
                        for (int i = 0; i < lineItems.size(); i++) {
                            LineItem lineItem = lineItems.get(i);
                            Logger.d("LineItemMailUs", "" + lineItem.getDesignId());
                            String title = "Product : " + lineItem.getTitle();
                            String items = "Design ID : " + lineItem.getDesignId();
                            String total = "Amount : " + lineItem.getSymbol() + " ".concat(lineItem.getTotal());

                            productDetails += title + "\n" + items + "\n" + total + "\n";

                            if (lineItem.getLineItemAddons() != null) {
                                if (lineItem.getLineItemAddons().size() > 0) {
                                    // Addon names follow a "Line Item Addon:" header, each
                                    // indented by seven spaces and followed by a blank line.
                                    productDetails += "Line Item Addon: \n";
                                    for (int j = 0; j < lineItem.getLineItemAddons().size(); j++) {
                                        productDetails = productDetails + "       ".concat(lineItem.getLineItemAddons().get(j).getName()) + "\n\n";
                                    }
                                }
                            }

                            if (lineItem.getVariant() != null && lineItem.getVariant().getOptionTypeValues() != null &&
                                    lineItem.getVariant().getOptionTypeValues().size() > 0) {
                                StringBuilder productBuilder = new StringBuilder();
                                for (int j = 0; j < lineItem.getVariant().getOptionTypeValues().size(); j++) {
                                    String size = "Variant Size : " + lineItem.getVariant().getOptionTypeValues().get(j).getPName();
                                    productBuilder = new StringBuilder(size);
                                }
                                productDetails += productBuilder.append("\n\n").toString();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity\nMail US:"), crashlytics);
                    }
                }

                // With the order checkbox clear, productDetails stays "" and the body starts
                // empty.
                String mailBody = productDetails;

                // The address block uses mLatestAddress, so it needs a completed getData. Country
                // and pincode share a line, as "Country: X - 100001".
                // AnalyticsHelper.concatStrings combines it with the product text.
                if (mIncludeAddressCheckBox.isChecked()) {
                    String name = "Name: " + mLatestAddress.getName() + "\n";
                    String address = "Street Address: " + mLatestAddress.getStreetAddress() + "\n";
                    String city = "City: " + mLatestAddress.getCity() + "\n";
                    String state = "State: " + mLatestAddress.getState() + "\n";
                    String country = "Country: " + mLatestAddress.getCountry() + " - " + mLatestAddress.getPincode() + "\n";
                    String phone = "Phone: " + mLatestAddress.getPhone() + "\n\n";

                    mailBody = AnalyticsHelper.concatStrings(productDetails, "\nAddress:\n" + name + address + city +
                            state + country + phone);
                }

                tagPaymentQueryClicked();
                // Tags the click, then passes the body to Utils.sendPaymentQuery.
                Utils.sendPaymentQuery(this, mailBody);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        setContentView(R.layout.activity_payment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAnimatoSet = new AnimationSet(false);

        mAppSharedPrefs = new SharedPreferencesManager(this);
        Bundle bundle = getIntent().getExtras();
        // A missing PRODUCT_DETAILS extra gives "", which the mail-us action parses as an empty
        // list.
        mProductDetails = bundle.getString("PRODUCT_DETAILS", "");
        mFirebaseRemoteConfig = FirebaseRemoteConfigSingleton.getInstance();
        // TaskHelpers-style fetch through ComposeHelpers.fetchRemoteConfig. Values are activated
        // only when the task succeeds, so a failed fetch leaves the previously active config in
        // use.
        Task<Void> fetchTask = ComposeHelpers.fetchRemoteConfig(mAppSharedPrefs, mFirebaseRemoteConfig);

        fetchTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Logger.d(TAG, "Fetch success");
                    // After config data is successfully fetched, it must be activated before newly fetched
                    // values are returned.
                    mFirebaseRemoteConfig.activate();
                }
            }
        });
        // The netbanking responses are cleared once per creation. onResume clears the other PayU
        // responses each time the screen comes back.
        mAppSharedPrefs.setPayuNetbankingPaymentRelatedDetailsResponse("");
        mAppSharedPrefs.setPayuNetbankingVasResponse("");

        initViews();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onOptionSelected(Boolean cod) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPaymentOptionClicked(Boolean cod) {
        Log.d("PaymentActivity", "onPaymentOptionClicked: " + cod);


        // The shipping colour and weight are reset first, so only the promo branch below applies
        // the green bold style.
        mShippingAmtTextView.setTextColor(getResources().getColor(R.color.black_color));
        mShippingAmtTextView.setTypeface(null, Typeface.NORMAL);

        boolean isShippingCODPrepaidPromo = mAvailablePaymentOptions.getDetails().getPrepaidShippingPromo();
        if (mAvailablePaymentOptions.getDetails().getHexSymbol().equalsIgnoreCase("20B9")) {

            if (isShippingCODPrepaidPromo) {
                if (cod) {
                    mPrepaidDiscountRL.setVisibility(View.GONE);
                    // Amounts here use Double.toString, so decimals appear, for example "$499.5",
                    // unlike the whole numbers from setOrderLayout.
                    mTotalAmtTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
                    youPayTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
                } else {
                    mShippingAmtTextView.setTextColor(getResources().getColor(R.color.green_color));
                    mShippingAmtTextView.setTypeface(null, Typeface.BOLD);
                    mShippingAmtTextView.setText("FREE");
                    if (mAvailablePaymentOptions.getDetails().getPrepaidDiscount() != null
                            && mAvailablePaymentOptions.getDetails().getPrepaidDiscount().doubleValue() > 0) {
                        mPrepaidDiscountRL.setVisibility(View.VISIBLE);
                        // A null getTotalWithPrepaidDiscount() throws here; it is logged and the
                        // earlier totals stay on screen.
                        try {
                            mTotalAmtTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotalWithPrepaidDiscount().toString());
                            youPayTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotalWithPrepaidDiscount().toString());
                        } catch (Exception e) {
                            CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity GetTotalPrepaidDiscount Key Not found or Null\n"), crashlytics);
                        }
                    } else {
                        // With no positive prepaid discount, the row is hidden but the totals
                        // still come from getTotalWithPrepaidDiscount(), outside any try.
                        mPrepaidDiscountRL.setVisibility(View.GONE);
                        mTotalAmtTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotalWithPrepaidDiscount().toString());
                        youPayTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotalWithPrepaidDiscount().toString());
                    }
                }

            } else if (mAvailablePaymentOptions.getDetails().getPrepaidDiscount() != null &&
                    mAvailablePaymentOptions.getDetails().getPrepaidDiscount().doubleValue() > 0.0) {
                if (cod) {
                    mPrepaidDiscountRL.setVisibility(View.GONE);
                    mTotalAmtTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
                    youPayTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
                } else {
                    mPrepaidDiscountRL.setVisibility(View.VISIBLE);
                    try {
                        mTotalAmtTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotalWithPrepaidDiscount().toString());
                        youPayTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotalWithPrepaidDiscount().toString());
                    } catch (Exception e) {
                        CrashLogAndResponseHelpers.appendExceptionAndLog(e, new StringBuilder("PaymentActivity GetTotalPrepaidDiscount Key Not found or Null\n"), crashlytics);
                    }
                }

            } else {
                mPrepaidDiscountRL.setVisibility(View.GONE);
                mTotalAmtTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
                youPayTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
            }


        } else {
            mPrepaidDiscountRL.setVisibility(View.GONE);
            mTotalAmtTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
            youPayTextView.setText(mCurrencyCode + mAvailablePaymentOptions.getDetails().getTotal().toString());
        }

    }

    @Override
    public void onPaymentOptionsLoaded(Response response) {

        mEndTime = System.currentTimeMillis();
        Gson gson = new Gson();
        mAvailablePaymentOptions = gson.fromJson(response.getBody(), AvailablePaymentOptions.class);
        // An exact comparison: 0.0 leads to an order, 0.01 does not. The pay type sent is the
        // credit/debit card option's value, and none of the layout setup below runs; the order
        // callbacks leave the activity.
        if (mAvailablePaymentOptions.getDetails().getTotal().doubleValue() == 0) {
            createOrder(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditDebitCard().getValue());
            return;
        }
        tagContinuePaymentClickSuccessEvent();
        mAnimatoSet.reset();
        mAnimatoSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimatoSet.addAnimation(AnimationUtil.createFadeOutAnimation(mConnectionContainerLL));
        mAnimatoSet.addAnimation(AnimationUtil.createFadeInAnimation(mScrollViewContainer));
        // getData must run before initAddressContainer, which reads mLatestAddress.
        getData();
        initOrderLayout(mAvailablePaymentOptions);
        initAddressContainer();


        // On the first load the fragment is created with the raw response in AVAILABLE_PAY_OPTIONS
        // and added to the back stack. Later loads, after an address change, reuse it.
        if (mFragment == null) {
            Logger.d("defaultpaymentoption", TAG + " : on address change : add fragment");
            mFragment = new PayOptionsFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("AVAILABLE_PAY_OPTIONS", response.getBody());
            mFragment.setArguments(bundle);

            // Skipped while the activity is finishing. commitAllowingStateLoss commits even after
            // the state has been saved, instead of throwing IllegalStateException.
            if (!isFinishing()) {

                // The shared selected-option id is reset to 0 on both paths, before the fragment
                // builds or rebuilds its views.
                PayOptionsFragment.mSelectedPayOptionId = 0;

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.payment_options_layout, mFragment, "paymentOptions")
                        .addToBackStack("PayOptionsFragment")
                        .commitAllowingStateLoss();
            }
        } else {
            Logger.d("defaultpaymentoption", TAG + " : on address change : add views");
            PayOptionsFragment.mSelectedPayOptionId = 0;
            mFragment.addViews(response.getBody());
            animateToTop(mScrollViewContainer);
        }
        // Runs after the fragment step, so both settings use the newly parsed options.
        initShowQueryEmail();
        initLoadPrepaidMsg();
    }

    @Override
    public void onPaymentOptionsLoadedFailed(Response failedResponse) {
        mEndTime = System.currentTimeMillis();

        if (failedResponse.getResponseCode() == 0) {
            onNoInternet();
        } else if (failedResponse.getBody() != null) {
            Gson gson = new Gson();
            mAvailablePaymentOptions = gson.fromJson(failedResponse.getBody(), AvailablePaymentOptions.class);
            if (mAvailablePaymentOptions != null && mAvailablePaymentOptions.getDetails() != null &&
                    mAvailablePaymentOptions.getDetails().getTotal().doubleValue() == 0) {
                createOrder(mAvailablePaymentOptions.getDetails().getPaymentOptions().getCreditDebitCard().getValue());
                return;
            }
            onNoInternet();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mAppSharedPrefs.setPayuPaymentRelatedDetailsResponse("");
        mAppSharedPrefs.setPayuVasResponse("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    /**
     * Writes the summary amounts in one of two formats. With the "20B9" symbol, amounts are cut to
     * whole numbers and the prepaid and addon rows depend on their values. Otherwise amounts keep
     * their Double or Float text. paymentType is stored in mPaymentType and, when null, selects
     * the plain total.
     */
    public void setOrderLayout(AvailablePaymentOptions availablePaymentOptions, Double productAmount, Double shippingAmount,
                               Double discount, Double total, Float referralDiscount, Float syneraMoneyDiscount, Double addonCharges,
                               String currencySymbol, Double prepaidDiscount, Double prepaidDiscountPercentage, Double totalWithPrepaidDiscount, String paymentType) {
        Logger.d("defaultpaymentoption", TAG + " : setOrderLayout : total : " + total);
        this.mPaymentType = paymentType;
        if (availablePaymentOptions.getDetails().getHexSymbol().equalsIgnoreCase("20B9")) {
            // intValue truncates. Example: product 499.75 gives "$499" and discount 20.9 gives
            // "-$20".
            mOrderAmtTextView.setText(mCurrencyCode + String.valueOf(productAmount.intValue()).trim());
            mShippingAmtTextView.setText(mCurrencyCode + String.valueOf(shippingAmount.intValue()).trim());
            mDiscountAmtTextView.setText("-" + mCurrencyCode + String.valueOf(discount.intValue()).trim());

            Log.d(TAG, "setOrderLayout: " + paymentType);

            if (paymentType == null) {
                mTotalAmtTextView.setText(mCurrencyCode + total.intValue());
                youPayTextView.setText(mCurrencyCode + total.intValue());
                mPrepaidDiscountRL.setVisibility(View.GONE);

            } else if (mAvailablePaymentOptions.getDetails().getPrepaidDiscount() != null &&
                    mAvailablePaymentOptions.getDetails().getPrepaidDiscount().doubleValue() > 0.0) {

                if (paymentType == "codPayRadioButton") {
                    mTotalAmtTextView.setText(mCurrencyCode + total.intValue());
                    youPayTextView.setText(mCurrencyCode + total.intValue());


                } else {
                    mTotalAmtTextView.setText(mCurrencyCode + totalWithPrepaidDiscount.intValue());
                    youPayTextView.setText(mCurrencyCode + totalWithPrepaidDiscount.intValue());

                }

                Logger.d("defaultpaymentoption", TAG + " : setOrderLayout :  total : " + totalWithPrepaidDiscount);

            } else {
                mTotalAmtTextView.setText(mCurrencyCode + total.intValue());
                youPayTextView.setText(mCurrencyCode + total.intValue());
                Logger.d("defaultpaymentoption", TAG + " : setOrderLayout : setting total : " + total);
            }

            try {
                // A null prepaid amount or percentage throws and is ignored, leaving the previous
                // text. Example: 49.6 and 10.0 give "-$49" and "Prepaid Discount (10.0%)".
                mPrepaidDiscountAmtTextView.setText("-" + mCurrencyCode + String.valueOf(prepaidDiscount.intValue()).trim());
                mPrepaidDiscountTextView.setText("Prepaid Discount (" + prepaidDiscountPercentage + "%)");
            } catch (Exception e) {
            }

            // The addon row is shown only for a positive charge, with the Double's own text, for
            // example "$25.0"; null or zero hides it.
            if (addonCharges != null && addonCharges > 0.0) {
                mAddonChargesPayment.setText(new StringBuilder(mCurrencyCode).append(addonCharges).toString());
                mAddonChargesViewRL.setVisibility(View.VISIBLE);
            } else {
                mAddonChargesViewRL.setVisibility(View.GONE);
            }

            mReferralDiscountTextView.setText("-" + mCurrencyCode + referralDiscount.intValue());
            mSyneraMoneyDiscountTextView.setText("-" + mCurrencyCode + syneraMoneyDiscount.intValue());
            total.intValue();
        } else {
            // Without the "20B9" symbol nothing is truncated. Example: 499.75 shows "$499.75" and
            // the Float referral 12.5 shows "-$12.5".
            mOrderAmtTextView.setText(mCurrencyCode + productAmount.toString().trim());
            mShippingAmtTextView.setText(mCurrencyCode + shippingAmount.toString().trim());
            // Here the addon row is shown for any non-null charge, including 0.0. When the charge
            // is null, the row's visibility is left as it was.
            if (addonCharges != null) {
                mAddonChargesPayment.setText(new StringBuilder(mCurrencyCode).append(addonCharges).toString());
                mAddonChargesViewRL.setVisibility(View.VISIBLE);
            }
            mDiscountAmtTextView.setText("-" + mCurrencyCode + discount.toString().trim());
            mTotalAmtTextView.setText(mCurrencyCode + total);
            youPayTextView.setText(mCurrencyCode + total);
            Logger.d("defaultpaymentoption", TAG + " : setOrderLayout : setting total : " + total);
            mReferralDiscountTextView.setText("-" + mCurrencyCode + referralDiscount);
            mSyneraMoneyDiscountTextView.setText("-" + mCurrencyCode + syneraMoneyDiscount);
            String code = mAvailablePaymentOptions.getDetails().getSymbol();
            productAmount.intValue();

        }
    }


}
