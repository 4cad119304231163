package com.fentavio.storyly.storylypresenter.storylylayer

/**
 * The area of the story page that layers may use, in pixels.
 */
class SafeFrame(private val width: Float, private val height: Float) {
    /**
     * Both sizes are in pixels, not dp.
     */
    fun width(): Float = width

    fun height(): Float = height
}
