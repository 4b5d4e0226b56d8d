/*
 * Builds a new CastTimeShiftController on each get() from the cast messaging service, event
 * emitter and player setup providers, passed to its constructor in that order.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.core.cast.CastMessagingService;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSetup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveWindowFactory implements Factory<CastTimeShiftController> {
    /**
     * timeProvider supplies the CastMessagingService, clockProvider the EventEmitter2 and
     * sessionProvider the PlayerSetup.
     */
    public final Provider<CastMessagingService> timeProvider;
    public final Provider<EventEmitter2> clockProvider;
    public final Provider<PlayerSetup> sessionProvider;

    public LiveWindowFactory(Provider<CastMessagingService> provider, Provider<EventEmitter2> provider2, Provider<PlayerSetup> provider3) {
        this.timeProvider = provider;
        this.clockProvider = provider2;
        this.sessionProvider = provider3;
    }

    @Override
    public final CastTimeShiftController get() {
        return new CastTimeShiftController(this.timeProvider.get(), this.clockProvider.get(), this.sessionProvider.get());
    }
}
