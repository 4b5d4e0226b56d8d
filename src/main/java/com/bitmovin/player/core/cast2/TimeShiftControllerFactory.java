/*
 * Dagger factory for LiveTimeShiftController holding eight providers. get reads one value from
 * each, in the order the controller's constructor takes them, and builds a new controller on every
 * call; create is a static shortcut for the constructor. Each controller returned registers its
 * own six event handlers and owns its own coroutine scope, so each one needs its own dispose.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.buffer.BufferGuard;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.TimeProvider;
import com.bitmovin.player.core.playback.PlayerSetup;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimeShiftControllerFactory implements Factory {

    public final Provider<ScopeProvider> scopeProviderProvider;

    public final Provider<PlaybackStateHolder> storeProvider;

    public final Provider<EventEmitter2> eventEmitterProvider;

    public final Provider<PlayerSetup> configServiceProvider;

    public final Provider<BufferGuard> bufferGuardProvider;

    public final Provider<PlayerEngine> exoPlayerProvider;

    /**
     * Passed into the controller's constructor parameter named mediaSourceFactory, which stores it
     * as timeProvider.
     */
    public final Provider<TimeProvider> timeProviderProvider;

    /**
     * The tracker supplied here is disposed when the controller built with it is disposed.
     */
    public final Provider<LiveEdgeTracker> liveEdgeProviderProvider;

    public TimeShiftControllerFactory(Provider<ScopeProvider> provider, Provider<PlaybackStateHolder> provider2, Provider<EventEmitter2> provider3, Provider<PlayerSetup> provider4, Provider<BufferGuard> provider5, Provider<PlayerEngine> provider6, Provider<TimeProvider> provider7, Provider<LiveEdgeTracker> provider8) {
        this.scopeProviderProvider = provider;
        this.storeProvider = provider2;
        this.eventEmitterProvider = provider3;
        this.configServiceProvider = provider4;
        this.bufferGuardProvider = provider5;
        this.exoPlayerProvider = provider6;
        this.timeProviderProvider = provider7;
        this.liveEdgeProviderProvider = provider8;
    }

    public static TimeShiftControllerFactory create(Provider<ScopeProvider> provider, Provider<PlaybackStateHolder> provider2, Provider<EventEmitter2> provider3, Provider<PlayerSetup> provider4, Provider<BufferGuard> provider5, Provider<PlayerEngine> provider6, Provider<TimeProvider> provider7, Provider<LiveEdgeTracker> provider8) {
        // Same as calling the constructor; no provider is read until get.
        return new TimeShiftControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public final Object get() {
        // A new controller is built, and its handlers registered, on each call.
        return new LiveTimeShiftController((ScopeProvider) this.scopeProviderProvider.get(), (PlaybackStateHolder) this.storeProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(), (PlayerSetup) this.configServiceProvider.get(), (BufferGuard) this.bufferGuardProvider.get(), (PlayerEngine) this.exoPlayerProvider.get(), (TimeProvider) this.timeProviderProvider.get(), (LiveEdgeTracker) this.liveEdgeProviderProvider.get());
    }
}
