/*
 * Writes and reads LicensingConfig as a structure with one int element, delay. serialize leaves
 * out a delay of 0 unless the encoder asks for default values. deserialize falls back to 0 when
 * the element is missing, so both directions treat 0 as the default.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.LicensingConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LicensingConfigSerializer implements KSerializer {
    public static final LicensingConfigSerializer INSTANCE = new LicensingConfigSerializer();
    /**
     * The descriptor declares a single element named "delay", at index 0 as used in serialize and
     * deserialize.
     */
    public static final hm.c1_2 descriptor = i3.a_2.a("com.bitmovin.player.api.LicensingConfig", null, 1, "delay", true);

    private LicensingConfigSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LicensingConfig config = (LicensingConfig) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(config, "value");
        hm.c1_2 serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // The default delay of 0 is only written when the format asks for defaults.
        boolean shouldEncode = false;
        // Example: a delay of 0 with an encoder that skips defaults writes no element at all; a
        // delay of 5 is always written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || config.delay != 0) {
            shouldEncode = true;
        }

        if (shouldEncode) {
            output.encodeIntElement(serialDescriptor, 0, config.delay);
        }

        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        input.decodeSequentially();
        // defaultDelay is the value used when no delay element is read.
        int defaultDelay = 0;
        int reading = 1;
        int seen = 0;
        int delay = 0;

        while (reading != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    // A repeated delay element overwrites the earlier value and sets the same bit
                    // again.
                    delay = input.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        input.endStructure(serialDescriptor);
        if ((seen & 0) != 0) {
            ad.k0_2.c(seen, 0, serialDescriptor);
            throw null;
        }
        // Example: input carrying delay 7 sets bit 1 and yields 7; input with no elements leaves
        // seen at 0 and yields defaultDelay, 0.
        int result = (seen & 1) != 0 ? delay : defaultDelay;
        // A new LicensingConfig is built on every call from the chosen delay.
        return new LicensingConfig(result);
    }
}
