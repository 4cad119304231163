package com.fentavio.storyly

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.storyly.analytics.StorylyTracker
import com.fentavio.storyly.data.LayerDataConfig
import com.fentavio.storyly.data.StoryDataManager
import com.fentavio.storyly.storylypresenter.StorylyDialog

/**
 * The Storyly story rail of the home layouts. Setting storylyInit loads the story groups for the
 * token (cached ones first, then from the Storyly service) and shows one entry per group, seen
 * groups dimmed; tapping one opens it in the presenter. With no data the rail stays empty.
 */
class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rail = LinearLayout(context)
    private val storylyTracker = StorylyTracker()
    private var storyDataManager: StoryDataManager? = null

    internal var storyGroups: List<LayerDataConfig> = emptyList()
        private set

    init {
        addView(HorizontalScrollView(context).apply { addView(rail) })
    }

    /**
     * Each non-null assignment builds a new data manager and fetches again; null keeps the current
     * rail and manager.
     */
    var storylyInit: StorylyInit? = null
        set(value) {
            field = value
            if (value != null) {
                storyDataManager = StoryDataManager(context, value, storylyTracker, TemplateSource(), UserTemplateSource()).apply {
                    // Later list changes, such as a re-sort, redraw the rail through this
                    // callback.
                    onItemsChanged = { showGroups(it) }
                    // A load failure is only logged, so the rail keeps whatever it already shows.
                    fetchStories(
                        { groups, _, _ -> showGroups(groups) },
                        { message -> Log.w("StorylyView", message) }
                    )
                }
            }
        }

    private fun showGroups(groups: List<LayerDataConfig>) {
        storyGroups = groups
        // The rail is rebuilt on every update, so its order follows the list given.
        rail.removeAllViews()
        // 8 dp in pixels; at density 2 this is 16 px.
        val padding = (8 * resources.displayMetrics.density).toInt()
        for (group in groups) {
            rail.addView(TextView(context).apply {
                text = group.title
                alpha = if (group.isSeen) 0.5f else 1f
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    // The manager is looked up at tap time, so the newest one is used; with none,
                    // the tap does nothing.
                    StorylyDialog(context, group, storyDataManager ?: return@setOnClickListener, storylyTracker).open()
                }
            })
        }
    }
}
