/*
 * Shows one cart line item that a push notification points at (for example a price drop), syncs it
 * with the server, and lets the user update, delete or move it to the wish list. On resume, each
 * stored argument bundle is turned into a PushCart item, and a PUT to the line item's
 * notification-update endpoint is sent through CartAsync. The reply comes back to onCartLoaded or
 * onEmptyCart, which call UpdateCartInfo to merge the server's LineItem into the pushed item and
 * show it as a one-row list. Delete, quantity update and wish-list moves run their own async
 * requests and report back through the matching callbacks. All view transitions share one
 * AnimationSet, which each step resets before queueing its fades.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CartAsync;
import com.synera.android.async.CartDeleteItemAsync;
import com.synera.android.async.CartUpdateItemAsync;
import com.synera.android.async.GetNotificationsTableAsync;
import com.synera.android.async.ListAddressAsync;
import com.synera.android.async.MoveToWishListAsync;
import com.synera.android.database.NotificationsManager;
import com.synera.android.interfaces.CartCountChangeListener;
import com.synera.android.managers.CrashReportManager;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.models.cart.Cart;
import com.synera.android.models.cart.LineItem;
import com.synera.android.models.cart.PushCart;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.adapters.PriceDropCartAdapter;
import com.synera.android.ui.fragments.filters.NetworkStatusDialogFragment;
import com.synera.android.ui.widgets.MaterialProgressBar;
import com.synera.android.ui.widgets.MaterialProgressDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback target for every async task it starts and for the adapter's row actions, so
 * the screen's state lives in the fields below and is changed by whichever callback fires.
 */
public class PriceDropCartFragment extends Fragment implements RippleView.OnRippleCompleteListener, CartUpdateItemAsync.UpdateItemCartLoader,
        PriceDropCartAdapter.DataChanged, CartDeleteItemAsync.DeleteItemCartLoader,
        CartAsync.CartLoader, MoveToWishListAsync.MoveToWishListLoader {
    private static final String TAG = PriceDropCartFragment.class.getSimpleName();
    private Button mContinueToCartButton;
    private View mShadowView;
    private RecyclerView mCartListView;
    private LinearLayoutManager mLinearLayoutManager;
    private PriceDropCartAdapter mCartAdapter;
    private LinearLayout mEmptyCartLayout;
    private AnimationSet mAnimationSet;
    private LinearLayout mPlaceOrderLL;
    /**
     * Rebuilt by UpdateCartInfo as a clear followed by one add, so after that call it holds
     * exactly the single pushed item the adapter shows.
     */
    private List<PushCart> mCartItemList = new ArrayList<>();
    private TextView mNoInternetTextView;
    private MaterialProgressBar mProgressWheel;
    private LinearLayout mProgressWheelLL;
    private RippleView mRetryButtonRippleContainer;
    private ProgressDialog mProgressDialog;
    private CartAsync mCartAsync;
    private CartUpdateItemAsync mCartUpdateItemAsync;
    private CartDeleteItemAsync mCartDeleteItemAsync;
    private NestedScrollView mNestedScrollView;
    /**
     * Set to false when a delete starts; nothing shown here reads it.
     */
    private boolean mShowProgressWheelOnCartLoad;
    private ListAddressAsync mAddAddressAsync;
    /**
     * mIdUpdate and mQuantity keep the values of the most recent quantity change made through
     * updateQuantity.
     */
    private int mIdUpdate;

    private int mQuantity;
    /**
     * Id of the row picked in removeItem; it is passed to the network status dialog so that dialog
     * can retry the removal.
     */
    private int mIdRemove;

    private Activity mActivity;
    /**
     * mEndTime minus mStartTime gives the request duration in milliseconds sent with the analytics
     * events; each request sets the start time and its callback sets the end time.
     */
    private long mEndTime;
    private long mStartTime;
    private MoveToWishListAsync mMoveToWishListAsync;
    /**
     * Line item captured for a wish-list move; moveToWishList does nothing while this is null.
     */
    private LineItem mLineItemToMove;
    private SharedPreferencesManager mAppSharedPrefs;
    private String mNotificationType;
    /**
     * Item parsed from the latest argument bundle in showNotification; loadCart reads its id, so
     * it must be set before any cart load.
     */
    private PushCart mPushCartItem;
    private Bundle mBundle;
    /**
     * Holds the fragment arguments added in onCreateView; showNotification loads one cart per
     * entry, and a successful delete clears it so a later resume shows the empty layout.
     */
    private List<Bundle> mBundleList = new ArrayList<>();
    private GetNotificationsTableAsync mGetNotificationsFromDBAsync;
    /**
     * Notification row id from the arguments; a successful delete removes that row from the local
     * notifications store.
     */
    private int mRowId;
    /**
     * Server copy of the line item, parsed in onCartLoaded; it stays null until a load succeeds,
     * and several paths check for that.
     */
    private LineItem mCartLineItem;
    FirebaseCrashlytics crashlytics;
    private CartCountChangeListener cartCountChangeListener;
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Copies price, total, stock, add-ons and variant from the server line item onto the pushed
     * item, then rebuilds a one-row adapter. Quantity is capped at stock: stock 1 with quantity 3
     * stores 1. For price-drop notices the saving is (actual price minus snapshot price) times
     * quantity, so actual "500", snapshot "450" and quantity 2 give "100.00". With no line item
     * loaded yet (for example after a 204), the pushed item is shown as it arrived.
     */
    private void UpdateCartInfo() {
        mCartItemList.clear();
        Double derivedPrice;

        if (mCartLineItem != null) {
            mPushCartItem.setPrice(mCartLineItem.getSnapshotPrice());
            mPushCartItem.setTotal(mCartLineItem.getTotal());
            mPushCartItem.setStock(mCartLineItem.getStock());
            mPushCartItem.setLineItemAddons(mCartLineItem.getLineItemAddons());
            mPushCartItem.setVariant(mCartLineItem.getVariant());
            if (mCartLineItem.getStock() < mCartLineItem.getQuantity()) {
                mPushCartItem.setQuantity(mCartLineItem.getStock());

            } else {
                mPushCartItem.setQuantity(mCartLineItem.getQuantity());
            }

            // The required stock is stored as text in the state field, for the adapter to read.
            mPushCartItem.setState(mCartLineItem.getRequiredStock() + "");

            // Only the "Price_Dropped_Cart" type gets a reduced amount and notes. The quantity
            // used is the capped value set just above.
            if (mNotificationType.equals("Price_Dropped_Cart")) {
                derivedPrice = (Double.parseDouble(mPushCartItem.getActualPrice())
                        - Double.parseDouble(mCartLineItem.getSnapshotPrice())) * mPushCartItem.getQuantity();

                mPushCartItem.setReducedAmount(String.format("%.2f", derivedPrice));
                mPushCartItem.setNotes(mCartLineItem.getNotes());
            }
        }
        mCartItemList.add(mPushCartItem);
        mCartAdapter = new PriceDropCartAdapter(mCartItemList, mActivity, this, mNotificationType);
        mCartListView.setAdapter(mCartAdapter);
        mCartAdapter.notifyDataSetChanged();
        // The list sits inside the nested scroll view, so that is shown along with it.
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mCartListView));

        // Opened from the status bar ("true", in any case), the notification is marked read in the
        // local store. When the flag is present but holds any other value, the system notification
        // with that row id is cancelled instead. Without the flag, neither happens.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if ((bundle.getString("onNotificationClickFromStatusBar")) != null) {
                if ((bundle.getString("onNotificationClickFromStatusBar")).equalsIgnoreCase("true")) {

                    NotificationsManager notificationsManager = new NotificationsManager();
                    notificationsManager.updateNotificationStatusAsRead(bundle, bundle.getInt("rowId"));
                } else {
                    int rowId = bundle.getInt("rowId");
                    Utils.getNotificationManager().cancel(rowId);
                }
            }
        }
    }

    /**
     * Merges the JSON object in each row's "bundle" column into one Bundle, storing every value as
     * a string; later rows overwrite earlier keys of the same name. Rows whose JSON fails to parse
     * are logged and skipped, and a null cursor yields an empty Bundle.
     */
    private Bundle convertCursorIntoBundle(Cursor cursor) {
        Bundle bundle = new Bundle();
        while (cursor != null && cursor.moveToNext()) {
            String bundleString = cursor.getString(cursor.getColumnIndex("bundle"));

            try {
                JSONObject jsonObject = new JSONObject(bundleString);
                Iterator iterator = jsonObject.keys();

                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    bundle.putString(key, String.valueOf(jsonObject.get(key)));
                }
            } catch (JSONException e) {
                crashlytics.log(TAG + " " + "\n" + e.toString());
                e.printStackTrace();
            }
        }
        return bundle;
    }

    /**
     * The list starts hidden; fade-in animations queued after a load bring it back.
     */
    private void initCartListView(View rootView) {
        mCartListView = rootView.findViewById(R.id.cartListView);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mCartListView.setLayoutManager(mLinearLayoutManager);
        mCartListView.setVisibility(View.GONE);
    }

    /**
     * Empty-cart, no-internet and retry views all start hidden. The retry ripple reports to
     * onComplete, which starts a fresh load.
     */
    private void initEmptyCartView(View rootView) {
        mEmptyCartLayout = rootView.findViewById(R.id.empty_cartLL);
        mEmptyCartLayout.setVisibility(View.GONE);
        mNoInternetTextView = rootView.findViewById(R.id.noInternetTextView);
        mNoInternetTextView.setVisibility(View.GONE);
        mRetryButtonRippleContainer = rootView.findViewById(R.id.retry_button_ripple_container);
        mRetryButtonRippleContainer.setVisibility(View.GONE);
        mRetryButtonRippleContainer.setOnRippleCompleteListener(this);
    }

    private void initNestedScrollView(View rootView) {
        mNestedScrollView = rootView.findViewById(R.id.nestedSrollView);
    }

    /**
     * The footer button opens the main cart instead of placing an order. Its ripple shares
     * onComplete with the retry button and is told apart by view id.
     */
    private void initPlaceOrderView(View rootView) {
        mPlaceOrderLL = rootView.findViewById(R.id.placeOrderLL);
        mContinueToCartButton = rootView.findViewById(R.id.placeOrderButton);
        mContinueToCartButton.setText(getString(R.string.continue_to_main_cart));
        mShadowView = rootView.findViewById(R.id.shadowView);
        mPlaceOrderLL.setVisibility(View.GONE);
        mShadowView.setVisibility(View.GONE);
        RippleView rippleView = rootView.findViewById(R.id.rippleView);
        rippleView.setOnRippleCompleteListener(this);
    }

    /**
     * The dialog is shown only for quantity updates. Cancelling it cancels the running update task
     * with interrupt, so neither update callback is expected to dismiss it then.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(getString(R.string.updating_your_cart));
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mCartUpdateItemAsync != null) {
                    mCartUpdateItemAsync.cancel(true);
                }
            }
        });
    }

    /**
     * The progress wheel is visible from the start, since a cart load begins on resume.
     */
    private void initProgressWheel(View rootView) {
        mProgressWheelLL = rootView.findViewById(R.id.progressWheelLL);
        mProgressWheel = rootView.findViewById(R.id.progressWheel);
        mProgressWheel.setColorSchemeResources(R.color.progress_wheel_color);
        mProgressWheelLL.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before loadCart, which reads mSharedPreferencesManager; onViewCreated calls this,
     * and it comes before onResume.
     */
    private void initViews(View rootView) {
        initEmptyCartView(rootView);
        initProgressWheel(rootView);
        initCartListView(rootView);
        initPlaceOrderView(rootView);
        initProgressDialog();
        initNestedScrollView(rootView);
        mSharedPreferencesManager = new SharedPreferencesManager(mActivity);
    }

    /**
     * Callers put "type", "rowId" and the notification payload in the bundle; onCreateView reads
     * them with no null check on the bundle.
     */
    public static PriceDropCartFragment newInstance(Bundle bundle) {
        PriceDropCartFragment priceDropCartFragment = new PriceDropCartFragment();
        priceDropCartFragment.setArguments(bundle);
        return priceDropCartFragment;
    }

    private void onNotificationReceived() {
        try {
            showNotification();
        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
    }

    /**
     * Rebuilds JSON from each bundle for Gson. "design_add_ons" is parsed as an array and
     * "design_variants" as an object so they map onto structured fields, and every other value
     * becomes a string. Each entry replaces mPushCartItem and starts its own load. With no bundles
     * the empty layout fades in.
     */
    private void showNotification() throws JSONException {

        Gson gson = new Gson();

        if (mBundleList.size() >0) {
            for (int i = 0; i < mBundleList.size(); i++) {
                Bundle bundle = mBundleList.get(i);
                Set<String> keySet = bundle.keySet();
                JSONObject jsonObject = new JSONObject();
                for (String k : keySet) {
                    if (k.equals("design_add_ons")) {
                        JSONArray jsonArray = new JSONArray(bundle.get(k).toString());
                        jsonObject.put(k, jsonArray);
                    } else if (k.equals("design_variants")) {
                        JSONObject jsonObject1 = new JSONObject(bundle.get(k).toString());
                        jsonObject.put(k, jsonObject1);
                    } else {
                        jsonObject.put(k, bundle.get(k).toString());
                    }

                }

                Logger.v("Cart String :", " " + jsonObject.toString());
                mPushCartItem = gson.fromJson(jsonObject.toString(), PushCart.class);
                loadCart();
            }

        } else {
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mEmptyCartLayout));
        }
    }

    /**
     * getView is only usable while the fragment is added, which is why the check comes first.
     */
    private void showSnackbar(String message, int length) {
        if (isAdded()) {
            Snackbar snackbar = Snackbar.make(getView(), message, length).setAction("Action", null);
            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.light_white));
            snackbar.show();
        }
    }

    /**
     * Parses the line item's hex symbol as a code point, so "41" would give "A". If parsing fails,
     * it falls back to the string symbol and then to the plain symbol.
     */
    private void tagCartItemDeletedSuccessEvent() {
        String currency = null;
        // A row shown from the push alone (no line item loaded) tags the event without the product
        // fields, as the deletion-failed event does.
        if (mCartLineItem != null) {
            try {
                currency = String.valueOf(Character.toChars((char) Integer.parseInt(mCartLineItem.getHexSymbol(), 16)));
            } catch (Exception e) {
                CrashReportManager.logException(1, TAG, "currency symbol encoding", e);
                crashlytics.log(TAG + " Currency issue\n" + e.toString());
                currency = mCartLineItem.getStrCurrencySymbol();
                if (currency == null || TextUtils.isEmpty(currency)) {
                    currency = mCartLineItem.getSymbol();
                }
            }
        }

        // The email key, the duration and the event name are always sent. The product fields are
        // only added when a line item was loaded.
        HashMap<String, String> analyticsParams = new HashMap<>();
        analyticsParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        if (mCartLineItem != null) {
            analyticsParams.put("Product Id", mCartLineItem.getId().toString());
            analyticsParams.put("Product Title", mCartLineItem.getTitle());
            analyticsParams.put("Product Price", currency.concat(mCartLineItem.getTotal()));
            analyticsParams.put("Product Quantity", currency.concat(mCartLineItem.getQuantity().toString()));
            analyticsParams.put("Product Designer", currency.concat(mCartLineItem.getDesigner()));
        }
        analyticsParams.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Cart Item Deletion Success", analyticsParams);
    }

    /**
     * Any exception in building the event is only logged, so the event is dropped. This includes
     * the null line item case, where the first symbol lookup throws before the null check below is
     * reached.
     */
    private void tagCartItemDeletionFailedEvent() {
        try {

            String currency = Utils.getCurrencySymbol(mCartLineItem.getHexSymbol(),
                    mCartLineItem.getStrCurrencySymbol(),
                    mCartLineItem.getSymbol());

            HashMap<String, String> analyticsParams = new HashMap<>();
            analyticsParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
            if (mCartLineItem != null) {
                analyticsParams.put("Product Id", mCartLineItem.getId().toString());
                analyticsParams.put("Product Title", mCartLineItem.getTitle());
                analyticsParams.put("Product Price", currency.concat(mCartLineItem.getTotal()));
                analyticsParams.put("Product Quantity", currency.concat(mCartLineItem.getQuantity().toString()));
                analyticsParams.put("Product Designer", currency.concat(mCartLineItem.getDesigner()));
            }
            analyticsParams.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
            EventManager.tagEvent("Cart Item Deletion Failed", analyticsParams);
        } catch (Exception e) {
            crashlytics.log(TAG + " Cart delete failed event\n" + e.toString());
        }
    }

    private void tagCartItemUpdatedSuccessEvent() {
        HashMap<String, String> analyticsParams = new HashMap<>();
        analyticsParams.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        analyticsParams.put("Number Of milliseconds Taken", String.valueOf(mEndTime - mStartTime));
        EventManager.tagEvent("Cart Updation Success", analyticsParams);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent("Cart Updation Success", analyticsParams);
    }

    /**
     * Runs only while added, because getActivity and the snackbar need the host. The
     * "add_to_cart_success" local broadcast and loadCartCount keep other cart counters in step.
     */
    @Override
    public void cartItemDeletedSuccessfully(Response response) {
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            tagCartItemDeletedSuccessEvent();
            showSnackbar("Item deleted Successfully", Snackbar.LENGTH_LONG);
            Intent intent = new Intent("add_to_cart_success");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            if (getActivity() instanceof BaseMenuActivity) {
                ((BaseMenuActivity) getActivity()).loadCartCount();

            }

            // The activity closes only if a notification row was really removed, that is, if the
            // count is above zero. Clearing the bundle list first stops a later resume from
            // reloading the deleted item.
            if (new NotificationsManager().removeNotificationById(mRowId) > 0) {
                mBundleList.clear();
                mActivity.finish();
            }
        }

    }

    /**
     * Response code 0 is treated as no connection and 204 as the item already gone. Any other code
     * restores the list and footer and opens the network status dialog with the removal details,
     * so the user can retry.
     */
    @Override
    public void cartItemDeletionFailed(Response response) {
        mEndTime = System.currentTimeMillis();
        tagCartItemDeletionFailedEvent();

        if (isAdded()) {
            if (response.getResponseCode() == 0) {
                Utils.showSnackbar(getString(R.string.no_internet), mActivity);
            } else if (response.getResponseCode() == 204) {
                Utils.showSnackbar(getString(R.string.cart_item_doesnt_exists), mActivity);
            } else {
                mAnimationSet.reset();
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mCartListView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
                mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
                final FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
                final FragmentTransaction ft = fragmentManager.beginTransaction();
                //Remove fragment else it will crash as it is already added to backstack
                final String TAG_NETWORK_STATUS = NetworkStatusDialogFragment.TAG;
                NetworkStatusDialogFragment mDialogNetworkStatusFragment = (NetworkStatusDialogFragment) fragmentManager.findFragmentByTag(TAG_NETWORK_STATUS);
                if (mDialogNetworkStatusFragment != null) {
                    mDialogNetworkStatusFragment.dismissAllowingStateLoss();
                    ft.remove(mDialogNetworkStatusFragment);
                }
                // Create and show the dialog.
                final NetworkStatusDialogFragment networkStatusDialogFragment = new NetworkStatusDialogFragment();
                try {
                    Bundle args = new Bundle();
                    args.putString("ACTION", "REMOVE");
                    args.putInt("ID", mIdRemove);
                    Gson gson = new Gson();
                    String lineItem = gson.toJson(mCartLineItem);
                    args.putString("LineItem", lineItem);
                    networkStatusDialogFragment.setArguments(args);
                    // Showing a dialog after the state is saved throws IllegalStateException; it
                    // is logged and no dialog appears.
                    networkStatusDialogFragment.show(ft, TAG_NETWORK_STATUS);
                } catch (IllegalStateException e) {
                    crashlytics.log(TAG + " " + "\n" + e.toString());
                }
            }
        }

    }

    /**
     * The dialog is dismissed before the isAdded check so it never stays up after a detach. A
     * successful update reloads the item from the server instead of editing the row in place.
     */
    @Override
    public void cartItemUpdatedSuccessfully(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (isAdded()) {
            mEndTime = System.currentTimeMillis();
            tagCartItemUpdatedSuccessEvent();
            loadCart();
            Intent intent = new Intent("add_to_cart_success");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            if (getActivity() instanceof BaseMenuActivity) {
                ((BaseMenuActivity) getActivity()).loadCartCount();

            }
        }
        Logger.v(TAG, "Success : " + response.getBody());
    }

    /**
     * Code 0 shows the no-internet snackbar. Code 204 hides the continue button and shadow and
     * shows the pushed item without server data. Other codes only log the body.
     */
    @Override
    public void cartItemUpdationFailed(Response response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mEndTime = System.currentTimeMillis();
        tagCartItemDeletionFailedEvent();

        int responseCode = response.getResponseCode();
        if (responseCode == 0) {
            Utils.showSnackbar(mActivity.getString(R.string.no_internet), mActivity);
        } else if (responseCode == 204) {
            mContinueToCartButton.setVisibility(View.GONE);
            mShadowView.setVisibility(View.GONE);
            UpdateCartInfo();
        }
        if (response.getBody() != null) {
            Logger.v(TAG, "failure : " + response.getBody());
        }
    }

    /**
     * Hides every other state view and shows the wheel, then sends a PUT with no body to the line
     * item's notification-update path. The reply arrives in onCartLoaded or onEmptyCart.
     */
    @Override
    public void loadCart() {
        mAnimationSet.reset();
        MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mActivity, mProgressWheel);

        mProgressWheel.setImageDrawable(progressDrawable);
        // The fade-in is queued only when the wheel is not already on screen, so a wheel that is
        // already visible is left alone.
        if (!mProgressWheelLL.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        }
        mEmptyCartLayout.setVisibility(View.GONE);
        mCartListView.setVisibility(View.GONE);
        mRetryButtonRippleContainer.setVisibility(View.GONE);
        mNoInternetTextView.setVisibility(View.GONE);
        mStartTime = System.currentTimeMillis();
        String url = "https://api.shop.example/api/v1/user/cart/line_item/" + mPushCartItem.getId() + "/update_through_notification";
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", mActivity.getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Sub-App", EventManager.SUB_APP);
        Logger.v("Device Id", "DEVICE_ID: " + NetworkUtil.getDeviceId(mActivity));
        // Session headers come from the saved login response: "mHeaders" maps each name to an
        // array, and the first element is sent. A parse failure is logged and the request goes out
        // without them.
        if (mSharedPreferencesManager.getLoggedIn()) {
            try {
                JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
                jsonObject = jsonObject.getJSONObject("mHeaders");
                headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());
                headers.put("client", jsonObject.getJSONArray("client").get(0).toString());
                headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());
                headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }
        }
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.PUT).setHeaders(headers)
                .build();
        mCartAsync = new CartAsync(this);
        mCartAsync.executeTask(request);
    }

    /**
     * The adapter holds one row, so any position below the list size means that row. Guests are
     * sent to the login fragment, which requires the host to be a BaseMenuActivity; logged-in
     * users move the server line item.
     */
    @Override
    public void moveItemToWishList(int position) {
        if (position < mCartItemList.size()) {
            if (!mAppSharedPrefs.getLoggedIn()) {
                mAppSharedPrefs.clearLoginFragmentShown();
                Bundle args = new Bundle();
                args.putString("title", "Log in to move to Wishlist\n\nConnect using");
                ((BaseMenuActivity) mActivity).showLoginFragment(args);
            } else {
                mLineItemToMove = mCartLineItem;
                if (mMoveToWishListAsync == null) {
                    mMoveToWishListAsync = new MoveToWishListAsync(this, mActivity);
                }
                moveToWishList();
            }
        }
    }

    @Override
    public void moveToWishList() {
        // While a move is already in flight, repeated taps are ignored. Without a loaded line item
        // there is nothing to move, so the screen is left as it is.
        if (mMoveToWishListAsync.getStatus() == AsyncTask.Status.RUNNING || mLineItemToMove == null)
            return;

        mAnimationSet.reset();
        MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mActivity, mProgressWheel);
        mProgressWheel.setImageDrawable(progressDrawable);
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        if (!mProgressWheelLL.isShown()) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        }
        mEmptyCartLayout.setVisibility(View.GONE);
        mCartListView.setVisibility(View.GONE);
        mRetryButtonRippleContainer.setVisibility(View.GONE);
        mNoInternetTextView.setVisibility(View.GONE);
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
        // An AsyncTask runs only once, so the previous task is cancelled and a new one created for
        // every move.
        mMoveToWishListAsync.cancel(true);
        mMoveToWishListAsync = new MoveToWishListAsync(this, mActivity);
        if (mLineItemToMove != null) {
            // The move is a DELETE on the line item that carries the design id as a query
            // parameter.
            String url = "https://api.shop.example/api/v1/user/cart/line_item/" + mLineItemToMove.getId()
                    + "/move_to_wishlist?design_id=" + mLineItemToMove.getDesignId();

            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mActivity);
            JSONObject jsonObject;

            HashMap<String, String> headers = new HashMap<>();
            try {
                headers.put("Token", getString(R.string.token));
                headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));


                jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse());

                jsonObject = jsonObject.getJSONObject("mHeaders");
                headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());

                headers.put("client", jsonObject.getJSONArray("client").get(0).toString());

                headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());

                headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

                // These three headers are inside the same try as the login fields, so a login
                // parse failure leaves them out as well.
                headers.put("app_source", NetworkUtil.getSource());
                headers.put("app_version", NetworkUtil.getAppVersion());
                headers.put("Sub-App", EventManager.SUB_APP);
            } catch (JSONException e) {
                e.printStackTrace();
                crashlytics.log(TAG + " \n" + e.toString());
            }


            Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE)
                    .setHeaders(headers)
                    .build();
            mMoveToWishListAsync.executeTask(request);
        }

    }

    /**
     * Code 0 means no connection and any other code is reported as a server error. The list,
     * footer and shadow fade back in and the wheel fades out.
     */
    @Override
    public void moveToWishListFailure(Response response) {
        if (response.getResponseCode() == 0) {
            showSnackbar(mActivity.getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG);
        } else {
            showSnackbar(mActivity.getResources().getString(R.string.internal_server_error), Snackbar.LENGTH_LONG);
        }
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mCartListView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
    }

    /**
     * Only 200 counts as success, and any other code takes the failure path. The "new_wishlist"
     * broadcast tells wish-list screens to refresh, and the reload shows the cart's new state.
     */
    @Override
    public void moveToWishListSuccess(Response response) {
        if (response.getResponseCode() == 200) {
            showSnackbar("Item successfully moved to Wish List", Snackbar.LENGTH_LONG);
            Intent intent = new Intent("new_wishlist");
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
            loadCart();

        } else {
            moveToWishListFailure(response);
        }
    }

    /**
     * The context is kept as an Activity; the cast requires an activity host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Parses the body into the line item and rebuilds the row. Any exception from a bad body or a
     * missing pushed item shows a toast and logs the response instead of crashing.
     */
    @Override
    public void onCartLoaded(Response response) {
        Gson gson = new Gson();
        try {
            mEndTime = System.currentTimeMillis();
            Logger.v("", "Response Body: " + response.getBody());
            Logger.v("", "Response Code: " + response.getResponseCode());
            mCartLineItem = gson.fromJson(response.getBody(), LineItem.class);
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
            Logger.v("Total", "Total: " + mCartLineItem.getTotal() + "   " + mPushCartItem.getDiscountPrice());
            UpdateCartInfo();
            mCartAdapter = new PriceDropCartAdapter(mCartItemList, mActivity, this, mNotificationType);
            mCartListView.setAdapter(mCartAdapter);
            mCartAdapter.notifyDataSetChanged();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mCartListView));

            // Handles the notification the same way UpdateCartInfo does, so this step runs twice
            // per successful load.
            Bundle bundle = getArguments();
            if (bundle != null) {
                if ((bundle.getString("onNotificationClickFromStatusBar")) != null) {
                    if ((bundle.getString("onNotificationClickFromStatusBar")).equalsIgnoreCase("true")) {

                        NotificationsManager notificationsManager = new NotificationsManager();
                        notificationsManager.updateNotificationStatusAsRead(bundle, bundle.getInt("rowId"));
                    } else {
                        int rowId = bundle.getInt("rowId");
                        Utils.getNotificationManager().cancel(rowId);
                    }
                }
            }


        } catch (Exception e) {
            Toast.makeText(mActivity, "Problem Loading Data.", Toast.LENGTH_SHORT).show();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TAG).append(" Cart Loaded ").append(response).append("\n");
            crashlytics.log(stringBuilder.append(e.toString()).toString());
        }

    }

    /**
     * The footer ripple opens the full cart and tags the source, and the retry ripple starts a new
     * load.
     */
    @Override
    public void onComplete(RippleView rippleView) {
        switch (rippleView.getId()) {
            case R.id.rippleView:
                Intent intent = new Intent(mActivity, CartActivity.class);
                intent.putExtra("Source", "Price Dropped Cart");
                startActivity(intent);
                break;

            case R.id.retry_button_ripple_container:
                loadCart();
                break;

        }
    }

    /**
     * AnimationSet(false) lets each queued fade keep its own interpolator. Creating it here means
     * it exists before any view setup or callback uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationSet = new AnimationSet(false);
    }

    /**
     * Reads the notification type and row id, and stores the arguments for showNotification. Each
     * new view adds the same bundle again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        crashlytics = FirebaseCrashlytics.getInstance();
        mAppSharedPrefs = new SharedPreferencesManager(mActivity);
        mBundle = getArguments();
        mNotificationType = mBundle.getString("type");
        mRowId = mBundle.getInt("rowId");
        mBundleList.add(mBundle);
        return rootView;
    }

    /**
     * Called when CartAsync reports no usable item. Code 0 shows the no-internet text with a retry
     * button, 204 shows the pushed item as received, and other codes settle the notification and
     * show the empty layout. Every path hides the footer and shadow.
     */
    @Override
    public void onEmptyCart(Response response) {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        mCartListView.setVisibility(View.GONE);
        mEndTime = System.currentTimeMillis();
        if (response.getResponseCode() == 0) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetTextView));
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mRetryButtonRippleContainer));
        } else if (response.getResponseCode() == 204) {
            if (isAdded()) {
                mContinueToCartButton.setVisibility(View.GONE);
                mShadowView.setVisibility(View.GONE);
                UpdateCartInfo();
            }
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if ((bundle.getString("onNotificationClickFromStatusBar")) != null) {
                    if ((bundle.getString("onNotificationClickFromStatusBar")).equalsIgnoreCase("true")) {

                        NotificationsManager notificationsManager = new NotificationsManager();
                        notificationsManager.updateNotificationStatusAsRead(bundle, bundle.getInt("rowId"));
                    } else {
                        int rowId = bundle.getInt("rowId");
                        Utils.getNotificationManager().cancel(rowId);
                    }
                }
            }

            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mEmptyCartLayout));
        }

        mShadowView.setVisibility(View.GONE);
        mPlaceOrderLL.setVisibility(View.GONE);
    }

    /**
     * Each resume resets the animations, gives the wheel a new drawable and reloads every stored
     * bundle, so coming back to the screen always fetches fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        mAnimationSet.reset();
        MaterialProgressDrawable progressDrawable = new MaterialProgressDrawable(mActivity, mProgressWheel);
        mProgressWheel.setImageDrawable(progressDrawable);
        onNotificationReceived();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void removeItem(LineItem lineItem) {

    }

    /**
     * Hides the list and footer behind the wheel and sends a DELETE for the line item id. The
     * reply goes to cartItemDeletedSuccessfully or cartItemDeletionFailed.
     */
    @Override
    public void removeItemFromCart(int id) {
        mAnimationSet.reset();
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNestedScrollView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mCartListView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
        mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
        mShowProgressWheelOnCartLoad = false;
        mStartTime = System.currentTimeMillis();
        String url = "https://api.shop.example/api/v1/user/cart/line_item/" + id;
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mActivity);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));


        try {
            JSONObject jsonObject = new JSONObject(sharedPreferencesManager.getLoginResponse());
            jsonObject = jsonObject.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());

            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());

            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());

            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());

            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
            // Runs only when the login headers were parsed. It resets the set, so only the footer
            // fade-outs stay queued from this point.
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mPlaceOrderLL));
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mShadowView));
        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }
        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.DELETE)
                .setHeaders(headers)
                .build();
        mCartDeleteItemAsync = new CartDeleteItemAsync(this);
        mCartDeleteItemAsync.executeTask(request);
    }

    /**
     * Fades the list and footer in, fading the empty layout and wheel out only if they are
     * visible, and attaches a new adapter over the current list. The summed stock is not used
     * after the loop.
     */
    public void showCart() {
        int count = 0;
        int cartSize = mCartItemList.size();
        for (int i = 0; i < cartSize; i++) {
            int stock = mCartItemList.get(i).getStock();
            count += stock;
        }

        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mShadowView));
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mPlaceOrderLL));
        if (mEmptyCartLayout.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mEmptyCartLayout));
        }
        if (mProgressWheelLL.getVisibility() == View.VISIBLE) {
            mAnimationSet.addAnimation(AnimationUtil.createFadeOutAnimation(mProgressWheelLL));
        }
        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mCartListView));
        mCartAdapter = new PriceDropCartAdapter(mCartItemList, mActivity, this, mNotificationType);
        mCartListView.setAdapter(mCartAdapter);
    }

    /**
     * Sends the new quantity as a body field in a PUT on the line item. The reply goes to the
     * update callbacks, which also dismiss the progress dialog.
     */
    @Override
    public void updateCartItem(int id, int quantity) {
        mStartTime = System.currentTimeMillis();
        String url = "https://api.shop.example/api/v1/user/cart/line_item/" + id;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        try {
            JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
            jsonObject = jsonObject.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());

            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());

            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());

            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }

        HashMap<String, String> body = new HashMap<>();
        body.put("quantity", String.valueOf(quantity));

        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.PUT)
                .setHeaders(headers)
                .setBody(body)
                .build();
        mCartUpdateItemAsync = new CartUpdateItemAsync(this);
        mCartUpdateItemAsync.executeTask(request);
    }

    /**
     * Same PUT path as loadCart, but the reply goes to the update callbacks, so a success triggers
     * a full reload through loadCart.
     */
    @Override
    public void updateCartItemPrice(int id) {
        mStartTime = System.currentTimeMillis();
        String url = "https://api.shop.example/api/v1/user/cart/line_item/" + id + "/update_through_notification";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(mActivity));
        try {
            JSONObject jsonObject = new JSONObject(mSharedPreferencesManager.getLoginResponse());
            jsonObject = jsonObject.getJSONObject("mHeaders");
            headers.put("access-token", jsonObject.getJSONArray("access-token").get(0).toString());

            headers.put("client", jsonObject.getJSONArray("client").get(0).toString());

            headers.put("token-type", jsonObject.getJSONArray("token-type").get(0).toString());

            headers.put("uid", jsonObject.getJSONArray("uid").get(0).toString());
            headers.put("app_source", NetworkUtil.getSource());
            headers.put("app_version", NetworkUtil.getAppVersion());
            headers.put("Sub-App", EventManager.SUB_APP);
        } catch (JSONException e) {
            e.printStackTrace();
            crashlytics.log(TAG + " \n" + e.toString());
        }


        Request request = new Request.RequestBuilder(url, Request.RequestTypeEnum.PUT)
                .setHeaders(headers)
                .build();
        mCartUpdateItemAsync = new CartUpdateItemAsync(this);
        mCartUpdateItemAsync.executeTask(request);
    }

    /**
     * The dialog is shown before the request so the user can't change the row while it runs, and
     * cancelling it cancels the request.
     */
    @Override
    public void updateQuantity(int id, int quantity) {
        mIdUpdate = id;
        mQuantity = quantity;
        mProgressDialog.show();
        updateCartItem(id, quantity);
    }

    /**
     * Keeps the id for a possible retry, then offers the remove_from_cart choices: index 0 deletes
     * the row and index 1 moves it to the wish list. Position 0 is passed because the adapter
     * shows a single row.
     */
    @Override
    public void removeItem(final PushCart lineItem) {
        if (isAdded()) {
            mIdRemove = lineItem.getId();
            Logger.v("ID REMOVE", "REMOVE ID: " + lineItem.getId());
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            dialog.setTitle("What would you like to do?");
            dialog.setItems(R.array.remove_from_cart, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            removeItemFromCart(lineItem.getId());
                            break;
                        case 1:
                            moveItemToWishList(0);
                            break;
                    }
                }
            });
            dialog.create().show();
        }

    }

    @Override
    public void couponApply(String couponCode) {

    }

    @Override
    public void updateFooterData(Cart cart) {

    }
}
