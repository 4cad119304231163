/*
 * Supports StoryDataManager's loading. Small function objects supply its JSON parser, seen-state
 * preferences, template cache and the file cache for its token. A delegate holds its StorylyInit,
 * and an observable property reapplies user templates whenever the data rows change.
 * StorylyRequest GETs the story JSON through Volley. SuccessListener parses the response, stores
 * it in memory and in the token's file, and delivers it as API data. ErrorListener falls back to
 * whatever groups the manager already holds.
 */
package com.fentavio.storyly.data

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.TemplateSource
import com.fentavio.storyly.UserTemplateSource
import com.fentavio.storyly.data.local.LocalStorage
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.json.Json
import org.json.JSONObject

internal typealias StoriesLoadedCallback = (List<LayerDataConfig>, StorylyDataSource, Boolean) -> Unit

internal typealias StoriesLoadFailedCallback = (String) -> Unit

/**
 * Holds the StorylyInit of a StoryDataManager.
 */
internal class StorylyInitDelegate(
    initialValue: StorylyInit,
    applyOnInitAction: StorylyInit,
    storyDataManager: StoryDataManager
) : ReadOnlyProperty<Any?, StorylyInit> {
    private val value: StorylyInit = initialValue

    /**
     * Every read returns the value given at construction, so the StorylyInit can't change
     * afterwards.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): StorylyInit = value
}

/**
 * Opens the preferences that keep which stories have been seen.
 */
internal class DelayedCallback(private val storyDataManager: StoryDataManager, private val kind: Int) :
    () -> SharedPreferences {
    /**
     * Each call asks the manager's Context for the private preferences of that name. The platform
     * returns one instance per name, so repeated calls share one seen-state store.
     */
    override fun invoke(): SharedPreferences =
        storyDataManager.context.getSharedPreferences("stryly-seen-state", Context.MODE_PRIVATE)
}

internal class StoryGroupParserFactory(private val storyDataManager: StoryDataManager, private val kind: Int) :
    () -> Json {
    /**
     * Returns the manager's shared parser instead of building a new one, so every caller parses
     * with the same settings.
     */
    override fun invoke(): Json = storyDataManager.jsonParser.value
}

internal class TemplateCacheFactory(
    private val kind: Int,
    private val templateSource: TemplateSource,
    private val userTemplateSource: UserTemplateSource
) : () -> HashMap<String, String> {
    /**
     * Each call gives a fresh empty map, so caches made by different calls share nothing.
     */
    override fun invoke(): HashMap<String, String> = HashMap()
}

internal class LocalStorageFactory(private val storyDataManager: StoryDataManager, private val storylyInit: StorylyInit) :
    () -> LocalStorage {
    /**
     * The cache file name includes the token, so two StorylyInit tokens keep separate cached
     * responses.
     */
    override fun invoke(): LocalStorage = LocalStorage(storyDataManager.context, storylyInit.storylyId)
}

internal object JsonParserInitializer : () -> Json {
    override fun invoke(): Json = Json {
        // Fields that the model classes don't declare are skipped instead of failing the parse.
        ignoreUnknownKeys = true
        // Accepts loose JSON, such as unquoted keys and strings.
        isLenient = true
        // A null or unknown enum value for a field that can't take it becomes the field's default;
        // for example, a null "title" gives an empty title.
        coerceInputValues = true
    }
}

/**
 * Holds the user template data rows (an empty list until the app sets some); a change re-applies
 * the pending user templated groups.
 */
internal class ScriptTask(
    initial: List<Map<String, Any?>>,
    current: List<Map<String, Any?>>,
    private val storyDataManager: StoryDataManager
) : ObservableProperty<List<Map<String, Any?>>>(current) {
    /**
     * Runs after every assignment of the rows, even an equal list. Pending user templated groups
     * are reapplied before sorting and notifying, so listeners see the templated result.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<Map<String, Any?>>, newValue: List<Map<String, Any?>>) {
        storyDataManager.applyPendingUpdates()
        storyDataManager.sortAndNotify()
    }
}

/**
 * A GET with no body; an answer that isn't a JSON object reaches the error listener rather than
 * the success listener.
 */
internal class StorylyRequest(
    storyDataManager: StoryDataManager,
    url: String,
    listener: SuccessListener,
    errorListener: ErrorListener
) : JsonObjectRequest(Method.GET, url, null, listener, errorListener)

/**
 * Stores the fresh response as the cache and, when it parses, delivers it as API data.
 */
internal class SuccessListener(
    private val storyDataManager: StoryDataManager,
    private val onDataLoaded: StoriesLoadedCallback,
    private val onDataLoadFailed: StoriesLoadFailedCallback,
    private val didFallback: Boolean
) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        val text = response.toString()
        // Nothing is stored unless parseFromCache accepts the text, so an unparsable response
        // never replaces the stored stories.
        if (storyDataManager.parseFromCache(text)) {
            val localStorage = storyDataManager.localStorageSource.value
            // The text becomes the in-memory cache and also the content of the token's private
            // file.
            localStorage.cache = text
            // MODE_PRIVATE replaces any earlier file content, and use closes the stream even when
            // the write throws.
            localStorage.context.openFileOutput(localStorage.fileName(), Context.MODE_PRIVATE).use {
                it.write(text.toByteArray())
            }
            // A null group list from the manager is delivered as an empty list.
            onDataLoaded(storyDataManager.storyItems ?: emptyList(), StorylyDataSource.API, didFallback)
        } else if (!didFallback) {
            onDataLoadFailed("Story response could not be parsed")
        }
    }
}

/**
 * On a network failure the cached stories, if any were shown, stay; otherwise an empty result is
 * delivered.
 */
internal class ErrorListener(
    private val storyDataManager: StoryDataManager,
    private val didFallback: Boolean,
    private val onDataLoaded: StoriesLoadedCallback
) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        // With didFallback false, the manager's current groups (or an empty list) are delivered as
        // API data, so the caller gets a result even when the request fails. With didFallback
        // true, nothing is called.
        if (!didFallback) {
            onDataLoaded(storyDataManager.storyItems ?: emptyList(), StorylyDataSource.API, false)
        }
    }
}
