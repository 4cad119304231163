/*
 * Turns a link URL into an in-app action and reports whether it was handled. synera URLs with host
 * "page" open one of the app's screens, chosen by exact path, and openActivity copies each query
 * parameter as a string extra; "/login" shows a login fragment or a toast instead. market URLs
 * with host "details" go to openMarket. Any other input returns false so the caller can fall back
 * to its own handling.
 */
package com.synera.android.inapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.synera.android.Synera;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.managers.EventManager;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.BaseMenuActivity;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.NpsFeedbackActivity;
import com.synera.android.ui.activities.OrderInformationActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.RefundDetailActivity;

import java.util.Set;

public class RedirectHelper {
    private final static String TAG = RedirectHelper.class.getSimpleName();

    private static final String SYNERA_SCHEME = "synera";
    private static final String MARKET_SCHEME = "market";

    /**
     * Paths are matched by exact, case-sensitive string equality, so "/productDetail" falls to the
     * default branch and is not handled.
     */
    private final static String PRODUCT_DETAIL = "/ProductDetail";
    private final static String ORDER_DETAIL = "/orderDetail";
    private final static String NPS_FEEDBACK = "/nps_feedback";
    private final static String RETURNS = "/returns";
    private final static String PRODUCT_LISTING = "/ProductListing";
    private final static String CART = "/cart";
    private final static String COMPLETED_RETURNS = "/completedReturns";
    private final static String LOGIN = "/login";







    private static void openActivity(final Context context, final Class<?> activity, final Uri uri, final String keySource, final String source) {
        final Intent intent = new Intent(context, activity);

        if (source != null && !source.isEmpty()) {
            intent.putExtra(keySource, source);
        }

        final Set<String> parameters = uri.getQueryParameterNames();

        if (parameters != null && !parameters.isEmpty()) {

            for (String s : parameters) {
                if (s != null && !s.isEmpty()) {
                    intent.putExtra(s, uri.getQueryParameter(s));

                    Logger.d("Key/Value", s + " = " + uri.getQueryParameter(s));
                }
            }
        }

        Logger.v(TAG, "Activity Started: " + activity.getSimpleName());

        context.startActivity(intent);

        // The event is logged only after startActivity returns, so a launch that throws records no
        // redirect.
        EventManager.log("Redirected to " + activity.getSimpleName());
        Logger.d("debuglogging", "Redirected to " + activity.getSimpleName());


    }

    /**
     * Opens the market URI with ACTION_VIEW. If no app can take it or the launch fails in another
     * way, the exception is caught and a toast is shown through the application context, while
     * redirect still returns true.
     */
    private static void openMarket(final Context context, final Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);

            EventManager.log("Redirected to playstore");
            Logger.d("debuglogging", "Redirected to playstore");


        } catch (Exception e) {
            Toast.makeText(Synera.getAppContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    public static boolean redirect(final Context context, final String url, final String source) {
        // Created before any check, though its login flags are read only in the "/login" branch.
        final SharedPreferencesManager preferencesManager = new SharedPreferencesManager(context);

        if (url != null && !url.isEmpty()) {
            final Uri uri = Uri.parse(url);
            final String scheme = uri.getScheme();
            final String host = uri.getHost();

            // Without a scheme, for example for a relative path, the URL is logged as an error and
            // false is returned.
            if (scheme != null && !scheme.isEmpty()) {
                Logger.v(TAG, "Url: " + url);

                if (scheme.equalsIgnoreCase(SYNERA_SCHEME)) {

                    if (!"page".equals(host)) {
                        return false;
                    }

                    String path = uri.getPath();

                    // A synera URL with no path makes getPath return null, and a switch on a null
                    // String throws NullPointerException.
                    switch (path) {

                        case ORDER_DETAIL:
                            // Order detail receives the source under lowercase "source"; every
                            // other screen here uses "Source".
                            openActivity(context, OrderInformationActivity.class, uri, "source", source);
                            break;

                        case PRODUCT_DETAIL:
                            openActivity(context, ProductDetailActivity.class, uri, "Source", source);
                            break;

                        case NPS_FEEDBACK:
                            openActivity(context, NpsFeedbackActivity.class, uri, "Source", source);
                            break;

                        case RETURNS:
                            openActivity(context, RefundDetailActivity.class, uri, "Source", source);
                            break;

                        case CART:
                            openActivity(context, CartActivity.class, uri, "Source", source);
                            break;

                        case PRODUCT_LISTING:
                            openActivity(context, ProductListingActivity.class, uri, "Source", source);
                            break;


                        case LOGIN:
                            // The login case returns true in every branch. A logged-out user in a
                            // BaseMenuActivity gets the login fragment after the shown flag is
                            // cleared, and a logged-in user gets a toast. A logged-out user from
                            // any other context gets nothing, yet the URL still counts as handled.
                            if (context instanceof BaseMenuActivity && !preferencesManager.getLoggedIn()) {
                                preferencesManager.clearLoginFragmentShown();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "Log in to Continue");
                                ((BaseMenuActivity) context).showLoginFragment(bundle);
                            } else if (preferencesManager.getLoggedIn()) {
                                Toast.makeText(context, "Already Logged In!!", Toast.LENGTH_SHORT).show();
                            }

                            break;

                        default:
                            return false;
                    }

                    // We processed our own URI
                    return true;
                } else if (scheme.equalsIgnoreCase(MARKET_SCHEME)) {

                    if (!"details".equalsIgnoreCase(host)) {
                        return false;
                    }
                    openMarket(context, uri);
                    return true;
                } else {
                    // Got some other scheme
                }
            } else {
                Logger.e(TAG, "Scheme Not Present");
            }
        }

        return false;
    }
}
