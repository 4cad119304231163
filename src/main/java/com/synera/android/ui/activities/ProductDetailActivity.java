/*
 * Runs the product detail screen: it builds the arguments for the product fragment, then acts as
 * the bridge between that fragment and the bottom bar in the layout binding. Ripple clicks on add
 * to cart, buy now and quick COD go back to the fragment through BuyNowAddToCartClickListener. The
 * fragment in turn calls the display and urgency methods here to switch between the option
 * buttons, the out-of-stock button and the go-to-cart strip. The go-to-cart strip and the option
 * buttons are shown in turn, never together.
 */
package com.synera.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.andexert.library.RippleView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.synera.android.R;
import com.synera.android.databinding.ActivityProductsBinding;
import com.synera.android.interfaces.BuyNowAddToCartDisplayListener;
import com.synera.android.interfaces.UrgencyListener;
import com.synera.android.managers.EventManager;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment2;

/**
 * Product detail screen: hosts ProductDetailWithSimilarProductsFragment2 (intent extras are its
 * arguments; a deep link's data URI is passed as "webDeepLink") and owns the bottom bar with
 * add to cart, buy now, quick COD, the go-to-cart strip and the urgency message.
 */
public class ProductDetailActivity extends BaseMenuActivity implements BuyNowAddToCartDisplayListener,
        UrgencyListener {

    /**
     * The bottom bar's buttons, handled by the product fragment.
     */
    public interface BuyNowAddToCartClickListener {
        /**
         * Called when the add to cart ripple finishes.
         */
        void onAddToCartClicked();

        void onBuyNowClicked();

        void onQuickCodClicked();
    }

    /**
     * Public so that code outside the activity can reach the bottom sheet from the binding.
     */
    public BottomSheetLayout mBottomSheet;
    private ActivityProductsBinding mBinding;
    /**
     * Set in onCreate to the product fragment, which must exist before any bar button is used.
     */
    private BuyNowAddToCartClickListener mBuyNowAddToCartClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityProductsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initToolbar();
        setTitle("");
        mBottomSheet = mBinding.bottomsheet;
        mBinding.addToCartRippleView.setOnRippleCompleteListener(this);
        mBinding.buyNowRippleView.setOnRippleCompleteListener(this);
        mBinding.quickCodRippleView.setOnRippleCompleteListener(this);
        mBinding.goToCartRL.setOnClickListener(this);

        // The extras are copied into a new bundle, so adding "webDeepLink" below does not change
        // the intent's own extras.
        Bundle bundle = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // The data URI counts only when no "productId" extra is present, so an explicit product id
        // takes priority over the link.
        if (getIntent().getData() != null && bundle.getString("productId") == null) {
            bundle.putString("webDeepLink", getIntent().getDataString());
        }
        ProductDetailWithSimilarProductsFragment2 fragment = new ProductDetailWithSimilarProductsFragment2();
        fragment.setArguments(bundle);
        fragment.setUrgencyListener(this);
        mBuyNowAddToCartClickListener = fragment;
        // commitAllowingStateLoss lets the replace go ahead even when the state has already been
        // saved, accepting that the transaction may be lost.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The back button is set up when the options menu is built, not in onCreate.
        setupActionBarBackButton();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        if (rippleView == mBinding.addToCartRippleView) {
            mBuyNowAddToCartClickListener.onAddToCartClicked();
        } else if (rippleView == mBinding.buyNowRippleView) {
            mBuyNowAddToCartClickListener.onBuyNowClicked();
        } else if (rippleView == mBinding.quickCodRippleView) {
            mBuyNowAddToCartClickListener.onQuickCodClicked();
        } else {
            // Ripples that do not belong to the bottom bar fall back to the base activity's
            // handling.
            super.onComplete(rippleView);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the go-to-cart strip is handled; clicks on any other view do nothing here.
        if (view == mBinding.goToCartRL) {
            startActivity(new Intent(this, CartActivity.class));
        }
    }

    @Override
    public void showOptionButtonsRL() {
        mBinding.optionButtonsRL0.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOptionButtonsRL() {
        mBinding.optionButtonsRL0.setVisibility(View.GONE);
    }

    @Override
    public void showBuyNowAddToCartButtons() {
        mBinding.optionButtons.setVisibility(View.VISIBLE);
        mBinding.outOfStockButton.setVisibility(View.GONE);
        // Quick COD is shown only when both the remote config flag and the locally stored setting
        // are true; if either is false the button is hidden.
        mBinding.quickCodRippleView.setVisibility(mFirebaseRemoteConfig.getBoolean(EventManager.QUICK_COD)
                && mSharedPreferencesManager.getQuickCodEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOutOfStockButton() {
        mBinding.optionButtons.setVisibility(View.GONE);
        // The go-to-cart strip is hidden as well, so an out-of-stock product shows only the
        // out-of-stock button.
        mBinding.goToCartRL.setVisibility(View.GONE);
        mBinding.outOfStockButton.setVisibility(View.VISIBLE);
    }

    /**
     * After an add to cart (or a wishlist change) the bar shows message with a link to the cart.
     */
    public void toggleAddToCartAndWishlist(boolean showGoToCart, String message) {
        // The text is set even when the strip is being hidden.
        mBinding.goToCartTv.setText(message);
        // Exactly one of the go-to-cart strip and the option buttons is visible: true shows the
        // strip, false shows the buttons.
        mBinding.goToCartRL.setVisibility(showGoToCart ? View.VISIBLE : View.GONE);
        mBinding.optionButtons.setVisibility(showGoToCart ? View.GONE : View.VISIBLE);
    }

    public void resetAddToCartButtonVisibility() {
        // Puts the bar back to the option buttons and clears the strip's text.
        toggleAddToCartAndWishlist(false, "");
    }

    public void toggleWishListButton(boolean inWishlist) {
        // Only the checked state of the wishlist view changes; nothing is saved here.
        mBinding.img8.setChecked(inWishlist);
    }

    @Override
    public void showUrgencyMessage(String message, Integer productId) {
        mBinding.urgencyMessage.setText(message);
        // A null or empty message hides the view, so callers can clear the urgency text by passing
        // null.
        mBinding.urgencyMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideUrgencyMessage() {
        mBinding.urgencyMessage.setVisibility(View.GONE);
    }
}
