package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.data.ComponentHolder

/** A story layer the user can tap; taps and reactions are handed to the presenter's callbacks. */
internal open class ClickableLayer(
    context: Context,
    val storylyLayerItem: ComponentHolder,
    val onUserReaction: (AnalyticsEvent, ComponentHolder, Any?, Any?, Any?) -> Unit,
    val onUserActionClick: (ComponentHolder) -> Unit,
    val onUserInteractionStarted: () -> Unit,
    val onUserTapPoint: () -> Unit
) : FrameLayout(context) {
    /**
     * Starts false for every new layer; this class only holds the flag and never reads it.
     */
    var loadFailed = false
}
