package encoding;

/**
 * Stand-in: encoding.Decoder, a readable name in another package for
 * kotlinx.serialization.encoding.Decoder (the same as gm.Decoder).
 */
public interface Decoder extends gm.Decoder {

    @Override
    CompositeDecoder beginStructure(kotlinx.serialization.descriptors.SerialDescriptor descriptor);

    @Override
    Decoder decodeInline(kotlinx.serialization.descriptors.SerialDescriptor descriptor);
}
