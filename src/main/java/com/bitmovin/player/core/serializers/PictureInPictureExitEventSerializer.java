/*
 * Converts PlayerEvent.PictureInPictureExit to and from a structure with no elements. serialize
 * writes only the structure's start and end. deserialize expects the decoder to report completion
 * straight away and returns a new event. An element arriving in the input stops decoding with
 * UnknownFieldException rather than being ignored.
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

public final class PictureInPictureExitEventSerializer implements KSerializer<PlayerEvent.PictureInPictureExit> {
    public static final PictureInPictureExitEventSerializer INSTANCE = new PictureInPictureExitEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is created with zero elements and no generated serializer; only its
        // serial name identifies the event.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit", null, 0);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final PlayerEvent.PictureInPictureExit deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        while (decoding) {
            // -1 means the decoder has finished. Because nothing is declared, any other index is
            // unexpected and throws, so the loop cannot run a second time.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            decoding = false;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // No data is carried, so a new instance is created after the structure is closed.
        return new PlayerEvent.PictureInPictureExit();
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, PlayerEvent.PictureInPictureExit pictureInPictureExit) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The event's contents are not read; only an empty structure is produced.
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * The constructor is private, so INSTANCE is the single object of this class.
     */
    private PictureInPictureExitEventSerializer() {
    }

}
