package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in: gm.CompositeEncoder, a readable name for kotlinx CompositeEncoder. */
public interface CompositeEncoder extends kotlinx.serialization.encoding.CompositeEncoder {

    @Override
    Encoder encodeInlineElement(SerialDescriptor descriptor, int index);
}
