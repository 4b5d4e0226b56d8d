package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in: gm.CompositeDecoder, the readable name of gm.a_2 (kotlinx CompositeDecoder). */
public interface CompositeDecoder extends a_2 {

    @Override
    Decoder decodeInlineElement(SerialDescriptor descriptor, int index);
}
