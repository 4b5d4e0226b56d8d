/*
 * Handles PlayerEvent.Inactive, an event with no elements. Encoding writes an empty structure, and
 * decoding accepts only an empty one and returns a new Inactive each time.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class InactiveSerializer implements KSerializer {
   public static final InactiveSerializer INSTANCE = new InactiveSerializer();
   /**
    * The serial name is the event's fully qualified name; no element names are added, because the
    * structure is empty.
    */
   public static final hm.c1_2 descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.Inactive", null, 0);

   private InactiveSerializer() {
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      PlayerEvent.Inactive value = (PlayerEvent.Inactive)o;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      hm.c1_2 desc = descriptor;
      // Beginning and then at once ending the structure still writes a structure boundary, e.g. {}
      // in JSON, so the event is not encoded as nothing at all.
      encoder.beginStructure(desc).endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      hm.c1_2 desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      boolean reading = true;

      // The loop runs at most once: the first index is either -1, which ends it, or an element
      // index, which throws because Inactive has no elements.
      while(reading) {
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            throw new UnknownFieldException(index);
         }

         reading = false;
      }

      input.endStructure(desc);
      return new PlayerEvent.Inactive();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
