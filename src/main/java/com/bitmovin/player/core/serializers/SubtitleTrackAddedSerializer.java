/*
 * Maps SourceEvent.SubtitleTrackAdded to a structure with the single required element "subtitle",
 * a SubtitleTrack. The SubtitleTrack serializer comes from a ContextualSerializer, so it is
 * resolved from the serializers module of the encoder or decoder in use. serialize writes the one
 * element. deserialize loops over reported indices until the end marker and builds the event only
 * when the subtitle bit is set.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import factory.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.UnknownFieldException;

public final class SubtitleTrackAddedSerializer implements KSerializer {

    public final static SubtitleTrackAddedSerializer INSTANCE = new SubtitleTrackAddedSerializer();
    /**
     * Registers "subtitle" as element 0 with false, making it required.
     */
    public final static PluginGeneratedSerialDescriptor descriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackAdded", null, 1, "subtitle", false);

    private SubtitleTrackAddedSerializer() {}


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public final void serialize(Encoder encoder, final Object obj) {
        SourceEvent.SubtitleTrackAdded subtitleTrackAdded = (SourceEvent.SubtitleTrackAdded) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(subtitleTrackAdded, "value");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // A fresh ContextualSerializer is built per call with no fallback, so encoding relies on a
        // contextual SubtitleTrack serializer being registered.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), subtitleTrackAdded.subtitle);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);

    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeDecoder.decodeSequentially();
        int i = 0;
        // Decoded track; it remains null unless index 0 appears.
        Object obj = null;
        boolean running = true;
        while (running) {
            final int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index != 0) {
                // Any index other than 0 or -1 has no matching element and is rejected.
                throw new UnknownFieldException(index);
            } else {
                // obj is passed as the old value, so if "subtitle" appears twice the later one is
                // kept.
                obj = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), obj);
                i |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // bit 0 is set once the required "subtitle" element has been read
        if (1 == (i & 1)) {
            return new SourceEvent.SubtitleTrackAdded((SubtitleTrack) obj);
        }
        // Example: input with no subtitle element gives i = 0 and is reported as missing here;
        // with the element present, i = 1 and the event is returned above. throw null runs only if
        // the call returns.
        PluginExceptionsKt.throwMissingFieldException(i, 1, pluginGeneratedSerialDescriptor);
        throw null;
    }
}
