/*
 * Converts PlayerEvent.CastPlaying to and from an empty structure. The descriptor declares zero
 * elements. serialize opens and closes the structure with nothing in between, and deserialize
 * returns a new event once the decoder reports that it is done. Any element that appears in the
 * input is treated as an error, not skipped.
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

public final class CastPlayingEventSerializer implements KSerializer<PlayerEvent.CastPlaying> {
    public static final CastPlayingEventSerializer INSTANCE = new CastPlayingEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The descriptor is given zero elements and no generated serializer, so it carries only
        // the serial name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPlaying", null, 0);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final PlayerEvent.CastPlaying deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        while (decoding) {
            // With no elements declared, the only accepted index is -1 (done). The first other
            // index throws UnknownFieldException, so the loop body runs once at most.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                throw new UnknownFieldException(index);
            }
            decoding = false;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The event has no state to restore, so a fresh instance is returned after endStructure.
        return new PlayerEvent.CastPlaying();
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, PlayerEvent.CastPlaying castPlaying) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Nothing is written between begin and end, and castPlaying is never read.
        compositeEncoder.endStructure(serialDescriptor);
    }

    private CastPlayingEventSerializer() {
    }

}
