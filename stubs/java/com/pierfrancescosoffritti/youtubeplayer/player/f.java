// Stand-in for the old android-youtube-player (WebViewYouTubePlayer, minified "f"): keeps listeners; the web player never loads here, so it never becomes ready.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class f implements g {
    /** Main-thread handler. */
    public final Handler b = new Handler(Looper.getMainLooper());
    private final List<a_2> mListeners = new ArrayList<>();

    /** addListener */
    public boolean a(a_2 listener) {
        return mListeners.add(listener);
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        Log.d("YouTubePlayer", "cannot load " + videoId + ": YouTube is not available");
    }
}
