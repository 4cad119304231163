/*
 * Periodic task for a video layer. Each run sends the current position and duration to
 * onTimeUpdated, passing null for both when there is no player. While the player is playing, it
 * adds 200 ms to the layer's playbackPosition and reports that value through onSessionTimeUpdated.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import com.google.android.exoplayer2.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaTimeUpdater implements Runnable {

    public final VideoLayerView layer;

    // Reports the playback position every 200 ms and reschedules itself.
    @Override
    public final void run() {
        VideoLayerView layer = this.layer;
        Function2<Long, Long, Unit> onTimeUpdated = layer.getOnTimeUpdated$storyly_release();
        Player player = layer.player;
        Long position = player != null ? Long.valueOf(player.getCurrentPosition()) : null;
        player = layer.player;
        Long duration = player != null ? Long.valueOf(player.getDuration()) : null;
        onTimeUpdated.invoke(position, duration);
        player = layer.player;
        if (player != null && player.isPlaying() == true) {
            // The counter grows by the tick length, not from the player's position, so five ticks
            // while playing add 1000 ms, even across a seek.
            layer.playbackPosition += 200L;
            layer.getOnSessionTimeUpdated$storyly_release().invoke(layer.playbackPosition);
        }

        VideoLayerView.timerHandlerOf(layer).postDelayed(this, 200L);
    }

    public MediaTimeUpdater(VideoLayerView layer) {
        this.layer = layer;
    }

}
