/*
 * Encodes and decodes a SourceEvent.AudioDownloadQualityChanged as a structure of two AudioQuality
 * elements, sourceQuality at index 0 and targetQuality at index 1. Each quality is handled by a
 * contextual serializer with no fallback. Unlike the optional adBreak of the ad break event, both
 * elements are always written, even when null, and decoding requires both to be present before the
 * event is built.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AudioDownloadQualityChangedSerializer implements KSerializer {
   public static final AudioDownloadQualityChangedSerializer INSTANCE = new AudioDownloadQualityChangedSerializer();
   public static final hm.c1_2 descriptor;

   static {
      hm.c1_2 builder = new hm.c1_2("com.bitmovin.player.api.event.SourceEvent.AudioDownloadQualityChanged", null, 2);
      builder.j("sourceQuality", false);
      builder.j("targetQuality", false);
      descriptor = builder;
   }

   private AudioDownloadQualityChangedSerializer() {
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      SourceEvent.AudioDownloadQualityChanged value = (SourceEvent.AudioDownloadQualityChanged)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      hm.c1_2 desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // encodeNullableSerializableElement writes a null quality as an explicit null instead of
      // skipping it; the null second argument to ContextualSerializer means no fallback serializer
      // is given.
      output.encodeNullableSerializableElement(desc, 0, new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0]), value.sourceQuality);
      output.encodeNullableSerializableElement(desc, 1, new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0]), value.targetQuality);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      hm.c1_2 desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      boolean reading = true;
      int seenMask = 0;
      Object sourceQuality = null;
      Object targetQuality = null;

      // Elements may arrive in any order, and each branch sets its own bit in seenMask: 1 for
      // sourceQuality and 2 for targetQuality.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               targetQuality = input.decodeNullableSerializableElement(desc, 1, new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0]), targetQuality);
               seenMask |= 2;
            } else {
               sourceQuality = input.decodeNullableSerializableElement(desc, 0, new ContextualSerializer<>(jl.c0_2.a(AudioQuality.class), null, new KSerializer[0]), sourceQuality);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // Both bits must be set, so only seenMask 3 passes. Input with only sourceQuality gives 1 &
      // 3 = 1, which takes this branch, and no event is returned.
      if (3 != (seenMask & 3)) {
         ad.k0_2.c(seenMask, 3, desc);
         throw null;
      } else {
         // A cast of null succeeds, so an explicit null for either quality reaches the constructor
         // as null.
         return new SourceEvent.AudioDownloadQualityChanged((AudioQuality)sourceQuality, (AudioQuality)targetQuality);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
