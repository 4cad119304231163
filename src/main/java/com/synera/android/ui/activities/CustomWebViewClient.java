/*
 * Takes over every link a WebView tries to open and passes its Uri to an OnPaymentListener instead
 * of navigating, then tells the listener to hide its loader once a page finishes. Both
 * shouldOverrideUrlLoading overloads go through handleUri, so newer and older platform versions
 * behave the same.
 */
package com.synera.android.ui.activities;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synera.android.sharedresources.Logger;

class CustomWebViewClient extends WebViewClient {
    private static final String TAG = "PayPalWebviewActivity";

    private final OnPaymentListener listener;

    /**
     * A null listener is allowed; the callbacks then only log.
     */
    public CustomWebViewClient(OnPaymentListener listener) {
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        handleUri(request.getUrl());
        // Returning true stops the WebView from loading the URL itself.
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        handleUri(uri);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.hideLoader();
        }
    }

    private void handleUri(Uri uri) {
        Logger.v(TAG, "inside handleURL : " + uri);
        if (listener != null) {
            listener.handleUri(uri);
        }
    }

}
