package gm;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in: gm.CompositeDecoder, a readable name for kotlinx CompositeDecoder. */
public interface CompositeDecoder extends kotlinx.serialization.encoding.CompositeDecoder {

    @Override
    Decoder decodeInlineElement(SerialDescriptor descriptor, int index);
}
