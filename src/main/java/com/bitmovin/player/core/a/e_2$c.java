/*
 * Function object for PlayerEvent.Play that reports either a start or a resume. While e_2.M is
 * true, every callback gets a(); otherwise each gets L(play.b_4). M is cleared afterwards, so
 * after z() the first Play calls a() and later ones call L.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.j1_2;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class e_2$c extends FunctionReferenceImpl implements l_2 {
    public e_2$c(Object receiver) {
        super(1, receiver, e_2.class, "onPlay", "onPlay(Lcom/bitmovin/player/api/event/PlayerEvent$Play;)V", 0);
    }

    @Override
    public final Object invoke(Object event) {
        PlayerEvent.Play play = (PlayerEvent.Play) event;
        e_2 playerWrapper = (e_2) this.receiver;
        for (j1_2 adPlaybackListener : playerWrapper.videoAdPlayerCallbacks) {
            if (playerWrapper.M) {
                adPlaybackListener.a();
            } else {
                adPlaybackListener.L(play.b_4);
            }
        }
        // Cleared after the loop, so every callback in one event sees the same branch.
        playerWrapper.M = false;
        return Unit.INSTANCE;
    }
}
