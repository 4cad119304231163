package com.synera.android.Utils;

public class DeepLinks {
    //activity names
    public static final String HOME = "home";
    public static final String CART = "cart";
    public static final String REWARDS = "rewards";

    //category names
    public static final String SUBCATEGORY = "landing?";
    public static final String SEARCH = "search?";

    //share purpose
    public static final CharSequence SHARE_APP = "share_app";

    // noinspection SpellCheckingInspection
    public static final String SHARED_DESIGNER = "shared_designer";
    // noinspection SpellCheckingInspection
    public static final String SHARED_WISHLIST = "shared_wishlist";

    //homeScreen, web, referrer app
    public static final String DEEP_LINK_PATH = "deepLinkPath";
    public static final String WEB_DEEP_LINK = "webDeepLink";

    // Web Origin deep links
    public static final String PRODUCT_LISTING = "listing?";

    // Video product
    public static final String VIDEOPRODUCT = "Videoproduct"; // Take note of capital letter "V"

    // Video profile
    public static final String VIDEOPROFILE = "Videoprofile"; // Take note of capital letter "V"

    // Vertical Category product listing
    public static final String WEB_PRODUCT_LISTING = "WebLinkListing";

    // Specific product
    public static final String PRODUCT_DETAIL = "product?";



}
