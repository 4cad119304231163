/*
 * Holds shared constants used as analytics event category labels, grouped by screen area: product
 * listings and details, designer pages, orders and returns, push notifications and the feed tab.
 * The string values, not the constant names, are what get recorded. Two constants therefore only
 * count as the same category when their text matches exactly, including case and spacing. It also
 * holds one int index, INDEX_SOURCE.
 */
package com.synera.android.Utils;

public class GoogleAnalyticsManager {

    public static final int INDEX_SOURCE = 3;

    //Events Categories
    public static final String PRODUCT_LISTING = "Product Listing";
    /**
     * Product detail categories are split by the screen the product was opened from, so each entry
     * point is counted on its own.
     */
    public static final String ALL_PRODUCT_DETAIL = "All Product Detail";
    public static final String RECENTS_PRODUCT_DETAIL = "Recents Product Detail";
    public static final String SEARCH_PRODUCT_DETAIL = "Search Product Detail";
    public static final String PRODUCT_DETAIL = "Product Detail";
    public static final String RECENTS_LISTING = "Recents Listing";
    public static final String COMPLETE_THE_LOOK = "Complete The Look";
    public static final String WISHLIST_PRODUCT_DETAIL = "Wishlist Product Detail";
    public static final String WISHLIST_LISTING = "Wishlist Listing";
    public static final String SEARCH_PRODUCT_LISTING = "Search Product Listing";
    public static final String STORY_WIDGET = "Story Widget";
    /**
     * Unlike its neighbours, this value uses underscores instead of spaces, so it can never match
     * a space-separated spelling of the same words.
     */
    public static final String PRICE_DROPPED_LISTING = "Price_Dropped_Listing";
    /**
     * These two values use sentence case, unlike the title-case labels around them; any code
     * comparing labels must use exactly this casing.
     */
    public static final String MOST_LIKELY_TO_BUY_PRODUCT_DETAIL = "Most likely to buy product detail";
    public static final String MOST_LIKELY_TO_BUY_PRODUCT_NOTIFICATION_LISTING = "Most likely to buy product notification listing";

    //Designer
    public static final String DESIGNER_NEW_PRODUCTS = "Designer New Products";
    /**
     * Categories for the designer pages: new products, product listing, reviews and weekly hot
     * sellers.
     */
    public static final String DESIGNER_PRODUCT_LISTING = "Designer Product Listing";
    public static final String DESIGNER_REVIEW_LISTING = "Designer Review Listing";
    public static final String DESIGNER_WEEKLY_HOT_SELLING_PRODUCTS = "Designer Weekly Hot Selling Products";

    //Order
    public static final String ORDER_DETAILS_LISTING = "Order Details Listing";
    /**
     * Categories for order detail screens and for return lists split into pending and completed.
     */
    public static final String ORDER_DETAILS_RETURN_LISTING = "Order Details Return Listing";
    public static final String PENDING_RETURNS_LISTING = "Pending Returns Listing";
    public static final String COMPLETED_RETURNS_LISTING = "Completed Returns Listing";

    //PushNotification
    public static final String PRODUCT_NOTIFICATION_LISTING = "Product Notification Listing";
    /**
     * Categories for products reached from push notifications, both as a listing and as a detail
     * screen.
     */
    public static final String USERS_NOTIFICATION_PRODUCT_CLICKED = "Users Notification Product Clicked";
    public static final String PRODUCT_NOTIFICATION_DETAIL = "Product Notification Detail";

    //Tab
    public static final String FEEDS_PRODUCTS_LIST = "Feed Products List";
}
