/*
 * Draws a vertical dashed line down the left edge of the view, from the top to the measured
 * height.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View

internal class DashedLineView(context: Context?) : View(context) {

    var strokeWidth = 0f

    var strokeColor: Int = Color.BLACK

    /**
     * Both lazy values read strokeWidth and strokeColor on the first draw, so set them before
     * then; for example, a width of 2 gives dashes 8 long with gaps of 6.4.
     */
    private val dashLength by lazy { strokeWidth * 4f }
    private val path = Path()
    private val dashPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@DashedLineView.strokeWidth
            color = strokeColor
            pathEffect = DashPathEffect(floatArrayOf(dashLength, dashLength * .8f), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path.moveTo(0f, 0f)
        path.lineTo(0f, measuredHeight.toFloat())

        canvas.drawPath(path, dashPaint)
    }

}
