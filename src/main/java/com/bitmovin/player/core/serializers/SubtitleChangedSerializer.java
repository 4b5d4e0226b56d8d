/*
 * Converts a SourceEvent.SubtitleChanged to and from a structure with two nullable SubtitleTrack
 * elements: sourceSubtitle at index 0 and targetSubtitle at index 1. Each track goes through a
 * ContextualSerializer for SubtitleTrack. That serializer takes the actual serializer from the
 * encoder's or decoder's serializers module at run time, and no fallback is given. Decoding
 * records both elements in a bitmask and builds the event only when both were present, though
 * either may hold null.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

import descriptors.PluginGeneratedSerialDescriptorFactory;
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
import org.jetbrains.annotations.NotNull;

public final class SubtitleChangedSerializer implements KSerializer<SourceEvent.SubtitleChanged> {

    @NotNull
    public static final SubtitleChangedSerializer INSTANCE = new SubtitleChangedSerializer();

    @NotNull
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Both elements are non-optional, and their order fixes the indices used below: 0 for
        // sourceSubtitle and 1 for targetSubtitle.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.SubtitleChanged", null, 2, "sourceSubtitle", false);
        pluginGeneratedSerialDescriptor.addElement("targetSubtitle", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SubtitleChangedSerializer() {
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public SourceEvent.SubtitleChanged deserialize(@NotNull Decoder aDecoder) {
        Intrinsics.checkNotNullParameter(aDecoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = aDecoder.beginStructure(pluginGeneratedSerialDescriptor);
        composite.decodeSequentially();
        boolean running = true;
        Object sourceSubtitle = null;
        Object targetSubtitle = null;
        // Bit 1 marks sourceSubtitle and bit 2 marks targetSubtitle.
        int seen = 0;
        while (running) {
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                // Nullable decoding accepts an explicit null track, and that element still counts
                // as present and sets its bit.
                sourceSubtitle = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), sourceSubtitle);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Only indices 0 and 1 are declared; any other index stops decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                targetSubtitle = composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, new ContextualSerializer(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), targetSubtitle);
                seen |= 2;
            }
        }
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Example: sourceSubtitle given as null and targetSubtitle given gives seen = 3, so the
        // event is built with a null source track. Omitting targetSubtitle entirely leaves seen =
        // 1, and the method throws instead.
        if (3 == (seen & 3)) {
            return new SourceEvent.SubtitleChanged((SubtitleTrack) sourceSubtitle, (SubtitleTrack) targetSubtitle);
        }
        // always throws for the missing elements
        PluginExceptionsKt.throwMissingFieldException(seen, 3, pluginGeneratedSerialDescriptor);
        throw null;
    }

    @Override
    public void serialize(@NotNull Encoder aEncoder, @NotNull SourceEvent.SubtitleChanged aValue) {
        Intrinsics.checkNotNullParameter(aEncoder, "encoder");
        Intrinsics.checkNotNullParameter(aValue, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder composite = aEncoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Nullable element encoding lets a null track be written rather than stopping the encode.
        // The contextual lookup happens here, so the module must register a SubtitleTrack
        // serializer.
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), aValue.getSourceSubtitle());
        composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, new ContextualSerializer(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), aValue.getTargetSubtitle());
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }
}
