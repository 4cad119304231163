/*
 * Loads story groups from a locally cached JSON response and from the network, and keeps the
 * resulting list in storyItems. fetchStories first parses the cached text, if any, through
 * parseFromCache, then queues a network request whose listeners receive the callbacks.
 * parseFromCache fills user-data placeholders, decodes the groups, drops expired stories and
 * groups, and restores seen flags from shared preferences. It then expands layered groups into
 * user-templated groups through applyPendingUpdates and reorders and republishes the list through
 * sortAndNotify. Seen flags persist under keys of the form groupId_storyId, written by
 * saveSeenState and read back on the next parse.
 */
package com.fentavio.storyly.data

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.fentavio.storyly.DataLoadFailedCallback
import com.fentavio.storyly.DataLoadedCallback
import com.fentavio.storyly.ItemsChangedCallback
import com.fentavio.storyly.StorylyDataSource
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.TemplateSource
import com.fentavio.storyly.UserTemplateSource
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.analytics.StorylyTracker
import com.fentavio.storyly.data.local.LocalStorage
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every Lazy member below is read only inside methods, so building a manager does no preference,
 * file or JSON setup until those methods run.
 */
internal class StoryDataManager(
    val context: Context,
    storylyInit: StorylyInit,
    val storylyTracker: StorylyTracker,
    templateSource: TemplateSource,
    userTemplateSource: UserTemplateSource
) {
    /**
     * The constructor's StorylyInit is passed to StorylyInitDelegate both as initialValue and as
     * applyOnInitAction, together with this manager.
     */
    internal val storylyInit: StorylyInit by StorylyInitDelegate(
        initialValue = storylyInit,
        applyOnInitAction = storylyInit,
        storyDataManager = this
    )
    /**
     * Read by parseFromCache and written by saveSeenState, with one Boolean per seen story under
     * the key groupId_storyId.
     */
    internal val seenStateSharedPreferences: Lazy<SharedPreferences> = lazy(DelayedCallback(this, 0))

    internal val storyGroupParser = lazy(StoryGroupParserFactory(this, 0))
    internal val templateCache = lazy(
        TemplateCacheFactory(
            0,
            templateSource,
            userTemplateSource
        )
    )

    /**
     * Invoked by sortAndNotify with the freshly sorted list, and only when storyItems is non-null.
     */
    internal var onItemsChanged: ItemsChangedCallback? = null

    /**
     * Set by parseFromCache to the groups that have a layer; applyPendingUpdates works on
     * duplicates, so these entries stay unexpanded.
     */
    internal var pendingGroups: ArrayList<LayerDataConfig>? = null

    /**
     * Null until a cached or fetched response parses; parseFromCache replaces it and sortAndNotify
     * swaps in a sorted copy.
     */
    internal var storyItems: ArrayList<LayerDataConfig>? = null

    //region Local Storage
    internal val localStorageSource: Lazy<LocalStorage> = lazy(LocalStorageFactory(this, storylyInit))
    internal val jsonParser: Lazy<Json> = lazy(JsonParserInitializer)
    //endregion

    internal var currentResponse: StoryGroupResponse? = null

    //region Handle Json with Placeholder
    /**
     * Fills the user data placeholders and drops groups without a template that still contain one.
     * @return null if the response can't be parsed
     */
    internal fun parseResponse(response: String): StoryGroupResponse? {
        // Each userData key is quoted, so its regex characters match literally, and each value
        // goes through quoteReplacement, so any $ or \ it contains is kept. For example, name to
        // Ann turns both "@{name}" and "@{ name }" into Ann, but "@{  name}" with two spaces stays
        // unchanged.
        var all: String = response
        this.storylyInit.userData.forEach { (key, value) ->
            all = Pattern.compile("@\\{\\s?${Pattern.quote(key)}\\s?\\}").matcher(all)
                .replaceAll(Matcher.quoteReplacement(value))
        }
        try {
            val resultJsonObject = JSONObject(all)
            val removedGroupIds = ArrayList<Int>()
            // A missing or non-array story_groups throws a cast error and the method returns null;
            // entries that are not objects are skipped.
            for (i in 0 until (resultJsonObject["story_groups"] as JSONArray).length()) {
                ((resultJsonObject["story_groups"] as JSONArray)[i] as? JSONObject)?.let { groupItem ->
                    val template = if (groupItem.has("template")) groupItem["template"] as? JSONObject else null
                    if (template == null) {
                        // A group with no template object that still holds an @{word} placeholder
                        // after substitution had no matching userData key, so its group_id is
                        // marked for removal. Groups that have a template object are kept even
                        // with placeholders left.
                        if (Pattern.compile("@\\{\\s?\\w+\\s?\\}").matcher(groupItem.toString()).find()) {
                            // getInt throws when group_id is missing or not numeric, which makes
                            // the whole parse return null.
                            removedGroupIds.add(groupItem.getInt("group_id"))
                        }
                    }
                }
                // ignore invalid group
            }
            // The substituted text is decoded, not the raw response, and the marked ids are
            // compared against each decoded group's id.
            return jsonParser.value.decodeFromString(StoryGroupResponse.serializer(), all).apply {
                this.storyGroups = this.storyGroups.filterNot {
                    removedGroupIds.contains(it.id)
                }
            }
        } catch (e: Exception) {
            // Any failure, whether JSON syntax, a cast or decoding, gives null; parseFromCache
            // then retries decoding the raw string.
            e.printStackTrace()
            return null
        }
    }
    //endregion

    //region Handle Story Groups With User Templates
    internal val storylyUserTemplateData: List<Map<String, Any?>> by ArrayList<Map<String, Any?>>().let<ArrayList<Map<String, Any?>>, ScriptTask> { initial ->
        ScriptTask(initial, initial, this)
    }

    /**
     * Locks on this manager, so overlapping calls take turns on storyItems.
     */
    @Synchronized
    internal fun applyPendingUpdates() {
        // Works on duplicates so the replaced titles, URLs and pages never touch pendingGroups. A
        // null or empty pending list returns here and leaves storyItems untouched.
        val configs = this.pendingGroups?.map { it.duplicate() } ?: return
        if (configs.isEmpty()) {
            return
        }

        // Every layered group is removed before any is reinserted, so repeated calls do not
        // duplicate them. If no user data follows, those groups are simply gone from the list.
        storyItems?.removeAll {
            it.layer != null
        }

        if (storylyUserTemplateData.isEmpty()) {
            return
        }

        // Counts down across all groups in this call, so generated stories get -1, -2 and so on,
        // and no two of them share an id or a seen-state key.
        var tempNegativeIdCounter = -1 //Negative item ID

        configs.forEach { item: LayerDataConfig ->
            val metaData = item.layer ?: return
            // The number of group-level templates, title and icon, that a row must fill; it is
            // checked against countAssigned once every row has been processed.
            var count = 0

            if (item.hasTitleTemplate) {
                count++
            }
            if (item.hasIconUrlTemplate) {
                count++
            }

            // The first page is the pattern copied for every generated story; an empty page list
            // throws here.
            val template = item.pages[0]

            // Rows are limited by both the data and the layer's count. For example, 5 maps and a
            // count of 3 use rows 0 to 2.
            val availableUserDataCount = min(storylyUserTemplateData.count(), metaData.count)
            val stories = ArrayList<StorylyItem>()
            var countAssigned = 0
            if (availableUserDataCount > 0) {
                for (i in (0 until availableUserDataCount)) {
                    val templateItem = template.duplicate().apply {
                        this.order = i
                    }

                    (storylyUserTemplateData[i][item.title] as? String)?.let { it ->
                        if (item.hasTitleTemplate) {
                            // The title now holds the value, so later rows look up this value as
                            // the key. With only row 0 holding the key, countAssigned is raised
                            // once for the title.
                            item.title = it
                            countAssigned++
                        }
                    }
                    val groupIconUrl = storylyUserTemplateData[i][item.iconUrl] as? String
                    groupIconUrl?.let { it ->
                        if (item.hasIconUrlTemplate) {
                            item.iconUrl = it
                            countAssigned++
                        }
                    }

                    // A templated preview whose row value is missing skips the row. An untemplated
                    // preview takes the group icon when the icon was filled from this row.
                    val itemTop = storylyUserTemplateData[i][templateItem.previewUrl] as? String
                    if (templateItem.hasPreviewUrlTemplate && itemTop != null) {
                        templateItem.previewUrl = itemTop
                    } else {
                        if (templateItem.hasPreviewUrlTemplate) {
                            continue
                        }
                        if (item.hasIconUrlTemplate && groupIconUrl != null) {
                            // Setting it on the shared template as well means later duplicates
                            // start with the icon URL, and the loop just below updates the stories
                            // already built.
                            template.previewUrl = groupIconUrl
                            templateItem.previewUrl = groupIconUrl

                            stories.forEach { story ->
                                story.previewUrl = groupIconUrl
                            }
                        }
                    }

                    var totalAssigned = 0
                    var totalAssignable = 0
                    // totalAssignable counts every enabled component, including kinds not handled
                    // below, while totalAssigned rises only when an enabled component gets a
                    // String from the row. For example, 3 enabled components where text and media
                    // are found but a link lacks its text give 2 against 3, so the row is dropped.
                    templateItem.media.components?.forEach { component ->
                        if (component?.isEnabled == true) {
                            totalAssignable++
                        }
                        when (val target = component?.component) {
                            is TextComponent -> {
                                (storylyUserTemplateData[i][target.text] as? String)?.let {
                                    if (component.isEnabled) {
                                        totalAssigned++
                                        target.text = it
                                    }
                                }
                            }
                            is LinkComponent -> {
                                val link =
                                    (storylyUserTemplateData[i][target.link] as? String)
                                val linkText = (storylyUserTemplateData[i][target.linkText] as? String)
                                // A link is filled only when the row has both the link and its
                                // text.
                                if (component.isEnabled && link != null && linkText != null) {
                                    totalAssigned++
                                    target.link = link
                                    target.linkText = linkText
                                }
                            }
                            is MediaComponent -> {
                                (storylyUserTemplateData[i][target.mediaUrl] as? String)?.let {
                                    if (component.isEnabled) {
                                        totalAssigned++
                                        target.mediaUrl = it
                                    }
                                }
                            }
                            is ImageComponent -> {
                                // Only images sourced from a URL are looked up in the row.
                                if (target.type == ImageComponent.Source.ImageUrl) {
                                    (storylyUserTemplateData[i][target.imageUrl] as? String)?.let {
                                        if (component.isEnabled) {
                                            totalAssigned++
                                            target.imageUrl = it
                                        }
                                    }
                                }
                            }
                            is EmojiComponent -> {
                                (storylyUserTemplateData[i][target.emoji] as? String)?.let {
                                    if (component.isEnabled) {
                                        totalAssigned++
                                        target.emoji = it
                                    }
                                }
                            }
                            is ReferenceComponent -> {
                                (storylyUserTemplateData[i][target.value] as? String)?.let {
                                    if (component.isEnabled) {
                                        totalAssigned++
                                        target.value = it
                                    }
                                }
                            }
                        }
                    }
                    // A dropped row uses up no negative id.
                    if (totalAssigned != totalAssignable) {
                        continue // ignore
                    }

                    // Post-decrement: the story takes the current value, and the next kept row
                    // gets one less.
                    templateItem.storyId = tempNegativeIdCounter--
                    stories.add(templateItem)
                }
            }

            // The group is replaced only when the group-level fill count equals count, where 0
            // requires no fills, and at least one story survived. It is marked unseen and
            // user-templated, which sortAndNotify places first.
            if (countAssigned == count && stories.isNotEmpty()) {
                item.pages = stories
                item.isSeen = false
                item.isUserTemplated = true

                storyItems?.forEachIndexed { index, current ->
                    if (current.order > item.order) {
                        storyItems?.add(index, item)
                        return@forEach
                    }

                    if (!current.isUserTemplated) { // Insert before the first group that is not user templated
                        storyItems?.add(index, item)
                        return@forEach
                    }

                    if (index + 1 == storyItems?.count()) {
                        storyItems?.add(index + 1, item)
                        return@forEach
                    }
                }

                // With an empty list the scan above has nothing to compare, so the group goes in
                // at index 0.
                if (storyItems?.isEmpty() == true) {
                    storyItems?.add(0, item)
                }
            }
        }
    }
    //endregion

    internal fun filterExpiredItems(items: List<LayerDataConfig>?): List<LayerDataConfig> {
        // The pages of each group are replaced in place: a page whose endTime is null is kept, and
        // one whose endTime equals now is dropped. Groups expiring at or before now, or left with
        // no pages, are removed, and a null input yields an empty list.
        return items?.onEach { item ->
            item.pages = item.pages.filter { it.endTime == null || it.endTime!! > System.currentTimeMillis() }
        }?.filter {
            if (it.expireTime != null && it.expireTime!! <= System.currentTimeMillis()) {
                return@filter false
            }
            if (it.pages.isEmpty()) {
                return@filter false
            }
            return@filter true
        } ?: emptyList()
    }

    internal var isRefreshing = false

    fun fetchStories(
        onDataLoaded: StoriesLoadedCallback,
        onDataLoadFailed: StoriesLoadFailedCallback
    ) {
        // A blank id reports failure before any cache or network work.
        if (this.storylyInit.storylyId.isBlank()) {
            onDataLoadFailed.invoke("${this.storylyInit.storylyId}Please set storylyId to a valid value. storylyId is ")
            return
        }

        // Seen flags of the current list are saved before parseFromCache replaces it, so they can
        // be restored onto the new list.
        this.saveSeenState()

        // The in-memory copy is preferred; otherwise the file is read from filesDir and stored
        // back into cache, so later calls skip the read.
        var cache = this.localStorageSource.value.cache
        if (cache == null) {
            val localStorage = this@StoryDataManager.localStorageSource.value
            val file: File = File(localStorage.context.filesDir, localStorage.fileName())
            if (file.exists()) {
                cache = localStorage.context.openFileInput(
                    localStorage.fileName()
                ).bufferedReader().use { it.readText() }
                localStorage.cache = cache
            }
        }
        // True only when a cached response was present and parsed; in that case the cached groups
        // are delivered at once as Local.
        val didFallback = this.parseFromCache(cache)

        if (didFallback) {
            onDataLoaded.invoke(
                this.storyItems ?: emptyList<LayerDataConfig>(),
                StorylyDataSource.Local,
                false
            )
        }

        val url = "https://api.stories.example/sdk/v1.23/stories/{token}"
            .replace("{token}", this.storylyInit.storylyId)

        // Both listeners are given didFallback, the result of the cache step, along with the
        // callbacks.
        val successListener = SuccessListener(
            this,
            onDataLoaded,
            onDataLoadFailed,
            didFallback
        )
        val errorListener = ErrorListener(
            this,
            didFallback,
            onDataLoaded
        )

        val stringRequest: Request<JSONObject> = StorylyRequest(
            this,
            url,
            successListener,
            errorListener
        )
        // In Volley each retry adds the current timeout times the multiplier, so with 1.0 the four
        // attempts, one plus three retries, wait 10, 20, 40 and 80 seconds.
        stringRequest.setRetryPolicy(DefaultRetryPolicy(10000, 3, 1.0f))
        // Responses stay out of Volley's HTTP cache; the offline copy is the one kept by
        // LocalStorage.
        stringRequest.setShouldCache(false)

        requestQueue(context).add(stringRequest)
    }

    internal fun parseFromCache(jsonString: String?): Boolean {
        if (jsonString == null) {
            return false
        }
        try {
            // When placeholder handling fails, the raw text is decoded directly; if that also
            // throws, the catch below logs ParseFailed and storyItems is not reassigned.
            val it: StoryGroupResponse = parseResponse(jsonString) ?: jsonParser.value.decodeFromString(
                StoryGroupResponse.serializer(),
                jsonString
            )
            this.currentResponse = it

            this.storyItems = ArrayList(this.filterExpiredItems(it.storyGroups))
        } catch (e: Exception) {
            e.printStackTrace()
            this.storylyTracker.log(
                AnalyticsEvent.ParseFailed,
                null,
                null,
                extraInfo = buildJsonObject {
                    put("error", e.localizedMessage)
                }
            )
            return false
        }

        // Fetch seen states and apply to all
        val all: Map<String, *> = seenStateSharedPreferences.value.all
        this.storyItems?.forEach { item ->
            item.pages.forEach { storyItem ->
                storyItem.hasSeen = all["${item.id}_${storyItem.storyId}"] as? Boolean ?: false
            }
            item.updatePages()
        }

        // Holds the same objects as storyItems; applyPendingUpdates copies them before editing.
        pendingGroups = storyItems
            ?.filter { it.layer != null }
            ?.toCollection(arrayListOf())

        this.applyPendingUpdates()

        this.sortAndNotify()

        return true
    }

    /**
     * false sorts before true, so user-templated groups come first, then unseen before seen among
     * the rest, then by order. For example, A (templated, order 5), B (seen, order 1) and C
     * (unseen, order 3) become A, C, B with sortIndex 0, 1, 2.
     */
    internal fun sortAndNotify() {
        this.storyItems?.forEach {
            it.updatePages()
        }

        var sorted = this.storyItems
            ?.sortedWith(
                compareBy<LayerDataConfig> { !it.isUserTemplated }
                    .thenBy { !it.isUserTemplated && it.isSeen }
                    .thenBy { it.order }
            )
            ?.onEachIndexed { index, layerDataConfig ->
                layerDataConfig.sortIndex = index
            }?.toCollection(arrayListOf())

        this.storyItems = sorted
        if (sorted != null) {
            this.onItemsChanged?.invoke(sorted)
        }
    }

    /**
     * Only true flags are written and no key is ever removed, so a story once saved as seen stays
     * seen across parses.
     */
    internal fun saveSeenState() {
        val editor = seenStateSharedPreferences.value.edit().apply {
            this@StoryDataManager.storyItems?.forEach { item ->
                item.pages.forEach { storyItem ->
                    if (storyItem.hasSeen) {
                        putBoolean("${item.id}_${storyItem.storyId}", true)
                    }
                }
            }
        }
        editor.apply()

        editor.apply()
    }

    inner class ItemBuffer {
        val items = ArrayList<LayerDataConfig>()
    }

    data class NetworkQueueItem(
        val onDataLoaded: DataLoadedCallback,
        val onDataLoadFailed: DataLoadFailedCallback
    )

    internal companion object {
        // One queue for every manager: each StorylyView init builds a new manager, and a queue's
        // worker threads are never stopped.
        private var requestQueue: RequestQueue? = null

        /**
         * Synchronized on the companion so managers racing here still share one queue, which is
         * built from the application context rather than the caller's context.
         */
        @Synchronized
        private fun requestQueue(context: Context): RequestQueue =
            requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
    }
}
