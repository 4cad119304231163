package app.capture

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * Keeps the web views whose content is being recorded.
 */
class WebController {

    /**
     * Weak references let a web view be garbage-collected while it is still listed.
     */
    @JvmField
    val webViews = ArrayList<WeakReference<WebView>>()

    fun track(webView: WebView) {
        // Removing first keeps at most one entry per web view, so tracking it again adds no
        // duplicate.
        untrack(webView)
        webViews.add(WeakReference(webView))
    }

    fun untrack(webView: WebView) {
        PredicateRemovers.removeMatchingList(webViews, WebViewRefMatcher(webView))
    }
}

/**
 * Starts tracking a web view (kind 0).
 */
class ScriptTask(
    @JvmField val code: Int,
    @JvmField val kind: Int,
    @JvmField val controller: WebController,
    @JvmField val webView: WebView
) : () -> Unit {
    override fun invoke() {
        controller.track(webView)
    }
}

/**
 * A web view that failed to be tracked is dropped.
 */
class ScriptCallback(
    @JvmField val kind: Int,
    @JvmField val controller: WebController,
    @JvmField val webView: WebView
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // The web view is dropped whatever the exception was.
        controller.untrack(webView)
    }
}

/**
 * Failure handler of a web view action: the failure is logged.
 */
class DelayedCallback(@JvmField val controller: WebController, @JvmField val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // This only logs: nothing is untracked, so the web view stays listed.
        app.core.internal.util.DebugLog.log("Web view action failed: ${e.message}")
    }
}
