/*
 * Dagger factory whose get builds a new TimelineUpdateListener on every call from a String, the
 * source store and the player engine, each read from its provider at that moment.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.engine.PlayerEngine;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WindowInformationFactory implements Factory {

    /**
     * Supplies the String handed first to the listener's constructor.
     */
    public final Provider<String> stringProvider;

    public final Provider<SourceStore2> sourceStoreProvider;

    public final Provider<PlayerEngine> exoPlayerProvider;

    public WindowInformationFactory(Provider<String> provider, Provider<SourceStore2> provider2, Provider<PlayerEngine> provider3) {
        this.stringProvider = provider;
        this.sourceStoreProvider = provider2;
        this.exoPlayerProvider = provider3;
    }

    @Override
    public final Object get() {
        return new TimelineUpdateListener((String) this.stringProvider.get(), (SourceStore2) this.sourceStoreProvider.get(), (PlayerEngine) this.exoPlayerProvider.get());
    }
}
