/*
 * Handles the FullscreenDisabled player event, which carries no data. serialize writes an empty
 * structure. deserialize accepts only an empty structure and returns a new event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FullscreenDisabledSerializer implements KSerializer {

    public static final FullscreenDisabledSerializer INSTANCE = new FullscreenDisabledSerializer();

    /**
     * The descriptor is built with zero elements.
     */
    public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.FullscreenDisabled", null, 0);

    private FullscreenDisabledSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast still rejects a value of any other type, even though no field of it is read.
        PlayerEvent.FullscreenDisabled disabled = (PlayerEvent.FullscreenDisabled) value;
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        // Opening and closing the structure produces an empty object in the output format.
        encoder.beginStructure(pluginGeneratedSerialDescriptor).endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        hm.c1_2 pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoderBeginStructure.decodeSequentially();
        boolean reading = true;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (iDecodeElementIndex != -1) {
                // With no elements declared, any index other than -1 is unknown and throws.
                throw new UnknownFieldException(iDecodeElementIndex);
            }
            reading = false;
        }
        compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        return new PlayerEvent.FullscreenDisabled();
    }
}
