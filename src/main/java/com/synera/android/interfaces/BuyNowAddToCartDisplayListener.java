package com.synera.android.interfaces;

/**
 * Host of a product detail page: shows or hides its buy now / add to cart bar.
 */
public interface BuyNowAddToCartDisplayListener {

    void showOptionButtonsRL();

    void hideOptionButtonsRL();

    /**
     * The last two choose which buttons the bar shows. The first two show or hide the bar itself.
     */
    void showBuyNowAddToCartButtons();

    void showOutOfStockButton();
}
