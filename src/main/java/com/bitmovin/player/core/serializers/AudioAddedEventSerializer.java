/*
 * Converts SourceEvent.AudioAdded events to and from a two-element kotlinx.serialization
 * structure: element 0 is an AudioTrack found through a contextual serializer, and element 1 is a
 * double time. Both directions share one INSTANCE and one static descriptor. serialize writes the
 * two elements in index order. deserialize accepts them in whatever order the decoder reports,
 * then rejects input that lacks either one.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import descriptors.PluginGeneratedSerialDescriptorFactory;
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

public final class AudioAddedEventSerializer implements KSerializer<SourceEvent.AudioAdded> {
    public static final AudioAddedEventSerializer INSTANCE = new AudioAddedEventSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The factory is given the element count 2 and the name "track", and "time" is added after
        // it. This is why deserialize reads index 0 as the AudioTrack and index 1 as the double.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.AudioAdded", null, 2, "track", false);
        pluginGeneratedSerialDescriptor.addElement("time", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.KSerializer
    public final SourceEvent.AudioAdded deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        AudioTrack audioTrack = null;
        double time = 0.0d;
        // Bit 0 marks the track and bit 1 marks the time, so a complete read ends with the value
        // 3.
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no elements
            // remain. Indices 0 and 1 are matched to their elements, and any other index raises
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The ContextualSerializer has no fallback, so an AudioTrack serializer must be
                // registered in the format's serializers module, or the library throws.
                audioTrack = (AudioTrack) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AudioTrack.class), null, new KSerializer[0]), audioTrack);
                seenFields |= 1;
            } else if (index == 1) {
                time = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // both elements are required
        if (3 != (seenFields & 3)) {
            // For example, input holding only "time" leaves seenFields at 2, and 2 & 3 = 2, so
            // this call throws MissingFieldException for the track. The throw null after it only
            // marks for Java that control stops here.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, serialDescriptor);
            throw null;
        }
        // The event is built only after the mask check, so both constructor arguments come from
        // the input.
        return new SourceEvent.AudioAdded(audioTrack, time);
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, SourceEvent.AudioAdded audioAdded) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Element 0 uses the same kind of contextual serializer as deserialize, so both directions
        // find the AudioTrack serializer in the same module.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(Reflection.getOrCreateKotlinClass(AudioTrack.class), null, new KSerializer[0]), audioAdded.b_4);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 1, audioAdded.c);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private AudioAddedEventSerializer() {
    }

}
