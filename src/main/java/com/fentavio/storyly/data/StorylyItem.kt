/*
 * Holds one story as read from JSON, plus viewing state that is serialized under its own names,
 * and turns it into the public Story model. The media's component holders drive both toStory,
 * which gathers field strings and StoryComponents from their factories, and duplicate, which calls
 * duplicate on each holder.
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryMedia
import com.fentavio.storyly.StoryType
import com.fentavio.storyly.util.StorylyDateUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal data class StorylyItem(
    @SerialName("story_id")
    var storyId: Int,
    @SerialName("media")
    val media: StoryMediaData,
    @SerialName("duration")
    var duration: Long,
    @SerialName("title")
    var title: String,
    @SerialName("order")
    var order: Int,
    @SerialName("type")
    val type: StoryType,
    @SerialName("name")
    val name: String? = null,
    @SerialName("preview_path")
    val previewPath: String? = null,
    @SerialName("end_date")
    val endDate: String? = null,
    @SerialName("is_sharable")
    val isSharable: Boolean? = null,
    @SerialName("is_template_story_title")
    val isTemplateStoryTitle: Boolean = false
) {
    /**
     * Declared outside the constructor, so it is left out of equals and copy and must be set after
     * construction.
     */
    @SerialName("currentTime")
    var currentTime: Long = 0L

    @SerialName("sessionTime")
    var sessionTime: Long = 0L

    @SerialName("hasSeen")
    var hasSeen: Boolean = false

    // The preview shown for the story; user template data may replace it.
    @Transient
    var previewUrl: String? = previewPath

    // True when the preview is a user template placeholder such as "@{image}".
    val hasPreviewUrlTemplate: Boolean
        get() = previewUrl?.matches(Regex("@\\{\\s?\\w+\\s?\\}")) == true

    // End date in milliseconds, null when no end date is given
    @SerialName("endTime")
    val endTime: Long? = endDate?.let { StorylyDateUtils.deserializeDate.parse(it)?.time }

    /**
     * Rebuilds the item from the constructor values and a new StoryMediaData. A null holder list
     * becomes an empty mutable list. previewUrl is set again from previewPath, so a replaced
     * preview is not carried into the copy.
     */
    fun duplicate(): StorylyItem = StorylyItem(
        storyId, (StoryMediaData(
            media.source,
            media.settings,
            media.componentHolders?.map { it?.duplicate() }?.toMutableList() ?: mutableListOf()
        )), duration, title, order, type, name, previewPath, endDate, isSharable, isTemplateStoryTitle
    ).also {
        // Body properties are not passed through the constructor. Only currentTime and hasSeen are
        // copied here, so the copy's sessionTime starts at 0.
        it.currentTime = currentTime
        it.hasSeen = hasSeen
    }

    fun toStory(): Story {
        // For each non-null holder, an ActionComponentFactory gives its actionUrl; otherwise a
        // NamedComponentFactory gives its name. Holders that yield neither are skipped, so fields
        // may be shorter than the holder list.
        val fields = media.componentHolders?.mapNotNull {
            (it?.componentFactory as? com.fentavio.storyly.data.ActionComponentFactory)?.actionUrl
                ?: (it?.componentFactory as? com.fentavio.storyly.data.NamedComponentFactory)?.name
        }
        // The base getStoryComponent returns null, so holders whose factories do not override it
        // add no component.
        val components = media.componentHolders?.mapNotNull { it?.componentFactory?.getStoryComponent(it) }

        return Story(
            storyId, title, name, order, hasSeen, currentTime,
            StoryMedia(
                type, components, fields, media.actionUrl, previewUrl
            )
        )
    }
}
