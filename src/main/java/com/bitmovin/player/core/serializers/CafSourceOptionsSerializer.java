/*
 * Converts CafSourceOptions to and from a structure with two required booleans, withCredentials at
 * index 0 and manifestWithCredentials at index 1. serialize always writes both of them.
 * deserialize reads them in any order and insists that both are present before it builds the
 * options.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.casting.data.caf.CafSourceOptions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CafSourceOptionsSerializer implements KSerializer {

    public static final CafSourceOptionsSerializer INSTANCE = new CafSourceOptionsSerializer();

    public static final hm.c1_2 descriptor;

    private CafSourceOptionsSerializer() {
    }

    static {
        // The two names are listed in index order: withCredentials is 0 and
        // manifestWithCredentials is 1.
        hm.c1_2 pluginGeneratedSerialDescriptorCreate$default = i3.a_2.a("com.bitmovin.player.casting.data.caf.CafSourceOptions", null, 2, "withCredentials", false);
        pluginGeneratedSerialDescriptorCreate$default.j("manifestWithCredentials", false);
        descriptor = pluginGeneratedSerialDescriptorCreate$default;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CafSourceOptions options = (CafSourceOptions) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Neither boolean has a default here, so both are written every time.
        compositeEncoderBeginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, options.withCredentials);
        compositeEncoderBeginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 1, options.manifestWithCredentials);
        compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        // booleanElement holds manifestWithCredentials (index 1), and booleanElement2 below holds
        // withCredentials (index 0).
        boolean booleanElement = false;
        boolean reading = true;
        boolean booleanElement2 = false;
        int readMask = 0;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    booleanElement2 = compositeDecoderBeginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                    readMask |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    booleanElement = compositeDecoderBeginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 1);
                    readMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Both bits are required. Example: input with only manifestWithCredentials gives readMask
        // 2, and 2 & 3 is not 3, so ad.k0_2.c is called.
        if (3 != (readMask & 3)) {
            ad.k0_2.c(readMask, 3, pluginGeneratedSerialDescriptor);
        }
        // The constructor takes withCredentials first, which is why booleanElement2 comes before
        // booleanElement.
        return new CafSourceOptions(booleanElement2, booleanElement);
    }
}
