/*
 * Converts PlayerEvent.LicenseValidated to and from a structure with one element, data, which
 * holds the event's LicenseData through a ContextualSerializer built for LicenseData. The
 * singleton INSTANCE and the shared descriptor serve both directions. serialize writes element 0
 * between beginStructure and endStructure. deserialize reads element indices until the end marker,
 * rejects any index other than 0, and builds the event only after data has been read.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.LicenseData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LicenseValidatedSerializer implements KSerializer {
    public static final LicenseValidatedSerializer INSTANCE = new LicenseValidatedSerializer();
    /**
     * serialize and deserialize both pass this descriptor unchanged to beginStructure, to each
     * element call and to endStructure. The arguments given to i3.a_2.a include the serial name
     * and the single element name, data.
     */
    public static final hm.c1_2 descriptor = i3.a_2.a("com.bitmovin.player.api.event.PlayerEvent.LicenseValidated", null, 1, "data", false);

    private LicenseValidatedSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException before encoder or value is checked.
        PlayerEvent.LicenseValidated value = (PlayerEvent.LicenseValidated) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        // Builds the same LicenseData serializer that deserialize() uses to read it back, so keep the two
        // constructions identical.
        compositeEncoder.encodeSerializableElement(descriptor2, 0, new ContextualSerializer<>(jl.c0_2.a(LicenseData.class), null, new KSerializer[0]), value.data);
        compositeEncoder.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        // The result of decodeSequentially is ignored, so elements are always read through the
        // index loop below.
        compositeDecoder.decodeSequentially();
        Object data = null;
        // Bit 1 of seen records whether element 0 was decoded. data alone cannot show this,
        // because it starts as null.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                throw new UnknownFieldException(index);
            } else {
                // The current data is passed back as the previous value, so a repeated element 0
                // is decoded again and replaces it.
                data = compositeDecoder.decodeSerializableElement(descriptor2, 0, new ContextualSerializer<>(jl.c0_2.a(LicenseData.class), null, new KSerializer[0]), data);
                seen |= 1;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // The event is built only when bit 1 is set. An empty structure leaves seen at 0 and goes
        // to ad.k0_2.c along with the required mask 1 and the descriptor.
        if (!((seen & 1) == 0)) {
            return new PlayerEvent.LicenseValidated((LicenseData) data);
        }
        ad.k0_2.c(seen, 1, descriptor2);
        throw null;
    }
}
