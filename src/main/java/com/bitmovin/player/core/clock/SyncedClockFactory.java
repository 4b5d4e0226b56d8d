/*
 * Builds a new SyncedClock on each get call from three providers queried at that moment, so each
 * clock makes its own timer.
 */
package com.bitmovin.player.core.clock;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSetup;

import javax.inject.Provider;

import nk.b_2;

public final class SyncedClockFactory implements b_2 {
    public final Provider<PlayerSetup> configProvider;
    public final Provider<TimerModule> timerModuleProvider;
    public final Provider<EventEmitter2> clockProvider;
    public SyncedClockFactory(
            Provider<EventEmitter2> clockProvider,
            Provider<PlayerSetup> configProvider,
            Provider<TimerModule> timerModuleProvider
    ) {
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.timerModuleProvider = timerModuleProvider;
    }

    @Override
    public final Object get() {
        // clockProvider supplies the EventEmitter2 passed as the clock's first argument; the
        // config and the timer module follow.
        return new SyncedClock(
                clockProvider.get(),
                configProvider.get(),
                timerModuleProvider.get()
        );
    }
}
