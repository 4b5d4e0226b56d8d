package gm;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: the obfuscated name gm.c_2 for kotlinx.serialization.encoding.Decoder; a sub-interface
 * of the real one whose letters call the real methods (b = beginStructure, r =
 * decodeSerializableValue, f = decodeInline). Objects of this type are DecoderAdapter instances
 * around the library's decoder.
 */
public interface c_2 extends kotlinx.serialization.encoding.Decoder {

    default kotlinx.serialization.encoding.CompositeDecoder b(SerialDescriptor descriptor) {
        return CompositeDecoderAdapter.of(beginStructure(descriptor));
    }

    default <T> T r(DeserializationStrategy<? extends T> deserializer) {
        return decodeSerializableValue(deserializer);
    }

    default c_2 f(SerialDescriptor descriptor) {
        return DecoderAdapter.of(decodeInline(descriptor));
    }
}
