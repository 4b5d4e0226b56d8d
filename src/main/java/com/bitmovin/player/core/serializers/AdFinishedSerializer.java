/*
 * Converts a PlayerEvent.AdFinished to and from a structure with one element, "ad", at index 0.
 * The element holds the event's Ad through a ContextualSerializer for Ad whose fallback is built
 * from a PolymorphicSerializer for Ad. serialize writes the element only when the ad is set or the
 * encoder asks for defaults. deserialize reads whatever indexes the decoder reports, so input
 * without index 0 yields an event with a null ad. Both directions use the shared DESCRIPTOR, so
 * index 0 means the same element on each side.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.event.PlayerEvent;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AdFinishedSerializer implements KSerializer {

    /**
     * Single shared instance; the constructor is private, so callers go through this field.
     */
    public static final AdFinishedSerializer INSTANCE = new AdFinishedSerializer();

    /**
     * Declares one element named "ad". getDescriptor, serialize and deserialize all use this same
     * object.
     */
    public static final hm.c1_2 DESCRIPTOR = i3.a_2.a("com.bitmovin.player.api.event.PlayerEvent.AdFinished", null, 1, "ad", true);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private AdFinishedSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException before checkNotNullParameter is reached.
        PlayerEvent.AdFinished value = (PlayerEvent.AdFinished) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        hm.c1_2 serialDescriptor = DESCRIPTOR;

        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // the optional element is written only when asked to or when it is set
        if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || value.ad != null) {
            // This Ad element serializer must stay the same as the one built in deserialize, so that both
            // sides agree on index 0.
            structure.encodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.advertising.Ad.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(com.bitmovin.player.api.advertising.Ad.class), new Annotation[0])), new KSerializer[0]), value.ad);
        }
        structure.endStructure(serialDescriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDescriptor = DESCRIPTOR;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        structure.decodeSequentially();
        Object obj = null;
        boolean decodeSequentially = true;
        int fieldMask = 0;
        // Runs until the decoder returns -1, the library's end-of-structure marker. Index 0 fills
        // obj and sets bit 1 of fieldMask, and any other index throws UnknownFieldException.
        while (decodeSequentially) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decodeSequentially = false;
            } else if (decodeElementIndex == 0) {
                // obj is handed back as the previous value, so a repeated index 0 sees the value
                // read before it.
                obj = structure.decodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(com.bitmovin.player.api.advertising.Ad.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(com.bitmovin.player.api.advertising.Ad.class), new Annotation[0])), new KSerializer[0]), obj);
                fieldMask |= 1;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }

        structure.endStructure(serialDescriptor);
        // no element is required here
        if ((fieldMask & 0) != 0) {
            ad.k0_2.c(fieldMask, 0, serialDescriptor);
            throw null;
        }
        // Bit 1 records whether index 0 was read. A fieldMask of 0 gives a null ad, and a
        // fieldMask of 1 gives the decoded ad, which may itself be null.
        Object finishedAd = (fieldMask & 1) != 0 ? obj : null;
        return new PlayerEvent.AdFinished((Ad) finishedAd);
    }
}
