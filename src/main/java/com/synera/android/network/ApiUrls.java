/*
 * Holds the REST endpoint addresses the app calls as string constants, most of them built by
 * appending a path to BASE_URL, which is fixed to the production host. Constants ending in "=" or
 * "?" are prefixes, and callers append an id, page number or query string. A few entries are bare
 * paths or suffixes with no host. A few are absolute URLs on other hosts that ignore BASE_URL.
 * NetworkUtil.getRequestUrl reads BASE_URL_STAGING and BASE_URL to choose a host for bare paths at
 * run time.
 */
package com.synera.android.network;

import com.synera.android.managers.EventManager;

/**
 * These suppressions only silence IDE inspections for spelling and for static access through an
 * instance, and change nothing at run time.
 */
@SuppressWarnings({"SpellCheckingInspection", "AccessStaticViaInstance"})
public class ApiUrls {

    // Only NetworkUtil.getRequestUrl picks this host, when the staging-test preference is on; the
    // constants below that start from BASE_URL never switch to it.
    public static final String BASE_URL_STAGING = "https://beta-mobile.shop.example/api/v1/";
    public static final String BASE_URL_PRODUCTION = "https://api.shop.example/api/v1/";
    public static final String BASE_URL_PRE_PROD = "https://pre-prod.shop.example/api/v1/";
    // Every constant built from BASE_URL is a compile-time constant, so Java inlines its value
    // into the classes that read it; after pointing BASE_URL at another host, those classes must
    // be recompiled too, or they keep the old string.
    public static final String BASE_URL = BASE_URL_PRODUCTION;
    // The web hosts end at the domain root and omit the api/v1/ segment that the API bases carry.
    public static final String BASE_URL_WEB_STAGING = "https://staging-mobile.shop.example/";
    public static final String BASE_URL_WEB_PRODUCTION = "https://api.shop.example/";
    public static final String API_CHECK_APPSEE = BASE_URL + "env_vars";
    public static final String API_COUNTRY_INFO = "";
    /**
     * REST PATH *
     */
    public static final String API_BLOCKS = BASE_URL + "/frontpage";

    public static final String API_COUNTRIES = BASE_URL + "countries";
    // Absolute address on a separate host, so neither BASE_URL nor the staging switch affects it.
    public static final String API_CURRENCIES = "https://api.myjson.com/bins/21syy";
    public static final String API_HOT_SELLING = BASE_URL + "designs/weekly_hot_selling?designs=";
    public static final String API_RECENTS = BASE_URL + "designs/recent_designs";

    public static final String API_PRODUCTS = BASE_URL + "/designs/";
    // RETURN_API and the two constants after it have no host and no leading slash, the form
    // NetworkUtil.getRequestUrl expects: with the production base it returns BASE_URL +
    // "user/returns".
    public static final String RETURN_API = "user/returns";
    public static final String PENDING_RETURN_API = "user/returns/pending";
    public static final String COMPLETED_RETURN_API = "user/returns/completed";
    public static final String API_STORY_COLLECTION = BASE_URL + "story_collections/";
    //login and register
    public static final String API_LOGIN = BASE_URL + "account/sign_in";
    public static final String API_FACEBOOK_AUTH = BASE_URL + "account/facebook/callback";
    public static final String API_GOOGLE_AUTH = BASE_URL + "account/google_oauth2/callback";
    public static final String API_LOGOUT = BASE_URL + "account/sign_out";
    public static final String API_REGISTER = BASE_URL + "account";
    public static final String API_RESET_PASS = BASE_URL + "account/password";
    public static final String API_REFRESH_ACCESS_TOKEN = BASE_URL + "account/refresh";
    // Equals BASE_URL with nothing appended, so the whole path must come from the caller.
    public static final String API_ADD_ACCOUNT = BASE_URL;
    public static final String API_PRODUCT_TAB_DETAILS = BASE_URL + "design_policies/";
    // Ends in a slash so that a path segment can follow directly.
    public static final String API_SIMILAR_PRODUCTS = BASE_URL + "designs/";
    public static final String CART_RECOMMENDATIONS = BASE_URL + "/designs/recommended_designs/";
    public static final String API_DESIGNERS = BASE_URL + "designers";
    public static final String API_DESIGNER_PROFILE = BASE_URL + "designers/";
    public static final String API_MENUS = BASE_URL + "/menu";
    public static final String API_BANNER_TAGS = BASE_URL + "/banner_slider";
    //top menu
    public static final String API_HOME_FEED = BASE_URL + "design_feed?page=";
    public static final String API_HOME_PAGE = BASE_URL + "tab_boards";
    public static final String API_SYNERA_OFFERS = BASE_URL + "offers";
    public static final String API_HOME_TABS = BASE_URL + "tabs";
    // This address already carries a query, so any further parameter must be joined with "&", not
    // "?".
    public static final String API_OFFERS_TABS = BASE_URL + "tabs?offers=true";
    public static final String API_BANK_LIST = BASE_URL + "banks";
    public static final String API_FOLLOW_DESIGNER = BASE_URL + "user/follow_designer";
    public static final String API_UNFOLLOW_DESIGNER = BASE_URL + "user/unfollow_designer";
    public static final String API_FOLLOW_USER = BASE_URL + "user/follow_user";
    public static final String API_UNFOLLOW_USER = BASE_URL + "user/unfollow_user";
    public static final String API_USERS_AUTO_FOLLOW = BASE_URL + "user/auto_follow";
    // The parent category id is appended right after the "=".
    public static final String API_CHILD_TAGS = BASE_URL + "child_category_tags?category_parent_id=";
    public static final String API_FILTERS = BASE_URL + "filters";
    public static final String API_SEARCH = BASE_URL + "search";
    //cart and order
    public static final String API_ADD_CART = BASE_URL + "user/cart/line_item";
    public static final String API_CREATE_ORDER = BASE_URL + "user/orders";
    public static final String API_GET_CART_ITEMS = BASE_URL + "user/cart";
    public static final String API_CART_COUNT = BASE_URL + "user/cart/line_item_count";
    // API_DEL_CART_ITEMS, API_MOVE_TO_WISHLIST and API_UPDATE_CART_ITEMS hold the same string,
    // each ending in a slash so a line-item id can follow; they are separate constants, so editing
    // one leaves the other two at the old path.
    public static final String API_DEL_CART_ITEMS = BASE_URL + "user/cart/line_item/";
    public static final String API_MOVE_TO_WISHLIST = BASE_URL + "user/cart/line_item/";
    // Begins with a slash and has no host, so it forms a URL only when appended to another
    // address.
    public static final String API_UPDATE_CART_DROP_PRICE = "/update_through_notification";
    public static final String API_UPDATE_CART_ITEMS = BASE_URL + "user/cart/line_item/";
    public static final String API_CANCELLED_ORDERS = BASE_URL + "user/orders/canceled";
    public static final String API_PENDING_ORDERS = BASE_URL + "user/orders/payment_pending";
    public static final String API_CONFIRMED_ORDERS = BASE_URL + "user/orders/confirmed";
    public static final String API_GET_PAYMENT_OPTIONS = BASE_URL + "user/cart/payment_details";
    // Has no host or slash, unlike the BASE_URL entries around it, so callers must supply the rest
    // of the address.
    public static final String API_BRAINTREE_CHECKOUT = "braintree_checkout";
    public static final String API_ADD_ADDRESS = BASE_URL + "user/addresses";
    // API_USER_BANK_LIST and API_ADD_BANK_DETAILS hold the same address under two names.
    public static final String API_USER_BANK_LIST = BASE_URL + "user/bank_detail";
    public static final String API_ADD_BANK_DETAILS = BASE_URL + "user/bank_detail";
    public static final String API_RETURNS = BASE_URL + "users/returns";
    // Ends in "?", so the caller appends the whole query, with its parameters joined by "&".
    public static final String API_CHECK_FEEDBACK_STATUS = BASE_URL + "surveys/questions?";
    public static final String API_NPS_FEEDBACK = BASE_URL + "surveys";
    public static final String API_LINE_ITEMS_REVIEWS = BASE_URL + "surveys/design_review";
    public static final String API_RETURN_REASONS = BASE_URL + "return_reason";
    // This and the following user entries up to API_WISHLIST_DETAIL, apart from API_WISHLISTS, end
    // in "=" and need an id appended; for example, API_USERS_WISHLIST + 15 gives BASE_URL +
    // "user/wishlist_designs?user_id=15".
    public static final String API_USERS_WISHLIST = BASE_URL + "user/wishlist_designs?user_id=";
    public static final String FOLLOWERS_WISHLIST_API = BASE_URL + "user/wishlists/notified_wishlists?wishlist_ids=";
    public static final String GET_FOLLOWERS_API = BASE_URL + "user/friends?user_id=";
    public static final String GET_FOLLOWING_USERS = BASE_URL + "user/following_users?user_id=";
    public static final String DESIGNERS_FOLLOWING_API = BASE_URL + "user/following_designers?user_id=";
    public static final String GET_USER_PROFILE = BASE_URL + "user/profile?user_id=";
    public static final String API_WISHLISTS = BASE_URL + "user/wishlists";
    public static final String API_WISHLIST_DETAIL = BASE_URL + "user/wishlists?wishlist_ids=";
    public static final String API_NOTIFICATIONS = BASE_URL + "user/notification";
    // Spells out the production host in full instead of using BASE_URL, so it stays on production
    // even if BASE_URL changes.
    public static final String API_COUPONS = "https://api.shop.example/api/v1/designers/coupons";
    public static final String API_COUPONS_LIST_V2 = BASE_URL + "active_coupons";
    public static final String API_COUPON_APPLY = BASE_URL + "user/cart/assign_coupon";
    public static final String API_COUPON_REMOVE = BASE_URL + "user/cart/remove_coupon";
    public static final String API_STITCHING_INFORMATION = BASE_URL + "designs/stitching_information";
    //Notification
    public static final String API_NOTIFICATION_SETTINGS = BASE_URL + "user/notification_settings";
    public static final String API_UPDATE_NOTIFICATION_SETTINGS = BASE_URL + "user/update_notification_settings";
    public static final String API_UPDATE_PRIVACY_SETTING = BASE_URL + "user/update_privacy_setting";
    // The order number is appended after "number=".
    public static final String CONFIRM_STRIPE_PAYMENT = BASE_URL + "orders/stripe_response?number=";
    public static final String API_VALIDATE_REVIEWER = BASE_URL + "user/reviewer";
    // These three pieces are joined in order: video id after this prefix, then
    // YOUTUBE_BASE_DESCRIPTION_KEY with the key, then the part list. Both later pieces begin with
    // "&", so they work only after the "?id=" query this prefix opens, against the YouTube Data
    // API videos endpoint.
    public static final String YOUTUBE_BASE_DESCRIPTION = "https://www.googleapis.com/youtube/v3/videos?id=";
    public static final String YOUTUBE_BASE_DESCRIPTION_KEY = "&key=";
    public static final String YOUTUBE_BASE_DESCRIPTION_SNIPPET = "&part=snippet,contentDetails,statistics,status";
    public static final String API_CLIENT_TOKEN_BT = BASE_URL + "/user/orders/braintree_client_token";
    public static final String STRIPE_TOKEN = BASE_URL + "orders/stripe_checkout";
    public static final String PAYPAL_CAPTURE_API = BASE_URL + "orders/paypal_capture";
    public static final String APPLY_REFUND_MONEY = BASE_URL + "user/wallets/apply_refund";
    public static final String REMOVE_REFUND_MONEY = BASE_URL + "user/wallets/remove_refund";
    public static final String REFERRAL_API_PATH = BASE_URL + "user/wallets/apply_referral";
    public static final String REMOVE_REFERRAL_API = BASE_URL + "user/wallets/remove_referral";
    public static final String USER_WALLET_API = BASE_URL + "user/wallet";
    //Payment Callbacks
    public static final String PAYU_SUCCESS_URL = BASE_URL + "orders/payu_response";
    public static final String PAYU_FAILURE_URL = BASE_URL + "orders/payu_response";
    public static final String API_SUBMIT_CREDITS = BASE_URL + "user/submit_credits";
    public static final String MY_VIDEOS = BASE_URL + "user/videos";
    public static final String UPLOAD_VIDEOS = BASE_URL + "user/upload_video";
    // Ends in a slash so the video id can be appended.
    public static final String DELETE_VIDEOS = BASE_URL + "user/video/";
    public static final String GET_REVIEWS_BY_ID = BASE_URL + "user/reviews/notified_reviews?review_ids=";
    public static final String REVIEWS = BASE_URL + "user/reviews";
    // The order number is appended after "order_number=".
    public static final String CANCEL_ORDER = BASE_URL + "user/cancel_cod_order?order_number=";
    public static final String API_PUSH_FRESHDESK_TICKET = BASE_URL + "freshdesk_tickets/post_freshdesk_ticket";
    //Mobile Login
    public static final String MOBILE_LOGIN = BASE_URL + "accounts/mobile_login";
    public static final String LOGIN_SEND_OTP = BASE_URL + "accounts/send_otp";
    public static final String VERIFY_EMAIL = BASE_URL + "accounts/verify_email_before_login";
    //Juspay
    public static final String CREATE_JUSPAY_ORDER = BASE_URL + "juspay/create_order?number=";
    //Return Flow from User
    public static final String GENERATE_OTP_CASHGRAM = BASE_URL + "returns/generate_otp";
    public static final String RETURN_COMPLETE_API = BASE_URL + "user/returns/completed";
    // The pincode to look up is appended after "pincode=".
    public static final String API_ADDRESS_PINCODE = BASE_URL + "addresses/pincode_info?pincode=";
    public static final String API_OTP_REQUEST = BASE_URL + "user/cart/generate_otp";
    public static final String API_OTP_VERIFY = BASE_URL + "user/cart/verify_otp";
    public static final String API_SUB_CATEGORY = BASE_URL + "landing";
    // Ends in "?", so the caller supplies the full query string.
    public static final String API_QUICK_COD = BASE_URL + "user/cart/quick_cod?";
    public static final String API_GET_REFERRAL_RULES = BASE_URL + "reward";
    // Hard-codes the production host and ends in a slash for an order segment; like API_COUPONS it
    // does not follow BASE_URL.
    public static final String API_PAYPAL_VERIFY = "https://api.shop.example/api/v1/user/orders/";
    // The sandbox and production checkout pages share one query layout, and the token is appended
    // after "token="; choosing between the two is left to the caller.
    public static final String PAYPAL_CC_SANDBOX_URL = "https://www.sandbox.paypal.com/cgi-bin/webscr?cmd=_express-checkout&token=";
    public static final String PAYPAL_CC_PRODUCTION_URL = "https://www.paypal.com/cgi-bin/webscr?cmd=_express-checkout&token=";
    // A thumbnail address is VIDEO_IMAGE_URL + video id + one of the three suffixes below; id
    // "abc" with VIDEO_IMAGE_DEFAULT gives ".../vi/abc/default.jpg".
    public static final String VIDEO_IMAGE_URL = "https://img.youtube.com/vi/";
    public static final String VIDEO_IMAGE_DEFAULT = "/default.jpg";
    public static final String VIDEO_IMAGE_SDDEFAULT = "/sddefault.jpg";
    public static final String VIDEO_IMAGE_ORIGINAL = "/original.jpg";
    // Starts with a slash and has no host, so it only forms a URL once appended to another
    // address.
    public static final String SIMILAR_PRODUCTS_PATH = "/similar_designs_unbxd";
    public static final String VIDEO_DETAIL_PAGE_URL = "https://videos.shop.example/v1/video_listing/render_video/";
    public static final String VIDEO_LISTING_PAGE_URL = "https://videos.shop.example/v1/video_listing/";
    // Not a compile-time constant: String.replace runs on EventManager.SUB_APP when this class is
    // initialized and removes every "Designer_" occurrence, so a sub-app value of "Designer_42"
    // gives "42", and a value without that text passes through unchanged.
    public static final String DESIGNER_ID = EventManager.SUB_APP.replace("Designer_", "");
    // Java initializes static fields in textual order, so this constant and the two after it must
    // stay below DESIGNER_ID, or they would concatenate "null"; with DESIGNER_ID "42" this is
    // BASE_URL + "designers/42/".
    public static final String DESIGNER_BASE_URL = BASE_URL + "designers/" + DESIGNER_ID + "/";
    public static final String DESIGNER_BANNERS_TAGS = DESIGNER_BASE_URL + "banner_and_tags";
    public static final String DESIGNER_OFFERS = DESIGNER_BASE_URL + "offers";
    // Opens a query, so it suits only an address that has none yet; an address already holding "?"
    // needs "&page=" instead.
    public static final String PAGE = "?page=";
    // Absolute asset host independent of BASE_URL, ending in a slash so a path can follow.
    public static final String D_URL = "https://assets0.shop.example/designers/";

}
