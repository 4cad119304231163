/*
 * Static helpers with no mutable state, used across the app's screens. Most read from a passed
 * Context or from the application context via Synera.getAppContext(). Stored values such as the
 * login response, emails and user name come through a new SharedPreferencesManager on each call.
 * The logged-in identity comes from parsing the stored login response in getLoginData, which
 * getAccountableId and getAccountId build on. Sharing goes through createBranchLink, which asks
 * the Branch SDK for a short link asynchronously; its listener then shares text plus link via
 * startShare or, for referrals, opens a dialog. The mail, web view, home and rating helpers each
 * build an Intent and start it.
 */
package com.synera.android.Utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.snackbar.Snackbar;
import com.synera.android.R;
import com.synera.android.Synera;
import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.ProductDetail;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.activities.WebViewActivity;
import com.synera.android.ui.fragments.ReferralShareDialogFragment;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

/**
 * Helpers shared by every screen: snackbars, keyboard, network state, currency, sharing (Branch
 * links), the logged-in user's ids and the build flavour (main app, designer sub-app).
 */
public class Utils {

    private static final String TAG = "Utils";
    /**
     * Web fallback for rateTheApp and the plain link in shareAppUs; the package name is appended
     * to it.
     */
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String FEEDBACK_MAIL = "feedback@store.example";
    private static final String SUPPORT_MAIL = "help@shop.example";
    /**
     * Prefix in the sub_app_name string that marks a designer build, checked by isDesignerApp and
     * isMainApp.
     */
    private static final String DESIGNER_APP_PREFIX = "Designer_";

    // ---------------------------------------------------------------- urls, text and numbers

    /** "//host/x.jpg" and "host/x.jpg" become "https://host/x.jpg"; null stays null. */
    public static String addHttpSchemeIfMissing(String url) {
        // Null and empty are returned unchanged, so callers can pass optional image urls straight
        // through.
        if (url == null || url.isEmpty()) {
            return url;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return "https://" + url;
    }

    /**
     * The currency symbol from its hexadecimal code point ("20B9" gives the rupee sign); when that
     * is missing or not a number, the string symbol, else the plain symbol.
     */
    public static String getCurrencySymbol(String hexSymbol, String stringSymbol, String symbol) {
        // Parses the hex text as a code point: "24" gives 36, the single character "$". A null
        // hexSymbol, non-hex text or an invalid code point (for example "-1") throws and falls
        // through to the catch.
        try {
            return String.valueOf(Character.toChars(Integer.parseInt(hexSymbol.trim(), 16)));
        } catch (Exception e) {
            // The string symbol wins only when it is non-empty; otherwise the plain symbol is
            // returned, even if it is null.
            if (stringSymbol != null && !stringSymbol.isEmpty()) {
                return stringSymbol;
            }
            return symbol;
        }
    }

    /** The ISO currency code of a response: its "Currency" header, else that of the user's country. */
    public static String getCurrency(Map<String, List<String>> headers, Context context) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                // Header names are compared ignoring case, and only the first value of the first
                // matching header counts.
                if ("currency".equalsIgnoreCase(header.getKey()) && header.getValue() != null && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
        }
        try {
            // Without a currency header, the stored country code becomes a locale. A null, unknown
            // or currency-less country makes this throw, and "INR" is returned.
            String country = new SharedPreferencesManager(context).getCountryCodeNew();
            return Currency.getInstance(new Locale("", country)).getCurrencyCode();
        } catch (Exception e) {
            return "INR";
        }
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so 2.675 rounded to 2
     * places gives 2.68. Negative places round to tens: 125 with places -1 gives 130.0.
     */
    public static double round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** The colour with its alpha scaled by factor (0 to 1). */
    public static int adjustAlpha(int color, float factor) {
        // Alpha 255 with factor 0.5 is 127.5, rounded to 128. Red, green and blue are kept as they
        // are.
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** A time span as "2d 05h 10m 07s" (days left out when zero). */
    public static String getTimeRemaining(long millis) {
        // A negative span, such as a deadline already passed, shows as all zeros.
        if (millis < 0) {
            millis = 0;
        }
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        // Each unit is taken from the whole span, then reduced modulo the next larger unit. For
        // example, 90,061,000 ms is 1 day, 25 hours % 24 = 1, 1 minute and 1 second, so the result
        // is "1d 01h 01m 01s".
        long hours = TimeUnit.MILLISECONDS.toHours(millis) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        // Locale.US keeps the digits ASCII whatever the device language is.
        String time = String.format(Locale.US, "%02dh %02dm %02ds", hours, minutes, seconds);
        return days > 0 ? days + "d " + time : time;
    }

    public static String getDate(Long millis, String format) {
        // The Long must be non-null because it is unboxed. The pattern is applied in the device's
        // default time zone.
        return new SimpleDateFormat(format, Locale.US).format(new Date(millis));
    }

    /** Now plus the given number of days (and extra days), in milliseconds. */
    public static long getDeliveryMillis(Integer days, int extraDays) {
        Calendar calendar = Calendar.getInstance();
        // A null day count counts as zero, so getDeliveryMillis(null, 2) is two days from now.
        // Adding to DAY_OF_YEAR rolls over into the next year when needed.
        calendar.add(Calendar.DAY_OF_YEAR, (days != null ? days : 0) + extraDays);
        return calendar.getTimeInMillis();
    }

    /** The value under key in a JSON error body, else the body itself. */
    public static String trimVolleyErrorMessage(String errorBody, String key) {
        try {
            // A body that is not JSON, lacks the key or is null is returned unchanged.
            return new JSONObject(errorBody).getString(key);
        } catch (Exception e) {
            return errorBody;
        }
    }

    /** The product in one line for the event log. */
    public static String productDetailToString(ProductDetail productDetail) {
        if (productDetail == null) {
            return "null";
        }
        return "Product Id: " + productDetail.getId() + " Title: " + productDetail.getTitle()
                + " Price: " + productDetail.getPrice() + " Discount Price: " + productDetail.getDiscountPrice()
                + " State: " + productDetail.getState();
    }

    /**
     * Joins the ids with commas and no spaces. A null or empty array gives an empty builder that
     * callers can keep appending to.
     */
    public static StringBuilder getGoogleIds(String[] ids) {
        StringBuilder builder = new StringBuilder();
        if (ids != null) {
            for (String id : ids) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(id);
            }
        }
        return builder;
    }

    // ---------------------------------------------------------------- build and user

    public static boolean isDebug() {
        // True only in debug builds, as set by the generated BuildConfig.
        return com.synera.android.BuildConfig.DEBUG;
    }

    public static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** A designer's own app: its sub-app name is "Designer_" and the designer id. */
    public static boolean isDesignerApp(Context context) {
        return context.getString(R.string.sub_app_name).startsWith(DESIGNER_APP_PREFIX);
    }

    /** The main shop app, neither a designer app nor the LUXE sub-app. */
    public static boolean isMainApp(Context context) {
        String subApp = context.getString(R.string.sub_app_name);
        // LUXE is matched ignoring case; any other sub-app name without the designer prefix counts
        // as the main app.
        return !subApp.startsWith(DESIGNER_APP_PREFIX) && !EventManager.SUB_APP_LUXE.equalsIgnoreCase(subApp);
    }

    /** Remote Config key of a flag: sub-apps have their own flags, prefixed with the sub-app name. */
    public static String getFirebaseRemoteConfigKey(String key) {
        Context context = Synera.getAppContext();
        if (isMainApp(context)) {
            return key;
        }
        // For a sub-app named "Luxe", the key "banner" becomes "luxe_banner". Lower-casing uses
        // Locale.US, so the result does not depend on the device language.
        return context.getString(R.string.sub_app_name).toLowerCase(Locale.US) + "_" + key;
    }

    /** The stored login response's user data (the sign-in body under "data"), or null. */
    private static JSONObject getLoginData() {
        try {
            String loginResponse = new SharedPreferencesManager(Synera.getAppContext()).getLoginResponse();
            // The stored value is JSON whose "mBody" field holds another JSON document as a
            // string, so it is parsed twice before "data" is read. Any missing or malformed step,
            // including no stored response, returns null.
            JSONObject body = new JSONObject(new JSONObject(loginResponse).getString("mBody"));
            return body.getJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    /** The logged-in user's accountable id (the user profile id), or null when not logged in. */
    public static String getAccountableId() {
        JSONObject data = getLoginData();
        // has() guards the key, so a login payload without it gives null; a numeric id comes back
        // as its decimal text through optString.
        return data != null && data.has("accountable_id") ? data.optString("accountable_id") : null;
    }

    /** The logged-in account's id, or null when not logged in. */
    public static String getAccountId() {
        // Same lookup as getAccountableId but for "id", the value setBranchIdentity sends to
        // Branch.
        JSONObject data = getLoginData();
        return data != null && data.has("id") ? data.optString("id") : null;
    }

    // ---------------------------------------------------------------- device

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Downstream bandwidth class of the active network: UNKNOWN, POOR, MODERATE, GOOD or EXCELLENT. */
    public static String getConnectionBandwidth() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Synera.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives null capabilities, reported as UNKNOWN.
        NetworkCapabilities capabilities = connectivityManager == null ? null
                : connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities == null) {
            return "UNKNOWN";
        }
        // An estimate of 1000 kbps is at least 550 and below 2000, so it is GOOD. A zero or
        // negative estimate is UNKNOWN.
        int kbps = capabilities.getLinkDownstreamBandwidthKbps();
        if (kbps <= 0) {
            return "UNKNOWN";
        } else if (kbps < 150) {
            return "POOR";
        } else if (kbps < 550) {
            return "MODERATE";
        } else if (kbps < 2000) {
            return "GOOD";
        }
        return "EXCELLENT";
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on is enough.
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            View view = activity.getCurrentFocus();
            // Falls back to the window's decor view when nothing has focus, because hiding the
            // keyboard needs a window token from some view in that window.
            hideSoftKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
        }
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) Synera.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A changed count of unseen notifications is broadcast locally as "notification_count_changed"
     * (extra "count") for the home screen's badge.
     */
    public static void applyNotificationCount(Boolean changed, int count) {
        // Boolean.TRUE.equals treats a null flag as unchanged, so nothing is sent.
        if (Boolean.TRUE.equals(changed)) {
            LocalBroadcastManager.getInstance(Synera.getAppContext())
                    .sendBroadcast(new Intent("notification_count_changed").putExtra("count", count));
        }
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied, and no error is raised.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static void setClipboard(Context context, String text) {
        copyToClipboard(context, "Copied Text", text);
        Toast.makeText(context, "Copied: " + text, Toast.LENGTH_SHORT).show();
    }

    /** The Google accounts on the device, separated by spaces. */
    public static String getAllEmails(Context context) {
        StringBuilder emails = new StringBuilder();
        try {
            // Only Google-type accounts are read. Without the accounts permission, the
            // SecurityException is logged at debug level and whatever was collected before it is
            // returned.
            for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
                if (emails.length() > 0) {
                    emails.append(" ");
                }
                emails.append(account.name);
            }
        } catch (SecurityException e) {
            Logger.d(TAG, "No permission to read accounts");
        }
        return emails.toString();
    }

    /** The first Google account on the device, or "". */
    public static String getEmail(Context context) {
        String emails = getAllEmails(context);
        // Taking the first piece after splitting on spaces relies on getAllEmails joining with
        // single spaces.
        return emails.isEmpty() ? "" : emails.split(" ")[0];
    }

    public static void saveDeviceEmails() {
        Context context = Synera.getAppContext();
        // Overwrites the stored device emails with the current Google accounts, which
        // getEmailFromDevice falls back to.
        new SharedPreferencesManager(context).setDeviceEmails(getAllEmails(context));
    }

    /** Adds an email that signed up on this device to the stored list (space separated). */
    public static void saveRegisteredEmails(String email) {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        String emails = sharedPreferencesManager.getRegisteredEmails();
        // Padding with spaces makes the check match whole entries only. For the stored list "ab
        // cd", the email "b" is searched as " b " and is not found, so it is added.
        if (email == null || email.isEmpty() || (" " + emails + " ").contains(" " + email + " ")) {
            return;
        }
        // The first email is stored alone, so the list never starts with a space.
        sharedPreferencesManager.setRegisteredEmails(emails.isEmpty() ? email : emails + " " + email);
    }

    /** An email known on this device for a guest: the last registered one, else a device account. */
    public static String getEmailFromDevice() {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(Synera.getAppContext());
        // Registered emails are appended in order, so the last entry is the most recently saved
        // one.
        String registered = sharedPreferencesManager.getRegisteredEmails().trim();
        if (!registered.isEmpty()) {
            String[] emails = registered.split(" ");
            return emails[emails.length - 1];
        }
        String device = sharedPreferencesManager.getDeviceEmails().trim();
        // With no device emails stored, an empty string is returned; otherwise the first saved
        // account is used.
        return device.isEmpty() ? "" : device.split(" ")[0];
    }

    /** Puts the names of the user-installed apps into the CleverTap profile. */
    public static void setInstalledAppsToProfile(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<String> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Apps flagged FLAG_SYSTEM are skipped, keeping those the user installed.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(String.valueOf(packageManager.getApplicationLabel(info)));
            }
        }
        HashMap<String, Object> profile = new HashMap<>();
        // The labels go in as one string, the list's toString form, such as "[Maps, Notes]".
        profile.put("Installed Apps", apps.toString());
        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(context);
        // No profile push happens when CleverTap has no default instance.
        if (cleverTapAPI != null) {
            cleverTapAPI.pushProfile(profile);
        }
    }

    /** The image shown in the view, saved to the gallery for sharing; null when there is none. */
    public static Uri getLocalBitmapUri(ImageView imageView, Uri imageUri) {
        try {
            Bitmap bitmap;
            Drawable drawable = imageView.getDrawable();
            // A bitmap drawable gives its bitmap directly. Any other drawable is rendered by
            // drawing the whole view, which needs a laid-out view with a positive size.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                if (imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
                    return null;
                }
                bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                imageView.draw(new Canvas(bitmap));
            }
            // The gallery title is imageUri's last path segment. A null result from insertImage is
            // passed on as null, and any exception, such as a null imageUri, is logged and also
            // gives null.
            String saved = MediaStore.Images.Media.insertImage(imageView.getContext().getContentResolver(), bitmap,
                    imageUri.getLastPathSegment(), null);
            return saved != null ? Uri.parse(saved) : null;
        } catch (Exception e) {
            Logger.e(TAG, "getLocalBitmapUri: " + e);
            return null;
        }
    }

    // ---------------------------------------------------------------- messages

    /** A snackbar on the activity's content with a DISMISS action. */
    public static void showSnackBar(String message, Activity activity, int duration) {
        if (activity == null || message == null) {
            return;
        }
        // Anchored to android.R.id.content, so it works on any activity layout. The duration is a
        // Snackbar LENGTH constant or a time in milliseconds.
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, duration);
        snackbar.setAction("DISMISS", view -> onSnackbarActionClick(snackbar, view));
        snackbar.show();
    }

    public static void showSnackbar(String message, Activity activity) {
        if (activity == null || message == null) {
            return;
        }
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public static void onSnackbarActionClick(Snackbar snackbar, View view) {
        snackbar.dismiss();
    }

    public static Toast makeCustomToast(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    // ---------------------------------------------------------------- navigation

    /** Opens the web page of the bundle (type "Web" with "webLink", or "url") titled title. */
    public static void openWebView(Context context, Bundle bundle, String title) {
        // "title" is written into the caller's own bundle, so that bundle is changed too.
        bundle.putString("title", title);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Back to the home shell, opened on the given target (a tab such as "Home", "Cart", "account"). */
    public static void startTabbedHomeActivityWithTarget(Activity activity, String target) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TabbedHomeActivity.class);
        intent.putExtra("target", target);
        // CLEAR_TOP with SINGLE_TOP reuses a running home activity and closes the screens above
        // it. The new target is delivered through onNewIntent instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void rateTheApp(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market: scheme opens the Play Store app. When nothing handles it, startActivity
            // throws and the web page of the same listing is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName)));
        }
    }

    private static void sendMail(Activity activity, String to, String subject, String body) {
        // ACTION_SENDTO with a mailto: uri limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // A null body adds no text extra, so the mail opens with only the subject.
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        try {
            activity.startActivity(Intent.createChooser(intent, "Send email"));
        } catch (Exception e) {
            Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show();
        }
    }

    public static void sendFeedback(Activity activity, String subject) {
        sendMail(activity, FEEDBACK_MAIL, subject, null);
    }

    public static void contactSupport(Activity activity) {
        sendMail(activity, SUPPORT_MAIL, "Payment issue", null);
    }

    public static void sendPaymentQuery(Activity activity, String mailBody) {
        sendMail(activity, SUPPORT_MAIL, "Payment query", mailBody);
    }

    // ---------------------------------------------------------------- sharing

    private static void startShare(Context context, String subject, String text, Uri image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null) {
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(intent, "Share via");
        // As in openWebView, a context that is not an Activity needs a new task to start the
        // chooser.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Shares text and the created link; without a link (error), the text alone. */
    public static void handleShareLinkCreated(String subject, String text, Activity activity, String url, BranchError error) {
        if (error != null) {
            Logger.e(TAG, "Branch link not created: " + error.getMessage());
        }
        // The link is added only when there is no error and the url is non-null. Otherwise the
        // share still goes ahead with the text alone.
        startShare(activity, subject, error == null && url != null ? text + "\n" + url : text, null);
    }

    public static void onShareLinkCreated(String text, Activity activity, String url, f error) {
        startShare(activity, text, error == null && url != null ? text + "\n" + url : text, null);
    }

    /** Branch link for the given deep link path and control parameters (key, value, key, value...). */
    private static void createBranchLink(Context context, String title, String deepLinkPath,
                                         Branch.BranchLinkCreateListener listener, String... params) {
        // The deep link path is used both as the canonical identifier and as the $deeplink_path
        // control parameter below.
        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier(deepLinkPath)
                .setTitle(title)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        LinkProperties lp = new LinkProperties()
                .setChannel("app_sharing")
                .setFeature("android_app")
                .addControlParameter("$deeplink_path", deepLinkPath);
        // params are read as key, value pairs, and an odd trailing key is ignored: ("a", "1", "b")
        // adds only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            lp.addControlParameter(params[i], params[i + 1]);
        }
        // Asynchronous: the listener runs later with the short url or an error, after this method
        // has returned.
        buo.generateShortUrl(context, lp, listener);
    }

    private static void shareBranchLink(Context context, String subject, String text, String deepLinkPath, String... params) {
        // Same fallback as handleShareLinkCreated, but it takes a plain Context, so callers that
        // are not activities can use it.
        createBranchLink(context, subject, deepLinkPath, (url, error) -> {
            if (error != null) {
                Logger.e(TAG, "Branch link not created: " + error.getMessage());
            }
            startShare(context, subject, error == null && url != null ? text + "\n" + url : text, null);
        }, params);
    }

    public static void shareAppUs(Activity activity) {
        // Shares a plain Play Store link built from the package name, without calling Branch.
        startShare(activity, activity.getString(R.string.app_name),
                "Shop on " + activity.getString(R.string.app_name) + ": " + PLAY_STORE_URL + activity.getPackageName(), null);
    }

    public static void shareAppByBranch(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        createBranchLink(activity, appName, DeepLinks.SHARE_APP.toString(),
                (url, error) -> handleShareLinkCreated(appName, "Shop on " + appName, activity, url, error));
    }

    private static void referral(Activity activity, BottomSheetLayout bottomSheetLayout, FragmentManager fragmentManager, String deepLinkPath) {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(activity);
        // The referrer id and the stored user name and image go into the link as parameters. On
        // success, the link is shown in ReferralShareDialogFragment; otherwise a try-later
        // snackbar appears.
        createBranchLink(activity, activity.getString(R.string.app_name), deepLinkPath, (url, error) -> {
            if (error == null && url != null) {
                new ReferralShareDialogFragment(url).show(fragmentManager, bottomSheetLayout.getId());
            } else {
                showSnackBar(activity.getString(R.string.try_later), activity, Snackbar.LENGTH_SHORT);
            }
        }, "referrer_id", String.valueOf(getAccountableId()), "userName", sharedPreferencesManager.getUserName(),
                "userImage", sharedPreferencesManager.getUserImage());
    }

    /** Invite for users who have not installed the app yet. */
    public static void appReferralInstall(Activity activity, BottomSheetLayout bottomSheetLayout, FragmentManager fragmentManager) {
        referral(activity, bottomSheetLayout, fragmentManager, DeepLinks.SHARE_APP.toString());
    }

    public static void appReferral(Activity activity, BottomSheetLayout bottomSheetLayout, FragmentManager fragmentManager) {
        // Existing users get a link to the rewards deep link instead of the app-share one used by
        // appReferralInstall.
        referral(activity, bottomSheetLayout, fragmentManager, DeepLinks.REWARDS);
    }

    public static void shareWishlist(Activity activity) {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(activity);
        String userName = sharedPreferencesManager.getUserName();
        // The link carries the sender's name and a wishlist API url built from their accountable
        // id.
        shareBranchLink(activity, userName + "'s Wishlist", "Have a look at my wishlist on " + activity.getString(R.string.app_name),
                DeepLinks.SHARED_WISHLIST,
                "wishlistUrl", "https://api.shop.example/api/v1/user/wishlists?user_id=" + getAccountableId(),
                "userName", userName);
    }

    public static void shareDesigner(Activity activity, String designerId, String designerName) {
        shareBranchLink(activity, designerName, "Have a look at " + designerName + " on " + activity.getString(R.string.app_name),
                DeepLinks.SHARED_DESIGNER, "designerId", designerId, "designerName", designerName);
    }

    public static void shareVideo(Activity activity, String name, String firstName, String lastName, String youtubeId,
                                  String id, String url, String tag) {
        shareVideo1(activity, name, firstName, lastName, youtubeId, id, url, tag);
    }

    public static void shareVideo1(Context context, String name, String firstName, String lastName, String youtubeId,
                                   String id, String url, String tag) {
        // With a null or empty last name only the first name is used; otherwise both are joined by
        // a space.
        String influencer = lastName == null || lastName.isEmpty() ? firstName : firstName + " " + lastName;
        // The video id, item id, url, tag and influencer name all go into the link as control
        // parameters.
        shareBranchLink(context, name, "Watch " + name + " by " + influencer + " on " + context.getString(R.string.app_name),
                DeepLinks.VIDEOPRODUCT, "video_id", youtubeId, "id", id, "url", url, "tag", tag, "influencer_name", influencer);
    }

    public static void shareVideoProfile(Context context, String accountableId, String userName) {
        // The profile link carries the accountable id and the name shown in the share text.
        shareBranchLink(context, userName, "Watch " + userName + "'s videos on " + context.getString(R.string.app_name),
                DeepLinks.VIDEOPROFILE, "accountable_id", accountableId, "influencer_name", userName);
    }

    public static void shareProductWithoutImage(Activity activity, String title, String url, BottomSheetLayout bottomSheet) {
        startShare(activity, title, title + "\n" + url, null);
    }

    public static void shareProductWithOrWithoutImage(Bitmap bitmap, String title, Context context, String url) {
        Uri image = null;
        if (bitmap != null) {
            try {
                // The bitmap is saved to the gallery to get a shareable content uri. If saving
                // fails, the share continues as text only.
                String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, null);
                image = saved != null ? Uri.parse(saved) : null;
            } catch (Exception e) {
                Logger.e(TAG, "shareProductWithOrWithoutImage: " + e);
            }
        }
        startShare(context, title, title + "\n" + url, image);
    }

    // ---------------------------------------------------------------- Branch identity

    /** Ties the Branch session to the logged-in user. */
    public static void setBranchIdentity() {
        String accountId = getAccountId();
        // Only a logged-in user, one with a stored account id, is identified to Branch; otherwise
        // nothing is sent.
        if (accountId != null) {
            io.branch.referral.c.h(Synera.getAppContext()).setIdentity(accountId, Utils::handleBranchInit);
        }
    }

    public static void handleBranchInit(JSONObject referringParams, f error) {
        // Only logs: the referring parameters when no error is passed, the error otherwise.
        if (error == null) {
            Logger.d(TAG, "Branch identity set: " + referringParams);
        } else {
            Logger.e(TAG, "Branch identity failed: " + error);
        }
    }
}
