package em;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in: em.KSerializer, a readable name for kotlinx.serialization.KSerializer whose
 * implementers write the real method names with the gm encoder types.
 */
public interface KSerializer<T> extends kotlinx.serialization.KSerializer<T> {

    void serialize(gm.Encoder encoder, T value);

    T deserialize(gm.Decoder decoder);

    @Override
    SerialDescriptor getDescriptor();

    @Override
    default void serialize(Encoder encoder, T value) {
        serialize(gm.EncoderAdapter.of(encoder), value);
    }

    @Override
    default T deserialize(Decoder decoder) {
        return deserialize(gm.DecoderAdapter.of(decoder));
    }
}
