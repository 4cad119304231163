/*
 * Holds the player's state and the callbacks through which a video layer reports its events.
 * onVideoReady stores the duration and fires the load callback. Buffering stops the repeating
 * timer on a main-looper Handler, and onBufferEnd posts it again after 200 ms. The view stacks the
 * video surface, a poster image over it and a post-screen layout that starts hidden. The event
 * methods only forward to the callbacks set through the setters, each of which defaults to a
 * no-op.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The video layer of a story. While the player plays, MediaTimeUpdater reports the playback time
 * every 200 ms through onTimeUpdated and onSessionTimeUpdated; onLayerLoad runs once the poster is
 * loaded, onLayerLoadFail when the video can't be played.
 */
public class VideoLayerView extends FrameLayout {

    public static final int VIEW_TYPE = 1;

    public Player player;
    public long playbackPosition;
    public int state = Player.STATE_IDLE;
    public VideoSize videoSize;
    public Integer videoDuration;

    /**
     * Both handlers use the main looper, so their runnables run on the UI thread and may touch the
     * views directly.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * The timer task is built once here so that removeCallbacks in onBufferStart finds the same
     * instance that onBufferEnd posted.
     */
    public final Runnable timerRunnable = new MediaTimeUpdater(this);
    public final View videoView;
    public final ImageView posterView;
    public final View postScreenLayout;

    /**
     * Every callback starts as a no-op, so the event methods can invoke it without a null check
     * before any setter has run.
     */
    private Function0<Unit> mOnLayerLoadFail = () -> Unit.INSTANCE;
    private Function0<Unit> mOnOpen = () -> Unit.INSTANCE;
    private Function0<Unit> mOnLayerLoad = () -> Unit.INSTANCE;
    private Function2<Long, Long, Unit> mOnTimeUpdated = (position, duration) -> Unit.INSTANCE;
    private Function1<Long, Unit> mOnSessionTimeUpdated = time -> Unit.INSTANCE;

    public VideoLayerView(Context context) {
        super(context);
        videoView = new FrameLayout(context);
        posterView = new ImageView(context);
        postScreenLayout = new FrameLayout(context);
        postScreenLayout.setVisibility(View.GONE);
        // Children are added in drawing order: the video at the back, the poster over it and the
        // post-screen layout on top, hidden (GONE) until shown.
        addView(videoView);
        addView(posterView);
        addView(postScreenLayout);
    }

    public void setOnLayerLoadFail(Function0<Unit> onLayerLoadFail) {
        mOnLayerLoadFail = onLayerLoadFail;
    }

    public void setOnOpen(Function0<Unit> onOpen) {
        mOnOpen = onOpen;
    }

    /**
     * The video is ready to play: the layer counts as loaded.
     */
    public void onVideoReady(Integer durationMs) {
        // The duration may be null; it is stored before the load callback runs so that the
        // callback can read it.
        videoDuration = durationMs;
        mOnLayerLoad.invoke();
    }

    /** Playback time stops being reported while the player buffers. */
    public void onBufferStart() {
        // Removes only pending posts of this runnable, so no time report fires while buffering.
        timerHandler.removeCallbacks(timerRunnable);
    }

    public void onBufferEnd() {
        // Posts the timer runnable once, 200 ms from now.
        timerHandler.postDelayed(timerRunnable, 200L);
    }

    public void onLayerLoadFail() {
        mOnLayerLoadFail.invoke();
    }

    /** Opens the story's action once the video has ended. */
    public void open() {
        mOnOpen.invoke();
    }

    public Function0<Unit> getOnLayerLoad$storyly_release() {
        return mOnLayerLoad;
    }

    public void setOnLayerLoad$storyly_release(Function0<Unit> onLayerLoad) {
        mOnLayerLoad = onLayerLoad;
    }

    public Function2<Long, Long, Unit> getOnTimeUpdated$storyly_release() {
        return mOnTimeUpdated;
    }

    public void setOnTimeUpdated$storyly_release(Function2<Long, Long, Unit> onTimeUpdated) {
        mOnTimeUpdated = onTimeUpdated;
    }

    public Function1<Long, Unit> getOnSessionTimeUpdated$storyly_release() {
        return mOnSessionTimeUpdated;
    }

    public void setOnSessionTimeUpdated$storyly_release(Function1<Long, Unit> onSessionTimeUpdated) {
        mOnSessionTimeUpdated = onSessionTimeUpdated;
    }

    /**
     * Static accessor for the same handler that the buffer methods post to and clear.
     */
    public static Handler timerHandlerOf(VideoLayerView layer) {
        return layer.timerHandler;
    }
}
