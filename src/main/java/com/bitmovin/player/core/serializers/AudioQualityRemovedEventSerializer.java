/*
 * Converts a SourceEvent.AudioQualityRemoved event to and from a one-element structure whose
 * single required element, "audioQuality", holds the removed AudioQuality. The AudioQuality goes
 * through a ContextualSerializer, so the serializer actually used is looked up at runtime in the
 * format's serializers module. Decoding loops over the reported element indices and tracks what it
 * has read in a bit mask. If the quality never arrived, it throws a missing-field error before the
 * event is built.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AudioQualityRemovedEventSerializer implements KSerializer {
   public static final AudioQualityRemovedEventSerializer INSTANCE = new AudioQualityRemovedEventSerializer();
   /**
    * Describes a single element, audioQuality, which is passed to the factory as not optional
    * (false).
    */
   public static final PluginGeneratedSerialDescriptor descriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.AudioQualityRemoved", null, 1, "audioQuality", false);

   private AudioQualityRemovedEventSerializer() {
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      Object audioQuality = null;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // The current value is passed as previousValue, as the decoder API expects for an
            // element that repeats; a new ContextualSerializer is built on each read.
            audioQuality = input.decodeSerializableElement(desc, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioQuality.class), null, new KSerializer[0]), audioQuality);
            seen |= 1;
         } else {
            reading = false;
         }
      }

      // For example, input {} leaves seen = 0, and 0 & 1 = 0, so the check below throws instead of
      // building an event with a null quality.
      input.endStructure(desc);
      // The audio quality is required
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, desc);
      }

      return new SourceEvent.AudioQualityRemoved((AudioQuality) audioQuality);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SourceEvent.AudioQualityRemoved removed = (SourceEvent.AudioQualityRemoved) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(removed, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Uses the same contextual lookup as deserialize, so both directions agree on how an
      // AudioQuality is represented.
      output.encodeSerializableElement(desc, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioQuality.class), null, new KSerializer[0]), removed.getAudioQuality());
      output.endStructure(desc);
   }
}
