/*
 * Converts a PlayerEvent.AdManifestLoaded to and from a three-element structure made of adConfig,
 * an optional adBreak and downloadTime. serialize writes the elements in index order 0 to 2
 * between beginStructure and endStructure. deserialize reads indices in whatever order the decoder
 * reports them and records each one it sees in a bit mask. Only after the loop ends does it check
 * the required bits and build the event. Both directions use the one static descriptor, and
 * AdConfig gets a ContextualSerializer with a PolymorphicSerializer as its fallback.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdConfig;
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

public final class AdManifestLoadedSerializer implements KSerializer {

    public static final AdManifestLoadedSerializer INSTANCE = new AdManifestLoadedSerializer();

    /**
     * Set once in the static initializer at the bottom. Every encode and decode call passes this
     * same object, so the element indices 0, 1 and 2 used in serialize and deserialize have to
     * stay in line with the order of names given there.
     */
    public static final hm.c1_2 descriptor;

    private AdManifestLoadedSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the null checks. A value of another type fails with
        // ClassCastException, while a null value passes the cast and is then rejected by
        // checkNotNullParameter.
        PlayerEvent.AdManifestLoaded adManifestLoaded = (PlayerEvent.AdManifestLoaded) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adManifestLoaded, "value");

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The serializers built for adConfig and adBreak are rebuilt the same way in deserialize(); keep
        // both in step.
        compositeEncoder.encodeSerializableElement(descriptor, 0,
                new ContextualSerializer<>(jl.c0_2.a(AdConfig.class),
                        new PolymorphicSerializer<>(jl.c0_2.a(AdConfig.class), new Annotation[0]), new KSerializer[0]),
                adManifestLoaded.adConfig);
        // adBreak is left out only when it is null and shouldEncodeElementDefault(descriptor) is
        // false. Decoding turns its absence back into null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || adManifestLoaded.adBreak != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(
                    new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), new Annotation[0])), new KSerializer[0]), adManifestLoaded.adBreak);
        }
        // Written every time, even when it is 0, because deserialize treats downloadTime as
        // required.
        compositeEncoder.encodeLongElement(descriptor, 2, adManifestLoaded.downloadTime);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        long downloadTime = 0L;
        // length is a bit mask, not a count: bit 1 marks adConfig as read, bit 2 adBreak and bit 4
        // downloadTime.
        int length = 0;
        Object adBreak = null;
        Object adConfig = null;
        block5 :
        while (reading) {
            // A return of -1 ends the loop; any index outside -1 to 2 throws
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                default: {
                    throw new UnknownFieldException(index);
                }
                case -1: {
                    reading = false;
                    continue block5;
                }
                case 0: {
                    // The previous adConfig is passed back in, so if the element repeats, the
                    // decoder is given the earlier value as the old one.
                    adConfig = compositeDecoder.decodeSerializableElement(descriptor, 0,
                            new ContextualSerializer<>(jl.c0_2.a(AdConfig.class),
                                    new PolymorphicSerializer<>(jl.c0_2.a(AdConfig.class), new Annotation[0]), new KSerializer[0]),
                            adConfig);
                    length |= 1;
                    continue block5;
                }
                case 1: {
                    adBreak = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(
                            new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), new Annotation[0])), new KSerializer[0]), adBreak);
                    length |= 2;
                    continue block5;
                }
                // Index 2 has no body here. It drops out of the switch to the decodeLongElement
                // call below, and the loop then continues.
                case 2:

            }
            downloadTime = compositeDecoder.decodeLongElement(descriptor, 2);
            length |= 4;
        }
        compositeDecoder.endStructure(descriptor);
        // "adConfig" and "downloadTime" are required
        if (5 != (length & 5)) {
            ad.k0_2.c(length, 5, descriptor);
            throw null;
        }
        Object presentAdBreak = (length & 2) == 0 ? null : adBreak;
        return new PlayerEvent.AdManifestLoaded((AdConfig) adConfig, (AdBreak) presentAdBreak, downloadTime);
    }

    static {
        // The true/false given with each name lines up with deserialize: adBreak, the only one
        // marked true, is also the only element outside the required mask 5.
        hm.c1_2 pluginGeneratedSerialDescriptor = i3.a_2.a(
                "com.bitmovin.player.api.event.PlayerEvent.AdManifestLoaded",
                null, 3,
                "adConfig", false);
        pluginGeneratedSerialDescriptor.j("adBreak", true);
        pluginGeneratedSerialDescriptor.j("downloadTime", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
