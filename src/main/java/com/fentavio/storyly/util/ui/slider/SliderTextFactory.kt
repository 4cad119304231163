/*
 * Builds a new SliderTextDrawable for one emoji string at a given text size and optional tilt,
 * limited to the screen width.
 */
package com.fentavio.storyly.util.ui.slider

import android.content.Context
import android.text.SpannableString
import androidx.emoji.text.EmojiCompat

object SliderTextFactory {
    @JvmStatic
    fun createTextDrawable(context: Context, text: String, textSize: Float, rotation: Float?): SliderTextDrawable {
        val displayMetrics = context.resources.displayMetrics
        val textDrawable = SliderTextDrawable(context = context, maxDrawableWidth = displayMetrics.widthPixels)
        // EmojiCompat.get() throws if EmojiCompat has not been initialized, and process replaces
        // the emoji it supports with spans.
        val newValue = SpannableString(
            EmojiCompat.get().process(text)
        )
        if (textDrawable.text != newValue) {
            textDrawable.text = newValue
            textDrawable.updateBounds()
            textDrawable.invalidateSelf()
        }

        // Every property change is followed by updateBounds and invalidateSelf, so the bounds
        // match the new text size.
        textDrawable.paint.textSize = textSize
        textDrawable.updateBounds()
        textDrawable.invalidateSelf()

        // Only tilts strictly between -30 and 30 are stored here, and null leaves the drawable's
        // default. ParticleDrawable rotates the canvas itself for wider tilts.
        if (rotation != null && rotation > -30f && rotation < 30f) {
            textDrawable.rotation = rotation
            textDrawable.updateBounds()
            textDrawable.invalidateSelf()
        }

        return textDrawable
    }
}
