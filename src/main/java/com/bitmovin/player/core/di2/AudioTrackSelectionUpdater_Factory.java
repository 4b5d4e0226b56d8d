/*
 * Dagger factory that builds an AudioTrackSelectionUpdater from a source id provider, a store
 * provider and a track-group id map provider.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.audio.TrackGroupIdMap;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AudioTrackSelectionUpdater_Factory implements Factory {
    /**
     * Provider order matches the updater constructor's parameter order.
     */
    public final Provider<String> sourceIdProvider;
    public final Provider<SourceStore2> storeProvider;
    public final Provider<TrackGroupIdMap> audioTrackIdStorageProvider;

    public AudioTrackSelectionUpdater_Factory(Provider<String> sourceIdProvider, Provider<SourceStore2> storeProvider, Provider<TrackGroupIdMap> audioTrackIdStorageProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.audioTrackIdStorageProvider = audioTrackIdStorageProvider;
    }

    @Override
    public final Object get() {
        // Each get() reads all three providers again and returns a new updater; nothing is cached
        // here.
        return new AudioTrackSelectionUpdater(this.sourceIdProvider.get(), this.storeProvider.get(), this.audioTrackIdStorageProvider.get());
    }
}
