package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.deficiency.DeficiencyService;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.LicenseKeyHolder;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.RemoteFetcher;

import javax.inject.Provider;

/** The graph's name for LicenseManagerFactory (create(...) is inherited). */
public class DefaultLicensingServiceFactory extends LicenseManagerFactory {
    public DefaultLicensingServiceFactory(
        Provider<ScopeProvider> provider,
        Provider<EventEmitter2> provider2,
        Provider<LicenseKeyHolder> provider3,
        Provider<PlayerSetup> provider4,
        Provider<DeficiencyService> provider5,
        Provider<RemoteFetcher> provider6
    ) {
        super(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
