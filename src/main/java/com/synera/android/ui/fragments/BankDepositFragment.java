/*
 * Runs the bank-deposit step of checkout. It parses the payment options passed in the arguments,
 * fills the item count, the deposit instructions and the total, and when the pay button is tapped
 * it posts an order-create request through CreateOrderAsync. The task reports back through
 * createOrderSuccessful or createOrderFailed. Each of these dismisses the progress dialog and sets
 * mEndTime, then either opens ThankYouActivity or reports an error. The gap between mStartTime and
 * mEndTime is the elapsed time the analytics methods send. Leaving through the back button tags a
 * payment-cancelled event, and both dismissing the dialog and destroying the fragment cancel a
 * running task.
 */
package com.synera.android.ui.fragments;

import app.diagnostics.PaymentCallbacks;
import app.error.AnalyticsHelper;
import app.adapters.ComposeHelpers;
import app.adapters.MultiAdapter;
import app.adapters.ReportAdapter;
import app.adapters.TaskHelpers;
import app.font.opentype.ErrorBundleAdapter;
import app.font.opentype.MediaBundleAdapter;
import app.font.opentype.MultiTypeAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.CrashlyticsLogHelper;
import androidx.fragment.app.Fragment;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CreateOrderAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PaymentOptionsDetail.AvailablePaymentOptions;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ThankYouActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CreateOrderAsync.CreateOrderLoader, so the task started in createOrder reports its
 * outcome by calling createOrderSuccessful or createOrderFailed on this fragment.
 */
public class BankDepositFragment extends Fragment implements CreateOrderAsync.CreateOrderLoader {
	private static final String TAG = "BankDepositFragment";
	/**
	 * Shown for the whole request. Both callbacks dismiss it only if it is still showing.
	 */
	ProgressDialog mProgressDialog;
	private TextView mTotalPaymentTextView;
	private RippleView mOrderNowRippleView;
	/**
	 * The most recent order task. It is replaced on every createOrder call and kept so that the
	 * dialog's dismiss listener and onDestroy can cancel it.
	 */
	CreateOrderAsync mCreateOrderAsync;
	/**
	 * Parsed in onCreateView before initViews runs, then read again for labels, the pay type, and
	 * the AMOUNT and HEX_SYMBOL extras for ThankYouActivity.
	 */
	private AvailablePaymentOptions mAvailablePaymentOptions;
	private SharedPreferencesManager mAppSharedPrefs;
	private String mTotalPaymentString;
	/**
	 * Wall-clock milliseconds taken just before the request is built. With mEndTime it gives
	 * "Number Of milliseconds Taken". For example, a start of 1000 and an end of 3500 are reported
	 * as "2500".
	 */
	private long mStartTime;
	/**
	 * Set by whichever callback fires, before any analytics method reads it.
	 */
	private long mEndTime;
	/**
	 * Obtained in onCreate, which runs before onCreateView, so the error paths in initViews can
	 * already log through it.
	 */
	FirebaseCrashlytics crashlytics;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The arguments must hold AVAILABLE_PAY_OPTIONS as a JSON string. mAvailablePaymentOptions
		// has to be assigned before initViews, because initViews reads it at once.
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.bank_deposit_fragment, container, false);
		Bundle data = getArguments();
		String availableOptions = data.getString("AVAILABLE_PAY_OPTIONS");
		mTotalPaymentString = data.getString("You Pay");
		Logger.v("", "AVAILABLE OPTIONS: " + availableOptions);
		mAvailablePaymentOptions = new Gson().fromJson(availableOptions, AvailablePaymentOptions.class);
		return initViews(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shared preferences read by the analytics methods and by the back-button handler.
		mAppSharedPrefs = new SharedPreferencesManager(Synera.getAppContext());
		crashlytics = FirebaseCrashlytics.getInstance();
	}

	/**
	 * Wires the header's back layout: it hides the keyboard, tags a cancellation and pops this
	 * fragment off the back stack.
	 */
	private void initHeaderViews(View view) {
		RelativeLayout relativeLayout = view.findViewById(R.id.backBtnLayout);
		relativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Activity activity = BankDepositFragment.this.getActivity();
				Utils.hideSoftKeyboard(activity, view);
				// The cancellation is tagged from the stored create-order response before
				// popBackStack, while the fragment and its prefs are still in use.
				BankDepositFragment.this.tagEventForPaymentCanceled(
						BankDepositFragment.this.mAppSharedPrefs.getCreateOrderResponse());
				BankDepositFragment.this.getFragmentManager().popBackStack();
			}
		});
	}

	/**
	 * Fills views in this fragment's layout and also in the host activity (total_payment,
	 * address_layout and the order sections), so the host must contain those ids.
	 */
	private View initViews(View view) {
		initHeaderViews(view);
		// Starts at 0. If any link in the details chain throws, the exception is logged to
		// Crashlytics and the label shows "0 Items" rather than crashing.
		int itemCount = 0;
		try {
			itemCount = mAvailablePaymentOptions.getDetails().getItemCount();
		} catch (Exception e) {
			PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
		}

		TextView quantityTextView = view.findViewById(R.id.quantity);

		// Only a count of exactly one takes the singular suffix: 1 gives " Item", while 0 or 3
		// give " Items".
		if (itemCount == 1) {
			TaskHelpers.setTextIntString(itemCount, " Item", quantityTextView);
		} else {
			TaskHelpers.setTextIntString(itemCount, " Items", quantityTextView);
		}

		TextView paymentInfoTextView = view.findViewById(R.id.paymentInfoTextView);
		// Unlike the item count, this lookup has no try block, so the details and the bank-deposit
		// option must be present here.
		paymentInfoTextView.setText(mAvailablePaymentOptions.getDetails().getPaymentOptions().getBankDeposit().getInfo());

		mOrderNowRippleView = view.findViewById(R.id.bankDepositPay);
		mOrderNowRippleView.setEnabled(true);
		mOrderNowRippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView rippleView) {
				// The bank-deposit option's value becomes the pay type. createOrder uses it in the
				// dialog text and sends it as "pay_type" in the order body.
				createOrder(mAvailablePaymentOptions.getDetails().getPaymentOptions().getBankDeposit().getValue());
			}
		});
		// Resolves the currency symbol from the hex, string and plain symbol forms carried in the
		// details.
		String symbol = Utils.getCurrencySymbol(mAvailablePaymentOptions.getDetails().getHexSymbol(),
				mAvailablePaymentOptions.getDetails().getStrCurrencySymbol(),
				mAvailablePaymentOptions.getDetails().getSymbol());
		TextView totalPayment = getActivity().findViewById(R.id.total_payment);
		// Symbol and total are joined with no separator, so a symbol S with a total of 250 shows
		// "S250".
		totalPayment.setText(new StringBuilder(symbol)
				.append(mAvailablePaymentOptions.getDetails().getTotal()).toString());

		// Reveals the host activity's address and order sections while this step is on screen.
		getActivity().findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.delivery_address_head).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.order_status_head).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.order_layout).setVisibility(View.VISIBLE);
		return view;
	}

	/**
	 * Shows a long snackbar anchored to the activity's content view, with an "Action" button that
	 * has no listener.
	 */
	private void showSnackBar(String message) {
		Snackbar snackbar = Snackbar
				.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
				.setAction("Action", null);

		View sbView = snackbar.getView();
		sbView.setBackgroundColor(getResources().getColor(R.color.light_white));
		snackbar.show();
	}

	/**
	 * Shows a blocking dialog, resolves the address ids, records mStartTime, builds the headers
	 * and the JSON body, then starts a new CreateOrderAsync. The result arrives later through
	 * createOrderSuccessful or createOrderFailed.
	 */
	@Override
	public void createOrder(
			final String payType) {
		String alertMessage = new StringBuilder("Creating ")
				.append(payType)
				.append(" Order ...").toString();
		// Indeterminate and not cancelable, so the back key cannot close it. Only the callbacks
		// dismiss it.
		mProgressDialog = ProgressDialog.show(getActivity(),
				"Please wait ...", alertMessage, true);
		mProgressDialog.setCancelable(false);
		// Any dismissal of the dialog cancels the current order task.
		mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (mCreateOrderAsync != null) {
					mCreateOrderAsync.cancel(true);
				}
			}
		});

		int mShipping_id = AddressUtil.getShipping_id();
		int mBilling_id = AddressUtil.getBilling_id();
		// A shipping id of -1 means no separate shipping address, so the billing id is used for
		// both. For example, shipping -1 and billing 42 send 42 twice.
		if (mShipping_id == -1) {
			mShipping_id = mBilling_id;
		}
		Logger.v("", "Shipping Id: " + mShipping_id);
		Logger.v("", "Billing Id: " + mBilling_id);

		// Timestamp taken before the headers and body are built, so the measured time includes
		// that work as well as the network call.
		mStartTime = System.currentTimeMillis();

		SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(
				getActivity());

		HashMap<String, String> mHeaders = new HashMap<String, String>();
		JSONObject jsonObject;
		try {
			mHeaders.put("Token", getString(R.string.token));

			mHeaders.put("Device-ID",
					NetworkUtil.getDeviceId(getActivity()));
			Logger.v("",
					"Device-ID: "
							+ NetworkUtil
							.getDeviceId(getActivity()));

			// The stored login response holds an "mHeaders" object whose entries are arrays, and
			// the first element of each is used. If any step throws JSONException, the headers
			// after that point are left out and the request is still sent.
			jsonObject = new JSONObject(appSharedPrefs.getLoginResponse())
					.getJSONObject("mHeaders");
			mHeaders.put("access-token",
					jsonObject.getJSONArray("access-token").get(0)
							.toString());
			mHeaders.put("client",
					jsonObject.getJSONArray("client").get(0).toString());
			mHeaders.put("token-type",
					jsonObject.getJSONArray("token-type").get(0).toString());
			Logger.v("",
					"Token-Type: "
							+ jsonObject.getJSONArray("token-type").get(0)
							.toString());
			mHeaders.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
			Logger.v("",
					"Uid: "
							+ jsonObject.getJSONArray("uid").get(0).toString());

			mHeaders.put("app_source", NetworkUtil.getSource());
			mHeaders.put("app_version", NetworkUtil.getAppVersion());
			mHeaders.put("Sub-App", EventManager.SUB_APP);

		} catch (JSONException e) {
			e.printStackTrace();
			MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
		}

		// Starts as null and is assigned inside the try, so a JSONException in the first statement
		// leaves the body null.
		JSONObject jsonBody = null;
		try {
			jsonBody = new JSONObject();
			JSONObject orderBody = new JSONObject();
			// Address ids are sent as strings, not numbers.
			orderBody.put("shipping_address",
					String.valueOf(mShipping_id));
			orderBody.put("billing_address",
					String.valueOf(mBilling_id));
			orderBody.put("pay_type", payType);
			// Attribution data from the UTMManager singleton goes into the order so the backend
			// receives it with the purchase.
			orderBody.put("utm", UTMManager.getInstance().getJson());
			jsonBody.put("order", orderBody);

			Logger.v("ORDERS", "ORDERS: " + jsonBody.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			MultiTypeAdapter.logErrorMessage(new StringBuilder(), TAG, " \n", e, crashlytics);
		}

		// POST to the user orders endpoint with the headers and body built above.
		Request request = new Request.RequestBuilder(
				"https://api.store.example/api/v1/user/orders",
				Request.RequestTypeEnum.POST).setHeaders(mHeaders)
				.setBodyJson(jsonBody).build();
		// A new task is created on every call and overwrites the field, so only the latest task
		// can be cancelled later.
		mCreateOrderAsync = new CreateOrderAsync(this);

		mCreateOrderAsync.executeTask(request);
	}

	/**
	 * Called only after a 200 response. It sends one property map under two EventManager event
	 * names, then passes it to PaymentCallbacks.trackEvents to build the map for the "Create
	 * Order" event in NewEventManager and Firebase Analytics.
	 */
	private void tagCreateOrderSuccessEvent(Response response) {
		HashMap<String, Object> props = new HashMap<String, Object>();
		props.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
		// Amounts come from PaymentRelatedInfo static fields, prefixed with the shared currency
		// symbol string.
		props.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
		props.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
		props.put("Response", response.getBody());
		MultiAdapter.putResponseCode(response, new StringBuilder(), "", props, "Response Code");
		props.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
		props.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
		props.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
		props.put("Wallet Discount",
				PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
		// Elapsed time uses mEndTime, set in createOrderSuccessful before this method is called.
		props.put("Number Of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));
		EventManager.setClevertapEvents(EventManager.getCreateOrderSuccessEventTag(), props);
		EventManager.setClevertapEvents("Create Order Success", props);

		// Raw map returned by trackEvents. The new-event properties are added to it below.
		HashMap allProperties = PaymentCallbacks.trackEvents("Create Order Clicked", "Create Order Success", props, props);

		allProperties.put("Event State", "Success");
		allProperties.put("Pay Type", PaymentActivity.PAY_TYPE);
		// The order number is added only if the body parses as an OrderPlaceResponse. Any failure
		// is swallowed and the key is simply missing.
		try {
			Gson gson = new Gson();
			OrderPlaceResponse orderPlaceResponse = gson.fromJson(response.getBody(), OrderPlaceResponse.class);
			allProperties.put("Order Number", orderPlaceResponse.getNumber());
		} catch (Exception e) {
		}

		allProperties.put("Email Id", NewEventManager.getEmailId());
		// First match wins in the order Facebook, Google, Email; otherwise "Could not Identify".
		if (mAppSharedPrefs.getFbLoggedIn()) {
			allProperties.put("Login Info", "Facebook");
		} else if (mAppSharedPrefs.getGoogleLoggedIn()) {
			allProperties.put("Login Info", "Google");
		} else if (mAppSharedPrefs.getEmailLoggedIn()) {
			allProperties.put("Login Info", "Email");
		} else {
			allProperties.put("Login Info", "Could not Identify");
		}
		// Uses the user name unless it is null or AnalyticsHelper.isCurrentUser returns true;
		// otherwise falls back to the email.
		if (mAppSharedPrefs.getUserName() != null && !AnalyticsHelper.isCurrentUser(mAppSharedPrefs, "")) {
			allProperties.put("User Name", mAppSharedPrefs.getUserName());
		} else {
			allProperties.put("User Name", mAppSharedPrefs.getUserEmail());
		}

		allProperties.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
		allProperties.put("Response Code", ErrorBundleAdapter.putBodyAndGetCode(allProperties, "Product Discount Price",
				PaymentRelatedInfo.DISCOUNT, response, "Response"));
		allProperties.put("Number of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));

		// Builds the offers summary through helper classes, using the prefixes mir:, ref: and
		// wal:. Each is added only for an amount that StringUtils.isStringZero does not treat as
		// zero.
		String offers = "";
		if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
			offers = offers
					+ MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL,
					PaymentRelatedInfo.REFUND_MONEY, new StringBuilder("mir:"), " ");
		}
		if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
			offers = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL,
					PaymentRelatedInfo.REFERRAL_DISCOUNT, ReportAdapter.newBuilderWith(offers, "ref:"), " ");
		}
		if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
			offers = MediaBundleAdapter.appendConcatAndGet(PaymentRelatedInfo.CURRENCY_SYMBOL,
					PaymentRelatedInfo.WALLET_DISCOUNT, ReportAdapter.newBuilderWith(offers, "wal:"), " ");
		}
		// Trimming removes the trailing separator, and an empty result becomes "NA".
		offers = offers.trim();
		offers = offers.equals("") ? "NA" : offers;
		allProperties.put("Offers", offers);
		NewEventManager.tagNewEvent("Create Order", allProperties);
		FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", allProperties);
	}

	/**
	 * Everything runs inside one try, so an error while building analytics is logged to
	 * Crashlytics and never reaches createOrderFailed. One map goes to "Create Order Failed" and
	 * "Create Order Clicked", and a second to "Create Order".
	 */
	private void tagEventForCreateOrderFailed(Response response) {
		try {
			HashMap<String, Object> prop = new HashMap<>();
			prop.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
			prop.put("Response Code", String.valueOf(response.getResponseCode()));
			// Records the URL of the request that failed, taken from the response.
			prop.put("Request URL", response.getRequest().getUrl());
			prop.put("Response", response.getBody());
			prop.put("Pay Type", PaymentActivity.PAYMENT_OPTION);
			prop.put("Number Of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));
			EventManager.setClevertapEvents("Create Order Failed", prop);
			EventManager.setClevertapEvents("Create Order Clicked", prop);
			FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Create Order Failed", prop);

			HashMap<String, String> allProperties = new HashMap<String, String>();
			allProperties.put("Event State", "Failure");
			allProperties.put("Pay Type", PaymentActivity.PAY_TYPE);
			allProperties.put("Email Id", NewEventManager.getEmailId());
			if (mAppSharedPrefs.getFbLoggedIn()) {
				allProperties.put("Login Info", "Facebook");
			} else if (mAppSharedPrefs.getGoogleLoggedIn()) {
				allProperties.put("Login Info", "Google");
			} else if (mAppSharedPrefs.getEmailLoggedIn()) {
				allProperties.put("Login Info", "Email");
			} else {
				allProperties.put("Login Info", "Could not Identify");
			}
			// Falls back to the email when the user name is null or blank after trimming.
			if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
				allProperties.put("User Name", mAppSharedPrefs.getUserName());
			} else {
				allProperties.put("User Name", mAppSharedPrefs.getUserEmail());
			}
			allProperties.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
			allProperties.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
			allProperties.put("Response", response.getBody());
			allProperties.put("Response Code", String.valueOf(response.getResponseCode()));
			allProperties.put("Number of milliseconds Taken", String.valueOf((mEndTime - mStartTime)));
			// Each non-zero amount adds "prefix + symbol + amount + space". With symbol S, refund
			// 50, referral zero and wallet 20, this gives "mir:S50 wal:S20 " and then "mir:S50
			// wal:S20" after trimming. With none it gives "NA".
			String offers = "";
			if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
				offers = offers + "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL
						.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
			}
			if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
				offers = offers + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL
						.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
			}
			if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
				offers = offers + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL
						.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
			}
			offers = offers.trim();
			offers = offers.equals("") ? "NA" : offers;
			allProperties.put("Offers", offers);
			NewEventManager.tagNewEvent("Create Order", allProperties);
			FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order", allProperties);
		} catch (Exception e) {
			e.printStackTrace();
			PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
		}
	}

	/**
	 * Takes the stored create-order response string. When it parses into an order, billing,
	 * shipping, totals, coupon and order number are added; otherwise only the shared fields are
	 * sent to "Payment Cancelled" and "Payment".
	 */
	private void tagEventForPaymentCanceled(String response) {
		try {
			OrderPlaceResponse orderDetails = new Gson().fromJson(response, OrderPlaceResponse.class);
			HashMap<String, Object> prop = new HashMap<>();
			prop.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
			if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
				prop.put("User Name", mAppSharedPrefs.getUserName());
			} else {
				prop.put("User Name", mAppSharedPrefs.getUserEmail());
			}
			prop.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
			prop.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
			prop.put("Payment Method", PaymentActivity.PAYMENT_OPTION);
			prop.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
			prop.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
			prop.put("Wallet Discount",
					PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
			// Each address block has its own try. A failure writes "exception" into that block's
			// four fields and logs the parsed order, and the other blocks still run.
			if (orderDetails != null) {
				try {
					prop.put("Billing City", orderDetails.getOrderDetails().getBillingAddress().getCity());
					prop.put("Billing Country", orderDetails.getOrderDetails().getBillingAddress().getCountry());
					prop.put("Billing Pincode", orderDetails.getOrderDetails().getBillingAddress().getPincode());
					prop.put("Billing State", orderDetails.getOrderDetails().getBillingAddress().getState());
				} catch (Exception e) {
					prop.put("Billing City", "exception");
					prop.put("Billing Country", "exception");
					prop.put("Billing Pincode", "exception");
					prop.put("Billing State", "exception");
					CrashReportManager.logException(0, TAG, "Billing Address Exception", e);
					crashlytics.log(TAG + " Billing Address Exception " + new Gson().toJson(orderDetails) + "\n" + e.toString());
				}

				try {
					prop.put("Shipping City", orderDetails.getOrderDetails().getShippingAdderess().getCity());
					prop.put("Shipping Country", orderDetails.getOrderDetails().getShippingAdderess().getCountry());
					prop.put("Shipping Pincode", orderDetails.getOrderDetails().getShippingAdderess().getPincode());
					prop.put("Shipping State", orderDetails.getOrderDetails().getShippingAdderess().getState());
				} catch (Exception e) {
					prop.put("Shipping City", "exception");
					prop.put("Shipping Country", "exception");
					prop.put("Shipping Pincode", "exception");
					prop.put("Shipping State", "exception");
					CrashReportManager.logException(0, TAG, "Shipping Address Exception", e);
					crashlytics.log(TAG + " Shipping Address Exception " + new Gson().toJson(orderDetails) + "\n" + e.toString());
				}

				try {
					prop.put("Order Total", orderDetails.getOrderDetails().getTotal().toString());
					// Coupon usage is sent as "Yes" or "No", and a missing coupon code as the
					// literal text "null".
					prop.put("Coupon Used", orderDetails.getOrderDetails().getCouponUsed() ? "Yes" : "No");
					prop.put("Coupon Code", orderDetails.getOrderDetails().getCouponCode() != null ?
							orderDetails.getOrderDetails().getCouponCode() : "null");
				} catch (Exception e) {
					e.printStackTrace();
					CrashReportManager.logException(0, TAG, "Order Total/Coupon Used/Coupon Code Exception", e);
					crashlytics.log(TAG + " Order Total/Coupon Used/Coupon Code Exception " + new Gson().toJson(orderDetails) + "\n" + e.toString());
				}
				// The raw response is added to the first map only when it parsed into an order.
				if (response != null) {
					prop.put("Response", response);
				}
			}
			EventManager.setClevertapEvents("Payment Cancelled", prop);

			FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Payment Cancelled", prop);

			HashMap<String, String> allProperties = new HashMap<String, String>();
			allProperties.put("Event State", "Cancelled");
			allProperties.put("Email Id", NewEventManager.getEmailId());
			if (mAppSharedPrefs.getFbLoggedIn()) {
				allProperties.put("Login Info", "Facebook");
			} else if (mAppSharedPrefs.getGoogleLoggedIn()) {
				allProperties.put("Login Info", "Google");
			} else if (mAppSharedPrefs.getEmailLoggedIn()) {
				allProperties.put("Login Info", "Email");
			} else {
				allProperties.put("Login Info", "Could not Identify");
			}
			if (mAppSharedPrefs.getUserName() != null && !mAppSharedPrefs.getUserName().trim().equalsIgnoreCase("")) {
				allProperties.put("User Name", mAppSharedPrefs.getUserName());
			} else {
				allProperties.put("User Name", mAppSharedPrefs.getUserEmail());
			}
			allProperties.put("Order Currency Total", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
			// Order Amount comes from the order's LTV total, so it is present only when the
			// response parsed.
			if (orderDetails != null) {
				allProperties.put("Order Amount", String.valueOf(orderDetails.getOrderDetails().getLtvTotal()));
			}
			allProperties.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
			String offers = "";
			if (!StringUtils.isStringZero(PaymentRelatedInfo.REFUND_MONEY)) {
				offers = offers + "mir:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY) + " ";
			}
			if (!StringUtils.isStringZero(PaymentRelatedInfo.REFERRAL_DISCOUNT)) {
				offers = offers + "ref:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT) + " ";
			}
			if (!StringUtils.isStringZero(PaymentRelatedInfo.WALLET_DISCOUNT)) {
				offers = offers + "wal:" + PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.WALLET_DISCOUNT) + " ";
			}
			// The coupon is appended as "cpn:" plus the code, with no trailing space, so it is
			// always the last segment. For example, "mir:S50 cpn:X".
			if (orderDetails != null) {
				if (orderDetails.getOrderDetails().getCouponCode() != null) {
					offers = offers + "cpn:" + orderDetails.getOrderDetails().getCouponCode();
				}
			}
			offers = offers.trim();
			offers = offers.equals("") ? "NA" : offers;
			allProperties.put("Offers", offers);
			allProperties.put("Response", response);
			// The response code comes from prefs, saved when the order was created, not from a
			// live response.
			allProperties.put("Response Code", String.valueOf(mAppSharedPrefs.getCreateOrderResponseCode()));
			allProperties.put("Payment Method", PaymentActivity.PAY_TYPE);
			// Each country lookup is guarded on its own and sends "exception" when the address
			// cannot be read.
			try {
				allProperties.put("Billing Country", AddressUtil.getBillingAddress().getCountry());
			} catch (Exception e) {
				allProperties.put("Billing Country", "exception");
			}
			try {
				allProperties.put("Shipping Country", AddressUtil.getShippingAddress().getCountry());
			} catch (Exception e) {
				allProperties.put("Shipping Country", "exception");
			}
			if (orderDetails != null) {
				if (orderDetails.getNumber() != null) {
					allProperties.put("Order Number", orderDetails.getNumber());
				}
			}
			NewEventManager.tagNewEvent("Payment", allProperties);
			FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Payment", allProperties);
		} catch (Exception e) {
			// Outer failure: logs with the payment option plus " CANCELLED EVENT". Events sent
			// before the failure are not undone.
			CrashReportManager.logException(1, TAG, AnalyticsHelper.appendTwo(new StringBuilder(), PaymentActivity.PAYMENT_OPTION, " CANCELLED EVENT"), e);
			PaymentCallbacks.logExceptionToCrashlytics(ReportAdapter.newBuilderWith(TAG, " "), PaymentActivity.PAYMENT_OPTION, " CANCELLED EVENT\n", e, crashlytics);
		}
	}

	/**
	 * Does nothing once the fragment is detached, so getActivity is non-null below. Only status
	 * 200 counts as success here; any other code takes the failure branch.
	 */
	@Override
	public void createOrderSuccessful(Response response) {
		if (isAdded()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// Set before tagCreateOrderSuccessEvent reads it to compute the elapsed time.
			mEndTime = System.currentTimeMillis();
			Intent intent = new Intent(getActivity(), ThankYouActivity.class);
			// CLEAR_TOP so that an existing ThankYouActivity in the task is brought forward with
			// the activities above it cleared.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// A 201 response, for example, goes to the else branch: its PAYMENT_OPTION extra ends
			// in " Failed" and no success analytics are sent.
			if (response.getResponseCode() == 200) {
				intent.putExtra("PAYMENT_OPTION", PaymentActivity.PAYMENT_OPTION + " Initiated");
				JSONObject responseObject = new JSONObject();
				try {
					intent.putExtra("Response Code", String.valueOf(response.getResponseCode()));
					intent.putExtra("Response Body", response.getBody());
					intent.putExtra("response", response.getBody());
				} catch (Exception e) {
					e.printStackTrace();
					PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " \n", e, crashlytics);
				}
				// Checkout-progress and success analytics are tagged only on the 200 path.
				FirebaseAnalyticsManager.tagFirebaseCheckoutProgress(FirebaseAnalyticsManager.CREATE_ORDER, PaymentActivity.PAY_TYPE);
				tagCreateOrderSuccessEvent(response);
				Toast.makeText(getActivity(), "Order Created Successfully", Toast.LENGTH_SHORT).show();

			} else {
				MultiAdapter.putIntentExtra(new StringBuilder(), PaymentActivity.PAYMENT_OPTION,
						" Failed", intent, "PAYMENT_OPTION");
				Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
			}
			// AMOUNT and HEX_SYMBOL are added in both branches. The host activity is then
			// finished, so this checkout screen is closed whatever the result.
			intent.putExtra("AMOUNT", mAvailablePaymentOptions.getDetails().getTotal().toString());
			intent.putExtra("HEX_SYMBOL", mAvailablePaymentOptions.getDetails().getHexSymbol());
			startActivity(intent);
			getActivity().finish();
		}
	}

	/**
	 * Ignored once detached. Branches on the status code: 0 shows "No Internet Connection", 422
	 * shows the server's "errors" text and returns to the Cart tab, and anything else shows a
	 * generic toast and logs the body. The failure is tagged in every case.
	 */
	@Override
	public void createOrderFailed(Response response) {
		if (isAdded()) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			mEndTime = System.currentTimeMillis();
			if (response.getResponseCode() == 0) {
				showSnackBar("No Internet Connection");
			} else if (response.getResponseCode() == 422) {
				if (isAdded()) {
					try {
						// The 422 body must be a JSON object with a string "errors". If it is not,
						// the error is only logged and the user stays on this screen.
						JSONObject jsonObject = new JSONObject(response.getBody());
						String error = jsonObject.getString("errors");
						Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
						// Opens the home activity on the Cart tab and closes this checkout
						// activity.
						Utils.startTabbedHomeActivityWithTarget(getActivity(), "Cart");
						getActivity().finish();
					} catch (JSONException e) {
						e.printStackTrace();
						StringBuilder builder = new StringBuilder();
						ComposeHelpers.appendResponse(builder, TAG, " Create Order Failed: ", response, "\n");
						CrashlyticsLogHelper.appendAndLog(e, builder, crashlytics);
					}
				}
			} else {
				Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
				crashlytics.log(TAG + " Create Order Failed: " + response.getBody() + "\n");
			}
			// Runs after the branch, even after finish() on the 422 path. It reads only the
			// response, prefs and static fields, not the activity.
			tagEventForCreateOrderFailed(response);
		}
	}

	/**
	 * Sends a "Bank Deposit Visited" screen event that carries only the email property.
	 */
	private void tagScreenVisitEvent() {
		HashMap<String, String> allProperties = new HashMap<String, String>();
		allProperties.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
		EventManager.tagScreenVisitEvent("Bank Deposit Visited", allProperties);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// A fixed key/value pair is written into the saved state before the superclass saves its
		// own.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The visit is tagged here and also in setUserVisibleHint when the fragment becomes
		// visible, so both paths can fire for one appearance.
		EventManager.tagAppFlow("Bank Deposit Screen");
		tagScreenVisitEvent();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			tagScreenVisitEvent();
		}
	}

	/**
	 * Cancels any running order task before the fragment is torn down. The callbacks also check
	 * isAdded before touching the activity.
	 */
	@Override
	public void onDestroy() {
		if (mCreateOrderAsync != null) {
			mCreateOrderAsync.cancel(true);
		}
		super.onDestroy();
	}
}
