/*
 * Defines the event names and attribute keys the app logs, and forwards events to Firebase
 * Analytics, Crashlytics, CleverTap, the FirebaseAnalyticsManager and FabricManager helpers, a
 * shared logger and Branch. Callers fill a HashMap keyed by these constants and pass it to
 * tagEvent, tagScreenVisitEvent or tagPurchaseEvent. Each of these first swaps any email key for a
 * Uid entry, then copies the entries into Bundles with spaces in keys turned into underscores. A
 * separate path keeps per-category, per-designer and per-product counts through one
 * MostLikelyManager: the setMostLikely methods write them, and the mostLikelyToBuy getters read
 * them back as JSON.
 */
package com.synera.android.managers

import app.diagnostics.PaymentCallbacks

import android.os.Bundle
import android.util.Log

import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.appevents.internal.g
import com.facebook.appevents.k
import com.facebook.appevents.l
import com.facebook.q
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synera.android.Synera
import com.synera.android.R
import com.synera.android.Utils.SharedPreferencesManager
import com.synera.android.Utils.StringUtils
import com.synera.android.Utils.Utils
import com.synera.android.database.MostLikelyManager
import com.synera.android.network.NetworkUtil
import com.synera.android.sharedresources.Logger
import com.synera.android.ui.activities.PaymentActivity

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.a_2
import io.branch.referral.util.c
import io.branch.referral.util.d
import io.branch.referral.v

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Being a Kotlin object, this is built once, on the first access to any member that is not a const
 * val. At that point every property initializer runs in declaration order, including the resource
 * lookups, the MostLikelyManager and the k logger. Every lookup applies !! to
 * Synera.getAppContext(), so touching EventManager before the application context is set throws
 * during initialization, and on the JVM later accesses to the object fail as well. const val
 * values are compile-time constants, so reading only them does not start this initialization.
 */
object EventManager {

    /**
     * Each string here serves as an analytics event name or as a key in the attribute maps handed
     * to tagEvent. Firebase receives names and keys with every space replaced by an underscore, so
     * 'Feeds Load Success' arrives as 'Feeds_Load_Success'. FabricManager and the logger bundles
     * receive the original spelling. The routing checks in tagEvent ignore case, but map and
     * bundle keys do not.
     */
    const val FEED = "Feed"
    const val FEEDS_LOADED_SUCCESS = "Feeds Load Success"
    const val FEEDS_LOAD_FAILURE = "Feeds Load Failure"
    const val FEEDS_LIST = "Feeds List"
    const val MENU = "Menu"
    const val NOTIFICATIONS_COUNT = "Notification Count"
    const val SCREEN_CATEGORY_MENU_SCREEN = "Single Category Menu Screen"

    // app
    const val APP = "App"
    const val APP_OPENED = "App Opened"
    const val SPLASH_SCREEN = "Splash Screen Loaded"
    const val SHOW_STORY_INTRO = ""
    const val HOME = "Home"

    // home screen
    const val HOME_SCREEN_VISITED = "Home Screen Visited"
    const val HOME_LOAD_SUCCESS = "Home Load Success"
    const val HOME_LOAD_FAILED = "Home Load Failed"
    const val HOME_BLOCK_VISITED = "Home Block Visited"
    const val HOME_BLOCK_CLICKED = "Block Clicked"
    const val HOME_BANNER_CLICKED = "Banner Clicked"
    const val HOME_MENU_TAG_CLICKED = "Home Menu Tag Clicked"
    const val EMPTY_CART_LOADED = "Empty Cart Loaded"

    // home tabs
    const val TAB_HOME = "Home_tab_clicked"
    const val TAB_Categories = "Categories_tab_clicked"
    const val TAB_Notifications = "Notifications_tab_clicked"
    const val TAB_MIRRAWTV = "Mirrawtv_tab_clicked"
    const val TAB_OFFERS = "Offers_tab_clicked"

    // user profile
    const val USER_NAME = "User Name"
    const val HOMETOWN_LOCATION = "Hometown Location"
    const val RELATIONSHIP_STATUS = "Relationship Status"
    const val WHO_LIKES = "Who Likes"
    const val FOLLOWING_NAME = "Following's Name"
    const val AGE = "Age"
    const val GENDER = "Gender"
    const val DATE_OF_PURCHASES = "Date of Purchases"
    const val NUMBER_OF_ORDERS = "Number of Orders"
    const val PRODUCT_PURCHASE_UNIQUE = "Product Purchase Unique"
    const val CATEGORY_NAME = "Category Name"
    /**
     * setMostLikelyDesigner reads the designer name under this key only when it inserts a new row.
     * The update call for an existing row receives no name, so the stored name stays as first
     * recorded.
     */
    const val DESIGNER_NAME = "Designer Name"
    const val ORDER_LTV = "Order LTV"
    const val MOST_LIKELY_TO_BUY_PRODUCT = "mostLikelyToBuyProduct"
    const val MOST_LIKELY_TO_BUY_DESIGNER = "mostLikelyToBuyDesigner"
    const val MOST_LIKELY_TO_BUY_DESIGNER_LIST = "mostLikelyToBuyDesignerList"
    const val MOST_LIKELY_TO_BUY_CATEGORY = "mostLikelyToBuyCategory"
    const val MOST_LIKELY_TO_BUY_CATEGORY_DISCOUNT = "mostLikelyToBuyCategoryDiscount"
    const val MOST_LIKELY_TO_BUY_CATEGORY_NEW_ARRIVALS = "mostLikelyToBuyCategoryNewArrivals"
    const val MOST_LIKELY_TO_BUY_CATEGORY_BEST_SELLER = "mostLikelyToBuyCategoryBestSeller"

    const val USERS_WISHLIST_PRODUCT_CLICKED = "Other Users WishList Item Clicked"
    const val USERS_WISHLIST = "Users Wishlist Listing"

    // login
    const val LOGIN_MESSAGE_SHOWN = "Login Message Shown"
    const val EMAIL_LOGIN = "Email Login"
    const val EMAIL_LOGIN_FAILED = "Email Login Failed"
    const val MOBILE_OTP_SEND = "Login Otp Send"
    const val MOBILE_LOGIN = "Mobile Login"
    const val MOBILE_LOGIN_FAILED = "Mobile Login Failed"
    const val FB_LOGIN = "Facebook Login"
    const val FACEBOOK_LOGIN_SUCCESS = "Facebook Login Success"
    const val FACEBOOK_LOGIN_FAILED = "Facebook Login Failed"
    const val GOOGLE_LOGIN = "Google Login"
    const val GOOGLE_LOGIN_FAILED = "Google Login Failed"
    const val GUEST_LOGIN = "Guest Login"
    const val GUEST_LOGIN_CLICKED = "Guest Login Clicked"
    const val GUEST_LOGIN_SUCCESS = "Guest Login Success"
    const val REGISTER_FAILED = "Register Failed"
    const val EMAIL_SIGN_UP = "Email Register"
    /**
     * GUEST_EMAIL_ID and EMAIL_ID are the two keys emailIdKey chooses between, depending on login
     * state. getFormatedMap and getFormatedMapNew delete both from any map they format and put UID
     * in their place. As a result, tagEvent, tagScreenVisitEvent and tagPurchaseEvent never
     * forward a value under either key. setClevertapEvents does not format its map, so these keys
     * reach CleverTap unchanged.
     */
    const val GUEST_EMAIL_ID = "Guest Email Id"
    const val EMAIL_ID = "Email Id"
    const val FIRST_NAME = "First Name"
    const val LAST_NAME = "Last Name"
    const val MOBILE_NUMBER = "Mobile Number"
    const val COUNTRY_CODE = "Country Code"
    const val MOBILE_OTP_RESEND = "Login Otp Resend"

    const val LOGIN_DONE = "Login Done"
    const val LOGIN_CONTINUE_CLICK = "Login Continue Click"
    const val SCREEN_MY_ACCOUNT = "MyAccount Screen"
    const val MY_ORDERS_CLICKED = "My Orders Clicked"
    const val MY_DESIGNER_CLICK = "My Designer Click"
    const val MY_FOLLOWER_USER_CLICKED = "My Follower User Clicked"
    const val MY_FOLLOWING_USER_CLICKED = "My Following User Clicked"
    const val OTHER_DESIGNER_CLICK = "Other Users Designer Click"
    const val OTHER_FOLLOWER_USER_CLICKED = "Others User Follower Clicked"
    const val OTHER_FOLLOWING_USER_CLICKED = "Others Following User Clicked"
    const val MY_Wallet_CLICKED = "My Wallet Clicked"
    const val CANCELLED_ORDER = "Cancelled Order"
    const val CANCELLED = "Cancelled"
    const val PENDING_RETURN = "Pending Return"
    const val PENDING_ORDER = "Pending Order"
    const val NEW_RETURN = "New Return"
    const val COMPLETED_RETURNS = "Completed Returns"
    const val WISHLIST_SHARE_CLICK = "Wishlist Share Click"
    const val ORDER_ON_WHATSAPP_IN_PRODUCT_DETAIL_CLICKED = "Order on whatsapp in product detail clicked"
    const val WISHLIST_ID = "Wishlist ID"
    const val LTV_PURCHASE = "LTV_Purchase"
    const val RATE_5_STARS_CLICKED = "5 Star Rating"
    const val NUMBER_OF_RATINGS = "Number of Ratings"

    // my addresses
    const val ADD_ADDRESS_CLICKED = "Add Address Clicked"
    const val CHANGE_ADDRESS_CLICKED = "Change Address Clicked"
    const val ADDRESS_SAVED = "Address Saved"
    const val CELL_NUMBER = "Cell Number"
    const val NOT_AVAILABLE = "Not Available"
    const val ADDRESS_SAVE_FAILED = "Address Save Failed"
    const val EDIT_ADDRESS_CLICKED = "Edit Address Clicked"
    const val ADDRESS_EDIT_FAILED = "Edit Address Failed"
    const val DELETE_ADDRESS_SUCCESS = "Delete Address Success"
    const val DELETE_ADDRESS_FAILED = "Delete Address Failed"
    const val MARK_DEFAULT_ADDRESS_SUCCESS = "Mark As Default Address Success"
    const val MARK_DEFAULT_ADDRESS_FAILED = "Mark As Default Address Failed"
    const val CURRENT_LOCATION = "Current Location"
    const val GPS_CHANGES = "Changes after GPS"
    const val SEARCH_LOCATION_CLICKED = "Search Location Clicked"
    const val CONFIRM_ADDRESS_VISITED = "Confirm Address Visited"
    const val EMPTY_ADDRESS_FIELDS = "Empty fields from Google api"
    const val SCREEN_CONFIRM_ADDRESS = "Confirm Address Screen"
    const val SHIPPING_ADDRESS = "Shipping Address"
    const val SHIPPING_ADDRESS_COUNTRY = "Shipping Country"
    const val SHIPPING_ADDRESS_STREET_ADDRESS = "Shipping Street Address"
    const val SHIPPING_ADDRESS_LANDMARK = "Shipping Landmark"
    const val SHIPPING_ADDRESS_CITY = "Shipping City"
    const val SHIPPING_ADDRESS_STATE = "Shipping State"
    const val SHIPPING_ADDRESS_PINCODE = "Shipping Pincode"
    const val SHIPPING_ADDRESS_PHONE = "Shipping Address Phone"
    const val SHIPPING_ADDRESS_NAME = "Shipping Name"
    const val BILLING_ADDRESS = "Billing Address"
    const val BILLING_ADDRESS_COUNTRY = "Billing Country"
    const val BILLING_ADDRESS_STREET_ADDRESS = "Billing Street Address"
    const val BILLING_ADDRESS_LANDMARK = "Billing Landmark"
    const val BILLING_ADDRESS_CITY = "Billing City"
    const val BILLING_ADDRESS_STATE = "Billing State"
    const val BILLING_ADDRESS_PINCODE = "Billing Pincode"
    const val BILLING_ADDRESS_PHONE = "Billing Address Phone"
    const val BILLING_ADDRESS_NAME = "Billing Name"
    const val ENABLE_NOTIFICATION_CLICK = "enable_notification_clicked"
    const val DIFFERENT_BILLING_SHIPPING_SAVED = "Different Billing Shipping Saved"
    const val DIFFERENT_BILLING_SHIPPING_SAVE_FAILED = "Different Billing Shipping Save Failed"
    const val SHIP_TO_SAME_ADDRESS_CHECKED = "Ship To Same Address Checked"
    const val SHIP_TO_SAME_ADDRESS_UNCHECKED = "Ship To Same Address Unchecked"
    const val SHIP_HERE_BUTTON_CLICKED = "Ship Here Button Clicked"
    const val SCREEN_BILLING_SHIPPING = "Add Billing and Shipping Address Screen"
    const val SCREEN_ADD_ADDRESS = "Add Address Screen"
    const val SCREEN_ADDRESS_LIST = "Address List Screen"
    const val SCREEN_EDIT_ADDRESS = "Edit Address Screen"
    const val SCREEN_COUNTRY_LIST = "State List Screen"
    const val SCREEN_STATE_LIST = "State List Screen"

    const val MY_LOCATION_CLICKED = "My Location Clicked"
    const val WISHLIST = "Wishlist"
    const val NOTIFICATION = "Notification"
    const val LOGGED_IN = "Logged In"

    const val SCREEN_MY_FOLLOWINGS = "My Following Screen"
    const val SCREEN_MY_FOLLOWERS = "My Followers Screen"
    const val SCREEN_MY_FAVOURITE_DESIGNERS = "My Favourite Designers Screen"
    const val SCREEN_NOTIFICATION = "Notification Screen"
    const val SCREEN_MY_WALLET = "Wallet Screen"
    const val WALLETS = "Wallets"
    const val SYNERA_MONEY_USED = "Synera Money Used"
    const val REFERRAL_MONEY_USED = "Referral Money Used"

    // pincode check
    const val EVENT = "Event"
    const val CHECK_COD_LOAD_SUCCESS = "Check COD Load Success"
    const val CHECK_COD_LOAD_FAILURE = "Check COD Load Failure"
    const val COD_PINCODE = "COD Pincode"
    const val COD_CHARGES = "Cod Charges"
    const val SELECTED_RETURNABLE_PRODUCTS_LIST = "Selected Returnable Products List"

    // feed events
    @JvmField val SHOW_FEED: String = Synera.getAppContext()!!.getString(R.string.firebase_show_feed)
    @JvmField val FEED_POSITION: String = Synera.getAppContext()!!.getString(R.string.firebase_feed_position)
    const val TITLE = "title"
    const val TYPE = "type"
    const val VALUE = "value"
    const val FEED_PRODUCT_CLICKED = "Feed Product Clicked"
    const val TABNESTED = "tab"
    /**
     * KEY and VALUE also name columns of the category cursor scanned by setMostLikelyCategory.
     * Editing either string changes which columns that method reads. A name with no matching
     * column makes getColumnIndex return -1.
     */
    const val KEY = "key"
    const val CATEGORY_CLICKED = "Category Clicked"
    const val PRODUCT_CATEGORY = "Product Category"
    const val SUBCATEGORY = "SubCategory"
    const val FEED_PRODUCT_ADDED_TO_WISHLIST = "Feed Product Added To Wishlist"
    const val FEED_PRODUCT_REMOVE_FROM_WISHLIST = "Feed Product Removed from Wishlist"
    const val FEED_PRODUCT_SHARE_CLICK = "Feed Product Share Click"
    const val FEED_PRODUCT_REVIEW_CLICKED = "Feed Product Review Cliked"
    const val FEED_PRODUCT_DESIGNER_CLICKED = "Feed Product Designer Clicked"

    // listing
    const val PRODUCT_CATEGORY_ADDTOCART = "product_category_addtocart"
    const val PRODUCT_CATEGORY_WISHLIST = "product_category_wishlist"
    const val PRODUCT_CATEGORY_GOTOCART = "product_category_gotocart"
    const val PRODUCT_DESIGNER = "Product Designer"
    const val PRODUCT_DESIGNER_ADDTOCART = "product_designer_addtocart"
    const val PRODUCT_DESIGNER_GOTOCART = "product_designer_gotocart"
    const val PRODUCT_DESIGNER_WISHLIST = "product_designer_wishlist"
    const val PRODUCT_TITLE = "productTitle"
    const val PRODUCT_TITLE_ADDTOCART = "product_title_addtocart"
    const val PRODUCT_TITLE_GOTOCART = "product_title_gotocart"
    const val PRODUCT_TITLE_WISHLIST = "product_title_wishlist"
    /**
     * This is also the column name for product ids in the most-likely product cursor read by
     * setMostLikelyProduct. The attribute map carries the same id under PRODUCT_ID_ATTRIBUTE,
     * which is a different string ('Product Id' versus 'productId').
     */
    const val PRODUCT_ID = "productId"
    const val PRODUCT_ID_ADDTOCART = "product_id_addtocart"
    const val PRODUCT_ID_GOTOCART = "product_id_gotocart"
    const val PRODUCT_ID_WISHLIST = "product_id_wishlist"
    const val PRODUCT_STATE_ADDTOCART = "product_state_addtocart"
    const val PRODUCT_STATE_GOTOCART = "product_state_gotocart"
    const val PRODUCT_QUANTITY_ADDTOCART = "product_quantity_addtocart"
    const val PRODUCT_QUANTITY_GOTOCART = "product_quantity_gotocart"
    const val PRODUCT_PRICE_WISHLIST = "product_price_wishlist"

    const val PRODUCT_TITLE_PDP = "product_title_pdp"
    const val PRODUCT_ID_PDP = "product_id_pdp"
    const val PLACE_ORDER_CLICKED = "Place Order Click"

    // filter events
    const val FILTER = "Filter"
    const val FILTER_SELECTED = "Filter Selected"
    const val TARGET = "Target"
    const val TEXT = "Text"
    const val SCREEN_FILTER_PRODUCTS = "Filter Products Screen"
    const val SORT_OPTION_APPLIED = "Sort Option Applied"
    const val SOURCE = "Source"
    const val APPLIED_SORT = "Applied Sort"
    const val CLEARED_SELECTED = "Clear Selected"
    const val SELECTED = "Selected"
    const val CLEARED_SWIPED = "Clear Swiped"
    const val TOTAL_QUANTITY = "Total Quantity"
    const val APPLIED_FILTERS = "Applied Filters"
    const val SYNERA_OFFERS = "offers"

    // designers/sellers info
    const val DESIGNER_TOTAL_DESIGNS = "Designer's Designs Quantity"
    const val DESIGNER_TOTAL_FOLLOWERS = "Designer's Followers Count"
    const val USER_DESIGNERS_LOAD_FAILED = "User Designers Load Failed"
    const val DESIGNER_RATING = "Designer Rating"
    const val NUMBER_OF_REVIEWS = "Number of Reviews"
    const val USER_FOLLOWING_COUNT = "User Following Count"
    const val USER_FOLLOWER_COUNT = "User Follower Count"
    const val FOLLOWING_DESIGNER_COUNT = "Following Deisigner Count"
    const val FOLLOWERS_DESIGNER_COUNT = "Followers Deisigner Count"
    const val FOLLOWING_FOLLOWERS_COUNT = "Following's Follower Count"
    const val FOLLOWER_FOLLOWERS_COUNT = "Follower's Follower Count"
    const val FOLLOWING_FOLLOWING_COUNT = "Following's Following Count"
    const val FOLLOWER_FOLLOWING_COUNT = "Follower's Following Count"
    const val FOLLOWING_ID = "Following's Id"
    const val SCREEN_USER_PROFILE = "User Profile Screen"
    const val SCREEN_VERIFY_PAYPAL_RESPONSE = "Verify Paypal Response Screen"

    // my favourite designers
    const val DESIGNERS_LIST = "Designers List"
    const val DESIGNER_DESIGN_COUNT = "Designers Designs Count"
    const val DESIGNER_FOLLOWERS_COUNT = "Designer Follower Count"

    const val SIMILAR_PRODUCTS = "Similar Products"
    @JvmField val SIMILAR_PRODUCT: String = Synera.getAppContext()!!.getString(R.string.firebase_similar_product)
    const val WEEKLY_HOT_SELLING_PRODUCTS = "hot_selling"
    const val RECENTS_LISTING = "Recents Product Listing"

    const val PRODUCTS_LISTING = "Product Listing"
    const val CHILD_TAG = "Child Tag"
    const val CUSTOM_ONBOARDING = "Custom OnBoarding"

    // product details page
    const val PRODUCT = "Product"
    const val SIMILAR_PRODUCTS_LOAD_SUCCESS = "Similar Products Load Success"
    const val SIMILAR_PRODUCTS_LOAD_FAILED = "Similar Products Load Failed"
    @JvmField val MIN_CART_VALUE: String = Synera.getAppContext()!!.getString(R.string.firebase_min_cart_value)
    const val MIN_CART_VALUE_SHOWN = "Min Cart Value Shown"
    const val MIN_CART_VALUE_STRING = "Min Cart Value String"
    @JvmField val CAMPAIGN_TIMER: String = Synera.getAppContext()!!.getString(R.string.firebase_campaign_timer)
    const val CAMPAIGN_TIMER_REMAINING_TIME = "Campaign Timer Remaining Time"
    const val PRODUCT_IMAGE_URL = "Product Image Url"
    const val COLLECTION_NAME = "Collection Name"
    const val PRODUCT_REVIEW_CLICKED = "Product Review Clicked"
    const val RATING = "Rating"
    const val PRODUCT_RATING = "Product Rating"
    const val NUMBER_OF_IMAGES = "Number of Images"
    const val SIZE_CHART_CLICKED = "Size Chart Clicked"
    const val STITCHING_INFO_CLICKED = "Stitching Info Clicked"
    const val PRODUCTS_DETAIL = "Product Detail"
    const val PRODUCT_DETAIL_LOAD = "Product Detail Load"
    const val DESIGNER_SEARCH_PRODUCT_CLICKED = "Designer Searched Product Clicked"
    /**
     * setMostLikelyProduct reads the product id under this key, and tagEvent copies it into the
     * fb_content_id bundle entry. A map without this key yields a null id in both places:
     * setMostLikelyProduct then matches no row and inserts with a null id.
     */
    const val PRODUCT_ID_ATTRIBUTE = "Product Id"
    /**
     * This is read by setMostLikelyProduct only when it inserts a new row. Later increments for
     * the same product never pass a title.
     */
    const val PRODUCT_TITLE_ATTRIBUTE = "Product Title"
    /**
     * setMostLikelyDesigner reads the designer id under this key. When the key is absent, the id
     * is null, no existing row can match, and insertMostLikelyDesigner is called with a null id on
     * every such call.
     */
    const val DESIGNER_ID_ATTRIBUTE = "Designer Id"
    /**
     * tagEvent matches this name, ignoring case, in two separate blocks. A single such event
     * therefore reaches logger.a.e twice: once under its own name with the plain attributes, and
     * once as 'fb_mobile_content_view' with the content type and id added.
     */
    const val PRODUCT_DETAIL_LOAD_SUCCESS = "Product Details Load Success"
    const val PRODUCT_DETAIL_LOAD_FAILED = "Product Details Load Failed"
    const val EVENT_STATE = "Event State"
    const val SIMILAR_PRODUCT_CLICKED = "Similar Product Clicked"
    const val PRODUCT_STATE = "Product State"
    const val VARIANT_SIZE = "Product Variant Size"
    const val QUANTITY = "Quantity"
    const val PRODUCT_PURCHASE = "Product Purchase"
    const val PRODUCT_PURCHASE_TOTAL = "Product Purchase Total"
    const val PRODUCT_PRICE = "Product Price"
    const val PRODUCT_DISCOUNT_PERCENT = "Product Discount Percent"
    const val PRODUCT_TYPE = "Product Type"
    const val REASON = "Reason"
    /**
     * This differs from NUMBER_OF_MILLISECONDS_TAKEN only in the case of one letter. Map and
     * bundle keys are case-sensitive, so the two constants produce separate attributes rather than
     * one.
     */
    const val TIME_REQUIRED = "Number Of milliseconds Taken"
    /**
     * In tagEvent, this name is a routing key for two blocks: the generic logger block and the
     * 'fb_mobile_add_to_cart' block. getBranchStandardEvent matches the same text as a hard-coded
     * literal, so changing this value without changing that literal stops the Branch ADD_TO_CART
     * event.
     */
    const val ADD_TO_CART_CLICK_SUCCESS = "Add To Cart Click Success"
    const val ADD_TO_CART_CLICK_FAILED = "Add To Cart Click Failed"
    /**
     * This name takes the same two tagEvent blocks as ADD_TO_CART_CLICK_SUCCESS. It has no entry
     * in getBranchStandardEvent, so logBranchEvent receives null for it and sends nothing to
     * Branch.
     */
    const val BUY_NOW_CLICK_SUCCESS = "Buy Now Click Success"
    const val BUY_NOW_CLICK_FAILED = "Buy Now Click Failed"
    const val DEVICE_ID = "Device Id"
    /**
     * getFormatedMap writes uniqueIdentifierValue under this key. The six-argument tagEvent passes
     * this entry as the last argument of tagFirebaseEcommercePurchaseEvent. That argument is null
     * when the map had neither an email key nor an existing Uid entry.
     */
    const val UID = "Uid"
    const val PRODUCT_SHARE_CLICK = "Product Share Click"

    // size guide
    const val SELECTED_STITCHING_SIZES = "Selected Stitching Options"

    /**
     * This is a public, mutable, nullable field shared by every caller. It starts at 0, and any
     * code may replace it, including with null.
     */
    @JvmField var NOTIFICATION_COUNT: Int? = 0
    const val AVAILABLE_PRODUCT_QUANTITY = "Available Product Quantity"
    const val PRODUCT_QUANTITY = "Product Quantity"
    const val SELECTED_RETURNABLE_PRODUCT = "Selected Returnable Product"
    const val RETURNABLE_PRODUCTS_LIST = "Returnable Products List"
    const val RETURNABLE_PRODUCTS_COUNT = "Returnable Products Count"
    const val RETURNABLE_LOAD_SUCCESS = "Returnable Load Success"
    const val RETURNABLE_LOAD_FAILED = "Returnable Load Failed"
    const val CREATE_ORDER = "Create Order"
    const val NUMBER_OF_MILLISECONDS_TAKEN = "Number of milliseconds Taken"
    const val ORDER_AMOUNT_ATTRIBUTE = "Order Amount"
    const val ORDER_DETAIL = "OrderDetail"
    const val ORDER_TOTAL = "Order Total"
    const val ORDER_CURRENCY_SYMBOL = "Order Currency Symbol"
    const val ORDER_CURRENCY_TOTAL = "Order Currency Total"

    const val SCREEN_PAYMENT_OPTIONS = "Payment Options Screen"
    const val SCREEN_PRODUCT_DETAIL = "Product Detail Screen"
    const val SCREEN_PRODUCT_LISTING = "Product Listing Screen"

    // payment page
    const val PAYMENT_OPTIONS_LOADED = "Payment Options Loaded"
    const val ORDER_CLICKED = "Order Clicked"
    const val PAYMENT_OPTIONS_CLICKED = "Payment Options Clicked"
    const val RETURNS_POLICY = "Returns Policy"
    @JvmField val QUERY_US_MAIL: String = Synera.getAppContext()!!.getString(R.string.firebase_query_us_mail)
    const val PAYMENT_QUERY_CLICKED = "Payment Query Clicked"
    const val COD_VISITED = "COD Visited"
    const val COD_CLICKED = "COD Clicked"
    const val NET_BANKING = "Net Banking"
    const val CREDIT_CARD = "Credit Card"
    const val STRIPE_PAYMENT_SUCCESS = "Stripe Payment Success"
    const val STRIPE_PAYMENT_USER_CANCELLED = "Stripe Payment User Cancelled"
    const val BRAINTREE_CHECKOUT = "Braintree Checkout"
    const val BRAINTREE_TOKEN_FETCH = "Braintree Token Fetch"
    const val COD = "COD"
    const val ADD_TO_WISHLIST_FROM_NOTIFICATION = "Added to Wishlist From Notification"
    const val REMOVE_FROM_WISHLIST_ON_NOTIFICATION = "Removed Wishlist From Notification"
    const val APPLY_COUPON_SUCCESS = "Apply Coupon Success"
    const val APPLY_COUPON_FAILED = "Apply Coupon Failed"
    const val SCREEN_PAYPAL = "Paypal Screen"
    const val PAYPAL_PAYMENT_USER_CANCELLED = "Paypal Payment User Cancelled"
    const val PAYPAL_PAYMENT_INVALID_CONFIG = "Paypal Payment Invalid Configuration"
    const val STRIPE = "Stripe"
    const val COUPON = "Coupon"
    const val REFERRAL = "referral"
    const val SCREEN_STORED_CARD = "Stored Card Screen"
    const val JUSPAY_STORECARDS = "JusPay_StoreCards"
    const val PAYTM_PAYMENT_USER_CANCELLED = "Paytm Payment User Cancelled"
    const val SCREEN_NETBANKING = "Netbanking Screen"
    const val SCREEN_UPI = "Upi Screen"
    const val SCREEN_CREDIT_CARD_DETAIL = "Credit Card Detail Screen"

    const val TICKET_CREATED = "Ticket Created"

    const val APP_LAUNCH = "App_Launch"

    const val PRODUCT_DETAIL_PAYMENTS_SEEN = "Product Detail Payments Seen"

    const val RETURN_GENERATE_OTP = "Return_Generate_Otp"
    const val RETURN_GENERATE_PhoneNo = "Return_Generate_Phoneno"
    const val RETURN_VERIFY_OTP = "Return_Verify_Otp"
    const val RETURN_VERIFY_PhoneNo = "Return_Verify_Phoneno"

    const val NON_COD_ITEMS = "Non COD Items"
    const val NON_RETURNABLE_REASON = "Non Returnable Reason"
    const val AMOUNT = "Amount"

    const val SCREEN_ORDER_INFORMATION = "Order Information Screen"
    const val ORDER_INFORMATION = "Order Information"
    const val ORDER_NUMBER = "Order Number"
    const val ORDER_ID = "Order ID"
    const val ORDER_TYPE = "Order type"
    const val DESIGNER_LOCATION = "Designer City"
    const val DESIGNER_COUPON_CODE = "Designer Coupon Code"
    const val RETURN_TYPE = "Return Type"
    const val RETURN_REASON = "Return Reason"
    const val RETURN_DISPATCH_DETAILS_TRACKING_NUMBER = "Return Dispatch Details Tracking Number"
    const val RETURN_ID = "Return Id"

    // order details
    const val SCREEN_ORDERS_LIST = "Orders List Screen"
    const val ORDER_LOADING_SUCCESS = "Order Loading Success"
    const val SCREEN_ORDER_DETAILS = "Order Details Screen"

    // order confirmed
    const val SCREEN_ORDER_STATUS = "Order Status Screen"
    const val HELP_CENTER = "helpCenter"
    const val PAY_TYPE = "Pay Type"

    // payment lifecycle
    const val CREATE_ORDER_CLICKED = "Create Order Clicked"
    const val CREATE_ORDER_SUCCESS = "Create Order Success"
    const val CREATE_ORDER_FAILED = "Create Order Failed"
    const val SCREEN_REGISTER_USER = "Register User Screen"
    const val SCREEN_LOGIN_DIALOG = "Login Dialog"
    const val INSTALLED_APPS = "Installed Apps"
    const val WEB_DEEP_LINK = "Web Deep Link"
    const val DEEP_LINK = "Deep Link"
    const val NOTIFICATION_SHOWN = "Notification Shown"
    const val NOTIFICATION_RECIEVED = "Notification Recieved"
    const val NOTIFICATION_CHECKED = "Notification Checked"
    const val NOTIFICATION_CLICK_FROM_NOTIFICATION_FRAGMENT = "Notification click from Notification screen"
    const val NOTIFICATION_TITLE = "Notification Title"
    const val NOTIFICATION_CONTENT = "Notification Content"
    const val CART_ACTIVITY_NAME = "Cart Activity Name"
    const val REDIRECT_TO = "Redirected to"
    const val APP_VERSION = "App Version"
    const val MESSAGE = "message"

    // cart value
    const val CART_VALUE = "CART VALUE"
    const val CART_ITEM_TOTAL = "CART ITEM TOTAL"
    const val CART_DISCOUNT = "CART DISCOUNT"
    const val EMAIL_ID_CART = "cart_email_id"
    const val SOURCE_CART = "cart_source"
    const val CART_VALUE_CART = "cart_value"
    const val CART_ITEM_TOTAL_CART = "cart_item_total"
    const val CART_DISCOUNT_CART = "cart_discount"
    const val HEX_SYMBOL_CART = "cart_hex_symbol"
    const val LOGIN_INFO_CART = "cart_login_info"
    const val SCREEN_QUICK_COD_CART = "Quick Cod Cart Screen"

    const val ACTION = "Action"

    const val QUICK_COD_CLICKED = "Quick Cod Clicked"
    const val GOTO_CART = "goto_cart_button"

    const val COUPON_CODE = "Coupon Code"
    const val COUPON_APPLIED = "Apply_coupon_code_clicked"

    const val SEARCH_TERM = "Searched Term"

    const val BANNER_NAME_ATTRIBUTE = "Banner Name"

    const val SHOW_NOTIFICATIONS = "Show Notifications"
    const val SHOW_NOTIFICATIONS_CLICKED = "Show Notifications Clicked"

    const val CATEGORY_MENU_LOADED = "Category Menu Loaded"
    const val INFLUENCER_TAB = "Influencer Tab Shown"
    const val INFLUENCER_VIDEO_LISTING = "Influencer Video Shown"

    const val DYNAMIC_HOME_PAGE_LOADED = "Dynamic Home Page Loaded"

    // contact us
    @JvmField val CONTACT_US_URL: String = Synera.getAppContext()!!.getString(R.string.firebase_contact_us_url)
    const val CONTACT_US_CLICKED = "Contact Us Clicked"

    const val PAYTM_PAYMENT_SUCCESS = "Paytm Payment Success"

    const val CHARGED_ID = "Charged ID"

    const val SHIPPING_CHANGE_LOAD_STARTED = "Paypal Shipping Change Load Started"
    const val SHIPPING_CHANGE_LOAD_COMPLETE = "Paypal Shipping Change Load Completed"

    const val REGISTER_SCREEN = "Register Screen"

    const val VERIFY_EMAIL = "Verify Email"

    const val LOGIN_LOAD_STARTED = "Paypal Login Load Started"
    const val LOGIN_LOAD_COMPLETE = "Paypal Login Load Complete"
    const val GUEST_CHECKOUT_LOAD_STARTED = "Paypal Guest Checkout Load Started"
    const val GUEST_CHECKOUT_LOAD_COMPLETE = "Paypal Guest Checkout Load Complete"
    const val REVIEW_LOAD_STARTED = "Paypal Review Load Started"
    const val REVIEW_LOAD_COMPLETE = "Paypal Review Load Complete"

    const val LOGIN_INFO = "Login Info"
    const val LOGIN_INFO_EMAIL = "Email"
    const val LOGIN_INFO_FB = "Facebook"
    const val LOGIN_INFO_GOOGLE = "Google"
    const val LOGIN_INFO_NA = "Could not Identify"
    const val SHARE_APP_CLICKED = "Share App Clicked"

    const val SHARE_APP_ON_FB_CLICKED = "Share App On Facebook Clicked"
    const val SHARE_APP_ON_FB_DISMISSED = "Share App On Facebook Dismissed"

    // rating flow
    const val DISPLAY_RATINGS = "display_ratings"
    const val DISPLAY_REVIEW_BLOCK = "display_review_block"
    const val DISPLAY_NEW_RATING = "display_new_rating"

    @JvmField val GUEST_CART_CHECKOUT: String = Synera.getAppContext()!!.getString(R.string.firebase_guest_cart_checkout)

    const val WEB_LINK = "webLink"

    const val LINEITEM_FEEDBACK = "LineItem Feedback"

    const val RETURN_ORDER_DETAILS = "Return Order Details"
    const val RETURN_DISPATCH_DETAILS_DESIGNER_ORDER_ID = "Return Dispatch Details Designer Order Id"
    const val RETURN_DISPATCH_DETAILS_ORDER_ID = "Return Dispatch Details Order Id"
    const val RETURN_DISPATCH_DETAILS_LINEITEM_ID = "Return Dispatch Details LineItem Id"
    const val RETURN_DISPATCH_DETAILS_NOTES = "Return Dispatch Details Notes"
    const val RETURN_DISPATCH_DETAILS_REASON = "Return Dispatch Details Reason"
    const val RETURN_DISPATCH_DETAILS_COURIER_COMPANY = "Return Dispatch Details Courier Company"
    const val RETURN_DISPATCH_DETAILS_CHOICE = "Return Dispatch Details Choice"
    const val RETURN_DISPATCH_DETAILS_LATER_CLICKED = "Return Dispatch Details Later Clicked"
    const val RETURN_DISPATCH_DETAILS_LATER_SUCCESS = "Return Dispatch Details Later Success"
    const val RETURN_DISPATCH_DETAILS_LATER_FAILURE = "Return Dispatch Details Later Failure"
    const val RETURN_DISPATCH_DETAILS_SUBMIT_CLICKED = "Return Dispatch Details Submit Clicked"
    const val RETURN_DISPATCH_DETAILS_SUBMIT_SUCCESS = "Return Dispatch Details Submit Success"
    const val RETURN_DISPATCH_DETAILS_SUBMIT_FAILURE = "Return Dispatch Details Submit Failure"

    const val ORDER_LOADING_FAILED = "Order Loading Failed"

    // permissions
    const val NOTIFICATION_PERMISSION = "Notification Permission"
    const val READ_PHONE_STATE_PERMISSION = "Read Phone State Permission"
    const val GET_ACCOUNTS_PERMISSION = "Get Accounts Permission"
    const val INSTALLED_APPS_PERMISSION = "Installed Apps Permission"
    const val INSTALLED_APP_PACKAGE = "Installed Apps Package"

    const val RETURN_SUCCESS = "Return Success"

    const val SHARE_CHANNEL = "Share Channel"
    const val REFERRAL_INVITE_CLICKED = "Referral Invite Clicked"

    const val CATEGORY_BLOCK_CLICKED = "Category Block Clicked"
    const val CATEGORY_LOAD_SUCCESS = "Category Load Success"
    const val CATEGORY_BLOCK_HAS_BLOCK = "Has Block"
    const val USER_PROFILE_VIEW_ADDRESS_LOAD_FAILED = "User Profile View Address Load Failed"

    const val HOME_TAG = "tags"
    const val HOME_RETRY_BUTTON_CLICK_EVENT = "retry clicked"
    const val HOME_TABS_LOAD_FAILED_EVENT = "home tabs failed"
    @JvmField val CUSTOMIZATION_DROPDOWN: String = Synera.getAppContext()!!.getString(R.string.firebase_customization_dropdown)

    // errors
    const val CATEGORY_LOAD_FAILED = "Cateogry Load Failed"
    const val MENU_LOADED_FAILED = "Menu Loaded Failure"
    const val MENU_LOADED_SUCCESS = "Menu Loaded Success"

    const val DESIGNERS_LIST_LOAD_FAILED = "Designers List Load Failed"
    const val DESIGNERS_LIST_LOAD_SUCCESS = "Designers List Load Success"
    const val CONFIRMED_ORDERS_LOAD_SUCCESS = "Confirmed Orders Load Success"
    const val CANCELLED_ORDERS_LOAD_SUCCESS = "Cancelled Orders Load Success"
    const val PENDING_ORDERS_LOAD_SUCCESS = "Pending Orders Load Success"
    const val CONFIRMED_ORDERS_LOAD_FAILED = "Confirmed Orders Load Failed"
    const val PENDING_ORDERS_LOAD_FAILED = "Pending Orders Load Failed"
    const val CANCELLED_ORDERS_LOAD_FAILED = "Cancelled Orders Load Failed"
    /**
     * The parentheses survive the space-to-underscore step in tagEvent, so Firebase receives
     * 'onPause()_Duration'. TIME_ON_DESTROY likewise becomes 'onDestroy()_Duration'.
     */
    const val TIME_ON_PAUSE = "onPause() Duration"
    const val TIME_ON_DESTROY = "onDestroy() Duration"
    const val ADD_TO_Test = "Add To Test"

    /**
     * Logs the message to Crashlytics and to the debug log.
     */
    @JvmStatic
    fun log(message: String) {
        // TAG is read at call time, after initialization has already set it. The Logger.d tag is
        // the literal 'debuglogging', which is the same text as DEBUG_LOGGING, so filtering on
        // that constant also shows these lines.
        FirebaseCrashlytics.getInstance().log(message)
        Logger.d("debuglogging", "$TAG : printing fabric log : $message")
    }

    const val VOICE_SEARCH = "Voice Seach"
    const val VOICE_SEARCH_TERM = "Voice Seach Term"
    const val SEARCH_SUGGESTION = "Search Suggestion"
    const val SEARCH_SUGGESTION_CLICKED = "Search Suggestion Clicked"
    /**
     * This has the same text as SEARCH_TERM, so both constants address one and the same attribute
     * key in any map.
     */
    const val SEARCHED_TERM = "Searched Term"
    const val SEARCHED_PRODUCT_CLICKED = "Search Results Product Clicked"
    const val SEARCH_RESULT = "Search Result"
    const val SEARCH_PRODUCT_LISTING = "Search Product Listing"
    /**
     * This is one of the seven names that make tagEvent send the formatted attributes to
     * logger.a.e. getBranchStandardEvent maps it to null, so logBranchEvent does nothing for it.
     */
    const val SEARCH_RESULTS_LOAD_SUCCESS = "Search Results Load Success"
    const val SEARCH_RESULTS_LOAD_FAILED = "Search Results Load Failed"

    // wishlist events
    const val ADD_TO_WISHLIST = "Add to WishList"
    const val ADD_TO_WISHLIST_PRODUCT_LISTING = "Add To WishList Product Listing"
    const val ADD_TO_WISHLIST_DESIGNER_PRODUCT_LISTING = "Add To WishList Designer Product Listing"
    const val ADD_TO_WISHLIST_SEARCH_RESULTS = "Add To WishList Search Results"
    const val ADD_TO_WISHLIST_FAILED = "Add to WishList Failed"
    const val ADD_TO_WISHLIST_PRODUCT_LISTING_FAILED = "Add To WishList Product Listing Failed"
    const val ADD_TO_WISHLIST_DESIGNER_PRODUCT_LISTING_FAILED = "Add To WishList Designer Product Listing Failed"
    const val ADD_TO_WISHLIST_SEARCH_RESULTS_FAILED = "Add To WishList Search Results Failed"
    const val REMOVE_FROM_WISHLIST = "Remove from WishList"
    const val REMOVE_FROM_WISHLIST_DESIGNER_PRODUCT_LISTING = "Remove From WishList Designer Product Listing"
    const val REMOVE_FROM_WISHLIST_PRODUCT_LISTING = "Remove From WishList Product Listing"
    const val REMOVE_FROM_WISHLIST_SEARCH_RESULTS = "Remove From WishList Search Results"
    const val REMOVE_FROM_WISHLIST_FAILED = "Remove from Wishlist Failed"
    const val REMOVE_FROM_WISHLIST_DESIGNER_PRODUCT_LISTING_FAILED = "Remove From WishList Designer Product Listing Failed"
    const val REMOVE_FROM_WISHLIST_PRODUCT_LISTING_FAILED = "Remove From WishList Product Listing Failed"
    const val REMOVE_FROM_WISHLIST_SEARCH_RESULTS_FAILED = "Remove From WishList Search Results Failed"
    const val RECENT_PRODUCT_CLICKED = "Recent Product Clicked"
    const val PRODUCT_CLICKED = "Product Clicked"
    const val BOARD_ITEM_CLICKED = "Board Item Clicked"
    const val WISHLIST_PRODUCT_CLICKED = "Wishlist Product Clicked"
    const val CART_PRODUCT_CLICKED = "Cart Product Clicked"
    const val RECENTS_LISTING_TYPE = "Recents Listing"
    const val WISHLIST_LISTING_TYPE = "Wishlist Listing"
    const val RECENTS_LOAD_SUCCESS = "Recent Products Load Success"
    const val WISHLIST_LOAD_SUCCESS = "Wishlist Products Load Success"
    const val RECENTS_LOAD_FAILED = "Recents Load Failed"
    const val WISHLIST_LOAD_FAILED = "Wishlist Load Failed"

    const val CONNECTION_ESTABLISHED = "connection_established"

    const val ADDRESS_EDIT_SUCCESSFUL = "Edit Address Success"

    // event keys
    const val BANNER = "Banner"
    const val COUPON_USED = "Coupon Used"
    const val SELECTED_ADDON = "Selected Addon"

    const val WISHLIST_LISTING = "Wishlist Product Listing"
    const val ITEM_TITLE = "Title"
    const val ORDER_NOTIFICATION_RATE_THE_PRODUCT_CLICKED = "Order Notification Rate The Product Clicked"
    const val ORDER_NOTIFICATION_ORDER_ID = "Order Notification Order Id"
    const val ORDER_NOTIFICATION_DESIGNER_ORDER_ID = "Order Notification Designer Order Id"
    const val ORDER_NOTIFICATION_LINE_ITEM = "Order Notification Line Item"
    const val ORDER_NOTIFICATION_DESIGN_ID = "Order Notification Design Id"
    const val ORDER_NOTIFICATION_RETURN_BUTTON_CLICKED = "Order Notification Return Button Clicked"

    const val CONFIRMED_ORDER = "Confirmed Order"

    const val TRACK_BUTTON_CLICKED = "Track button clicked"

    const val RETURN_CLICKED = "Return Clicked"

    const val NOTIFICATION_INAPP_ACTION_PERFORMED = "Inapp Notification Action"

    const val PAYTM = "Paytm"

    const val NEED_HELP_CLICKED = "Need Help Clicked"
    const val HELP_CENTER_CLICKED = "Help Center Clicked"
    const val BANK_DEPOSIT_CLICKED = "Bank Deposit Clicked"
    @JvmField val USE_MY_LOCATION: String = Synera.getAppContext()!!.getString(R.string.firebase_show_mylocation)
    const val EXPERIMENTAL_RATING_DIALOG = "Experimental rating dialog"
    const val EXPERIMENTAL_RATING_FEEDBACK = "Experimental Rating Feedback"
    @JvmField val APP_INTRO: String = Synera.getAppContext()!!.getString(R.string.firebase_app_intro)
    const val PAGE_NUMBER = "Page Number"

    const val PRODUCT_SHARE_CLICK_WITHOUT_PERMISSION = "Product Share Click Without Permission"
    const val PRODUCT_SHARE_CLICK_WITH_PERMISSION = "Product Share Clicked With Permission"
    const val COMPLETED_RETURNS_LOAD_SUCCESS = "Completed Returns Load Success"
    const val COMPLETED_RETURNS_LOAD_FAILURE = "Completed Returns Load Failure"

    // internet connection quality
    const val INTERNET_CONNECTION_QUALITY = "User Internet Connection Quality"

    const val PROMOTION_MESSAGE_TYPE = "Promotion Message"
    const val CURRENCY_SYMBOL = "Currency Symbol"
    const val CURRENCY_TOTAL = "Currency Total"
    const val PAYMENT_OPTIONS_AVAILABLE = "Available Payment Options"
    const val REFERRAL_MONEY_DEBITED = "referral_money_debit"
    const val REFERRAL_MONEY_CREDITED = "referral_money_credited"
    const val REFUND_MONEY_CREDITED = "refund_money_credited"
    const val STORE_CARD_CHECKED = "Store Card Checked"
    const val RETURN_DESIGNER_ORDER = "Return Designer Order"
    const val ORDER_DISPATCHED = "OrderDispatched"
    const val RATE_THE_APP = "Rate the App"
    const val SHARE_CONTENT = "Share Content"
    const val YOU_PAY = "You Pay"
    const val PAYU_PAYMENT_PARAMS = "PayU Payment Params"

    const val WISHLIST_DETAIL_LOAD_SUCCCESS = "Wishlist Details Load Success"
    const val WISHLIST_DETAIL_LOAD_FAILED = "Wishlist Details Load Failed"

    const val GOOGLE_APP_INVITE = "Google App Invite"
    const val SHARE_AND_EARN_CLICKED = "Share and Earn Clicked"
    const val REFER_AND_EARN_CLICKED = "Refer and Earn Clicked"
    const val GOOGLE_INVITE_CLICKED = "Google Invite Clicked"
    const val GOOGLE_INVITE_DISMISSED = "Google Invite Dismissed"
    const val GOOGLE_INVITE_USER_COUNT = "Google Friends Invite Count"
    const val GOOGLE_INVITES_IDS = "Invited Friends Id"
    const val REFERRAL_INVITE_CHANNEL = "Referral Invite Channel"
    const val REFERRAL_AMOUNT = "Rererral Reward Amount"
    const val REFERRAL_HOW_IT_WORKS_CLICK = "Referral How it works Cliked"

    const val SEND_FEEDBACK_CLICKED = "Send Feedback Clicked"
    const val FOLLOWING_RATING_LOAD_SUCESS = "Following Ratings Notification Load Success"
    const val FOLLOWING_RATING_LOAD_FAIL = "Following Ratings Notification Load Failed"

    const val NEW_DESIGNER_PRODUCTS = "new_uploads"
    const val NEW_COUPON = "new_coupons"
    const val DESIGNER_NEW_PRODUCTS_LOAD_FAILURE = "Designer New Products Load Failure"
    const val DESIGNER_NEW_PRODUCTS_LOAD_SUCCESS = "Designer New Products Load Success"
    const val DESIGNER_NEW_PRODUCTS_PRODUCT_CLICKED = "Designer New Products Product Clicked"
    const val DESIGNER_NEW_PRODUCTS_MORE_CLICKED = "Designer New Products More Clicked"
    const val DESIGNER_COUPON_DESIGNER_CLICKED = "Designer Coupon Designer Clicked"
    const val DESIGNER_COUPON_CLICKED = "Designer Coupon Clicked"
    const val DESIGNER_PRODUCT_CLICKED = "Designer Product Clicked"
    const val DESIGNER_OFFER_CLICKED = "Designer Offer Clicked"
    const val WEEKLY_HOT_SELLING_LOAD_SUCCESS = "Weekly Hot Selling Load Success"
    const val WEEKLY_HOT_SELLING_LOAD_FAILURE = "Weekly Hot Selling Load Failure"
    const val WEEKLY_HOT_SELLING_SOURCE = "Weekly Hot Selling Products List"
    const val WEEKLY_HOT_SELLING_PRODUCT_CLICKED = "Weekly Hot Selling Product Clicked"
    const val FOLLOWINGT_RATED_NOTIFICATION_MORE_REVIEWS_CLICKED = "Following Notification Rated Product Reviews Clicked"
    const val FOLLOWING_NOTIFICATION_WISHLIST_USER_CLICKED = "Following Notification Wishlist User Clicked"
    const val FOLLOWING_NOTIFICATION_RATED_PRODUCT_USER_CLICKED = "Following Notification Rated Products User Clicked"
    const val FOLLOWING_WISHLIST_NOTIFICATION_LOAD_FAILED = "Following Wishlist NOtification Load Failed"
    const val FOLLOWING_WISHLIST_NOTIFICATION_LOAD_SUCCESS = "Following Wishlist Notification Load Success"
    const val FOLLOWING_WISHLIST_NOTIFICATION_MORE_CLICKED = "Following Notification Wishlist More Cliked"
    const val FOLLOWING_RATED_NOTIFICATION_PRODUCT_CLICKED = "Following Notification Rated Product Clicked"
    const val FOLLOWERS_WISHLIST_NOTIFICATION_CLICKED = "Following Notification Wishlist Product Clicked"
    const val FOLLOWER_WISHLIST_NOTIFICATION_PRODUCT = "Follower Wishlist Notification Product"
    const val FOLLOWER_REVIEW_NOTIFICTION_PRODUCT = "Follower Rating Notification Product"
    const val RATING_DIALOG_DISMISSED = "Rating Dialog Dismissed"
    const val RATING_DIALOG_5_STARS = "Rating Dialog 5 Stars"
    const val INAPP_NOTIFICATION_LOADED = "Inapp Notification Loaded"

    const val INR_PRODUCT_DISCOUNT_PRICE = "Product Discount Value"
    const val WALLET_VISITED = "CBD Visited"
    const val RETURN_PRODUCTS = "Return Products"
    const val FAILURE = "Failure"
    const val SUCCESS = "Success"
    const val RATING_DIALOG_TYPE = "Rating Dialog Type"

    const val INAPP_NOTIFICATION_SWITCH = "inapp_notification_switch"

    const val STORY_WIDGET = "Story Widget"
    const val STORYLY_STORY_SHOWN = "Storyly Story Shown"
    const val STORYLY_USER_INTERACTION = "Storyly_users_interacted"
    const val STORYLY_EVENT = "Storyly Event"
    const val STORYLY_ID = "Storyly_id"
    const val YOUTUBE_VIDEO_ID = "Youtube VideoId"
    const val STORYLY_NAME = "Storyly_name"
    const val STORY_LOADED = "Story Loaded"
    const val STORYLY_STORY_CLICKED = "Storyly Story Clicked"
    const val STORYLY_USER_CLICKS = "Storyly_products_viewed"
    const val STORYLY_USER_INTERACTED = "Storyly User Interacted"
    const val STORYLY_DEEPLINK_URL = "Storyly Deeplink Url"
    const val STORYLY_STORY_DISMISSED = "Storyly Story Dismissed"
    const val STORYLY_STORY_VIEW = "Storyly Story View"
    const val STORYLY_LOAD = "Storyly Load"
    const val STORYLY_LOAD_SUCESS = "Storyly Load Success"
    const val STORYLY_LOAD_FAILED = "Storyly Load Failure"
    const val STORY_COLLECTION_ID = "Story Collection Id"

    const val NPS_FEEDBACK_SUBMIT = "NPS Feedback Submit"
    const val NPS_FEEDBACK = "NPS_FeedBack"
    const val NPS_FEEDBACK_STATUS = "NPS Feedback Status"
    const val PAYU_MONEY = "Payu Money"

    const val SIGNUP_CLICKED = "Sigen Up Clicked"
    const val ORDER_ID_KEY = "order_id"
    const val ORDER_NUMBER_BUNDLE_KEY = "orderNumber"
    const val REFERRAL_MONEY_REMOVE_FAILED = "Referral Money Remove Failed"
    const val REFERRAL_MONEY_REMOVE_SUCCESS = "Referral Money Remove Success"
    const val REFERRAL_MONEY_APPLY_FAILED = "Referral Money Apply Failed"
    const val REFERRAL_MONEY_APPLY_SUCCESS = "Referral Money Apply Success"

    const val SYNERA_MONEY_REMOVE_FAILED = "Synera Money Removed Failed"
    const val SYNERA_MONEY_REMOVE_SUCCESS = "Synera Money Remove Success"
    const val SYNERA_MONEY_APPLY_FAILED = "Synera Money Apply Failed"
    const val SYNERA_MONEY_APPLY_SUCCESS = "Synera Money Apply Success"
    const val EXPANDING_MENU_ITEM_CLICKED = "Expanding Menu Item Clicked"
    const val EXPANDING_MENU_ITEM_NAME = "Expanding Menu Item Name"
    const val MENU_CART_CLICKED = "Cart Menu Icon Clicked"
    /**
     * getBranchStandardEvent maps this text to a Branch standard event. However, this name is not
     * in tagEvent's routing list, so an event tagged through tagEvent under this name never
     * reaches logBranchEvent.
     */
    const val VIEW_CART_CLICKED = "View Cart Clicked"
    const val MENU_SEARCH_CLICK = "Menu Search Click"
    const val CART = "Cart"
    const val SCREEN_CART = "Cart Screen"
    const val CART_LOAD_SUCCESS = "Cart Load Success"
    const val CART_LOAD_FAILURE = "Cart Load Failure"
    const val SCREEN_WISHLIST = "Wishlist Screen"
    const val CART_ITEM_DELETION_SUCCESS = "Cart Item Deletion Success"

    const val TABMIRRAWTV2 = "synera-tv"
    const val TABMIRRAWTV = "synera_tv"
    const val MENU_OPTION = "Menu Option"
    const val HOME_TABS_LOADED = "Home Tabs Loaded"
    const val TABS_SIZE = "Tabs Size"
    const val DYNAMIC_HOMEPAGE = "dynamic_home_page"
    const val MENU_ITEM = "Menu Item"
    const val MENU_ITEM_CLICKED = "Menu Item Clicked"
    const val MENU_ITEM_NAME = "Menu Item Name"
    const val SUB_CATEGORY_BLOCK = "Sub Category Block"
    const val SUB_CATEGORY_BLOCK_LOAD_SUCCESS = "Sub Category Block Load Success"
    const val SUB_CATEGORY_BLOCK_LOAD_FAILED = "Sub Category Block Load Failed"
    const val SCREEN_MENU = "Menu Screen"
    const val REQUEST_URL = "Request URL"
    const val MENU_TAG = "Menu Tag"
    const val SUB_CATEGORY_MENU_TAG_CLICKED = "Sub Category Menu Tag Clicked"
    const val PRODUCT_LISTING_MENU_TAG_CLICKED = "Product Listing Menu Tag Clicked"
    const val WEBVIEW_PAGE = "WebView Page Load"
    const val MENU_BACK_CLICK = "Menu Back Click"
    const val CHILD_MENU_ITEM = "Child Menu Item"
    const val CHILD_MENU_ITEM_CLICKED = "Child Menu Item Clicked"
    const val CHILD_MENU_ITEM_NAME = "Child Menu Item Name"
    const val GOTO_CART_CLICK_FAILED = "Goto Cart Click Failed"
    const val SCREEN_SEARCH_RESULTS = "Search Results Screen"
    const val FIREBASE_TIME = "Firebase Duration"
    const val BRANCH_TIME = "Branch Duration"
    const val EMPTY_CART_SHOPPING_URL = "https://m.shop.example/store/women"
    const val ORDER_INFO_CLICKED = "Order Information Clicked"
    const val ORDER_INFO_DESIGNER_ORDER = "Order Information Designer Order"
    const val ORDER_INFO_ORDER_DETAILS = "Order Information Order Details"
    const val ORDER_INFO_LOAD_SUCCESS = "Order Information Load Success"
    const val ORDER_INFO_LOAD_FAILED = "Order Information Load Failed"
    const val ORDER_HEX_SYMBOL = "Order Currency"

    // facebook events
    const val FACEBOOK_DEEP_LINK_PRODUCT_DETAIL_LOAD = "Facebook Deep Link Product Detail Load"
    const val FACEBOOK_DEEP_LINK_PRODUCT_LISTING_LOAD = "Facebook Deep Link Product Listing Load"
    const val SOURCE_SCREEN = "Source Screen"

    const val REFUND_TYPES = "Refund Types"
    const val COUPON_EXPIRES_ON = "Coupon Expires On"
    const val CART_UPDATION_SUCCESS = "Cart Updation Success"
    const val CART_UPDATION_FAILED = "Cart Updation Failed"
    const val GOTO_CART_CLICK_SUCCESS = "Goto Cart Click Success"
    /**
     * This has the same text as DESIGNER_LOCATION, so both constants name one attribute key.
     */
    const val DESIGNER_CITY = "Designer City"
    const val STORYLY_INTERACTION = "Storyly_interaction"
    const val DESIGNER_COUPON_LOAD_SUCCESS = "Designer Coupon Load Success"
    const val DESIGNER_COUPON_LOAD_FAILURE = "Designer Coupon Load Failure"
    const val DESIGNER_LOAD_SUCCESS = "Designer Load Success"
    const val DESIGNER_PRODUCTS = "Designer Products"
    const val USER_WISHLIST_LOAD_SUCCESS = "User Wishlist Load Success"
    const val USER_WISHLIST_LOAD_FAILURE = "User Wishlist Load Failure"
    const val DESIGNER_PRODUCTS_LOAD_SUCCESS = "Designer Products Load Success"
    const val DESIGNER_PRODUCTS_LOAD_FAILURE = "Designer Products Load Failure"
    const val REFUND_TYPE = "Refund Type"

    const val SHARE_APP_ON_FB = "ShareAppOnFb"
    const val SHARE_APP_ON_FB_BANNER = "ShareAppOnFbBanner"

    // branch io events
    const val BRANCH_VIDEO_PROFILE_SHARE = "videoprofile_share"
    const val BRANCH_PRODUCT_SHARE = "app_product_share"
    const val BRANCH_WISHLIST_SHARE = "app_wishlist_share"
    const val BRANCH_FACEBOOK_SHARE = "app_facebook_share"
    const val BRANCH_DESIGNER_SHARE = "app_designer_share"
    const val BRANCH_GOOGLE_SHARE = "app_google_share"
    const val BRANCH_VIDEO_SHARE = "video_share"
    const val BRANCH_APP_SHARE = "app_share"
    const val FACEBOOK = "Facebook"
    const val GOOGLE = "Google"
    const val BRANCH_REFERRAL_CAMPAIGN = "referral_campaign"
    const val REFER_AND_EARN = "refer_and_earn"
    const val BRANCH_CHANNEL = "android_app"

    const val REFER_AND_EARN_NOTIFICATION = "refer_and_earn_notification"
    const val REFRESH_TIMER = "refresh_timer"
    const val FIREBASE = "firebase"

    const val URGENCY_MESSAGE = "Urgency Message"

    // home navigation
    const val TAB_NAME = "Tab Name"
    const val TAB_CLICKED = "Tab Clicked"

    const val HEX_SYMBOL = "Hex Symbol"

    const val COMPLETE_LOOK = "Complete Look"
    const val DESIGNERS_FOLLOWING = "Designers Following"

    const val VIDEO_Buynowclicked = "Video_buynow_clicked"
    const val VIDEO_VIEWED = "Video_viewed"

    const val DESIGNER_PAGE = "Designer Page"
    @JvmField val SUB_APP: String = Synera.getAppContext()!!.getString(R.string.sub_app_name)
    const val SUB_APP_LUXE = "LUXE"
    const val ALL_PRODUCT_CLICKED = "All Product Clicked"
    const val TERMS_CLICKED = "Terms and Conditions Clicked"

    // video profile
    const val VIDEO_NAME = "Video_name"
    const val VIDEO_ID_NEW = "Video_id"
    const val VIDEO_USER_ID = "Video_user_id"
    const val VIDEO_PRODUCT_ID = "Video_product_id"
    const val VIDEO_PRODUCT_NAME = "Video_product_name"
    const val VIDEO_PRODUCT_PURCHASE = "Video_product_purchase"
    const val VIDEO_PRODUCT_ID_Purchase = "Video_product_id_purchase"
    const val VIDEO_VIDEO_ID = "Video_video_id"
    const val VIDEO_ADD_CLICKD = "Video Add CLicked"
    const val VIDEO_DELETED = "Video Deleted"
    const val VIDEO_BUYNOW = "Video BuyNow Clicked"
    const val VIDEO_DELETE_CLICK = "Video Delete Click"
    const val VIDEO_PLAY_CLICKED = "Video Play Clicked"
    const val VIDEO_SHARE_CLICK = "Video Share Click"
    const val VIDEO_ADDED = "Video Added"
    const val VIDEO_DETAILS = "Video Details"
    const val VIDEO_LISTING = "Video Listing"

    const val DO_NOTHING = "do_nothing"

    @JvmField val ASK_FOR_INSTALLED_APPS: String = Synera.getAppContext()!!.getString(R.string.firebase_ask_for_installed_apps)
    const val USER_RATED_PRODUCTS_SETTINGS = "User Rated Products"
    const val PRICE_DROP_WISHLIST_SETTINGS = "Price Drop Wishlist"
    const val PRICE_DROP_CART_SETTINGS = "Price Drop Cart"
    const val QUANTITY_DROP_WISHLIST_SETTINGS = "Quantity Drop Wishlist"
    const val QUANTITY_DROP_CART_SETTINGS = "Quantity Drop Cart"
    const val DESIGNER_WEEKLY_HOT_SELLING_SETTINGS = "Designer Weekly Hot Selling"
    const val DESIGNER_COUPONS_SETTINGS = "Designer Coupons"
    const val USER_WISHLIST_SETTINGS = "User Wishlist"
    const val DESIGNER_NEW_UPLOADS_SETTINGS = "Designer New Uploads"

    const val REQUIRE_BANK_INFO = "Require Bank Info"
    const val RETURN_IMAGE_SIZE = "return_image_size"

    //banner
    const val LANDING_PAGE = "landing_page"

    //cart lifecycle
    const val EMPTY_CART_EVENT = "Empty Cart"

    /**
     * This has the same text as LANDING_PAGE, so both constants name one key.
     */
    const val CATEGORY_LANDING_PAGE = "landing_page"
    const val PRICE_DROP_CART = "Price_Dropped_Cart"
    const val PRICE_DROP_WISHLIST = "Price_Dropped_Wishlist"
    const val QUANTITY_DROPPED_WISHLIST = "Quantity_Dropped_Wishlist"
    const val QUANTITY_DROPPED_CART = "Quantity_Dropped_Cart"
    const val REFRESH_COUNT = "Refresh Count"
    const val IMAGE_AND_TEXT = "Image And Text"
    const val CURRENCY_DROPPED_CART = "Rate_Dropped_Cart"
    const val CURRENCY_DROPPED_WISHLIST = "Rate_Dropped_Wishlist"
    const val RATE_5_STARS_TO_SHOW = "rate5StarsToShow"
    const val MOST_LIKELY_PRODUCT_THRESHOLD_TIME_KEY = "Most Likely Product Threshold Time"
    const val MOST_LIKELY_PRODUCT_THRESHOLD_TIME_VALUE: Double = 1L.toDouble() * 24L * 60L * 60L * 1000L * 90L
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, held as a Double. The two threshold values multiply this
     * same product by 90.
     */
    const val ONE_DAY_IN_MILLISECONDS: Double = 1L.toDouble() * 24L * 60L * 60L * 1000L
    const val MOST_LIKELY_CATEGORY_THRESHOLD_TIME_KEY = "Most Likely Category Threshold Time"
    /**
     * This uses the same expression and value as MOST_LIKELY_PRODUCT_THRESHOLD_TIME_VALUE,
     * 7,776,000,000. The two can diverge only by editing one of them.
     */
    const val MOST_LIKELY_CATEGORY_THRESHOLD_TIME_VALUE: Double = 1L.toDouble() * 24L * 60L * 60L * 1000L * 90L
    const val RATE_OR_FEEDBACK_TO_SHOW = "rateOrFeedbackToShow"
    const val LOGIN_MESSAGE = "login_message"
    const val REPROMPT_MESSAGE = "reprompt_message"
    /**
     * Set from the class's simple name, giving 'EventManager'. It prefixes the Logger.d tags and
     * the reports sent through PaymentCallbacks.logExceptionToCrashlytics.
     */
    private val TAG: String = EventManager::class.java.simpleName
    /**
     * This handle is reassigned from FirebaseAnalytics.getInstance on every tagEvent,
     * tagScreenVisitEvent and setCustomerId call. Only tagScreenVisitEvent and setCustomerId log
     * through it; the tagEvent overloads send through FirebaseAnalyticsManager.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * This holds the instance fetched by the last setClevertapEvents call. It is null before any
     * such call, or when getDefaultInstance returned null.
     */
    private var cleverTap: CleverTapAPI? = null

    const val ORDER_DELIVERED = "Rate&Review"

    const val PAYU_PAY_NOW_CLICKED = "Payu Pay Now Clicked"
    @JvmField val SUBAPPS_MENU: String = Synera.getAppContext()!!.getString(R.string.firebase_subapps_menu)

    const val NOTIFICATIONS_LIST = "Notifications List"
    /**
     * This has the same text as REFER_AND_EARN, so both constants name one value.
     */
    const val REFER_AND_EARN_CAMPAIGN = "refer_and_earn"
    @JvmField val IGNORE_LINKS: String = Synera.getAppContext()!!.getString(R.string.firebase_ignore_links)
    const val DEEP_LINK_NOTIFICATION = "DeepLink Notification"
    @JvmField val PROMOTION_MESSAGE: String = Synera.getAppContext()!!.getString(R.string.firebase_promotion_message)
    @JvmField val CHILD_TAGS: String = Synera.getAppContext()!!.getString(R.string.firebase_child_tags)
    const val COUPON_EXPIRY = "expiring_coupons"

    @JvmField val CLEVERTAP_ENABLED: String = Synera.getAppContext()!!.getString(R.string.firebase_clevertap)
    @JvmField val PROMOTION_BACKGROUND_COLOR_FROM_FIREBASE: String = Synera.getAppContext()!!
            .getString(R.string.firebase_show_promotion_background_color)
    @JvmField val PROMOTION_MESSAGE_BACKGROUND_COLOR: String = Synera.getAppContext()!!
            .getString(R.string.firebase_promotion_message_background_color)
    const val CLEVERTAP_GCM_REGISTRATION = "Clevertap Gcm Registraion"

    @JvmField val IMAGE_QUALITY_LISTING: String = Synera.getAppContext()!!.getString(R.string.firebase_image_quality_listing)
    @JvmField val QUICK_COD: String = Synera.getAppContext()!!.getString(R.string.firebase_quick_cod)
    @JvmField val STICKY_BUTTON: String = Synera.getAppContext()!!.getString(R.string.firebase_quick_cod_sticky_button)

    const val PLACE_ORDER_CLICKED_EVENT = "Place Order Clicked"
    const val PLACE_ORDER_CLICKED_FAILURE = "Place Order Click Failure"
    /**
     * Of these three, only PLACE_ORDER_CLICKED_SUCCESS is in tagEvent's routing list.
     * PLACE_ORDER_CLICKED_EVENT ('Place Order Clicked') and PLACE_ORDER_CLICKED ('Place Order
     * Click') are different keys.
     */
    const val PLACE_ORDER_CLICKED_SUCCESS = "Place Order Click Success"

    @JvmField val REVIEW_LIMIT: String = Synera.getAppContext()!!.getString(R.string.firebase_review_limit)
    /**
     * 'video_id' differs from VIDEO_ID_NEW ('Video_id') only in letter case. Because keys are
     * case-sensitive, they produce separate attributes.
     */
    const val VIDEO_ID = "video_id"

    @JvmField val SHOW_RECENTS_IN_CART: String = Synera.getAppContext()!!.getString(R.string.firebase_show_recents_in_cart)
    @JvmField val SHOW_RECOMMENDS_IN_CART: String = Synera.getAppContext()!!.getString(R.string.firebase_show_recommends_in_cart)
    const val VERIFY_PHONE_NUMBER = "Verify Phone Number"
    const val SELLER_INFO_UI = "seller_info_ui"
    const val SCREEN_ZOOM_IN_OUT_PRODUCT_IMAGE = "Zoom In & Out Product Screen"
    const val FOLLOW_BUTTON_CLICK_SUCCESS = "Follow Button Click Success"
    const val UNFOLLOW_BUTTON_CLICK_SUCCESS = "Unfollow Button Click Success"
    const val FOLLOW_BUTTON_CLICK_FAILURE = "Follow Button Click Failure"
    const val UNFOLLOW_BUTTON_CLICK_FAILURE = "Unfollow Button Click failure"
    const val CAMPAIGN_TIMER_FEATURE_FLAG_STATUS = "Campaign Timer Feature Flag Status"
    const val LOGIN_SOURCE = "Login Source"
    const val ADD_TO_WISHLIST_TINDER = "Add to WishList Tinder"
    const val ADD_TO_WISHLIST_FAILED_TINDER = "Add to WishList Failed Tinder"

    const val PAYMENT_CANCELLED = "Payment Cancelled"
    const val PINCODE_DONE_CLICKED = "Pincode done clicked"
    const val PINCODE_CANCEL_CLICKED = "Pincode cancel clicked"

    @JvmField val PDP_ASPECT_RATIO_DYNAMIC: String = Synera.getAppContext()!!.getString(R.string.firebase_pdp_aspect_ratio_dynamic)

    @JvmField val VIDEO_LIVE_URL: String = Synera.getAppContext()!!.getString(R.string.firebase_video_url)
    @JvmField val VIDEO_LIVE_TOKEN: String = Synera.getAppContext()!!.getString(R.string.firebase_video_token)

    @JvmField val VIDEO_TAB: String = Synera.getAppContext()!!.getString(R.string.firebase_show_video_tab)
    @JvmField val VIDEO_TAB_NAME: String = Synera.getAppContext()!!.getString(R.string.firebase_video_tabname)
    @JvmField val OFFERS_TAB: String = Synera.getAppContext()!!.getString(R.string.firebase_show_offers_tab)

    const val RETURN_ENABLE = "RETURN_ENABLE"

    const val PRIVACY_CLICKED = "Privacy Policy Clicked"
    const val CANCEL_ORDER_CLICK_SUCCESS = "Cancel Order Click Success"
    const val CANCEL_ORDER_CLICK_FAILED = "Cancel Order Click Failed"
    const val STITCHING_FORM_CLICKED = "Stitching Form Clicked"
    const val LOGOUT_DONE = "Logout Done"
    const val LOGOUT_INFO = "Logout Info"
    const val GOOGLEPAY_VISITED = "CBD Visited"
    const val SAVE_RETURN_TRACKING = "Save Return Tracking"
    const val RETURN_ORDER_INFORMATION = "Return Order Information"
    const val RETURN_REASON_NOTE = "Return Reason Note"
    const val RETURN_REASON_ORDER_ID = "Return Reason Order Id"
    const val RETURN_REASON_DESIGNER_ORDER_ID = "Return Reason Designer Order Id"
    const val RETURN_REASON_LINEITEM = "Return Reason LineItem"
    const val WALLET = "Wallet"
    const val WALLET_DISCOUNT = "Wallet Discount"
    const val WALLET_SYNERA_MONEY = "Wallet Synera Money"
    const val WALLET_REFERRAL_MONEY = "Wallet Referral Money"
    const val WALLET_LOAD_SUCCESS = "Wallet Load Success"
    const val WALLET_LOAD_FAILED = "Wallet Load Failure"

    const val ADDRESS_ID = "Address Id"
    const val ADD_TO_CART = "Add To Cart"
    const val ADD_TO_CART_CLICKED = "Add To Cart Clicked"
    const val ALLOWED = "Allowed"
    const val ALL_PURCHASED_PRODUCT_CATEGORY = "All Purchased Product Categories"
    const val API = "Api"
    const val APP_INTRO_SATE = "App Intro"
    const val APP_LAUNCH_COUNT = "App_Launch_Count"
    const val APP_LAUNCH_USER = "App_Launch_User"
    const val AUTHORIZATION = "Authorization"
    const val BANK_DEPOSIT = "Bank Deposit"
    const val BANK_DEPOSIT_VISITED = "Bank Deposit Visited"
    const val BANK_DETAILS_LOAD = "Bank Details Load"
    const val BILLING_ID = "Billing ID"
    const val BIRTHDATE = "Birthdate"
    const val BLOCK = "Block"
    const val BLOCKS_LOADED = "Blocks Loaded"
    const val BLOCK_KEY_ATTRIBUTE = "Block Key"
    const val BLOCK_NAME = "Block Name"
    /**
     * This has the same text as BLOCK_NAME, so both constants name one attribute key.
     */
    const val BLOCK_NAME_ATTRIBUTE = "Block Name"
    const val BLOCK_VALUE_ATTRIBUTE = "Block Value"
    const val BUNDLE_FROM = "bundleFrom"
    const val BUY_NOW_CLICKED = "Buy Now Clicked"
    const val CACHED_BLOCKS_SHOWN = "Cached Blocks Shown"
    const val CARD_PAYMENT = "Card Payment"
    const val CART_ITEM_DELETION_FAILED = "Cart Item Deletion Failed"
    const val CART_LOAD = "Cart Load"
    const val CART_LOAD_FAILED = "Cart Load Failed"
    const val CART_REFER_AND_EARN_CLICKED = "Cart Refer and Earn Clicked"
    const val CART_VISITED = "Cart Visited"
    const val CBD = "CBD"
    const val CBD_CLICKED = "CBD Clicked"
    const val CBD_VISITED = "CBD Visited"
    const val CLEVERTAP = "Clevertap"
    const val CLICKS_HOME_TAB = "Clicks_on_home_screen_button"
    const val CONTINUE_PAYMENT_CLICKED = "Continue Payment Clicked"
    const val CONTINUE_PAYMENT_CLICK_FAILURE = "Continue Payment Click Failed"
    const val CONTINUE_PAYMENT_CLICK_SUCCESS = "Continue Payment Click Success"
    const val COUPON_REMOVED = "Coupon_code_removed"
    const val COURIER_COMPANY = "Courier Company"
    const val CURRENT_TIME = "Current Time"
    /**
     * DATE_OF_LAST_NOTIFICATION, DATE_OF_LAST_PUSH and HOUR_OF_LAST_NOTIFICATION are the keys
     * filled by setLastPushReceivedDateLocalyticsProfileAttribute. DATE_OF_LAST_PUSH receives the
     * midnight Date text, DATE_OF_LAST_NOTIFICATION receives the formatted day, and the hour key
     * receives 0 to 23.
     */
    const val DATE_OF_LAST_NOTIFICATION = "Date of Last Notification Received"
    const val DATE_OF_LAST_PUSH = "Date of Last Notification"
    /**
     * This matches the tag hard-coded in log(), so filtering debug output on this value shows the
     * lines written there.
     */
    const val DEBUG_LOGGING = "debuglogging"
    const val DEEP_LINK_FILTER = "DeepLink Filter"
    const val DEFERRED_DEEP_LINK = "Deferred Deep Link"
    const val DELETE_WISHLIST_ITEM = "Delete Wishlist Item"
    const val DELETE_WISHLIST_ITEM_FAILURE = "Delete Wishlist Item Failure"
    const val DELETE_WISHLIST_ITEM_SUCCESS = "Delete Wishlist Item Success"
    const val DESCRIPTION = "Description"
    const val DESIGNER = "Designer"
    const val DESIGNERS_LIST_DESIGNER_CLICKED = "Designers List Designer Clicked"
    const val DESIGNER_FOLLOWERS_LOADING_FAILED = "Designer's Followers Loading Failed"
    const val DESIGNER_FOLLOWERS_LOADING_SUCCESS = "Designer's Followers Loading Success"
    const val DESIGNER_FOLLOW_CLICK = "Designer Follow Click"
    const val DESIGNER_FOLLOW_FAILURE = "Designer Follow Failure"
    const val DESIGNER_FOLLOW_SUCCESS = "Designer Follow Success"
    const val DESIGNER_LISTING = "Designer Listing"
    const val DESIGNER_LOAD_FAILURE = "Designer Load Failure"
    const val DESIGNER_OFFERS_VISITED = "Designer Offer Visited"
    const val DESIGNER_OFFER_LOAD_FAILED = "Designer Offer Load Failed"
    const val DESIGNER_OFFER_LOAD_SUCCESS = "Designer Offer Load Success"
    const val DESIGNER_PAGE_USER_FOLLOW_CLICK = "Designer Page User Follow Click"
    const val DESIGNER_PAGE_USER_UNFOLLOW_CLICK = "Designer Page User Unfollow Click"
    const val DESIGNER_PRODUCTS_LISTING = "Designer Product Listing"
    const val DESIGNER_REVIEWS_LOADING_FAILED = "Designer's Reviews Loading Failed"
    const val DESIGNER_REVIEWS_LOADING_SUCCESS = "Designer's Reviews Loading Success"
    const val DESIGNER_UNFOLLOW_CLICK = "Designer Unfollow Click"
    const val DESIGNER_UNFOLLOW_FAILURE = "Designer UnFollow Failure"
    const val DESIGNER_UNFOLLOW_SUCCESS = "Designer UnFollow Success"
    const val DESIGN_ID = "Design Id"
    const val DESIGN_NAME = "Design Name"
    const val DESIGN_RATING = "Design Rating"
    const val DISPLAY_DESIGNER_RATING = "display_designer_rating"
    const val DISPLAY_LOGIN_MESSAGE = "display_login_message"
    const val DISPLAY_URGENCY_MESSAGE = "display_urgency_message"
    const val EMAIL = "email"
    const val EMAIL_LOGOUT = "Email Logout"
    const val EXPERIMENTAL_RATING = "Experimental Rating"
    const val FACEBOOK_DEEP_LINK = "Facebook Deep Link"
    /**
     * FALSE and TRUE are text values, not booleans. Every bundle entry built here is a string, so
     * callers put 'True' or 'False' into their maps.
     */
    const val FALSE = "False"
    const val FB_AD_DEEPLINK = "fb_ad_deeplink"
    const val FB_LOGOUT = "Facebook Logout"
    const val FOLLOWERS_LIST_LOAD_FAILED = "Followers List Load Failed"
    const val FOLLOWERS_LIST_LOAD_SUCCESS = "Followers List Load Success"
    const val FOLLOWERS_RATING = "followers_ratings"
    const val FOLLOWERS_WISHLIST = "followers_wishlist"
    const val FOLLOWER_USER_NAME = "Follower User Name"
    const val FOLLOWING_GENDER = "Following's Gender"
    const val FOLLOWING_USERS_LIST_LOAD_FAILURE = "Following Users List Load Failure"
    const val FOLLOWING_USERS_LIST_LOAD_SUCCESS = "Following Users List Load Success"
    const val FOLLOWING_USER_DESIGNERS = "Following's Designers"
    const val FOLLOWING_USER_FOLLOWERS = "Following's Followers"
    const val FOLLOWING_USER_FOLLOWING = "Following's Following"
    const val FOLLOWING_USER_NAME = "Following user Name"
    const val FREE_ORDER = "Free Order"
    const val FROM_APP = "From App"
    const val FROM_DELIVERY_NOTIFICATION = "From Delivery Notification"
    const val GOOGLE_LOGOUT = "Google Logout"
    const val GOTO_CART_CLICKED = "Goto Cart Clicked"
    const val GPay = "GPay"
    const val GUEST_CHECKOUT = "Guest Checkout"
    const val GUEST_CHECKOUT_LOGIN = "Checkout as Guest Success"
    const val GUEST_CHECKOUT_LOGIN_FAILED = "Checkout as Guest Failed"
    const val HAD_NOTIFICATION_BADGE = "Had Notification Badge"
    const val HOME_LAND = "Home Land"
    const val HOUR_OF_LAST_NOTIFICATION = "Hour of Last Notification"
    const val INR_PRODUCT_PRICE = "Product Price INR"
    const val LAST_DATE_OF_PURCHASE = "Last Date of Purchase"
    const val LAST_PURCHASED_PRODUCT_CATEGORY = "Last Purchased Product Categories"
    const val LISTING_TAG = "Listing Tags"
    const val LOCALYTICS = "localytics"
    const val LOGIN_DIALOG = "Login Dialog"
    const val LOGIN_MESSAGE_COLOR = "login_message_color"
    const val MENU_CONTACT_US_CLICKED = "Menu Contact Us Clicked"
    const val MOBILE_LOGOUT = "Mobile Logout"
    const val MORE_REVIEWS_CLICKED = "More Reviews Click"
    const val MOVE_TO_WISHLIST_FAILURE = "Move to Wishlist Failure"
    const val MOVE_TO_WISHLIST_SUCCESS = "Move to Wishlist Success"
    const val NOTIFICATION_BADGE_APPLIED_SUCCESSFULLY = "Notification Badge Applied Successfully"
    const val NOTIFICATION_BADGE_APPLY_FAILED = "Notification Badge Apply Failed"
    const val NOTIFICATION_BADGE_COUNT = "Notification Badge Count"
    const val NOTIFICATION_BADGE_REMOVE_FAILED = "Notification Badge Removed Failed"
    const val NOTIFICATION_BADGE_REMOVE_SUCCESSFULLY = "Notification Badge Removed Successfully"
    const val NOTIFICATION_DETAILS = "Notification Details"
    const val NOTIFICATION_INAPP = "Notification Inapp"
    const val NOTIFICATION_SETTINGS_LOAD_FAILURE = "Notification Settings Load Failure"
    const val NOTIFICATION_SETTINGS_LOAD_SUCCESS = "Notification Settings Load Success"
    const val NOTIFICATION_SETTINGS_UPDATE_FAILURE = "Notification Settings Update Failure"
    const val NOTIFICATION_SETTINGS_UPDATE_SUCCESS = "Notification Settings Update Success"
    const val NOTIFICATION_TYPE = "Notification Type"
    const val NOT_APPLICABLE = "Not Applicable"
    const val NO_TIMER = "No Timer"
    const val OFFER = "Offer"
    const val OFFERS = "Offers"
    const val OFFER_DISCOUNT = "Offer Discount"
    const val OFFER_END_DATE = "Offer End Date"
    const val ORDER_DETAILS_RETURN_BUTTON_CLICKED = "Order Details Return Button Clicked"
    const val ORDER_DETAILS_RETURN_DESIGNER_ORDER_ID = "Order Details Return Designer Order ID"
    const val ORDER_DETAILS_RETURN_LINEITEM = "Order Details Return Line Item"
    const val ORDER_DETAILS_RETURN_ORDER_ID = "Order Details Return Order ID"
    const val ORDER_INR_TOTAL = "Order INR Total"
    const val ORDER_RETURNING_COURIER_COMPANY = "Order Returning Courier Company"
    const val ORDER_RETURNING_HELP_BUTTON_CLICKED = "Order Returning Help Button Clicked"
    const val ORDER_RETURNING_RETURNS_LOADED = "Order Returning Returns Loaded"
    const val ORDER_RETURNING_RETURNS_LOADING_FAILED = "Order Returning Returns Loading Failed"
    const val ORDER_RETURNING_RETURN_ORDER_ID = "Order Returning Return Order Id"
    const val ORDER_RETURNING_RETURN_PRODUCT_TITLE = "Order Returning Return Product Title"
    const val ORDER_RETURNING_RETURN_TYPE = "Order Returning Return Type"
    const val ORDER_RETURNING_SAVE_BUTTON_CLICKED = "Order Returning Save Button Clicked"
    const val ORDER_RETURNING_SAVE_FAILURE = "Order Returning Save Failure"
    const val ORDER_RETURNING_SAVE_SUCCESS = "Order Returning Save Success"
    const val ORDER_RETURNING_TRACKING_NUMBER = "Order Returning Tracking Number"
    const val ORDER_RETURNING_UPDATE_REQUEST_OBJECT = "Order Returning Update Request Object"
    const val OTP_SENT_FAILURE = "Otp Sent Failure"
    const val OTP_SENT_SUCCESS = "Otp Sent Success"
    const val PAYMENT = "Payment"
    const val PAYMENT_FAILED = "Payment Failed"
    const val PAYMENT_METHOD = "Payment Method"
    const val PAYMENT_MODE = "Payment Mode"
    const val PAYMENT_OPTIONS_VISITED = "Payment Options Visited"
    /**
     * This name is in tagEvent's routing list. The match ignores case, so 'payment success' also
     * qualifies. getBranchStandardEvent has no entry for it, so no Branch event follows.
     */
    const val PAYMENT_SUCCESS = "Payment Success"
    const val PAYPAL = "Paypal"
    const val PAYPAL_CARD = "Paypal Card"
    const val PAYPAL_NONCE_CREATED = "Paypal Nonce Created"
    const val PAYPAL_PAYMENT_CONFIRMATION = "Paypal Payment Confirmation"
    const val PAYPAL_PAYMENT_SUCCESS = "Paypal Payment Success"
    const val PAYPAL_PAYMENT_UNLIKELY_ERROR = "Paypal Payment unlikely Error"
    const val PAYPAL_REASON = "Paypal Redirect Reason"
    const val PAYPAL_REFRESH_CLICK = "Paypal Refresh Click"
    const val PAYPAL_WEBVIEW_VISITED = "PayPal WebView Visited"
    const val PAYU_CARD_DETAILS_VISITED = "Payu Card Details Visited"
    const val PAYU_CARD_PAY_NOW_CLICKED = "Payu Card Pay Now Clicked"
    const val PAYU_NB_PAY_NOW_CLICKED = "Payu NetBank Pay Now Clicked"
    const val PAYU_NET_BANKING_VISITED = "Payu Net Banking Visited"
    const val PAYU_STORED_CARD_VISITED = "Payu Stored Card Visited"
    const val PERMISSIONS_EVENTS = "Permissions Event"
    const val POSITION = "Position"
    const val PRICE_DROP_CART_FRAGMENT = "Price Dropped Cart"
    const val PRODUCTS_LIST = "Products List"
    const val PRODUCT_DESIGNER_CLICK = "Product Designer Click"
    const val PRODUCT_DETAIL = "ProductDetail"
    const val PRODUCT_DETAIL_OFFER_MESSAGE = "Product Details Offer Message"
    const val PRODUCT_DETAIL_RETURNS_SEEN = "Product Detail Returns Seen"
    const val PRODUCT_DETAIL_SHARE_PRODUCT_CLICKED = "Product Detail Share Product Clicked"
    const val PRODUCT_DETAIL_SHIPPING_SEEN = "Product Detail Shipping Seen"
    const val PRODUCT_DETAIL_SPECIFICATIONS_TABS_LOAD_FAILURE = "Product Detail Specifications Tabs Load Failure"
    const val PRODUCT_DETAIL_SPECIFICATIONS_TABS_LOAD_SUCCESS = "Product Detail Specifications Tabs Load Success"
    const val PRODUCT_DETAIL_SPECIFICATION_SEEN = "Product Detail Specification Seen"
    const val PRODUCT_DETAIL_STITCHING_SEEN = "Product Detail Stitching Seen"
    const val PRODUCT_DETAIL_VISITED = "Product Detail Visited"
    const val PRODUCT_DISCOUNT_PRICE = "Product Discount Price"
    const val PRODUCT_LISTING = "ProductListing"
    const val PRODUCT_LISTING_CHILD_TAGS_LOAD_FAILED = "Product Listing Child Tags Load Failed"
    const val PRODUCT_LISTING_CHILD_TAGS_LOAD_SUCCESS = "Product Listing Child Tags Load Success"
    const val PRODUCT_LISTING_LOAD = "Product Listing Load"
    const val PRODUCT_LISTING_LOAD_FAILED = "Product Listing Load Failed"
    const val PRODUCT_LISTING_LOAD_SUCCESS = "Product Listing Load Success"
    const val PRODUCT_LISTING_VISITED = "Product Listing Visited"
    const val PRODUCT_OFFER = "Product Offer"
    const val PRODUCT_PURCHASE_FAILURE = "Product Purchase Failure"
    const val PRODUCT_PURCHASE_SUCCESS = "Product Purchase Success"
    const val PURCHASED_PRODUCT_QUANTITY = "Purchased Product Quantity"
    const val PUSH_IMAGE_HANDLER = "PushImageHandler"
    const val PUSH_NOTIFICATION = "Push Notification"
    const val QUICK_COD_BUTTON_BOTTOM = "Quick COD Button Bottom"
    const val QUICK_COD_CART_LOAD = "Quick Cod Cart Load"
    const val QUICK_COD_CLICK_FAILED = "Quick Cod Click Failed"
    const val QUICK_COD_CLICK_SUCCESS = "Quick Cod Click Success"
    const val QUICK_COD_CREATE_ORDER_FAILED = "Quick COD Create Order Failed"
    const val QUICK_COD_CREATE_ORDER_SUCCESS = "Quick COD Create Order Success"
    const val QUICK_COD_OTHER_PAYMENTS_REDIRECT = "Quick COD to Other Payments Redirected"
    const val RATE_PRODUCT_FAILURE = "Product Rate Failure"
    const val RATE_PRODUCT_FAIL_RESPONSE = "Rate Product Fail Response"
    const val RATE_PRODUCT_SUCCESS = "Product Rate Success"
    const val REDIRECT_REQUEST_URL = "redirect_request_url"
    const val REFER_AND_EARN_RULES_LOAD_FAILED = "Refer and Earn Rules Load Failed"
    const val REFER_AND_RULES_LOAD_SUCCESS = "Refer and Earns Rules Load Success"
    const val REPROMPT_ALLOWED = "Reprompt Allowed"
    /**
     * This has the same text as REQUEST_URL, so both constants name one key.
     */
    const val REQUEST = "Request URL"
    const val REQUEST_BODY = "Request Body"
    const val REQUEST_PARAMS = "Request Params"
    const val RESET_PASSWORD_CICKED = "Reset Password Clicked"
    const val RESET_PASSWORD_FAILED = "Reset Password Failure"
    const val RESET_PASSWORD_SUCCESS = "Reset Password Success"
    const val RESPONSE = "Response"
    const val RESPONSE_BODY = "Response Body"
    const val RESPONSE_CODE = "Response Code"
    const val RETURN_PRODUCTS_CLICKED = "Return Products Clicked"
    const val RETURN_PRODUCTS_SELECTION = "Return Products Selection"
    const val RETURN_REASONS = "Return Reasons"
    const val RETURN_REASONS_LOADED = "Return Reasons Loaded Successfully"
    const val RETURN_REASONS_LOADING_FAILED = "Return Reasons Loading Failed"
    const val RETURN_REASONS_RETURN_PRODUCT_CLICKED = "Return Reasons Return Product Clicked"
    const val REVIEWS_LOADING_FAILED = "Reviews Loading Failed"
    const val REVIEWS_LOADING_SUCCESS = "Reviews Loading Success"
    const val REWARD_INFO_LOAD_FAILED = "Reward Rules Load Failed"
    const val REWARD_INFO_LOAD_SUCCESS = "Reward Rules Load Success"
    const val SAME_BILLING_SHIPPING_SAVED = "Same Billing Shipping Saved"
    const val SAME_BILLING_SHIPPING_SAVE_FAILED = "Same Billing Shipping Save Failed"
    const val SCREEN_BANK_DEPOSIT = "Bank Deposit Screen"
    const val SCREEN_CANCELLED_ORDERS_LIST = "Cancelled Orders List Screen"
    const val SCREEN_CASH_BEFORE_DELIVERY = "Cash Before Delivery Screen"
    const val SCREEN_CASH_ON_DELIVERY = "Cash On Delivery Screen"
    const val SCREEN_COMPLETED_RETURNS_LIST = "Completed Returns List Screen"
    const val SCREEN_CONFIRMED_ORDERS_LIST = "Confirmed Orders List Screen"
    const val SCREEN_DESIGNER_FOLLOWERS = "Designer Followers Screen"
    const val SCREEN_DESIGNER_PRODUCTS_REVIEWS = "Designer Products Reviews Screen"
    const val SCREEN_EMAIL_LOGIN = "Email Login Screen"
    const val SCREEN_EXPANDING_MENU = "Expanding Menu Screen"
    const val SCREEN_FEEDS = "Feeds Screen"
    const val SCREEN_FORGOT_PASSWORD = "Forgot Password Screen"
    const val SCREEN_GENDER_FILTER_PRODUCT = "Gender Filter Screen"
    const val SCREEN_HOME_PAGE = "Home Screen"
    const val SCREEN_ID_FILTER = "Id Filter Screen"
    const val SCREEN_NOTIFICATION_SETTINGS = "Notification Settings Screen"
    const val SCREEN_NO_NETWORK_DIALOG = "No Internet Dialog"
    const val SCREEN_PASSWORD_RESET = "Password Reset Screen"
    const val SCREEN_PENDING_ORDERS_LIST = "Pending Orders List Screen"
    const val SCREEN_PENDING_RETURNS_LIST = "Pending Returns List Screen"
    const val SCREEN_RANGE_FILTER_PRODUCT = "Range Filter Screen"
    const val SCREEN_RECENT_PRODUCTS = "Recent Products Screen"
    const val SCREEN_REGISTER_SUCCESS = "Register Success Screen"
    const val SCREEN_SETTINGS = "Settings Screen"
    const val SCREEN_SORT_DIALOG = "Sort dialog"
    const val SCREEN_USER_FAVOURITE_DESIGNERS = "Users Favourite Designers Screen"
    const val SCREEN_USER_FOLLOWERS = "Users Followers Screen"
    const val SCREEN_USER_FOLLOWING = "User Following Screen"
    const val SHARE_PRODUCT_WITH_IMAGE = "Share Product With Image"
    const val SHIPPING_AMOUNT = "Shipping Charges"
    const val SHIPPING_ID = "Shipping ID"
    const val STARS_RATED = "Stars Rated"
    const val STORED_CARDS = "Stored Cards"
    const val STORYLY_ACTION_CLICKED = "Storyly Action Clicked"
    const val STORYLY_CLIKS = "Storyly_swipe_clicks"
    const val STORYLY_OPEN = "Storyly_open"
    const val STORYLY_STORY = "Storyly Story"
    const val STORYLY_STORY_RETURN = "Storyly Story Return"
    const val STORYLY_TOTAL_VIEWS = "Storyly_total_views"
    const val STORY_ADD_TO_CART_CLICKED = "Story Add To Cart Clicked"
    const val STORY_ADD_TO_CART_CLICK_FAILED = "Story Add To Cart Click Failed"
    const val STORY_ADD_TO_CART_CLICK_SUCCESS = "Story Add To Cart Click Success"
    const val STORY_ADD_TO_WISHLIST_CLICKED = "Story Add To Wishlist Clicked"
    const val STORY_ADD_TO_WISHLIST_CLICK_FAILED = "Story Add To Wishlist Click Failed"
    const val STORY_ADD_TO_WISHLIST_CLICK_SUCCESS = "Story Add To Wishlist Click Success"
    const val STORY_SWIPED_LEFT = "Story Swiped Left"
    const val STORY_SWIPED_RIGHT = "Story Swiped Right"
    const val STORY_SWIPED_UP = "Story Swiped Up"
    const val STORY_TAP_LEFT_CLICKED = "Story Tap Left Clicked"
    const val STORY_TAP_RIGHT_CLICKED = "Story Tap Right Clicked"
    const val STORY_VIEWED = "Story Viewed"
    const val SUB_CATEGORY_BLOCK_CLICKED = "Sub Category Block Clicked"
    const val SUB_CATEGORY_LOAD_FAILED = "Sub Category Load Failed"
    const val SUB_CATEGORY_LOAD_SUCCESS = "Sub Category Load Success"
    const val THANK_YOU_VISITED = "Thank You Visited"
    const val TRACKING_LINK = "Tracking Link"
    const val TRACKING_NUMBER = "Tracking Number"
    const val TRUE = "True"
    const val UNKNOWN = "Unknown"
    const val UNSPECIFIED = "Unspecified"
    const val UPDATE_APP_CLICKED = "Update App Clicked"
    const val UPI = "UPI"
    const val URGENCY_MESSAGE_SHOWN = "Urgency Message Shown"
    const val USER_DESIGNERS_LOAD_SUCCESS = "User Designers Load Success"
    const val USE_PAYPAL_BRAINTREE = "use_paypal_braintree"
    const val VIEW_CART = "View Cart"
    const val VIEW_ORDER_CLICKED = "View Order Clicked"
    const val WEB = "Web"
    const val WEBVIEW = "webview"
    const val WISHLIST_PRIVACY_TOGGLE_CLICK = "Wishlist Privacy Toggle Click"
    const val WISHLIST_PRIVACY_TOGGLE_FAILURE = "Wishlist Privacy Toggle Failure"
    const val WISHLIST_PRIVACY_TOGGLE_SUCCESS = "Wishlist Privacy Toggle Success"

    @JvmField val ORDER_ON_WHATSAPP: String = Synera.getAppContext()!!.getString(R.string.firebase_order_on_whatsapp)
    @JvmField val VIEW_ORDER_THANKYOU: String = Synera.getAppContext()!!.getString(R.string.firebase_view_order_thankyou)
    @JvmField val VERTICAL_SIMILAR_PRODUCTS: String = Synera.getAppContext()!!.getString(R.string.firebase_vertical_similar_product)
    @JvmField val FAQ_URL: String = Synera.getAppContext()!!.getString(R.string.firebase_faq_url)
    @JvmField val PRIVACY_POLICY_URL: String = Synera.getAppContext()!!.getString(R.string.firebase_privacy_policy_url)
    @JvmField val TERMS_SERVICE_URL: String = Synera.getAppContext()!!.getString(R.string.firebase_terms_service_url)

    /**
     * This is the single MostLikelyManager that every most-likely reader and writer here goes
     * through. Each method reads a cursor property from it, scans the rows, and writes back
     * through its update, insert or delete methods.
     */
    private var sMostLikelyManager = MostLikelyManager()
    /**
     * This holds the id last passed to setCustomerId. It lives only in memory, so a new process
     * starts again from the initial value until setCustomerId runs.
     */
    private var CUSTOMER_ID: String = ""


    @JvmStatic
    val customerId: String
        get() = CUSTOMER_ID

    /**
     * Rebuilt on every read from PaymentActivity.PAY_TYPE, so it reflects that field's current
     * text. For example, a PAY_TYPE of 'COD' yields 'COD Create Order Success'.
     */
    @JvmStatic
    val ChildCreateOrderSuccesEventTag: String
        get() = StringBuilder().append(PaymentActivity.PAY_TYPE).append(" Create Order Success").toString()

    /**
     * Follows the same pattern with the suffix ' Create Order Failed'. The two 'Child' tags use
     * PAY_TYPE, while the two tags below use PAYMENT_OPTION.
     */
    @JvmStatic
    val ChildCreateOrderFailesEventTag: String
        get() = StringBuilder().append(PaymentActivity.PAY_TYPE).append(" Create Order Failed").toString()

    /**
     * Rebuilt on every read from PaymentActivity.PAYMENT_OPTION plus ' Create Order Success'. For
     * example, a PAYMENT_OPTION of 'Paypal' yields 'Paypal Create Order Success'.
     */
    @JvmStatic
    val createOrderSuccessEventTag: String
        get() = StringBuilder().append(PaymentActivity.PAYMENT_OPTION).append(" Create Order Success").toString()

    @JvmStatic
    val createOrderFailedEventTag: String
        get() = StringBuilder().append(PaymentActivity.PAYMENT_OPTION).append(" Create Order Failed").toString()

    // Replaces the email keys with the unique identifier of the user or device
    @JvmStatic
    fun getFormatedMapNew(mSuperMap: HashMap<String, Any>?): HashMap<String, Any>? {
        // This changes the caller's map in place and returns that same instance, or null when
        // given null. Every key other than the two email keys passes through untouched. Each email
        // key found is removed and UID is set from uniqueIdentifierValue, so an existing UID is
        // overwritten only when an email key is present. For example, if logged in with account id
        // 42, {'Email Id'='x', 'Quantity'=2} becomes {'Quantity'=2, 'Uid'='42'}.
        if (mSuperMap != null) {
            if (mSuperMap.containsKey(EMAIL_ID)) {
                mSuperMap.remove(EMAIL_ID)
                mSuperMap[UID] = uniqueIdentifierValue
            }
            if (mSuperMap.containsKey(GUEST_EMAIL_ID)) {
                mSuperMap.remove(GUEST_EMAIL_ID)
                mSuperMap[UID] = uniqueIdentifierValue
            }
        }
        return mSuperMap
    }

    @JvmStatic
    val mostLikelyToBuyCategory: JSONObject?
        get() {
            // Only the first row of the category cursor is converted, into a JSON object of column
            // name to string value. With no rows, the result is null. A column that fails to copy
            // is reported to Crashlytics and skipped, so the object can hold fewer keys than the
            // cursor has columns.
            val jsonObject: JSONObject?
            val mostLikelyCategoryCursor = sMostLikelyManager.mostLikelyCategoryCursor
            if (mostLikelyCategoryCursor.getCount() > 0) {
                jsonObject = JSONObject()
                mostLikelyCategoryCursor.moveToFirst()
                val columnCount = mostLikelyCategoryCursor.getColumnCount()
                for (i in 0 until columnCount) {
                    try {
                        jsonObject.put(mostLikelyCategoryCursor.getColumnName(i), mostLikelyCategoryCursor.getString(i))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                        PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, "\n Putting Most Likely to Buy Category in JSON issue\n", e, firebaseCrashlytics)
                    }

                }
            } else {
                jsonObject = null
            }
            return jsonObject
        }

    @JvmStatic
    val uniqueIdentifier: String
        get() {
            // Picks, in order: the stored account id when logged in and that id is not blank;
            // otherwise the device id from NetworkUtil when it is not blank; otherwise the literal
            // 'None'. A logged-in user with a blank account id therefore gets the device id.
            // getDeviceId is called twice, once to test the value and once to return it.
            val sharedPreferencesManager = SharedPreferencesManager(Synera.getAppContext())
            return if (sharedPreferencesManager.getLoggedIn() && !StringUtils.isBlank(sharedPreferencesManager.getAccountId())) {
                sharedPreferencesManager.getAccountId()
            } else if (!StringUtils.isBlank(NetworkUtil.getDeviceId(Synera.getAppContext()))) {
                NetworkUtil.getDeviceId(Synera.getAppContext())
            } else "None"
        }

    @JvmStatic
    val uniqueIdentifierValue: String
        get() {
            // The 'GUEST: ' prefix is added only when not logged in, reading login state
            // separately from uniqueIdentifier. Examples: logged in with account id 42 gives '42';
            // logged out with device id d1 gives 'GUEST: d1'; logged out with no device id gives
            // 'GUEST: None'.
            val sharedPreferencesManager = SharedPreferencesManager(Synera.getAppContext())
            return StringBuilder().append(if (sharedPreferencesManager.getLoggedIn()) "" else "GUEST: ").append(uniqueIdentifier).toString()
        }

    /**
     * This is an exact, case-sensitive match, unlike the ignoreCase checks in tagEvent. An event
     * tagged as 'add to cart click success' passes tagEvent's routing, but it maps to null here,
     * so logBranchEvent then does nothing. The two literals equal ADD_TO_CART_CLICK_SUCCESS and
     * VIEW_CART_CLICKED and must be kept in step with them.
     */
    private fun getBranchStandardEvent(eventName: String): a_2? {
        val event: a_2? = when (eventName) {
            "Add To Cart Click Success" -> a_2.ADD_TO_CART
            "View Cart Clicked" -> a_2.VIEW_CART
            else -> null
        }

        return event
    }

    @JvmStatic
    val emailIdKey: String
        get() = if (SharedPreferencesManager(Synera.getAppContext()).getLoggedIn()) {
            EMAIL_ID
        } else {
            GUEST_EMAIL_ID
        }

    @JvmStatic
    val emailIdValue: String?
        get() {
            val emailId: String?
            emailId = if (SharedPreferencesManager(Synera.getAppContext()).getLoggedIn()) {
                SharedPreferencesManager(Synera.getAppContext()).getUserEmail()
            } else {
                Utils.getEmailFromDevice()
            }
            return emailId
        }

    // Replaces the email keys with the unique identifier of the user or device
    @JvmStatic
    fun getFormatedMap(mSuperMap: HashMap<String, String>?): HashMap<String, String>? {
        // This is the String-valued twin of getFormatedMapNew and follows identical steps. It is
        // the variant used by both map-taking tagEvent overloads and by tagScreenVisitEvent.
        // Because the map is changed in place, a caller that reuses its map after tagEvent finds
        // the email key gone and Uid present.
        if (mSuperMap != null) {
            if (mSuperMap.containsKey(EMAIL_ID)) {
                mSuperMap.remove(EMAIL_ID)
                mSuperMap[UID] = uniqueIdentifierValue
            }
            if (mSuperMap.containsKey(GUEST_EMAIL_ID)) {
                mSuperMap.remove(GUEST_EMAIL_ID)
                mSuperMap[UID] = uniqueIdentifierValue
            }
        }
        return mSuperMap
    }

    @JvmStatic
    val mostLikelyToBuyDesigner: JSONObject?
        get() {
            // Performs the same first-row-only conversion as mostLikelyToBuyCategory, over the
            // designer cursor. mostLikelyToBuyDesignerList reads that same cursor but keeps every
            // row.
            val jsonObject: JSONObject?
            val mostLikelyDesignerCursor = sMostLikelyManager.mostLikelyDesignerCursor
            if (mostLikelyDesignerCursor.getCount() > 0) {
                jsonObject = JSONObject()
                mostLikelyDesignerCursor.moveToFirst()
                val columnCount = mostLikelyDesignerCursor.getColumnCount()
                for (i in 0 until columnCount) {
                    try {
                        jsonObject.put(mostLikelyDesignerCursor.getColumnName(i), mostLikelyDesignerCursor.getString(i))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                        PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, "\n Putting Most Likely to Buy Designer in JSON issue \n", e, firebaseCrashlytics)
                    }

                }
            } else {
                jsonObject = null
            }
            return jsonObject
        }

    @JvmStatic
    val mostLikelyToBuyDesignerList: JSONObject?
        get() {
            // Requires more than two rows. With 0, 1 or 2 rows the result is null; with 3 or more
            // it is {'Array': [...]}, holding one object per row in cursor order. A failed column
            // is skipped only within its own row object. If attaching the array fails, an empty
            // object is returned rather than null.
            val jsonObject: JSONObject? = JSONObject()
            val cursor = sMostLikelyManager.mostLikelyDesignerCursor
            var jsonArray: JSONArray
            val count: Int
            if (cursor.getCount() > 2) {
                count = cursor.getColumnCount()
                cursor.moveToFirst()
                jsonArray = JSONArray()
                while (!cursor.isAfterLast()) {
                    val itemObject = JSONObject()
                    for (i in 0 until count) {
                        try {
                            itemObject.put(cursor.getColumnName(i), cursor.getString(i))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                            PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, "\n Putting values in Designers List JSON issue \n", e, firebaseCrashlytics)
                        }

                    }
                    jsonArray.put(itemObject)
                    // Advancing here is what ends the while loop. Without it, isAfterLast never
                    // becomes true and the first row would be added repeatedly.
                    cursor.moveToNext()
                }
                try {
                    jsonObject!!.put("Array", jsonArray)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                    PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, "\n Putting Designers list Array in JSON issue \n", e, firebaseCrashlytics)
                }

            } else {
                return null
            }
            return jsonObject
        }

    @JvmStatic
    val mostLikelyToBuyProduct: JSONObject?
        get() {
            val jsonObject: JSONObject?
            val mostLikelyProductCursor = sMostLikelyManager.mostLikelyProductCursor
            // Performs the same first-row conversion as the category getter, over the product
            // cursor. Unlike the other getters, a failed column here is only reported to
            // Crashlytics, with no stack trace printed.
            if (mostLikelyProductCursor.getCount() > 0) {
                jsonObject = JSONObject()
                mostLikelyProductCursor.moveToFirst()
                val columnCount = mostLikelyProductCursor.getColumnCount()
                for (i in 0 until columnCount) {
                    try {
                        jsonObject.put(mostLikelyProductCursor.getColumnName(i), mostLikelyProductCursor.getString(i))
                    } catch (e: Exception) {
                        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                        PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, "\n Putting Most Likely Product in JSON issue\n", e, firebaseCrashlytics)
                    }

                }
            } else {
                jsonObject = null
            }
            return jsonObject
        }

    /**
     * Built once at initialization from the application context and shared by both map-taking
     * tagEvent overloads. Each use there passes an event name and a bundle to logger.a.e, then
     * calls logger.a.d(). tagPurchaseEvent does not use this property; it uses its own local
     * logger.
     */
    internal val logger = k(Synera.getAppContext())

    /**
     * These are public, mutable, nullable fields shared across the app. They start at 15000 and
     * 200, and any caller may reassign them, including to null.
     */
    @JvmField var RESPONSE_TIMEOUT: Int? = 15000
    @JvmField var PAY_OPTIONS_SLIDE_IN_DELAY: Int? = 200

    @JvmStatic
    fun setCustomerId(customerId: String) {
        // CUSTOMER_ID is stored before the SDK calls, so customerId already returns the new id
        // even if one of those calls throws. The same id then becomes the Crashlytics user id and
        // the Firebase Analytics user id. The Analytics handle is fetched fresh here rather than
        // reusing the cached one.
        CUSTOMER_ID = customerId
        FirebaseCrashlytics.getInstance().setUserId(customerId)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Synera.getAppContext())
        mFirebaseAnalytics!!.setUserId(customerId)

    }

    @JvmStatic
    fun setLastPushReceivedDateLocalyticsProfileAttribute(key: String, superMap: HashMap<String, String>) {
        // SimpleDateFormat uses the device's default locale and time zone, producing a month
        // abbreviation, a two-digit day and a four-digit year. All three stored values come from
        // the single currentDate, so they describe the same instant even if the call straddles
        // midnight.
        val sdf = SimpleDateFormat("MMM dd yyyy")
        val currentDate = Date()
        val date = sdf.format(currentDate)
        val localCalendar = GregorianCalendar()
        localCalendar.setTime(currentDate)
        // Building the calendar from year, month and day alone leaves hour, minute and second at
        // zero, so this Date is local midnight of the current day. Its toString text is what
        // DATE_OF_LAST_PUSH receives.
        val startOfDay = GregorianCalendar(localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DATE)).getTime().toString()
        // HOUR_OF_DAY runs from 0 to 23. A push handled at 14:30 stores '14', and one handled at
        // 00:10 stores '0'.
        val hour = localCalendar.get(Calendar.HOUR_OF_DAY)
        superMap[DATE_OF_LAST_PUSH] = startOfDay
        superMap[HOUR_OF_LAST_NOTIFICATION] = hour.toString()
        superMap[DATE_OF_LAST_NOTIFICATION] = date
        // superMap is non-null here, so tagEvent always takes its logging path, reformats this
        // same map in place, and uses key as the event name. The three added entries reach
        // Firebase with underscores in their keys.
        tagEvent(key, superMap)
    }

    @JvmStatic
    fun tagAppFlow(event: String) {
        // Writes only to the debug logger, under the tag 'flowdebugging'. No analytics service
        // receives these calls.
        Logger.d("flowdebugging", event)
    }

    @JvmStatic
    fun setMostLikelyCategory(levelName: String?, level: String?, displayName: String?, value: String?) {
        // Increments the row whose key and value match levelName and level, ignoring case; if none
        // matches, a new row is inserted with count '1'. A null levelName or level never matches,
        // so such calls always insert. An empty or null cursor skips the scan, because isAfterLast
        // is true when there are no rows.
        val mostLikelyCategoryCursor = sMostLikelyManager.mostLikelyCategoryCursor
        var rowExistsForCategory = false
        if (mostLikelyCategoryCursor != null) {
            mostLikelyCategoryCursor.moveToFirst()
            while (!mostLikelyCategoryCursor.isAfterLast()) {
                val key = mostLikelyCategoryCursor.getString(mostLikelyCategoryCursor.getColumnIndex(KEY))
                // This local value shadows the parameter of the same name inside the loop. The
                // comparison and the update use the row's stored key and value, while the insert
                // after the loop sees the parameter value again.
                val value = mostLikelyCategoryCursor.getString(mostLikelyCategoryCursor.getColumnIndex(VALUE))
                if (levelName != null && levelName.equals(key, ignoreCase = true) && (level != null && level.equals(value, ignoreCase = true))) {
                    // The stored count is text. It is parsed, increased and written back as text,
                    // so a count of '4' becomes '5', together with the current time in
                    // milliseconds. A non-numeric count makes toInt throw NumberFormatException,
                    // which escapes the method.
                    val count = mostLikelyCategoryCursor.getString(mostLikelyCategoryCursor.getColumnIndex("count")).toInt() + 1
                    val timeStamp = System.currentTimeMillis().toString()
                    sMostLikelyManager.updateMostLikelyCategoryRow(key, value, count.toString(), timeStamp)
                    rowExistsForCategory = true
                    // Only the first matching row is updated. If the table holds duplicates for
                    // the same key and value, the later duplicates keep their counts.
                    break
                }
                mostLikelyCategoryCursor.moveToNext()
            }
        }
        if (!rowExistsForCategory) {
            sMostLikelyManager.insertMostLikelyCategoryRow(levelName, level, displayName, value,
                    1.toString(), System.currentTimeMillis().toString())
        }
    }

    @JvmStatic
    fun setMostLikelyDesigner(attributesMap: HashMap<String, String>, source: String?) {
        // Matches on the 'designerId' column, ignoring case, and increments that row's text count
        // the same way as setMostLikelyCategory. If nothing matches, it inserts the incoming id,
        // the DESIGNER_NAME entry and source with count '1'. The update passes the stored dId
        // rather than the incoming id, so the row keeps its original letter case.
        val designerId = attributesMap[DESIGNER_ID_ATTRIBUTE]
        val mostLikelyDesignerCursor = sMostLikelyManager.mostLikelyDesignerCursor
        var designerRowExists = false
        if (mostLikelyDesignerCursor != null) {
            mostLikelyDesignerCursor.moveToFirst()
            while (!mostLikelyDesignerCursor.isAfterLast()) {
                val dId = mostLikelyDesignerCursor.getString(mostLikelyDesignerCursor.getColumnIndex("designerId"))
                if (designerId != null && designerId.equals(dId, ignoreCase = true)) {
                    val count = mostLikelyDesignerCursor.getString(mostLikelyDesignerCursor.getColumnIndex("count")).toInt() + 1
                    val timeStamp = System.currentTimeMillis().toString()
                    sMostLikelyManager.updateMostLikelyDesigner(dId, count.toString(), timeStamp)
                    designerRowExists = true
                    break
                }
                mostLikelyDesignerCursor.moveToNext()
            }
        }
        if (!designerRowExists) {
            val designerName = attributesMap[DESIGNER_NAME]
            sMostLikelyManager.insertMostLikelyDesigner(designerId, designerName, source, 1.toString(),
                    System.currentTimeMillis().toString())
        }
    }

    @JvmStatic
    fun setMostLikelyProduct(attributesMap: HashMap<String, String>, source: String?) {
        // Uses the same scan-and-increment as setMostLikelyDesigner, on the PRODUCT_ID column.
        // updateMostLikelyProductRow takes count, timestamp and then id, whereas
        // updateMostLikelyDesigner takes id, count and then timestamp, so keep each call's order
        // when editing.
        val mostLikelyProductCursor = sMostLikelyManager.mostLikelyProductCursor
        val productId = attributesMap[PRODUCT_ID_ATTRIBUTE]
        var productRowExists = false
        if (mostLikelyProductCursor != null) {
            mostLikelyProductCursor.moveToFirst()
            while (!mostLikelyProductCursor.isAfterLast()) {
                val pId = mostLikelyProductCursor.getString(mostLikelyProductCursor.getColumnIndex(PRODUCT_ID))
                if (productId != null && productId.equals(pId, ignoreCase = true)) {
                    val count = mostLikelyProductCursor.getString(mostLikelyProductCursor.getColumnIndex("count")).toInt() + 1
                    val timeStamp = System.currentTimeMillis().toString()
                    sMostLikelyManager.updateMostLikelyProductRow(count.toString(), timeStamp, pId)
                    productRowExists = true
                    break
                }
                mostLikelyProductCursor.moveToNext()
            }
        }
        if (!productRowExists) {
            // The title is read only for a new row. Repeat visits to the same product pass no
            // title to the update, so the first recorded title stays.
            val productTitle = attributesMap[PRODUCT_TITLE_ATTRIBUTE]
            sMostLikelyManager.insertMostLikelyProductRow(productId, productTitle,
                    1.toString(), System.currentTimeMillis().toString(), source)
        }
    }

    @JvmStatic
    fun removeMostLikelyProductIfBought(productId: String?) {
        // The id goes straight to the manager as given, with no check here. A null id is passed
        // through unchanged.
        sMostLikelyManager.deleteMostLikelyProduct(productId)
    }

    @JvmStatic
    fun tagScreenVisitEvent(screenName: String?, superMap: HashMap<String, String>?) {
        // With a null map, nothing is logged at all, not even the screen name. Unlike tagEvent,
        // this logs directly on the Firebase Analytics instance instead of through
        // FirebaseAnalyticsManager, and sends nothing to FabricManager or the logger.
        if (superMap != null) {
            val formatedMap = getFormatedMap(superMap)!!
            Logger.d("$TAG $screenName", formatedMap.toString())

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(Synera.getAppContext())

            val firebaseBundle = Bundle()

            for (key in formatedMap.keys) {
                // Only spaces are replaced; all other characters stay. For example, 'Following's
                // Name' becomes 'Following's_Name' and 'Zoom In & Out Product Screen' becomes
                // 'Zoom_In_&_Out_Product_Screen'.
                firebaseBundle.putString(key.replace(" ", "_"), formatedMap[key])
            }
            // screenName!! throws NullPointerException for a null name. This happens only on this
            // path, since a null map returns before reaching this line.
            mFirebaseAnalytics!!.logEvent(screenName!!.replace(" ", "_"), firebaseBundle)
        }
    }

    @JvmStatic
    fun tagScreenVisitEvent(screenName: String?) {
    }

    @JvmStatic
    fun tagPurchaseEvent(revenue: String, currencyCode: String, map: HashMap<String, Any>?) {
        // A null map makes getFormatedMapNew return null, and the !! in the loop then throws. Keys
        // are lowercased with the default locale before spaces are replaced, so 'Product Id'
        // becomes 'product_id'. Every value is sent as its toString text, which is 'null' for a
        // missing value.
        val superMap = getFormatedMapNew(map)
        val params = Bundle()
        for (key in superMap!!.keys) {
            params.putString(key.lowercase(java.util.Locale.getDefault()).replace(" ", "_"), superMap[key].toString())
        }
        // revenue must parse as a number and currencyCode must be an ISO 4217 code known to
        // java.util.Currency. Otherwise NumberFormatException or IllegalArgumentException escapes
        // this method before anything is sent, because both calls sit outside the try.
        val revenueAmount = BigDecimal.valueOf(java.lang.Double.valueOf(revenue)!!)
        val currency = Currency.getInstance(currencyCode)
        // This local logger shadows the object's logger property; the purchase goes through a new
        // l built from q.b() for this one call. The body runs only when a_2.b(logger) returns
        // false, and a warning is written when g.a() is true. Any Throwable from the send is
        // handed to a_2.a rather than rethrown.
        val logger = l(q.b(), null)
        if (!com.facebook.internal.instrument.crashshield.a_2.b(logger)) {
            try {
                if (g.a()) {
                    Log.w(l.c_3,
                            "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events")
                }
                logger.h(revenueAmount, currency, params, false)
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(logger, e)
            }

        }
    }

    @JvmStatic
    fun tagEvent(eventName: String, superMap: HashMap<String, String>?) {
        // A null map drops the event entirely. Otherwise the map is formatted in place and every
        // event goes to FirebaseAnalyticsManager, with spaces in the name and keys turned into
        // underscores, and to FabricManager, with the original name and keys. The three blocks
        // below are independent ifs, so one event can trigger more than one of them.
        if (superMap != null) {
            val formatedMap = getFormatedMap(superMap)!!
            val bundle: Bundle
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(Synera.getAppContext())

            bundle = Bundle()
            for (key in formatedMap.keys) {
                bundle.putString(key.replace(" ", "_"), formatedMap[key])
            }
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent(eventName.replace(" ", "_"), bundle)
            FabricManager.tagFabricAnswersEvent(eventName, formatedMap)

            Logger.d("$TAG $eventName", formatedMap.toString())

            // For the seven names listed here (compared ignoring case), an unchanged copy of the
            // attributes goes to logger.a.e under the event's own name, followed by an attempt at
            // a Branch standard event. For example, ADD_TO_CART_CLICK_SUCCESS passes through this
            // block, the Branch ADD_TO_CART event and the add-to-cart block below: three sends
            // beyond Firebase and Fabric.
            if (eventName.equals(ADD_TO_CART_CLICK_SUCCESS, ignoreCase = true) || eventName.equals(BUY_NOW_CLICK_SUCCESS, ignoreCase = true) || eventName.equals(ADD_TO_WISHLIST, ignoreCase = true) || eventName.equals(PLACE_ORDER_CLICKED_SUCCESS, ignoreCase = true) || eventName.equals(PAYMENT_SUCCESS, ignoreCase = true) || eventName.equals(SEARCH_RESULTS_LOAD_SUCCESS, ignoreCase = true) || eventName.equals(PRODUCT_DETAIL_LOAD_SUCCESS, ignoreCase = true)) {

                val branchBundle = Bundle()
                val branchJSON = JSONObject()
                for (key in formatedMap.keys) {
                    try {
                        // Keys keep their spaces here, unlike in the Firebase bundle built above.
                        // A null value is stored as a null entry.
                        branchBundle.putString(key, formatedMap[key])
                        branchJSON.put(key, formatedMap[key])
                    } catch (e: Exception) {
                        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                        PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, " " + "Error putting data in JSON for branch event\n", e, firebaseCrashlytics)
                    }

                }

                Logger.d(TAG, branchBundle.toString())

                logger.a.e(eventName, branchBundle)
                // logger.a.d() follows every logger.a.e call in this object. Keep the pair
                // together when adding new sends.
                logger.a.d()

                // getBranchStandardEvent returns non-null only for the exact texts of
                // ADD_TO_CART_CLICK_SUCCESS and VIEW_CART_CLICKED. Of the seven names above, only
                // the first can match, and then only in its exact letter case.
                logBranchEvent(getBranchStandardEvent(eventName))
            }

            // Runs in addition to the first block for this event. It adds fb_content_type
            // 'product' and fb_content_id taken from the Product Id attribute, which is null when
            // the map lacks that key.
            if (eventName.equals(PRODUCT_DETAIL_LOAD_SUCCESS, ignoreCase = true)) {
                val branchBundle = Bundle()

                for (key in formatedMap.keys) {
                    try {
                        branchBundle.putString(key, formatedMap[key])
                    } catch (e: Exception) {
                        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                        PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, " " + "Error putting data in JSON for branch event\n", e, firebaseCrashlytics)
                    }

                }
                branchBundle.putString("fb_content_type", "product")
                branchBundle.putString("fb_content_id", formatedMap[PRODUCT_ID_ATTRIBUTE])
                logger.a.e("fb_mobile_content_view", branchBundle)
                logger.a.d()
            }

            // Reached by add-to-cart and buy-now successes, which already passed through the first
            // block. The same attribute copy is sent again under 'fb_mobile_add_to_cart', with
            // content type and id added.
            if (eventName.equals(ADD_TO_CART_CLICK_SUCCESS, ignoreCase = true) || eventName.equals(BUY_NOW_CLICK_SUCCESS, ignoreCase = true)) {

                val branchBundle = Bundle()

                for (key in formatedMap.keys) {
                    try {
                        branchBundle.putString(key, formatedMap[key])
                    } catch (e: Exception) {
                        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                        PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, " " + "Error putting data in JSON for branch event\n", e, firebaseCrashlytics)
                    }

                }
                branchBundle.putString("fb_content_type", "product")
                branchBundle.putString("fb_content_id", formatedMap[PRODUCT_ID_ATTRIBUTE])
                logger.a.e("fb_mobile_add_to_cart", branchBundle)
                logger.a.d()
            }

        }

    }

    @JvmStatic
    fun tagEvent(eventName: String, superMap: HashMap<String, String>?, LTV: Double?, transactionId: String?, revenue: Double?, itemCount: String?) {
        // Unlike the two-argument overload, this one does not tolerate a null map: getFormatedMap
        // returns null and the !! throws. LTV is written first under LTV_PURCHASE as text, which
        // is 'null' when LTV is null. A map key that becomes 'LTV_Purchase' after space
        // replacement overwrites it, because map entries are copied afterwards.
        val formatedMap = getFormatedMap(superMap)!!
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Synera.getAppContext())
        val bundle = Bundle()
        bundle.putString(LTV_PURCHASE, LTV.toString())
        for (key in formatedMap.keys) {
            bundle.putString(key.replace(" ", "_"), formatedMap[key])
        }
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEvent(eventName.replace(" ", "_"), bundle)
        // The currency argument is the fixed text 'INR'. The last argument is the Uid entry
        // written by getFormatedMap, which is null when the map carried neither an email key nor a
        // Uid.
        FirebaseAnalyticsManager.tagFirebaseEcommercePurchaseEvent(transactionId, LTV, "INR", revenue, itemCount, formatedMap[UID])

        val branchBundle = Bundle()

        for (key in formatedMap.keys) {
            try {
                branchBundle.putString(key, formatedMap[key])
            } catch (e: Exception) {
                val firebaseCrashlytics = FirebaseCrashlytics.getInstance()

                PaymentCallbacks.logExceptionToCrashlytics(StringBuilder(), TAG, " " + "Error putting data in JSON for branch event\n", e, firebaseCrashlytics)
            }

        }
        // This overload sends nothing to FabricManager and no Branch standard event. Its logger
        // send uses fb_content_type 'product_group' under 'fb_mobile_purchase', while
        // fb_content_id still comes from the single Product Id attribute.
        branchBundle.putString("fb_content_type", "product_group")
        branchBundle.putString("fb_content_id", formatedMap[PRODUCT_ID_ATTRIBUTE])
        logger.a.e("fb_mobile_purchase", branchBundle)
        logger.a.d()
    }

    @JvmStatic
    fun tagEvent(eventName: String?) {
    }

    @JvmStatic
    fun logBranchEvent(standardEvent: a_2?) {
        // A null event is ignored; getBranchStandardEvent returns null for most names. Otherwise a
        // new c is built for the event and its a method is called with q.b(). Any Exception is
        // written to logcat only, not to Crashlytics, and does not reach the caller.
        if (standardEvent != null) {
            try {
                c(standardEvent).a(q.b())
            } catch (e: Exception) {
                Log.e(TAG, "logBranchEvent: " + e.toString())
            }
        }
    }

    // Logs a purchase to Branch with transaction id, INR currency, revenue and the bought items
    @JvmStatic
    fun logBranchPurchaseEvent(standardEvent: a_2?, contentItems: List<BranchUniversalObject>, transactionId: String?, revenue: Double) {
        // standardEvent is handed to c unchecked, including when it is null. The property keys
        // come from the v entries TransactionID, Currency and Revenue, and values are put into the
        // event's d object. The items are added before the send, so they travel with the same
        // event.
        try {
            val branchEvent = c(standardEvent)
            val standardProperties = branchEvent.d
            val transactionIdKey = v.TransactionID.getKey()
            if (transactionId != null) {
                try {
                    standardProperties.put(transactionIdKey, transactionId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                // With a null transactionId, the key is removed rather than written, so the event
                // carries no transaction id entry at all.
                standardProperties.remove(transactionIdKey)
            }
            val currencyType = d.INR
            val currencyKey = v.Currency.getKey()
            val currencyName: String? = currencyType.toString()
            if (currencyName != null) {
                try {
                    standardProperties.put(currencyKey, currencyName)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                standardProperties.remove(currencyKey)
            }
            val revenueKey = v.Revenue.getKey()
            val revenueValue: Double? = revenue
            try {
                // revenue is boxed here, so put takes the Object path. Android's org.json rejects
                // NaN or infinite numbers with JSONException, which is printed; the revenue entry
                // is then not written, but the event is still sent.
                standardProperties.put(revenueKey, revenueValue)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // All contentItems are appended to the event's f collection before the send with
            // q.b(). An empty list adds nothing, and the send still happens.
            branchEvent.f.addAll(contentItems)
            branchEvent.a(q.b())
        } catch (e: Exception) {
            // Any Exception from building or sending ends the method after one logcat line. The
            // message reuses the 'logBranchEvent' label, so both Branch methods log under the same
            // prefix.
            Log.e(TAG, "logBranchEvent: " + e.toString())
        }
    }

    @JvmStatic
    fun setClevertapEvents(eventName: String?, superMap: Map<String, Any?>?) {
        // The map goes to CleverTap exactly as given. It is not passed through getFormatedMap, so
        // email keys are not swapped for Uid and spaces in names stay. When getDefaultInstance
        // returns null, the event is dropped silently and the cached cleverTap field becomes null.
        val defaultInstance = CleverTapAPI.getDefaultInstance(q.b())
        cleverTap = defaultInstance
        defaultInstance?.pushEvent(eventName, superMap)
    }

}
