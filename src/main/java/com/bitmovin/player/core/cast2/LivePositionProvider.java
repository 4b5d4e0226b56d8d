/*
 * Computes the playback time, latency and live offset, in seconds, for the current source, using
 * the playback store's state and the engine's position. Each getter first asks the source
 * repository for the current source and returns 0.0 when there is none. getCurrentTime picks its
 * input according to the store's playhead mode. getLatency and getLiveOffset share findLiveWindow
 * and the window arithmetic in LiveWindowKt, and return 0.0 unless the current source has live
 * window information. The class keeps no state beyond the three injected references.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.mime.TimeUnitsKt;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.playback2.PlayheadPosition;
import com.bitmovin.player.core.playback2.SeekCommand;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

public final class LivePositionProvider implements LivePlaybackPosition {
    public final PlayerEngine exoPlayer;
    public final PlaybackStateHolder store;
    public final SourceRepository sourceProvider;

    public LivePositionProvider(PlaybackStateHolder store, SourceRepository sourceProvider, PlayerEngine exoPlayer) {
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.exoPlayer = exoPlayer;
    }

    /**
     * The class holds no resources of its own, so there is nothing to release.
     */
    @Override
    public final void dispose() {
    }

    // Live window of the current source together with its source type, or null if it is not live
    public final Pair<LiveWindowInformation, SourceType> findLiveWindow() {
        PlayerSource playerSource = this.sourceProvider.getCurrentOrNull();
        if (playerSource == null) {
            return null;
        }
        PlaybackStateHolder playbackStateHolder = this.store;
        String id = playerSource.getId();
        Object value = ((SourceState) playbackStateHolder.getState(Reflection.getOrCreateKotlinClass(SourceState.class), id)).windowInformation.getValue();
        if (!(value instanceof LiveWindowInformation)) {
            value = null;
        }
        LiveWindowInformation liveWindowInformation = (LiveWindowInformation) value;
        if (liveWindowInformation == null) {
            return null;
        }
        // The source type is returned alongside the window because HLS changes how positions in
        // the session are computed.
        return new Pair<>(liveWindowInformation, playerSource.getConfig().type);
    }

    @Override
    public final double getCurrentTime() {
        PlayerSource playerSource = this.sourceProvider.getCurrentOrNull();
        if (playerSource == null) {
            return 0.0d;
        }
        // The playhead mode picks where the time comes from: the target of a pending seek, the
        // starting point of a time shift, or, with no command, the engine position mapped through
        // the source's window.
        SeekCommand value = this.store.getPlaybackState().playheadMode.getValue();
        Double d = null;
        if (value instanceof SeekCommand.Seek) {
            PlayheadPosition to = ((SeekCommand.Seek) value).to;
            // A seek aimed at a different source reports 0.0 rather than that source's target
            // position.
            d = !Objects.equals(to.sourceId, playerSource.getId()) ? Double.valueOf(0.0d) : Double.valueOf(to.position);
        } else if (value instanceof SeekCommand.TimeShift) {
            d = Double.valueOf(((SeekCommand.TimeShift) value).from);
        } else if (value instanceof SeekCommand.None) {
            PlaybackStateHolder playbackStateHolder = this.store;
            String id = playerSource.getId();
            WindowInformation value2 = ((SourceState) playbackStateHolder.getState(Reflection.getOrCreateKotlinClass(SourceState.class), id)).windowInformation.getValue();
            // Without window information, d stays null and the method returns 0.0.
            if (value2 != null) {
                long positionMs = this.exoPlayer.getCurrentPosition();
                SourceType sourceType = playerSource.getConfig().type;
                // For a VOD window this adds the window's offset from the session start. Otherwise
                // getPositionInSession adds that offset for HLS and windowStartTime for other
                // types. For example, window start 20000 ms, session start 5000 ms and position
                // 3000 ms give 18.0 s for VOD or HLS and 23.0 s otherwise.
                d = Double.valueOf(TimeUnitsKt.millisToSeconds(value2 instanceof VodWindowInformation ? LiveWindowKt.getOffsetFromWindow(value2, positionMs) : LiveWindowKt.getPositionInSession(value2, positionMs, sourceType)));
            }
        } else {
            // Reached only if the playhead mode is none of the three SeekCommand kinds handled
            // above.
            throw new NoWhenBranchMatchedException();
        }
        return d != null ? d.doubleValue() : 0.0d;
    }

    @Override
    public final double getLatency() {
        Pair<LiveWindowInformation, SourceType> pairFindLiveWindow = findLiveWindow();
        if (pairFindLiveWindow == null) {
            return 0.0d;
        }
        WindowInformation liveWindowInformation = pairFindLiveWindow.getFirst();
        SourceType sourceType = pairFindLiveWindow.getSecond();
        // With position 0, getPositionInSession returns the window offset for HLS or
        // windowStartTime otherwise. The result is therefore sessionStartTime in seconds for HLS
        // and 0.0 for other types. For example, a session start of 5000 ms gives 5.0 for HLS.
        return TimeUnitsKt.millisToSeconds(liveWindowInformation.windowStartTime - LiveWindowKt.getPositionInSession(liveWindowInformation, 0L, sourceType));
    }

    @Override
    public final double getLiveOffset() {
        Pair<LiveWindowInformation, SourceType> pairFindLiveWindow = findLiveWindow();
        if (pairFindLiveWindow == null) {
            return 0.0d;
        }
        WindowInformation liveWindowInformation = pairFindLiveWindow.getFirst();
        SourceType sourceType = pairFindLiveWindow.getSecond();
        // The window offset minus the position at 0 cancels to 0.0 for HLS and reduces to minus
        // sessionStartTime otherwise. For example, a session start of 5000 ms gives -5.0 s for
        // non-HLS sources.
        return TimeUnitsKt.millisToSeconds((liveWindowInformation.windowStartTime - liveWindowInformation.sessionStartTime) - LiveWindowKt.getPositionInSession(liveWindowInformation, 0L, sourceType));
    }
}
