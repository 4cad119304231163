/*
 * Supplies static do-nothing forms of analytics listener callbacks. Each method takes the listener
 * first, then (in all but F) an event time, then the callback's own arguments, and has an empty
 * body. No argument is read and no state exists, so any values, nulls included, pass without
 * effect or exception. Calls need no setup or order.
 */
package com.google.android.exoplayer2.analytics;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

// Empty default handlers for listener callbacks.
public final class a_2 {
    /**
     * Deprecated, yet still callable; the call does nothing.
     */
    @Deprecated
    public static void A(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * The video size object is accepted but never read, so its fields need not be filled.
     */
    public static void A0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {}

    /**
     * Int, float and boolean values like this one are ignored, so no range is enforced; -1 is
     * accepted just like 0.
     */
    public static void B(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    public static void B0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float value) {}

    /**
     * An exception passed here is neither rethrown nor logged, so the error stops at this call.
     */
    public static void C(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    public static void D(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Neither the count nor the long duration is used, so no arithmetic can overflow.
     */
    public static void E(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int count, long durationMs) {}

    /**
     * Takes a player and an events set instead of an event time; neither is queried.
     */
    public static void F(AnalyticsListener analyticsListener, Player player, AnalyticsListener.Events events) {}

    public static void G(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    public static void H(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    /**
     * The four load-info handlers I, J, K and L keep nothing between calls, so a start without a
     * matching completion leaves no trace.
     */
    public static void I(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    public static void J(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    /**
     * The IOException and the flag are dropped; the error does not propagate back to the caller.
     */
    public static void K(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData, IOException error, boolean flag) {}

    public static void L(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {}

    /**
     * Deprecated boolean form; like the others, calling it has no effect.
     */
    @Deprecated
    public static void M(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    public static void N(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    /**
     * mediaItem is marked nullable; since the body is empty, no null check is needed.
     */
    public static void O(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable MediaItem mediaItem, int reason) {}

    public static void P(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {}

    public static void Q(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {}

    public static void R(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value, int reason) {}

    public static void S(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {}

    public static void T(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    public static void U(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * Here the playback error is not marked nullable, unlike in W; neither method reads it.
     */
    public static void V(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException error) {}

    public static void W(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, @Nullable PlaybackException error) {}

    public static void X(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Deprecated; the boolean and the int state are ignored, so any combination is accepted.
     */
    @Deprecated
    public static void Y(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value, int state) {}

    public static void Z(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {}

    public static void a(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {}

    @Deprecated
    public static void a0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {}

    public static void b(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    /**
     * Old and new positions are never compared, so identical positions are accepted as well.
     */
    public static void b0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, int reason) {}

    /**
     * Deprecated two-argument timing form; d below takes an extra long but is equally empty.
     */
    @Deprecated
    public static void c(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long durationMs) {}

    /**
     * output is an untyped Object and is never cast, so an argument of any type passes.
     */
    public static void c0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Object output, long timeMs) {}

    public static void d(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long timestampMs, long durationMs) {}

    public static void d0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    public static void e(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name) {}

    public static void e0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    /**
     * Decoder counters given to f, g, u0 and v0 are neither read nor updated, so their values stay
     * as the caller left them.
     */
    public static void f(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {}

    public static void f0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    public static void g(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {}

    @Deprecated
    public static void g0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Deprecated single-format form; i below also takes a nullable reuse evaluation and is equally
     * empty.
     */
    @Deprecated
    public static void h(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {}

    @Deprecated
    public static void h0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    public static void i(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format,
            @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {}

    public static void i0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    public static void j(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long value) {}

    public static void j0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean value) {}

    public static void k(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int value) {}

    /**
     * Width and height go unchecked, so zero or negative sizes are accepted.
     */
    public static void k0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height) {}

    public static void l(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    public static void l0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {}

    /**
     * No size or duration is summed, so large long inputs cannot overflow here.
     */
    public static void m(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int size, long durationMs, long elapsedMs) {}

    public static void m0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime,
            TrackSelectionParameters trackSelectionParameters) {}

    public static void n(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.Commands commands) {}

    /**
     * Deprecated form taking separate track group and selection arrays; o0 takes a single Tracks
     * value instead, and both ignore what they get.
     */
    @Deprecated
    public static void n0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroupArray,
            TrackSelectionArray trackSelectionArray) {}

    /**
     * The int and the two long values are never combined, so mixing their widths causes no
     * overflow.
     */
    public static void o(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int elapsedMs, long bytes, long estimate) {}

    public static void o0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Tracks tracks) {}

    /**
     * The raw List's elements are never accessed, so their types are never checked.
     */
    public static void p(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List list) {}

    public static void p0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {}

    /**
     * The deprecated track-type forms q, r, s and t accept any int track type without validation.
     */
    @Deprecated
    public static void q(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}

    public static void q0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception exception) {}

    @Deprecated
    public static void r(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {}

    @Deprecated
    public static void r0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long durationMs) {}

    @Deprecated
    public static void s(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, String name, long durationMs) {}

    public static void s0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name, long timestampMs, long durationMs) {}

    @Deprecated
    public static void t(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {}

    public static void t0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String name) {}

    public static void u(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {}

    public static void u0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {}

    /**
     * Volume and mute flag are both ignored, so a volume given while muted is not reconciled with
     * it.
     */
    public static void v(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int volume, boolean muted) {}

    public static void v0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {}

    public static void w(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {}

    /**
     * Offset and count are not used, so no bound between them is enforced.
     */
    public static void w0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long offset, int count) {}

    public static void x(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    @Deprecated
    public static void x0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {}

    public static void y(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * As in i, the reuse evaluation may be null; nothing dereferences it.
     */
    public static void y0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format,
            @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {}

    public static void z(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {}

    /**
     * Deprecated four-value size form; k0 and A0 are the other size-taking handlers, and all three
     * are empty.
     */
    @Deprecated
    public static void z0(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height, int rotation, float ratio) {}
}
