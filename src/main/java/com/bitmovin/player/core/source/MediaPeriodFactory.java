/*
 * Dagger factory that builds a DrmSessionProvider from six injected providers. Each get call reads
 * every provider afresh and constructs a new instance, so nothing is cached between calls. create
 * only wraps the constructor.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.actions.PlaybackStateHolder;
import com.bitmovin.player.core.drm.DrmSessionManagerProvider2;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.playback.SourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPeriodFactory implements Factory {
    public final Provider<String> idProvider;
    public final Provider<PlayerConfig> configProvider;
    public final Provider<PlaybackStateHolder> playlistStoreProvider;
    public final Provider<SourceRepository> eventsProvider;
    public final Provider<DrmSessionManagerProvider2> resolverProvider;
    public final Provider<EventEmitter3> drmConfigProvider;

    /**
     * Stores the providers by position: String, PlayerConfig, PlaybackStateHolder,
     * SourceRepository, DrmSessionManagerProvider2 and EventEmitter3. get passes their values to
     * the DrmSessionProvider constructor in this same order.
     */
    public MediaPeriodFactory(Provider<String> provider, Provider<PlayerConfig> provider2, Provider<PlaybackStateHolder> provider3, Provider<SourceRepository> provider4, Provider<DrmSessionManagerProvider2> provider5, Provider<EventEmitter3> provider6) {
        this.idProvider = provider;
        this.configProvider = provider2;
        this.playlistStoreProvider = provider3;
        this.eventsProvider = provider4;
        this.resolverProvider = provider5;
        this.drmConfigProvider = provider6;
    }

    /**
     * The declared return type is Object, so callers cast the result. A provider yielding null
     * passes null into the constructor, since the casts accept null.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        Provider provider = this.idProvider;
        Provider provider2 = this.configProvider;
        Provider provider3 = this.playlistStoreProvider;
        Provider provider4 = this.eventsProvider;
        return new DrmSessionProvider((String) provider.get(), (PlayerConfig) provider2.get(), (PlaybackStateHolder) provider3.get(), (SourceRepository) provider4.get(), (DrmSessionManagerProvider2) this.resolverProvider.get(), (EventEmitter3) this.drmConfigProvider.get());
    }

    public static MediaPeriodFactory create(Provider<String> provider, Provider<PlayerConfig> provider2, Provider<PlaybackStateHolder> provider3, Provider<SourceRepository> provider4, Provider<DrmSessionManagerProvider2> provider5, Provider<EventEmitter3> provider6) {
        return new MediaPeriodFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
