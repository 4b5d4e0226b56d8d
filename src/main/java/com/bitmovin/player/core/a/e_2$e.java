/*
 * Function object that e_2 registers for PlayerEvent.PlaybackFinished. It calls l() on each
 * callback in the wrapper's current set and uses nothing from the event itself.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.core.ads.j1_2;

import il.l_2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class e_2$e extends FunctionReferenceImpl implements l_2 {
    public e_2$e(Object receiver) {
        super(1, receiver, e_2.class, "onPlaybackFinished", "onPlaybackFinished(Lcom/bitmovin/player/api/event/PlayerEvent$PlaybackFinished;)V", 0);
    }

    @Override
    public final Object invoke(Object event) {
        Iterator<? extends j1_2> it = ((e_2) this.receiver).videoAdPlayerCallbacks.iterator();
        while (it.hasNext()) {
            it.next().l();
        }
        return Unit.INSTANCE;
    }
}
