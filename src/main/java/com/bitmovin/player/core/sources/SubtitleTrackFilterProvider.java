/*
 * Dependency-injection factory that resolves a DeficiencyService2 and a PlayerEngine and builds a
 * new SubtitleTrackFilter from them on each get().
 */
package com.bitmovin.player.core.sources;

import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.engine.PlayerEngine;

import inject.DependencyFactory;

import javax.inject.Provider;

public final class SubtitleTrackFilterProvider implements DependencyFactory {
    public final Provider<DeficiencyService2> deficiencyServiceProvider;
    public final Provider<PlayerEngine> exoPlayerProvider;

    public SubtitleTrackFilterProvider(Provider<DeficiencyService2> deficiencyServiceProvider, Provider<PlayerEngine> exoPlayerProvider) {
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    /**
     * Both providers are resolved on every call, so each new filter gets whatever instances the
     * providers hand out at that moment.
     */
    @Override
    public final Object get() {
        return new SubtitleTrackFilter(this.deficiencyServiceProvider.get(), this.exoPlayerProvider.get());
    }
}
