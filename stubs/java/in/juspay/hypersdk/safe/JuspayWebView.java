// Stand-in for Juspay HyperSDK: its web view; the deferred body loads a URL.
package in.juspay.hypersdk.safe;

import android.content.Context;
import android.webkit.WebView;

public class JuspayWebView extends WebView {
    public JuspayWebView(Context context) {
        super(context);
    }

    public static void a(String url, JuspayWebView webView) {
        webView.loadUrl(url);
    }
}
