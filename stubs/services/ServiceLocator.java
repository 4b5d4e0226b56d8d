package services;

import ads.BaseProvider;

/**
 * Stand-in: the analytics/ads SDK's locator of its current flag-values object (INSTANCE.getProvider()).
 * A plain stand-in: the service is not rebuilt, so it holds one provider with no values (0 / none).
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private final BaseProvider provider = new BaseProvider(0L, null, null);

    private ServiceLocator() {
    }

    public BaseProvider getProvider() {
        return provider;
    }
}
