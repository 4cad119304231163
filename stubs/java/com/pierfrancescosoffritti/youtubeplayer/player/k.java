// Stand-in for the old android-youtube-player (initialiser, minified "k"): hands a player to the listener once.
package com.pierfrancescosoffritti.youtubeplayer.player;

public final class k {
    private final YouTubePlayerView mView;
    private final YouTubePlayerInitListener mListener;
    private f mPlayer;

    public k(YouTubePlayerView view, YouTubePlayerInitListener listener) {
        mView = view;
        mListener = listener;
    }

    /** initialize */
    public void a() {
        if (mPlayer != null) return;
        mPlayer = new f();
        mListener.onInitSuccess(mPlayer);
    }
}
