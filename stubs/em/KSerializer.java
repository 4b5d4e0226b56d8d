package em;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in: em.KSerializer, the readable name of em.c_2 (kotlinx.serialization.KSerializer) whose
 * implementers write the real method names with the gm encoder types; the letters map onto them.
 */
public interface KSerializer<T> extends c_2<T> {

    void serialize(gm.Encoder encoder, T value);

    T deserialize(gm.Decoder decoder);

    @Override
    SerialDescriptor getDescriptor();

    @Override
    default SerialDescriptor a() {
        return fm.DescriptorAdapter.of(getDescriptor());
    }

    @Override
    default void b(Encoder encoder, T value) {
        serialize(gm.EncoderAdapter.of(encoder), value);
    }

    @Override
    default T c(Decoder decoder) {
        return deserialize(gm.DecoderAdapter.of(decoder));
    }
}
