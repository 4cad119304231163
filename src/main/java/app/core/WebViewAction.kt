package app.core

import android.webkit.WebView
import app.capture.WebController

/**
 * Starts tracking a web view with the controller.
 */
class WebViewAction(
    @JvmField val kind: Int,
    @JvmField val webView: WebView,
    @JvmField val controller: WebController
) : () -> Unit {
    override fun invoke() {
        // Calling this twice for one web view leaves one entry, because track removes any earlier
        // one first.
        controller.track(webView)
    }
}
