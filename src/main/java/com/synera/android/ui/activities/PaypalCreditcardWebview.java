/*
 * Hosts a web-based card payment page in a WebView and reports its outcome back to the calling
 * activity. onCreate reads the start URL from the intent and the saved order JSON, then
 * showContent configures the WebView, loads the page and attaches the clients and a JavaScript
 * bridge. The page ends the screen by calling the bridge, which sets RESULT_OK or RESULT_CANCELED
 * with a "result" extra and finishes. Page-load callbacks record timestamps into shared fields,
 * which the tagging methods turn into load-time analytics events. The refresh menu item reloads
 * whichever page last started loading.
 */
package com.synera.android.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.synera.android.R;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FabricManager;
import com.synera.android.models.OrderPlacedResponse.OrderPlaceResponse;
import com.synera.android.sharedresources.Logger;

import app.adapters.MultiAdapter;

import java.util.HashMap;

public class PaypalCreditcardWebview extends AnimationActivity {

    public static final int REQUEST_PAYPAL_CC = 1;

    ProgressBar mProgressBar;
    WebView mWebView;
    /**
     * url is the fixed start page from the intent; currentUrl follows every page start, so a
     * refresh reloads where the user actually is.
     */
    private String url, currentUrl;
    /**
     * Counts refresh taps for this activity instance; it is incremented before each reload, so the
     * first refresh is reported as 1.
     */
    private int refreshCount = 0;
    private final String TAG = PaypalCreditcardWebview.class.getSimpleName();
    /**
     * Epoch-millisecond timestamps; each completion event subtracts its start value from its
     * complete value, so both must be set before the subtraction unboxes them.
     */
    Long mLoginLoadStart, mLoginLoadComplete, mGuestLoadStart, mGuestLoadComplete;
    Boolean tagLoginStart = true, tagLoginComplete = true, tagReviewStart = true, tagReviewComplete = false, tagGuestStart = true, tagGuestComplete = true, tagShippingStart = true, tagShippingComplete = true;
    /**
     * Order parsed from shared preferences in onCreate; every event method reads its id and LTV
     * total, so it must be non-null before any page event fires.
     */
    private OrderPlaceResponse mOrderPlaceResponse;
    private SharedPreferencesManager mSharedPreferencesManager;

    @Override
    public void onBackPressed() {

        // Back asks for confirmation instead of leaving at once; only "Yes" runs the default back
        // handling, which finishes with whatever result was set, RESULT_CANCELED if the page never
        // called the bridge.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.cancel_payment));
        builder.setMessage(getString(R.string.are_you_sure));
        builder.setCancelable(true);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        PaypalCreditcardWebview.super.onBackPressed();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar tbPaypal = (Toolbar) findViewById(R.id.paypal_toolbar);
        setSupportActionBar(tbPaypal);


        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Payment");
        tbPaypal.setTitleTextColor(getResources().getColor(R.color.black));
        // The intent must carry extras with a "url" string; currentUrl starts equal to it until
        // the first page start replaces it.
        url = getIntent().getExtras().getString("url");
        currentUrl = url;
        mSharedPreferencesManager = new SharedPreferencesManager(this);
        // Restores the order created earlier from its stored JSON, used only as analytics payload
        // here.
        mOrderPlaceResponse = MultiAdapter.fromJson2(OrderPlaceResponse.class, mSharedPreferencesManager.getCreateOrderResponse());

        initView();
    }

    private void initView() {
        // Cookies are enabled before any page loads so the payment site's session cookies persist
        // across its redirects.
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView = (WebView) findViewById(R.id.webView);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);

        showContent();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_paypal, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            if (Utils.isNetworkAvailable(this)) {
                refreshCount++;
                // Refresh is only attempted while a network is available; otherwise a toast is
                // shown and the counter is not bumped.
                refreshUrl();
            } else
                Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refresh the url
     */
    private void refreshUrl() {
        // Skips the reload when the WebView is not yet created or no URL is known, so no refresh
        // event is sent in that case.
        if (mWebView != null && !StringUtils.isBlank(currentUrl)) {
            mWebView.loadUrl(currentUrl);
            tagRefreshClick();
            Logger.d("debuglogging", TAG + " : Refresh Url: " + currentUrl);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showContent() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.103 Safari/537.36");
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String cacheDir = this.getCacheDir().getAbsolutePath();
        // The load starts before the clients below are attached; both start timestamps are taken
        // right after it so the first guest or login page has a baseline.
        mWebView.loadUrl(url);

        mGuestLoadStart = System.currentTimeMillis();
        mLoginLoadStart = System.currentTimeMillis();
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        boolean isDebuggable = new SharedPreferencesManager(PaypalCreditcardWebview.this).getStagingApkTest();

        // Empty client; the progress-reporting client set further down replaces it, since a
        // WebView holds only one chrome client.
        mWebView.setWebChromeClient(new WebChromeClient() {
        });

        mWebView.setWebViewClient(new WebViewClient() {
            // Any resource whose URL contains the guest checkout fragment resets the guest start
            // time, so the measured span begins at the last such request.
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger.d(TAG, "URL loadResource is: " + url);
                if (url.contains("#/checkout/guest")) {
                    mGuestLoadStart = System.currentTimeMillis();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.d(TAG, "URL loading finished is: " + url);
                // A finished guest checkout page stamps completion and sends the elapsed time;
                // e.g. start 1000 and finish 3500 report 2500 milliseconds.
                if (url.contains("#/checkout/guest")) {
                    mGuestLoadComplete = System.currentTimeMillis();
                    tagEventForGuestComplete();
                }
                // Any finished URL containing "login" counts as a login completion, measured from
                // the login start taken when the first page was requested.
                if (url.contains("login")) {
                    mLoginLoadComplete = System.currentTimeMillis();
                    tagEventForLoginComplete();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Tracks the page being loaded so refreshUrl reloads it rather than the initial
                // URL.
                currentUrl = url;
                Logger.d(TAG, "URL loading started is: " + url);
                // Matches any URL containing "guest", a broader test than the "#/checkout/guest"
                // check used elsewhere.
                if (url.contains("guest")) {
                    mGuestLoadStart = System.currentTimeMillis();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including links and redirects, is loaded inside this WebView;
                // returning true stops it from being handed to an external browser.
                view.loadUrl(url);
                Logger.d(TAG, "URL loading is: " + url);
                return true;
            }
        });


        mProgressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.green_color), PorterDuff.Mode.SRC_IN);

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

                // The bar reappears when a new load reports under 100 and is hidden at 100; e.g.
                // 40 shows it at 40%, and 100 sets it full and then hides it.
                if (progress < 100 && mProgressBar.getVisibility() == ProgressBar.GONE) {
                    mProgressBar.setVisibility(ProgressBar.VISIBLE);
                }
                mProgressBar.setProgress(progress);

                if (progress == 100) {
                    mProgressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });


        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setDomStorageEnabled(true);

        // Exposes WebAppInterface to page scripts as the global "PayPal" object, so the page ends
        // checkout by calling its onSuccess or onFailure methods.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "PayPal");

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-visit event on every resume, not just on first creation.
        tagEventForScreenVisit();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * JavaScript bridge methods run on a WebView background thread, not the main thread, so each
     * result is handed to runOnUiThread before setting the activity result and finishing.
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            mContext = c;

        }

        /**
         * No-argument variant for pages that report failure without a message; it forwards an
         * empty string as the result extra.
         */
        @JavascriptInterface
        public void onFailure() {
            onFailure("");
        }

        @JavascriptInterface
        public void onSuccess() {
            onSuccess("");
        }

        @JavascriptInterface
        public void onFailure(final String result) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent result1 = new Intent();
                    result1.putExtra("result", result);
                    // RESULT_CANCELED with the page's message lets the caller tell a reported
                    // failure apart only by the "result" extra, since a back-press also yields
                    // RESULT_CANCELED.
                    PaypalCreditcardWebview.this.setResult(RESULT_CANCELED, result1);
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void onSuccess(final String result) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent result1 = new Intent();
                    result1.putExtra("result", result);
                    // RESULT_OK carries the page's result string in the "result" extra for the
                    // caller's onActivityResult.
                    PaypalCreditcardWebview.this.setResult(RESULT_OK, result1);
                    finish();
                }
            });
        }
    }

    private void tagEventForGuestStart() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        EventManager.tagEvent("Paypal Guest Checkout Load Started", eventValue);
    }

    private void tagEventForGuestComplete() {

        // Elapsed guest load time in milliseconds, from the latest guest start stamp to this
        // completion.
        Long timeTaken = mGuestLoadComplete - mGuestLoadStart;
        HashMap<String, Object> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        eventValue.put("Number Of milliseconds Taken", String.valueOf(timeTaken));
        EventManager.setClevertapEvents("Paypal Guest Checkout Load Complete", eventValue);
    }

    private void tagEventForLoginStart() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        EventManager.tagEvent("Paypal Login Load Started", eventValue);
    }

    private void tagEventForLoginComplete() {
        // Elapsed login load time, measured from the start stamps taken in showContent since
        // nothing else resets the login start.
        Long timeTaken = mLoginLoadComplete - mLoginLoadStart;
        HashMap<String, Object> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        eventValue.put("Number Of milliseconds Taken", String.valueOf(timeTaken));
        EventManager.setClevertapEvents("Paypal Login Load Complete", eventValue);


    }

    private void tagEventForReviewStart() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        EventManager.tagEvent("Paypal Review Load Started", eventValue);
    }

    private void tagEventForReviewComplete() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        EventManager.tagEvent("Paypal Review Load Complete", eventValue);

    }

    private void tagEventForChangeShippingStart() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        EventManager.tagEvent("Paypal Shipping Change Load Started", eventValue);
    }

    private void tagEventForChangeShippingComplete() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Current Time", String.valueOf(System.currentTimeMillis()));
        eventValue.put("Order ID", String.valueOf(mOrderPlaceResponse.getId()));
        eventValue.put("Order LTV", String.valueOf(mOrderPlaceResponse.getOrderDetails().getLtvTotal()));
        EventManager.tagEvent("Paypal Shipping Change Load Completed", eventValue);
    }

    /**
     * Reports the running refresh count so repeated taps in one session show up as 1, 2, 3 and so
     * on.
     */
    private void tagRefreshClick() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        eventValue.put("Refresh Count", String.valueOf(refreshCount));
        FabricManager.tagFabricAnswersEvent("Paypal Refresh Click", eventValue);
    }

    private void tagEventForScreenVisit() {
        HashMap<String, String> eventValue = new HashMap();
        eventValue.put(EventManager.getEmailIdKey(), EventManager.getEmailIdValue());
        EventManager.tagScreenVisitEvent("PayPal WebView Visited", eventValue);
    }
}
