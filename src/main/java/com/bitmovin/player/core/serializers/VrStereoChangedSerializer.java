/*
 * Converts PlayerEvent.VrStereoChanged to and from a structure whose single element 0, stereo, is
 * a boolean. serialize writes it between beginStructure and endStructure. deserialize loops over
 * element indices, rejects any index other than 0, and builds the event only if stereo was
 * actually read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VrStereoChangedSerializer implements KSerializer {
    public static final VrStereoChangedSerializer INSTANCE = new VrStereoChangedSerializer();
    /**
     * Both directions share this descriptor. i3.a_2.a receives the serial name and the single
     * element name, stereo.
     */
    public static final hm.c1_2 descriptor = i3.a_2.a("com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged", null, 1, "stereo", false);

    private VrStereoChangedSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        PlayerEvent.VrStereoChanged value = (PlayerEvent.VrStereoChanged) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        compositeEncoder.encodeBooleanElement(descriptor2, 0, value.stereo);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        compositeDecoder.decodeSequentially();
        boolean running = true;
        // seen marks whether element 0 arrived. stereo starts at false, so it cannot by itself
        // tell a decoded false from a missing element.
        int seen = 0;
        boolean stereo = false;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                throw new UnknownFieldException(index);
            } else {
                // A repeated stereo element overwrites the earlier one, so the last value wins.
                stereo = compositeDecoder.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // A missing stereo does not default to false. For example, an empty structure leaves seen
        // at 0 and goes to ad.k0_2.c with the required mask 1.
        if (!((seen & 1) == 0)) {
            return new PlayerEvent.VrStereoChanged(stereo);
        }
        ad.k0_2.c(seen, 1, descriptor2);
        throw null;
    }
}
