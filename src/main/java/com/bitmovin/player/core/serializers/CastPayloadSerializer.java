/*
 * Encodes a CastPayload as two required elements, currentTime at index 0 as a primitive double and
 * deviceName at index 1 as a nullable string, and rebuilds it from the same layout. Both
 * directions use the shared DESCRIPTOR held alongside the single INSTANCE. deserialize accepts the
 * elements in whatever order the decoder reports them and tracks which were seen in a two-bit
 * mask. It refuses to return unless both bits are set.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.data.CastPayload;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class CastPayloadSerializer implements KSerializer {
    public static final CastPayloadSerializer INSTANCE;
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.data.CastPayload", null, 2, "currentTime", false);

    static {
        CastPayloadSerializer castPayloadSerializer = new CastPayloadSerializer();
        INSTANCE = castPayloadSerializer;
        // DESCRIPTOR's initializer, which names currentTime, runs before this block, so deviceName
        // is added after it, in the same order as indices 0 and 1 used by serialize and
        // deserialize.
        DESCRIPTOR.j("deviceName", false);
    }

    private CastPayloadSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        CastPayload value = (CastPayload) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // currentTime uses the primitive double pair encodeDoubleElement/decodeDoubleElement, while
        // deviceName uses encodeNullableSerializableElement/decodeNullableSerializableElement with
        // the string serializer. Changing one side without the other breaks decoding of what was
        // written.
        composite.encodeDoubleElement(pluginGeneratedSerialDescriptor, 0, value.currentTime);
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, value.deviceName);
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 pluginGeneratedSerialDescriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        int seen = 0;
        // 0.0 is only a placeholder; a value is returned only when bit 1 shows currentTime was
        // read.
        double currentTime = 0.0d;
        Object deviceName = null;
        boolean decoding = true;
        while (decoding) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                currentTime = composite.decodeDoubleElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // A null deviceName is a valid decoded value and still sets bit 2.
                deviceName = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, deviceName);
                seen |= 2;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Each bit of seen marks a required element that was read.
        if (3 != (seen & 3)) {
            // Example: input with currentTime but no deviceName gives seen = 1, and 1 & 3 = 1, not
            // 3, so this branch runs and never returns normally; deviceName alone gives seen = 2
            // with the same outcome.
            ad.k0_2.c(seen, 3, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new CastPayload(currentTime, (String) deviceName);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
