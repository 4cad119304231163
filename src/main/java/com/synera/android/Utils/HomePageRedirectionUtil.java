/*
 * Turns a home-page item's key and value into navigation. It picks a destination screen from the
 * key, fills a Bundle with what that screen reads, tags it with the SOURCE label and starts the
 * activity from the given Context. Web links go through the shared web-view helper instead. Video
 * items are resolved against a video list cached in shared preferences, using the YouTube id
 * extractor at the bottom. Any exception during routing is logged to Crashlytics rather than
 * thrown, so a bad item simply does nothing.
 */
package com.synera.android.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.NestedLandingActivity;
import com.synera.android.ui.activities.OffersActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.SubCategoryActivity;
import com.synera.android.ui.activities.VideoDetailActivity;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageRedirectionUtil {


    private static String TAG = "HomePageRedirectionUtil";
    /**
     * Sent as the "Source" extra on every navigation this class starts, so target screens can tell
     * they were opened from the dynamic home page.
     */
    public static String SOURCE = "DYNAMIC_HOMEPAGE";

    /**
     * redirect to the page described by the given key and value
     *
     * @param mContext
     * @param title
     * @param key
     * @param value
     */

    public static void redirect(Context mContext, String title, String key, String value) {

        // Nothing happens when either the key or the value is blank.
        if (StringUtils.isBlank(key) || StringUtils.isBlank(value)) {
            return;
        }

        try {

            // Stays null when no destination fits, which ends the call without navigating. For
            // example, key "App" with any value other than "offers" leaves it null.
            Intent intent = null;
            Bundle bundle = new Bundle();

            // Keys are compared ignoring case, so "Landing_Page" routes the same way as
            // "landing_page".
            if (key.equalsIgnoreCase("landing_page")) {
                bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("key", key);
                bundle.putString("value", value);
                intent = new Intent(mContext, SubCategoryActivity.class);
                // These extras are added again at the end together with Source; putExtras merges,
                // so the second call only adds the Source key.
                intent.putExtras(bundle);

            } else if (key.equalsIgnoreCase("App")) {
                if (value.equalsIgnoreCase("offers")) {
                    bundle = new Bundle();
                    bundle.putString("title", title);
                    intent = new Intent(mContext, OffersActivity.class);
                }

            } else if (key.equalsIgnoreCase("webview")) {
                // The web view gets its own bundle with Source already set, and the early return
                // skips the shared start-up code below.
                Bundle webBundle = new Bundle();
                webBundle.putString("type", "Web");
                webBundle.putString("webLink", value);
                webBundle.putString("Source", SOURCE);
                Utils.openWebView(mContext, webBundle, title);
                return;

            } else if (key.equalsIgnoreCase("tab")) {
                bundle = new Bundle();
                bundle.putString("type", "tab");
                bundle.putString("key", key);
                bundle.putString("value", value);
                intent = new Intent(mContext, NestedLandingActivity.class);

            } else if (key.equalsIgnoreCase("synera_tv") || key.equalsIgnoreCase("synera-tv")) {
                bundle = new Bundle();
                bundle.putString("type", "synera_tv");

                SharedPreferences sharedPreferences =
                        mContext.getSharedPreferences("Video_Listing_Response",
                                Context.MODE_PRIVATE);
                // The value must be a numeric video id. It is parsed just below, and a non-numeric
                // value throws NumberFormatException, which the outer catch logs before the call
                // ends.
                String prevWatchedResponse = sharedPreferences.getString("video_listing_response",
                        null);

                //convert String to int
                int Intvalue = Integer.parseInt(value);

                // Without a cached list no intent is built, so nothing opens.
                if (prevWatchedResponse != null) {
                    Log.v("video_listing_response", prevWatchedResponse);
                    String id = "";
                    String url = "";
                    String video_id = "";
                    String tag = "";
                    String name = "";
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(prevWatchedResponse);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the cached text was not a JSON array, jsonArray stays null and
                    // requireNonNull throws here; the outer catch then logs it.
                    for (int i = 0; i < Objects.requireNonNull(jsonArray).length(); i++) {
                        JSONObject jsonVideoObject;
                        try {
                            jsonVideoObject = jsonArray.getJSONObject(i);

                            // Every entry is checked. If several entries share the id, the last
                            // one's fields overwrite the bundle. An entry that fails to parse is
                            // skipped by the inner catch.
                            if (jsonVideoObject.getInt("id") == Intvalue) {
                                id = jsonVideoObject.getString("id");
                                tag = jsonVideoObject.getString("tag");
                                name = jsonVideoObject.getString("name");
                                url = jsonVideoObject.getString("url");
                                video_id = getYouTubeId(url);

                                bundle.putString("id", id);
                                bundle.putString("video_id", video_id);
                                bundle.putString("tag", tag);
                                bundle.putString("name", name);
                                bundle.putString("url", url);
                                intent = new Intent(mContext, VideoDetailActivity.class);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            } else {
                // Any key not matched above opens the product listing with the title, key and
                // value.
                bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("key", key);
                bundle.putString("value", value);
                intent = new Intent(mContext, ProductListingActivity.class);
            }

            if (intent != null) {
                // Source is added here, after the branch-specific extras, for every path that
                // built an intent.
                bundle.putString("Source", SOURCE);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(new StringBuilder().append(TAG).
                    append(" Redirection is null\nKey: ").append(key).append(" Value: ").
                    append(value).append("\n").append(e).toString());
        }
    }


    public static void redirectCart(Context mContext) {
        Intent intent = new Intent(mContext, CartActivity.class);
        intent.putExtra("Source", SOURCE);
        // Single top makes Android reuse a cart screen that is already on top instead of stacking
        // a new one; setFlags replaces any flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }

    public static void redirectProduct(Context mContext, String productId, String productTitle) {

        // A null id opens nothing, while a null title is still passed on.
        if (productId != null) {
            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            Bundle bundle = ViewBundleAndEventHelpers.bundleOfStrings("productId", productId,
                    "productTitle", productTitle);
            bundle.putString("Source", SOURCE);

            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * Uses the item's name as the screen title.
     */
    public static void redirect(Context mContext, BoardItem item) {
        if (item == null) {
            return;
        }

        redirect(mContext, item.getName(), item.getKey(), item.getValue());
    }


    /**
     * Returns the text that follows "youtu.be/", "watch?v=", "/videos/" or "embed/", up to the
     * next #, & or ?. For example, "watch?v=abc12&t=5" gives "abc12".
     */
    public static String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            // The fallback takes everything after the last "=". With no "=", lastIndexOf gives -1
            // and the whole input is returned; only an empty input or one ending in "=" yields "".
            String id = youTubeUrl.substring(youTubeUrl.lastIndexOf("=") + 1);
            if (id == null || id.isEmpty()) {
                return "";
            }

            return "" + id;
        }
    }
}
