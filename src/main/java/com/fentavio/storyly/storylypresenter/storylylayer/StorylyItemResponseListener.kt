/*
 * Serves as two unrelated callbacks over the same three untyped fields. As a Volley listener, it
 * decodes the JSONObject into ItemContentLoader.ContentResponse, stores its content on the
 * StorylyItem and notifies the loader with the item id. As an ExoPlayer ListenerSet event, it
 * forwards the fields and the listener to DefaultAnalyticsCollector.Z. Using an instance in the
 * role it was not built for throws ClassCastException.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import com.android.volley.Response
import com.fentavio.storyly.data.StorylyItem
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.util.ListenerSet
import kotlinx.serialization.json.Json
import org.json.JSONObject

class StorylyItemResponseListener(
    val storylyItem: Any?,
    val owner: Any?,
    val itemId: Any?,
) : Response.Listener<Any>, ListenerSet.Event<Any> {

    override fun onResponse(response: Any?) {
        val responseJson = response as JSONObject
        val item = storylyItem as StorylyItem
        val loader = owner as ItemContentLoader
        // A new Json instance is configured with JsonBuilderAction.instance on every response.
        val json = Json(builderAction = JsonBuilderAction.instance)
        // The org.json object is turned into text so that kotlinx.serialization can decode it.
        val contentResponse = json.decodeFromString(ItemContentLoader.ContentResponse.serializer(), responseJson.toString())
        item.details.content = contentResponse.content
        loader.onContentLoaded(item, itemId as String)
    }

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.Z(storylyItem as AnalyticsListener.EventTime,
            owner as Format,
            itemId as DecoderReuseEvaluation?,
            listener as AnalyticsListener)
    }
}
