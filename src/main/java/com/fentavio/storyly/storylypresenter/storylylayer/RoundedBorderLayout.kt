/*
 * Draws a filled path and then a stroked path over a FrameLayout on each onDraw, both built by
 * buildBorderPath from the measured size, cornerRadius and strokeWidth. The fill path starts at
 * the origin. The stroke path is widened by half the stroke and shifted by offsets derived from
 * strokeWidth. Both paths are kept as fields and reset before each rebuild.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.FrameLayout
import kotlin.math.sin

class RoundedBorderLayout(context: Context) : FrameLayout(context) {

    var strokeWidth: Float = 0f
    var cornerRadius: Float = 0f
    var fillColor: Int = Color.BLACK
    var strokeColor: Int = Color.BLACK
    /**
     * sin(PI/2) is 1, so this scales strokeWidth without changing it.
     */
    val sinRightAngle = sin(Math.PI / 2).toFloat()
    val fillPath = Path()
    val strokePath = Path()
    /**
     * The colour is read once, on first draw, so changes to fillColor made after that are not
     * applied to this paint.
     */
    val fillPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
            isDither = true
            isAntiAlias = true
        }
    }
    /**
     * Stroke width, miter and colour are also fixed when this lazy first runs.
     */
    val strokePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@RoundedBorderLayout.strokeWidth
            strokeMiter = this@RoundedBorderLayout.strokeWidth
            isDither = true
            isAntiAlias = true
        }
    }

    init {
        // FrameLayout skips onDraw by default; without this call neither path is drawn.
        setWillNotDraw(false)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val layoutWidth = measuredWidth.toFloat()
        // Height is taken from measuredHeight, so the border follows the layout's measured size.
        val layoutHeight = measuredHeight.toFloat()

        fillPath.reset()
        fillPath.buildBorderPath(layoutWidth, layoutHeight, cornerRadius, 0f, 0f)
        canvas?.drawPath(fillPath, fillPaint)

        strokePath.reset()
        // With strokeWidth 4 the path gets width +2, height +2, startX -4 and startY 8, so the
        // closing line ends at y = -4 + 8 = 4.
        strokePath.buildBorderPath(layoutWidth + strokeWidth / 2, layoutHeight + strokeWidth / 2, cornerRadius,
            strokeWidth * -sinRightAngle, strokeWidth * 2)
        canvas?.drawPath(strokePath, strokePaint)
    }

    companion object {
        // Traces the bottom-right rounded corner: two quarter arcs, then a line back up the right edge
        @JvmStatic
        fun Path.buildBorderPath(width: Float, height: Float, cornerRadius: Float, startX: Float, startY: Float) {
            // Segments are appended to the path; onDraw resets each path before rebuilding it.
            moveTo(startX, 0f)
            arcTo(RectF(
                startX + width - 2 * cornerRadius,
                height - cornerRadius,
                width - cornerRadius,
                height
            ), 180f, -90f)
            arcTo(RectF(
                startX + width - 2 * cornerRadius,
                height - 2 * cornerRadius,
                width,
                height), 90f, -90f)
            // For the fill path both offsets are 0, so the line returns to (width, 0), the top of
            // the right edge.
            lineTo(width, startX + startY)
        }
    }
}
