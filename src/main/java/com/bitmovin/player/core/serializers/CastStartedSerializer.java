/*
 * Encodes and decodes a PlayerEvent.CastStarted as a structure with one required element,
 * deviceName, a nullable string at index 0. Encoding always writes the element. Decoding loops
 * over element indexes, records deviceName in bit 0 of a mask, and builds the event only when that
 * bit is set.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class CastStartedSerializer implements KSerializer {
   public static final CastStartedSerializer INSTANCE = new CastStartedSerializer();
   public static final hm.c1_2 descriptor;

   static {
      hm.c1_2 builder = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.CastStarted", null, 1);
      builder.j("deviceName", false);
      descriptor = builder;
   }

   private CastStartedSerializer() {
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      PlayerEvent.CastStarted value = (PlayerEvent.CastStarted)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      hm.c1_2 desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // The nullable variant writes a null deviceName as an explicit null. deserialize accepts it,
      // because its mask checks that the element is present, not that it is non-null.
      output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.deviceName);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      hm.c1_2 desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      boolean reading = true;
      Object deviceName = null;
      int seenMask = 0;

      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               // Any other index, for example 1, ends decoding with UnknownFieldException.
               throw new UnknownFieldException(index);
            }

            deviceName = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, deviceName);
            seenMask |= 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // With deviceName absent, seenMask stays 0, so 1 != 0 sends control to this branch, which
      // never yields an event.
      if (1 != (seenMask & 1)) {
         ad.k0_2.c(seenMask, 1, desc);
         throw null;
      } else {
         return new PlayerEvent.CastStarted((String)deviceName);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
