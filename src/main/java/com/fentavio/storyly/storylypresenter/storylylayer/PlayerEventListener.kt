/*
 * Maps ExoPlayer events onto one video layer's callbacks, fades out its poster at the first
 * rendered frame, and keeps only the first reported video size.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize

internal class PlayerEventListener(private val layer: VideoLayerView) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                // Only buffering that follows a READY state starts the buffer callback.
                if (layer.state == Player.STATE_READY) {
                    layer.onBufferStart()
                }
            }

            Player.STATE_ENDED -> {
                layer.timerHandler.removeCallbacks(layer.timerRunnable)
                layer.postScreenLayout.visibility = View.VISIBLE
                // Once playback ends, progress updates stop and the layer's open runs 2000 ms
                // later.
                layer.timeoutHandler.postDelayed(layer::open, 2000)
            }

            Player.STATE_READY -> {
                // onVideoReady runs only when the last recorded state was IDLE; when the last
                // state was BUFFERING, the buffer end is reported instead.
                when (layer.state) {
                    Player.STATE_IDLE -> {
                        layer.onVideoReady(layer.player?.contentDuration?.toInt())

                        layer.timerHandler.postDelayed(layer.timerRunnable, 200)
                    }

                    Player.STATE_BUFFERING -> {
                        layer.onBufferEnd()
                    }
                }
            }
        }
        // Stored last so that the branches above compare the new state with the previous one.
        layer.state = state
    }

    override fun onPlayerError(error: PlaybackException) {
        layer.onLayerLoadFail()
    }

    override fun onRenderedFirstFrame() {
        layer.posterView.animate().alpha(0f).setDuration(200).setListener(FadeOutListener(layer))
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Later size changes are ignored once a size is set.
        if (layer.videoSize != null) {
            return
        }
        layer.videoSize = videoSize
        layer.videoView.requestLayout()
    }

    private class FadeOutListener(private val layer: VideoLayerView) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layer.posterView.visibility = View.GONE
            // The alpha is reset so the poster shows fully if it is made visible again.
            layer.posterView.alpha = 1f
        }
    }
}
