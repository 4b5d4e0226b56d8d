/*
 * Converts a SourceEvent.AudioRemoved to and from a two-element structure: the AudioTrack under
 * index 0 and the time as a double under index 1. The track goes through a contextual serializer
 * with no fallback, so the serializers module of the format in use must supply one for AudioTrack.
 * deserialize collects elements in whatever order the decoder yields them and records each in a
 * bit of seen. It builds the event only when both have arrived. serialize writes them in index
 * order.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AudioRemovedSerializer implements KSerializer {

    public static final AudioRemovedSerializer INSTANCE = new AudioRemovedSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Declares two required elements in index order. These indices must match the ones used in
        // serialize and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.api.event.SourceEvent.AudioRemoved", null, 2);
        pluginGeneratedSerialDescriptor.addElement("track", false);
        pluginGeneratedSerialDescriptor.addElement("time", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SourceEvent.AudioRemoved deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        beginStructure.decodeSequentially();
        double time = 0.0d;
        // Typed as Object because it comes from decodeSerializableElement. It is also passed back
        // in as the previous value for that element.
        Object track = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // A value of -1 ends the loop. Indices 0 and 1 set bit values 1 and 2 of seen, and any
            // other index throws UnknownFieldException.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // Looks up the AudioTrack serializer in the decoder's serializers module at run
                // time. With a null fallback, there is nothing else to use if the module lacks
                // one.
                track = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0,
                        new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AudioTrack.class), null,
                                new KSerializer[0]),
                        track);
                seen |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                time = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 1);
                seen |= 2;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // A value of 3 means both bits are set. For example, input holding only time gives seen =
        // 2, and 2 & 3 = 2, so the missing-field path runs and reports track.
        if (3 == (seen & 3)) {
            return new SourceEvent.AudioRemoved((AudioTrack) track, time);
        }
        // Always throws MissingFieldException naming the unset elements, so the next line is never
        // reached.
        PluginExceptionsKt.throwMissingFieldException(seen, 3, pluginGeneratedSerialDescriptor);
        throw null;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object obj) {
        SourceEvent.AudioRemoved audioRemoved = (SourceEvent.AudioRemoved) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(audioRemoved, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Uses the same contextual lookup as deserialize, so both directions resolve the same
        // AudioTrack serializer from the module.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0,
                new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AudioTrack.class), null,
                        new KSerializer[0]),
                audioRemoved.getTrack());
        // Time follows the track so elements are written in descriptor order, 0 then 1.
        beginStructure.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, audioRemoved.getTime());
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private AudioRemovedSerializer() {
    }
}
