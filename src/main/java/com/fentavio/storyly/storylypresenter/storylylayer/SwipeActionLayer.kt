/*
 * Builds a non-clickable swipe prompt pinned to the bottom: an arrow above a one-line white label,
 * stacked in a vertical container that a nested factory creates lazily. Property initializers run
 * before the init block, so both child views exist when init adds them and starts their looping
 * animations. applySafeFrame sets the label padding from the safe frame, and clearAll detaches
 * every child view.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fentavio.storyly.R
import com.fentavio.storyly.styling.StorylyTheme

internal class SwipeActionLayer(context: Context, private val storylyTheme: StorylyTheme) :
    BaseLayer(context) {

    /**
     * Not clickable, so the arrow does not take clicks; adjustViewBounds keeps its aspect ratio
     * once init fixes its height.
     */
    private val arrowImageView =
        ImageView(context).apply {
            this.also { arrowImageView ->
                arrowImageView.isClickable = false
                arrowImageView.adjustViewBounds = true
            }.setImageResource(R.drawable.st_action_arrow_up)
        }

    /**
     * Built on first access, which is the addView call in init.
     */
    private val swipeActionContainer: LinearLayout by lazy(SwipeActionViewFactory(context))

    private val actionTextView = TextView(context).apply {
        this.also { theme ->
            theme.isClickable = false
            theme.setBackgroundColor(Color.TRANSPARENT)
            theme.textAlignment = View.TEXT_ALIGNMENT_CENTER
            theme.isAllCaps = false
            theme.maxLines = 1
            theme.minLines = 1
            theme.ellipsize = TextUtils.TruncateAt.END
            theme.includeFontPadding = false
            theme.setTextColor(Color.WHITE)
            // getDimension already returns pixels, so the size is set in px units to avoid scaling
            // it a second time.
            theme.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.st_swipe_action_button_text_size)
            )
        }
    }

    init {
        addView(swipeActionContainer, FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))

        // The arrow height comes from a dimension resource, truncated to whole pixels; the width
        // follows the drawable's aspect ratio.
        val arrowImageViewLayoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            context.resources.getDimension(R.dimen.st_swipe_action_image_height).toInt()
        ).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL
        }

        val swipeActionLabelLayoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL
        }

        swipeActionContainer.addView(arrowImageView, arrowImageViewLayoutParams)
        swipeActionContainer.addView(actionTextView, swipeActionLabelLayoutParams)
        // Full width, content height and bottom gravity place this layer along the bottom edge of
        // a FrameLayout parent.
        this.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = Gravity.BOTTOM
        }

        // Both loops start at construction; the arrow and label share an 850 ms reversing period,
        // so they bounce in step.
        arrowImageView.startAnimation(getArrowImageViewAnimation())
        actionTextView.startAnimation(getActionButtonAnimation())
    }

    /**
     * Moves the label straight down 20 px, since the start and end x are equal, then back,
     * forever; fillAfter keeps the last frame applied.
     */
    private fun getActionButtonAnimation(): Animation =
        TranslateAnimation(
            actionTextView.x,
            actionTextView.x,
            actionTextView.y,
            actionTextView.y + 20
        ).apply {
            this.fillAfter = true
            this.duration = 850
            this.repeatMode = Animation.REVERSE
            this.repeatCount = Animation.INFINITE
        }

    private fun getArrowImageViewAnimation(): AnimationSet =
        AnimationSet(false).apply {
            this.fillAfter = true
            this.duration = 850
            this.repeatMode = Animation.REVERSE

            val translateAnimation = TranslateAnimation(
                arrowImageView.x,
                arrowImageView.x,
                arrowImageView.y,
                arrowImageView.y + 40
            ).apply {
                this.repeatCount = Animation.INFINITE
            }

            // Pivoting on the arrow's center, this widens it to 110% and squashes its height to
            // 80% by the end of each pass.
            val scaleAnimation = ScaleAnimation(
                1.0f,
                1.1f,
                1.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                this.repeatCount = Animation.INFINITE
            }

            this.addAnimation(translateAnimation)
            this.addAnimation(scaleAnimation)
        }

    /**
     * Each side gets 1% of the safe frame, truncated: a 1080x1920 frame gives 10 px left and right
     * and 19 px top and bottom.
     */
    override fun applySafeFrame(safeFrame: SafeFrame) {
        actionTextView.setPadding(
            (safeFrame.width() * 0.01).toInt(),
            (safeFrame.height() * 0.01).toInt(),
            (safeFrame.width() * 0.01).toInt(),
            (safeFrame.height() * 0.01).toInt()
        )
    }

    override fun clearAll() {
        // Empties the container before detaching it from this layer, so neither keeps child views.
        swipeActionContainer.removeAllViews()
        this.removeAllViews()
    }

    private class SwipeActionViewFactory(private val context: Context) :
        () -> LinearLayout {
        /**
         * Returns a new non-clickable vertical LinearLayout on each call; the lazy delegate calls
         * it once.
         */
        override fun invoke(): LinearLayout {
            return LinearLayout(context).apply {
                this.also { swipeActionContainer ->
                    swipeActionContainer.isClickable = false
                    swipeActionContainer.orientation = LinearLayout.VERTICAL
                }
            }
        }
    }
}
