/*
 * Reports time-shift values for playback on a Cast receiver from the latest PlayerState message.
 * The constructor subscribes onPlayerState to the messaging service, and each message replaces the
 * stored state and emits CastTimeUpdated when current time or duration moved. The getters read
 * that stored state, and getDuration also needs the playback service set through
 * setPlaybackService first, or it throws. dispose clears the state and passes a matching adapter
 * to the messaging service's off, after which getMaxTimeShift and getTimeShift return 0 until
 * another message arrives.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlaybackController2;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CastTimeShiftController implements TimeShiftController {

    /**
     * Assigned only through setPlaybackService; getDuration throws an uninitialized-property
     * exception while it is null.
     */
    public PlaybackController2 playbackService;

    /**
     * Latest receiver state; null before the first PlayerState message and after dispose, in which
     * case the getters fall back to 0 or -1.
     */
    public PlayerState playerState;

    public final CastMessagingService castMessagingService;

    public final EventEmitter2 eventEmitter;

    public final PlayerSetup configService;

    public CastTimeShiftController(CastMessagingService castMessagingService, EventEmitter2 eventEmitter2, PlayerSetup playerSetup) {
        Intrinsics.checkNotNullParameter(castMessagingService, "castMessagingService");
        Intrinsics.checkNotNullParameter(eventEmitter2, "eventEmitter");
        Intrinsics.checkNotNullParameter(playerSetup, "configService");
        this.castMessagingService = castMessagingService;
        this.eventEmitter = eventEmitter2;
        this.configService = playerSetup;
        castMessagingService.on(Reflection.getOrCreateKotlinClass(PrivateCastEvent.PlayerState.class), new CastPlayerStateAdapter(this));
    }

    // Stores the new receiver state and emits CastTimeUpdated when current time or duration changed
    public static final void onPlayerState(CastTimeShiftController controller, PrivateCastEvent.PlayerState event) {
        PlayerState newState = event.getPlayerState();
        PlayerState oldState = controller.playerState;
        Double oldCurrentTime;
        if (oldState != null) {
            oldCurrentTime = oldState.getCurrentTime();
        } else {
            oldCurrentTime = null;
        }
        double currentTime = newState.getCurrentTime();
        boolean changed = false;
        // The first message, with no previous state, always counts as a change. With equal current
        // times the durations are compared, two nulls counting as equal, so old 10.0/60.0 and new
        // 10.0/null emits, while 10.0/60.0 twice does not.
        if (oldCurrentTime != null && oldCurrentTime.doubleValue() == currentTime) {
            Double oldDuration = oldState.getDuration();
            Double newDuration = newState.getDuration();
            if (!(oldDuration == null ? newDuration == null : newDuration != null && oldDuration.doubleValue() == newDuration.doubleValue())) {
                changed = true;
            }
        } else {
            changed = true;
        }
        // Stored before emitting so listeners of CastTimeUpdated that read the getters see the new
        // values.
        controller.playerState = event.getPlayerState();
        if (changed) {
            controller.eventEmitter.emit(new PlayerEvent.CastTimeUpdated());
        }
    }

    @Override
    public final void setPlaybackService(PlaybackController2 playbackController2) {
        this.playbackService = playbackController2;
    }

    @Override
    public final double getLiveEdgeOffset() {
        return 0.0d;
    }

    @Override
    public final void dispose() {
        this.playerState = null;
        this.castMessagingService.off(new CastPlayerStateDisposeAdapter(this));
    }

    @Override
    public final double getDuration() {
        PlaybackController2 playbackController2 = this.playbackService;
        if (playbackController2 != null) {
            if (playbackController2.isLive()) {
                return Double.POSITIVE_INFINITY;
            }
            PlayerState playerState = this.playerState;
            // Non-live content with no stored state or no duration reports -1.
            return (playerState == null || playerState.getDuration() == null) ? -1.0d : playerState.getDuration().doubleValue();
        }
        Intrinsics.throwUninitializedPropertyAccessException("playbackService");
        throw null;
    }

    @Override
    public final double getMaxTimeShift() {
        PlayerState playerState = this.playerState;
        if (playerState == null) {
            return 0.0d;
        }
        // The receiver's value is passed through only when time shift is enabled in the playback
        // config and it does not exceed the license timeout. A NaN value also fails the check and
        // yields 0.
        if (!this.configService.getPlayerConfig().getPlaybackConfig().getTimeShiftEnabled() || !(playerState.getMaxTimeShift() <= this.configService.getLicenseTimeout())) {
            return 0.0d;
        }
        return playerState.getMaxTimeShift();
    }

    @Override
    public final double getTimeShift() {
        PlayerState playerState = this.playerState;
        if (playerState == null) {
            return 0.0d;
        }
        return playerState.getTimeShift();
    }
}
