/*
 * Converts a PlayerEvent.AdLinearityChanged to and from a structure with one required boolean
 * element, isLinear, using the kotlinx.serialization encoder and decoder interfaces. One shared
 * INSTANCE and one static descriptor serve both directions. serialize writes element 0 inside a
 * beginStructure/endStructure pair. deserialize reads element indices until the decoder reports
 * the end, then builds the event only if isLinear was seen.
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

public final class AdLinearityChangedSerializer implements KSerializer {

    public static final AdLinearityChangedSerializer INSTANCE = new AdLinearityChangedSerializer();

    /**
     * Holds the serial name and the single element. The false flag marks isLinear as required, so
     * input without it fails in deserialize.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.api.event.PlayerEvent.AdLinearityChanged", null, 1);
        pluginGeneratedSerialDescriptor.addElement("isLinear", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public PlayerEvent.AdLinearityChanged deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The returned flag is not used, so decoding always runs through the index loop below.
        beginStructure.decodeSequentially();
        int seen = 0;
        boolean isLinear = false;
        boolean reading = true;
        while (reading) {
            // A value of -1 means no elements remain. Index 0 is isLinear, and any other index is
            // rejected as an unknown field.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                isLinear = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                // Bit 0 records that isLinear was present, since the false default alone cannot
                // tell a decoded false from a missing value.
                seen |= 1;
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // With seen at 1 the event is built. With seen at 0, as for an empty structure, the
        // missing-field path reports isLinear.
        if (1 == (seen & 1)) {
            return new PlayerEvent.AdLinearityChanged(isLinear);
        }
        // throwMissingFieldException always throws, so the statement after it is never reached.
        PluginExceptionsKt.throwMissingFieldException(seen, 1, pluginGeneratedSerialDescriptor);
        throw null;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        PlayerEvent.AdLinearityChanged adLinearityChanged = (PlayerEvent.AdLinearityChanged) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adLinearityChanged, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // endStructure must follow the last element so the encoder can close the structure it
        // opened.
        beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, adLinearityChanged.isLinear());
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private AdLinearityChangedSerializer() {
    }
}
