/*
 * Playback of a group runs from a single index. showStory loads the page image with Glide, marks
 * the page seen, restarts the header for the page's duration and logs an impression. A tap on the
 * image and the end of the timer both advance by one. Every dismissal stops the timer, saves seen
 * state and re-sorts, then logs the close.
 */
package com.fentavio.storyly.storylypresenter

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.analytics.StorylyTracker
import com.fentavio.storyly.data.LayerDataConfig
import com.fentavio.storyly.data.StoryDataManager
import com.fentavio.storyly.storylypresenter.storylyheader.HeaderView
import com.fentavio.storyly.storylypresenter.storylylayer.ImageLayerView
import com.fentavio.storyly.styling.StorylyTheme

/**
 * The full screen story presenter of a group: plays its stories one after another (a tap or the
 * header's timer goes on, the last one closes it). Shown stories are marked seen; on close the
 * seen state is saved and the rail re-sorted.
 */
internal class StorylyDialog(
    context: Context,
    private val group: LayerDataConfig,
    private val storyDataManager: StoryDataManager,
    private val storylyTracker: StorylyTracker
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    /**
     * The close button dismisses the dialog, which leads to the dismiss listener set below.
     */
    private val header = HeaderView(context) { dismiss() }
    private val image = ImageLayerView(context)
    /**
     * Index of the page on screen; both advance handlers and the close log read it.
     */
    private var index = 0

    init {
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setOnClickListener { showStory(index + 1) }
        header.timer.onTimeCompleted = { showStory(index + 1) }
        // Bars are made once, for the number of pages present when the dialog is built.
        header.setStoryCount(group.pages.size)
        setContentView(FrameLayout(context).apply {
            setBackgroundColor(StorylyTheme().backgroundColor)
            addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        })
        // Runs for every way of closing, so seen state is saved whether the user closes early or
        // plays to the end.
        setOnDismissListener {
            header.stop()
            storyDataManager.saveSeenState()
            storyDataManager.sortAndNotify()
            // Logs the page last shown; getOrNull yields null for a group with no pages.
            storylyTracker.log(AnalyticsEvent.StoryGroupClosed, group, group.pages.getOrNull(index))
        }
    }

    fun open() {
        storylyTracker.log(AnalyticsEvent.StoryGroupOpened, group, null)
        // show comes before showStory(0), so a group with no pages is dismissed right after
        // opening.
        show()
        showStory(0)
    }

    private fun showStory(i: Int) {
        // Asking past the last page closes the dialog. For example, with 3 pages, advancing from
        // index 2 asks for 3 and dismisses.
        if (i >= group.pages.size) {
            dismiss()
            return
        }
        index = i
        val story = group.pages[i]
        // The page is marked seen as soon as it shows; updatePages counts the group as seen only
        // once all of its pages are.
        story.hasSeen = true
        header.start(i, story.duration, story.title)
        // The request is bound to the image view's lifecycle, and a new load into the same view
        // replaces any pending one.
        Glide.with(image).load(story.media.source).into(image)
        storylyTracker.log(AnalyticsEvent.StoryImpression, group, story)
    }
}
