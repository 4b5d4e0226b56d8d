/*
 * Converts a PlayerEvent.AdBreakStarted event to and from a serialized structure with one optional
 * element, adBreak, at index 0. Callers use the single INSTANCE, and both directions work against
 * the same static descriptor. The adBreak value goes through a contextual AdBreak serializer that
 * is built around a polymorphic AdBreak serializer. Encoding may leave out a null adBreak, and
 * decoding turns an absent adBreak back into null, so a null value survives the round trip.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.event.PlayerEvent;
import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AdBreakStartedSerializer implements KSerializer {
   public static final AdBreakStartedSerializer INSTANCE = new AdBreakStartedSerializer();
   public static final hm.c1_2 descriptor;

   static {
      // The serial name is the event's fully qualified name, and adBreak is the only element name
      // given.
      hm.c1_2 builder = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.AdBreakStarted", null, 1);
      builder.j("adBreak", true);
      descriptor = builder;
   }

   private AdBreakStartedSerializer() {
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      PlayerEvent.AdBreakStarted value = (PlayerEvent.AdBreakStarted)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      hm.c1_2 desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      boolean encodeAdBreak;
      // adBreak is written when output.shouldEncodeElementDefault(desc) is true or adBreak is
      // non-null. Otherwise a null adBreak is left out entirely.
      if (!output.shouldEncodeElementDefault(desc, 0) && value.adBreak == null) {
         encodeAdBreak = false;
      } else {
         encodeAdBreak = true;
      }

      if (encodeAdBreak) {
         // The element serializer is rebuilt on each call, with an empty annotation array and an
         // empty type-argument array, so no extra annotations or type arguments are supplied.
         Annotation[] annotations = new Annotation[0];
         output.encodeNullableSerializableElement(desc, 0, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), annotations)), new KSerializer[0]), value.adBreak);
      }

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
      Object decoded = null;

      while(reading) {
         // decodeElementIndex returns -1 when no elements are left, which ends the loop; any index
         // other than 0 is rejected.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            Annotation[] annotations = new Annotation[0];
            // The earlier decoded value is passed back in as the old value, so a repeated adBreak
            // key is decoded against what was read before; bit 0 of seenMask records that adBreak
            // appeared.
            decoded = input.decodeNullableSerializableElement(desc, 0, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), annotations)), new KSerializer[0]), decoded);
            seenMask |= 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      Object adBreak;
      if ((seenMask & 0) != 0) {
         ad.k0_2.c(seenMask, 0, desc);
         throw null;
      } else {
         // adBreak is optional: for input with no elements, seenMask stays 0, bit 0 is clear, and
         // the event is built with a null adBreak.
         if ((seenMask & 1) == 0) {
            adBreak = null;
         } else {
            adBreak = decoded;
         }

         return new PlayerEvent.AdBreakStarted((AdBreak)adBreak);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
