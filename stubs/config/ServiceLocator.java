package config;

import ads.Registry;
import ads.RegistryHolder;

/** Stand-in: a library's service locator; resolves the current registry entry. */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();

    public Registry resolve() {
        return RegistryHolder.current;
    }
}
