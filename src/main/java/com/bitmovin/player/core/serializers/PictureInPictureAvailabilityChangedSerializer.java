/*
 * Writes and reads a PictureInPictureAvailabilityChanged event as a structure with one boolean
 * element, isPictureInPictureAvailable, at index 0. The static block creates the single INSTANCE
 * and the descriptor that serialize and deserialize pass to every begin, element and end call, so
 * the index each method uses must match that descriptor. Decoding rebuilds the event only after
 * confirming the element was present.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import org.jetbrains.annotations.NotNull;

import descriptors.PluginGeneratedSerialDescriptorFactory;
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
 * Custom serializer to serialize a {@link PlayerEvent.PictureInPictureAvailabilityChanged} manually.
 */
public final class PictureInPictureAvailabilityChangedSerializer implements KSerializer {
    
    @NotNull
    public static final PictureInPictureAvailabilityChangedSerializer INSTANCE;
    
    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PictureInPictureAvailabilityChangedSerializer pictureinpicturechangedserializer = new PictureInPictureAvailabilityChangedSerializer();
        INSTANCE = pictureinpicturechangedserializer;
        // Declared with one element, the name given here, which becomes index 0 for both
        // directions.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.createDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureAvailabilityChanged", null, 1, "isPictureInPictureAvailable", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private PictureInPictureAvailabilityChangedSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        PlayerEvent.PictureInPictureAvailabilityChanged pictureInPictureAvailabilityChanged = (PlayerEvent.PictureInPictureAvailabilityChanged) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeBooleanElement(serialDesc, 0, pictureInPictureAvailabilityChanged.isPictureInPictureAvailable);
        output.endStructure(serialDesc);
    }

    @NotNull
    @Override
    public Object deserialize(@NotNull Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // The result is ignored, so fields are always read through the index loop below, which
        // accepts them in whatever order the decoder reports.
        input.decodeSequentially();
        boolean isPictureInPictureAvailable = false;
        int seenI = 0;
        boolean running = true;
        while (running) {
            // A return of -1 (CompositeDecoder.DECODE_DONE) means no elements remain and ends the
            // loop; 0 is the only known field index.
            int i = input.decodeElementIndex(serialDesc);
            int index = i;
            switch (i) {
                case -1:
                    running = false;
                    break;
                case 0:
                    isPictureInPictureAvailable = input.decodeBooleanElement(serialDesc, 0);
                    // Bit 0 of seenI records that the field was read even when its value is false,
                    // so presence is tracked apart from the value.
                    seenI |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // If the input ended without element 0, seenI is 0 and 0 & 1 = 0, so the missing-field
        // exception is raised instead of returning a default false.
        int i2 = seenI & 1;
        if (i2 != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenI, 1, serialDesc);
            // not reached: the call above always throws
            throw null;
        }
        return new PlayerEvent.PictureInPictureAvailabilityChanged(isPictureInPictureAvailable);
    }
}
