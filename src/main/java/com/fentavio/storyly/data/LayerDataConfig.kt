package com.fentavio.storyly.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The story service's answer: the story groups for the token.
 */
@Serializable
internal class StoryGroupResponse(
    @SerialName("story_groups")
    var storyGroups: List<LayerDataConfig> = emptyList()
)

/**
 * The user template layer of a group: how many stories may be generated from user data rows.
 */
@Serializable
internal class LayerData(
    @SerialName("count")
    val count: Int = 0
)

/**
 * One story group of the rail with its pages (stories).
 */
@Serializable
internal class LayerDataConfig(
    @SerialName("group_id")
    val id: Int,
    @SerialName("title")
    var title: String = "",
    @SerialName("icon_url")
    var iconUrl: String = "",
    @SerialName("order")
    val order: Int = 0,
    @SerialName("stories")
    var pages: List<StorylyItem> = emptyList(),
    @SerialName("expire_time")
    val expireTime: Long? = null,
    @SerialName("layer")
    val layer: LayerData? = null,
    @SerialName("has_title_template")
    val hasTitleTemplate: Boolean = false,
    @SerialName("has_icon_url_template")
    val hasIconUrlTemplate: Boolean = false
) {
    /**
     * Transient fields are neither read from nor written to JSON; they start as false or 0 after
     * every decode.
     */
    @Transient
    var isSeen: Boolean = false

    @Transient
    var isUserTemplated: Boolean = false

    @Transient
    var sortIndex: Int = 0

    /**
     * Pages are copied through their own duplicate; layer is shared by reference.
     */
    fun duplicate(): LayerDataConfig = LayerDataConfig(
        id, title, iconUrl, order, pages.map { it.duplicate() }, expireTime, layer, hasTitleTemplate, hasIconUrlTemplate
    ).also {
        // The constructor does not carry the transient state, so it is copied here by hand.
        it.isSeen = isSeen
        it.isUserTemplated = isUserTemplated
        it.sortIndex = sortIndex
    }

    /**
     * Pages are kept in story order; the group counts as seen once every page has been seen.
     */
    fun updatePages() {
        // sortedBy is stable, so pages with equal order keep their relative position.
        pages = pages.sortedBy { it.order }
        // A group with no pages never counts as seen, even though all is true for an empty list.
        isSeen = pages.isNotEmpty() && pages.all { it.hasSeen }
    }
}
