/*
 * Models a story: its kind, its media with components and action URLs, its index, seen flag and
 * current time. StorylyDataSource marks where the loaded data came from.
 */
package com.fentavio.storyly

enum class StoryType { Image, Video, Vod, LongVideo, Ad, Unknown }

enum class StorylyDataSource { Local, API }

open class StoryComponent(val id: String? = null)

class StoryMedia(
    val type: StoryType,
    val storyComponentList: List<StoryComponent>?,
    val actionUrlList: List<String>?,
    val actionUrl: String?,
    val previewUrl: String?
)

class Story(
    val id: Int,
    val title: String,
    val name: String?,
    val index: Int,
    val seen: Boolean,
    val currentTime: Long,
    val media: StoryMedia
)

class TemplateSource

class UserTemplateSource
