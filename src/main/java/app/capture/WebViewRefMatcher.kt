/*
 * Tests whether a WeakReference still points to webView; a cleared reference yields null and never
 * matches.
 */
package app.capture

import android.webkit.WebView
import java.lang.ref.WeakReference
import java.util.function.Predicate

class WebViewRefMatcher(@JvmField val webView: WebView) : Predicate<Any?> {

    override fun test(ref: Any?): Boolean {
        return (ref as WeakReference<*>).get() == webView
    }
}
