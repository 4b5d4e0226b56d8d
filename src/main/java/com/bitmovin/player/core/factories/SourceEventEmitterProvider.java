/*
 * Returns the source-level event observer after attaching the player-level emitter to it. On each
 * get call it obtains both objects and calls attach on the observer with the emitter. It then
 * returns the observer, so consumers receive it already connected; the emitter itself is never
 * returned.
 */
package com.bitmovin.player.core.factories;

import javax.inject.Provider;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.events.EventObserver;
import nk.Factory;

public final class SourceEventEmitterProvider implements Factory {

    public final Provider<EventObserver> sourceEventEmitterProvider;

    public final Provider<EventEmitter2> playerEventEmitterProvider;

    public SourceEventEmitterProvider(
            Provider<EventObserver> sourceEventEmitterProvider,
            Provider<EventEmitter2> playerEventEmitterProvider) {
        this.sourceEventEmitterProvider = sourceEventEmitterProvider;
        this.playerEventEmitterProvider = playerEventEmitterProvider;
    }

    @Override
    public final Object get() {
        EventObserver sourceEventEmitter = sourceEventEmitterProvider.get();
        EventEmitter2 playerEventEmitter = playerEventEmitterProvider.get();
        sourceEventEmitter.attach(playerEventEmitter);
        return sourceEventEmitter;
    }
}
