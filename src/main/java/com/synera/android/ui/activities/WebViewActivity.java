/*
 * Shows a web page in a WebView in one of two modes, chosen in onCreate from the intent's type
 * extra. "Web" deep links get a fading progress wheel, failure tracking and a retry panel. Other
 * pages (showAsWebView true) get a horizontal progress bar and a title guessed from the URL.
 * Requests to synera hosts carry device and login headers from getHeader. Links to m.synera.com
 * may open native activities, while tel:, mailto: and synera: links leave the WebView. Page file
 * uploads go out through startActivityForResult and come back in onActivityResult. A local login
 * broadcast reloads the page with fresh headers.
 */
package com.synera.android.ui.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.R;
import com.synera.android.Utils.AnimationUtil;
import com.synera.android.Utils.StringUtils;
import com.synera.android.Utils.Utils;
import com.synera.android.inapp.RedirectHelper;
import com.synera.android.managers.EventManager;
import com.synera.android.network.NetworkUtil;
import com.synera.android.network.Request;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.widgets.MaterialProgressBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class WebViewActivity extends BaseMenuActivity implements View.OnClickListener {

    /**
     * Request code for every file chooser launch; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int FCR = 1;
    private static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * URL that is loaded, retried and reloaded after login. onCreate formats it, and in Web mode
     * showLoading replaces it with the formatted link being followed.
     */
    String loadUrl;
    LinearLayout mProgressWheelLL;
    LinearLayout mNoInternetLL;
    /**
     * URL fixed in onCreate; retry uses it only when loadUrl is empty.
     */
    String mainUrl;
    MaterialProgressBar mProgressWheel;
    Button mRetryButton;
    ProgressBar mProgressBar;
    WebView mWebView;
    private AnimationSet mAnimationSet;
    private ValueCallback<Uri> mUM;
    /**
     * Pending upload callback from onShowFileChooser. A WebView callback must get exactly one
     * value, possibly null, before another chooser can open, so it is answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mUMA;
    private String mCM;
    /**
     * True for plain pages, false for Web deep links. Progress UI, error handling and showLoading
     * all branch on it.
     */
    private Boolean showAsWebView = true;
    /**
     * Set when the page's own URL fails in Web mode. It stops onPageFinished from revealing the
     * page until retry clears it.
     */
    private Boolean hasFailed = false;
    /**
     * Registered in onCreate for the local "login_success" broadcast and unregistered in
     * onDestroy. When the user is logged in, it reloads loadUrl through getHeader so the new login
     * headers go with the request.
     */
    BroadcastReceiver mLoginLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mSharedPreferencesManager.getLoggedIn()) {
                showLoading(loadUrl);
                mWebView.loadUrl(loadUrl, getHeader());
            }
        }
    };

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    private String formatUrl(String loadUrl) {
        if (loadUrl == null || loadUrl.isEmpty()) {
            loadUrl = "m.synera.com";
        }
        Uri uri = Uri.parse(loadUrl);
        String api_layout = uri.getQueryParameter("api_layout");
        if (api_layout == null) {
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("api_layout", "true");
            Uri uriSynera = builder.build();
            return uriSynera.toString();
        }
        return loadUrl;
    }

    /**
     * Always sends the token, device id, source, app version, sub-app and country. When logged in,
     * it adds four auth values, each the first element of an array under mHeaders in the stored
     * login response. A malformed response is reported to Crashlytics and the request proceeds;
     * only the auth pairs put before the failing key are kept. The map is passed through
     * Request.RequestBuilder, and that request's headers are returned.
     */
    private java.util.Map<String, String> getHeader() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Token", getString(R.string.token));
        Logger.v("Token", "TOKEN: " + getString(R.string.token));
        headers.put("Device-ID", NetworkUtil.getDeviceId(this));
        Logger.v("Device Id", "DEVICE_ID: " + NetworkUtil.getDeviceId(this));
        headers.put("app_source", NetworkUtil.getSource());
        headers.put("app_version", NetworkUtil.getAppVersion());
        headers.put("Sub-App", EventManager.SUB_APP);
        headers.put("Country",mSharedPreferencesManager.getCountryCodeNew());

        if (mSharedPreferencesManager.getLoggedIn())
            try {
                JSONObject oAuthToken = new JSONObject(mSharedPreferencesManager.getLoginResponse());
                JSONObject mHeaders = oAuthToken.getJSONObject("mHeaders");
                headers.put("access-token", mHeaders.getJSONArray("access-token").get(0).toString());
                headers.put("client", mHeaders.getJSONArray("client").get(0).toString());
                headers.put("token-type", mHeaders.getJSONArray("token-type").get(0).toString());
                headers.put("uid", mHeaders.getJSONArray("uid").get(0).toString());
            } catch (Exception exception) {
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                StringBuilder builder = new StringBuilder();
                builder.append(TAG);
                builder.append(" \n");
                instance.recordException(new Exception(builder.toString(), exception));
            }

        return new Request.RequestBuilder(loadUrl, Request.RequestTypeEnum.GET).setHeaders(headers).build().getHeaders();
    }

    /**
     * The retry button is null-checked but the panel is not, so the layout must contain
     * noInternetLL. The panel stays hidden until a load fails.
     */
    private void initNoInternetView() {
        mNoInternetLL = (LinearLayout) findViewById(R.id.noInternetLL);

        mRetryButton = (Button) findViewById(R.id.retry_button);
        if (mRetryButton != null)
            mRetryButton.setOnClickListener(this);

        mNoInternetLL.setVisibility(View.GONE);


    }

    /**
     * Must run after mWebView and mAnimationSet are set and after onCreate has chosen the mode and
     * loadUrl. It picks the progress indicator for the mode and then starts the first load through
     * showContent.
     */
    private void initView() {
        initNoInternetView();
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mProgressWheelLL = (LinearLayout) findViewById(R.id.progressWheelLL);
        mProgressWheel = (MaterialProgressBar) findViewById(R.id.progressWheel);
        mWebView.setBackgroundColor(ContextCompat.getColor(WebViewActivity.this, R.color.app_background_color));

        if (mProgressWheel != null) {
            mProgressWheel.setColorSchemeResources(R.color.material_grey_500);
            mProgressWheel.setCircleBackgroundEnabled(false);
        }
        if (showAsWebView) {
            mProgressWheelLL.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            // Web mode shows the fading wheel instead of the bar, which is why mAnimationSet must
            // already exist.
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
        }


        showContent();
    }

    /**
     * Covers a failed page with an empty dark page instead of the WebView's error page. With a
     * null history URL the page reports about:blank, which onPageFinished checks so it does not
     * reload the blank page endlessly.
     */
    private void loadBlankWebView() {
        String blank = "<!DOCTYPE html><html><body bgcolor=\"#424242\"></body></html>";
        mWebView.loadDataWithBaseURL(null, blank, "text/html", "utf-8", null);
    }

    /**
     * A non-blank title is titleized and shown. A blank title hides the text, and in plain page
     * mode also hides the whole title bar. The activity title is cleared whenever the text view
     * exists, so only the text view's title appears.
     */
    private void setTitleTextView(String title) {
        View titleParent = (RelativeLayout) findViewById(R.id.title_layout);
        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);

        if (titleTextView != null) {
            if (!StringUtils.isBlank(title)) {
                titleTextView.setText(StringUtils.titleize(title));
            } else {
                titleTextView.setVisibility(View.GONE);

                if (titleParent != null && showAsWebView) {
                    titleParent.setVisibility(View.GONE);
                }
            }
            setTitle("");
        }
    }

    /**
     * Turns on JavaScript and DOM storage, installs the progress and navigation clients, and
     * starts the first load with headers. Its chrome client is later replaced in onCreate by one
     * that keeps the same progress handling and adds file choosers.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void showContent() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(WebViewActivity.this, R.color.green_color), PorterDuff.Mode.SRC_IN);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                mProgressBar.setProgress(progress);
                // Both indicators are hidden at 100 percent in either mode, since only one of them
                // is showing.
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mProgressWheelLL.setVisibility(View.GONE);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError err) {
                // Forward to the legacy callback with the failing url
                onReceivedError(webView, err.getErrorCode(), err.getDescription().toString(), request.getUrl().toString());
            }

            // Acts only in Web mode. A failing resource on another host or path, such as an image
            // on a CDN, leaves the page alone. When both host and path match loadUrl, ignoring
            // case, the page is blanked, the retry panel fades in and the failure is logged.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Uri uri = Uri.parse(failingUrl);
                if(!showAsWebView){
                    if(uri.getHost()!=null && uri.getPath()!=null){
                        if(uri.getHost().equalsIgnoreCase(Uri.parse(loadUrl).getHost())
                                && (uri.getPath().equalsIgnoreCase(Uri.parse(loadUrl).getPath()))){
                            // only a failure of the page itself (same host and path) counts as a load failure
                            hasFailed = true;
                            loadBlankWebView();
                            mAnimationSet.reset();
                            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mNoInternetLL));
                            tagWebViewLoadFailed(errorCode, description, failingUrl);
                        }
                    }
                }
            }

            // Returns true, so the WebView does not navigate by itself, except when RedirectHelper
            // or startPreferredActivity answers false for synera: and m.synera.com links.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Dial and mail links open outside apps; the current page is reloaded in place.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                }
                if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(Intent.createChooser(intent, "Select mail client"));
                    view.reload();
                    return true;
                }
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equalsIgnoreCase("synera")) {
                    return RedirectHelper.redirect(mContext, url, "webview");
                }

                if (uri.getHost() != null && uri.getHost().contains("m.synera.com")) {
                    // this is a synera link
                    // now we have to decide where to send them
                    String pageType = uri.getQueryParameter("page_type");
                    // A false result means no native screen matched, so the WebView loads the link
                    // itself. In Web mode startPreferredActivity has already stored the formatted
                    // link as loadUrl.
                    return startPreferredActivity(pageType, url);
                }
                // Only synera.com and its subdomains receive the login headers; other sites load
                // without them. Both kinds of link still get api_layout from formatUrl.
                if (isSyneraHost(uri)) {
                    view.loadUrl(formatUrl(url), getHeader());
                } else {
                    view.loadUrl(formatUrl(url));
                }
                return true;
            }

            // In Web mode a successful load swaps the wheel for the page and logs success. After a
            // failure, any page other than the blank one is blanked again, so the error stays
            // hidden until retry clears hasFailed. Plain page mode relies on onProgressChanged
            // alone.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (!showAsWebView) {
                    if (!hasFailed) {
                        mProgressBar.setVisibility(View.GONE);
                        mProgressWheelLL.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                        tagWebViewLoaded(url);
                    }else if (!"about:blank".equals(url)) {
                        loadBlankWebView();
                    }
                }
            }
        });

        mWebView.loadUrl(loadUrl, getHeader());
    }

    /**
     * Matches synera.com or any subdomain, ignoring case. For example, "shop.SYNERA.com" passes,
     * "mysynera.com" fails because the suffix must begin with a dot, and a URI with no host gives
     * false.
     */
    private boolean isSyneraHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("synera.com") || host.endsWith(".synera.com");
    }

    /**
     * Does nothing in plain page mode. In Web mode it fades the wheel in and stores the formatted
     * URL as loadUrl for later retries and login reloads.
     */
    private void showLoading(String loadUrl) {
        if (!showAsWebView) {
            mAnimationSet.reset();
            mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));
            this.loadUrl = formatUrl(loadUrl);
        }
    }

    /**
     * Chooses a native screen for an m.synera.com link from its page_type. When page_type is
     * missing, the path decides: a path containing both "designers" and "designs" means detail,
     * and one containing "/lp/" means landing. Returns true when an activity was started and false
     * to leave the link to the WebView.
     */
    private boolean startPreferredActivity(String pageType, String loadUrl) {
        if (pageType == null || pageType.equalsIgnoreCase("")) {
            // not tracked, try to find the most plausible page
            Uri calculatedUrisUri = Uri.parse(loadUrl);
            if (calculatedUrisUri.getPath().contains("designers") && calculatedUrisUri.getPath().contains("designs")) {
                pageType = "detail";
            } else if (calculatedUrisUri.getPath().contains("/lp/")) {
                pageType = "landing";
            } else {
                pageType = "NO_PAGE";
            }
        }


        Bundle bundle = new Bundle();
        // Every native target receives "webview" as its source and the original link under
        // webDeepLink.
        bundle.putString("Source", "webview");
        bundle.putString("webDeepLink", loadUrl);

        switch (pageType) {
            case "landing":
                Intent intent = new Intent(WebViewActivity.this, SubCategoryActivity.class);
                Uri uris = Uri.parse(loadUrl);
                String slug;
                String title;
                // The slug is everything after the last "/lp/". For example, "/lp/summer-sale"
                // gives slug "summer-sale" and a title titleized from "summer sale". A path ending
                // in "/lp/" gives an empty slug, so false is returned and the WebView loads the
                // page.
                slug = uris.getPath().substring(uris.getPath().lastIndexOf("/lp/") + 4);
                title = StringUtils.titleize(slug.replaceAll("-", " "));
                if (slug.equalsIgnoreCase("")) {
                    return false;
                }
                bundle.putString("title", title);
                bundle.putString("key", "landing_page");
                bundle.putString("value", slug);

                intent.putExtras(bundle);
                startActivity(intent);

                return true;
            case "detail":
                Intent intentDetail = new Intent(WebViewActivity.this, ProductDetailActivity.class);

                intentDetail.putExtras(bundle);
                startActivity(intentDetail);
                return true;
            case "listing":
                Intent intentListing = new Intent(WebViewActivity.this, ProductListingActivity.class);

                intentListing.putExtras(bundle);
                startActivity(intentListing);
                return true;
            // Unknown page types, including NO_PAGE, stay in the WebView. In Web mode they are
            // also marked as loading.
            default:
                showLoading(loadUrl);
                return false;
        }
    }


    /**
     * Sends a "WebView Page Load" Failure event with the error code, description and failing URL.
     * Source and title come from the launching intent's extras, with placeholder defaults, so
     * those extras must exist.
     */
    private void tagWebViewLoadFailed(int errorCode, String description, String failingUrl) {
        Bundle bundle = getIntent().getExtras();
        EventManager.log("WebView: " + bundle.getString("title", "TITLE_NOT_SHOWN") + " " + failingUrl + " ERR: " + errorCode);

        HashMap<String, Object> eventProperties = new HashMap();
        eventProperties.put("Event State", "Failure");
        eventProperties.put("Source", bundle.getString("Source", "NO_SOURCE"));
        eventProperties.put("title", bundle.getString("title", "TITLE_NOT_SHOWN"));
        eventProperties.put("Description", description);
        eventProperties.put("Response Code", String.valueOf(errorCode));
        eventProperties.put("webLink", failingUrl);
        EventManager.setClevertapEvents("WebView Page Load", eventProperties);
    }

    /**
     * Success counterpart of tagWebViewLoadFailed, sent with the URL that finished loading.
     */
    private void tagWebViewLoaded(String loadUrl) {
        Bundle bundle = getIntent().getExtras();
        EventManager.log("WebView: " + bundle.getString("title", "TITLE_NOT_SHOWN") + " " + loadUrl);
        HashMap<String, Object> eventProperties = new HashMap();
        eventProperties.put("Event State", "Success");
        eventProperties.put("Source", bundle.getString("Source", "NO_SOURCE"));
        eventProperties.put("title", bundle.getString("title", "TITLE_NOT_SHOWN"));
        eventProperties.put("webLink", loadUrl);
        EventManager.setClevertapEvents("WebView Page Load", eventProperties);
    }

    /**
     * Completes a pending onShowFileChooser request. On RESULT_OK the returned data string, or mCM
     * when no intent came back, becomes a one-element array. Otherwise null is delivered, which
     * the WebView treats as a cancelled pick. mUMA is then cleared so a new chooser can open.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FCR) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (null == mUMA) {
                    return;
                }
                if (intent == null) {
                    if (mCM != null) {
                        results = new Uri[]{Uri.parse(mCM)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            if (mUMA != null) {
                mUMA.onReceiveValue(results);
            }
            mUMA = null;
        }
    }

    /**
     * Goes back through the WebView history first and closes the activity only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        // The base class handles its own view ids before the retry case here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.retry_button:
                // Retry needs a network. It clears hasFailed, hides the panel, fades the wheel in
                // and reloads with headers. loadUrl must be non-null here, and mainUrl is used
                // only when loadUrl is empty.
                if (Utils.isNetworkAvailable(this)) {
                    hasFailed = false;
                    if (!loadUrl.isEmpty()) {
                        showLoading(loadUrl);
                        mNoInternetLL.setVisibility(View.GONE);
                        mAnimationSet.reset();
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));

                        mWebView.loadUrl(loadUrl, getHeader());
                    } else {
                        showLoading(mainUrl);
                        mNoInternetLL.setVisibility(View.GONE);
                        mAnimationSet.reset();
                        mAnimationSet.addAnimation(AnimationUtil.createFadeInAnimation(mProgressWheelLL));

                        mWebView.loadUrl(mainUrl, getHeader());
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters: mWebView and mAnimationSet must exist before initView. The mode and loadUrl
     * must be settled first too, because initView starts the first load. The launching intent must
     * carry extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_webview);
        mWebView = (WebView) findViewById(R.id.webView);

        initToolbar();

        Bundle bundle = getIntent().getExtras();

        LocalBroadcastManager.getInstance(this).registerReceiver(mLoginLogoutReceiver,
                new IntentFilter("login_success"));


        mAnimationSet = new AnimationSet(false);

        // In Web mode the "webLink" extra is formatted and then given a scheme by
        // Utils.addHttpSchemeIfMissing. For example, "shop.synera.com/lp/x" becomes
        // "shop.synera.com/lp/x?api_layout=true" before the scheme is added.
        if (bundle.getString("type", "NOT_WEB").equalsIgnoreCase("Web")) {
            loadUrl = Utils.addHttpSchemeIfMissing(formatUrl(bundle.getString("webLink")));
            mainUrl = loadUrl;
            showAsWebView = false;
            setTitleTextView(bundle.getString("title", null));
        } else {
            showAsWebView = true;
            loadUrl = bundle.getString("url");
            loadUrl = formatUrl(loadUrl);
            mainUrl = loadUrl;
            String type = bundle.getString("type");

            // The first keyword found, in this order, picks the title. For example,
            // ".../help/terms" contains "terms", which is checked before "help", so the title is
            // Terms and Conditions.
            if (loadUrl.contains("privacy")) {
                setTitleTextView("Privacy Policy");
            } else if (loadUrl.contains("terms")) {
                setTitleTextView("Terms and Conditions");
            } else if (loadUrl.contains("help") || loadUrl.contains("contact")) {
                setTitleTextView("Contact Us");
            } else if (loadUrl.contains("tnc")) {
                setTitleTextView("Terms and Conditions");
            } else if (loadUrl.contains("stitching_information")) {
                setTitleTextView("How Stitching Works");
            } else if (loadUrl.contains("faq")) {
                setTitleTextView("FAQ");
            } else if (type!=null && type.contains("Track")) {
                setTitleTextView("Track Order");
            } else {
                setTitleTextView("");
            }
        }

        initView();
        // File access lets pages use file URLs. Compatibility mode lets some http resources load
        // inside an https page.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Replaces the chrome client from showContent with the same progress handling plus file
        // upload support.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                mProgressBar.setProgress(progress);
                if (progress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mProgressWheelLL.setVisibility(View.GONE);
                }
            }

            // Answers any still-pending callback with null before storing the new one. It then
            // opens a chooser for any openable content type, and the result comes back in
            // onActivityResult under FCR. Returning true tells the WebView the request is being
            // handled.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mUMA != null) {
                    mUMA.onReceiveValue(null);
                }
                mUMA = filePathCallback;
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");
                Intent[] intentArray = new Intent[0];
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, FCR);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FCR);
            }

            public void openFileChooser(ValueCallback valueCallback, String s) {
                mUM = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FCR);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), WebViewActivity.FCR);
            }
        });
    }

    /**
     * Only adds the toolbar back button; no menu items are inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setupActionBarBackButton();
        return true;
    }

    /**
     * Unregisters the receiver added in onCreate. It also removes session cookies from the
     * app-wide CookieManager, which affects every WebView in the app.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginLogoutReceiver);
        super.onDestroy();
        CookieManager.getInstance().removeSessionCookies(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar home button acts like back: it steps through WebView history first, then
            // finishes.
            case android.R.id.home:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
