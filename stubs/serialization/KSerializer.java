package serialization;

/**
 * Stand-in: serialization.KSerializer, a readable name in another package for
 * kotlinx.serialization.KSerializer (the same as em.KSerializer) whose implementers write
 * the real method names with the encoding.* types.
 */
public interface KSerializer<T> extends em.KSerializer<T> {

    void serialize(encoding.Encoder encoder, T value);

    T deserialize(encoding.Decoder decoder);

    @Override
    default void serialize(gm.Encoder encoder, T value) {
        serialize(gm.EncoderAdapter.of(encoder), value);
    }

    @Override
    default T deserialize(gm.Decoder decoder) {
        return deserialize(gm.DecoderAdapter.of(decoder));
    }
}
