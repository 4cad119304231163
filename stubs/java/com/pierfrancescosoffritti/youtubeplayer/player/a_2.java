// Stand-in for the old android-youtube-player (AbstractYouTubePlayerListener, minified "a_2").
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class a_2 {
    public void onReady() {
    }
}
