package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.jvm.internal.Ref

/**
 * An expandable story layer: a background with a left and a right button. Expanding rounds all
 * corners of the background, collapsing only the left ones.
 */
class LayerView(context: Context, val storylyLayer: StorylyLayer) : FrameLayout(context) {

    enum class AnimationMode { EXPAND, COLLAPSE, NO_ANIM }

    enum class CornerMode { ALL, ONLY_LEFT }

    /** The look of the layer as the story defines it. */
    class StorylyLayer(private val backgroundColor: Int) {
        class Style(val backgroundColor: Int)

        fun style(): Style = Style(backgroundColor)
    }

    val backgroundView = View(context)
    val leftButton = ImageView(context)
    val rightButton = ImageView(context)
    /**
     * 8 dp in pixels, truncated; at density 2.625 that is 8 × 2.625 = 21 px.
     */
    val padding: Int = (8 * resources.displayMetrics.density).toInt()

    init {
        addView(backgroundView)
        addView(leftButton)
        addView(rightButton)
    }

    /**
     * A filled background whose corners have the given radius (in dp).
     */
    fun createBackground(cornerMode: CornerMode, radius: Float, color: Int): Drawable {
        // The radius comes in dp; at density 2, a 12 dp radius becomes 24 px.
        val px = radius * resources.displayMetrics.density
        return GradientDrawable().apply {
            setColor(color)
            cornerRadii = when (cornerMode) {
                // GradientDrawable takes eight values, an x and a y radius for each of top-left,
                // top-right, bottom-right and bottom-left.
                CornerMode.ALL -> floatArrayOf(px, px, px, px, px, px, px, px)
                // Only top-left and bottom-left are rounded; the right corners stay square.
                CornerMode.ONLY_LEFT -> floatArrayOf(px, px, 0f, 0f, 0f, 0f, px, px)
            }
        }
    }

    companion object {
        @JvmStatic
        fun refresh(layerView: LayerView) {
            layerView.invalidate()
        }
    }
}

/**
 * Runs the callback once the layer's expand or collapse animation has ended.
 */
class AnimationEndListener(
    val state: Ref.ObjectRef<LayerView.AnimationMode>,
    val layerView: LayerView,
    val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    /**
     * ValueAnimator also calls onAnimationEnd after a cancel, so the callback runs then too.
     */
    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
