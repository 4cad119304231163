// Stand-in for the old android-youtube-player (loadVideo runnable, minified "b").
package com.pierfrancescosoffritti.youtubeplayer.player;

public final class b implements Runnable {
    private final f mPlayer;
    private final String mVideoId;
    private final float mStart;

    public b(f player, String videoId, float startSeconds) {
        mPlayer = player;
        mVideoId = videoId;
        mStart = startSeconds;
    }

    @Override
    public void run() {
        mPlayer.loadVideo(mVideoId, mStart);
    }
}
