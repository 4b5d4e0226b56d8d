/*
 * Builds LocalSourceLoader instances from seven injected providers: each get() resolves every
 * provider and passes the values to the loader's constructor in the order the fields are declared.
 * The static create method only forwards its arguments to the constructor, and nothing is cached,
 * so every get() yields a new loader.
 */
package com.bitmovin.player.core.playback;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.audio.AudioTrackRegistry;
import com.bitmovin.player.core.audio.SourceLoaderState;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;

import javax.inject.Provider;

public final class LocalSourceLoaderFactory implements nk.b_2 {
    /**
     * Each provider is held unresolved; its get() runs only when this factory's get() is called.
     */
    public final Provider<EventEmitter2> eventEmitterProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PlayerConfig> configProvider;
    public final Provider<SourceRepository> sourceProviderSupplier;
    public final Provider<AudioTrackRegistry> trackSelectorProvider;
    public final Provider<SourceLoaderState> sourceLoaderStateProvider;
    public final Provider<PlayerEngine> dependencyProvider;

    public LocalSourceLoaderFactory(Provider<EventEmitter2> eventEmitterProvider, Provider<Context> contextProvider, Provider<PlayerConfig> configProvider, Provider<SourceRepository> sourceProviderSupplier, Provider<AudioTrackRegistry> trackSelectorProvider, Provider<SourceLoaderState> sourceLoaderStateProvider, Provider<PlayerEngine> dependencyProvider) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.sourceProviderSupplier = sourceProviderSupplier;
        this.trackSelectorProvider = trackSelectorProvider;
        this.sourceLoaderStateProvider = sourceLoaderStateProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // All seven providers are queried anew on each call, so whatever they return at that
        // moment goes into the new loader, which is returned typed as Object.
        return new LocalSourceLoader(
            this.eventEmitterProvider.get(),
            this.contextProvider.get(),
            this.configProvider.get(),
            this.sourceProviderSupplier.get(),
            this.trackSelectorProvider.get(),
            this.sourceLoaderStateProvider.get(),
            this.dependencyProvider.get()
        );
    }

    /**
     * Equivalent to calling the constructor; the providers are stored exactly as given, with no
     * null checks.
     */
    public static LocalSourceLoaderFactory create(Provider<EventEmitter2> eventEmitterProvider, Provider<Context> contextProvider, Provider<PlayerConfig> configProvider, Provider<SourceRepository> sourceProviderSupplier, Provider<AudioTrackRegistry> trackSelectorProvider, Provider<SourceLoaderState> sourceLoaderStateProvider, Provider<PlayerEngine> dependencyProvider) {
        return new LocalSourceLoaderFactory(eventEmitterProvider, contextProvider, configProvider, sourceProviderSupplier, trackSelectorProvider, sourceLoaderStateProvider, dependencyProvider);
    }
}
