// Stand-in for the old android-youtube-player view: a plain frame; YouTube can't be reached here, so no video plays.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    /** Network receiver: re-runs the pending initialisation when the network returns. */
    public final BroadcastReceiver c = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (f != null) f.a();
        }
    };
    /** Pending player initialisation. */
    public k f;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        try {
            getContext().unregisterReceiver(c);
        } catch (IllegalArgumentException notRegistered) {
            // never registered
        }
        removeAllViews();
    }
}
