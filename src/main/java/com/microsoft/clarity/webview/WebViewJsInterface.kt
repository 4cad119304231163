/*
 * Exposes a bridge object to JavaScript running inside one WebView, on Android Q and later. Page
 * scripts read masking selectors and identifiers from it and push analytics and mutation events
 * back. Each event is wrapped with this WebView's hash code and the owning activity's hash code,
 * then handed to the processor callbacks from the constructor. Masking state is not stored here:
 * every call asks the isWebViewMasked and isWebViewUnmasked predicates again, keyed by the WebView
 * hash code.
 */
package com.microsoft.clarity.webview

import android.os.Build
import android.webkit.JavascriptInterface
import androidx.annotation.RequiresApi
import app.core.internal.util.DebugLog
import app.core.internal.util.JsonSupport
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import com.microsoft.clarity.models.MaskingMode
import com.microsoft.clarity.models.observers.WebViewAnalyticsEvent
import com.microsoft.clarity.models.observers.WebViewMutationEvent

/**
 * Constructor values are fixed for one WebView; methods marked for the bridge are invoked on the
 * WebView's JavaScript bridge thread, not the main thread, so the supplied lambdas run there too.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class WebViewJsInterface(
    private val config: ClarityConfig,
    private val dynamicConfig: DynamicConfig,
    private val webViewId: Int,
    private val webViewHashCode: Int,
    private val webViewRenderNodeId: Long,
    private val activityHashCode: Int,
    private val processMutationEvent: (WebViewMutationEvent) -> Unit,
    private val processAnalyticsEvent: (WebViewAnalyticsEvent) -> Unit,
    private val isWebViewMasked: (Int) -> Boolean,
    private val isWebViewUnmasked: (Int) -> Boolean
) {
    @JavascriptInterface
    fun getMaskContentFlag() = isWebViewMasked(webViewHashCode)

    /**
     * Sets can't cross the JavaScript bridge, so the selectors are sent as a JSON array string.
     */
    @JavascriptInterface
    fun getMaskSelectors() = setToJson(dynamicConfig.webMaskSelectors)

    // In relaxed mode the whole body is unmasked unless this webview is explicitly masked.
    @JavascriptInterface
    fun getUnmaskSelectors() = setToJson(
        if (dynamicConfig.maskingMode == MaskingMode.Relaxed && !dynamicConfig.webUnmaskSelectors.contains("body") && !isWebViewMasked(webViewHashCode)) {
            // For example, unmask selectors {"p"} in relaxed mode with the WebView not masked
            // yield ["p","body"].
            dynamicConfig.webUnmaskSelectors + "body"
        } else {
            dynamicConfig.webUnmaskSelectors
        }
    )

    @JavascriptInterface
    fun getWebViewId() = webViewId

    @JavascriptInterface
    fun getWebViewRenderNodeId() = webViewRenderNodeId

    /**
     * False while neither predicate holds, meaning no masking decision exists yet for this
     * WebView.
     */
    @JavascriptInterface
    fun isMaskingSignalReady(): Boolean = isWebViewMasked(webViewHashCode) || isWebViewUnmasked(webViewHashCode)

    @JavascriptInterface
    fun saveAnalyticsEvent(event: String, absoluteTimestamp: Long, eventType: Int) {
        DebugLog.log("Received an analytics event for webview #$webViewRenderNodeId: $event.")
        // The event text is forwarded unparsed; only the identifiers known to this object are
        // attached.
        processAnalyticsEvent(
            WebViewAnalyticsEvent(
                webViewHashCode,
                event,
                absoluteTimestamp,
                activityHashCode,
                eventType
            )
        )
    }

    @JavascriptInterface
    fun saveMutationEvent(event: String, pageUrl: String, absoluteTimestamp: Long, eventType: Int) {
        DebugLog.log("Received a mutation event for webview #$webViewRenderNodeId: $event.")
        processMutationEvent(
            WebViewMutationEvent(
                webViewHashCode,
                event,
                absoluteTimestamp,
                activityHashCode,
                eventType,
                pageUrl
            )
        )
    }

    /**
     * The adapter for the raw Set type writes a JSON array, so {"a","b"} becomes ["a","b"] and an
     * empty set becomes [].
     */
    private fun setToJson(set: Set<String>): String =
        JsonSupport.moshi.adapter(Set::class.java).toJson(set)
}
