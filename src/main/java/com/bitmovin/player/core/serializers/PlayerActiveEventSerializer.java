/*
 * Converts PlayerEvent.Active to and from an empty structure. The descriptor declares no elements.
 * serialize opens and immediately closes the structure, and deserialize returns a fresh event once
 * the decoder signals that it is done. Any element present in the input raises
 * UnknownFieldException.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

public final class PlayerActiveEventSerializer implements KSerializer<PlayerEvent.Active> {
    public static final PlayerActiveEventSerializer INSTANCE = new PlayerActiveEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor has zero elements and no generated serializer, so the serial name is all
        // it describes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Active", null, 0);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final PlayerEvent.Active deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        while (decoding) {
            // Only -1 (done) is valid here. The first other index throws, which limits the loop to
            // a single pass.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            decoding = false;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The event holds no decoded values, so a new object is returned after endStructure.
        return new PlayerEvent.Active();
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, PlayerEvent.Active active) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // active is never read, and the output is an empty structure.
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * The constructor is private, leaving INSTANCE as the only object.
     */
    private PlayerActiveEventSerializer() {
    }

}
