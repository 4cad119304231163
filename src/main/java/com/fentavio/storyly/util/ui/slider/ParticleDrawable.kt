/*
 * Animates a small set of emoji particles on a Choreographer frame loop and draws each one as
 * text. On each frame, doFrame makes the optional main particle bob up and down and pushes the
 * other particles upward with growing speed. It drops particles that have left the top, posts
 * itself again while anything remains, and calls invalidateSelf so that draw runs. draw then asks
 * SliderTextFactory for a new text drawable for every particle and places it with canvas
 * translations and rotations. Particle objects are changed in place and shared between the frame
 * loop and drawing.
 */
package com.fentavio.storyly.util.ui.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.Choreographer
import com.fentavio.storyly.R
import kotlin.math.sin

class ParticleDrawable(
    val context: Context
) : Drawable(), Choreographer.FrameCallback {

    /**
     * Mutable state for one particle: swing is a vertical offset added only at draw time, size is
     * the text size, and speed is in pixels per second upward.
     */
    class Particle(val mainEmoji: String) {
        var posX = 0f
        var posY = 0f
        var swing = 0f
        var size = 0f
        var speed = 0f
        var rotation = 0f
    }

    val minParticleSize = context.resources.getDimensionPixelSize(R.dimen.slider_particle_system_particle_min_size)
    val maxParticleSize = context.resources.getDimensionPixelSize(R.dimen.slider_particle_system_particle_max_size)
    val anchorOffset = context.resources.getDimensionPixelSize(R.dimen.slider_particle_system_anchor_offset)

    var mainParticle: Particle? = null
    val particles: ArrayList<Particle> = ArrayList()
    /**
     * Expired particles are gathered here and removed after the loop, because removing from
     * particles inside forEach would throw ConcurrentModificationException.
     */
    val expiredParticles: ArrayList<Particle> = ArrayList()

    /**
     * Zero means no earlier frame, so the first doFrame only records the time and moves nothing.
     */
    var lastFrameTime = 0L
    var running = false
    var textDrawable: SliderTextDrawable? = null
    val textBounds = Rect()
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)


    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * The main particle is drawn first, so the other particles paint over it.
     */
    override fun draw(canvas: Canvas) {
        mainParticle?.let { particle ->
            drawParticle(canvas, particle)
        }
        particles.forEach { particle ->
            drawParticle(canvas, particle)
        }
    }

    fun drawParticle(canvas: Canvas, particle: Particle) {
        // Draw emoji
        textDrawable = SliderTextFactory.createTextDrawable(
            context = context,
            text = particle.mainEmoji,
            textSize = particle.size,
            rotation = particle.rotation
        )
        // Saving and restoring the canvas keeps one particle's translate and rotate from carrying
        // over to the next particle.
        val saveCount = canvas.save()
        // Tilts outside ±30° are applied here by rotating the canvas, because the factory only
        // stores rotations inside that range.
        if (particle.rotation !in -30f..30f) {
            val textDrawableAnchor = particle.posX - (textBounds.width() / 2f)
            // Worked cases: -45 gives a lift of 150, 60 gives -150 so the particle moves down, and
            // 120 gives 150.
            val translationVertical = when {
                particle.rotation <= 30f -> 150
                particle.rotation <= 90f -> -150
                else -> 150
            }
            canvas.translate(
                if (textDrawableAnchor < 100f) 100f else textDrawableAnchor,
                particle.posY + particle.swing - translationVertical - (particle.size / 2f)
            )
            canvas.rotate(particle.rotation, textBounds.exactCenterX(), particle.posY)
            textDrawable?.draw(canvas)
        } else {
            // The anchor is clamped to at least 50 px, and leftward (negative) tilts shift it a
            // further 100 px right.
            var textDrawableAnchor = particle.posX - (textBounds.width() / 2f)
            if (textDrawableAnchor < 50f) {
                textDrawableAnchor = 50f
            }
            if (particle.rotation < 0f) {
                textDrawableAnchor += 100
            }
            // Here the rotation comes before the translation, so its pivot is in untranslated
            // canvas coordinates.
            canvas.rotate(particle.rotation, textBounds.centerX().toFloat(), particle.posY)
            canvas.translate(
                textDrawableAnchor,
                particle.posY + particle.swing - 150 - (particle.size / 2f)
            )
            textDrawable?.draw(canvas)
        }
        canvas.restoreToCount(saveCount)

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun doFrame(frameTimeNanos: Long) {
        mainParticle?.let {
            // The sine takes (millis / 8) as degrees, so one cycle lasts 2880 ms, with a 16 px
            // amplitude centred on -anchorOffset.
            it.swing =
                (16.0 * sin(Math.toRadians((System.currentTimeMillis() / 8).toDouble())) - anchorOffset).toFloat()
        }

        val currentTime = System.currentTimeMillis()

        if (lastFrameTime != 0L) {
            // Elapsed time in seconds since the previous frame.
            val deltaTime = (currentTime - lastFrameTime) / 1000f

            // Particles accelerate upwards and are dropped once they leave the top of the bounds
            particles.forEach { particle ->
                particle.speed += ((1000) * deltaTime)
                // Speed rises by 1000 px/s each second: with dt 0.016 it gains 16, and posY then
                // drops by speed × 0.016.
                particle.posY -= particle.speed * deltaTime

                // A particle counts as gone once it is more than two sizes above the top of the
                // bounds.
                if (particle.posY < (bounds.top - (2 * particle.size)) || particle.size < 0) {
                    expiredParticles.add(particle)
                }
            }

            if (expiredParticles.isNotEmpty()) {
                particles.removeAll(expiredParticles)
                expiredParticles.clear()
            }
        }
        lastFrameTime = currentTime

        // The loop keeps posting itself while anything is left to draw, and otherwise marks itself
        // stopped.
        if (mainParticle != null || particles.isNotEmpty()) {
            Choreographer.getInstance().postFrameCallback(this)
        } else {
            running = false
        }
        // This invalidates on the last frame too, so the final positions are drawn.
        invalidateSelf()
    }
}
