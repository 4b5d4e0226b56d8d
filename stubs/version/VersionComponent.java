package version;

/** Stand-in: the Firebase common LibraryVersionComponent (a library name and version, possibly from the Context). */
public final class VersionComponent {
    /** VersionExtractor: the version read from a value (here the Context). */
    public interface NameResolver {
        String resolveName(Object value);
    }

    private VersionComponent() {
    }
}
