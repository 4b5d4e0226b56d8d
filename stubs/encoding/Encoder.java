package encoding;

/**
 * Stand-in: encoding.Encoder, a readable name in another package for
 * kotlinx.serialization.encoding.Encoder (the same as gm.Encoder).
 */
public interface Encoder extends gm.Encoder {

    @Override
    Encoder encodeInline(kotlinx.serialization.descriptors.SerialDescriptor descriptor);
}
