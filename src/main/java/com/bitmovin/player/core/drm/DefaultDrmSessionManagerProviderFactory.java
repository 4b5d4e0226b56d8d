/*
 * Dependency injection factory that builds a new DefaultDrmSessionManagerProvider from four
 * providers on every call to get. Sharing DRM session managers across sources depends on the
 * DrmSessionManagerCache provider returning the same cache each time, because each provider keeps
 * a reference to the cache it receives.
 */
package com.bitmovin.player.core.drm;

import android.content.Context;

import javax.inject.Provider;

import injection.Factory;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSetup;

public final class DefaultDrmSessionManagerProviderFactory implements Factory {
    public final Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider;
    public final Provider<Context> contextProvider;
    public final Provider<PlayerSetup> configServiceProvider;
    public final Provider<EventEmitter2> eventEmitterProvider;

    public DefaultDrmSessionManagerProviderFactory(Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider, Provider<Context> contextProvider, Provider<PlayerSetup> configServiceProvider, Provider<EventEmitter2> eventEmitterProvider) {
        this.drmSessionManagerCacheProvider = drmSessionManagerCacheProvider;
        this.contextProvider = contextProvider;
        this.configServiceProvider = configServiceProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor order on each call, and their values are passed
        // through unchanged.
        DrmSessionManagerCache drmSessionManagerCache = this.drmSessionManagerCacheProvider.get();
        Context context = this.contextProvider.get();
        PlayerSetup configService = this.configServiceProvider.get();
        EventEmitter2 eventEmitter = this.eventEmitterProvider.get();
        return new DefaultDrmSessionManagerProvider(drmSessionManagerCache, context, configService, eventEmitter);
    }


}
