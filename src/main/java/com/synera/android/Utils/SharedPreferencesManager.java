/*
 * Wraps one private SharedPreferences file that holds the app's login details, cached server
 * responses, payment data, filter and notification slots, and many on/off flags. getInstance
 * builds a shared manager from Synera.getAppContext(), and the constructor stores the
 * SharedPreferences handle in a static field, so every instance reads and writes through the most
 * recently opened handle. Most getters read one fixed key and return a hard-coded default when
 * that key is absent. String, int, long and float setters write through an editor, while many
 * boolean setters hand the write to PaymentCallbacks.putBooleanPreference or
 * ConsentAdapter.putBooleanPref. A few methods span several keys: the login-response pair rewrites
 * header names and records account ids, and the clear methods reset groups of keys to their
 * defaults.
 */
package com.synera.android.Utils;

import app.adapters.ConsentAdapter;
import app.diagnostics.PaymentCallbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.synera.android.Synera;
import com.synera.android.R;
import com.synera.android.sharedresources.Logger;

/**
 * Single access point for the app's private preferences file "synera_preferences". Every getter
 * supplies its own default for a missing key, and every write goes through apply(), so the
 * in-memory value changes at once while the disk write happens in the background.
 */
public class SharedPreferencesManager {

    public static final String ALLOWED = "Allowed";

    public static final String DENIED = "Denied";
    /**
     * The three search-suggestion key names are public, and getSearchSuggestions and
     * setSearchSuggestions accept any key string, so these names can be passed straight to those
     * two methods.
     */
    public static final String SEARCH_SUGGESTIONS_TAGS = "Search Suggestions Tags";
    public static final String SEARCH_SUGGESTIONS_MENUS = "Search Suggestions Menus";
    public static final String SEARCH_SUGGESTIONS_BLOCKS = "Search Suggestions Blocks";
    /**
     * Used only as a prefix in the debug log line that setReturnImageSize writes.
     */
    private static final String TAG = SharedPreferencesManager.class.getSimpleName();
    /**
     * Name of the preferences file the constructor opens. Changing it would point every accessor
     * at a different, empty file, so each getter would return its hard-coded default until the new
     * keys were written.
     */
    private static final String PREFERENCES = "synera_preferences";
    private static final String ASK_FOR_PERMISSION = "Ask For Permission";
    private static final String ASK_FOR_STORAGE_PERMISSION = "Ask For Storage Permission";
    private static final String NEVER_ASK_FOR_CONTACTS_PERMISSION = "Never Ask For Contacts Permission";
    private static final String NEVER_ASK_FOR_EXTERNAL_STORAGE_PERMISSION = "Never Ask For External Storage Permission";
    private static final String NEVER_ASK_FOR_PHONE_STATE_PERMISSION = "Never Ask For Phone State Permission";
    private static final String CANCELLED_CONTACTS_PERMISSION = "Cancelled Contacts Permission";
    private static final String LOGIN_FLAG = "LOGIN";
    private static final String EMAIL_LOGIN_FLAG = "EMAIL_LOG_IN";
    private static final String FB_LOGIN_FLAG = "FB_LOGIN";
    private static final String GOOGLE_LOGIN_FLAG = "GOOGLE_LOG_IN";
    private static final String CASHBACK_MSG = "Cash Backk";
    private static final String COUNTRY_CODE = "Country Code";
    /**
     * Keys match exactly, including case and spaces, so "country_code" here and "Country Code" in
     * COUNTRY_CODE are two separate entries with separate defaults ("" and "IN").
     */
    private static final String COUNTRY_NAME = "country_code";
    private static final String COUNTRY_CODE_NEW = "Country_CodeNew";
    /**
     * This key feeds getPincode and setPincode; USER_PINCODE below is a separate entry with its
     * own getter, setter and clear method.
     */
    private static final String Pincode = "PINCODE";
    private static final String HIDE_DIALOG = "Hide Dialog";
    private static final String WISHLIST_COUNT = "wishlist_count";
    private static final String CARTLIST_COUNT = "cartlist_count";
    private static final String PHONE_KEY = "PHONE";
    private static final String USER_NAME_KEY = "NAME";
    private static final String USER_EMAIL_KEY = "EMAIL";
    private static final String USER_ID = "ID";
    private static final String USER_ACCESS_TOKEN_KEY = "FB_ACCESS_TOKEN";
    private static final String IBIBO_HASH = "ibibo_hash";
    private static final String CREATE_ORDER_RESPONSE = "Create Order Response";
    private static final String CREATE_ORDER_RESPONSE_CODE = "Create Order Response Code";
    private static final String REDIRECT_REQUEST_URL = "Redirect Request URL";
    private static final String PAYU_PAYMENT_RELATED_DETAILS_RESPONSE = "Payu Payment Related Details Response";
    private static final String PAYU_VAS_RESPONSE = "Payu Vas Response";
    private static final String PAYU_NETBANKING_PAYMENT_RELATED_DETAILS_RESPONSE = "Payu Netbanking Payment Related Details Response";
    private static final String PAYU_NETBANKING_VAS_RESPONSE = "Payu Netbanking Vas Response";
    private static final String STORY_INTRO = "Story Intro";
    private static final String HOME_TABS = "Home Tabs";
    private static final String REFFERER_ID = "referrer_id";
    private static final String GOOGLE_REFERRAL = "Google Referral";
    private static final String REFERRAL_CAMPGAIN = "referral_campgain";
    private static final String REFERRAL_REWARD_AMOUNT = "referral_reward_amount";
    private static final String REFERRAL_AMOUNT_VALID = "referral_amount_valid";
    private static final String STORY_VALIDATION_PERIOD = "Story Validation Period";
    private static final String RETURN_IMAGE_SIZE = "Return Image Size";
    private static final String BANNER_RESPONSE = "Banner Response";
    private static final String STRIPE = "Stripe";
    private static final String JUSPAY = "JusPay";
    private static final String QUICK_COD_ENABLED = "Quick Cod Enable";
    private static final String TAB_DETAILS = "TAB_DETAILS";
    private static final String ADDRESSES = "ADDRESSES";
    private static final String WISHLIST_IMAGE_URL = "Wishlist_Image_Url";
    private static final String CART_IMAGE_URL = "Cart_Image_Url";
    private static final String WISHLIST_IMAGE_URL2 = "Wishlist_Image_Url2";
    private static final String CART_IMAGE_URL2 = "Cart_Image_Url2";
    private static final String WISHLIST_IMAGE_URL3 = "Wishlist_Image_Url3";
    private static final String CART_IMAGE_URL3 = "Cart_Image_Url3";
    private static final String FILTER_IMAGE_URL = "Filter_Image_Url";
    private static final String FILTER_IMAGE_URL2 = "Filter_Image_Url2";
    private static final String FILTER_IMAGE_URL3 = "Filter_Image_Url3";
    private static final String FILTER_VALUE = "Filter_Value";
    private static final String FILTER_VALUE2 = "Filter_Value2";
    private static final String FILTER_VALUE3 = "Filter_Value3";
    private static final String FILTER_KEY = "Filter_Key";
    private static final String FILTER_KEY2 = "Filter_Key2";
    private static final String FILTER_KEY3 = "Filter_Key3";
    private static final String FILTER_SORTKEY = "Filter_SortKey";
    private static final String FILTER_SORTKEY2 = "Filter_SortKey2";
    private static final String FILTER_SORTKEY3 = "Filter_SortKey3";
    private static final String FILTER_SORTVALUE = "Filter_SortValue";
    private static final String FILTER_SORTVALUE2 = "Filter_SortValue2";
    private static final String FILTER_SORTVALUE3 = "Filter_SortValue3";
    private static final String FILTER_ONE = "Filter_One";
    private static final String FILTER_TWO = "Filter_Two";
    private static final String LAUNCH_COUNT = "Launch Count";
    private static final String RETURN_ENABLE = "Return Enable";
    private static final String SERVER_IP = "Server Ip";
    //testing staging and us
    private static final String STAGING_APK_TEST = "staging_apk_test";
    /**
     * Like the other "test" flags, this key is read with a default of true, so the flag is on
     * until a false value is stored.
     */
    private static final String US_APK_TEST = "us_apk_test";
    private static final String START_APPSEE = "Start Appsee";
    private static final String MENU = "Menu";
    private static final String GOOGLE_MESSAGE = "google_message";
    private static final String FACEBOOK_MESSAGE = "facebook_message";
    private static final String GOOGLE_REFFERAL_INVITE = "google_referral_invite";
    private static final String FACEBOOK_REFFERAL_INVITE = "google_referral_invite";
    private static final String IS_FROM_REFERRAL = "is_from_referral";
    private static final String NEW_REFERRAL_USER = "new_referral_account";
    private static final String NOTIFICATION_SETTINGS = "Notification Settings";
    private static final String NOTIFICATION_CAMPAIGNID = "Notification_CampaginId";
    private static final String NOTIFICATION_COUPONIDS = "Notification_CouponIds";
    private static final String NOTIFICATION_DESIGNERID = "Notification_DesignerId";
    private static final String NOTIFICATION_DESIGNERIDS = "Notification_DesignerIds";
    private static final String NOTIFICATION_DESIGNID = "Notification_DesignId";
    private static final String NOTIFICATION_IMAGE_URL = "Notification_Image_Url";
    private static final String NOTIFICATION_IMAGE_URL2 = "Notification_Image_Url2";
    private static final String NOTIFICATION_IMAGE_URL3 = "Notification_Image_Url3";
    private static final String NOTIFICATION_KEY = "Notification_Key";
    private static final String NOTIFICATION_KEY2 = "Notification_Key2";
    private static final String NOTIFICATION_KEY3 = "Notification_Key3";
    private static final String NOTIFICATION_LINEITEMID = "Notification_LineItemId";
    private static final String NOTIFICATION_LISTINGTYPE = "Notification_ListingType";
    private static final String NOTIFICATION_MESSAGE = "Notification_Message";
    private static final String NOTIFICATION_ORDERID = "Notification_OrderId";
    private static final String NOTIFICATION_PRODUCTID = "Notification_ProductId";
    private static final String NOTIFICATION_REVIEWIDS = "Notification_ReviewIds";
    private static final String NOTIFICATION_ROWID = "Notification_RowId";
    private static final String NOTIFICATION_TYPE = "Notification_Type";
    private static final String NOTIFICATION_TYPE2 = "Notification_Type2";
    private static final String NOTIFICATION_TYPE3 = "Notification_Type3";
    private static final String NOTIFICATION_VALUE = "Notification_Value";
    private static final String NOTIFICATION_VALUE2 = "Notification_Value2";
    private static final String NOTIFICATION_VALUE3 = "Notification_Value3";
    private static final String NOTIFICATION_WISHLISTID = "Notification_WishlistId";
    private static final String NOTIFICATION_WISHLISTIDS = "Notification_WishlistIds";
    private static final String NOTIFICATION_TITLE = "Notification_Title";
    private static final String GOOGLE_INVITE_FRIENDS = "Google friends Invite";
    private static final String STITCHING_WORKS_RESPONSE = "Stitching Works Response";
    private static final String ACCOUNT_ID = "Account Id";
    private static final String ACCOUNTABLE_ID = "ACCOUNTABLE_ID";
    private static final String REGISTERED_EMAILS = "Registered Emails";
    private static final String DEVICE_EMAILS = "Device Emails";
    private static final String MOST_LIKELY_TO_BUY_CATEGORY_NAME = "Mostlikely_Category_name";
    private static final String MOST_LIKELY_TO_BUY_PRODUCT_NAME = "Mostlikely_Product_name";
    private static final String MOST_LIKELY_TO_BUY_DESIGNER_NAME = "Mostlikely_Designer_name";
    private static final String MOST_LIKELY_TO_BUY_CATEGORY_NOTI = "Mostlikely_Category_noti";
    private static final String MOST_LIKELY_TO_BUY_PRODUCT_NOTI = "Mostlikely_Product_noti";
    private static final String MOST_LIKELY_TO_BUY_DESIGNER_NOTI = "Mostlikely_Designer_noti";
    private static final String MOST_LIKELY_TO_BUY_DESIGNER = "Most Likely To Buy Designer";
    private static final String COUNTRIES = "COUNTRIES";
    private static final String STATES = "STATES";
    private static final String APP_INTRO = "APP_INTRO";
    private static final String NOTIFICATION_COUNT = "Notification Count";
    private static final String NOTIFICATION_THRESHOLD = "Notification Threshold";
    private static final String NOTIFICATION_PROMPT_LAUNCH_COUNT = "Notification Prompt Launch Count";
    private static final String LAST_DATE = "Last Date";
    private static final String TIME_STAMP = "Time Stamp";
    private static final String USER_FILTER_SELECTED = "User Filter_Selected";
    private static final String USER_FILTER_SELECTED2 = "User Filter_Selected2";
    private static final String USER_FILTER_SELECTED3 = "User Filter_Selected3";
    private static final String USER_FILTER_SELECTION = "User_Filter_Selection";
    private static final String USER_FILTER_SELECTION2 = "User_Filter_Selection2";
    private static final String USER_FILTER_SELECTION3 = "User_Filter_Selection3";
    private static final String SMS_CONSENT_KEY = "SMS_CONSENT";
    private static final String RATE_5_STARS_TO_SHOW = "RATE_5_STARS_TO_SHOW";
    private static final String RATE_OR_FEEDBACK_TO_SHOW = "RATE_OR_FEEDBACK_TO_SHOW";
    private static final String SHARE_APP_ON_FB = "Share App On Facebook";
    private static final String SHARE_APP_ON_FB_BANNER = "Share App OnFacebook Banner";
    private static final String USER_PINCODE = "USER_PINCODE";
    private static final String USER_IMAGE = "user_image";
    private static final String START_UNINSTALL_IO = "Start Uninstall Io";
    private static final String CURRENCY_DIALOG_SHOWN = "CURRENCY_DIALOG_SHOWN";
    private static final String CURRENCY_ISO = "CURRENCY_ISO";
    private static final String CURRENCY_SYMBOL = "CURRENCY_SYMBOL";
    private static final String SHOW_STORY_DOUBLE_TAP = "Show Story Double Tap";
    private static final String SHOW_STORY_INTRO = "Show Story Intro";
    private static final String USER_WALLET_MONEY = "User_Wallet_Money";
    private static final String SHOW_NOTIFICATIONS = "Show Notifications";
    /**
     * Public so that code outside this class can use the same key name; inside this class it is
     * read by getLastStoredDate with a default of -1.
     */
    public static final String LAST_STORED_DATE_FOR_NOTIFICATION = "last_stored_date";
    private static final String SHOULD_REMOVE_NOTIFICATION_BADGE = "Should Remove Notification Badge";
    private static final String PRODUCT_LISTING_WISHLIST_MESSAGE_SHOWN = "Product Listing Wishlist Message Shown";
    private static final String FIREBASE_REMOTE_CONFIG_CACHE_EXPIRY = "Firebase Remote Config Cache Expiry";
    /**
     * Public key name for the counter that setCustomNotificationShownCount increments by one per
     * call.
     */
    public static final String CUSTOM_NOTIFICATION_SHOWN_COUNT = "custom_notification_shown_count";
    /**
     * Default string returned by getInstalledAppsPermission when that permission state has never
     * been stored.
     */
    private static final String NOTSHOWN = "Not Shown";
    private static final String APP_INFO_UPDATE = "App Info Update";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String ACCOUNTABLE_USER_ID = "Accountable User Id";
    private static final String FOLLOWER_COUNT = "follower_count";
    private static final String FOLLOWING_COUNT = "following_count";
    private static final String GUEST_LOGIN = "guest_login";
    private static final String IS_FROM_DEEPLINK = "from_deeplink";
    private static final String LOGIN_FRAGMENT = "LOGIN_FRAGMENT";
    private static final String SYNERA_CONTACTS_ADDED = "synera_contacts_added";
    private static final String SYNERA_CONTACTS_JSON = "synera_contacts_json";
    private static final String NOTIFICATION_ONE = "Notification_One";
    private static final String NOTIFICATION_TWO = "Notification_Two";
    private static final String REFERRAL_ACTIVE = "referral_active";
    private static final String USER_TYPE = "USER_TYPE";
    /**
     * Static, so it is shared by all instances; each constructor call overwrites it with the
     * handle for the same private file.
     */
    private static SharedPreferences mSharedPreferences;
    /**
     * Lazily created by getInstance and then returned on every later call.
     */
    private static SharedPreferencesManager sharedPreferencesManager;
    /**
     * These keys are final instance fields rather than static constants, but since they are fixed
     * literals every instance uses the same key names and the shared static handle.
     */
    private final String REFERRAL_ENABLED = "Referral Enabled";
    private final String FEED_RESPONSE = "Feed Response";
    private final String PROMOTION_MESSAGE = "Promotion Message";
    private final String DEFAULT_PRODUCT_ID = "Default Product Id";
    private final String CLEVERTAP_ENABLED = "Clevertap Enabled";
    private final String VERSION = "Version";
    private final String BLOCKS = "Blocks";
    private final String PAYMENT_RELATED_DETAILS_FOR_MOBILE_SDK_HASH = "Payment Related Details For Mobile Sdk Hash";
    private final String IN_APP_NOTIFICATION = "InAppNotification";
    private final String DISMISSED_NOTIFICATIONS = "DismissedNotifications";
    private final String SHOWN_NOTIFICATIONS = "ShownNotifications";
    private final String HOME_PAGE_CACHED = "HomePageCached";
    private final String CART_RESPONSE_CACHE = "CartResponseCache";

    /**
     * Opens the file in MODE_PRIVATE so it is readable only by this app. Calling this constructor
     * directly also replaces the static handle that the singleton uses.
     */
    public SharedPreferencesManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Builds the shared instance lazily from Synera.getAppContext(), so that context must already
     * exist before the first call. There is no locking around the null check.
     */
    public static SharedPreferencesManager getInstance() {
        // The first call creates the instance; later calls skip construction and return the same
        // object.
        if (sharedPreferencesManager == null) {
            sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        }
        return sharedPreferencesManager;
    }

    /**
     * Returns 1000 until setReturnImageSize has stored a value.
     */
    public int getReturnImageSize() {
        return mSharedPreferences.getInt(RETURN_IMAGE_SIZE, 1000);
    }

    public void setReturnImageSize(int returnImageSize) {
        // Logs the new size under the "debuglogging" tag, prefixed by this class's simple name,
        // before the value is written.
        Logger.d("debuglogging", TAG + " : setReturnImageSize( " + returnImageSize + " )");
        mSharedPreferences.edit().putInt(RETURN_IMAGE_SIZE, returnImageSize).apply();
    }

    /**
     * An empty string means no banner response has been cached yet; callers should treat "" as
     * "nothing stored" rather than as a response body.
     */
    public String getBannerResponse() {
        return mSharedPreferences.getString(BANNER_RESPONSE, "");
    }

    public void setBannerResponse(String bannerResponse) {
        mSharedPreferences.edit().putString(BANNER_RESPONSE, bannerResponse).apply();
    }

    /**
     * Same cache pattern as the banner response: the whole response is kept as one string and ""
     * stands for no cached copy.
     */
    public String getStitchingWorksResponse() {
        return mSharedPreferences.getString(STITCHING_WORKS_RESPONSE, "");
    }

    public void setStitchingWorksResponse(String response) {
        mSharedPreferences.edit().putString(STITCHING_WORKS_RESPONSE, response).apply();
    }

    /**
     * Unlike most string getters here, the default is null, so callers must null-check before
     * using the message.
     */
    public String getCashBackMsg() {
        return mSharedPreferences.getString(CASHBACK_MSG, null);
    }

    public void setCashbackMsg(String cashbackMsg) {
        mSharedPreferences.edit().putString(CASHBACK_MSG, cashbackMsg).apply();
    }

    /**
     * Falls back to "IN" when no country code has been stored, so callers always receive a
     * two-letter value even on a fresh install.
     */
    public String getCountryCode() {
        return mSharedPreferences.getString(COUNTRY_CODE, "IN");
    }

    public void setCountryCode(String countryCode) {
        mSharedPreferences.edit().putString(COUNTRY_CODE, countryCode).apply();
    }

    /**
     * Reads the entry stored under the "country_code" key, which is separate from the "Country
     * Code" entry used by getCountryCode.
     */
    public String getCountryname() {
        return mSharedPreferences.getString(COUNTRY_NAME, "");
    }

    public void setCountryname(String countryname) {
        mSharedPreferences.edit().putString(COUNTRY_NAME, countryname).apply();
    }
    /**
     * A third, independent country entry with an empty-string default; writing getCountryCode or
     * getCountryname leaves it unchanged.
     */
    public String getCountryCodeNew() {
        return mSharedPreferences.getString(COUNTRY_CODE_NEW, "");
    }

    public void setCountryCodeNew(String CountryCodeNew) {
        mSharedPreferences.edit().putString(COUNTRY_CODE_NEW, CountryCodeNew).apply();
    }

    /**
     * Reads the PINCODE entry; setUserPincode and clearUserPincode touch a different key and do
     * not affect this value.
     */
    public String getPincode() {
        return mSharedPreferences.getString(Pincode, "");
    }

    public void setPincode(String pincode) {
        mSharedPreferences.edit().putString(Pincode, pincode).apply();
    }

    /**
     * Defaults to false, so a fresh install reports logged out until setLoggedIn(true) is called.
     */
    public boolean getLoggedIn() {
        boolean isLoggedIn = mSharedPreferences.getBoolean(LOGIN_FLAG, false);
        return isLoggedIn;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        // The boolean write is delegated to PaymentCallbacks.putBooleanPreference with this
        // class's handle and key, rather than going through an editor here.
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,LOGIN_FLAG, isLoggedIn);
    }

    /**
     * Each login method has its own flag with a false default; the four flags are independent, so
     * more than one can be true at the same time.
     */
    public boolean getEmailLoggedIn() {
        boolean isLoggedIn = mSharedPreferences.getBoolean(EMAIL_LOGIN_FLAG, false);
        return isLoggedIn;
    }

    public void setEmailLogin(boolean isLoggedIn) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,EMAIL_LOGIN_FLAG, isLoggedIn);
    }

    public boolean getFbLoggedIn() {
        boolean isLoggedIn = mSharedPreferences.getBoolean(FB_LOGIN_FLAG, false);
        return isLoggedIn;
    }

    public void setFbLoggedIn(boolean isLoggedIn) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,FB_LOGIN_FLAG, isLoggedIn);
    }

    public boolean getGoogleLoggedIn() {
        boolean isLoggedIn = mSharedPreferences.getBoolean(GOOGLE_LOGIN_FLAG, false);
        return isLoggedIn;
    }

    public void setGoogleLogin(boolean isLoggedIn) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,GOOGLE_LOGIN_FLAG, isLoggedIn);
    }

    /**
     * Guest state is kept apart from LOGIN_FLAG; setting one does not change the other.
     */
    public boolean isGuestLogin() {
        return mSharedPreferences.getBoolean(GUEST_LOGIN, false);
    }

    public void setGuestLogin(boolean isGuestLogin) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,GUEST_LOGIN, isGuestLogin);
    }

    /**
     * Returns "" both before any name is stored and after clearUserName, so callers cannot tell
     * those two states apart.
     */
    public String getUserName() {
        return mSharedPreferences.getString(USER_NAME_KEY, "");
    }

    public void setUserName(String userName) {
        mSharedPreferences.edit().putString(USER_NAME_KEY, userName).apply();
    }

    /**
     * Writes "" instead of removing the key, which matches getUserName's default so the result
     * looks the same as a fresh install.
     */
    public void clearUserName() {
        mSharedPreferences.edit().putString(USER_NAME_KEY, "").apply();
    }

    // Does not store the image.
    public void setUserImage(String userImage) {
    }

    /**
     * Reads the USER_IMAGE key with an empty-string default.
     */
    public String getUserImage() {
        return mSharedPreferences.getString(USER_IMAGE, "");
    }

    /**
     * Free-form string with an empty default; no values are checked or limited in this class.
     */
    public String getUserType() {
        return mSharedPreferences.getString(USER_TYPE, "");
    }

    public void setUserType(String userType) {
        mSharedPreferences.edit().putString(USER_TYPE, userType).apply();
    }

    public String getUserEmail() {
        return mSharedPreferences.getString(USER_EMAIL_KEY, "");
    }

    public void setUserEmail(String email) {
        mSharedPreferences.edit().putString(USER_EMAIL_KEY, email).apply();
    }

    /**
     * Like the other clear methods for user fields, this stores the getter's own default ("")
     * rather than removing the key.
     */
    public void clearUserEmail() {
        mSharedPreferences.edit().putString(USER_EMAIL_KEY, "").apply();
    }

    /**
     * The default 0 and the value clearUserId writes are the same, so 0 means "no user id" whether
     * the key was never set or was cleared.
     */
    public long getUserId() {
        return mSharedPreferences.getLong(USER_ID, 0l);
    }

    public void setUserId(long userId) {
        mSharedPreferences.edit().putLong(USER_ID, userId).apply();
    }

    public void clearUserId() {
        mSharedPreferences.edit().putLong(USER_ID, 0l).apply();
    }

    /**
     * Returns "" when no token is stored; clearUserAccessToken also writes "", so an empty string
     * is the only "no token" value callers will see from here.
     */
    public String getUserAccessToken() {
        return mSharedPreferences.getString(USER_ACCESS_TOKEN_KEY, "");
    }

    public void setUserAccessToken(String accessToken) {
        mSharedPreferences.edit().putString(USER_ACCESS_TOKEN_KEY, accessToken).apply();
    }

    public void clearUserAccessToken() {
        mSharedPreferences.edit().putString(USER_ACCESS_TOKEN_KEY, "").apply();
    }

    /**
     * The phone number is stored as a string, so leading zeros or a plus sign survive unchanged;
     * "" means none stored.
     */
    public String getUserPhone() {
        return mSharedPreferences.getString(PHONE_KEY, "");
    }

    public void setUserPhone(String phone) {
        mSharedPreferences.edit().putString(PHONE_KEY, phone).apply();
    }

    public void clearUserPhone() {
        mSharedPreferences.edit().putString(PHONE_KEY, "").apply();
    }

    /**
     * Clears USER_PINCODE only; the PINCODE entry used by getPincode is untouched.
     */
    public void clearUserPincode() {
        mSharedPreferences.edit().putString(USER_PINCODE, "").apply();
    }

    public String getUserPincode() {
        return mSharedPreferences.getString(USER_PINCODE, "");
    }

    public void setUserPincode(String pincode) {
        mSharedPreferences.edit().putString(USER_PINCODE, pincode).apply();
    }

    /**
     * Resets both halves of the stored order result together: the body becomes "" and the code
     * becomes -1, matching the getters' defaults.
     */
    public void clearCreateOrderResponse() {
        mSharedPreferences.edit().putString(CREATE_ORDER_RESPONSE, "").apply();
        // Without this call a stale response code could remain after the body was cleared.
        clearCreateOrderResponseCode();
    }

    /**
     * Default is null rather than "", so callers must null-check.
     */
    public String getIbiboHash() {
        return mSharedPreferences.getString(IBIBO_HASH, null);
    }

    /**
     * Writes the same IBIBO_HASH key that getIbiboHash reads.
     */
    public void setIbibiHash(String hash) {
        mSharedPreferences.edit().putString(IBIBO_HASH, hash).apply();
    }

    public String getCreateOrderResponse() {
        return mSharedPreferences.getString(CREATE_ORDER_RESPONSE, "");
    }

    public void setCreateOrderResponse(String response) {
        mSharedPreferences.edit().putString(CREATE_ORDER_RESPONSE, response).apply();
    }

    /**
     * Returns -1 both when no code was ever stored and after clearCreateOrderResponse, so -1 is
     * the "no result" marker.
     */
    public int getCreateOrderResponseCode() {
        return mSharedPreferences.getInt(CREATE_ORDER_RESPONSE_CODE, -1);
    }

    public void setCreateOrderResponseCode(int response) {
        mSharedPreferences.edit().putInt(CREATE_ORDER_RESPONSE_CODE, response).apply();
    }

    /**
     * Private, so the code can only be reset from outside through clearCreateOrderResponse, which
     * also clears the body.
     */
    private void clearCreateOrderResponseCode() {
        mSharedPreferences.edit().putInt(CREATE_ORDER_RESPONSE_CODE, -1).apply();
    }

    /**
     * The URL string is stored and returned as given; "" means none stored.
     */
    public String getRedirectRequestUrl() {
        return mSharedPreferences.getString(REDIRECT_REQUEST_URL, "");
    }

    public void setRedirectRequestUrl(String redirectRequestUrl) {
        mSharedPreferences.edit().putString(REDIRECT_REQUEST_URL, redirectRequestUrl).apply();
    }

    /**
     * clearLoginResponse resets this key and PAYU_VAS_RESPONSE to "", so these two cached
     * responses do not survive a login reset.
     */
    public String getPayuPaymentRelatedDetailsResponse() {
        return mSharedPreferences.getString(PAYU_PAYMENT_RELATED_DETAILS_RESPONSE, "");
    }

    public void setPayuPaymentRelatedDetailsResponse(String payuPaymentRelatedDetailsResponse) {
        mSharedPreferences.edit().putString(PAYU_PAYMENT_RELATED_DETAILS_RESPONSE, payuPaymentRelatedDetailsResponse).apply();
    }

    public String getPayuVasResponse() {
        return mSharedPreferences.getString(PAYU_VAS_RESPONSE, "");
    }

    public void setPayuVasResponse(String payuVasResponse) {
        mSharedPreferences.edit().putString(PAYU_VAS_RESPONSE, payuVasResponse).apply();
    }

    /**
     * The two netbanking responses are not touched by clearLoginResponse, so they stay cached
     * after a login reset until overwritten.
     */
    public String getPayuNetbankingPaymentRelatedDetailsResponse() {
        return mSharedPreferences.getString(PAYU_NETBANKING_PAYMENT_RELATED_DETAILS_RESPONSE, "");
    }

    public void setPayuNetbankingPaymentRelatedDetailsResponse(String payuNetbankingPaymentRelatedDetailsResponse) {
        mSharedPreferences.edit().putString(PAYU_NETBANKING_PAYMENT_RELATED_DETAILS_RESPONSE, payuNetbankingPaymentRelatedDetailsResponse).apply();
    }

    public String getPayuNetbankingVasResponse() {
        return mSharedPreferences.getString(PAYU_NETBANKING_VAS_RESPONSE, "");
    }

    public void setPayuNetbankingVasResponse(String payuNetbankingVasResponse) {
        mSharedPreferences.edit().putString(PAYU_NETBANKING_VAS_RESPONSE, payuNetbankingVasResponse).apply();
    }

    /**
     * Reads GOOGLE_REFFERAL_INVITE with a false default; setGoogleInviteReferral writes that key.
     */
    public boolean getGoogleReferralInvite() {
        return mSharedPreferences.getBoolean(GOOGLE_REFFERAL_INVITE, false);
    }

    public String getGoogleMessage() {
        return mSharedPreferences.getString(GOOGLE_MESSAGE, "");
    }

    /**
     * Stored under GOOGLE_MESSAGE and read back by getGoogleMessage; FACEBOOK_MESSAGE is a
     * separate entry.
     */
    public void setGoogleInviteMessage(String message) {
        mSharedPreferences.edit().putString(GOOGLE_MESSAGE, message).apply();
    }

    public String getFacebookMessage() {
        return mSharedPreferences.getString(FACEBOOK_MESSAGE, "");
    }

    public void setFacebookInviteMessage(String message) {
        mSharedPreferences.edit().putString(FACEBOOK_MESSAGE, message).apply();
    }

    /**
     * The menu is cached as a single string with an empty default; the parameter name
     * notwithstanding, any string passed is stored as the menu.
     */
    public String getMenu() {
        return mSharedPreferences.getString(MENU, "");
    }

    public void setMenu(String message) {
        mSharedPreferences.edit().putString(MENU, message).apply();
    }

    /**
     * Delegated boolean write under GOOGLE_REFFERAL_INVITE, the key getGoogleReferralInvite reads.
     */
    public void setGoogleInviteReferral(boolean referral) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,GOOGLE_REFFERAL_INVITE, referral);
    }

    public void setFacebookRefferalInvite(boolean referral) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,FACEBOOK_REFFERAL_INVITE, referral);
    }

    public boolean getFacebookInviteReferral() {
        return mSharedPreferences.getBoolean(GOOGLE_REFFERAL_INVITE, false);
    }

    /**
     * Defaults to true, so the flag is on unless false has been stored.
     */
    public Boolean getStartAppsee() {
        return mSharedPreferences.getBoolean(START_APPSEE, true);
    }

    public void setStartAppsee(Boolean startAppsee) {
        // Boolean writes of this kind go through ConsentAdapter.putBooleanPref, which receives the
        // value, a fresh editor and the key.
        ConsentAdapter.putBooleanPref(startAppsee, mSharedPreferences.edit(), START_APPSEE);
    }

    /**
     * Defaults to true on a fresh install.
     */
    public Boolean getUsApkTest() {
        return mSharedPreferences.getBoolean(US_APK_TEST, true);
    }

    public void setUsApkTest(Boolean usApkTest) {
        ConsentAdapter.putBooleanPref(usApkTest, mSharedPreferences.edit(), US_APK_TEST);
    }

    /**
     * Unlike the other flags, the default is not a literal: when STAGING_APK_TEST is absent, the
     * boolean resource test_for_staging decides the result, so the build's resources set the
     * starting value.
     */
    public Boolean getStagingApkTest() {
        // Looked up on every call, so Synera.getAppContext() must already return a context here as
        // well as in getInstance.
        boolean staging = Synera.getAppContext().getResources().getBoolean(R.bool.test_for_staging);
        return mSharedPreferences.getBoolean(STAGING_APK_TEST, staging);
    }

    public void setStagingApkTest(Boolean stagingApkTest) {
        ConsentAdapter.putBooleanPref(stagingApkTest, mSharedPreferences.edit(), STAGING_APK_TEST);
    }

    /**
     * Writes 0, the same value getLaunchCount returns by default, so a cleared counter reads like
     * a fresh one.
     */
    public void clearLaunchCount() {
        mSharedPreferences.edit().putInt(LAUNCH_COUNT, 0).apply();
    }

    /**
     * Wishlist and cart each have three image-URL slots (no suffix, 2 and 3), each with its own
     * key and an empty default; writing one slot leaves the others as they were.
     */
    public String getWishlistImageUrl() {
        return mSharedPreferences.getString(WISHLIST_IMAGE_URL, "");
    }

    public void setWishlistImageUrl(String wishlistImageUrl) {
        mSharedPreferences.edit().putString(WISHLIST_IMAGE_URL, wishlistImageUrl).apply();
    }

    public String getCartImageUrl() {
        return mSharedPreferences.getString(CART_IMAGE_URL, "");
    }

    public void setCartImageUrl(String cartImageUrl) {
        mSharedPreferences.edit().putString(CART_IMAGE_URL, cartImageUrl).apply();
    }

    public String getWishlistImageUrl2() {
        return mSharedPreferences.getString(WISHLIST_IMAGE_URL2, "");
    }

    public void setWishlistImageUrl2(String wishlistImageUrl2) {
        mSharedPreferences.edit().putString(WISHLIST_IMAGE_URL2, wishlistImageUrl2).apply();
    }

    public String getCartImageUrl2() {
        return mSharedPreferences.getString(CART_IMAGE_URL2, "");
    }

    public void setCartImageUrl2(String cartImageUrl2) {
        mSharedPreferences.edit().putString(CART_IMAGE_URL2, cartImageUrl2).apply();
    }

    public String getWishlistImageUrl3() {
        return mSharedPreferences.getString(WISHLIST_IMAGE_URL3, "");
    }

    public void setWishlistImageUrl3(String wishlistImageUrl3) {
        mSharedPreferences.edit().putString(WISHLIST_IMAGE_URL3, wishlistImageUrl3).apply();
    }

    public String getCartImageUrl3() {
        return mSharedPreferences.getString(CART_IMAGE_URL3, "");
    }

    public void setCartImageUrl3(String cartImageUrl3) {
        mSharedPreferences.edit().putString(CART_IMAGE_URL3, cartImageUrl3).apply();
    }

    /**
     * When no server address is stored, a hard-coded base URL is returned; once setServerIp stores
     * a value, that value wins until it is overwritten.
     */
    public String getServerIp() {
        return mSharedPreferences.getString(SERVER_IP, "https://beta-mobile.shop.example/api/v1/");

    }

    public void setServerIp(String serverIp) {
        mSharedPreferences.edit().putString(SERVER_IP, serverIp).apply();
    }

    /**
     * Returns a boxed Boolean read from a primitive with a false default, so it is never null.
     */
    public Boolean getReturnEnable() {
        return mSharedPreferences.getBoolean(RETURN_ENABLE, false);
    }

    public void setReturnEnable(Boolean returnEnable) {
        ConsentAdapter.putBooleanPref(returnEnable, mSharedPreferences.edit(), RETURN_ENABLE);
    }

    /**
     * FILTER_ONE and FILTER_TWO are two independent flags, both false until set.
     */
    public Boolean getFilterOne() {
        return mSharedPreferences.getBoolean(FILTER_ONE, false);
    }

    public void setFilterOne(Boolean filterOne) {
        ConsentAdapter.putBooleanPref(filterOne, mSharedPreferences.edit(), FILTER_ONE);
    }

    public Boolean getFilterTwo() {
        return mSharedPreferences.getBoolean(FILTER_TWO, false);
    }

    public void setFilterTwo(Boolean filterTwo) {
        ConsentAdapter.putBooleanPref(filterTwo, mSharedPreferences.edit(), FILTER_TWO);
    }

    /**
     * Slot one of three filter slots; each slot keeps a value, sort key, int sort value, key and
     * image URL under separate keys.
     */
    public String getFilterValue() {
        return mSharedPreferences.getString(FILTER_VALUE, "");
    }

    public void setFilterValue(String filterValue) {
        mSharedPreferences.edit().putString(FILTER_VALUE, filterValue).apply();
    }

    public String getFilterSortkey() {
        return mSharedPreferences.getString(FILTER_SORTKEY, "");
    }

    public void setFilterSortkey(String filterSortkey) {
        mSharedPreferences.edit().putString(FILTER_SORTKEY, filterSortkey).apply();
    }

    /**
     * The sort value is stored as an int with default 0, unlike the string fields of the same
     * slot.
     */
    public int getFilterSortvalue() {
        return mSharedPreferences.getInt(FILTER_SORTVALUE, 0);
    }

    public void setFilterSortvalue(int filterSortvalue) {
        mSharedPreferences.edit().putInt(FILTER_SORTVALUE, filterSortvalue).apply();
    }

    public String getFilterKey() {
        return mSharedPreferences.getString(FILTER_KEY, "");
    }

    public void setFilterKey(String filterKey) {
        mSharedPreferences.edit().putString(FILTER_KEY, filterKey).apply();
    }

    public String getFilterImageUrl() {
        return mSharedPreferences.getString(FILTER_IMAGE_URL, "");
    }

    public void setFilterImageUrl(String filterImageUrl) {
        mSharedPreferences.edit().putString(FILTER_IMAGE_URL, filterImageUrl).apply();
    }

    /**
     * Slot two mirrors slot one under keys with a 2 suffix; the slots share no storage, so writing
     * one never changes another.
     */
    public String getFilterValue2() {
        return mSharedPreferences.getString(FILTER_VALUE2, "");
    }

    public void setFilterValue2(String filterValue2) {
        mSharedPreferences.edit().putString(FILTER_VALUE2, filterValue2).apply();
    }

    public String getFilterSortkey2() {
        return mSharedPreferences.getString(FILTER_SORTKEY2, "");
    }

    public void setFilterSortkey2(String filterSortkey2) {
        mSharedPreferences.edit().putString(FILTER_SORTKEY2, filterSortkey2).apply();
    }

    public int getFilterSortvalue2() {
        return mSharedPreferences.getInt(FILTER_SORTVALUE2, 0);
    }

    public void setFilterSortvalue2(int filterSortvalue2) {
        mSharedPreferences.edit().putInt(FILTER_SORTVALUE2, filterSortvalue2).apply();
    }

    public String getFilterKey2() {
        return mSharedPreferences.getString(FILTER_KEY2, "");
    }

    public void setFilterKey2(String filterKey2) {
        mSharedPreferences.edit().putString(FILTER_KEY2, filterKey2).apply();
    }

    public String getFilterImageUrl2() {
        return mSharedPreferences.getString(FILTER_IMAGE_URL2, "");
    }

    public void setFilterImageUrl2(String filterImageUrl2) {
        mSharedPreferences.edit().putString(FILTER_IMAGE_URL2, filterImageUrl2).apply();
    }

    /**
     * Slot three mirrors the other two under keys with a 3 suffix.
     */
    public String getFilterValue3() {
        return mSharedPreferences.getString(FILTER_VALUE3, "");
    }

    public void setFilterValue3(String filterValue3) {
        mSharedPreferences.edit().putString(FILTER_VALUE3, filterValue3).apply();
    }

    public String getFilterSortkey3() {
        return mSharedPreferences.getString(FILTER_SORTKEY3, "");
    }

    public void setFilterSortkey3(String filterSortkey3) {
        mSharedPreferences.edit().putString(FILTER_SORTKEY3, filterSortkey3).apply();
    }

    public int getFilterSortvalue3() {
        return mSharedPreferences.getInt(FILTER_SORTVALUE3, 0);
    }

    public void setFilterSortvalue3(int filterSortvalue3) {
        mSharedPreferences.edit().putInt(FILTER_SORTVALUE3, filterSortvalue3).apply();
    }

    public String getFilterKey3() {
        return mSharedPreferences.getString(FILTER_KEY3, "");
    }

    public void setFilterKey3(String filterKey3) {
        mSharedPreferences.edit().putString(FILTER_KEY3, filterKey3).apply();
    }

    public String getFilterImageUrl3() {
        return mSharedPreferences.getString(FILTER_IMAGE_URL3, "");
    }

    public void setFilterImageUrl3(String filterImageUrl3) {
        mSharedPreferences.edit().putString(FILTER_IMAGE_URL3, filterImageUrl3).apply();
    }

    /**
     * Count stored as an int, default 0; setWishlistCount stores the value as given, with no range
     * check.
     */
    public int getWishlistCount() {
        return mSharedPreferences.getInt(WISHLIST_COUNT, 0);
    }

    public void setWishlistCount(int wishlistCount) {
        mSharedPreferences.edit().putInt(WISHLIST_COUNT, wishlistCount).apply();
    }

    /**
     * Cart count kept separately from the wishlist count, both defaulting to 0.
     */
    public int getCartlistCount() {
        return mSharedPreferences.getInt(CARTLIST_COUNT, 0);
    }

    public void setCartlistCount(int cartlistCount) {
        mSharedPreferences.edit().putInt(CARTLIST_COUNT, cartlistCount).apply();
    }

    /**
     * Defaults to true, so consent reads as given until setSmsConsent(false) is stored.
     */
    public boolean getSmsConsent() {
        return mSharedPreferences.getBoolean(SMS_CONSENT_KEY, true);
    }

    public void setSmsConsent(boolean status) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,SMS_CONSENT_KEY, status);
    }

    /**
     * Default false; the matching setter delegates the write to
     * PaymentCallbacks.putBooleanPreference.
     */
    public boolean getCancelledContactsPermission() {
        return mSharedPreferences.getBoolean(CANCELLED_CONTACTS_PERMISSION, false);
    }

    public void setCancelledContactsPermission(boolean status) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,CANCELLED_CONTACTS_PERMISSION, status);
    }

    /**
     * Writes APP_INFO_UPDATE, which isAppInfoUpdated reads back with a false default.
     */
    public void appInfoUpdate(boolean status) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,APP_INFO_UPDATE, status);
    }

    public boolean isAppInfoUpdated(){
        return mSharedPreferences.getBoolean(APP_INFO_UPDATE, false);
    }

    /**
     * The key name is an instance field holding a fixed literal; an empty string means no
     * promotion message is stored.
     */
    public String getPromotionMessage() {
        return mSharedPreferences.getString(PROMOTION_MESSAGE, "");
    }

    public void setPromotionMessage(String promotionMessage) {
        mSharedPreferences.edit().putString(PROMOTION_MESSAGE, promotionMessage).apply();
    }

    /**
     * Boxed return of a primitive read with a false default, so callers never get null.
     */
    public Boolean getHideDialog() {
        return mSharedPreferences.getBoolean(HIDE_DIALOG, false);
    }

    public void setHideDialog(boolean hidePincodeDialog) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,HIDE_DIALOG, hidePincodeDialog);
    }

    /**
     * Stripe and JusPay flags are independent booleans, both false until stored.
     */
    public Boolean getStripe() {
        return mSharedPreferences.getBoolean(STRIPE, false);
    }

    public void setStripe(boolean stripe) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,STRIPE, stripe);
    }

    public Boolean getJusPay() {
        return mSharedPreferences.getBoolean(JUSPAY, false);
    }

    public void setJusPay(boolean juspay) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,JUSPAY, juspay);
    }

    /**
     * The setter takes a Boolean and hands it to ConsentAdapter.putBooleanPref, unlike the
     * primitive-boolean setters next to it.
     */
    public Boolean getQuickCodEnabled() {
        return mSharedPreferences.getBoolean(QUICK_COD_ENABLED, false);
    }

    public void setQuickCodEnabled(Boolean quickCodEnabled) {
        ConsentAdapter.putBooleanPref(quickCodEnabled, mSharedPreferences.edit(), QUICK_COD_ENABLED);
    }

    /**
     * The tab details are cached as one string; "" means nothing cached.
     */
    public String getTabDetails() {
        return mSharedPreferences.getString(TAB_DETAILS, "");
    }

    public void setTabDetails(String tabDetails) {
        mSharedPreferences.edit().putString(TAB_DETAILS, tabDetails).apply();
    }

    /**
     * Feed response cached whole as a string, default "".
     */
    public String getFeedResponse() {
        return mSharedPreferences.getString(FEED_RESPONSE, "");
    }

    public void setFeedResponse(String feedResponse) {
        mSharedPreferences.edit().putString(FEED_RESPONSE, feedResponse).apply();
    }

    /**
     * Default false, so referral features read as disabled until set.
     */
    public Boolean isReferralEnabled() {
        return mSharedPreferences.getBoolean(REFERRAL_ENABLED, false);
    }

    public void setReferralEnabled(Boolean referralEnabled) {
        ConsentAdapter.putBooleanPref(referralEnabled, mSharedPreferences.edit(), REFERRAL_ENABLED);
    }

    /**
     * REFERRAL_ACTIVE is a separate flag from REFERRAL_ENABLED; setReferralStatus writes it.
     */
    public boolean isReferralActive() {
        return mSharedPreferences.getBoolean(REFERRAL_ACTIVE, false);
    }

    public void setReferralStatus(boolean referralActive) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,REFERRAL_ACTIVE, referralActive);
    }

    /**
     * Reads REFERRAL_CAMPGAIN, the key setReferralCampgain writes, with a false default.
     */
    public boolean isReferralShown() {
        return mSharedPreferences.getBoolean(REFERRAL_CAMPGAIN, false);
    }

    public void setReferralCampgain(boolean referralShown) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,REFERRAL_CAMPGAIN, referralShown);
    }

    /**
     * Returns an Integer boxed from the int read, so it is 0, never null, when nothing is stored.
     */
    public Integer getReferralAmount() {
        return mSharedPreferences.getInt(REFERRAL_REWARD_AMOUNT, 0);
    }

    /**
     * Unboxed for putInt, so passing null throws a NullPointerException before anything is
     * written.
     */
    public void setReferralAmount(Integer referralAmount) {
        mSharedPreferences.edit().putInt(REFERRAL_REWARD_AMOUNT, referralAmount).apply();
    }

    /**
     * Default false until setReferralAmountValid stores a value.
     */
    public boolean isReferralAmountValid() {
        return mSharedPreferences.getBoolean(REFERRAL_AMOUNT_VALID, false);
    }

    public void setReferralAmountValid(boolean amountValid) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,REFERRAL_AMOUNT_VALID, amountValid);
    }

    /**
     * Defaults to true, so the flag reads as on until false is stored.
     */
    public Boolean getClevertapEnabled() {
        return mSharedPreferences.getBoolean(CLEVERTAP_ENABLED, true);
    }

    public void setClevertapEnabled(Boolean clevertapEnabled) {
        ConsentAdapter.putBooleanPref(clevertapEnabled, mSharedPreferences.edit(), CLEVERTAP_ENABLED);
    }

    /**
     * Default false; clearReferralRelatedInfo sets it back to false.
     */
    public Boolean getGoogleReferral() {
        return mSharedPreferences.getBoolean(GOOGLE_REFERRAL, false);
    }

    public void setGoogleReferral(Boolean googleReferral) {
        ConsentAdapter.putBooleanPref(googleReferral, mSharedPreferences.edit(), GOOGLE_REFERRAL);
    }

    /**
     * Default is null, and clearReferralRelatedInfo removes the key, so callers must null-check
     * the result.
     */
    public String getReferrerId() {
        return mSharedPreferences.getString(REFFERER_ID, null);
    }

    public void setReferrerId(String referrerId) {
        mSharedPreferences.edit().putString(REFFERER_ID, referrerId).apply();
    }

    /**
     * Reads IS_FROM_REFERRAL, which setIsFromReferral writes and clearReferralRelatedInfo sets to
     * false.
     */
    public boolean isReferredUser() {
        return mSharedPreferences.getBoolean(IS_FROM_REFERRAL, false);
    }

    public void setIsFromReferral(boolean isReferralUser) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,IS_FROM_REFERRAL, isReferralUser);
    }

    /**
     * Default false until setIsFromDeeplink stores a value.
     */
    public boolean isFromDeeplink() {
        return mSharedPreferences.getBoolean(IS_FROM_DEEPLINK, false);
    }

    public void setIsFromDeeplink(boolean isFromDeeplink) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,IS_FROM_DEEPLINK, isFromDeeplink);
    }

    /**
     * Writes NEW_REFERRAL_USER, which isFirstLogin reads; clearReferralRelatedInfo sets it to
     * false.
     */
    public void setFirstTimeUser(boolean isNewUser) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,NEW_REFERRAL_USER, isNewUser);
    }

    public boolean isFirstLogin() {
        return mSharedPreferences.getBoolean(NEW_REFERRAL_USER, false);
    }

    /**
     * Resets the four referral entries in turn; each call is its own write, not one combined edit.
     */
    public void clearReferralRelatedInfo() {
        // SharedPreferences treats putString with null as removing the key, so getReferrerId
        // afterwards returns its null default.
        setReferrerId(null);
        setGoogleReferral(Boolean.FALSE);
        setIsFromReferral(false);
        setFirstTimeUser(false);
    }

    /**
     * Reads GOOGLE_INVITE_FRIENDS with a false default.
     */
    public boolean getShareOnGoogle() {
        return mSharedPreferences.getBoolean(GOOGLE_INVITE_FRIENDS, false);
    }

    public void setShareOnGoogle(boolean shareOnGoogle) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,GOOGLE_INVITE_FRIENDS, shareOnGoogle);
    }

    /**
     * Returns a primitive boolean, while the setter accepts a Boolean that it passes to
     * ConsentAdapter.putBooleanPref.
     */
    public boolean getShareAppOnFb() {
        return mSharedPreferences.getBoolean(SHARE_APP_ON_FB, false);
    }

    public void setShareAppOnFb(Boolean shareAppOnFb) {
        ConsentAdapter.putBooleanPref(shareAppOnFb, mSharedPreferences.edit(), SHARE_APP_ON_FB);
    }

    /**
     * The banner is stored as a JSON string; both the default and clearShareAppOnFbBanner give "".
     */
    public String getShareAppOnFbBanner() {
        return mSharedPreferences.getString(SHARE_APP_ON_FB_BANNER, "");
    }

    public void setShareAppOnFbBanner(String bannerJson) {
        mSharedPreferences.edit().putString(SHARE_APP_ON_FB_BANNER, bannerJson).apply();
    }

    public void clearShareAppOnFbBanner() {
        mSharedPreferences.edit().putString(SHARE_APP_ON_FB_BANNER, "").apply();
    }

    /**
     * The getter is public but setAccountId and clearAccountId are private, so within this class
     * only setLoginResponse and clearLoginResponse change this value.
     */
    public String getAccountId() {
        return mSharedPreferences.getString(ACCOUNT_ID, "");
    }

    private void setAccountId(String uid) {
        mSharedPreferences.edit().putString(ACCOUNT_ID, uid).apply();
    }

    private void clearAccountId() {
        mSharedPreferences.edit().putString(ACCOUNT_ID, "").apply();
    }

    /**
     * ACCOUNTABLE_ID has a public setter and is not reset by clearLoginResponse; the separate
     * ACCOUNTABLE_USER_ID entry is the one tied to the login response.
     */
    public String getAccountableId() {
        return mSharedPreferences.getString(ACCOUNTABLE_ID, "");
    }

    public void setAccountableId(String uid) {
        mSharedPreferences.edit().putString(ACCOUNTABLE_ID, uid).apply();
    }

    /**
     * Clears ACCOUNTABLE_USER_ID, the key used by getUserAccountableId and setUserAccountableId,
     * not ACCOUNTABLE_ID.
     */
    private void clearUserAccountableId() {
        mSharedPreferences.edit().putString(ACCOUNTABLE_USER_ID, "").apply();
    }

    /**
     * The hash is stored as given, with "" as the default.
     */
    public String getPaymentRelatedDetailsForMobileSdkHash() {
        return mSharedPreferences.getString(PAYMENT_RELATED_DETAILS_FOR_MOBILE_SDK_HASH, "");
    }

    public void setPaymentRelatedDetailsForMobileSdkHash(String hash) {
        mSharedPreferences.edit().putString(PAYMENT_RELATED_DETAILS_FOR_MOBILE_SDK_HASH, hash).apply();
    }

    /**
     * Defaults to the text of an empty JSON array, "[]", so callers parsing the value as an array
     * get an empty list rather than a parse error on a fresh install.
     */
    public String getInAppNotifications() {
        return mSharedPreferences.getString(IN_APP_NOTIFICATION, "[]");
    }

    public void setInAppNotifications(String notifications) {
        mSharedPreferences.edit().putString(IN_APP_NOTIFICATION, notifications).apply();
    }

    /**
     * Writes "[]", the same as the getter's default, so cleared and never-set values look
     * identical.
     */
    public void clearInappNotifications() {
        mSharedPreferences.edit().putString(IN_APP_NOTIFICATION, "[]").apply();
    }

    /**
     * Same "[]" default and clear pattern as the in-app notification list.
     */
    public String getDismissedNotifications() {
        return mSharedPreferences.getString(DISMISSED_NOTIFICATIONS, "[]");
    }

    public void setDismissedNotifications(String dismiss) {
        mSharedPreferences.edit().putString(DISMISSED_NOTIFICATIONS, dismiss).apply();
    }

    public void clearDismissedNotifications() {
        mSharedPreferences.edit().putString(DISMISSED_NOTIFICATIONS, "[]").apply();
    }

    /**
     * Shown notifications use the same "[]" convention, kept separate from the dismissed list.
     */
    public String getShownNotifications() {
        return mSharedPreferences.getString(SHOWN_NOTIFICATIONS, "[]");
    }

    public void setShownNotifications(String shown) {
        mSharedPreferences.edit().putString(SHOWN_NOTIFICATIONS, shown).apply();
    }

    public void clearShownNotifications() {
        mSharedPreferences.edit().putString(SHOWN_NOTIFICATIONS, "[]").apply();
    }

    /**
     * Writes false, which matches getCurrencyDialogShown's default.
     */
    public void clearCurrencyDialogShown() {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,CURRENCY_DIALOG_SHOWN, false);
    }

    ///Maximum number of notifications store count
    public Integer getNotificationThreshold() {
        // Default is 10 until setNotificationThreshold stores a value.
        return mSharedPreferences.getInt(NOTIFICATION_THRESHOLD, 10);
    }

    /**
     * Integer parameter unboxed for putInt, so null throws a NullPointerException.
     */
    public void setNotificationThreshold(Integer mostlikeNotifcationThreshold) {
        mSharedPreferences.edit().putInt(NOTIFICATION_THRESHOLD, mostlikeNotifcationThreshold).apply();
    }

    ///Counting number of notifications
    public Integer getNotificationCount() {
        // Default 0; clearNotificationCount writes the same 0.
        return mSharedPreferences.getInt(NOTIFICATION_COUNT, 0);
    }

    public void setNotificationCount(Integer notificationCount) {
        mSharedPreferences.edit().putInt(NOTIFICATION_COUNT, notificationCount).apply();
    }

    public void clearNotificationCount() {
        mSharedPreferences.edit().putInt(NOTIFICATION_COUNT, 0).apply();
    }

    /**
     * Separate counter from LAUNCH_COUNT; default 0 and the clear method writes 0.
     */
    public Integer getNotificationPromptLaunchCount() {
        return mSharedPreferences.getInt(NOTIFICATION_PROMPT_LAUNCH_COUNT, 0);
    }

    public void setNotificationPromptLaunchCount(Integer notificationPromptLaunchCount) {
        mSharedPreferences.edit().putInt(NOTIFICATION_PROMPT_LAUNCH_COUNT, notificationPromptLaunchCount).apply();
    }

    public void clearNotificationPromptLaunchCount() {
        mSharedPreferences.edit().putInt(NOTIFICATION_PROMPT_LAUNCH_COUNT, 0).apply();
    }

    /**
     * Returns -1 until setLastStoredDate has run, so -1 marks "never stored".
     */
    public long getLastStoredDate() {
        return mSharedPreferences.getLong(LAST_STORED_DATE_FOR_NOTIFICATION, -1);
    }

    public void setLastStoredDate(long lastStoredDate) {
        mSharedPreferences.edit().putLong(LAST_STORED_DATE_FOR_NOTIFICATION, lastStoredDate).apply();
    }

    /**
     * Default is null, so callers must null-check before parsing the timestamp.
     */
    public String getTimeStamp() {
        return mSharedPreferences.getString(TIME_STAMP, null);
    }

    public void setTimeStamp(String timeStamp) {
        mSharedPreferences.edit().putString(TIME_STAMP, timeStamp).apply();
    }

    /**
     * Returns a Long boxed from the stored long, 0 when absent.
     */
    public Long getLastDate() {
        return mSharedPreferences.getLong(LAST_DATE, 0);
    }

    /**
     * The Long is unboxed for putLong, so null throws a NullPointerException.
     */
    public void setLastDate(Long lastDate) {
        mSharedPreferences.edit().putLong(LAST_DATE, lastDate).apply();
    }

    /**
     * Returns a Float boxed from the stored float, 0 when absent.
     */
    public Float getUserWalletMoney() {
        return mSharedPreferences.getFloat(USER_WALLET_MONEY, 0);
    }

    /**
     * Unboxed for putFloat, so a null amount throws a NullPointerException.
     */
    public void setUserWalletMoney(Float userwalletMoney) {
        mSharedPreferences.edit().putFloat(USER_WALLET_MONEY, userwalletMoney).apply();
    }

    /**
     * Defaults to true, so the flag reads as on until false is stored.
     */
    public boolean getStartUninstallIo() {
        return mSharedPreferences.getBoolean(START_UNINSTALL_IO, true);
    }

    public void setStartUninstallIo(Boolean startuninstallio) {
        ConsentAdapter.putBooleanPref(startuninstallio, mSharedPreferences.edit(), START_UNINSTALL_IO);
    }

    /**
     * Stored as an int with default 0; no unit is applied here.
     */
    public int getStoryValidationPeriod() {
        return mSharedPreferences.getInt(STORY_VALIDATION_PERIOD, 0);
    }

    public void setStoryValidationPeriod(int storyPeriod) {
        mSharedPreferences.edit().putInt(STORY_VALIDATION_PERIOD, storyPeriod).apply();
    }

    /**
     * Default true, so the intro reads as still to be shown until setStoryIntro(false) is stored.
     */
    public boolean getStoryIntro() {
        return mSharedPreferences.getBoolean(STORY_INTRO, true);
    }

    public void setStoryIntro(boolean status) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,STORY_INTRO, status);
    }

    ///Story_Intro Flags
    public Boolean getStoryIntroDialog() {
        // Default true; the only setter for this key in the class writes false.
        return mSharedPreferences.getBoolean(SHOW_STORY_INTRO, true);
    }

    /**
     * Takes no argument and always stores false, so once called getStoryIntroDialog returns false
     * and nothing in this class sets it back to true.
     */
    public void setStoryIntroDialog() {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,SHOW_STORY_INTRO, false);
    }

    public Boolean getStoryIntroDoubleTap() {
        return mSharedPreferences.getBoolean(SHOW_STORY_DOUBLE_TAP, true);
    }

    /**
     * Same one-way pattern: after this call getStoryIntroDoubleTap returns false.
     */
    public void setStoryIntroDoubleTap() {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,SHOW_STORY_DOUBLE_TAP, false);
    }

    /**
     * Home tabs cached as one string, default "".
     */
    public String getHomeTabs() {
        return mSharedPreferences.getString(HOME_TABS, "");
    }

    public void setHomeTabs(String homeTab) {
        mSharedPreferences.edit().putString(HOME_TABS, homeTab).apply();
    }

    //filter user Selection value
    public String getUserFilterSelection() {
        // Slot one of three stored selections; each slot pairs with a USER_FILTER_SELECTED flag of
        // the same number.
        return mSharedPreferences.getString(USER_FILTER_SELECTION, "");
    }

    public void setUserFilterSelection(String userFilterSelction) {
        mSharedPreferences.edit().putString(USER_FILTER_SELECTION, userFilterSelction).apply();
    }

    public String getUserFilterSelection2() {
        return mSharedPreferences.getString(USER_FILTER_SELECTION2, "");
    }

    public void setUserFilterSelection2(String userFilterSelction2) {
        mSharedPreferences.edit().putString(USER_FILTER_SELECTION2, userFilterSelction2).apply();
    }

    public String getUserFilterSelection3() {
        return mSharedPreferences.getString(USER_FILTER_SELECTION3, "");
    }

    public void setUserFilterSelection3(String userFilterSelction3) {
        mSharedPreferences.edit().putString(USER_FILTER_SELECTION3, userFilterSelction3).apply();
    }

    /**
     * Three independent flags, one per selection slot, all false by default.
     */
    public Boolean getUserFilterSelected() {
        return mSharedPreferences.getBoolean(USER_FILTER_SELECTED, false);
    }

    public void setUserFilterSelected(Boolean filterdialog) {
        ConsentAdapter.putBooleanPref(filterdialog, mSharedPreferences.edit(), USER_FILTER_SELECTED);
    }

    public Boolean getUserFilterSelected2() {
        return mSharedPreferences.getBoolean(USER_FILTER_SELECTED2, false);
    }

    public void setUserFilterSelected2(Boolean filterdialog2) {
        ConsentAdapter.putBooleanPref(filterdialog2, mSharedPreferences.edit(), USER_FILTER_SELECTED2);
    }

    public Boolean getUserFilterSelected3() {
        return mSharedPreferences.getBoolean(USER_FILTER_SELECTED3, false);
    }

    public void setUserFilterSelected3(Boolean filterdialog3) {
        ConsentAdapter.putBooleanPref(filterdialog3, mSharedPreferences.edit(), USER_FILTER_SELECTED3);
    }

    /**
     * The settings are stored as one string with an empty default; no parsing happens here.
     */
    public String getNotificationSettings() {
        return mSharedPreferences.getString(NOTIFICATION_SETTINGS, "");
    }

    public void setNotificationSettings(String notificationSettings) {
        mSharedPreferences.edit().putString(NOTIFICATION_SETTINGS, notificationSettings).apply();
    }

    /**
     * Blocks are cached as one string under an instance-level key, default "".
     */
    public String getBlocks() {
        return mSharedPreferences.getString(BLOCKS, "");
    }

    public void setBlocks(String blocks) {
        mSharedPreferences.edit().putString(BLOCKS, blocks).apply();
    }

    /**
     * Uses the literal key "WISHLIST", which is not one of the named constants, so it must be
     * spelled the same way in both methods.
     */
    public Boolean getWishListTest() {
        return mSharedPreferences.getBoolean("WISHLIST", false);
    }

    public void setWishListTest(Boolean wishListTest) {
        ConsentAdapter.putBooleanPref(wishListTest, mSharedPreferences.edit(), "WISHLIST");
    }

    ///Settings Notification Ids
    public String getNotificationCampaignid() {
        // The notification id fields are plain strings, each under its own key with an empty
        // default.
        return mSharedPreferences.getString(NOTIFICATION_CAMPAIGNID, "");
    }

    public void setNotificationCampaignid(String notificationCampaignid) {
        mSharedPreferences.edit().putString(NOTIFICATION_CAMPAIGNID, notificationCampaignid).apply();
    }

    public String getNotificationCouponids() {
        return mSharedPreferences.getString(NOTIFICATION_COUPONIDS, "");
    }

    public void setNotificationCouponids(String notificationCouponids) {
        mSharedPreferences.edit().putString(NOTIFICATION_COUPONIDS, notificationCouponids).apply();
    }

    public String getNotificationReviewids() {
        return mSharedPreferences.getString(NOTIFICATION_REVIEWIDS, "");
    }

    public void setNotificationReviewids(String notificationReviewids) {
        mSharedPreferences.edit().putString(NOTIFICATION_REVIEWIDS, notificationReviewids).apply();
    }

    public String getNotificationOrderid() {
        return mSharedPreferences.getString(NOTIFICATION_ORDERID, "");
    }

    public void setNotificationOrderid(String notificationOrderid) {
        mSharedPreferences.edit().putString(NOTIFICATION_ORDERID, notificationOrderid).apply();
    }

    public String getNotificationLineitemid() {
        return mSharedPreferences.getString(NOTIFICATION_LINEITEMID, "");
    }

    public void setNotificationLineitemid(String notificationLineitemid) {
        mSharedPreferences.edit().putString(NOTIFICATION_LINEITEMID, notificationLineitemid).apply();
    }

    public String getNotificationDesignid() {
        return mSharedPreferences.getString(NOTIFICATION_DESIGNID, "");
    }

    public void setNotificationDesignid(String notificationDesignid) {
        mSharedPreferences.edit().putString(NOTIFICATION_DESIGNID, notificationDesignid).apply();
    }

    public String getNotificationWishlistid() {
        return mSharedPreferences.getString(NOTIFICATION_WISHLISTID, "");
    }

    public void setNotificationWishlistid(String notificationWishlistid) {
        mSharedPreferences.edit().putString(NOTIFICATION_WISHLISTID, notificationWishlistid).apply();
    }

    /**
     * The singular and plural wishlist id entries are separate keys; writing one does not touch
     * the other.
     */
    public String getNotificationWishlistids() {
        return mSharedPreferences.getString(NOTIFICATION_WISHLISTIDS, "");
    }

    public void setNotificationWishlistids(String notificationWishlistids) {
        mSharedPreferences.edit().putString(NOTIFICATION_WISHLISTIDS, notificationWishlistids).apply();
    }

    public String getNotificationDesignerid() {
        return mSharedPreferences.getString(NOTIFICATION_DESIGNERID, "");
    }

    public void setNotificationDesignerid(String notificationDesignerid) {
        mSharedPreferences.edit().putString(NOTIFICATION_DESIGNERID, notificationDesignerid).apply();
    }

    public String getNotificationDesignerids() {
        return mSharedPreferences.getString(NOTIFICATION_DESIGNERIDS, "");
    }

    public void setNotificationDesignerids(String notificationDesignerids) {
        mSharedPreferences.edit().putString(NOTIFICATION_DESIGNERIDS, notificationDesignerids).apply();
    }

    public String getNotificationListingtype() {
        return mSharedPreferences.getString(NOTIFICATION_LISTINGTYPE, "");
    }

    public void setNotificationListingtype(String notificationListingtype) {
        mSharedPreferences.edit().putString(NOTIFICATION_LISTINGTYPE, notificationListingtype).apply();
    }

    public String getNotificationProductid() {
        return mSharedPreferences.getString(NOTIFICATION_PRODUCTID, "");
    }

    public void setNotificationProductid(String notificationProductid) {
        mSharedPreferences.edit().putString(NOTIFICATION_PRODUCTID, notificationProductid).apply();
    }

    /**
     * Same pattern as the other notification fields: empty string when no title is stored.
     */
    public String getNotificationTitle() { return mSharedPreferences.getString(NOTIFICATION_TITLE, "");}

    public void setNotificationTitle(String notificationTitle) {
        mSharedPreferences.edit().putString(NOTIFICATION_TITLE, notificationTitle).apply();
    }

    public String getNotificationMessage() {
        return mSharedPreferences.getString(NOTIFICATION_MESSAGE, "");
    }

    public void setNotificationMessage(String notificationMessage) {
        mSharedPreferences.edit().putString(NOTIFICATION_MESSAGE, notificationMessage).apply();
    }

    /**
     * Key, value and type each have three numbered slots; slot N of one field has no link in
     * storage to slot N of another.
     */
    public String getNotificationKey() {
        return mSharedPreferences.getString(NOTIFICATION_KEY, "");
    }

    public void setNotificationKey(String notificationKey) {
        mSharedPreferences.edit().putString(NOTIFICATION_KEY, notificationKey).apply();
    }

    public String getNotificationKey2() {
        return mSharedPreferences.getString(NOTIFICATION_KEY2, "");
    }

    public void setNotificationKey2(String notificationKey2) {
        mSharedPreferences.edit().putString(NOTIFICATION_KEY2, notificationKey2).apply();
    }

    public String getNotificationKey3() {
        return mSharedPreferences.getString(NOTIFICATION_KEY3, "");
    }

    public void setNotificationKey3(String notificationKey3) {
        mSharedPreferences.edit().putString(NOTIFICATION_KEY3, notificationKey3).apply();
    }

    public String getNotificationValue() {
        return mSharedPreferences.getString(NOTIFICATION_VALUE, "");
    }

    public void setNotificationValue(String notificationValue) {
        mSharedPreferences.edit().putString(NOTIFICATION_VALUE, notificationValue).apply();
    }

    public String getNotificationValue2() {
        return mSharedPreferences.getString(NOTIFICATION_VALUE2, "");
    }

    public void setNotificationValue2(String notificationValue2) {
        mSharedPreferences.edit().putString(NOTIFICATION_VALUE2, notificationValue2).apply();
    }

    public String getNotificationValue3() {
        return mSharedPreferences.getString(NOTIFICATION_VALUE3, "");
    }

    public void setNotificationValue3(String notificationValue3) {
        mSharedPreferences.edit().putString(NOTIFICATION_VALUE3, notificationValue3).apply();
    }

    public String getNotificationType() {
        return mSharedPreferences.getString(NOTIFICATION_TYPE, "");
    }

    public void setNotificationType(String notificationType) {
        mSharedPreferences.edit().putString(NOTIFICATION_TYPE, notificationType).apply();
    }

    public String getNotificationType2() {
        return mSharedPreferences.getString(NOTIFICATION_TYPE2, "");
    }

    public void setNotificationType2(String notificationType2) {
        mSharedPreferences.edit().putString(NOTIFICATION_TYPE2, notificationType2).apply();
    }

    public String getNotificationType3() {
        return mSharedPreferences.getString(NOTIFICATION_TYPE3, "");
    }

    public void setNotificationType3(String notificationType3) {
        mSharedPreferences.edit().putString(NOTIFICATION_TYPE3, notificationType3).apply();
    }

    public String getNotificationRowid() {
        return mSharedPreferences.getString(NOTIFICATION_ROWID, "");
    }

    public void setNotificationRowid(String notificationRowid) {
        mSharedPreferences.edit().putString(NOTIFICATION_ROWID, notificationRowid).apply();
    }

    /**
     * Image URL slots follow the same three-slot numbering as keys, values and types.
     */
    public String getNotificationImageUrl() {
        return mSharedPreferences.getString(NOTIFICATION_IMAGE_URL, "");
    }

    public void setNotificationImageUrl(String notificationImageUrl) {
        mSharedPreferences.edit().putString(NOTIFICATION_IMAGE_URL, notificationImageUrl).apply();
    }

    public String getNotificationImageUrl2() {
        return mSharedPreferences.getString(NOTIFICATION_IMAGE_URL2, "");
    }

    public void setNotificationImageUrl2(String notificationImageUrl2) {
        mSharedPreferences.edit().putString(NOTIFICATION_IMAGE_URL2, notificationImageUrl2).apply();
    }

    public String getNotificationImageUrl3() {
        return mSharedPreferences.getString(NOTIFICATION_IMAGE_URL3, "");
    }

    public void setNotificationImageUrl3(String notificationImageUrl3) {
        mSharedPreferences.edit().putString(NOTIFICATION_IMAGE_URL3, notificationImageUrl3).apply();
    }

    /**
     * Addresses are cached as one string; clearAddresses writes "", the same as the default.
     */
    public String getAddresses() {
        return mSharedPreferences.getString(ADDRESSES, "");
    }

    public void setAddresses(String add) {
        mSharedPreferences.edit().putString(ADDRESSES, add).apply();
    }

    public void clearAddresses() {
        mSharedPreferences.edit().putString(ADDRESSES, "").apply();
    }

    /**
     * Default true, so asking is allowed until false is stored.
     */
    public Boolean getAskForPermission() {
        return mSharedPreferences.getBoolean(ASK_FOR_PERMISSION, true);
    }

    public void setAskForPermission(Boolean ask) {
        ConsentAdapter.putBooleanPref(ask, mSharedPreferences.edit(), ASK_FOR_PERMISSION);
    }

    /**
     * The storage-permission flag is separate from ASK_FOR_PERMISSION, also defaulting to true.
     */
    public Boolean getAskForStoragePermission() {
        return mSharedPreferences.getBoolean(ASK_FOR_STORAGE_PERMISSION, true);
    }

    public void setAskForStoragePermission(Boolean ask) {
        ConsentAdapter.putBooleanPref(ask, mSharedPreferences.edit(), ASK_FOR_STORAGE_PERMISSION);
    }

    ///Never Ask for Contacts Permisson/External Storage Permission/Phonre State Permission  Flags(User Disabled)
    public Boolean getNeverAskForContactsPermission() {
        return mSharedPreferences.getBoolean(NEVER_ASK_FOR_CONTACTS_PERMISSION, false);
    }

    /**
     * Takes a primitive boolean and uses PaymentCallbacks.putBooleanPreference, while the two
     * sibling setters take a Boolean and use ConsentAdapter.putBooleanPref.
     */
    public void setNeverAskForContactsPermission(boolean ask) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,NEVER_ASK_FOR_CONTACTS_PERMISSION, ask);
    }

    public Boolean getNeverAskForExternalStoragePermission() {
        return mSharedPreferences.getBoolean(NEVER_ASK_FOR_EXTERNAL_STORAGE_PERMISSION, false);
    }

    public void setNeverAskForExternalStoragePermission(Boolean ask) {
        ConsentAdapter.putBooleanPref(ask, mSharedPreferences.edit(), NEVER_ASK_FOR_EXTERNAL_STORAGE_PERMISSION);
    }

    public Boolean getNeverAskForPhoneStatePermission() {
        return mSharedPreferences.getBoolean(NEVER_ASK_FOR_PHONE_STATE_PERMISSION, false);
    }

    public void setNeverAskForPhoneStatePermission(Boolean ask) {
        ConsentAdapter.putBooleanPref(ask, mSharedPreferences.edit(), NEVER_ASK_FOR_PHONE_STATE_PERMISSION);
    }

    /**
     * States and countries are cached as whole strings with empty defaults.
     */
    public String getStates() {
        return mSharedPreferences.getString(STATES, "");
    }

    public void setStates(String states) {
        mSharedPreferences.edit().putString(STATES, states).apply();
    }

    public String getCountries() {
        return mSharedPreferences.getString(COUNTRIES, "");
    }

    public void setCountries(String countries) {
        mSharedPreferences.edit().putString(COUNTRIES, countries).apply();
    }

    /**
     * Reads the VERSION key with a false default.
     */
    public boolean getShowUpdate() {
        return mSharedPreferences.getBoolean(VERSION, false);
    }

    public void setShowUpdate(boolean update) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,VERSION, update);
    }

    /**
     * Resets the stored login response, two cached payment responses and both account ids tied to
     * login; netbanking responses and ACCOUNTABLE_ID are left as they are.
     */
    public void clearLoginResponse() {
        // Each line opens its own editor and applies separately, so the resets land as five
        // independent writes.
        mSharedPreferences.edit().putString("EMAIL_LOGIN_RESPONSE", "").apply();
        mSharedPreferences.edit().putString(PAYU_PAYMENT_RELATED_DETAILS_RESPONSE, "").apply();
        mSharedPreferences.edit().putString(PAYU_VAS_RESPONSE, "").apply();
        clearUserAccountableId();
        // Private helpers reset the account ids because their setters are private too and only run
        // from setLoginResponse.
        clearAccountId();
    }

    // Header names in the stored response are kept in lower case.
    public String getLoginResponse() {
        // The stored text is already rewritten by setLoginResponse, so this pass mainly normalises
        // values written another way. The replace calls are case-sensitive and match anywhere in
        // the text: "Access-Token: abc" becomes "access-token: abc", and "Client" inside any other
        // word is lowered too.
        return mSharedPreferences.getString("EMAIL_LOGIN_RESPONSE", "")
                .replace("Access-Token", "access-token")
                .replace("Client", "client")
                .replace("Uid", "uid")
                .replace("Token-Type", "token-type");
    }

    public void setLoginResponse(String login) {
        // Throws a NullPointerException when login is null, before anything is written. The same
        // four replacements run in order, so "Token-Type" becomes "token-type" and "Uid" becomes
        // "uid" wherever they appear.
        String login_response = login.replace("Access-Token", "access-token")
                .replace("Client", "client")
                .replace("Uid", "uid")
                .replace("Token-Type", "token-type");
        // The rewritten text is stored, not the original, so later reads see lower-case header
        // names.
        mSharedPreferences.edit().putString("EMAIL_LOGIN_RESPONSE", login_response).apply();
        // The two account ids are recorded only after the response has been put in memory, so
        // these calls run against the new login response rather than the old one.
        setUserAccountableId(Utils.getAccountableId());
        setAccountId(Utils.getAccountId());
    }

    /**
     * Returns "" when no id is stored, including after clearLoginResponse.
     */
    public String getUserAccountableId() {
        return mSharedPreferences.getString(ACCOUNTABLE_USER_ID, "");
    }

    /**
     * Private, so this key is written only from setLoginResponse.
     */
    private void setUserAccountableId(String accountableId) {
        mSharedPreferences.edit().putString(ACCOUNTABLE_USER_ID, accountableId).apply();
    }

    /**
     * Default false, so the intro reads as not yet shown on a fresh install.
     */
    public Boolean getAppIntroShown() {
        return mSharedPreferences.getBoolean(APP_INTRO, false);
    }

    public void setAppIntroShown(Boolean appIntro) {
        ConsentAdapter.putBooleanPref(appIntro, mSharedPreferences.edit(), APP_INTRO);
    }

    /**
     * The two rating flags are independent booleans, both false until set.
     */
    public Boolean getRate5StarsToShow() {
        return mSharedPreferences.getBoolean(RATE_5_STARS_TO_SHOW, false);
    }

    public void setRate5StarsToShow(Boolean rate5StarsToShow) {
        ConsentAdapter.putBooleanPref(rate5StarsToShow, mSharedPreferences.edit(), RATE_5_STARS_TO_SHOW);
    }

    public Boolean getRateOrFeedbackToShow() {
        return mSharedPreferences.getBoolean(RATE_OR_FEEDBACK_TO_SHOW, false);
    }

    public void setRateOrFeedbackToShow(Boolean rateOrFeedbackToShow) {
        ConsentAdapter.putBooleanPref(rateOrFeedbackToShow, mSharedPreferences.edit(), RATE_OR_FEEDBACK_TO_SHOW);
    }

    /**
     * Registered and device e-mail lists are stored as whole strings with empty defaults; no
     * splitting or checking happens here.
     */
    public String getRegisteredEmails() {
        return mSharedPreferences.getString(REGISTERED_EMAILS, "");
    }

    public void setRegisteredEmails(String emails) {
        mSharedPreferences.edit().putString(REGISTERED_EMAILS, emails).apply();
    }

    public String getDeviceEmails() {
        return mSharedPreferences.getString(DEVICE_EMAILS, "");
    }

    public void setDeviceEmails(String emails) {
        mSharedPreferences.edit().putString(DEVICE_EMAILS, emails).apply();
    }

    /*
    Most likely to buy Category PREFRENCES NAME
    */
    public String getMostLikelyToBuyCategoryName() {
        // The three "most likely" names (category, product, designer) each have their own key and
        // an empty default.
        return mSharedPreferences.getString(MOST_LIKELY_TO_BUY_CATEGORY_NAME, "");
    }

    public void setMostLikelyToBuyCategoryName(String name) {
        mSharedPreferences.edit().putString(MOST_LIKELY_TO_BUY_CATEGORY_NAME, name).apply();
    }

    /*
    Most likely to buy Product PREFERENCES NAME
    */
    public String getMostLikelyToBuyProductName() {
        return mSharedPreferences.getString(MOST_LIKELY_TO_BUY_PRODUCT_NAME, "");
    }

    public void setMostLikelyToBuyProductName(String name) {
        mSharedPreferences.edit().putString(MOST_LIKELY_TO_BUY_PRODUCT_NAME, name).apply();
    }

    public String getMostLikelyToBuyDesignerName() {
        return mSharedPreferences.getString(MOST_LIKELY_TO_BUY_DESIGNER_NAME, "");
    }

    public void setMostLikelyToBuyDesignerName(String name) {
        mSharedPreferences.edit().putString(MOST_LIKELY_TO_BUY_DESIGNER_NAME, name).apply();
    }

    /*
    Most likely to buy Designer PREFERENCES NAME
    */
    public String getMostLikelyToBuyDesigner() {
        // Unlike the names above, this default is null, so callers must null-check.
        return mSharedPreferences.getString(MOST_LIKELY_TO_BUY_DESIGNER, null);
    }

    public void setMostLikelyToBuyDesigner(String designer) {
        mSharedPreferences.edit().putString(MOST_LIKELY_TO_BUY_DESIGNER, designer).apply();
    }

    /*
    Most likely to buy Category PREFERENCES BOOLEAN
    */
    public Boolean getMostlikelyCategory() {
        // The three notification flags for category, product and designer are stored separately,
        // each false by default.
        return mSharedPreferences.getBoolean(MOST_LIKELY_TO_BUY_CATEGORY_NOTI, false);
    }

    public void setMostlikelyCategory(Boolean mostlikely) {
        ConsentAdapter.putBooleanPref(mostlikely, mSharedPreferences.edit(), MOST_LIKELY_TO_BUY_CATEGORY_NOTI);
    }

    /*
    Most likely to buy Product PREFERENCES BOOLEAN
    */
    public Boolean getMostlikelyProduct() {
        return mSharedPreferences.getBoolean(MOST_LIKELY_TO_BUY_PRODUCT_NOTI, false);
    }

    public void setMostlikelyProduct(Boolean mostlikely) {
        ConsentAdapter.putBooleanPref(mostlikely, mSharedPreferences.edit(), MOST_LIKELY_TO_BUY_PRODUCT_NOTI);
    }

    public Boolean getMostlikelyDesigner() {
        return mSharedPreferences.getBoolean(MOST_LIKELY_TO_BUY_DESIGNER_NOTI, false);
    }

    public void setMostlikelyDesigner(Boolean mostlikely) {
        ConsentAdapter.putBooleanPref(mostlikely, mSharedPreferences.edit(), MOST_LIKELY_TO_BUY_DESIGNER_NOTI);
    }

    /**
     * Uses the literal key "mostLikelyToBuyCategory" and a null default, so an absent list comes
     * back as null.
     */
    public String getMostLikelyCategoryList() {
        return mSharedPreferences.getString("mostLikelyToBuyCategory", null);
    }

    public void setMostLikelyCategoryList(String json) {
        mSharedPreferences.edit().putString("mostLikelyToBuyCategory", json).apply();
    }

    /**
     * Same pattern for products under the literal key "mostLikelyToBuyProduct".
     */
    public String getMostLikelyProductList() {
        return mSharedPreferences.getString("mostLikelyToBuyProduct", null);
    }

    public void setMostLikelyProductList(String json) {
        mSharedPreferences.edit().putString("mostLikelyToBuyProduct", json).apply();
    }

    /**
     * Storing null removes the key, so the getter returns its null default afterwards.
     */
    public void clearMostLikelyCategoryList() {
        mSharedPreferences.edit().putString("mostLikelyToBuyCategory", null).apply();
    }

    public void clearMostLikelyProductList() {
        mSharedPreferences.edit().putString("mostLikelyToBuyProduct", null).apply();
    }

    /**
     * Reads any caller-supplied key as a string with an empty default. A key that holds another
     * type throws ClassCastException: for example getSearchSuggestions("Launch Count") after
     * setLaunchCount(3).
     */
    public String getSearchSuggestions(String key) {
        return mSharedPreferences.getString(key, "");
    }

    /**
     * Writes under whatever key is given, so a caller can overwrite any entry in the file,
     * including ones that other accessors here read as ints or booleans.
     */
    public void setSearchSuggestions(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Reads the current count and stores one more: with nothing stored the read gives 0 and 1 is
     * written; with 2 stored, 3 is written.
     */
    public void setCustomNotificationShownCount() {
        final int customNotificationShownCount = getCustomNotificationShownCount();
        mSharedPreferences.edit().putInt(CUSTOM_NOTIFICATION_SHOWN_COUNT, customNotificationShownCount + 1).apply();
    }

    /**
     * Default 0, which makes the first increment store 1.
     */
    public int getCustomNotificationShownCount() {
        return mSharedPreferences.getInt(CUSTOM_NOTIFICATION_SHOWN_COUNT, 0);
    }

    /**
     * Same write as setLoginFragmentShown(false), and false is also the getter's default.
     */
    public void clearLoginFragmentShown() {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,LOGIN_FRAGMENT, false);
    }

    public void setLoginFragmentShown(boolean shown) {
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,LOGIN_FRAGMENT, shown);
    }

    public boolean getLoginFragmentShown() {
        return mSharedPreferences.getBoolean(LOGIN_FRAGMENT, false);
    }

    /**
     * Cart response cached whole; "" means no cached copy, and cleanCartResponseCache writes that.
     */
    public String getCartResponseCache() {
        return mSharedPreferences.getString(CART_RESPONSE_CACHE, "");
    }

    public void setCartResponseCache(String cart) {
        mSharedPreferences.edit().putString(CART_RESPONSE_CACHE, cart).apply();
    }

    /**
     * Home page cache follows the same string pattern with an empty default.
     */
    public String getHomePageCached() {
        return mSharedPreferences.getString(HOME_PAGE_CACHED, "");
    }

    public void setHomePageCached(String homepage) {
        mSharedPreferences.edit().putString(HOME_PAGE_CACHED, homepage).apply();
    }

    /**
     * Goes through setCartResponseCache, so clearing and storing use the same write path.
     */
    public void cleanCartResponseCache() {
        setCartResponseCache("");
    }

    // Always stores 0; the argument is not used.
    public void setFirebaseRemoteConfigCacheExpiry(Long cacheExpiry) {
        mSharedPreferences.edit().putLong(FIREBASE_REMOTE_CONFIG_CACHE_EXPIRY, 0).apply();
    }

    /**
     * The getter's default and the value setFirebaseRemoteConfigCacheExpiry writes are both 0.
     */
    public Long getFirebaseRemoteConfigCacheExpiry() {
        return mSharedPreferences.getLong(FIREBASE_REMOTE_CONFIG_CACHE_EXPIRY, 0);
    }

    /**
     * Default false; clearCurrencyDialogShown writes the same false.
     */
    public Boolean getCurrencyDialogShown() {
        return mSharedPreferences.getBoolean(CURRENCY_DIALOG_SHOWN, false);
    }

    public void setCurrencyDialogShown(Boolean currencyDialogShow) {
        ConsentAdapter.putBooleanPref(currencyDialogShow, mSharedPreferences.edit(), CURRENCY_DIALOG_SHOWN);
    }

    /**
     * Currency ISO code and symbol are stored separately, each defaulting to "".
     */
    public String getCurrencyIso() {
        return mSharedPreferences.getString(CURRENCY_ISO, "");
    }

    public void setCurrencyIso(String currencyIso) {
        mSharedPreferences.edit().putString(CURRENCY_ISO, currencyIso).apply();
    }

    public String getCurrencySymbol() {
        return mSharedPreferences.getString(CURRENCY_SYMBOL, "");
    }

    public void setCurrencySymbol(String currencySymbol) {
        mSharedPreferences.edit().putString(CURRENCY_SYMBOL, currencySymbol).apply();
    }

    /**
     * The literal "Notification_One" equals the value of NOTIFICATION_ONE, so both name the same
     * entry.
     */
    public Boolean getNotificationOne() {
        return mSharedPreferences.getBoolean("Notification_One", false);
    }

    public void setNotificationOne(Boolean one) {
        ConsentAdapter.putBooleanPref(one, mSharedPreferences.edit(), "Notification_One");
    }

    /**
     * The literal "Notification_Two" equals the value of NOTIFICATION_TWO.
     */
    public Boolean getNotificationTwo() {
        return mSharedPreferences.getBoolean("Notification_Two", false);
    }

    public void setNotificationTwo(Boolean two) {
        ConsentAdapter.putBooleanPref(two, mSharedPreferences.edit(), "Notification_Two");
    }

    /**
     * Defaults to true, so notifications read as on until false is stored.
     */
    public Boolean getShowNotifications() {
        return mSharedPreferences.getBoolean(SHOW_NOTIFICATIONS, true);
    }

    public void setShowNotifications(Boolean showNotify) {
        ConsentAdapter.putBooleanPref(showNotify, mSharedPreferences.edit(), SHOW_NOTIFICATIONS);
    }

    public void setShouldRemoveNotificationBadge(Boolean shouldRemoveNotificationBadge) {
        // Logs the new value under the "doublenotificationfix" tag before the write is handed to
        // ConsentAdapter.putBooleanPref.
        Logger.d("doublenotificationfix", "setting should remove notification badge : " + shouldRemoveNotificationBadge);
        ConsentAdapter.putBooleanPref(shouldRemoveNotificationBadge, mSharedPreferences.edit(), SHOULD_REMOVE_NOTIFICATION_BADGE);
    }

    public Boolean getShouldRemoveNotificationBadge() {
        return mSharedPreferences.getBoolean(SHOULD_REMOVE_NOTIFICATION_BADGE, false);
    }

    /**
     * Default false, so the message reads as not yet shown.
     */
    public Boolean getProductListingWishlistMessageShown() {
        return mSharedPreferences.getBoolean(PRODUCT_LISTING_WISHLIST_MESSAGE_SHOWN, false);
    }

    public void setProductListingWishlistMessageShown(Boolean showNotify) {
        ConsentAdapter.putBooleanPref(showNotify, mSharedPreferences.edit(), PRODUCT_LISTING_WISHLIST_MESSAGE_SHOWN);
    }

    /**
     * Uses a literal key and returns NOTSHOWN ("Not Shown") when no status has been stored.
     */
    public String getInstalledAppsPermission() {
        return mSharedPreferences.getString("Installed Apps Permission", NOTSHOWN);
    }

    public void setInstalledAppsPermission(String status) {
        mSharedPreferences.edit().putString("Installed Apps Permission", status).apply();
    }

    public String getDefaultProductId() {
        // Falls back to a fixed product id string when none is stored; setDefaultProductId
        // overrides it.
        return mSharedPreferences.getString(DEFAULT_PRODUCT_ID, "654474");
    }

    public void setDefaultProductId(String productId) {
        mSharedPreferences.edit().putString(DEFAULT_PRODUCT_ID, productId).apply();
    }

    public void setSyneraContactsJSON(String syneraContactsJSON) {
        // The literal key matches the value of SYNERA_CONTACTS_JSON.
        mSharedPreferences.edit().putString("synera_contacts_json", syneraContactsJSON).apply();
    }

    /**
     * Reads the same literal key the setter writes, with an empty-string default.
     */
    public String getSyneraContactsJSON() {
        return mSharedPreferences.getString("synera_contacts_json", "");
    }

    public void setSyneraContactsAdded(boolean isAdded) {
        // The literal key matches the value of SYNERA_CONTACTS_ADDED.
        PaymentCallbacks.putBooleanPreference(mSharedPreferences,"synera_contacts_added", isAdded);
    }

    /**
     * Default false until setSyneraContactsAdded stores a value.
     */
    public boolean syneraContactsAdded() {
        return mSharedPreferences.getBoolean("synera_contacts_added", false);
    }

    /**
     * The literal "follower_count" equals FOLLOWER_COUNT's value, so getFollowersCount reads back
     * what this writes.
     */
    public void setFollowersCount(int count) {
        mSharedPreferences.edit().putInt("follower_count", count).apply();
    }

    public int getFollowersCount() {
        return mSharedPreferences.getInt("follower_count", 0);
    }

    /**
     * The literal "following_count" matches FOLLOWING_COUNT; default 0 in the getter.
     */
    public void setFollowingCount(int count) {
        mSharedPreferences.edit().putInt("following_count", count).apply();
    }

    public int getFollowingCount() {
        return mSharedPreferences.getInt("following_count", 0);
    }

    /**
     * Returns "" when no token is stored.
     */
    public String getFCMToken() {
        return mSharedPreferences.getString(FCM_TOKEN, "");
    }

    public void setFCMToken(String fcmToken) {
        mSharedPreferences.edit().putString(FCM_TOKEN, fcmToken).apply();
    }

    /**
     * Integer parameter unboxed for putInt, so null throws a NullPointerException;
     * clearLaunchCount writes 0 for the same key.
     */
    public void setLaunchCount(Integer launchCount) {
        mSharedPreferences.edit().putInt(LAUNCH_COUNT, launchCount).apply();
    }

    /**
     * Boxed from the int read, so it is 0 rather than null before any launch count is stored.
     */
    public Integer getLaunchCount() {
        return mSharedPreferences.getInt(LAUNCH_COUNT, 0);
    }
}
