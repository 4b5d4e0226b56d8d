/*
 * Supplies SourceTrackListener instances for injection, building a new one from the four providers
 * on each get call.
 */
package com.bitmovin.player.core.di2;

import javax.inject.Provider;

import factories.Factory;

import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.engine.PlayerEngine;

public final class SourceTrackListenerFactory implements Factory {
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<TrackGroupsListener> mediaTrackTranslatorProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;

    /**
     * The providers are stored without null checks and in the same order as the
     * SourceTrackListener constructor takes its values; nothing is read from them until get runs.
     */
    public SourceTrackListenerFactory(Provider<String> provider, Provider<SourceStore2> provider2, Provider<TrackGroupsListener> provider3, Provider<PlayerEngine> provider4) {
        this.sourceIdProvider = provider;
        this.storeProvider = provider2;
        this.mediaTrackTranslatorProvider = provider3;
        this.exoPlayerProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each new listener registers itself with the engine, so every instance returned by get
        // needs its own dispose call.
        return new SourceTrackListener(this.sourceIdProvider.get(), this.storeProvider.get(), this.mediaTrackTranslatorProvider.get(), this.exoPlayerProvider.get());
    }
}
