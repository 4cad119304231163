// Stand-in for the old android-youtube-player (YouTubePlayer, minified "g").
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface g {
    void loadVideo(String videoId, float startSeconds);
}
