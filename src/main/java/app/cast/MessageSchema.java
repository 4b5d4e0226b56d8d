/*
 * Operations a per-message schema provides: creating, merging, copying, comparing, hashing,
 * sizing, validating and freezing message objects passed as Object.
 */
package app.cast;

public interface MessageSchema<T> {
    void makeImmutable(Object message);

    void mergeFrom(Object message, Reader reader);

    boolean equalsMessage(Object message, Object other);

    int getSerializedSize(Object message);

    boolean isInitialized(Object message);

    int computeHashCode(Object message);

    void copyFrom(Object message, Object other);

    Object newInstance();
}
