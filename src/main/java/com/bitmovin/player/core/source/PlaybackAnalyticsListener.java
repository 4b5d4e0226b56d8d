/*
 * Keeps the store's active period in step with the player engine by listening to its analytics
 * callbacks. The constructor creates the inner Listener and registers it on the PlayerEngine at
 * once, and dispose removes that same instance, so callbacks arrive from construction until
 * dispose. Of all the callbacks only q does any work: from its second PositionInfo it resolves a
 * timeline window, takes that window's MediaItem source id and dispatches
 * SourceAction.SetActivePeriodId with a PlaybackUid built from the position's M value.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.StoreDispatcher;
import com.bitmovin.player.core.engine.MediaItemSourceIdKt;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.TimelineSourceKt;
import com.bitmovin.player.core.playback.SourceRepository;

import java.io.IOException;

public final class PlaybackAnalyticsListener implements Disposable {
    public final PlaybackStateHolder store;
    public final SourceRepository sourceProvider;
    public final PlayerEngine exoPlayer;
    /**
     * Kept so that dispose removes the very instance the constructor registered.
     */
    public final AnalyticsListener listener;

    public PlaybackAnalyticsListener(PlaybackStateHolder store, SourceRepository sourceProvider, PlayerEngine exoPlayer) {
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.exoPlayer = exoPlayer;
        Listener listener = new Listener();
        this.listener = listener;
        // Registration happens inside the constructor, so the new instance can receive callbacks
        // before the constructor returns to its caller.
        exoPlayer.addAnalyticsListener(listener);
    }

    /**
     * An inner, non-static class so q can reach the outer store.
     */
    public final class Listener implements AnalyticsListener {
        public Listener() {
        }

        /**
         * This and every other empty override ignores its event; only q below has a body.
         */
        @Override
        public final void e() {
        }

        @Override
        public final void g() {
        }

        @Override
        public final void h(EventTime eventTime) {
        }

        @Override
        public final void k() {
        }

        @Override
        public final void l(EventTime eventTime, boolean z) {
        }

        @Override
        public final void m() {
        }

        @Override
        public final void z(EventTime eventTime, VideoSize videoSize) {
        }

        @Override
        public final void A(EventTime eventTime, String str) {
        }

        @Override
        public final void B() {
        }

        @Override
        public final void C(EventTime eventTime) {
        }

        @Override
        public final void D() {
        }

        @Override
        public final void E() {
        }

        @Override
        public final void F(EventTime eventTime, Object obj) {
        }

        @Override
        public final void G() {
        }

        @Override
        public final void H() {
        }

        @Override
        public final void I(EventTime eventTime) {
        }

        @Override
        public final void J() {
        }

        @Override
        public final void K(EventTime eventTime, PlaybackParameters playbackParameters) {
        }

        @Override
        public final void L(EventTime eventTime, Format format) {
        }

        @Override
        public final void M() {
        }

        @Override
        public final void N() {
        }

        @Override
        public final void O(Player player, Events events) {
        }

        @Override
        public final void P() {
        }

        @Override
        public final void Q(EventTime eventTime, int i) {
        }

        @Override
        public final void R() {
        }

        @Override
        public final void S(EventTime eventTime) {
        }

        @Override
        public final void T(EventTime eventTime, int i, int i2) {
        }

        @Override
        public final void U(EventTime eventTime, int i, long j) {
        }

        @Override
        public final void V() {
        }

        @Override
        public final void W(EventTime eventTime) {
        }

        @Override
        public final void X(EventTime eventTime, PlaybackException playbackException) {
        }

        @Override
        public final void Y(EventTime eventTime, int i) {
        }

        @Override
        public final void Z() {
        }

        @Override
        public final void a() {
        }

        @Override
        public final void a0(EventTime eventTime, int i) {
        }

        @Override
        public final void b() {
        }

        @Override
        public final void b0() {
        }

        @Override
        public final void c() {
        }

        @Override
        public final void c0(EventTime eventTime, int i) {
        }

        @Override
        public final void d() {
        }

        @Override
        public final void d0(EventTime eventTime, String str) {
        }

        @Override
        public final void e0() {
        }

        @Override
        public final void f(EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
        }

        @Override
        public final void f0(EventTime eventTime, String str) {
        }

        @Override
        public final void g0() {
        }

        @Override
        public final void h0(EventTime eventTime, DecoderCounters decoderCounters) {
        }

        @Override
        public final void i(EventTime eventTime, boolean z) {
        }

        @Override
        public final void i0() {
        }

        @Override
        public final void j(EventTime eventTime, AudioAttributes audioAttributes) {
        }

        @Override
        public final void j0() {
        }

        @Override
        public final void k0(EventTime eventTime, boolean z) {
        }

        @Override
        public final void l0() {
        }

        @Override
        public final void m0() {
        }

        @Override
        public final void n(EventTime eventTime, Tracks tracks) {
        }

        @Override
        public final void n0(EventTime eventTime, float f) {
        }

        @Override
        public final void o0(EventTime eventTime, MediaLoadData mediaLoadData) {
        }

        @Override
        public final void p(EventTime eventTime) {
        }

        @Override
        public final void p0(EventTime eventTime, int i) {
        }

        @Override
        public final void s() {
        }

        @Override
        public final void t(EventTime eventTime) {
        }

        @Override
        public final void u(EventTime eventTime, Metadata metadata) {
        }

        @Override
        public final void u0() {
        }

        @Override
        public final void v0(EventTime eventTime, Exception exc) {
        }

        @Override
        public final void w(EventTime eventTime, MediaLoadData mediaLoadData) {
        }

        @Override
        public final void w0(EventTime eventTime, int i, long j) {
        }

        @Override
        public final void q0(EventTime eventTime, boolean z, int i) {
        }

        @Override
        public final void x(EventTime eventTime, int i, long j, long j2) {
        }

        @Override
        public final void r0(EventTime eventTime, String str) {
        }

        @Override
        public final void s0(EventTime eventTime, int i) {
        }

        @Override
        public final void t0(EventTime eventTime, Format format) {
        }

        // Reports the period the player moved to, together with its source, to the store.
        @Override
        public final void q(EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
            // A null M skips the update entirely, and nothing is dispatched.
            Object obj = positionInfo2.M;
            if (obj != null) {
                Timeline timeline = eventTime.f;
                // getWindowAt can return null for K, as the check below handles, which also skips
                // the update.
                Timeline.Window windowAt = TimelineSourceKt.getWindowAt(timeline, positionInfo2.K);
                if (windowAt != null) {
                    // The store is used here only as a StoreDispatcher to send the action.
                    StoreDispatcher dispatcher = PlaybackAnalyticsListener.this.store;
                    MediaItem mediaItem = windowAt.L;
                    // The source id comes from the window's MediaItem through requireSourceId, and
                    // the period id from M through PlaybackUid.Companion.create.
                    dispatcher.dispatch(new SourceAction.SetActivePeriodId(MediaItemSourceIdKt.requireSourceId(mediaItem), PlaybackUid.Companion.create(obj)));
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // Removes the listener added in the constructor; after this, q no longer updates the
        // store.
        this.exoPlayer.removeAnalyticsListener(this.listener);
    }
}
