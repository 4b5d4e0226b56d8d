package ads;

import services.ServiceLocator;

/**
 * Nothing is cached here; every call looks up the provider again and asks it for settings.
 */
public final class SettingsSupplier implements ServiceValueSupplier {

    public static final SettingsSupplier INSTANCE = new SettingsSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure the registry class is initialized first.
        final Registry registry = RegistryHolder.registry;

        final BaseProvider baseProvider = ServiceLocator.INSTANCE.getProvider();
        return baseProvider.getSettings();
    }
}
