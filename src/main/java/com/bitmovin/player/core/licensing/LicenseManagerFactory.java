/*
 * Builds a new DefaultLicensingService on every get() call. It pulls one value from each of six
 * injected providers at that moment, not when the factory is built. The constructor stores the
 * providers once, and create is an equivalent static entry point. get() passes them on in the
 * order scope, event emitter, licence key holder, player setup, deficiency service, remote
 * fetcher.
 */
package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.RemoteFetcher;

import javax.inject.Provider;

import nk.b_2;

public class LicenseManagerFactory implements b_2 {
    public final Provider<LicenseKeyHolder> clientProvider;
    public final Provider<DeficiencyService> storeProvider;
    public final Provider<PlayerSetup> httpClientProvider;
    public final Provider<EventEmitter2> sourceProvider;
    public final Provider<ScopeProvider> scopeProvider;
    public final Provider<RemoteFetcher> repositoryProvider;

    /**
     * Each parameter goes into the field of its type: provider3 (LicenseKeyHolder) into
     * clientProvider, provider4 (PlayerSetup) into httpClientProvider, provider5
     * (DeficiencyService) into storeProvider and provider6 (RemoteFetcher) into
     * repositoryProvider.
     */
    public LicenseManagerFactory(
        Provider<ScopeProvider> provider,
        Provider<EventEmitter2> provider2,
        Provider<LicenseKeyHolder> provider3,
        Provider<PlayerSetup> provider4,
        Provider<DeficiencyService> provider5,
        Provider<RemoteFetcher> provider6
    ) {
        this.scopeProvider = provider;
        this.sourceProvider = provider2;
        this.clientProvider = provider3;
        this.httpClientProvider = provider4;
        this.storeProvider = provider5;
        this.repositoryProvider = provider6;
    }

    @Override
    public final Object get() {
        return new DefaultLicensingService(
            this.scopeProvider.get(),
            this.sourceProvider.get(),
            this.clientProvider.get(),
            this.httpClientProvider.get(),
            this.storeProvider.get(),
            this.repositoryProvider.get()
        );
    }

    public static LicenseManagerFactory create(
        Provider<ScopeProvider> provider,
        Provider<EventEmitter2> provider2,
        Provider<LicenseKeyHolder> provider3,
        Provider<PlayerSetup> provider4,
        Provider<DeficiencyService> provider5,
        Provider<RemoteFetcher> provider6
    ) {
        return new LicenseManagerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
