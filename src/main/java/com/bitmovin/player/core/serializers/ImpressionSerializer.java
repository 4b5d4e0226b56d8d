/*
 * Converts PlayerEvent.Impression to and from a structure with one required element, data, at
 * index 0. data is an ImpressionData resolved through a contextual serializer with no fallback.
 * Both directions use the non-nullable element calls, so data is handled as a non-null value, and
 * deserialize fails when the element is absent.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.ImpressionData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ImpressionSerializer implements KSerializer {
   public static final ImpressionSerializer INSTANCE = new ImpressionSerializer();
   public static final hm.c1_2 descriptor;

   private ImpressionSerializer() {
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      CompositeDecoder input = decoder.beginStructure(descriptor);
      input.decodeSequentially();
      int more = 1;
      Object data = null;
      int seen = 0;

      while (more != 0) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // The serializer for ImpressionData is looked up in the decoder's serializers module
            // at run time. With no fallback given, ImpressionData has to be registered there.
            data = input.decodeSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(ImpressionData.class), null, new KSerializer[0]), data);
            // Setting bit 1 is what lets the required-element check below pass.
            seen |= 1;
         } else {
            more = 0;
         }
      }

      input.endStructure(descriptor);
      // The data element is required.
      if (1 != (seen & 1)) {
         ad.k0_2.c(seen, 1, descriptor);
         throw null;
      } else {
         return new PlayerEvent.Impression((ImpressionData) data);
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PlayerEvent.Impression impression = (PlayerEvent.Impression) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(impression, "value");
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Written unconditionally, because deserialize rejects input that lacks this element.
      output.encodeSerializableElement(descriptor, 0, new ContextualSerializer<>(jl.c0_2.a(ImpressionData.class), null, new KSerializer[0]), impression.data);
      output.endStructure(descriptor);
   }

   static {
      hm.c1_2 serialDescriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.Impression", null, 1);
      // False marks data as required, which matches mask 1 in deserialize.
      serialDescriptor.j("data", false);
      descriptor = serialDescriptor;
   }
}
