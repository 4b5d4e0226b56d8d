package serial;

import kotlinx.serialization.SerializationStrategy;

/** Stand-in: kotlinx.serialization's SerializationStrategy under another name. */
public interface EncodedValue<T> extends SerializationStrategy<T> {}
