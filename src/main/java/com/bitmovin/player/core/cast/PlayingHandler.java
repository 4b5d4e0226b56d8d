/*
 * Function-reference wrapper that marks the controller as having played on each Playing event.
 * After that, loadCastPlaylist sends the local current time to the receiver instead of the
 * source's configured start time.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlayingHandler extends FunctionReferenceImpl implements il.l_2 {
    public PlayingHandler(CastPlaybackController castPlaybackController) {
        super(1, castPlaybackController, CastPlaybackController.class, "onPlaying", "onPlaying(Lcom/bitmovin/player/api/event/PlayerEvent$Playing;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PlayerEvent.Playing) obj);
        return Unit.INSTANCE;
    }

    public void invoke(PlayerEvent.Playing playing) {
        Intrinsics.checkNotNullParameter(playing, "p0");
        ((CastPlaybackController) this.receiver).hasPlayed = true;
    }
}
