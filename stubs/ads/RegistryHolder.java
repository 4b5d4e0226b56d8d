package ads;

/** Stand-in: a library's holder of the current registry entry. */
public final class RegistryHolder {
    public static volatile Registry current = new Registry(0L);

    private RegistryHolder() {}
}
