/**
 * Stand-in: the media engine's AnalyticsListener; every callback under the letter the project overrides, no-op by
 * default. Known: K playback parameters, n0 volume, q position discontinuity, X player error, q0 play-when-ready,
 * O events (with the player), j audio attributes, u metadata, T surface size, n tracks, z video size; U is taken
 * as dropped frames (guess between U and w0).
 */
package com.bitmovin.media3.exoplayer.analytics;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.io.IOException;

public interface AnalyticsListener {
    default void e() {
    }

    default void g() {
    }

    default void h(EventTime eventTime) {
    }

    default void k() {
    }

    default void l(EventTime eventTime, boolean z) {
    }

    default void m() {
    }

    default void z(EventTime eventTime, VideoSize videoSize) {
    }

    default void A(EventTime eventTime, String str) {
    }

    default void B() {
    }

    default void C(EventTime eventTime) {
    }

    default void D() {
    }

    default void E() {
    }

    default void F(EventTime eventTime, Object obj) {
    }

    default void G() {
    }

    default void H() {
    }

    default void I(EventTime eventTime) {
    }

    default void J() {
    }

    default void K(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void L(EventTime eventTime, Format format) {
    }

    default void M() {
    }

    default void N() {
    }

    default void O(Player player, Events events) {
    }

    default void P() {
    }

    default void Q(EventTime eventTime, int i) {
    }

    default void R() {
    }

    default void S(EventTime eventTime) {
    }

    default void T(EventTime eventTime, int i, int i2) {
    }

    default void U(EventTime eventTime, int i, long j) {
    }

    default void V() {
    }

    default void W(EventTime eventTime) {
    }

    default void X(EventTime eventTime, PlaybackException playbackException) {
    }

    default void Y(EventTime eventTime, int i) {
    }

    default void Z() {
    }

    default void a() {
    }

    default void a0(EventTime eventTime, int i) {
    }

    default void b() {
    }

    default void b0() {
    }

    default void c() {
    }

    default void c0(EventTime eventTime, int i) {
    }

    default void d() {
    }

    default void d0(EventTime eventTime, String str) {
    }

    default void e0() {
    }

    default void f(EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
    }

    default void f0(EventTime eventTime, String str) {
    }

    default void g0() {
    }

    default void h0(EventTime eventTime, DecoderCounters decoderCounters) {
    }

    default void i(EventTime eventTime, boolean z) {
    }

    default void i0() {
    }

    default void j(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void j0() {
    }

    default void k0(EventTime eventTime, boolean z) {
    }

    default void l0() {
    }

    default void m0() {
    }

    default void n(EventTime eventTime, Tracks tracks) {
    }

    default void n0(EventTime eventTime, float f) {
    }

    default void o0(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void p(EventTime eventTime) {
    }

    default void p0(EventTime eventTime, int i) {
    }

    default void s() {
    }

    default void t(EventTime eventTime) {
    }

    default void u(EventTime eventTime, Metadata metadata) {
    }

    default void u0() {
    }

    default void v0(EventTime eventTime, Exception exc) {
    }

    default void w(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    default void w0(EventTime eventTime, int i, long j) {
    }

    default void q0(EventTime eventTime, boolean z, int i) {
    }

    default void x(EventTime eventTime, int i, long j, long j2) {
    }

    default void r0(EventTime eventTime, String str) {
    }

    default void s0(EventTime eventTime, int i) {
    }

    default void t0(EventTime eventTime, Format format) {
    }

    default void q(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    /** Real names (as some project files override them); each hands on to its letter. */
    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
        j(eventTime, audioAttributes);
    }

    default void onEvents(Player player, Events events) {
        O(player, events);
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
        u(eventTime, metadata);
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        K(eventTime, playbackParameters);
    }

    default void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        q(eventTime, oldPosition, newPosition, reason);
    }

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {
        T(eventTime, width, height);
    }

    default void onTracksChanged(EventTime eventTime, Tracks tracks) {
        n(eventTime, tracks);
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
        z(eventTime, videoSize);
    }

    default void onVolumeChanged(EventTime eventTime, float volume) {
        n0(eventTime, volume);
    }

    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        U(eventTime, droppedFrames, elapsedMs);
    }

    default void onPlayerError(EventTime eventTime, PlaybackException error) {
        X(eventTime, error);
    }

    default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason) {
        q0(eventTime, playWhenReady, reason);
    }

    /** The time and playback context of one event. */
    final class EventTime {
        /** realtimeMs. */
        public final long a;
        /** timeline. */
        public final Timeline timeline;
        public final Timeline b;
        /** windowIndex. */
        public final int c;
        /** mediaPeriodId. */
        public final MediaSource.MediaPeriodId d;
        /** eventPlaybackPositionMs. */
        public final long e;
        /** currentTimeline. */
        public final Timeline f;
        /** currentWindowIndex. */
        public final int g;
        /** currentMediaPeriodId. */
        public final MediaSource.MediaPeriodId h;
        /** currentPlaybackPositionMs. */
        public final long i;
        /** totalBufferedDurationMs. */
        public final long j;

        /**
         * No equals or hashCode is defined, so two EventTimes with equal fields are unequal here,
         * whereas media3's EventTime compares them field by field.
         */
        public EventTime(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                         long eventPlaybackPositionMs, Timeline currentTimeline, int currentWindowIndex,
                         MediaSource.MediaPeriodId currentMediaPeriodId, long currentPlaybackPositionMs, long totalBufferedDurationMs) {
            this.a = realtimeMs;
            this.timeline = timeline;
            this.b = timeline;
            this.c = windowIndex;
            this.d = mediaPeriodId;
            this.e = eventPlaybackPositionMs;
            this.f = currentTimeline;
            this.g = currentWindowIndex;
            this.h = currentMediaPeriodId;
            this.i = currentPlaybackPositionMs;
            this.j = totalBufferedDurationMs;
        }
    }

    /** The event kinds (flags) of one onEvents call, with the EventTime of each kind. */
    final class Events {
        public final com.bitmovin.media3.common.FlagSet flags;
        public final android.util.SparseArray<EventTime> eventTimes;

        public Events(com.bitmovin.media3.common.FlagSet flags, android.util.SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }

        public EventTime getEventTime(int event) {
            // An event kind with no stored EventTime gives null in this stub, unlike media3's
            // Events.getEventTime, which throws for it.
            return eventTimes.get(event);
        }
    }
}
