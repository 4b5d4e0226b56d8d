/*
 * Turns a requested time-shift position for the active live source into a SetPlayheadMode action
 * dispatched to the playback store. It reads the active source's window information and returns
 * early for non-live windows. It then normalises and clamps the time using the
 * TimeShiftController's live edge offset and maximum time shift. Finally it adds window and source
 * offsets before dispatching.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.cast2.LiveWindowInformation;
import com.bitmovin.player.core.cast2.LiveWindowKt;
import com.bitmovin.player.core.cast2.WindowInformation;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultSourceSeeker implements SourceSeeker {
    public final com.bitmovin.player.core.actions.PlaybackStateHolder store;
    public final SourceRepository sourceProvider;
    public final com.bitmovin.player.core.cast2.TimeShiftController timeService;

    public DefaultSourceSeeker(com.bitmovin.player.core.actions.PlaybackStateHolder store, SourceRepository sourceProvider, com.bitmovin.player.core.cast2.TimeShiftController timeService) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(sourceProvider, "sourceProvider");
        Intrinsics.checkNotNullParameter(timeService, "timeService");
        this.store = store;
        this.sourceProvider = sourceProvider;
        this.timeService = timeService;
    }

    /**
     * A time above 0 is treated as a position on the window's clock and made relative by
     * subtracting the window start plus the live edge offset. A time at or below 0 is used as
     * given. isPublic selects SeekOrigin.Public or SeekOrigin.Internal for the dispatched command.
     */
    @Override
    public final void seek(double time, boolean isPublic) {
        LiveWindowInformation liveWindowInformation;
        com.bitmovin.player.core.actions.PlaybackStateHolder playbackStateHolder = this.store;
        String value = playbackStateHolder.getPlaybackState().activeSourceId.getValue();
        com.bitmovin.player.core.actions.SourceState sourceState = (com.bitmovin.player.core.actions.SourceState) playbackStateHolder.getState(jl.c0_2.a(com.bitmovin.player.core.actions.SourceState.class), value);
        WindowInformation value2 = sourceState.windowInformation.getValue();
        if (value2 instanceof LiveWindowInformation) {
            liveWindowInformation = (LiveWindowInformation) value2;
        } else {
            liveWindowInformation = null;
        }
        // Only live sources can be time-shifted
        if (liveWindowInformation == null) {
            return;
        }
        double localOffset = this.timeService.getLiveEdgeOffset();
        if (time > 0.0d) {
            long localEpoch = com.bitmovin.player.core.mime.MediaUtils.secondsToMillis(localOffset);
            time -= com.bitmovin.player.core.mime.TimeUnitsKt.millisToSeconds(liveWindowInformation.windowStartTime + localEpoch);
        }
        // Clamp: any value below getMaxTimeShift is raised to it. For example, a maximum of -120
        // with time -300 gives -120, while -30 stays -30.
        double timeShift = this.timeService.getMaxTimeShift();
        if (time < timeShift) {
            time = timeShift;
        }
        // Adds the window offset at the live edge offset, converted to seconds, to the clamped
        // time, then applies the source offset for the current source's config type. getCurrent
        // throws if no active source resolves.
        double relativeTime = LiveWindowKt.addSourceOffset(liveWindowInformation, com.bitmovin.player.core.mime.TimeUnitsKt.millisToSeconds(LiveWindowKt.getOffsetFromWindow(liveWindowInformation, com.bitmovin.player.core.mime.MediaUtils.secondsToMillis(localOffset))) + time, this.sourceProvider.getCurrent().getConfig().type);
        com.bitmovin.player.core.actions.PlaybackStateHolder playbackStateHolder2 = this.store;
        // The current playhead is captured so the TimeShift command carries both the starting
        // position and the requested position.
        double currentPlayhead = ((Number) playbackStateHolder2.getPlaybackState().playbackTime.getValue()).doubleValue();
        com.bitmovin.player.core.actions.PlayerAction.SetPlayheadMode mode = new com.bitmovin.player.core.actions.PlayerAction.SetPlayheadMode(new com.bitmovin.player.core.playback2.SeekCommand.TimeShift(currentPlayhead, relativeTime, isPublic ? com.bitmovin.player.core.playback2.SeekOrigin.Public : com.bitmovin.player.core.playback2.SeekOrigin.Internal));
        playbackStateHolder2.dispatch(mode);
    }
}
