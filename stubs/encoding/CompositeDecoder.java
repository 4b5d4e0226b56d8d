package encoding;

/**
 * Stand-in: encoding.CompositeDecoder, a readable name in another package for
 * kotlinx.serialization.encoding.CompositeDecoder (the same as gm.CompositeDecoder).
 */
public interface CompositeDecoder extends gm.CompositeDecoder {

    @Override
    Decoder decodeInlineElement(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index);
}
