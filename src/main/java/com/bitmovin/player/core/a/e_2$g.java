/*
 * Function object that e_2 registers for PlayerEvent.TimeChanged. Instead of looping over
 * callbacks itself, it hands the typed event to the wrapper's a_2 instance L.
 */
package com.bitmovin.player.core.a;

import com.bitmovin.player.api.event.PlayerEvent;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class e_2$g extends FunctionReferenceImpl implements l_2 {
    public e_2$g(Object receiver) {
        super(1, receiver, e_2.class, "onTimeChanged", "onTimeChanged(Lcom/bitmovin/player/api/event/PlayerEvent$TimeChanged;)V", 0);
    }

    @Override
    public final Object invoke(Object event) {
        PlayerEvent.TimeChanged timeChanged = (PlayerEvent.TimeChanged) event;
        ((e_2) this.receiver).L.a(timeChanged);
        return Unit.INSTANCE;
    }
}
