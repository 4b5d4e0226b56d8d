/*
 * Converts PlayerEvent.AdError to and from a four-element structure with the kotlinx.serialization
 * Encoder and Decoder API, using one descriptor built in the static block. serialize writes the
 * elements in index order. deserialize reads them in whatever order the decoder reports and sets
 * one bit in a mask for each element it reads, then checks that the three required elements
 * arrived. adItem and adConfig go through ContextualSerializer, which looks up a serializer for
 * the class in the format's serializers module; for adConfig, a serializer built from a
 * PolymorphicSerializer is given as the fallback.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.event.PlayerEvent;

import descriptors.PluginGeneratedSerialDescriptorFactory;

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
import kotlinx.serialization.internal.StringSerializer;

public final class AdErrorSerializer implements KSerializer<PlayerEvent.AdError> {
    /**
     * Single shared instance; the constructor is private, so callers go through this field.
     */
    public static final AdErrorSerializer INSTANCE = new AdErrorSerializer();
    /**
     * Passed to every beginStructure, element call and endStructure, so the element indexes used
     * in both directions resolve to the names registered in the static block.
     */
    public static final hm.c1_2 descriptor;

    static {
        // adItem is index 0, followed by code 1, message 2 and adConfig 3. Only adConfig is marked
        // true, and the required mask 7 in deserialize follows this order.
        hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create(
                "com.bitmovin.player.api.event.PlayerEvent.AdError", null, 4, "adItem", false);
        serialDescriptor.j("code", false);
        serialDescriptor.j("message", false);
        serialDescriptor.j("adConfig", true);
        descriptor = serialDescriptor;
    }

    /**
     * Rejects a null encoder or value before anything is written, then opens one structure and
     * writes each element by its descriptor index. endStructure must come after the last element
     * write.
     */
    @Override public void serialize(Encoder encoder, PlayerEvent.AdError adError) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adError, "value");
        hm.c1_2 serialDesc = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(serialDesc);
        // adItem, code and message are always written; adConfig is written only when non-null or
        // when shouldEncodeElementDefault(serialDesc) is true.
        encoder2.encodeNullableSerializableElement(serialDesc, 0, new ContextualSerializer<>(jl.c0_2.a(AdItem.class), null, new KSerializer[0]), adError.adItem);
        encoder2.encodeIntElement(serialDesc, 1, adError.code);
        encoder2.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, adError.message);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 3) || adError.adConfig != null) {
            encoder2.encodeNullableSerializableElement(serialDesc, 3,
                    new ContextualSerializer<>(jl.c0_2.a(AdConfig.class),
                            ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdConfig.class), new Annotation[0])),
                            new KSerializer[0]),
                    adError.adConfig);
        }
        encoder2.endStructure(serialDesc);
    }

    /**
     * Loops until decodeElementIndex returns -1, the library's end-of-structure value. Each
     * element decode receives the value already held, so a repeated index overwrites the earlier
     * value and sets the same bit again.
     */
    @Override public PlayerEvent.AdError deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDesc = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);
        decoder2.decodeSequentially();
        boolean go = true;
        // code stays 0 only if index 1 never arrives, and that case then fails the required check
        // below.
        int code = 0;
        int mask = 0;
        Object adItem = null;
        Object message = null;
        Object adConfig = null;
        while (go) {
            int index = decoder2.decodeElementIndex(serialDesc);
            if (index == -1) {
                go = false;
            } else if (index == 0) {
                adItem = decoder2.decodeNullableSerializableElement(serialDesc, 0,
                        new ContextualSerializer<>(jl.c0_2.a(AdItem.class), null, new KSerializer[0]), adItem);
                mask |= 1;
            } else if (index == 1) {
                code = decoder2.decodeIntElement(serialDesc, 1);
                mask |= 2;
            } else if (index == 2) {
                message = decoder2.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, message);
                mask |= 4;
            } else if (index == 3) {
                adConfig = decoder2.decodeNullableSerializableElement(serialDesc, 3,
                        new ContextualSerializer<>(jl.c0_2.a(AdConfig.class),
                                ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdConfig.class), new Annotation[0])),
                                new KSerializer[0]), adConfig);
                mask |= 8;
            } else {
                // Any index above 3 is one this descriptor does not define, so decoding stops with
                // UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        decoder2.endStructure(serialDesc);
        // adItem, code and message are required.
        if (7 == (mask & 7)) {
            // adConfig falls back to null when bit 8 is clear. For example, mask 7 gives a null
            // adConfig, while mask 15 uses the decoded value, which may itself be null.
            Object resolvedAdConfig = (mask & 8) == 0 ? null : adConfig;
            return new PlayerEvent.AdError((AdItem) adItem, code, (String) message, (AdConfig) resolvedAdConfig);
        }
        // Reached when any of bits 1, 2 or 4 is missing, for example mask 5 (no code) or mask 11
        // (no message). ad.k0_2.c receives the read mask and the required mask 7, and the throw
        // that follows means no AdError is returned on this path.
        ad.k0_2.c(mask, 7, serialDesc);
        throw null;
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private AdErrorSerializer() {
    }
}
