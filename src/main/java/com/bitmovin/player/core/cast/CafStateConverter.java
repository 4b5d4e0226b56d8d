package com.bitmovin.player.core.cast;

import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.core.events.PrivateCastEventEmitter;
import com.bitmovin.player.core.events.TypedEventListener;
import com.bitmovin.player.event.PrivateCastEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the receiver's player state into private cast events on its emitter, and keeps the last
 * state: state.enabled = the receiver plays a live stream (so time shifting applies), state.playing
 * = the receiver is playing.
 */
public final class CafStateConverter {
    public final PrivateCastEventEmitter eventEmitter;
    public final State state = new State();
    public boolean released;

    /** The last receiver state seen. */
    public static final class State {
        public volatile boolean enabled;
        public volatile boolean playing;
        public volatile PlayerState playerState;
    }

    public CafStateConverter(PrivateCastEventEmitter eventEmitter) {
        Intrinsics.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.eventEmitter = eventEmitter;
    }

    /** Takes a receiver state update and emits it as PrivateCastEvent.PlayerState. */
    public void onReceiverState(PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        if (released) {
            return;
        }
        state.playerState = playerState;
        state.enabled = playerState.isLive;
        state.playing = playerState.isPlaying;
        eventEmitter.emit(new PrivateCastEvent.PlayerState(playerState));
    }

    public <E extends PrivateCastEvent> void subscribe(Class<E> eventClass, TypedEventListener<E> listener) {
        eventEmitter.subscribe(eventClass, listener);
    }

    public <E extends PrivateCastEvent> void unsubscribeAction(il.l_2<? super E, Unit> action) {
        eventEmitter.unsubscribeAction(action);
    }

    public <E extends PrivateCastEvent> void unsubscribeListener(TypedEventListener<E> listener) {
        eventEmitter.unsubscribeListener(listener);
    }

    /** No state update is emitted after release. */
    public void release() {
        released = true;
    }
}
