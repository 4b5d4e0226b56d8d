/*
 * Keeps a source's window timing in the SourceStore2 in step with the player's timeline. The
 * constructor registers the listener on the PlayerEngine. From then on, each D0 callback looks up
 * the window for sourceId, turns it into LiveWindowInformation or VodWindowInformation, merges it
 * with the window information already stored for the source when there is one, and dispatches
 * SetWindowInformation. Session start values, once stored, are carried into every later update.
 * dispose removes the listener again, and every other Player.Listener callback is empty.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.media3.common.AudioAttributes;
import com.bitmovin.media3.common.DeviceInfo;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MediaMetadata;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackSelectionParameters;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.VideoSize;
import com.bitmovin.media3.common.text.CueGroup;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.engine.TimelineSourceKt;

import java.util.List;

import ads.Dimens;
import app.bridge2.InteropUtils;
import kotlin.NoWhenBranchMatchedException;
import reflection.ClassReferences;

public final class TimelineUpdateListener implements Disposable, Player.Listener {
    /**
     * Key used both to read this source's SourceState from the store and to find its window in
     * each timeline.
     */
    public final String sourceId;
    public final SourceStore2 store;
    public final PlayerEngine exoPlayer;

    public TimelineUpdateListener(String sourceId, SourceStore2 store, PlayerEngine exoPlayer) {
        InteropUtils.checkParameterNotNull(sourceId, "sourceId");
        InteropUtils.checkParameterNotNull(store, "store");
        InteropUtils.checkParameterNotNull(exoPlayer, "exoPlayer");
        this.sourceId = sourceId;
        this.store = store;
        this.exoPlayer = exoPlayer;
        // Because registration happens in the constructor, callbacks may arrive as soon as
        // construction ends; they stop only after dispose removes this listener.
        exoPlayer.addListener(this);
    }

    /**
     * Rebuilds the window information from a new timeline; the int argument is not read. Nothing
     * is dispatched when the source has no window in the timeline or when that window's U flag is
     * set.
     */
    @Override // com.bitmovin.media3.common.Player.Listener
    public final void D0(Timeline timeline, int i) {
        WindowInformation windowInformation;
        WindowInformation windowInformation2;
        InteropUtils.checkParameterNotNull(timeline, "timeline");
        // The earlier stored value is read first, because the merge below keeps its session start
        // values rather than the freshly computed ones.
        WindowInformation windowInformation3 = ((SourceState) this.store.getState(ClassReferences.forClass(SourceState.class), this.sourceId)).windowInformation.getValue();
        Timeline.Window findWindowForSource = TimelineSourceKt.findWindowForSource(timeline, this.sourceId);
        if (findWindowForSource != null) {
            if (findWindowForSource.U) {
                // A window with U set is handled exactly like a missing one: nothing is
                // dispatched.
                findWindowForSource = null;
            }
            if (findWindowForSource != null) {
                Long durationWindow = findWindowForSource.b();
                // The value -9223372036854775807L (Long.MIN_VALUE + 1) acts as a sentinel
                // throughout and is turned into null or a fallback; here it makes duration 0.
                if (!Boolean.valueOf(durationWindow.longValue() != -9223372036854775807L).booleanValue()) {
                    durationWindow = null;
                }
                long duration = durationWindow != null ? durationWindow.longValue() : 0L;
                // Takes Util.D of the window's P minus duration; with a sentinel duration nothing
                // is subtracted. This offset is the term getWindowPosition adds when O is the
                // sentinel.
                long currentPeriodEndOffset = Util.D(findWindowForSource.P) - duration;
                // c() chooses the shape of the result: true builds LiveWindowInformation with
                // live-edge and start-position values, false builds VodWindowInformation.
                if (findWindowForSource.c()) {
                    long windowPosition = WindowUtils.getWindowPosition(findWindowForSource, currentPeriodEndOffset);
                    // Both calls get identical arguments, so the first two constructor arguments
                    // start out equal.
                    long windowPosition2 = WindowUtils.getWindowPosition(findWindowForSource, currentPeriodEndOffset);
                    // True exactly when O is the sentinel, that is, when getWindowPosition fell
                    // back to Util.o0 of Z plus the offset instead of using O.
                    boolean areStartTimesSynthesized = findWindowForSource.O == -9223372036854775807L;
                    long j10 = findWindowForSource.P;
                    // P is kept as a nullable Long, null for the sentinel, rather than defaulted
                    // to 0.
                    Long l11 = Boolean.valueOf(j10 != -9223372036854775807L).booleanValue() ? Long.valueOf(j10) : null;
                    long liveWindowDurationUs = findWindowForSource.b();
                    Long l12 = Boolean.valueOf(liveWindowDurationUs != -9223372036854775807L).booleanValue() ? Long.valueOf(liveWindowDurationUs) : null;
                    // Computed from b() with the same sentinel rule as duration, so it holds the
                    // same number.
                    long liveWindowDurationUs2 = l12 != null ? l12.longValue() : 0L;
                    Object obj = findWindowForSource.M;
                    // Only a manifest that is an HlsManifest can supply a latency; for any other
                    // manifest, or none, liveEdgeLatency stays null.
                    HlsManifest hlsManifest = obj instanceof HlsManifest ? (HlsManifest) obj : null;
                    // Live latency taken from the HLS playlist's server control, if any
                    Long liveEdgeLatency = null;
                    if (hlsManifest != null) {
                        HlsMediaPlaylist hlsMediaPlaylist = hlsManifest.b;
                        if (hlsMediaPlaylist != null) {
                            Long liveEdgeLatencyUs;
                            // A playlist whose e is the sentinel yields no latency, which sends
                            // the live edge to the a() fallback below.
                            if (hlsMediaPlaylist.e == -9223372036854775807L) {
                                liveEdgeLatencyUs = null;
                            } else {
                                HlsMediaPlaylist.ServerControl serverControl = hlsMediaPlaylist.v;
                                long j11 = serverControl.d;
                                // Precedence: serverControl.d when both it and n are set, else
                                // serverControl.c when set, else three times m. Example: with d
                                // and c both the sentinel and m = 2,000,000, the result is
                                // 6,000,000.
                                if (j11 == -9223372036854775807L || hlsMediaPlaylist.n == -9223372036854775807L) {
                                    long j12 = serverControl.c;
                                    liveEdgeLatencyUs = j12 != -9223372036854775807L ? j12 : 3 * hlsMediaPlaylist.m;
                                } else {
                                    liveEdgeLatencyUs = j11;
                                }
                            }
                            if (liveEdgeLatencyUs != null) {
                                // Integer division by 1000 happens before the subtraction below,
                                // so 6,000,000 becomes 6000.
                                liveEdgeLatency = liveEdgeLatencyUs.longValue() / 1000;
                            }
                        }
                    }
                    long liveEdge;
                    if (liveEdgeLatency != null) {
                        // Example: liveWindowDurationUs2 of 30000 and liveEdgeLatency of 6000 give
                        // 24000. A latency above the window duration gives a negative value before
                        // the clamp.
                        liveEdge = liveWindowDurationUs2 - liveEdgeLatency.longValue();
                    } else {
                        long defaultPosition = findWindowForSource.a();
                        // Without a latency, a() is used unless it is the sentinel, in which case
                        // the window duration itself is used.
                        liveEdge = Boolean.valueOf(defaultPosition != -9223372036854775807L).booleanValue() ? defaultPosition : liveWindowDurationUs2;
                    }
                    // Dimens.clamp receives 0 and liveWindowDurationUs2 as bounds for the chosen
                    // edge.
                    long suggestedLiveEdge = Dimens.clamp(liveEdge, 0L, liveWindowDurationUs2);
                    long startPosition = findWindowForSource.a();
                    // The last argument falls back to duration when a() is the sentinel.
                    windowInformation2 = new LiveWindowInformation(windowPosition, windowPosition2, currentPeriodEndOffset, areStartTimesSynthesized, duration, l11, suggestedLiveEdge, startPosition != -9223372036854775807L ? startPosition : duration);
                } else {
                    long windowPosition3 = WindowUtils.getWindowPosition(findWindowForSource, currentPeriodEndOffset);
                    long windowPosition4 = WindowUtils.getWindowPosition(findWindowForSource, currentPeriodEndOffset);
                    boolean areStartTimesSynthesized2 = findWindowForSource.O == -9223372036854775807L;
                    long j13 = findWindowForSource.P;
                    // Same first six values as the live branch, without live-edge data.
                    windowInformation2 = new VodWindowInformation(windowPosition3, windowPosition4, currentPeriodEndOffset, areStartTimesSynthesized2, duration, Boolean.valueOf(j13 != -9223372036854775807L).booleanValue() ? Long.valueOf(j13) : null);
                }
                SourceStore2 sourceStore2 = this.store;
                String str = this.sourceId;
                // On the first update there is no earlier state (the store's placeholder), so the
                // fresh values are stored as they are.
                if (windowInformation3 != null && !(windowInformation3 instanceof UnavailableWindowInformation)) {
                    long j14 = windowInformation3.sessionStartTime;
                    long j15 = windowInformation3.localSessionStartTime;
                    boolean z10 = windowInformation2.areStartTimesSynthesized;
                    // With synthesized start times the window start is re-based onto the stored
                    // session start: fresh start + stored sessionStartTime − fresh
                    // localSessionStartTime, for example 5000 + 1000 − 4000 = 2000. Otherwise the
                    // fresh start is used unchanged.
                    long j16 = z10 ? (windowInformation2.windowStartTime + j14) - windowInformation2.localSessionStartTime : windowInformation2.windowStartTime;
                    long j17 = windowInformation2.duration;
                    Long l13 = windowInformation2.elapsedRealTimeEpochOffset;
                    if (windowInformation2 instanceof LiveWindowInformation) {
                        LiveWindowInformation liveWindowInformation = (LiveWindowInformation) windowInformation2;
                        // sessionStartTime and localSessionStartTime come from the stored value,
                        // so once set they are carried into every later update for this source.
                        windowInformation = new LiveWindowInformation(j16, j14, j15, z10, j17, l13, liveWindowInformation.suggestedLiveEdgeInWindow, liveWindowInformation.startPositionInWindow);
                    } else {
                        if (!(windowInformation2 instanceof VodWindowInformation)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        windowInformation = new VodWindowInformation(j16, j14, j15, z10, j17, l13);
                    }
                    windowInformation2 = windowInformation;
                }
                // Dispatched for every window that passed the checks above, even when nothing
                // changed.
                sourceStore2.dispatch(new SourceAction.SetWindowInformation(str, windowInformation2));
            }
        }
    }

    /**
     * This callback and every other Player.Listener callback except D0 has an empty body.
     */
    @Override // com.bitmovin.media3.common.Player.Listener
    public final void E0(Player.Events events) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void F(PlaybackParameters playbackParameters) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void G0(boolean z10, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void H0(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void I0(int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void K(VideoSize videoSize) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void M(Metadata metadata) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void N0(long j10) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void O0(boolean z10, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void R(int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void S(boolean z10) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void S0(AudioAttributes audioAttributes) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void T0(PlaybackException playbackException) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void U(DeviceInfo deviceInfo) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void W(MediaItem mediaItem, int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void X(int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void X0(boolean z10) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void Y(TrackSelectionParameters trackSelectionParameters) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void a0(Player.Commands commands) {
    }

    /**
     * Undoes the registration made in the constructor.
     */
    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        this.exoPlayer.removeListener(this);
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void f(boolean z10) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void f0(int i, boolean z10) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void j0() {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void k0(PlaybackException playbackException) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void l(CueGroup cueGroup) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void p0(int i, int i10) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void s0(Tracks tracks) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void t0(int i) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void v(List list) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void v0(MediaMetadata mediaMetadata) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void w0(boolean z10) {
    }

    @Override // com.bitmovin.media3.common.Player.Listener
    public final void z0(float f10) {
    }
}
