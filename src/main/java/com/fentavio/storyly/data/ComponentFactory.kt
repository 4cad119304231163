/*
 * Serializable open base class in which every hook returns null, so a subclass overrides only the
 * lookups it supports and callers read null as "not provided".
 */
package com.fentavio.storyly.data

import com.fentavio.storyly.StoryComponent
import kotlinx.serialization.Serializable

@Serializable
internal open class ComponentFactory {
    open fun getDuration(): Float? {
        return null
    }

    open fun getHeight(): Float? {
        return null
    }

    /**
     * StorylyItem.toStory calls this once for each non-null component holder and drops any null
     * results.
     */
    open fun getStoryComponent(componentHolder: ComponentHolder): StoryComponent? {
        return null
    }

    open fun getStoryComponentForWidth(componentHolder: ComponentHolder, width: Int): StoryComponent? {
        return null
    }

    open fun getStoryComponentForGroup(componentHolder: ComponentHolder, group: String): StoryComponent? {
        return null
    }

    open fun createComponent(componentHolder: ComponentHolder, text: String): StoryComponent? {
        return null
    }
}
