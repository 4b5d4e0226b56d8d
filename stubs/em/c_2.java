package em;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in: the obfuscated name em.c_2 for kotlinx.serialization.KSerializer (a = getDescriptor,
 * b = serialize, c = deserialize); a sub-interface of the real one. Classes written against the
 * letters get the real methods from the defaults here, so the library can use them directly.
 */
public interface c_2<T> extends kotlinx.serialization.KSerializer<T> {

    /** getDescriptor. */
    SerialDescriptor a();

    /** serialize(encoder, value). */
    void b(Encoder encoder, T value);

    /** deserialize(decoder). */
    T c(Decoder decoder);

    @Override
    default SerialDescriptor getDescriptor() {
        return fm.DescriptorAdapter.unwrap(a());
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        b(gm.EncoderAdapter.of(encoder), value);
    }

    @Override
    default T deserialize(Decoder decoder) {
        return c(gm.DecoderAdapter.of(decoder));
    }
}
