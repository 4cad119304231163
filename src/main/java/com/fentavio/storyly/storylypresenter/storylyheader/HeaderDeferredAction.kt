/*
 * Runs one deferred task chosen by `action`: updating a header section, handling a layer tap,
 * starting back-callback listening, or resetting a listing fragment's recycler layout params. For
 * any other action it passes the target as a String to SdkTracker.g.
 */
package com.fentavio.storyly.storylypresenter.storylyheader

import com.fentavio.storyly.storylypresenter.storylylayer.ClickableLayer
import com.google.android.material.motion.MaterialBackOrchestrator
import com.synera.android.ui.fragments.ProductListingFragment2
import `in`.juspay.hypersdk.core.SdkTracker

// Shared runnable; `action` selects which target handler runs.
class HeaderDeferredAction(val target: Any, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val target = target as HeaderView.Section
                target.update()
            }
            1 -> {
                val target = target as ClickableLayer
                ClickableLayer.handleTap(target)
            }
            2 -> {
                val target = target as MaterialBackOrchestrator
                target.startListeningForBackCallbacksWithPriorityOverlay()
            }
            3 -> {
                val target = target as ProductListingFragment2
                ProductListingFragment2.resetRecyclerLayoutParams(target)
            }
            else -> {
                // In this branch the target is a message string rather than a view object. Any
                // non-String target paired with an unmatched action throws ClassCastException.
                val message = target as String
                SdkTracker.g(message)
            }
        }
    }
}
