package serializers;

import encoding.CompositeDecoder;
import encoding.Encoder;
import serial.DecodedValue;
import serial.EncodedValue;
import types.TypeReference;

/** Stand-in: kotlinx.serialization's AbstractPolymorphicSerializer lookups (findPolymorphicSerializerOrNull, baseClass). */
public interface SerializerRegistry<T> {
    EncodedValue<T> findEncoder(Encoder encoder, T value);

    DecodedValue<T> findDecoder(CompositeDecoder decoder, String name);

    TypeReference<T> getBaseClass();
}
