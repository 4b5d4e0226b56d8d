package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: gm.Decoder, the readable name of gm.c_2 (kotlinx Decoder), with the structure methods
 * returning the gm types.
 */
public interface Decoder extends c_2 {

    @Override
    CompositeDecoder beginStructure(SerialDescriptor descriptor);

    @Override
    Decoder decodeInline(SerialDescriptor descriptor);
}
