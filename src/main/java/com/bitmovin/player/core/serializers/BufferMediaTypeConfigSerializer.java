/*
 * Converts BufferMediaTypeConfig to and from a one-element structure holding forwardDuration as a
 * double. Both directions share the default of 50.0: serialize omits exactly that value unless
 * defaults are requested, and deserialize puts it back when the element is missing.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.buffer.BufferMediaTypeConfig;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BufferMediaTypeConfigSerializer implements KSerializer {

    public static final BufferMediaTypeConfigSerializer INSTANCE = new BufferMediaTypeConfigSerializer();

    /**
     * The descriptor has one element, forwardDuration at index 0.
     */
    public static final hm.c1_2 descriptor = i3.a_2.a("com.bitmovin.player.api.buffer.BufferMediaTypeConfig", null, 1, "forwardDuration", true);

    private BufferMediaTypeConfigSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BufferMediaTypeConfig config = (BufferMediaTypeConfig) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Double.compare is used instead of != so that only a true 50.0 is skipped. NaN compares
        // equal to itself and is written, and -0.0 differs from 0.0.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || Double.compare(config.forwardDuration, 50.0d) != 0) {
            compositeEncoderBeginStructure.encodeDoubleElement(pluginGeneratedSerialDescriptor, 0, config.forwardDuration);
        }
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        boolean reading = true;
        int readMask = 0;
        double doubleElement = 0.0d;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                // The only valid index is 0; any other index throws UnknownFieldException.
                if (iDecodeElementIndex != 0) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                doubleElement = compositeDecoderBeginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 0);
                readMask |= 1;
            } else {
                reading = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        if ((readMask & 0) != 0) {
            ad.k0_2.c(readMask, 0, pluginGeneratedSerialDescriptor);
        }
        // Example: an empty object leaves readMask at 0, so forwardDuration becomes 50.0, the same
        // value serialize leaves out.
        if ((readMask & 1) == 0) {
            doubleElement = 50.0d;
        }
        return new BufferMediaTypeConfig(doubleElement);
    }
}
