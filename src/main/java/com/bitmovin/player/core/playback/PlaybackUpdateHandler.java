/*
 * Adapts a collected playback state into a call on its PlaybackStallHandler, which it holds as
 * receiver. Each value triggers a live edge notification, then a branch chosen through the shared
 * ordinal mapping, and finally replaces the stored last state.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.playback2.PlayerState2;

import functions.BinaryFunction;
import reflect.AdaptedReference;
import results.NoResult;

public final class PlaybackUpdateHandler extends AdaptedReference implements BinaryFunction {
    public PlaybackUpdateHandler(Object obj) {
        // Arity 2 matches invoke, which takes the emitted value and a continuation; the
        // continuation is not used.
        super(2, obj, PlaybackStallHandler.class, "processPlaybackUpdate", "processPlaybackUpdate(Lcom/bitmovin/player/core/state/playback/Playback;)V", 4);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PlayerState2 playbackState = (PlayerState2) value;
        PlaybackStallHandler handler = (PlaybackStallHandler) this.receiver;
        PlayerState2 stalled = PlayerState2.Stalled;
        // Runs for every update, whatever the new state is.
        handler.playbackTimeTranslator.onLiveEdgeChanged();
        switch (PlaybackStallHandler.WhenMappings.$EnumSwitchMapping$0[playbackState.ordinal()]) {
            case 2:
                if (handler.lastPlaybackState == stalled) {
                    handler.eventEmitter.emit(new PlayerEvent.StallEnded());
                }
                handler.getActivePlaybackService().pause();
                break;
            case 3:
                handler.getActivePlaybackService().play();
                break;
            case 4:
                // Example: Playing followed by Stalled sets this to true, so the later case-5
                // update emits StallEnded without a second Playing.
                handler.wasPlayingBeforeStall = handler.lastPlaybackState == PlayerState2.Playing;
                handler.eventEmitter.emit(new PlayerEvent.StallStarted());
                break;
            case 5:
                handler.getActivePlaybackService().play();
                if (handler.lastPlaybackState == stalled) {
                    handler.eventEmitter.emit(new PlayerEvent.StallEnded());
                    // Playing is only reported again when playback was not running before the stall
                    if (!handler.wasPlayingBeforeStall) {
                        handler.eventEmitter.emit(new PlayerEvent.Playing(((Number) handler.store.getPlaybackState().playbackTime.getValue()).doubleValue()));
                        if (handler.isCasting()) {
                            handler.eventEmitter.emit(new PlayerEvent.CastPlaying());
                        }
                    }
                    break;
                }
                // Reached when the previous state was not stalled, so Playing is emitted
                // unconditionally.
                handler.eventEmitter.emit(new PlayerEvent.Playing(((Number) handler.store.getPlaybackState().playbackTime.getValue()).doubleValue()));
                if (handler.isCasting()) {
                    handler.eventEmitter.emit(new PlayerEvent.CastPlaying());
                }
                break;
            case 6:
                handler.eventEmitter.emit(new PlayerEvent.PlaybackFinished());
                if (handler.isCasting()) {
                    handler.eventEmitter.emit(new PlayerEvent.CastPlaybackFinished());
                }
                break;
            default:
                break;
        }
        // Stored after the switch so every branch above still sees the state from before this
        // update.
        handler.lastPlaybackState = playbackState;
        return NoResult.INSTANCE;
    }
}
