package com.fentavio.storyly.analytics

import android.util.Log
import com.fentavio.storyly.data.LayerDataConfig
import com.fentavio.storyly.data.StorylyItem
import kotlinx.serialization.json.JsonObject

/**
 * Records the SDK's analytics events. The Storyly tracking service can't be reached, so events
 * are only logged locally.
 */
class StorylyTracker {

    /**
     * Group and story are typed Any; a null or another type logs an empty id instead of failing.
     */
    fun log(event: AnalyticsEvent, storyGroup: Any?, story: Any?, extraInfo: JsonObject? = null) {
        Log.d(
            "StorylyTracker",
            "$event ${(storyGroup as? LayerDataConfig)?.id ?: ""} ${(story as? StorylyItem)?.storyId ?: ""} ${extraInfo ?: ""}"
        )
    }
}
