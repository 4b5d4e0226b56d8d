package gm;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: the obfuscated name gm.d_2 for kotlinx.serialization.encoding.Encoder; a sub-interface
 * of the real one whose letters call the real methods (b = beginStructure, C =
 * encodeSerializableValue, E = encodeInt, I = encodeString, y = encodeFloat, n = encodeInline).
 * Objects of this type are EncoderAdapter instances around the library's encoder.
 */
public interface d_2 extends kotlinx.serialization.encoding.Encoder {

    default kotlinx.serialization.encoding.CompositeEncoder b(SerialDescriptor descriptor) {
        return CompositeEncoderAdapter.of(beginStructure(descriptor));
    }

    default <T> void C(SerializationStrategy<? super T> serializer, T value) {
        encodeSerializableValue(serializer, value);
    }

    default void E(int value) {
        encodeInt(value);
    }

    default void I(String value) {
        encodeString(value);
    }

    default void y(float value) {
        encodeFloat(value);
    }

    default d_2 n(SerialDescriptor descriptor) {
        return EncoderAdapter.of(encodeInline(descriptor));
    }
}
