/*
 * Serializes SourceEvent.SubtitleTrackChanged as a two-element structure holding the source and
 * target SubtitleTrack, either of which may be null. No serializer for SubtitleTrack is fixed
 * here. Each element goes through a ContextualSerializer, so the encoder or decoder looks up a
 * SubtitleTrack serializer in its serializers module at run time, and fails if none is registered,
 * because no fallback is given. Decoding records which elements arrived in a bitmask and builds
 * the event only when both were seen; otherwise it throws a missing-field exception.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;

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

public final class SubtitleTrackChangedSerializer implements KSerializer<SourceEvent.SubtitleTrackChanged> {
    public static final SubtitleTrackChangedSerializer INSTANCE = new SubtitleTrackChangedSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Passes null where a GeneratedSerializer may be given, because this class implements
        // plain KSerializer. Both elements are registered as non-optional, so each must appear on
        // input even when its value is null.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTrackChanged", null, 2);
        pluginGeneratedSerialDescriptor.addElement("sourceSubtitle", false);
        pluginGeneratedSerialDescriptor.addElement("targetSubtitle", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, SourceEvent.SubtitleTrackChanged subtitleTrackChanged) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(subtitleTrackChanged, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // A new ContextualSerializer is built for each element on every call, with no fallback
        // serializer and no type-argument serializers.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), subtitleTrackChanged.sourceSubtitle);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), subtitleTrackChanged.targetSubtitle);
        compositeEncoder.endStructure(serialDescriptor);
    }

    private SubtitleTrackChangedSerializer() {
    }

    @Override
    public SourceEvent.SubtitleTrackChanged deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean decoding = true;
        Object targetSubtitle = null;
        Object sourceSubtitle = null;
        // Bit n is set once element n has been read.
        int seen = 0;
        // decodeElementIndex returns -1 when the structure ends; index 0 sets bit 1, index 1 sets
        // bit 2, and any other index throws UnknownFieldException.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                sourceSubtitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), sourceSubtitle);
                seen |= 1;
            } else if (index == 1) {
                targetSubtitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(SubtitleTrack.class), null, new KSerializer[0]), targetSubtitle);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        // endStructure runs before the mask check. Example: if only targetSubtitle was read, seen
        // = 2, and 2 & 3 is not 3, so the method throws a missing-field exception that names
        // sourceSubtitle.
        compositeDecoder.endStructure(serialDescriptor);
        if (3 == (seen & 3)) {
            return new SourceEvent.SubtitleTrackChanged((SubtitleTrack) sourceSubtitle, (SubtitleTrack) targetSubtitle);
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 3, serialDescriptor);
        throw null;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
