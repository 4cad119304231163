/*
 * Runs a quick cash-on-delivery checkout screen. It loads the cart and COD eligibility for a
 * pincode, lets the user change items, coupons and addresses, and then either places a COD order
 * or sends the user to other payment options. Each server call is built here as a Request with the
 * same app and login headers and handed to an async loader. The loader's callbacks, all
 * implemented by this fragment, update the views and fire analytics events. Successful cart,
 * coupon and wishlist changes end by calling loadQuickCod, so onQuickCodLoaded is the one place
 * that refreshes mCart, the COD flags, the adapter and the order button. Steps hand state to each
 * other through fields such as mLineItem, mIdRemove, mIdUpdate and defaultAddress, and through
 * static fields on PaymentRelatedInfo, PaymentActivity and QuickCodAdapter.
 */
package com.synera.android.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.AddressUtil;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.LoginManager;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CartDeleteItemAsync;
import com.synera.android.async.CartUpdateItemAsync;
import com.synera.android.async.CouponAsync;
import com.synera.android.async.CreateOrderAsync;
import com.synera.android.async.MoveToWishListAsync;
import com.synera.android.async.QuickCodAsync;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.QuickCod.QuickCod;
import com.synera.android.models.QuickCod.QuickCodData;
import com.synera.android.models.address.Address;
import com.synera.android.models.address.AddressArray;
import com.synera.android.models.address.ListOfAddress;
import com.synera.android.models.cart.Cart;
import com.synera.android.models.cart.LineItem;
import com.synera.android.models.cart.PushCart;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.AddBillingShippingActivity;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.QuickCodActivity;
import com.synera.android.ui.activities.ThankYouActivity;
import com.synera.android.ui.activities.VerifyOtpActivity;
import com.synera.android.ui.activities.ViewAddressActivity;
import com.synera.android.ui.adapters.CartAdapterRecycler;
import com.synera.android.ui.adapters.QuickCodAdapter;
import com.synera.android.ui.fragments.filters.NetworkStatusDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interface of every loader and adapter it creates. Each loader is
 * constructed with this fragment and runs its request through executeTask, so every network result
 * comes back into one of the methods below.
 */
public class QuickCodFragment extends Fragment implements RippleView.OnRippleCompleteListener, CartDeleteItemAsync.DeleteItemCartLoader,
        CartUpdateItemAsync.UpdateItemCartLoader, MoveToWishListAsync.MoveToWishListLoader, CartAdapterRecycler.DataChanged,
        CouponAsync.CouponApplyLoader, QuickCodAdapter.AddressChangedListener, QuickCodAsync.QuickCodLoader, CreateOrderAsync.CreateOrderLoader {

    /**
     * Used as the log tag, as the prefix of crash log lines, and as the Source extra that tells
     * the add-address screen where it was opened from.
     */
    public static final String TAG = QuickCodFragment.class.getSimpleName();
    /**
     * Request codes that onActivityResult matches to tell the add-address result from the
     * change-address result. Both lead to the same reload of addresses, pincode and cart.
     */
    private static final int ADD_ADDRESS_INTENT = 1411;
    private static final int EDIT_ADDRESS_INTENT = 1412;
    /**
     * Sent as pay_type when the order is created after a successful OTP result in
     * onActivityResult.
     */
    public static final String PAYMENT_TYPE = "Cash On Delivery";


    private RippleView mPlaceOrderRippleView, mRetryButtonRippleContainer;
    private View mShadowView;
    /**
     * Each loader field keeps the most recent instance so that onDestroy can cancel it; a new
     * instance is created for every request.
     */
    private QuickCodAsync mQuickCodAsync;
    private RecyclerView mQuickCodListView;
    private QuickCodAdapter mQuickCodAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ProgressDialog mProgressDialog;
    private CreateOrderAsync mCreateOrderAsync;
    private Context mContext;
    private LinearLayout mPlaceOrderLL, mProgressWheelLL;
    private boolean mShowProgressWheelOnCartLoad = false;
    private TextView mNoInternetTextView;
    private MaterialProgressBar mProgressWheel;
    private Button placeOrderButton;
    private CartDeleteItemAsync mCartDeleteItemAsync;
    private CartUpdateItemAsync mCartUpdateItemAsync;
    private CouponAsync mCouponAsync;
    private MoveToWishListAsync mMoveToWishListAsync;
    /**
     * Timestamps taken around loadQuickCod and createOrder. The analytics methods report their
     * difference as the milliseconds taken, so a callback must set mEndTime before it calls a tag
     * method.
     */
    private long mStartTime, mEndTime;
    /**
     * Pincode used in the quick COD URL. It is read from the activity intent in onCreate and
     * replaced from the chosen address after an address result. While it is null, loadQuickCod
     * only shows a toast.
     */
    private String mPincode;
    /**
     * Shared by every state switch below: each switch calls reset and then adds the fade-in and
     * fade-out animations that AnimationUtil creates for the panels involved.
     */
    private AnimationSet mAnimationSet;
    /**
     * Address used as both shipping and billing for the order. chooseDefaultAddress picks it, and
     * onQuickCodLoaded sets it to null when its pincode differs from mPincode, which blocks OTP
     * and order creation.
     */
    private Address defaultAddress;
    FirebaseCrashlytics crashlytics;
    /**
     * Availability flags copied from each quick COD response. onComplete takes the OTP path only
     * when both are true; otherwise it offers other payment options.
     */
    private boolean quick_cod_available = false;
    private boolean cod_available = false;
    /**
     * Set from each response and by a successful OTP result. When true, startOtpVerification
     * creates the order without opening the OTP screen.
     */
    private boolean otp_verified = false;
    /**
     * Holds the valid-phone value from the response. When it is non-empty it is shown as a
     * snackbar instead of starting OTP, and it is also passed to the adapter.
     */
    private String isNoValid = "";
    /**
     * The cart from the last successful load. The order button label, the payment statics, the
     * ThankYou extras and the coupon events all read it.
     */
    private Cart mCart;
    /**
     * Adapter position to scroll to and shake. It is copied from QuickCodAdapter.scrollToPosition
     * before animateRecyclerView runs.
     */
    private int mScrollToPosition = 0;
    private boolean isCouponApplied = false;
    /**
     * Design ids that the response marks as not available for COD. Its size appears in the
     * alternative-payment dialog title and in the redirect event.
     */
    private List<Integer> nonCod;

    /**
     * Listens for the local "login_success" broadcast registered in onCreate. If the login was
     * started by moveItemToWishList, the pending move is retried; otherwise addresses and the cart
     * are reloaded for the signed-in user.
     */
    BroadcastReceiver mLoginLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (mMoveToWishList) {
                // The flag is cleared before the retry so that a later login broadcast does not
                // repeat the move.
                mMoveToWishList = false;
                moveItemToWishList(0);
            } else {
                getAddresses();
                loadQuickCod();
            }
        }
    };
    NestedScrollView mNestedScrollView;
    /**
     * Created in onCreateView. The address helpers, the login checks and the login header parsing
     * all read it, so none of them can run before the view is created.
     */
    private SharedPreferencesManager mAppSharedPrefs;

    /**
     * Scrolls the list to mScrollToPosition and, half a second later, draws attention to that row.
     * It first animates scrollY to 300 px below the row's bottom over one second, then shakes the
     * row sideways over 1.5 s. The delay gives the smooth scroll time to lay the row out. If
     * findViewByPosition still returns null, the row is not attached and nothing animates.
     */
    private void animateRecyclerView() {

        mQuickCodListView.smoothScrollToPosition(mScrollToPosition);
        mQuickCodListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mQuickCodListView.getLayoutManager();
                View viewToAnimate = layoutManager.findViewByPosition(mScrollToPosition);
                if (viewToAnimate != null) {
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scroll =
                            ObjectAnimator.ofInt(mQuickCodListView, "scrollY", viewToAnimate.getBottom() + 300).setDuration(1000);
                    // The translationX keyframes go from 0 to 20 px right and left, then 15 and 6,
                    // and end back at 0, so the row finishes in its resting place.
                    ObjectAnimator translationX =
                            ObjectAnimator.ofFloat(viewToAnimate, "translationX",
                                    0, 20, -20, 15, -15, 6, -6, 0).setDuration(1500);
                    // playSequentially makes the shake start only after the one-second scroll has
                    // finished.
                    animatorSet.playSequentially(scroll, translationX);
                    animatorSet.start();
                }
            }
        }, 500);
    }

    /**
     * Allows the OTP step only when the billing and shipping ids held by AddressUtil match,
     * because the order is created with the single defaultAddress for both. With no defaultAddress
     * the check passes. Any exception, for example when AddressUtil holds no address, is logged
     * and returns false, so the order flow stops after logging.
     */
    private boolean checkBillingShippingAddress() {
        try {
            if (defaultAddress != null) {
                if (AddressUtil.getShipping_id() != AddressUtil.getBilling_id()) {
                    Logger.v(TAG, AddressUtil.getBillingAddress().toString() + "||||" + AddressUtil.getShippingAddress());
                    // Before returning false, the user sees the COD information toast and the list
                    // scrolls to the address row so it can be changed.
                    Toast.makeText(getActivity(), getResources().getString(R.string.cod_information), Toast.LENGTH_SHORT).show();
                    mQuickCodAdapter.scrollToAddress(mQuickCodListView);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log("Billing or shipping address not available " + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Picks the address to ship to. The first entry is the fallback, the first entry with default
     * flag 1 replaces it, and the first entry whose ship-address status is true replaces that in
     * turn, so ship status wins over the default flag. Example: [A, B default=1, C ship=true]
     * gives C, and [A, B default=1] gives B. The caller must pass a non-empty list, because get(0)
     * throws on an empty one.
     */
    private void chooseDefaultAddress(ArrayList<Address> addresses) {
        defaultAddress = addresses.get(0);
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getDefault() == 1) {
                defaultAddress = addresses.get(i);
                break;
            }
        }
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getShipAddressStatus()) {
                defaultAddress = addresses.get(i);
                break;
            }
        }
    }

    /**
     * Rebuilds defaultAddress from the address JSON stored in shared preferences. A null parse
     * result or any exception sets it to null, while an empty list leaves the previous value as it
     * was. Call setPincode afterwards if the pincode should follow the new address.
     */
    private void getAddresses() {
        try{
        ListOfAddress addressList = new Gson().fromJson(mAppSharedPrefs.getAddresses(), ListOfAddress.class);
        if (addressList != null) {
            ArrayList<Address> addresses = addressList.getAddresses();
            Logger.v(TAG, mAppSharedPrefs.getAddresses());
            // The emptiness check keeps chooseDefaultAddress from calling get(0) on an empty list.
            if (!addresses.isEmpty()) {
                chooseDefaultAddress(addresses);
            }
        } else {
            defaultAddress = null;
        }
        }catch(Exception e){
            defaultAddress = null;
            e.printStackTrace();
            crashlytics.log(TAG + " Error getting Addresses\n" + e.toString());
        }


    }

    /**
     * Reports whether the stored address JSON holds at least one address, which decides between
     * the address list and the add-address screen. Unlike getAddresses, it does not catch parse
     * errors.
     */
    private boolean hasAddresses() {
        ListOfAddress addressList = new Gson().fromJson(mAppSharedPrefs.getAddresses(), ListOfAddress.class);
        if (addressList != null) {
            ArrayList<Address> addresses = addressList.getAddresses();
            if (addresses.size() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The no-internet text and retry button stay hidden until a load returns response code 0. The
     * retry ripple reports to onComplete, which reloads.
     */
    private void initEmptyQuickCodView(View view) {
        mNoInternetTextView =  view.findViewById(R.id.noInternetTextView);
        mNoInternetTextView.setVisibility(View.GONE);
        mRetryButtonRippleContainer =  view.findViewById(R.id.retry_button_ripple_container);
        mRetryButtonRippleContainer.setVisibility(View.GONE);
        mRetryButtonRippleContainer.setOnRippleCompleteListener(this);
    }

    private void initNestedScrollView(View view) {
        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.nestedSrollView);
    }

    /**
     * The order bar and its shadow start hidden, and onQuickCodLoaded fades them in. The ripple's
     * completion is handled in onComplete, not by the button itself.
     */
    private void initPlaceOrderView(View view) {
        mPlaceOrderLL = view.findViewById(R.id.placeOrderLL);
        mShadowView = view.findViewById(R.id.shadowView);
        placeOrderButton = (Button) view.findViewById(R.id.placeOrderButton);
        mPlaceOrderLL.setVisibility(View.GONE);
        mShadowView.setVisibility(View.GONE);
        mPlaceOrderRippleView =  view.findViewById(R.id.rippleView);
        mPlaceOrderRippleView.setOnRippleCompleteListener(this);
    }

    /**
     * The wheel is visible from the start, because onViewCreated requests the cart straight away.
     */
    private void initProgressWheel(View view) {
        mProgressWheelLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        mProgressWheelLL.setVisibility(View.VISIBLE);
    }

    /**
     * The list starts hidden and is faded in only when a load returns line items.
     */
    private void initQuickCodListView(View view) {
        mQuickCodListView = view.findViewById(R.id.quickCodListView);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mQuickCodListView.setLayoutManager(mLinearLayoutManager);
        mQuickCodListView.setVisibility(View.GONE);
        mQuickCodListView.setNestedScrollingEnabled(true);
    }

    /**
     * Every view must be found here before onViewCreated calls getAddresses and loadQuickCod,
     * because their callbacks use these fields.
     */
    private void initViews(View view) {
        initEmptyQuickCodView(view);
        initProgressWheel(view);
        initQuickCodListView(view);
        initPlaceOrderView(view);
        initNestedScrollView(view);
    }

    /**
     * Leaves quick COD for the regular payment flow. With no saved addresses, the user is sent to
     * add one, with the cart items as JSON; otherwise PaymentActivity is started for a result with
     * the same items. The redirect event is tagged first, so it is recorded in both cases. A null
     * mCart does nothing, and an empty cart shows a toast only while the fragment is attached.
     */
    private void placeOrder() {
        if ((mCart != null)) {

            if (mCart.getLineItems().size() != 0) {
                AddressArray addressArray;
                ArrayList<Address> addresses = null;
                // Parsed here as AddressArray, while getAddresses uses ListOfAddress. A
                // NullPointerException from reading the list is logged, and addresses then stays
                // null, which counts as having none.
                addressArray = new Gson().fromJson(mAppSharedPrefs.getAddresses(), AddressArray.class);
                if (addressArray != null) {
                    try {
                        addresses = addressArray.getAddresses();
                    } catch (NullPointerException e) {
                        crashlytics.log(TAG + " \n" + e.toString());
                    }
                }

                // The line items are serialized once and passed under PRODUCT_DETAILS to whichever
                // screen opens.
                String itemsJson = new Gson().toJson(mCart.getLineItems());
                boolean islocationEnbaled = Utils.isLocationEnabled(mContext);
                tagRedirectToOtherPayments();
                if (addresses == null || addresses.size() == 0) {
                    Intent intent = new Intent(getActivity(), AddBillingShippingActivity.class);
                    intent.putExtra("isEnabled", islocationEnbaled);
                    intent.putExtra("PRODUCT_DETAILS", itemsJson);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PaymentActivity.class);
                    intent.putExtra("PRODUCT_DETAILS", itemsJson);
                    startActivityForResult(intent, PaymentActivity.CART_REQUEST_CODE);
                }
            } else {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "No Products Found.", Toast.LENGTH_SHORT).show();
                }
            }


        }
    }

    /**
     * Publishes the loaded cart's amounts through static fields on PaymentRelatedInfo and sets
     * PaymentActivity.PAY_TYPE; the create-order analytics methods read the same statics later.
     * The hex symbol is parsed as a base-16 code point, so "41" gives 65 and the character A. A
     * non-hex value throws NumberFormatException, which the catch in onQuickCodLoaded handles. A
     * null wallet discount is stored as "0".
     */
    private void setPaymentInfo() {

        PaymentRelatedInfo.CURRENCY_SYMBOL = String.valueOf(Character.toChars((char) Integer.parseInt(
                mCart.getHexSymbol(), 16)));

        PaymentRelatedInfo.DISCOUNT = mCart.getDiscount();
        if (mCart.getWallet_discount() != null) {
            PaymentRelatedInfo.WALLET_DISCOUNT = String.valueOf(mCart.getWallet_discount());
        } else {
            PaymentRelatedInfo.WALLET_DISCOUNT = "0";
        }
        PaymentRelatedInfo.ORDER_TOTAL = String.valueOf(mCart.getGrandTotal());
        PaymentActivity.PAY_TYPE = "Quick COD";
    }

    /**
     * A null defaultAddress leaves the old pincode in place, so loadQuickCod keeps using it.
     */
    private void setPincode() {
        if (defaultAddress != null)
            mPincode = defaultAddress.getPincode();
    }

    /**
     * Shows a snackbar on the fragment's root view with a light background. getView must be
     * non-null, so call it only while the view exists.
     */
    private void showSnackBar(String message, int duration) {
        Snackbar snackbar = Snackbar.make(getView(), message, duration)
                .setAction("Action", null);

        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.light_white));
        snackbar.show();
    }

    /**
     * Source tells the add-address screen it was opened from here, and isEnabled passes on the
     * location flag from the adapter. The result comes back under ADD_ADDRESS_INTENT.
     */
    private void startAddAddressActivity(boolean isEnabled) {
        Intent intent = new Intent(getActivity(), AddBillingShippingActivity.class);
        intent.putExtra("Source", TAG);
        intent.putExtra("isEnabled", isEnabled);
        startActivityForResult(intent, ADD_ADDRESS_INTENT);
    }

    /**
     * Passes the stored address JSON to the address list. A RESULT_OK return reloads addresses,
     * pincode and cart.
     */
    private void startChangeAddressActivity() {
        Intent intent = new Intent(getActivity(), ViewAddressActivity.class);
        intent.putExtra("getAddress", mAppSharedPrefs.getAddresses());
        startActivityForResult(intent, EDIT_ADDRESS_INTENT);
    }

    /**
     * Gate for the COD order when both COD flags are true. With no out-of-stock or limited-stock
     * items and an address present, it creates the order at once if OTP is already verified, shows
     * the valid-phone message if one was returned, or otherwise opens OTP verification. If the
     * first check fails, the first failing rule wins: out-of-stock rows, then limited-stock rows,
     * then the missing address. The stock counts and the scroll target are static fields on
     * QuickCodAdapter.
     */
    private void startOtpVerification() {
        if (QuickCodAdapter.outOfStockItems == 0 && QuickCodAdapter.limitedStockItems == 0 && defaultAddress != null) {
            if (otp_verified) {
                createOrder("Cash On Delivery");
            } else {
                // A null or empty value means the phone number needs no message, so verification
                // goes ahead.
                if (isNoValid != null && !isNoValid.equalsIgnoreCase("")) {
                    Utils.showSnackbar(isNoValid, getActivity());
                } else {
                    startVerifyOtpActivity();
                }
            }
        } else if (QuickCodAdapter.outOfStockItems > 0) {
            // The row to highlight is taken from the adapter before animating, so the shake lands
            // on the problem item.
            mScrollToPosition = QuickCodAdapter.scrollToPosition;
            animateRecyclerView();
            showSnackBar("Please delete Out of Stock Items to Proceed", Toast.LENGTH_SHORT);
        } else if (QuickCodAdapter.limitedStockItems > 0) {
            mScrollToPosition = QuickCodAdapter.scrollToPosition;
            animateRecyclerView();
            showSnackBar("Please change quantity of Items to Proceed", Toast.LENGTH_SHORT);
        } else if (defaultAddress == null) {
            Toast.makeText(mContext, getResources().getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs when COD or quick COD is unavailable. If stock and address are fine, it offers a
     * dialog: "Payment Options" goes to placeOrder, "Change Address" opens the address list, and
     * cancelling leaves the screen as it is. Stock and address problems get the same scroll, shake
     * and message as in startOtpVerification.
     */
    private void startPlaceOrder() {
        if (QuickCodAdapter.outOfStockItems == 0 && QuickCodAdapter.limitedStockItems == 0 && defaultAddress != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // The title counts the entries in nonCod from the last load, for example 2 ids give "2
            // Items not available for COD".
            builder.setTitle(nonCod.size() + " Items not available for COD");
            builder.setMessage("Please try one of these:\n* Remove Non Available Items. \n* Change Address. \n* Pay Using Other Payment Options.");
            builder.setCancelable(true);

            builder.setPositiveButton(
                    "Payment Options",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            placeOrder();
                            dialog.cancel();
                        }
                    });

            builder.setNeutralButton(
                    "Change Address",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            startChangeAddressActivity();
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();
        } else if (QuickCodAdapter.outOfStockItems > 0) {
            mScrollToPosition = QuickCodAdapter.scrollToPosition;
            animateRecyclerView();
            showSnackBar("Please delete Out of Stock Items to Proceed", Toast.LENGTH_SHORT);
        } else if (QuickCodAdapter.limitedStockItems > 0) {
            mScrollToPosition = QuickCodAdapter.scrollToPosition;
            animateRecyclerView();
            showSnackBar("Please change quantity of Items to Proceed", Toast.LENGTH_SHORT);
        } else if (defaultAddress == null) {
            Toast.makeText(mContext, getResources().getString(R.string.please_enter_address), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens OTP verification for the chosen address id under request code 420. onActivityResult
     * creates the order when that result is RESULT_OK.
     */
    private void startVerifyOtpActivity() {
        if (defaultAddress != null) {
            Intent intent = new Intent(getActivity(), VerifyOtpActivity.class);
            intent.putExtra("address_id", defaultAddress.getId());
            startActivityForResult(intent, 420);
        } else {
            showSnackBar(getResources().getString(R.string.address_not_valid), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Records a failed coupon with the code taken from the request body and the cart total. The
     * currency symbol is first parsed from the hex code. If that throws, the cart's string symbol
     * is used, and if that is null or empty, its plain symbol. Example: grand total 999.0 with hex
     * "41" gives an order amount of "A999.0".
     */
    private void tagApplyCouponFailedEvent(Response response) {
        String currencySymbol;
        try {
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mCart.getHexSymbol(), 16)));
        } catch (Exception e) {

            CrashReportManager.logException(1, TAG,"currency symbol encoding" ,e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());

            currencySymbol = mCart.getStrCurrencySymbol();
            if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = mCart.getSymbol();
            }
        }
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        // The coupon code is read back from the body map of the request that failed, so it matches
        // what was sent, not the current text field.
        eventValues.put("Coupon Code", response.getRequest().getBody().get("code"));
        eventValues.put("Order Amount", currencySymbol.concat(mCart.getGrandTotal().toString()));
        eventValues.put("Response", response.getBody());
        eventValues.put("Response Code", response.getResponseCode() + "");
        EventManager.tagEvent("Apply Coupon Failed", eventValues);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Apply Coupon Failed", eventValues);
    }

    /**
     * Uses the same symbol fallback and fields as the failure event, but sends them through the
     * CleverTap setter and the newer Firebase call, which takes an Object-valued copy of the map.
     */
    private void tagApplyCouponSuccessEvent(Response response) {
        String currencySymbol;
        try {
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mCart.getHexSymbol(), 16)));
        } catch (Exception e) {

            CrashReportManager.logException(1, TAG,"currency symbol encoding" ,e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());

            currencySymbol = mCart.getStrCurrencySymbol();
            if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = mCart.getSymbol();
            }
        }
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValues.put("Coupon Code", response.getRequest().getBody().get("code"));
        eventValues.put("Order Amount", currencySymbol.concat(mCart.getGrandTotal().toString()));
        eventValues.put("Response", response.getBody());
        eventValues.put("Response Code", response.getResponseCode() + "");
        EventManager.setClevertapEvents("Apply Coupon Success", eventValues);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Apply Coupon Success", new HashMap<String, Object>(eventValues));
    }

    /**
     * Built from mLineItem, which removeItem stores before the delete starts, so it runs only
     * after removeItem has set that field. The price is the symbol followed by the line item's
     * total string.
     */
    private void tagCartItemDeletedSuccessEvent() {

        String currencySymbol;
        try {
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mLineItem.getHexSymbol(), 16)));
        } catch (Exception e) {

            CrashReportManager.logException(1, TAG,"currency symbol encoding" ,e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());

            currencySymbol = mLineItem.getStrCurrencySymbol();
            if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = mLineItem.getSymbol();
            }
        }
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValues.put("Product Id", mLineItem.getId().toString());
        eventValues.put("Product Title", mLineItem.getTitle());
        eventValues.put("Product Price", currencySymbol.concat(mLineItem.getTotal()));
        eventValues.put("Product Quantity", mLineItem.getQuantity().toString());
        eventValues.put("Product Designer", mLineItem.getDesigner());
        eventValues.put("Product Category", mLineItem.getCategoryName());
        EventManager.tagEvent("Cart Item Deletion Success", eventValues);
    }

    /**
     * Uses the same line item fields as the success event plus the server response and code, and
     * is tagged when the delete callback reports failure.
     */
    private void tagCartItemDeletionFailedEvent(Response response) {
        String currencySymbol;
        try {
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mLineItem.getHexSymbol(), 16)));
        } catch (Exception e) {

            CrashReportManager.logException(1, TAG,"currency symbol encoding" ,e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());

            currencySymbol = mLineItem.getStrCurrencySymbol();
            if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = mLineItem.getSymbol();
            }
        }
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValues.put("Product Id", mLineItem.getId().toString());
        eventValues.put("Product Title", mLineItem.getTitle());
        eventValues.put("Product Price", currencySymbol.concat(mLineItem.getTotal()));
        eventValues.put("Product Quantity", mLineItem.getQuantity().toString());
        eventValues.put("Product Designer", mLineItem.getDesigner());
        eventValues.put("Product Category", mLineItem.getCategoryName());
        eventValues.put("Response", response.getBody());
        eventValues.put("Response Code", response.getResponseCode() + "");
        EventManager.tagEvent("Cart Item Deletion Failed", eventValues);
    }

    /**
     * The response fields sit in a try, so the event is still sent with only the email entry when
     * reading them fails.
     */
    private void tagCartItemUpdateFailEvent(Response response) {
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            eventValues.put("Response", response.getBody());
            eventValues.put("Response Code", String.valueOf(response.getResponseCode()));
        } catch (Exception e) {
            crashlytics.log(TAG + " \n" + e.toString());
        }

        EventManager.tagEvent("Cart Updation Failed", eventValues);
    }

    private void tagCartItemUpdatedSuccessEvent() {
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagEvent("Cart Updation Success", eventValues);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Cart Updation Success", eventValues);
    }

    /**
     * Sends two event shapes. The first block, guarded as a whole, records the failure under three
     * event names with request URL and elapsed time. The second map always reaches
     * NewEventManager. Its order number is parsed from the body and becomes "exception" when
     * parsing fails. Its amount fields are added in a silent try, so any keys put before an
     * exception stay in the map.
     */
    private void tagEventForCreateOrderFailed(Response response) {
        try {
            HashMap<String, String> eventValuesCheckout = new HashMap<>();

            eventValuesCheckout.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            eventValuesCheckout.put("Response Code", response.getResponseCode() + "");
            eventValuesCheckout.put("Request URL", response.getRequest().getUrl());
            eventValuesCheckout.put("Response", response.getBody());
            eventValuesCheckout.put("Pay Type", PaymentActivity.PAY_TYPE);
            // createOrderFailed sets mEndTime just before calling this method, so the value is the
            // time since createOrder.
            eventValuesCheckout.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.tagEvent("Quick COD Create Order Failed", eventValuesCheckout);
            EventManager.tagEvent("Create Order Failed", eventValuesCheckout);
            EventManager.tagEvent("Create Order Clicked", eventValuesCheckout);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }

        HashMap<String, String> eventValuesCheckout = new HashMap<>();
        eventValuesCheckout.put("Event State", "Failure");
        eventValuesCheckout.put("Email Id", NewEventManager.getEmailId());
        eventValuesCheckout.put("Login Info", NewEventManager.getLoginInfo());
        eventValuesCheckout.put("User Name", NewEventManager.getUserName());
        eventValuesCheckout.put("Pay Type", PaymentActivity.PAY_TYPE);
        try {
            eventValuesCheckout.put("Order Number", new Gson().fromJson(response.getBody(), OrderPlaceResponse.class).getNumber());
        } catch (Exception ee) {
            eventValuesCheckout.put("Order Number", "exception");
        }
        try {
            eventValuesCheckout.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
            eventValuesCheckout.put("Response Code", response.getResponseCode() + "");
            eventValuesCheckout.put("Response", response.getBody());
            eventValuesCheckout.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            eventValuesCheckout.put("Offers", NewEventManager.getOffers());
            eventValuesCheckout.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        } catch (Exception ee) {
        }
        NewEventManager.tagNewEvent("Create Order", eventValuesCheckout);
    }

    /**
     * Uses the same currency fallback as the other line item events, reading mLineItem, which
     * removeItem stored before the move was offered.
     */
    private void tagItemCartMoveToWishListFailureEvent(Response response) {
        String currencySymbol;
        try {
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mLineItem.getHexSymbol(), 16)));
        } catch (Exception e) {

            CrashReportManager.logException(1, TAG,"currency symbol encoding" ,e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());


            currencySymbol = mLineItem.getStrCurrencySymbol();
            if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = mLineItem.getSymbol();
            }
        }
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValues.put("Product Id", mLineItem.getId().toString());
        eventValues.put("Product Title", mLineItem.getTitle());
        eventValues.put("Product Price", currencySymbol.concat(mLineItem.getTotal()));
        eventValues.put("Product Quantity", mLineItem.getQuantity().toString());
        eventValues.put("Product Designer", mLineItem.getDesigner());
        eventValues.put("Product Category", mLineItem.getCategoryName());
        eventValues.put("Response", response.getBody());
        eventValues.put("Response Code", response.getResponseCode() + "");
        EventManager.tagEvent("Move to Wishlist Failure", eventValues);
    }

    /**
     * Tagged only from moveToWishListSuccess on a 200 response. It reads the same mLineItem fields
     * as the failure event, without the response.
     */
    private void tagItemCartMoveToWishListSuccessEvent() {
        String currencySymbol;
        try {
            currencySymbol = String.valueOf(Character.toChars((char) Integer.parseInt(mLineItem.getHexSymbol(), 16)));
        } catch (Exception e) {

            CrashReportManager.logException(1, TAG,"currency symbol encoding" ,e);
            crashlytics.log(TAG + " Currency issue\n" + e.toString());

            currencySymbol = mLineItem.getStrCurrencySymbol();
            if (currencySymbol == null || TextUtils.isEmpty(currencySymbol)) {
                currencySymbol = mLineItem.getSymbol();
            }
        }
        HashMap<String, String> eventValues;
        eventValues = new HashMap<>();
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValues.put("Product Id", mLineItem.getId().toString());
        eventValues.put("Product Title", mLineItem.getTitle());
        eventValues.put("Product Price", currencySymbol.concat(mLineItem.getTotal()));
        eventValues.put("Product Quantity", mLineItem.getQuantity().toString());
        eventValues.put("Product Designer", mLineItem.getDesigner());
        eventValues.put("Product Category", mLineItem.getCategoryName());
        EventManager.tagEvent("Move to Wishlist Success", eventValues);
    }

    /**
     * Each map's response fields are in a try, so the event still goes out when the response or
     * its request is missing. The elapsed time is widened to double and prints with a decimal, for
     * example 1532 ms becomes "1532.0".
     */
    private void tagLoadQuickCodFailed(Response response) {
        HashMap<String, String> eventValues = new HashMap<>();
        try {
            double time = mEndTime - mStartTime;
            eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            eventValues.put("Event State", "Failure");
            eventValues.put("Request URL", response.getRequest().getUrl());
            eventValues.put("Response", response.getBody());
            eventValues.put("Response Code", String.valueOf(response.getResponseCode()));
            eventValues.put("Number Of milliseconds Taken", String.valueOf(time));
        } catch (Exception e) {

        }
        EventManager.tagEvent("Quick Cod Cart Load", eventValues);

        HashMap<String, String> eventCheckoutValues = new HashMap<>();
        eventCheckoutValues.put("Event State", "Failure");
        eventCheckoutValues.put("Email Id", NewEventManager.getEmailId());
        eventCheckoutValues.put("Login Info", NewEventManager.getLoginInfo());
        // getArguments() must be non-null here. newInstance supplies an empty bundle, so the
        // default "Quick COD" applies.
        eventCheckoutValues.put("Source", getArguments().getString("Source", "Quick COD"));
        try {
            double time = mEndTime - mStartTime;
            eventCheckoutValues.put("Request URL", response.getRequest().getUrl());
            eventCheckoutValues.put("Response", response.getBody());
            eventCheckoutValues.put("Response Code", String.valueOf(response.getResponseCode()));
            eventCheckoutValues.put("Number Of milliseconds Taken", String.valueOf(time));
        } catch (Exception e) {

        }
        NewEventManager.tagNewEvent("Cart Load", eventCheckoutValues);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Cart Load", eventCheckoutValues);
    }

    /**
     * Called only after onQuickCodLoaded has set mCart and mEndTime, so the cart totals and timing
     * belong to the response being reported.
     */
    private void tagQuickCodLoadedSuccess(Response response) {
        HashMap<String, String> eventValues = new HashMap<>();
        double time = mEndTime - mStartTime;
        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValues.put("Event State", "Success");
        eventValues.put("CART VALUE", mCart.getGrandTotal().toString());
        eventValues.put("CART DISCOUNT", mCart.getDiscount());
        eventValues.put("Cod Charges", mCart.getTotalCodCharges().toString());
        eventValues.put("Request URL", response.getRequest().getUrl());
        eventValues.put("Response", response.getBody());
        eventValues.put("Response Code", String.valueOf(response.getResponseCode()));
        eventValues.put("Number Of milliseconds Taken", String.valueOf(time));
        EventManager.tagEvent("Quick Cod Cart Load", eventValues);

        HashMap<String, String> eventCheckoutValues = new HashMap<>();
        eventCheckoutValues.put("Event State", "Success");
        eventCheckoutValues.put("Email Id", NewEventManager.getEmailId());
        eventCheckoutValues.put("Login Info", NewEventManager.getLoginInfo());
        eventCheckoutValues.put("Source", getArguments().getString("Source", "Quick COD"));
        eventCheckoutValues.put("CART VALUE", mCart.getGrandTotal().toString());
        eventCheckoutValues.put("CART DISCOUNT", mCart.getDiscount());
        eventCheckoutValues.put("CART ITEM TOTAL", mCart.getItemTotalWithoutAddons());
        eventCheckoutValues.put("Hex Symbol", mCart.getSymbol());
        eventCheckoutValues.put("Request URL", response.getRequest().getUrl());
        eventCheckoutValues.put("Response", response.getBody());
        eventCheckoutValues.put("Response Code", String.valueOf(response.getResponseCode()));
        eventCheckoutValues.put("Number of milliseconds Taken", String.valueOf(time));
        NewEventManager.tagNewEvent("Cart Load", eventCheckoutValues);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Cart Load", eventCheckoutValues);
    }

    /**
     * The nonCod and AddressUtil reads are wrapped, so a missing list or address still sends the
     * event, with both address values set to "NO ADDRESS".
     */
    private void tagRedirectToOtherPayments() {
        HashMap<String, String> eventValues = new HashMap<>();

        eventValues.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        try {
            eventValues.put("Non COD Items", String.valueOf(nonCod.size()));
            eventValues.put("Billing Address", String.valueOf(AddressUtil.getBilling_id()));
            eventValues.put("Shipping Address", String.valueOf(AddressUtil.getShipping_id()));
        } catch (Exception e) {
            e.printStackTrace();
            eventValues.put("Billing Address", "NO ADDRESS");
            eventValues.put("Shipping Address", "NO ADDRESS");
        }
        EventManager.tagEvent("Quick COD to Other Payments Redirected", eventValues);
    }

    /**
     * Reads the PaymentRelatedInfo statics that setPaymentInfo wrote on the last cart load, and
     * prefixes each amount with the stored currency symbol.
     */
    private void tageCreateOrderSuccessEvent(Response response) {
        HashMap<String, String> eventValuesCheckout = new HashMap<>();

        eventValuesCheckout.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValuesCheckout.put("Event State", "Success");
        eventValuesCheckout.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventValuesCheckout.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        eventValuesCheckout.put("Response", response.getBody());
        eventValuesCheckout.put("Response Code", response.getResponseCode() + "");
        eventValuesCheckout.put("Pay Type", PaymentActivity.PAY_TYPE);
        eventValuesCheckout.put("Synera Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFUND_MONEY));
        eventValuesCheckout.put("Referral Money Used", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.REFERRAL_DISCOUNT));
        eventValuesCheckout.put("Wallet Discount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(String.valueOf(PaymentRelatedInfo.WALLET_DISCOUNT)));
        eventValuesCheckout.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Quick COD Create Order Success", eventValuesCheckout);
        EventManager.tagEvent("Create Order Success", eventValuesCheckout);
        EventManager.tagEvent("Create Order Clicked", eventValuesCheckout);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Create Order Success", eventValuesCheckout);

        HashMap<String, String> eventCheckoutValues = new HashMap<>();

        eventCheckoutValues.put("Event State", "Success");
        eventCheckoutValues.put("Pay Type", PaymentActivity.PAY_TYPE);
        try {
            // The order number is parsed from the success body. A body that does not map to
            // OrderPlaceResponse records "exception" instead.
            eventCheckoutValues.put("Order Number", new Gson().fromJson(response.getBody(), OrderPlaceResponse.class).getNumber());
        } catch (Exception ee) {
            eventCheckoutValues.put("Order Number", "exception");
        }
        eventCheckoutValues.put("Email Id", NewEventManager.getEmailId());
        eventCheckoutValues.put("Login Info", NewEventManager.getLoginInfo());
        eventCheckoutValues.put("User Name", NewEventManager.getUserName());
        eventCheckoutValues.put("Order Amount", PaymentRelatedInfo.CURRENCY_SYMBOL.concat(PaymentRelatedInfo.ORDER_TOTAL));
        eventCheckoutValues.put("Product Discount Price", PaymentRelatedInfo.DISCOUNT);
        eventCheckoutValues.put("Response", response.getBody());
        eventCheckoutValues.put("Response Code", response.getResponseCode() + "");
        eventCheckoutValues.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        eventCheckoutValues.put("Offers", NewEventManager.getOffers());
        NewEventManager.tagNewEvent("Create Order", eventCheckoutValues);
    }

    /**
     * With a network, users who already have addresses go to the address list and others go to the
     * add-address screen with the location flag. Without a network, only a snackbar is shown.
     */
    @Override
    public void addAddressClicked(boolean isEnabled) {
        if (Utils.isNetworkAvailable(mContext)) {
            if (hasAddresses()) {
                startChangeAddressActivity();
            } else {
                startAddAddressActivity(isEnabled);
            }
        } else {
            showSnackBar(getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }


    }

    /**
     * Applies the code typed into the coupon field with a PUT to the assign_coupon endpoint. Blank
     * input shows a snackbar and sends nothing. Login headers are added only when logged in. The
     * result arrives in couponAppliedSuccessfully or couponAppliedFailed.
     */
    @Override
    public void applyCoupon() {
        EditText couponCode = (EditText) getView().findViewById(R.id.coupon_code_editText);

        if (!couponCode.getText().toString().trim().equalsIgnoreCase("")) {
            // Switches to the loading state: the progress wheel fades in, and the order bar,
            // shadow and list fade out until the coupon callback restores them.
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mQuickCodListView));
            mShowProgressWheelOnCartLoad = false;
            mCouponCode = couponCode.getText().toString();
            String applyCouponUrl = "https://api.shop.example/api/v1/user/cart/assign_coupon";
            SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(getActivity());
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Token", getString(R.string.token));
            headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
            if (mAppSharedPrefs.getLoggedIn()) {
                try {
                    // Each login header value is element 0 of the array with the same name inside
                    // the stored mHeaders object, so {"mHeaders":{"uid":["x"]}} yields uid x. A
                    // parse failure is logged and the request goes out without the login headers.
                    JSONObject jObject = new JSONObject(appSharedPrefs.getLoginResponse());
                    JSONObject loginData = jObject.getJSONObject("mHeaders");

                    headers.put("access-token", loginData.getJSONArray("access-token").get(0).toString());
                    headers.put("client", loginData.getJSONArray("client").get(0).toString());
                    headers.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
                    headers.put("uid", loginData.getJSONArray("uid").get(0).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
            }
            HashMap<String, String> body = new HashMap<>();
            body.put("code", String.valueOf(couponCode.getText().toString()));

            Request.RequestBuilder requestBuilder = new Request.RequestBuilder(applyCouponUrl, Request.RequestTypeEnum.PUT);
            Request.RequestBuilder headersRequestBuilder = requestBuilder.setHeaders(headers);
            Request.RequestBuilder bodyRequestBuilder = headersRequestBuilder.setBody(body);
            Request applyCouponRequest = bodyRequestBuilder.build();

            mCouponAsync = new CouponAsync(this);
            mCouponAsync.executeTask(applyCouponRequest);
        } else {
            showSnackBar("Please Enter Proper Coupon Code", Toast.LENGTH_SHORT);
        }
    }

    /**
     * After a delete, reloads the cart. When hosted in QuickCodActivity it tells other screens
     * through the local "add_to_cart_success" broadcast, and when the host is a BaseMenuActivity
     * it refreshes the cart badge.
     */
    @Override
    public void cartItemDeletedSuccessfully(Response response) {
        tagCartItemDeletedSuccessEvent();
        showSnackBar("Item deleted Successfully", Toast.LENGTH_SHORT);
        loadQuickCod();
        if (getActivity() instanceof QuickCodActivity) {
            Intent intent = new Intent("add_to_cart_success");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }

        if (getActivity() instanceof BaseMenuActivity) {
            ((BaseMenuActivity) getActivity()).loadCartCount();
        }

    }

    /**
     * Restores the list and order bar, then shows a network-status dialog that carries what a
     * retry needs: action REMOVE, mIdRemove and mLineItem as JSON. Any dialog already shown under
     * the same tag is dismissed and removed in the same transaction, so only one is shown. show()
     * can throw IllegalStateException after the state is saved; that exception is only logged.
     */
    @Override
    public void cartItemDeletionFailed(Response response) {
        tagCartItemDeletionFailedEvent(response);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mQuickCodListView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(NetworkStatusDialogFragment.TAG);
        if (prev != null) {
            DialogFragment df = (DialogFragment) prev;
            df.dismissAllowingStateLoss();
            ft.remove(prev);
        }
        NetworkStatusDialogFragment newFragment = new NetworkStatusDialogFragment();
        try {
            Bundle args = new Bundle();
            args.putString("ACTION", "REMOVE");
            args.putInt("ID", mIdRemove);
            Gson gson = new Gson();
            String lineItem = gson.toJson(mLineItem);
            args.putString("LineItem", lineItem);
            newFragment.setArguments(args);

            newFragment.show(ft, NetworkStatusDialogFragment.TAG);
        } catch (IllegalStateException ex) {
            crashlytics.log(TAG + " \n" + ex.toString());
        }
    }

    /**
     * Line item id of the last delete request, kept for the retry dialog; it stays -1 until
     * removeItem sets it.
     */
    private int mIdRemove = -1;

    @Override
    public void cartItemUpdatedSuccessfully(Response response) {
        tagCartItemUpdatedSuccessEvent();
        showSnackBar("Item Updated Successfully", Toast.LENGTH_SHORT);
        loadQuickCod();
        if (getActivity() instanceof QuickCodActivity) {
            Intent intent = new Intent("add_to_cart_success");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }

        if (getActivity() instanceof BaseMenuActivity) {
            ((BaseMenuActivity) getActivity()).loadCartCount();
        }
    }

    /**
     * Handles a failed quantity change by response code. Code 0 opens a retry dialog with action
     * UPDATE and the id and quantity saved by updateQuantity. Code 422 carries validation errors:
     * the first key of "errors" and the first message in its array are joined, so
     * {"errors":{"quantity":["is too large"]}} shows "quantity is too large", and the cart is
     * reloaded to show the server's values. Any other code shows a generic snackbar.
     */
    @Override
    public void cartItemUpdationFailed(Response response) {
        tagCartItemUpdateFailEvent(response);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mQuickCodListView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        if (response.getResponseCode() == 0) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag(NetworkStatusDialogFragment.TAG);
            if (prev != null) {
                DialogFragment df = (DialogFragment) prev;
                df.dismissAllowingStateLoss();
                ft.remove(prev);
            }
            NetworkStatusDialogFragment newFragment = new NetworkStatusDialogFragment();
            try {
                Bundle args = new Bundle();

                args.putString("ACTION", "UPDATE");
                args.putInt("ID", mIdUpdate);
                args.putInt("QUANTITY", mQuantity);

                newFragment.setArguments(args);

                newFragment.show(ft, NetworkStatusDialogFragment.TAG);
            } catch (IllegalStateException ex) {
                crashlytics.log(TAG + " \n" + ex.toString());
            }
        } else if (response.getResponseCode() == 422) {
            String message;
            Snackbar s;
            try {
                JSONObject object = new JSONObject(response.getBody());
                JSONObject errors = object.getJSONObject("errors");
                // Each keys() call returns a new iterator, so both next() calls yield the same
                // first key.
                message = errors.keys().next() + " " + errors.getJSONArray(errors.keys().next()).get(0);
                s = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                s.show();
            } catch (Exception e) {
                crashlytics.log(TAG + " Cart Quantity update error\n" + response.getBody() + "\n" + e.toString());
            }
            // The reload runs even when parsing the error fails, so the list still returns to the
            // server's quantities.
            loadQuickCod();
        } else {
            Snackbar.make(getActivity().findViewById(android.R.id.content), "Item Update Failed", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }

    }

    @Override
    public void changeAddressClicked() {
        startChangeAddressActivity();
    }

    /**
     * Code 0 shows the no-internet message. For any other code, the event is tagged and the body
     * parsed. With an errors object, the first key is joined with the first entry of the "coupon"
     * array, so {"errors":{"coupon":["is expired"]}} gives "coupon is expired". Any parsing
     * exception falls back to the generic coupon message and a crash report.
     */
    @Override
    public void couponAppliedFailed(Response response) {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mQuickCodListView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        if (response.getResponseCode() == 0) {
            showSnackBar(getString(R.string.no_internet), Toast.LENGTH_SHORT);
        } else {
            String message;
            try {
                tagApplyCouponFailedEvent(response);
                JSONObject object = new JSONObject(response.getBody());
                Iterator<?> keys = object.getJSONObject("errors").keys();
                if ((object.get("errors") instanceof JSONObject)) {
                    message = keys.next() + " " + object.getJSONObject("errors").getJSONArray("coupon").getString(0);
                } else if ((object.get("errors") instanceof String)) {

                    message = keys.next() + " " + object.getString("errors");
                } else {
                    message = "";
                }
                showSnackBar(message, Toast.LENGTH_SHORT);
            } catch (Exception e) {
                e.printStackTrace();
                crashlytics.log(TAG + " Coupon Code issue\n" + e.toString());
                showSnackBar("Please Enter Proper Coupon Code", Toast.LENGTH_SHORT);
                CrashReportManager.logException(0, TAG, "Coupon Code improper", e);
            }
        }
    }

    /**
     * isCouponApplied records that a coupon is on the cart, and the reload brings in the new
     * totals and order button amount.
     */
    @Override
    public void couponAppliedSuccessfully(Response response) {
        tagApplyCouponSuccessEvent(response);
        isCouponApplied = true;
        loadQuickCod();
        showSnackBar("Coupon Code Applied Successfully", Toast.LENGTH_SHORT);
    }

    /**
     * Adapter entry point for a coupon. It sends the same PUT as applyCoupon but takes the code as
     * an argument. A missing network stops it before any view changes.
     */
    @Override
    public void couponApply(String coupon_code) {
        if (Utils.isNetworkAvailable(mContext)) {
            if (!coupon_code.trim().equalsIgnoreCase("")) {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mQuickCodListView));
                mShowProgressWheelOnCartLoad = false;
                String applyCouponUrl = "https://api.shop.example/api/v1/user/cart/assign_coupon";
                SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(getActivity());
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Token", getString(R.string.token));
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);
                if (mAppSharedPrefs.getLoggedIn()) {
                    try {
                        JSONObject jObject = new JSONObject(appSharedPrefs.getLoginResponse());
                        JSONObject loginData = jObject.getJSONObject("mHeaders");

                        headers.put("access-token", loginData.getJSONArray("access-token").get(0).toString());
                        headers.put("client", loginData.getJSONArray("client").get(0).toString());
                        headers.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
                        headers.put("uid", loginData.getJSONArray("uid").get(0).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        crashlytics.log(TAG + " \n" + e.toString());
                    }
                }
                HashMap<String, String> body = new HashMap<>();
                body.put("code", coupon_code);

               Request applyCouponRequest = new Request.RequestBuilder(applyCouponUrl,Request.RequestTypeEnum.PUT)
                        .setHeaders(headers)
                        .setBody(body)
                        .build();
                mCouponAsync = new CouponAsync(this);
                mCouponAsync.executeTask(applyCouponRequest);
            } else {
                showSnackBar("Please Enter Proper Coupon Code", Toast.LENGTH_SHORT);
            }
        } else {
            showSnackBar(getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Places the quick COD order for defaultAddress, whose id is sent as both shipping and billing
     * address. The order ripple and the list are disabled and a progress dialog is shown until
     * createOrderFailed or createOrderSuccessful runs, and mStartTime starts the timing those
     * methods report. Without an address, nothing is sent and a snackbar explains why.
     */
    @Override
    public void createOrder(String paymentType) {
        if (defaultAddress != null) {
            mPlaceOrderRippleView.setEnabled(false);
            placeOrderButton.setText(getResources().getString(R.string.placing_order));
            mQuickCodListView.setEnabled(false);
            String mSiteUrl = "https://api.shop.example/api/v1/user/orders";
            mProgressDialog = ProgressDialog.show(getActivity(), getResources().getString(R.string.creating_cod), getResources().getString(R.string.please_wait));
            int shipId = defaultAddress.getId();
            int billId = defaultAddress.getId();
            mStartTime = System.currentTimeMillis();
            SharedPreferencesManager pref = new SharedPreferencesManager(getActivity());
            HashMap<String, String> headers = new HashMap<>();
            // One try covers all headers, so a login JSON failure also skips app_source,
            // app_version and Sub-App, which are added after the login fields.
            try {
                headers.put("Token", getString(R.string.token));

                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                Logger.v("", "Device-ID: " + NetworkUtil.getDeviceId(getActivity()));

                JSONObject jObject = new JSONObject(pref.getLoginResponse());
                JSONObject loginData = jObject.getJSONObject("mHeaders");

                headers.put("access-token", loginData.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginData.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
                Logger.v("", "Token-Type: " + loginData.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginData.getJSONArray("uid").get(0).toString());
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);

            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
            // Body shape:
            // {"order":{"shipping_address":"57","billing_address":"57","pay_type":...,"quick_cod_request":"true"}}
            // for address id 57. Ids and the flag are sent as strings. If a put throws, the
            // request goes out with whatever jsonObject held by then.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                JSONObject order = new JSONObject();
                order.put("shipping_address", String.valueOf(shipId));
                order.put("billing_address", String.valueOf(billId));
                order.put("pay_type", paymentType);
                order.put("quick_cod_request", "true");
                jsonObject.put("order", order);
                Logger.v("ORDERS", "ORDERS: " + jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }


            Request createOrderRequest = new Request.RequestBuilder(mSiteUrl,Request.RequestTypeEnum.POST)
                    .setHeaders(headers)
                    .setBodyJson(jsonObject)
                    .build();

            mCreateOrderAsync = new CreateOrderAsync(this);
            mCreateOrderAsync.executeTask(createOrderRequest);
        }else{
            showSnackBar(getResources().getString(R.string.address_not_valid),Toast.LENGTH_SHORT);
        }

    }

    /**
     * Does nothing once the fragment is detached. It dismisses the progress dialog and stamps
     * mEndTime, then acts on the code. Code 0 shows no-internet and finishes the activity. Code
     * 422 toasts the errors string and reloads, and onQuickCodLoaded re-enables the ripple. A 422
     * body that is not JSON restores the ripple and its amount label directly. Code 500 shows a
     * server error, calls LoginManager.onServerLogout and finishes. Any other code toasts, logs
     * and restores the ripple. The failure events are tagged last, after mEndTime is set.
     */
    @Override
    public void createOrderFailed(Response response) {
        if (isAdded()) {
            mProgressDialog.dismiss();
            mEndTime = System.currentTimeMillis();
            if (response.getResponseCode() == 0) {
                showSnackBar("No Internet Connection", Toast.LENGTH_SHORT);
                getActivity().finish();
            } else if (response.getResponseCode() == 422) {
                if (isAdded()) {
                    try {
                        JSONObject json = new JSONObject(response.getBody());
                        String errors = json.getString("errors");
                        Toast.makeText(getActivity(), errors, Toast.LENGTH_LONG).show();
                        loadQuickCod();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        crashlytics.log(TAG + " Create Order Exception " + response.getBody() + "\n" + e.toString());
                        mPlaceOrderRippleView.setEnabled(true);
                        setPlaceOrderText(mCart.getGrandTotal(), mCart.getHexSymbol());
                    }
                }
            } else if (response.getResponseCode() == 500) {
                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                LoginManager.onServerLogout();
                getActivity().finish();
            } else {
                Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
                crashlytics.log(TAG + " Create order Exception " + response.getBody() + "\n");
                mPlaceOrderRippleView.setEnabled(true);
                setPlaceOrderText(mCart.getGrandTotal(), mCart.getHexSymbol());

            }
            tagEventForCreateOrderFailed(response);
        }
    }

    /**
     * Opens ThankYouActivity with CLEAR_TOP and finishes this activity, whatever the code. Only
     * code 200 adds the response extras, tags success and reports "Cash On Delivery Initiated";
     * other codes report "Cash On Delivery Failed". Amount and hex symbol come from the last
     * loaded mCart.
     */
    @Override
    public void createOrderSuccessful(Response response) {
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            Intent intent;
            intent = new Intent(getActivity(), ThankYouActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (response.getResponseCode() == 200) {
                intent.putExtra("PAYMENT_OPTION", "Cash On Delivery Initiated");
                try {
                    intent.putExtra("Response Code", response.getResponseCode());
                    intent.putExtra("Response Body", response.getBody());
                    intent.putExtra("response", response.getBody());
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlytics.log(TAG + " \n" + e.toString());
                }
                tageCreateOrderSuccessEvent(response);
                Toast.makeText(getActivity(), "Order Created Successfully", Toast.LENGTH_SHORT).show();
            } else {
                intent.putExtra("PAYMENT_OPTION", "Cash On Delivery Failed");
                Toast.makeText(getActivity(), "Some Error Ocurred", Toast.LENGTH_SHORT).show();
            }
            intent.putExtra("AMOUNT", mCart.getGrandTotal());
            intent.putExtra("HEX_SYMBOL", mCart.getHexSymbol());
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Requests the cart and COD status for mPincode. It is skipped when detached, shows a toast
     * when the pincode is null, and shows a snackbar without a network. The address id is appended
     * only when defaultAddress has the same pincode, so pincode 110001 with an address of that
     * pincode and id 57 adds "&address_id=57". The QuickCodAsync callbacks below handle the
     * result.
     */
    @Override
    public void loadQuickCod() {
        if (isAdded()) {

            if (Utils.isNetworkAvailable(mContext)) {
                if (mPincode != null) {
                    // The timer starts here and stops in onQuickCodLoaded or its error path,
                    // giving the load time reported in the events.
                    mStartTime = System.currentTimeMillis();
                    String mQuickCodApi = "https://api.shop.example/api/v1/user/cart/quick_cod?pincode=" + mPincode;
                    if (defaultAddress != null && mPincode.equalsIgnoreCase(defaultAddress.getPincode())) {
                        mQuickCodApi = mQuickCodApi + "&address_id=" + defaultAddress.getId();
                    }
                    HashMap<String, String> headers = new HashMap<>();
                    SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(mContext);
                    headers.put("Token", getString(R.string.token));
                    headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                    Logger.v("Device Id", "DEVICE_ID: " + NetworkUtil.getDeviceId(getActivity()));
                    headers.put("app_source", NetworkUtil.getSource());
                    headers.put("app_version", NetworkUtil.getAppVersion());
                    headers.put("Sub-App", EventManager.SUB_APP);
                    if (mAppSharedPrefs.getLoggedIn()) {
                        try {
                            JSONObject jObject = new JSONObject(appSharedPrefs.getLoginResponse());
                            JSONObject loginData = jObject.getJSONObject("mHeaders");
                            headers.put("access-token", loginData.getJSONArray("access-token").get(0).toString());
                            headers.put("client", loginData.getJSONArray("client").get(0).toString());
                            headers.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
                            Logger.v("Token Type", "TOKEN TYPE: " + loginData.getJSONArray("token-type").get(0).toString());
                            headers.put("uid", loginData.getJSONArray("uid").get(0).toString());
                        } catch (JSONException e) {
                            crashlytics.log(TAG + " \n" + e.toString());
                            e.printStackTrace();
                        }
                    }
                    Request quickCodRequest = new Request.RequestBuilder(mQuickCodApi,Request.RequestTypeEnum.GET)
                            .setHeaders(headers)
                            .build();
                    mQuickCodAsync = new QuickCodAsync(this);
                    mQuickCodAsync.executeTask(quickCodRequest);
                } else {
                    Toast.makeText(mContext, "Pincode not Available", Toast.LENGTH_SHORT).show();
                }
            } else {
                showSnackBar(getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Starts moving mLineItem to the wishlist. The position argument is only checked against the
     * number of line items, so 0 passes whenever the cart has any. Logged-out users get the login
     * fragment and mMoveToWishList is set, so the login broadcast repeats this call. The host must
     * be a BaseMenuActivity for that cast. The loader is created here if absent, because
     * moveToWishList does nothing without one.
     */
    @Override
    public void moveItemToWishList(int lineItemPosition) {

        if (Utils.isNetworkAvailable(mContext)) {
            if (lineItemPosition < mCart.getLineItems().size()) {
                if (!mAppSharedPrefs.getLoggedIn()) {
                    mAppSharedPrefs.clearLoginFragmentShown();
                    Bundle title = new Bundle();
                    title.putString("title", "Log in to move to Wishlist\n\nConnect using");
                    mMoveToWishList = true;
                    ((BaseMenuActivity) getActivity()).showLoginFragment(title);
                } else {
                    // mLineItemToMove takes the item that removeItem stored, which the URL below
                    // is built from.
                    mLineItemToMove = mLineItem;
                    if (mMoveToWishListAsync == null) {
                        mMoveToWishListAsync = new MoveToWishListAsync(this, getActivity());
                    }
                    moveToWishList();
                }
            }
        } else {
            showSnackBar(getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }

    }

    /**
     * Runs the move for mLineItemToMove unless the current loader is RUNNING, so taps made while a
     * move is in flight are dropped. The views switch to the progress state, the old loader is
     * cancelled and replaced by a new one, and a DELETE goes to the line item's move_to_wishlist
     * path with its design id. Login headers are read whatever the login flag says; a parse
     * failure leaves the app headers after the login fields unset.
     */
    @Override
    public void moveToWishList() {
        if (mMoveToWishListAsync != null && mMoveToWishListAsync.getStatus() != AsyncTask.Status.RUNNING) {
            mAnimationSet.reset();
            MaterialProgressDrawable progress = new MaterialProgressDrawable(getActivity(), mProgressWheel);
            mProgressWheel.setImageDrawable(progress);
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            // The wheel is faded in only if it is not already shown, which avoids restarting a
            // fade on a visible wheel.
            if (!mProgressWheelLL.isShown()) {
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            }
            mQuickCodListView.setVisibility(View.GONE);
            mRetryButtonRippleContainer.setVisibility(View.GONE);
            mNoInternetTextView.setVisibility(View.GONE);
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
            mMoveToWishListAsync.cancel(true);
            mMoveToWishListAsync = new MoveToWishListAsync(this, getActivity());
            String url = "https://api.shop.example/api/v1/user/cart/line_item/" + mLineItemToMove.getId() +
                    "/move_to_wishlist?design_id=" + mLineItemToMove.getDesignId() + "";
            SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(getActivity());
            HashMap<String, String> headers = new HashMap<>();

            try {
                headers.put("Token", getString(R.string.token));
                headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
                JSONObject jObject = new JSONObject(appSharedPrefs.getLoginResponse());
                JSONObject loginData = jObject.getJSONObject("mHeaders");
                headers.put("access-token", loginData.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginData.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginData.getJSONArray("uid").get(0).toString());
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
            Request moveToWishListRequest =
                    new Request.RequestBuilder(url,Request.RequestTypeEnum.DELETE)
                    .setHeaders(headers)
                    .build();
            mMoveToWishListAsync.executeTask(moveToWishListRequest);
        }
    }

    /**
     * Code 0 counts as no connection and any other code as a server error. The same text goes to
     * the snackbar and to the retry dialog, which replaces any dialog already shown under that
     * tag. The list and order bar are restored first.
     */
    @Override
    public void moveToWishListFailure(Response response) {
        String message;
        if (response.getResponseCode() == 0) {
            showSnackBar(getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT);
            message = getActivity().getResources().getString(R.string.no_internet);
        } else {
            showSnackBar(getActivity().getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT);
            message = getActivity().getResources().getString(R.string.internal_server_error);
        }
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mQuickCodListView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
        tagItemCartMoveToWishListFailureEvent(response);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment previousFragment = fm.findFragmentByTag(MoveToWishlistNetworkStatusDialogFragment.TAG);
        if (previousFragment != null) {
            DialogFragment dialogFragment = (DialogFragment) previousFragment;
            dialogFragment.dismissAllowingStateLoss();
            ft.remove(previousFragment);
        }
        try {
            Bundle args = new Bundle();

            args.putString("message", message);
            DialogFragment dialogFragment = MoveToWishlistNetworkStatusDialogFragment.newInstance(args);
            dialogFragment.show(ft, MoveToWishlistNetworkStatusDialogFragment.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            crashlytics.log(TAG + " Error showing retry dialog for Move To Wishlist\n" + e.toString());
        }
    }

    /**
     * Only code 200 counts as success: it shows a message, broadcasts "new_wishlist", reloads the
     * cart and badge, and tags success. Any other code is passed to moveToWishListFailure.
     */
    @Override
    public void moveToWishListSuccess(Response response) {
        if (response.getResponseCode() == 200) {
            showSnackBar("Item successfully moved to Wish List", Toast.LENGTH_SHORT);
            Intent intent = new Intent("new_wishlist");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            loadQuickCod();
            ((BaseMenuActivity) getActivity()).loadCartCount();
            tagItemCartMoveToWishListSuccessEvent();
        } else {
            moveToWishListFailure(response);
        }
    }

    /**
     * Set while a login opened by moveItemToWishList is pending. The login receiver clears it and
     * retries the move.
     */
    Boolean mMoveToWishList = false;
    LineItem mLineItemToMove;

    /**
     * This is an instance method, so a caller needs an existing fragment to get a new one. The
     * empty arguments bundle keeps getArguments() non-null for the analytics methods.
     */
    public QuickCodFragment newInstance() {
        Bundle args = new Bundle();

        QuickCodFragment fragment = new QuickCodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Address results reload in the order getAddresses, setPincode, loadQuickCod, so the new
     * request uses the pincode of the newly chosen address. A RESULT_OK from OTP under request
     * code 420 marks the user verified and places the order at once. Other result codes change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_ADDRESS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                getAddresses();
                setPincode();
                Logger.v(TAG, "Add Address Successful");
                loadQuickCod();
            }
        } else if (requestCode == EDIT_ADDRESS_INTENT) {
            if (resultCode == Activity.RESULT_OK) {
                getAddresses();
                setPincode();
                Logger.v(TAG, "Change Address Successful");
                loadQuickCod();
            }
        } else if (requestCode == 420) {
            if (resultCode == Activity.RESULT_OK) {
                otp_verified = true;
                Toast.makeText(getActivity(), "Otp Verified", Toast.LENGTH_SHORT).show();
                createOrder(PAYMENT_TYPE);

            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * Keeps the context for toasts, dialogs and network checks. Android calls onAttach before
     * onCreate, so the later lifecycle methods can rely on it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Both ripples report here. Retry hides the no-internet views and reloads addresses and cart.
     * The order ripple needs a network: when either COD flag from the last load is false, the
     * alternative-payment dialog is shown; otherwise billing must match shipping before OTP and
     * order creation.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.retry_button_ripple_container) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNoInternetTextView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mRetryButtonRippleContainer));
            getAddresses();
            loadQuickCod();
        } else if (id == R.id.rippleView) {

            if (Utils.isNetworkAvailable(getActivity())) {

                if (!cod_available || !quick_cod_available) {
                    startPlaceOrder();
                } else {
                    if (checkBillingShippingAddress()) {
                        startOtpVerification();
                    }
                }


            } else {
                showSnackBar(getResources().getString(R.string.no_internet), Snackbar.LENGTH_SHORT);

            }
        }
    }


    /**
     * Reads the starting pincode from the host activity's intent extras, so the activity must be
     * started with them. The receiver registered here is unregistered in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crashlytics = FirebaseCrashlytics.getInstance();
        mAnimationSet = new AnimationSet(false);
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        mPincode = bundle.getString("pincode");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoginLogoutReceiver, new IntentFilter("login_success"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_quick_cod, container, false);
        // Created here because onViewCreated calls getAddresses and loadQuickCod, which read it.
        mAppSharedPrefs = new SharedPreferencesManager(getActivity());
        return view;
    }

    /**
     * Dismisses the progress dialog, cancels each loader that was started, lets the adapter run
     * its destroy hook, and unregisters the login receiver registered in onCreate.
     */
    @Override
    public void onDestroy() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (mQuickCodAsync != null) {
            mQuickCodAsync.cancel(true);
        }
        if (mCartDeleteItemAsync != null) {
            mCartDeleteItemAsync.cancel(true);
        }
        if (mCartUpdateItemAsync != null) {
            mCartUpdateItemAsync.cancel(true);
        }
        if (mCouponAsync != null) {
            mCouponAsync.cancel(true);
        }
        if (mMoveToWishListAsync != null) {
            mMoveToWishListAsync.cancel(true);
        }
        if (mQuickCodAdapter != null) {
            mQuickCodAdapter.onFragmentDestroy();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoginLogoutReceiver);
        super.onDestroy();
    }

    /**
     * Ends the loading state for a failed or empty load. Code 0 shows the no-internet text and
     * retry button; any other code finishes the activity. The order bar stays hidden, and the load
     * failure event is tagged in both cases.
     */
    @Override
    public void onQuickCodEmpty(Response response) {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mQuickCodListView.setVisibility(View.GONE);
        if (response.getResponseCode() == 0) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetTextView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRetryButtonRippleContainer));
        } else {
            Logger.v(TAG, "Cart Empty : " + response.getBody());
            getActivity().finish();
        }
        mShadowView.setVisibility(View.GONE);
        mPlaceOrderLL.setVisibility(View.GONE);
        tagLoadQuickCodFailed(response);
    }


    /**
     * Single refresh point after each load. It copies the COD flags, OTP state, phone message,
     * non-COD ids and cart from the response, re-enables the order ripple, and drops
     * defaultAddress if its pincode no longer matches mPincode. A cart with items gets a new
     * adapter, the payment statics and a success event, while an empty cart goes to
     * onQuickCodEmpty. Any exception, including a bad hex symbol, shows a toast, is reported and
     * finishes the activity.
     */
    @Override
    public void onQuickCodLoaded(Response response) {
        Gson gson = new Gson();
        try {
            QuickCodData quickCodData = gson.fromJson(response.getBody(), QuickCodData.class);
            QuickCod quickCod = quickCodData.getQuickCod();
            mPlaceOrderRippleView.setEnabled(true);
            quick_cod_available = quickCod.getChargesAvailable();
            cod_available = quickCod.getAvailable();
            otp_verified = quickCod.getOtpVerified();
            isNoValid = quickCod.getValidPhone();
            nonCod = quickCod.getNotAvailableDesignIds();
            mCart = quickCodData.getCart();
            // Clearing the address here makes startOtpVerification and createOrder refuse to
            // proceed until an address for this pincode is chosen.
            if (defaultAddress != null && !mPincode.equalsIgnoreCase(defaultAddress.getPincode())) {
                defaultAddress = null;
            }
            mEndTime = System.currentTimeMillis();

            Logger.v("", "Response Body: " + response.getBody());
            Logger.v("", "Response Code: " + response.getResponseCode());

            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
            placeOrderButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            // The label is set before the empty check, so even an empty cart's total is parsed; a
            // bad symbol lands in the catch below.
            setPlaceOrderText(mCart.getGrandTotal(), mCart.getHexSymbol());
            Logger.v("LineItem Size", "LineItem Size: " + mCart.getLineItems().size());
            if (mCart.getLineItems().size() != 0) {
                Logger.v("Total", "Total: " + mCart.getTotal() + "   " + mCart.getDiscount() + "   " + mCart.getItemTotalWithoutAddons());
                // A new adapter is built on every load, so it gets the current cart, address,
                // non-COD list and phone message; the stock counters the order checks read are
                // static fields of QuickCodAdapter.
                mQuickCodAdapter = new QuickCodAdapter(mContext, mCart, this, defaultAddress, nonCod, isNoValid);
                mQuickCodListView.setAdapter(mQuickCodAdapter);
                mQuickCodAdapter.notifyDataSetChanged();
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mQuickCodListView));
                setPaymentInfo();
                tagQuickCodLoadedSuccess(response);

            } else {
                onQuickCodEmpty(response);
            }
        } catch (Exception e) {
            mEndTime = System.currentTimeMillis();
            if (isAdded()) {
                Toast.makeText(getActivity(), "Problem Loading  ." + e.getMessage(), Toast.LENGTH_SHORT).show();
                Logger.v(TAG, "Getting some error: " + e.getMessage());
            }
            Logger.v(TAG, e.toString());
            CrashReportManager.logException(0, TAG, "Quick Cod Load issue", e);
            crashlytics.log(TAG + " Quick Cod Load issue\n Response: " + response.getBody()
                    + " Response Code: " + response.getResponseCode() + "\n" + e.toString());
            tagLoadQuickCodFailed(response);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Views are found first, then the default address is chosen and the cart is requested with the
     * pincode from the intent.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        getAddresses();
        loadQuickCod();
    }

    /**
     * Asks whether to delete the tapped item or move it to the wishlist. mLineItem and mIdRemove
     * are stored first, because the delete request, the retry dialog and the analytics events all
     * read them. Index 0 of the remove_from_cart array deletes by line item id, and index 1 starts
     * the move.
     */
    @Override
    public void removeItem(LineItem lineItem) {
        if (isAdded()) {
            if (Utils.isNetworkAvailable(mContext)) {
                mLineItem = lineItem;
                mIdRemove = lineItem.getId();
                Logger.v("ID REMOVE", "REMOVE ID: " + lineItem.getId());
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("What would you like to do?");

                builder.setItems(R.array.remove_from_cart, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        switch (which) {
                            case 0:
                                removeItemFromCart(mLineItem.getId());
                                break;
                            case 1:
                                moveItemToWishList(0);
                                break;

                        }
                    }
                });
                builder.create().show();
            } else {
                showSnackBar(getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT);

            }
        }
    }

    private LineItem mLineItem = null;

    /**
     * Sends a DELETE for the line item id placed in the URL; removeItem passes mLineItem's id. The
     * views switch to the progress state before the request, login headers are added when logged
     * in, and the result goes to cartItemDeletedSuccessfully or cartItemDeletionFailed.
     */
    @Override
    public void removeItemFromCart(int lineItemPosition) {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mQuickCodListView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
        mShowProgressWheelOnCartLoad = false;
        String mRemoveItemApi = "https://api.shop.example/api/v1/user/cart/line_item/" + lineItemPosition;
        SharedPreferencesManager appSharedPrefs = new SharedPreferencesManager(getActivity());
        HashMap<String, String> headers;
        headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Sub-App", EventManager.SUB_APP);
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
        if (mAppSharedPrefs.getLoggedIn()) {
            try {
                JSONObject jObject = new JSONObject(appSharedPrefs.getLoginResponse());
                JSONObject loginData = jObject.getJSONObject("mHeaders");

                headers.put("access-token", loginData.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginData.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginData.getJSONArray("uid").get(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }

        Request deleteItemRequest = new Request.RequestBuilder(mRemoveItemApi,Request.RequestTypeEnum.DELETE)
                .setHeaders(headers)
                .build();
        mCartDeleteItemAsync = new CartDeleteItemAsync(this);
        mCartDeleteItemAsync.executeTask(deleteItemRequest);
    }

    // For Place Order Bar Text
    public void setPlaceOrderText(Double bookingAmount, String symbol) {
        // Builds the order button label from the grand total and hex code. DecimalFormat("0")
        // drops the fraction with half-even rounding, and the code is read as a base-16 code
        // point, so total 1249.6 with symbol "41" gives "Place Order for A1250". A non-hex symbol
        // throws NumberFormatException to the caller.
        Format formatter = new DecimalFormat("0");
        int symbolCode = Integer.parseInt(symbol, 16);
        String currencySymbol = String.valueOf(Character.toChars((char) symbolCode));
        StringBuilder label = new StringBuilder();
        label.append("Place Order for ");
        SpannableStringBuilder boldLabel = new SpannableStringBuilder(label);
        // The span covers characters 0 to 15, the words "Place Order for" without the trailing
        // space.
        boldLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        placeOrderButton.setText(boldLabel + currencySymbol + formatter.format(bookingAmount));
        placeOrderButton.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Sends a PUT with the new quantity for the line item id given by updateQuantity. The result
     * comes back through cartItemUpdatedSuccessfully or cartItemUpdationFailed.
     */
    @Override
    public void updateCartItem(int lineItemPosition, int quantity) {
        String mLineItemApi = "https://api.shop.example/api/v1/user/cart/line_item/" + lineItemPosition;
        HashMap<String, String> headers;
        headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(getActivity()));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Sub-App", EventManager.SUB_APP);
        if (mAppSharedPrefs.getLoggedIn()) {
            try {
                JSONObject jObject = new JSONObject(mAppSharedPrefs.getLoginResponse());
                JSONObject loginData = jObject.getJSONObject("mHeaders");
                headers.put("access-token", loginData.getJSONArray("access-token").get(0).toString());
                headers.put("client", loginData.getJSONArray("client").get(0).toString());
                headers.put("token-type", loginData.getJSONArray("token-type").get(0).toString());
                headers.put("uid", loginData.getJSONArray("uid").get(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }

        HashMap<String, String> body = new HashMap<>();
        body.put("quantity", String.valueOf(quantity));

        Request updateCartItemRequest = new Request.RequestBuilder(mLineItemApi,Request.RequestTypeEnum.PUT)
                .setHeaders(headers)
                .setBody(body)
                .build();
        mCartUpdateItemAsync = new CartUpdateItemAsync(this);
        mCartUpdateItemAsync.executeTask(updateCartItemRequest);
    }

    /**
     * These adapter callbacks take no action on this screen.
     */
    @Override
    public void removeItem(PushCart pushCart) {

    }

    @Override
    public void moveItem(LineItem lineItem) {

    }

    @Override
    public void updateFooterData(Cart quickCod) {

    }

    @Override
    public void updateCartItemPrice(int i) {

    }

    /**
     * Shows the progress state and saves the id and quantity for the retry dialog before sending
     * the request. Without a network, only a snackbar appears.
     */
    @Override
    public void updateQuantity(int idUpdate, int quantity) {
        if (Utils.isNetworkAvailable(mContext)) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mQuickCodListView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mShowProgressWheelOnCartLoad = false;
            mIdUpdate = idUpdate;
            mQuantity = quantity;
            updateCartItem(mIdUpdate, quantity);
        } else {
            showSnackBar(getActivity().getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Id and quantity of the last update request; both stay -1 until updateQuantity sets them, and
     * cartItemUpdationFailed passes them to the retry dialog.
     */
    private int mIdUpdate = -1;
    private int mQuantity = -1;
    /**
     * Holds the last code typed into the field in applyCoupon; it is "-1" until then.
     */
    private String mCouponCode = "-1";

    /**
     * No action on this screen; coupons are applied through applyCoupon and couponApply.
     */
    @Override
    public void removeCoupon() {

    }
}
