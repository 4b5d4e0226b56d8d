/*
 * Converts SourceEvent.AudioChanged to and from a structure with two elements: sourceAudio at
 * index 0 and targetAudio at index 1. Each is an AudioTrack resolved through a contextual
 * serializer with no fallback. serialize always writes both, even when null, and deserialize fails
 * unless both were present, so the two directions agree on the shape.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AudioChangedSerializer implements KSerializer {
   public static final AudioChangedSerializer INSTANCE = new AudioChangedSerializer();
   public static final hm.c1_2 descriptor;

   private AudioChangedSerializer() {
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      CompositeDecoder input = decoder.beginStructure(descriptor);
      input.decodeSequentially();
      int more = 1;
      // Bit mask of the elements read: 1 for sourceAudio and 2 for targetAudio.
      int seen = 0;
      Object sourceAudio = null;
      Object targetAudio = null;

      while (more != 0) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               // No fallback serializer is given, so AudioTrack has to be registered as contextual
               // in the decoder's serializers module to be resolved.
               targetAudio = input.decodeNullableSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), targetAudio);
               seen |= 2;
            } else {
               sourceAudio = input.decodeNullableSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), sourceAudio);
               seen |= 1;
            }
         } else {
            more = 0;
         }
      }

      input.endStructure(descriptor);
      // Both elements are required.
      if (3 != (seen & 3)) {
         ad.k0_2.c(seen, 3, descriptor);
         throw null;
      } else {
         return new SourceEvent.AudioChanged((AudioTrack) sourceAudio, (AudioTrack) targetAudio);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SourceEvent.AudioChanged changed = (SourceEvent.AudioChanged) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(changed, "value");
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Null tracks are written as well, because there is no shouldEncodeElementDefault check, so
      // both required elements always appear in the output.
      output.encodeNullableSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), changed.sourceAudio);
      output.encodeNullableSerializableElement(descriptor, 1, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), changed.targetAudio);
      output.endStructure(descriptor);
   }

   static {
      hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.api.event.SourceEvent.AudioChanged", null, 2);
      serialDescriptor.j("sourceAudio", false);
      serialDescriptor.j("targetAudio", false);
      descriptor = serialDescriptor;
   }
}
