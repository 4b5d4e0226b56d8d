/*
 * Records the video format the player renders as the playback video quality in the
 * PlaybackStateHolder. The constructor creates its own coroutine scope and adds an
 * AnalyticsListener to the player engine. It then hands the scope, together with a
 * VideoQualityCollector and a SourceStateCollector built with this tracker, to u0_2.c. Of the
 * listener's callbacks only t0 does work: for events that pass its checks, it maps the Format with
 * SourceQualityMapper against the active source's config and dispatches SetPlaybackVideoQuality.
 * dispose sets the disposed flag, removes the listener and hands the scope to tl.d0_2.b.
 */
package com.bitmovin.player.core.di2;

import ads.u0_2;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.exoplayer.DecoderCounters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.PlayerAction;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.quality.SourceQualityMapper;

import java.io.IOException;

import handlers.SourceStateCollector;
import handlers.VideoQualityCollector;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class VideoQualityTracker implements Disposable {
    /**
     * Receives SetPlaybackVideoQuality actions and supplies the activeSourceId used to find the
     * source config.
     */
    public final PlaybackStateHolder store;
    /**
     * Looked up by the active source id in getCurrentSourceConfig.
     */
    public final SourceRepository sourceProvider;
    public final EventEmitter2 eventEmitter;
    /**
     * Engine the analytics listener is added to in the constructor and removed from in dispose.
     */
    public final PlayerEngine exoPlayer;
    /**
     * Held so that dispose removes the very instance that was added.
     */
    public final AnalyticsListener analyticsListener;
    /**
     * Created for each tracker from scopeProvider with a null argument.
     */
    public final CoroutineScope scope;
    public VideoQuality lastVideoQuality;
    /**
     * Checked first in t0, so format events that arrive after dispose change nothing.
     */
    public boolean disposed;

    /**
     * All five arguments are null-checked before any field is set. The tracker starts listening
     * during construction, and only dispose removes the listener again.
     */
    public VideoQualityTracker(ScopeProvider scopeProvider, PlaybackStateHolder store, SourceRepository sourceProvider, EventEmitter2 eventEmitter, PlayerEngine exoPlayer) {
        Intrinsics.checkNotNullParameter(scopeProvider, "scopeProvider");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(sourceProvider, "sourceProvider");
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.eventEmitter = eventEmitter;
        this.exoPlayer = exoPlayer;
        this.scope = scopeProvider.createScope(null);
        // Every method of this listener has an empty body except t0.
        AnalyticsListener analyticsListener = new AnalyticsListener() {
            @Override
            public void A(AnalyticsListener.EventTime eventTime, String str) {
            }

            @Override
            public void B() {
            }

            @Override
            public void C(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public void D() {
            }

            @Override
            public void E() {
            }

            @Override
            public void F(AnalyticsListener.EventTime eventTime, Object obj) {
            }

            @Override
            public void G() {
            }

            @Override
            public void H() {
            }

            @Override
            public void I(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public void J() {
            }

            @Override
            public void K(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            }

            @Override
            public void L(AnalyticsListener.EventTime eventTime, Format format) {
            }

            @Override
            public void M() {
            }

            @Override
            public void N() {
            }

            @Override
            public void O(Player player, AnalyticsListener.Events events) {
            }

            @Override
            public void P() {
            }

            @Override
            public void Q(AnalyticsListener.EventTime eventTime, int i4) {
            }

            @Override
            public void R() {
            }

            @Override
            public void S(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public void T(AnalyticsListener.EventTime eventTime, int i4, int i5) {
            }

            @Override
            public void U(AnalyticsListener.EventTime eventTime, int i4, long j) {
            }

            @Override
            public void V() {
            }

            @Override
            public void W(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public void X(AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
            }

            @Override
            public void Y(AnalyticsListener.EventTime eventTime, int i4) {
            }

            @Override
            public void Z() {
            }

            @Override
            public void a() {
            }

            @Override
            public void a0(AnalyticsListener.EventTime eventTime, int i4) {
            }

            @Override
            public void b() {
            }

            @Override
            public void b0() {
            }

            @Override
            public void c() {
            }

            @Override
            public void c0(AnalyticsListener.EventTime eventTime, int i4) {
            }

            @Override
            public void d() {
            }

            @Override
            public void d0(AnalyticsListener.EventTime eventTime, String str) {
            }

            @Override
            public void e() {
            }

            @Override
            public void e0() {
            }

            @Override
            public void f(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, IOException iOException) {
            }

            @Override
            public void f0(AnalyticsListener.EventTime eventTime, String str) {
            }

            @Override
            public void g() {
            }

            @Override
            public void g0() {
            }

            @Override
            public void h(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public void h0(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
            }

            @Override
            public void i(AnalyticsListener.EventTime eventTime, boolean z) {
            }

            @Override
            public void i0() {
            }

            @Override
            public void j(AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
            }

            @Override
            public void j0() {
            }

            @Override
            public void k() {
            }

            @Override
            public void k0(AnalyticsListener.EventTime eventTime, boolean z) {
            }

            @Override
            public void l(AnalyticsListener.EventTime eventTime, boolean z) {
            }

            @Override
            public void l0() {
            }

            @Override
            public void m() {
            }

            @Override
            public void m0() {
            }

            @Override
            public void n(AnalyticsListener.EventTime eventTime, Tracks tracks) {
            }

            @Override
            public void n0(AnalyticsListener.EventTime eventTime, float f) {
            }

            @Override
            public void o0(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            }

            @Override
            public void p(AnalyticsListener.EventTime eventTime) {
            }

            @Override
            public void p0(AnalyticsListener.EventTime eventTime, int i4) {
            }

            @Override
            public void q(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i4) {
            }

            @Override
            public void q0(AnalyticsListener.EventTime eventTime, boolean z, int i4) {
            }

            @Override
            public void r0(AnalyticsListener.EventTime eventTime, String str) {
            }

            @Override
            public void s() {
            }

            @Override
            public void s0(AnalyticsListener.EventTime eventTime, int i4) {
            }

            @Override
            public void t(AnalyticsListener.EventTime eventTime) {
            }

            // Checks run in order, disposed first and then the window test, so ignored events
            // never read the store or the source repository.
            @Override
            public void t0(AnalyticsListener.EventTime eventTime, Format format) {
                Intrinsics.checkNotNullParameter(eventTime, "eventTime");
                Intrinsics.checkNotNullParameter(format, "format");
                if (VideoQualityTracker.this.disposed) {
                    return;
                }
                // Only react to format changes of the window that is currently playing
                if (eventTime.g != eventTime.c) {
                    return;
                }
                // The config comes from whichever source is active when the event arrives, since
                // getCurrentSourceConfig reads activeSourceId at call time.
                VideoQualityTracker.this.store.dispatch(new PlayerAction.SetPlaybackVideoQuality(SourceQualityMapper.toQuality(format, VideoQualityTracker.getCurrentSourceConfig(VideoQualityTracker.this))));
            }

            @Override
            public void u(AnalyticsListener.EventTime eventTime, Metadata metadata) {
            }

            @Override
            public void u0() {
            }

            @Override
            public void v0(AnalyticsListener.EventTime eventTime, Exception exc) {
            }

            @Override
            public void w(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
            }

            @Override
            public void w0(AnalyticsListener.EventTime eventTime, int i4, long j) {
            }

            @Override
            public void x(AnalyticsListener.EventTime eventTime, int i4, long j, long j2) {
            }

            @Override
            public void z(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
            }
        };
        this.analyticsListener = analyticsListener;
        exoPlayer.addAnalyticsListener(analyticsListener);
        // Both collectors receive this tracker and the same scope that dispose later hands to
        // tl.d0_2.b.
        u0_2.c(this.scope, new VideoQualityCollector(this, null));
        u0_2.c(this.scope, new SourceStateCollector(this, null));
    }

    /**
     * Expects sourceProvider to hold a source for the store's current activeSourceId, and returns
     * that source's config.
     */
    public static final SourceConfig getCurrentSourceConfig(VideoQualityTracker videoQualityTracker) {
        return videoQualityTracker.sourceProvider.getByName(videoQualityTracker.store.getPlaybackState().activeSourceId.getValue()).getConfig();
    }

    /**
     * The flag is set before the listener is removed, so a t0 call reached after this point
     * returns early; the scope is handed off last.
     */
    @Override
    public final void dispose() {
        this.disposed = true;
        this.exoPlayer.removeAnalyticsListener(this.analyticsListener);
        tl.d0_2.b(this.scope);
    }
}
