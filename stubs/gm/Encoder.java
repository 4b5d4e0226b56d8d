package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in: gm.Encoder, a readable name for kotlinx Encoder, with the structure methods
 * returning the gm types.
 */
public interface Encoder extends kotlinx.serialization.encoding.Encoder {

    @Override
    CompositeEncoder beginStructure(SerialDescriptor descriptor);

    @Override
    CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize);

    @Override
    Encoder encodeInline(SerialDescriptor descriptor);
}
