package ads;

/** Stand-in: a library interface for a check that a native library is loaded. */
public interface NativeLoaderCheck {
    boolean isNativeLibraryLoaded(String name);
}
