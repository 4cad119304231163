/*
 * Adapts ProductDetailsAdapter2 for ProductDetailWithSimilarProductsFragment, passing the
 * constructor arguments up and adding static entry points that take the adapter as an explicit
 * argument. Each entry point forwards its arguments unchanged to one ProductDetailsAdapter2
 * member, so the behaviour lives there. It also takes wishlist changes made outside the page and
 * maps initPlayer and stopPlayer to resume and pause.
 */
package com.synera.android.ui.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.interfaces.BuyNowAddToCartDisplayListener;
import com.synera.android.interfaces.WishlistStateListener;
import com.synera.android.models.productDetail.AddonTypeValue;
import com.synera.android.models.productDetail.CurrentOffer;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment;

/**
 * Adapter of ProductDetailWithSimilarProductsFragment: the product page of ProductDetailsAdapter2,
 * with the entry points its own listener classes call under these names.
 */
public class ProductDetailsAdapter extends ProductDetailsAdapter2 implements WishlistStateListener {

    public ProductDetailsAdapter(ProductDetailWithSimilarProductsFragment fragment,
                                 ProductDetail productDetail,
                                 FragmentManager fragmentManager,
                                 BuyNowAddToCartDisplayListener buyNowAddToCartDisplayListener,
                                 ProductDetailListener productDetailListener,
                                 Context context,
                                 boolean similarProductsActive,
                                 FirebaseRemoteConfig firebaseRemoteConfig,
                                 int imageHeight) {
        super(fragment, productDetail, fragmentManager, buyNowAddToCartDisplayListener,
                productDetailListener, context, similarProductsActive, firebaseRemoteConfig);
    }

    /**
     * Static entry points like this one call ProductDetailsAdapter2 members without a receiver, so
     * those members are static too, and the adapter is passed on as an argument.
     */
    public static void onBindViewClick(ProductDetailsAdapter adapter, View view) {
        onBindViewClick2(adapter, view);
    }

    public static void runViewAnimation(View child, View view, RecyclerView recyclerView,
                                        CustomAnimationCallback callback, ProductDetailsAdapter adapter) {
        animateViewToTopFromRecycler(child, view, recyclerView, callback, adapter);
    }

    public static void startDelayedViewAnimation(View firstChild, View animateView, RecyclerView recyclerView,
                                                 CustomAnimationCallback callback, ProductDetailsAdapter adapter) {
        // This one calls the instance method scrollToAddonView on the given adapter instead of a
        // static helper.
        adapter.scrollToAddonView(firstChild, animateView, recyclerView, callback);
    }

    public static void onValueAnimatorUpdate(ProductDetailsAdapter adapter, ValueAnimator animator) {
        // Like the next method, this calls an instance member on the given adapter, with the other
        // argument unchanged.
        adapter.updateWishlistColor(animator);
    }

    public static void handleAddonValueClick(ProductDetailsAdapter adapter, AddonTypeValue addonTypeValue, View view) {
        adapter.onSizeChartClickedValue(addonTypeValue, view);
    }

    public static void onFloatValueClick(ProductDetailsAdapter adapter, Float rating, View view) {
        ratingsContainerClick(adapter, rating, view);
    }

    public static void onDetailViewClick(ProductDetailsAdapter adapter, View view) {
        dispatchProductDetailSecondClick(adapter, view);
    }

    /**
     * These two need no adapter; they forward only the builder or dialog and the clicked view.
     */
    public static void onAlertBuilderClick(AlertDialog.Builder builder, View view) {
        setAddonTypeViewClick(builder, view);
    }

    public static void onAlertDialogClick(AlertDialog dialog, View view) {
        onDialogViewClick(dialog, view);
    }

    /**
     * Forwards only the callback; no adapter is involved.
     */
    public static void runAnimationCallback(CustomAnimationCallback callback) {
        dispatchAnimationCallback(callback);
    }

    public static void onViewClick(ProductDetailsAdapter adapter, View view) {
        handleNewAddonTypeClick(adapter, view);
    }

    public static void onOfferClicked(ProductDetailsAdapter adapter, CurrentOffer currentOffer, View view) {
        handleProductOfferClick(adapter, currentOffer, view);
    }

    public static void runPendingAction(ProductDetailsAdapter adapter) {
        // The name differs from the target's, but no step is added.
        runCodViewAnimation(adapter);
    }

    /**
     * A wishlist change made outside the page (the host's wishlist toggle) is sent like a tap on
     * the page's own toggle.
     */
    @Override
    public void onWishlistStateChanged(boolean isWishlisted) {
        // The view argument is null because the change did not come from a view on the page.
        onBindCheckedChange(this, null, isWishlisted);
    }

    public void initPlayer() {
        // The player calls only forward to resume and pause; the caller decides when to use them.
        resume();
    }

    public void stopPlayer() {
        pause();
    }
}
