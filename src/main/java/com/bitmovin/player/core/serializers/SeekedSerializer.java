/*
 * Encodes a Seeked event as an empty structure and decodes it back into a new Seeked carrying no
 * data. The descriptor built in the static block declares zero elements, so both directions only
 * open and close a structure, and any element index reported while decoding is rejected.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Custom serializer to serialize a {@link PlayerEvent.Seeked} manually.
 */
public final class SeekedSerializer implements KSerializer {
    
    @NotNull
    public static final SeekedSerializer INSTANCE;
    
    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SeekedSerializer id3MetadataSerializer = new SeekedSerializer();
        INSTANCE = id3MetadataSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Seeked", null, 0);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SeekedSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        // Only the cast uses the value; it makes a non-Seeked argument fail with
        // ClassCastException before anything is written.
        PlayerEvent.Seeked seeked = (PlayerEvent.Seeked) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.endStructure(serialDesc);
    }

    @NotNull
    @Override
    public Object deserialize(@NotNull Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        input.decodeSequentially();
        boolean running = true;
        while (running) {
            // With zero declared elements the only accepted index is -1 (DECODE_DONE); any other
            // index throws UnknownFieldException, so input that carries fields is refused.
            int i = input.decodeElementIndex(serialDesc);
            int index = i;
            switch (i) {
                case -1:
                    running = false;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // No fields are needed, so a fresh instance is returned once the structure has been
        // closed.
        return new PlayerEvent.Seeked();
    }
}
