/*
 * Dagger factory whose get wraps a SubtitleTrackController from its provider in a new
 * ExternallyControlledSubtitleHandler, together with the playback state holder and a scope
 * provider.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.actions.PlaybackStateHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleTrackControllerFactory implements Factory {

    public final Provider<PlaybackStateHolder> storeProvider;
    public final Provider<ScopeProvider> scopeProviderProvider;
    /**
     * Supplies the controller handed to the handler as its third argument.
     */
    public final Provider<SubtitleTrackController> controllerProvider;

    public SubtitleTrackControllerFactory(Provider<PlaybackStateHolder> storeProvider, Provider<ScopeProvider> scopeProviderProvider, Provider<SubtitleTrackController> controllerProvider) {
        this.storeProvider = storeProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each call builds a new handler and queries every provider again.
        return new ExternallyControlledSubtitleHandler((PlaybackStateHolder) this.storeProvider.get(), (ScopeProvider) this.scopeProviderProvider.get(), (SubtitleTrackController) this.controllerProvider.get());
    }
}
