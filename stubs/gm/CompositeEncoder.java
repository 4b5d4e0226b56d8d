package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in: gm.CompositeEncoder, the readable name of gm.b_2 (kotlinx CompositeEncoder). */
public interface CompositeEncoder extends b_2 {

    @Override
    Encoder encodeInlineElement(SerialDescriptor descriptor, int index);
}
