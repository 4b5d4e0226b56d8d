package gm;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: the obfuscated name gm.a_2 for kotlinx.serialization.encoding.CompositeDecoder; a
 * sub-interface of the real one whose letters call the real methods (o = decodeSequentially, y =
 * decodeElementIndex, c = endStructure, j/p/e/D/m/H = decode String/Boolean/Int/Long/Double/Float
 * element, G = decodeSerializableElement, E = decodeNullableSerializableElement). Letters differ
 * from gm.b_2's. Objects of this type are CompositeDecoderAdapter instances.
 */
public interface a_2 extends kotlinx.serialization.encoding.CompositeDecoder {

    default boolean o() {
        return decodeSequentially();
    }

    default int y(SerialDescriptor descriptor) {
        return decodeElementIndex(descriptor);
    }

    default void c(SerialDescriptor descriptor) {
        endStructure(descriptor);
    }

    default String j(SerialDescriptor descriptor, int index) {
        return decodeStringElement(descriptor, index);
    }

    default boolean p(SerialDescriptor descriptor, int index) {
        return decodeBooleanElement(descriptor, index);
    }

    default int e(SerialDescriptor descriptor, int index) {
        return decodeIntElement(descriptor, index);
    }

    default long D(SerialDescriptor descriptor, int index) {
        return decodeLongElement(descriptor, index);
    }

    default double m(SerialDescriptor descriptor, int index) {
        return decodeDoubleElement(descriptor, index);
    }

    default float H(SerialDescriptor descriptor, int index) {
        return decodeFloatElement(descriptor, index);
    }

    default <T> T G(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    default <T> T E(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue) {
        return decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }
}
