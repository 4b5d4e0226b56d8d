package classes;

/**
 * Stand-in: the readable name classes.NamedClass for kotlin.jvm.internal.ClassReference seen through
 * its name: getName() is the simple name (null for anonymous classes). Implemented by
 * reflection.ClassReference.
 */
public interface NamedClass<T> extends types.TypeReference<T> {
    String getName();
}
