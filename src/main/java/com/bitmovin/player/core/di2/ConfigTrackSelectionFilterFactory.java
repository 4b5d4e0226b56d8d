/*
 * Creates a fresh ConfigTrackSelectionFilter on each get call, taking the PlayerSetup from the
 * provider at that moment, so no filter instance is shared between calls.
 */
package com.bitmovin.player.core.di2;

import javax.inject.Provider;

import factories.Factory;

import com.bitmovin.player.core.playback.PlayerSetup;

public final class ConfigTrackSelectionFilterFactory implements Factory {
    public final Provider<PlayerSetup> configServiceProvider;

    public ConfigTrackSelectionFilterFactory(Provider<PlayerSetup> provider) {
        this.configServiceProvider = provider;
    }

    @Override
    public final Object get() {
        return new ConfigTrackSelectionFilter(this.configServiceProvider.get());
    }
}
