package ads;

import services.ConfigLocator;

/**
 * Nothing is cached here; every call looks up the provider again and asks it for config.
 */
public final class ConfigSupplier implements ServiceValueSupplier {

    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure the registry class is initialized first.
        final Registry registry = RegistryHolder.registry;

        final ConfigProvider configProvider = ConfigLocator.INSTANCE.getProvider();
        return configProvider.getConfig();
    }
}
