/*
 * Keeps a StaticLayout built from text and paint at the size updateBounds sets, and draws it
 * rotated about the bounds' centre; alpha and colour filter go to the paint.
 */
package com.fentavio.storyly.util.ui.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * Draws a (possibly emoji) text, wrapped at maxDrawableWidth and turned by rotation degrees around
 * its centre. Call updateBounds after changing text, text size or rotation.
 */
class SliderTextDrawable(val context: Context, private val maxDrawableWidth: Int) : Drawable() {

    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    var text: CharSequence = ""

    var rotation: Float = 0f

    private var layout: StaticLayout? = null

    fun updateBounds() {
        // Width is the one-line text width plus one pixel, at least 1 and at most
        // maxDrawableWidth; for example, a 120.4 px line gives 121, or 100 if that is the maximum,
        // and the text then wraps.
        val width = minOf(maxDrawableWidth, maxOf(1, Layout.getDesiredWidth(text, paint).toInt() + 1))
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        layout = staticLayout
        setBounds(0, 0, staticLayout.width, staticLayout.height)
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn before the first updateBounds.
        val staticLayout = layout ?: return
        canvas.save()
        // The rotation pivots on the bounds' centre; the translate then moves the layout's origin
        // to the bounds' top-left corner.
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY())
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        staticLayout.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
