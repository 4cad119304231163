/*
 * The layout is built once: a column of the bar row and the title, a zero-sized timer view, and a
 * 48 dp close button at the end. setStoryCount rebuilds the bars. start fills the earlier bars,
 * empties the later ones and runs one ValueAnimator whose updates drive the current bar and whose
 * end listener gets the timer. stop cancels that animator.
 */
package com.fentavio.storyly.storylypresenter.storylyheader

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The header over a story: one progress bar per story, the story's title and the close button,
 * which calls onClosed. The timer's onTimeCompleted runs when the shown story's time is up.
 */
internal class HeaderView(context: Context, val onClosed: () -> Unit) : FrameLayout(context) {

    /**
     * Added at size zero, so it draws nothing. It carries the onTimeCompleted callback and is
     * handed to the animator's end listener.
     */
    val timer = HeaderTimerView(context)
    val title = TextView(context).apply { setTextColor(Color.WHITE) }
    private val bars = LinearLayout(context)
    private var animator: ValueAnimator? = null

    init {
        // Pixel sizes are dp times density; for example, 48 dp at density 2.0 is 96 px.
        val dp = resources.displayMetrics.density
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The 48 dp end padding keeps the bars and title clear of the 48 dp close button.
            setPadding((8 * dp).toInt(), (8 * dp).toInt(), (48 * dp).toInt(), 0)
            // The bar row takes the full width and is 3 dp high.
            addView(bars, LayoutParams(LayoutParams.MATCH_PARENT, (3 * dp).toInt()))
            addView(title)
        })
        addView(timer, 0, 0)
        addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            contentDescription = "Close"
            setOnClickListener(HeaderCloseClickListener(this@HeaderView, 0))
        }, LayoutParams((48 * dp).toInt(), (48 * dp).toInt(), Gravity.END))
    }

    fun setStoryCount(count: Int) {
        bars.removeAllViews()
        // Zero width with weight 1 splits the row evenly; for example, 4 stories give each bar a
        // quarter of it.
        repeat(count) {
            bars.addView(StoryProgressView(context), LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /** Shows story index as playing for duration ms: earlier bars full, later ones empty. */
    fun start(index: Int, duration: Long, storyTitle: String) {
        // Cancels any running animation first, so only one animator drives the bars at a time.
        stop()
        title.text = storyTitle
        // onTimeUpdated(1, 1) fills a bar and (0, 1) empties it; the current bar starts empty and
        // the animator then fills it.
        for (i in 0 until bars.childCount) {
            (bars.getChildAt(i) as StoryProgressView).onTimeUpdated(if (i < index) 1 else 0, 1)
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            // Only the bar at index gets progress updates; an index outside the row passes null.
            addUpdateListener(HeaderAnimationUpdateListener(bars.getChildAt(index), 0))
            addListener(AnimationCancelCleanup())
            addListener(AnimationEndCleanup(timer))
            start()
        }
    }

    fun stop() {
        // Does nothing when no animator is running; clearing the field drops the finished or
        // cancelled run.
        animator?.cancel()
        animator = null
    }
}
