/*
 * Converts the player's ad-scheduled event to and from a kotlinx.serialization structure that
 * holds one required integer, numberOfAds. The shared descriptor fixes that element's name and
 * places it at index 0. serialize writes the value at that index and deserialize reads it back by
 * the same index, so any change to the descriptor must be made in both methods.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Stateless singleton. Callers go through INSTANCE because the constructor is private.
 */
public final class AdScheduledSerializer implements KSerializer<PlayerEvent.AdScheduled> {
    public static final AdScheduledSerializer INSTANCE = new AdScheduledSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The single element is registered as not optional, so deserialize rejects input that
        // lacks it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdScheduled", null, 1);
        pluginGeneratedSerialDescriptor.addElement("numberOfAds", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private AdScheduledSerializer() {
    }

    @Override
    public final PlayerEvent.AdScheduled deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        int seen = 0;
        int numberOfAds = 0;
        // Loops until the decoder returns -1 (CompositeDecoder.DECODE_DONE). A repeated key
        // overwrites numberOfAds and sets the same bit again.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // Index 0 is the only element this descriptor has, so it is the only index that
                // reaches this branch.
                numberOfAds = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                seen |= 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Bit 0 of seen records that numberOfAds was read. For input {"numberOfAds": 2}, seen is 1
        // and the event gets 2. For {}, seen stays 0 and throwMissingFieldException throws, so the
        // line after it is not reached.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, pluginGeneratedSerialDescriptor);
            throw null;
        }
        return new PlayerEvent.AdScheduled(numberOfAds);
    }

    @Override
    public final void serialize(Encoder encoder, PlayerEvent.AdScheduled adScheduled) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adScheduled, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 0, adScheduled.getNumberOfAds());
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
