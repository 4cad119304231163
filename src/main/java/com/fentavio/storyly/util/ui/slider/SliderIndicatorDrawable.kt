/*
 * Paints a horizontal progress slider: a rounded background track across the full bounds width and
 * a rounded gradient bar over a fraction of that width, both vertically centered with thickness
 * barHeight. The gradient shader is rebuilt from startColor and endColor only when bounds change,
 * so colors set later take effect only after updateShader is called again. Alpha and color filters
 * are applied to both paints alike.
 */
package com.fentavio.storyly.util.ui.slider

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Drawable of a progress slider.
 * Draws the background track and the gradient progress bar on a Canvas.
 */
internal class SliderIndicatorDrawable : Drawable(), Drawable.Callback {

    var startColor = 0
    var endColor = 0
    var cornerRadius = 0f
    /**
     * Only reported as the intrinsic height, truncated to Int; the drawn thickness comes from
     * barHeight.
     */
    var height = 0f
    var barHeight = 0f

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val barRect: RectF = RectF()
    /**
     * Fraction of the track width that the progress bar covers; with bounds 200 px wide, the
     * default 0.9 gives a 180 px bar.
     */
    var progressRatio = 0.9f

    internal fun updateShader(bounds: Rect) {
        // The gradient spans the whole track width in translated coordinates, so a partial bar
        // shows only the start of the color range; CLAMP repeats the edge colors outside that
        // span.
        val shader = LinearGradient(
            0f,
            bounds.exactCenterY(),
            bounds.width().toFloat(),
            bounds.exactCenterY(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        progressPaint.shader = shader
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Translating lets both rectangles start at x = 0, and the matching restore undoes this
        // for later drawing.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // Vertical centering example: bounds height 40 and barHeight 8 give top 16 and bottom 24.
        barRect.apply {
            set(
                0f,
                bounds.height() / 2f - barHeight / 2f,
                bounds.width().toFloat(),
                bounds.height() / 2f + barHeight / 2f,
            )
        }
        canvas.drawRoundRect(
            barRect,
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )

        // The same RectF is reused, and only its right edge changes, scaled by progressRatio.
        barRect.apply {
            set(
                0f,
                bounds.height() / 2f - barHeight / 2f,
                bounds.width() * progressRatio,
                bounds.height() / 2f + barHeight / 2f,
            )
        }
        canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, progressPaint)
        canvas.restore()
    }

    override fun getIntrinsicHeight(): Int {
        return height.toInt()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        progressPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    override fun invalidateDrawable(who: Drawable) {
        // Forwards a child's invalidation so the host redraws this drawable.
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // no-op
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        // no-op
    }

    override fun onBoundsChange(bounds: Rect) {
        // The gradient depends on the bounds width, so it is rebuilt on every resize.
        updateShader(bounds)
    }
}
