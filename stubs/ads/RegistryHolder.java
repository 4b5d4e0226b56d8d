package ads;

/** Stand-in: a library's holder of the current registry entry. */
public final class RegistryHolder {
    public static volatile Registry current = new Registry(0L);
    /** The same entry under the name the ads suppliers read (ads.FlagsSupplier, SettingsSupplier, MiscUtils). */
    public static final Registry registry = current;

    private RegistryHolder() {}
}
