package serial;

import kotlinx.serialization.DeserializationStrategy;

/** Stand-in: kotlinx.serialization's DeserializationStrategy under another name. */
public interface DecodedValue<T> extends DeserializationStrategy<T> {}
