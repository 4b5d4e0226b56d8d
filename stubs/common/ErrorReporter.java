package common;

import kotlinx.serialization.SerializationException;

/** Stand-in: kotlinx.serialization's report of a subclass missing from a polymorphic scope. */
public final class ErrorReporter {
    private ErrorReporter() {}

    public static void reportUnregistered(String name, Object baseClass) {
        String scope = "in the polymorphic scope of '" + baseClass + "'";
        throw new SerializationException(name == null
                ? "Class discriminator was missing and no default serializers were registered " + scope + "."
                : "Serializer for subclass '" + name + "' is not found " + scope + ".");
    }
}
