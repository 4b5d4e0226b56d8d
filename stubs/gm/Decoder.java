package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: gm.Decoder, a readable name for kotlinx Decoder, with the structure methods
 * returning the gm types.
 */
public interface Decoder extends kotlinx.serialization.encoding.Decoder {

    @Override
    CompositeDecoder beginStructure(SerialDescriptor descriptor);

    @Override
    Decoder decodeInline(SerialDescriptor descriptor);
}
