/*
 * Serializable page media: source, settings and a list of component holders. A holder keeps only
 * is_enabled in JSON, while its factory and editable content are transient and are set in code.
 */
package com.fentavio.storyly.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal class StoryMediaData(
    @SerialName("source")
    val source: String? = null,
    @SerialName("settings")
    val settings: String? = null,
    @SerialName("components")
    val componentHolders: MutableList<ComponentHolder?>? = null
) {
    @SerialName("action_url")
    val actionUrl: String? = null

    /**
     * Returns the same list object as componentHolders, so changes to one show in the other.
     */
    val components: List<ComponentHolder?>?
        get() = componentHolders
}

/**
 * A component of a story page: the factory that turns it into a StoryComponent and the editable
 * content that user template data fills.
 */
@Serializable
internal class ComponentHolder(
    @SerialName("is_enabled")
    val isEnabled: Boolean = true,
    @Transient
    @JvmField
    val componentFactory: ComponentFactory? = null,
    @Transient
    val component: Any? = null
) {
    /**
     * A shallow copy. The new holder shares componentFactory and component, so text or URLs edited
     * through one holder are seen through the other.
     */
    fun duplicate(): ComponentHolder = ComponentHolder(isEnabled, componentFactory, component)
}

internal class ActionComponentFactory(val actionUrl: String?) : ComponentFactory()

internal class NamedComponentFactory(val name: String?) : ComponentFactory()

internal class TextComponent(var text: String)

internal class LinkComponent(var link: String, var linkText: String)

internal class MediaComponent(var mediaUrl: String)

internal class ImageComponent(val type: Source, var imageUrl: String) {
    enum class Source { ImageUrl, Local }
}

internal class EmojiComponent(var emoji: String)

internal class ReferenceComponent(var value: String)
