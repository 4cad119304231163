/*
 * Shows the user's cart and carries out every change to it through server requests. loadCart
 * starts a CartAsync request. onCartLoaded then fills the list, footer and total, or onEmptyCart
 * shows either the retry panel or the empty state. Quantity, remove, move-to-wishlist, coupon and
 * wallet actions each send one request, and every result callback ends in loadCart, so the screen
 * always redraws from the server's cart. mCart, mLineItem, mIdUpdate and mQuantity carry state
 * between a request and its callback or retry dialog. Placing an order goes through checks, then
 * the address list, then either AddAddressActivity or PaymentActivity.
 */
package com.synera.android.ui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.CartAsync;
import com.synera.android.async.CartDeleteItemAsync;
import com.synera.android.async.CartUpdateItemAsync;
import com.synera.android.async.CouponAsync;
import com.synera.android.async.ListAddressAsync;
import com.synera.android.async.MoveToWishListAsync;
import com.synera.android.async.RemoveCouponAsync;
import com.synera.android.async.wallet.ApplyReferralMoneyAsync;
import com.synera.android.async.wallet.ApplyRefundMoneyAsync;
import com.synera.android.async.wallet.GetUserWallet;
import com.synera.android.async.wallet.RemoveReferralMoneyAsync;
import com.synera.android.async.wallet.RemoveRefundMoneyAsync;
import com.synera.android.databinding.FragmentCartBinding;
import com.synera.android.models.PaymentRelatedInfo.PaymentRelatedInfo;
import com.synera.android.models.address.ListOfAddress;
import com.synera.android.models.cart.Cart;
import com.synera.android.models.cart.CartItems;
import com.synera.android.models.cart.LineItem;
import com.synera.android.models.cart.CartWallet;
import com.synera.android.models.cart.PushCart;
import com.synera.android.models.wallet.WalletDetails;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.AddAddressActivity;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.PaymentActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.adapters.CartAdapterRecycler;
import com.synera.android.ui.fragments.filters.NetworkStatusDialogFragment;
import com.synera.android.ui.fragments.userProfileFragments.RecentProductFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cart: line items with quantity, remove and move-to-wishlist (CartAdapterRecycler), coupon
 * apply and remove in the footer, referral and refund (Synera) money from the wallet, the total on
 * the place-order bar, recommendations below a full cart and recently viewed products on an empty one.
 */
public class CartFragment extends Fragment implements CartAsync.CartLoader, CartUpdateItemAsync.UpdateItemCartLoader,
        CartDeleteItemAsync.DeleteItemCartLoader, MoveToWishListAsync.MoveToWishListLoader, CouponAsync.CouponApplyLoader,
        RemoveCouponAsync.CouponRemoveListener, ListAddressAsync.AddressLoader, CartAdapterRecycler.DataChanged,
        CartAdapterRecycler.WalletClickListener, CartAdapterRecycler.OfferClickListener,
        RecentProductFragment.hideRecentOnCart, RippleView.OnRippleCompleteListener, GetUserWallet.WalletLoadListener,
        ApplyReferralMoneyAsync.ReferralMoneyListener, RemoveReferralMoneyAsync.RemoveReferralListener,
        ApplyRefundMoneyAsync.ApplyRefundListener, RemoveRefundMoneyAsync.RemoveRefundMoneyListener {

    /**
     * Also sent as the "Source" value to AddAddressActivity and to the recent-products fragment,
     * and used as the log tag.
     */
    public static final String TAG = CartFragment.class.getSimpleName();
    /**
     * onActivityResult continues to payment only for this request code with RESULT_OK.
     */
    private static final int ADD_ADDRESS_INTENT = 1411;

    /**
     * Set in onCreateView and read by every callback; most async callbacks first check isAdded
     * before touching it.
     */
    private FragmentCartBinding mBinding;
    private SharedPreferencesManager mAppSharedPrefs;
    private CartAsync mCartAsync;
    private CartUpdateItemAsync mCartUpdateItemAsync;
    private CartDeleteItemAsync mCartDeleteItemAsync;
    private MoveToWishListAsync mMoveToWishListAsync;
    private CouponAsync mCouponAsync;
    private ListAddressAsync mListAddressAsync;
    private GetUserWallet mGetUserWallet;
    private CartAdapterRecycler mAdapter;
    /**
     * Stays null until a cart with at least one line item loads, and becomes null again on an
     * empty cart but not on a no-network answer; placeOrder, onResume, onWalletLoaded and
     * onActivityResult all depend on this.
     */
    private Cart mCart;
    /**
     * The line item last chosen for removal or moving; the delete retry dialog serializes it, and
     * moveToWishList does nothing while it is null.
     */
    private LineItem mLineItem;
    /**
     * Holds the trimmed code from couponApply, and applyCoupon sends it.
     */
    private String mCouponCode = "";
    /**
     * Together with mQuantity, holds the last quantity change requested (-1 before any), so the
     * retry dialog can send the same change again.
     */
    private int mIdUpdate = -1;
    private int mQuantity = -1;
    /** Whether referral / refund money is applied to the cart (its cart_wallet amounts). */
    private boolean mIsReferralChecked;
    /**
     * Both flags are derived in onCartLoaded from positive cart_wallet amounts; for example,
     * referral 0 and return 120 give referral false and refund true.
     */
    private boolean mIsSyneraMoneyChecked;

    /** After a login or logout the cart is read again (a guest's cart joins the account's). */
    private final BroadcastReceiver mLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any cart load already running is cancelled, and the spinner replaces the current
            // view until the new answer arrives.
            loadCart();
        }
    };

    /**
     * Only the cartShopping view reacts, and only while attached, by opening the home tab; any
     * other view id is ignored.
     */
    public static void handleViewClick(CartFragment fragment, View view) {
        if (view.getId() == R.id.cartShopping && fragment.getActivity() != null) {
            Utils.startTabbedHomeActivityWithTarget(fragment.getActivity(), "home");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCartBinding.inflate(inflater, container, false);
        mAppSharedPrefs = new SharedPreferencesManager(requireActivity());
        mBinding.cartListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both ripple containers report to onComplete, which tells retry and place-order apart by
        // view id.
        mBinding.rippleView.setOnRippleCompleteListener(this);
        mBinding.retryButtonRippleContainer.setOnRippleCompleteListener(this);
        mBinding.cartShopping.setOnClickListener(v -> handleViewClick(this, v));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once per view and unregistered in onDestroyView, so each registration has one
        // matching removal.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mLoginReceiver, new IntentFilter("login_success"));
        // First load for this view; onResume skips its own load because mCart is still null at
        // that point.
        loadCart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the coupon screen or a product shows the cart as the server holds it.
        if (mCart != null) {
            // After an empty cart mCart is null too, so an empty cart is not reloaded on resume;
            // only a shown cart is.
            loadCart();
        }
    }

    /**
     * Leaves only the spinner visible; each result callback then reveals the areas it needs.
     */
    private void showProgress() {
        mBinding.progressWheelLL.setVisibility(View.VISIBLE);
        mBinding.cartListView.setVisibility(View.GONE);
        mBinding.placeOrderLL.setVisibility(View.GONE);
        mBinding.shadowView.setVisibility(View.GONE);
        mBinding.emptyCartLL.setVisibility(View.GONE);
        mBinding.noInternetLL.setVisibility(View.GONE);
    }

    /**
     * Callbacks can arrive after the fragment has detached, so nothing is shown without an
     * activity.
     */
    private void showSnackBar(String message) {
        if (getActivity() != null) {
            Utils.showSnackbar(message, getActivity());
        }
    }

    /**
     * Every request carries the common headers; callers add a body where needed and then build it.
     */
    private Request.RequestBuilder request(String url, Request.RequestTypeEnum type) {
        return new Request.RequestBuilder(url, type).setHeaders(Headers.getRequestHeaders());
    }

    @Override
    public void loadCart() {
        // A load requested while detached, such as from the login broadcast or a late callback, is
        // dropped.
        if (!isAdded()) return;
        showProgress();
        if (mCartAsync != null) {
            mCartAsync.cancel(true);
        }
        mCartAsync = new CartAsync(this);
        mCartAsync.executeTask();
    }

    @Override
    public void onCartLoaded(Response response) {
        if (!isAdded()) return;
        mBinding.progressWheelLL.setVisibility(View.GONE);
        CartItems cartItems;
        // A body Gson cannot read is handled as an empty cart; onEmptyCart then uses the response
        // code to choose between no-internet and the empty state.
        try {
            cartItems = new Gson().fromJson(response.getBody(), CartItems.class);
        } catch (Exception e) {
            Logger.e(TAG, "Cart not readable: " + e);
            onEmptyCart(response);
            return;
        }
        // A null at any level, or an empty line-item list, counts as an empty cart.
        if (cartItems == null || cartItems.getCart() == null || cartItems.getCart().getLineItems() == null
                || cartItems.getCart().getLineItems().isEmpty()) {
            onEmptyCart(response);
            return;
        }
        mCart = cartItems.getCart();
        CartWallet cartWallet = cartItems.getCartWallet();
        mIsReferralChecked = cartWallet != null && cartWallet.getWallet() != null && cartWallet.getWallet().getReferralAmount() > 0;
        mIsSyneraMoneyChecked = cartWallet != null && cartWallet.getWallet() != null && cartWallet.getWallet().getReturnAmount() > 0;
        // A BaseMenuActivity host receives the same response as well.
        if (getActivity() instanceof BaseMenuActivity) {
            ((BaseMenuActivity) getActivity()).onCartLoaded(response);
        }
        // A new adapter is built on each load around the fresh mCart, with this fragment passed as
        // each of its three listeners.
        mAdapter = new CartAdapterRecycler(getActivity(), mCart, this, this, this);
        mBinding.cartListView.setAdapter(mAdapter);
        mBinding.cartListView.setVisibility(View.VISIBLE);
        mBinding.placeOrderLL.setVisibility(View.VISIBLE);
        mBinding.shadowView.setVisibility(View.VISIBLE);
        // The currency symbol comes from the cart's three symbol fields, and the total text is
        // that symbol with the grand total appended and no space between them.
        String symbol = Utils.getCurrencySymbol(mCart.getHexSymbol(), mCart.getStrCurrencySymbol(), mCart.getSymbol());
        mBinding.totalAmt.setText(symbol + mCart.getGrandTotal());
        // Writes the static PaymentRelatedInfo fields again on every successful load, so they
        // follow the latest cart.
        setPaymentInfo(symbol);
        // Only logged-in users have their wallet fetched; loadWallet needs mAdapter, which was set
        // above.
        if (mAppSharedPrefs.getLoggedIn()) {
            loadWallet();
        }
        // The similar-products fragment is added only once, so later reloads keep the existing
        // one.
        if (getChildFragmentManager().findFragmentById(R.id.cartSimilarDesignRL) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.cartSimilarDesignRL, new SimilarProductsFragment())
                    .commitAllowingStateLoss();
        }
    }

    private void setPaymentInfo(String symbol) {
        PaymentRelatedInfo.CURRENCY_SYMBOL = symbol;
        PaymentRelatedInfo.DISCOUNT = mCart.getDiscount();
        // A null wallet discount is stored as "0"; otherwise its string form is stored.
        PaymentRelatedInfo.WALLET_DISCOUNT = mCart.getWallet_discount() != null ? String.valueOf(mCart.getWallet_discount()) : "0";
        PaymentRelatedInfo.ORDER_TOTAL = String.valueOf(mCart.getGrandTotal());
    }

    /**
     * Code 0 (no network) offers a retry; anything else (204 and errors) is an empty cart.
     */
    @Override
    public void onEmptyCart(Response response) {
        if (!isAdded()) return;
        mBinding.progressWheelLL.setVisibility(View.GONE);
        mBinding.cartListView.setVisibility(View.GONE);
        mBinding.placeOrderLL.setVisibility(View.GONE);
        mBinding.shadowView.setVisibility(View.GONE);
        // Code 0 returns before mCart is cleared, so the last cart is kept and the retry button
        // reloads it.
        if (response.getResponseCode() == 0) {
            mBinding.noInternetLL.setVisibility(View.VISIBLE);
            return;
        }
        // Clearing the cart makes placeOrder return at once and stops onResume from reloading.
        mCart = null;
        mBinding.emptyCartLL.setVisibility(View.VISIBLE);
        if (getActivity() instanceof BaseMenuActivity) {
            ((BaseMenuActivity) getActivity()).onEmptyCart(response);
        }
        // The recent-products fragment is added once, flagged for the cart and given this fragment
        // as its hideRecentOnCart callback.
        if (getChildFragmentManager().findFragmentById(R.id.cartRecentViewLL) == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("cartRecent", true);
            bundle.putString("Source", TAG);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.cartRecentViewLL, RecentProductFragment.newInstance(bundle, this))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void hiderecentOnNoInternet() {
        // RecentProductFragment calls this and showCartRecent to hide or show its own container.
        mBinding.cartRecentViewLL.setVisibility(View.GONE);
    }

    @Override
    public void showCartRecent() {
        mBinding.cartRecentViewLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        int id = rippleView.getId();
        if (id == R.id.retry_button_ripple_container) {
            loadCart();
        } else if (id == R.id.rippleView) {
            placeOrder();
        }
    }

    /**
     * Guests log in first; out-of-stock or short-stock lines must be fixed; then the saved
     * addresses are read so the order goes to the payment screen, or to adding an address first.
     */
    private void placeOrder() {
        // Does nothing when there is no cart, for example after an empty-cart answer.
        if (mCart == null) return;
        if (!Utils.isNetworkAvailable(getActivity())) {
            showSnackBar(getString(R.string.no_internet));
        } else if (!mAppSharedPrefs.getLoggedIn()) {
            showLogin("Log in to place your order\n\nConnect using");
        } else if (CartAdapterRecycler.outOfStockItems > 0) {
            mBinding.cartListView.smoothScrollToPosition(CartAdapterRecycler.scrollToPosition);
            showSnackBar("Please delete Out of Stock Items to Proceed");
        } else if (CartAdapterRecycler.limitedStockItems > 0) {
            mBinding.cartListView.smoothScrollToPosition(CartAdapterRecycler.scrollToPosition);
            showSnackBar("Please change quantity of Items to Proceed");
        } else {
            loadAddressList();
        }
    }

    private void showLogin(String title) {
        // The login-fragment-shown flag is cleared before the host shows the login fragment with
        // this title.
        mAppSharedPrefs.clearLoginFragmentShown();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ((BaseMenuActivity) requireActivity()).showLoginFragment(bundle);
    }

    @Override
    public void loadAddressList() {
        // The place-order button stays disabled until the address answer arrives, which stops
        // repeated address requests; both callbacks enable it again.
        mBinding.rippleView.setEnabled(false);
        mListAddressAsync = new ListAddressAsync(this, getActivity());
        mListAddressAsync.executeTask(request(ApiUrls.API_ADD_ADDRESS, Request.RequestTypeEnum.GET).build());
    }

    @Override
    public void loadAddressSuccess(Response response) {
        if (!isAdded()) return;
        mBinding.rippleView.setEnabled(true);
        // A non-200 answer is treated like an empty address list; for example, a 200 with no
        // addresses clears the cache and opens AddAddressActivity.
        ListOfAddress addresses = response.getResponseCode() == 200
                ? new Gson().fromJson(response.getBody(), ListOfAddress.class) : null;
        if (addresses != null && addresses.getAddresses() != null && !addresses.getAddresses().isEmpty()) {
            // The raw address JSON is cached in preferences before payment starts.
            mAppSharedPrefs.setAddresses(response.getBody());
            startPayment();
        } else {
            mAppSharedPrefs.clearAddresses();
            Intent intent = new Intent(getActivity(), AddAddressActivity.class);
            intent.putExtra("Source", TAG);
            intent.putExtra("isEnabled", Utils.isLocationEnabled(getActivity()));
            startActivityForResult(intent, ADD_ADDRESS_INTENT);
        }
    }

    @Override
    public void loadAddressFailed(Response response) {
        if (!isAdded()) return;
        mBinding.rippleView.setEnabled(true);
        showSnackBar(getString(response.getResponseCode() == 0 ? R.string.no_internet : R.string.internal_server_error));
    }

    private void startPayment() {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        // The line items go as a JSON array under PRODUCT_DETAILS; onActivityResult does nothing
        // for CART_REQUEST_CODE.
        intent.putExtra("PRODUCT_DETAILS", new Gson().toJson(mCart.getLineItems()));
        startActivityForResult(intent, PaymentActivity.CART_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add-address result, while a cart is still loaded, continues to
        // payment.
        if (requestCode == ADD_ADDRESS_INTENT && resultCode == Activity.RESULT_OK && mCart != null) {
            startPayment();
        }
    }

    // Quantity

    @Override
    public void updateQuantity(int lineItemId, int quantity) {
        // When offline, no request is sent and the stored retry values are left unchanged.
        if (!Utils.isNetworkAvailable(getActivity())) {
            showSnackBar(getString(R.string.no_internet));
            return;
        }
        // Stored so cartItemUpdationFailed can offer the same change in its retry dialog.
        mIdUpdate = lineItemId;
        mQuantity = quantity;
        updateCartItem(lineItemId, quantity);
    }

    @Override
    public void updateCartItem(int id, int quantity) {
        showProgress();
        HashMap<String, String> body = new HashMap<>();
        // The quantity is sent as a string in the body of a PUT to the update URL with the line id
        // appended.
        body.put("quantity", String.valueOf(quantity));
        mCartUpdateItemAsync = new CartUpdateItemAsync(this);
        mCartUpdateItemAsync.executeTask(request(ApiUrls.API_UPDATE_CART_ITEMS + id, Request.RequestTypeEnum.PUT)
                .setBody(body).build());
    }

    @Override
    public void updateCartItemPrice(int id) {
    }

    @Override
    public void cartItemUpdatedSuccessfully(Response response) {
        showSnackBar("Item Updated Successfully");
        // A successful update reloads the cart, which hides the spinner shown by updateCartItem.
        loadCart();
    }

    /**
     * No network offers a retry of the same change; a 422 shows the server's first error.
     */
    @Override
    public void cartItemUpdationFailed(Response response) {
        if (!isAdded()) return;
        // Code 0 opens a NetworkStatusDialogFragment with ACTION "UPDATE" and the stored id and
        // quantity; retryUpdate is the route back.
        if (response.getResponseCode() == 0) {
            Bundle args = new Bundle();
            args.putString("ACTION", "UPDATE");
            args.putInt("ID", mIdUpdate);
            args.putInt("QUANTITY", mQuantity);
            showRetryDialog(new NetworkStatusDialogFragment(), NetworkStatusDialogFragment.TAG, args);
        } else {
            showSnackBar(firstError(response, "Item Update Failed"));
        }
        // The reload runs in both branches, so the list shows the server's quantities again.
        loadCart();
    }

    // Remove

    @Override
    public void removeItem(LineItem lineItem) {
        // Kept so a failed delete can offer a retry with the same line.
        mLineItem = lineItem;
        removeItemFromCart(lineItem.getId());
    }

    @Override
    public void removeItem(PushCart pushCart) {
    }

    @Override
    public void removeItemFromCart(int id) {
        showProgress();
        mCartDeleteItemAsync = new CartDeleteItemAsync(this);
        mCartDeleteItemAsync.executeTask(request(ApiUrls.API_DEL_CART_ITEMS + id, Request.RequestTypeEnum.DELETE).build());
    }

    @Override
    public void cartItemDeletedSuccessfully(Response response) {
        showSnackBar("Item deleted Successfully");
        loadCart();
    }

    @Override
    public void cartItemDeletionFailed(Response response) {
        if (!isAdded()) return;
        if (response.getResponseCode() == 0) {
            Bundle args = new Bundle();
            args.putString("ACTION", "REMOVE");
            // The retry arguments hold both the id and the whole line item as JSON; retryRemove
            // receives the line item back.
            args.putInt("ID", mLineItem.getId());
            args.putString("LineItem", new Gson().toJson(mLineItem));
            showRetryDialog(new NetworkStatusDialogFragment(), NetworkStatusDialogFragment.TAG, args);
        } else {
            showSnackBar(firstError(response, "Item Delete Failed"));
        }
        loadCart();
    }

    // Move to wishlist

    @Override
    public void moveItem(LineItem lineItem) {
        mLineItem = lineItem;
        moveToWishList();
    }

    @Override
    public void moveItemToWishList(int position) {
        // A position beyond the current list size is ignored.
        if (mCart != null && position < mCart.getLineItems().size()) {
            mLineItem = mCart.getLineItems().get(position);
            moveToWishList();
        }
    }

    @Override
    public void moveToWishList() {
        if (mLineItem == null) return;
        showProgress();
        mMoveToWishListAsync = new MoveToWishListAsync(this, getActivity());
        // The URL is the base path, the line id, "/move_to_wishlist?design_id=" and the design id;
        // for example, id 42 and design 7 give base + "42/move_to_wishlist?design_id=7", sent as
        // DELETE.
        mMoveToWishListAsync.executeTask(request(ApiUrls.API_MOVE_TO_WISHLIST + mLineItem.getId()
                + "/move_to_wishlist?design_id=" + mLineItem.getDesignId(), Request.RequestTypeEnum.DELETE).build());
    }

    @Override
    public void moveToWishListSuccess(Response response) {
        // Any code other than 200 is handled as a failure, which does its own isAdded check.
        if (response.getResponseCode() != 200) {
            moveToWishListFailure(response);
            return;
        }
        if (!isAdded()) return;
        showSnackBar("Item successfully moved to Wish List");
        // Local receivers listening for "new_wishlist" learn that the wishlist changed.
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(new Intent("new_wishlist"));
        loadCart();
    }

    @Override
    public void moveToWishListFailure(Response response) {
        if (!isAdded()) return;
        Bundle args = new Bundle();
        // The message is no-internet for code 0 and the server-error text otherwise; it goes to
        // newInstance, and null is passed below so those arguments are not replaced.
        args.putString("message", getString(response.getResponseCode() == 0 ? R.string.no_internet : R.string.internal_server_error));
        showRetryDialog(MoveToWishlistNetworkStatusDialogFragment.newInstance(args), MoveToWishlistNetworkStatusDialogFragment.TAG, null);
        loadCart();
    }

    // Coupon

    @Override
    public void couponApply(String couponCode) {
        // A null or blank code shows a prompt and sends nothing; for example, "  " trims to empty.
        if (TextUtils.isEmpty(couponCode == null ? null : couponCode.trim())) {
            showSnackBar(getString(R.string.coupon_code_msg));
            return;
        }
        // Surrounding spaces are removed, so " SAVE10 " is sent as "SAVE10".
        mCouponCode = couponCode.trim();
        applyCoupon();
    }

    @Override
    public void applyCoupon() {
        showProgress();
        HashMap<String, String> body = new HashMap<>();
        body.put("code", mCouponCode);
        mCouponAsync = new CouponAsync(this);
        mCouponAsync.executeTask(request(ApiUrls.API_COUPON_APPLY, Request.RequestTypeEnum.PUT).setBody(body).build());
    }

    @Override
    public void couponAppliedSuccessfully(Response response) {
        showSnackBar(getString(R.string.coupon_code_msg_success));
        loadCart();
    }

    @Override
    public void couponAppliedFailed(Response response) {
        if (!isAdded()) return;
        // No network gives the no-internet text; other failures show the server's first error, or
        // the not-applicable text.
        showSnackBar(response.getResponseCode() == 0 ? getString(R.string.no_internet)
                : firstError(response, getString(R.string.coupon_code_notapplicable_cart)));
        loadCart();
    }

    @Override
    public void removeCoupon() {
        showProgress();
        // The removal is a PUT with no body; both outcomes reload the cart.
        new RemoveCouponAsync(this).executeTask(request(ApiUrls.API_COUPON_REMOVE, Request.RequestTypeEnum.PUT).build());
    }

    @Override
    public void onCouponRemovedSuccess() {
        showSnackBar("Coupon removed");
        loadCart();
    }

    @Override
    public void onCouponRemovedFailure() {
        showSnackBar("Coupon could not be removed");
        loadCart();
    }

    @Override
    public void updateFooterData(Cart cart) {
    }

    // Wallet: the footer shows the wallet's referral money; ticking applies it to the cart.

    private void loadWallet() {
        // Any earlier wallet request is cancelled, and the adapter shows progress in the wallet
        // footer until the answer arrives.
        if (mGetUserWallet != null) mGetUserWallet.cancel(true);
        mAdapter.showProgressOnWallet();
        mGetUserWallet = new GetUserWallet(this);
        mGetUserWallet.executeTask(request(ApiUrls.USER_WALLET_API, Request.RequestTypeEnum.GET).build());
    }

    @Override
    public void onWalletLoaded(Response response) {
        // The wallet answer can arrive after the fragment has detached or an empty cart has
        // cleared mCart; in that case it is dropped.
        if (!isAdded() || mAdapter == null || mCart == null) return;
        WalletDetails walletDetails = new Gson().fromJson(response.getBody(), WalletDetails.class);
        // A null wallet discount is passed as 0.
        float walletDiscount = mCart.getWallet_discount() != null ? mCart.getWallet_discount() : 0;
        // The coupon argument is true whenever the cart has applied-coupon text; the flags come
        // from the last cart load.
        mAdapter.updateReferralFooterView(walletDetails, mIsReferralChecked, mIsSyneraMoneyChecked, walletDiscount,
                String.valueOf(mCart.getGrandTotal()), mCart.getShowAppliedCouponText() != null,
                String.valueOf(walletDetails.getMaxAmount()));
    }

    @Override
    public void onWalletLoadFailed(Response response) {
        if (isAdded() && mAdapter != null) mAdapter.couldNotLoadReferral();
    }

    @Override
    public void onReferralMoneyClickListener(boolean state) {
        // A true state applies referral money and a false state removes it; either result reloads
        // the cart, whose cart_wallet sets the checkbox flags again.
        if (state) {
            new ApplyReferralMoneyAsync(this, getActivity()).executeTask(request(ApiUrls.REFERRAL_API_PATH, Request.RequestTypeEnum.PUT).build());
        } else {
            new RemoveReferralMoneyAsync(this, getActivity()).executeTask(request(ApiUrls.REMOVE_REFERRAL_API, Request.RequestTypeEnum.PUT).build());
        }
    }

    @Override
    public void onWalletClicked() {
        // Guests who tap the wallet are sent to log in, with a wallet-specific title.
        showLogin("Log in to use your wallet\n\nConnect using");
    }

    @Override
    public void onSyneraMoneyClickListener(boolean state) {
        if (state) {
            // The refund money toggle works like the referral one, with its own apply and remove
            // endpoints.
            new ApplyRefundMoneyAsync(this, getActivity()).executeTask(request(ApiUrls.APPLY_REFUND_MONEY, Request.RequestTypeEnum.PUT).build());
        } else {
            new RemoveRefundMoneyAsync(this, getActivity()).executeTask(request(ApiUrls.REMOVE_REFUND_MONEY, Request.RequestTypeEnum.PUT).build());
        }
    }

    @Override
    public void onRetryWalletClickListener() {
        loadWallet();
    }

    @Override
    public void onReferralApplySuccess(Response response) {
        // Each of the four wallet success callbacks reloads the cart, and each failure goes to
        // onWalletMoneyFailed.
        loadCart();
    }

    @Override
    public void onReferralApplyFailed(Response response) {
        onWalletMoneyFailed(response);
    }

    @Override
    public void onReferralRemoved(Response response) {
        loadCart();
    }

    @Override
    public void onRemoveReferralFailed(Response response) {
        onWalletMoneyFailed(response);
    }

    @Override
    public void onRefundMoneyApplied(Response response) {
        loadCart();
    }

    @Override
    public void onRefundMoneyApplyFailed(Response response) {
        onWalletMoneyFailed(response);
    }

    @Override
    public void onRefundMoneyRemoved(Response response) {
        loadCart();
    }

    @Override
    public void onRefundMoneyRemoveFailed(Response response) {
        onWalletMoneyFailed(response);
    }

    /** The server's message, and the cart as the server holds it (the checkbox back to its state). */
    private void onWalletMoneyFailed(Response response) {
        if (!isAdded()) return;
        showSnackBar(response.getResponseCode() == 0 ? getString(R.string.no_internet)
                : firstError(response, getString(R.string.internal_server_error)));
        loadCart();
    }

    @Override
    public void openProductListing(String title, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("key", key);
        bundle.putString("value", value);
        // The "Source" value "Cart Offer" marks this listing as opened from a cart offer.
        bundle.putString("Source", "Cart Offer");
        startActivity(new Intent(getActivity(), ProductListingActivity.class).putExtras(bundle));
    }

    /** The offer's terms in TncDialogFragment, which takes them as a JSON list under "tnc". */
    @Override
    public void openTnc(List<String> list) {
        Bundle args = new Bundle();
        args.putString("tnc", new Gson().toJson(list));
        TncDialogFragment.newInstance(args).show(getChildFragmentManager(), "TncDialogFragment");
    }

    /**
     * The first message of the "errors" object or list (or the "errors" string) of a failed answer.
     */
    private String firstError(Response response, String fallback) {
        // Traced cases: {"errors":{"code":["is invalid"]}} gives "is invalid", {"errors":["Out of
        // stock"]} gives "Out of stock", and {"errors":"Expired"} gives "Expired".
        try {
            JSONObject body = new JSONObject(response.getBody());
            // A body that is not JSON, or has no "errors" key, throws here, and the fallback is
            // returned.
            Object errors = body.get("errors");
            if (errors instanceof JSONObject) {
                JSONObject object = (JSONObject) errors;
                // An empty errors object makes next() throw, and that case also ends in the
                // fallback.
                String key = object.keys().next();
                return object.getJSONArray(key).getString(0);
            }
            if (errors instanceof JSONArray) {
                return ((JSONArray) errors).getString(0);
            }
            return errors.toString();
        } catch (Exception e) {
            return fallback;
        }
    }

    private void showRetryDialog(DialogFragment dialog, String tag, @Nullable Bundle args) {
        // Uses the activity's fragment manager and removes any dialog with the same tag in the
        // same transaction, so only one copy is shown.
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        Fragment previous = requireActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (previous != null) {
            ft.remove(previous);
        }
        // A null args keeps the arguments the dialog was built with.
        if (args != null) {
            dialog.setArguments(args);
        }
        try {
            dialog.show(ft, tag);
        } catch (IllegalStateException e) {
            Logger.e(TAG, "Retry dialog not shown: " + e);
        }
    }

    /**
     * Retries from the network dialogs, forwarded by CartActivity.
     */
    public void retryRemove(LineItem lineItem) {
        // Goes back through removeItem, so mLineItem is set to the retried line again.
        removeItem(lineItem);
    }

    public void retryUpdate(int id, int quantity) {
        // Goes through updateQuantity, so the network check runs again before the request.
        updateQuantity(id, quantity);
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onViewCreated.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mLoginReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels each request the fragment holds in a field, then tells the adapter the fragment
        // is being destroyed.
        if (mCartAsync != null) mCartAsync.cancel(true);
        if (mCartUpdateItemAsync != null) mCartUpdateItemAsync.cancel(true);
        if (mCartDeleteItemAsync != null) mCartDeleteItemAsync.cancel(true);
        if (mMoveToWishListAsync != null) mMoveToWishListAsync.cancel(true);
        if (mCouponAsync != null) mCouponAsync.cancel(true);
        if (mListAddressAsync != null) mListAddressAsync.cancel(true);
        if (mGetUserWallet != null) mGetUserWallet.cancel(true);
        if (mAdapter != null) mAdapter.onFragmentDestroy();
        super.onDestroy();
    }
}
