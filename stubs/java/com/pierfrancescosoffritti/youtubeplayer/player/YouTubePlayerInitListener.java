// Stand-in for the old android-youtube-player: called with the player once it is initialised.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(g youTubePlayer);
}
