package strategy;

/** Stand-in: kotlinx.serialization's SerializationStrategy under the name strategy.EncodedValue (= serial.EncodedValue). */
public interface EncodedValue<T> extends serial.EncodedValue<T> {}
