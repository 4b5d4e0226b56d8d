/*
 * Builds a new CastPlayerAdapter on each get() call, fetching the CastMessagingService from the
 * injected provider at that moment, so each adapter subscribes to the service as soon as it is
 * created.
 */
package com.bitmovin.player.core.cast2;

import com.bitmovin.player.core.cast.CastMessagingService;

import javax.inject.Provider;

import inject.InstanceFactory;

public final class CastPlayerAdapterFactory implements InstanceFactory {
    public final Provider<CastMessagingService> castMessagingServiceProvider;

    public CastPlayerAdapterFactory(Provider<CastMessagingService> provider) {
        this.castMessagingServiceProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        CastMessagingService castMessagingService = this.castMessagingServiceProvider.get();
        return new CastPlayerAdapter(castMessagingService);
    }
}
