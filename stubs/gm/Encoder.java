package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: gm.Encoder, the readable name of gm.d_2 (kotlinx Encoder), with the structure methods
 * returning the gm types.
 */
public interface Encoder extends d_2 {

    @Override
    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    @Override
    CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize);

    @Override
    Encoder encodeInline(SerialDescriptor descriptor);
}
