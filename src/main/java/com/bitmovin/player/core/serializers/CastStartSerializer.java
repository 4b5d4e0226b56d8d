/*
 * Converts PlayerEvent.CastStart, an event with no elements, to and from an empty structure.
 * serialize opens and closes the structure without writing anything, and deserialize rejects any
 * element index it meets. The only accepted input is therefore an empty structure, and each call
 * returns a fresh CastStart.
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

public final class CastStartSerializer implements KSerializer {
   public static final CastStartSerializer INSTANCE = new CastStartSerializer();
   public static final hm.c1_2 descriptor;

   private CastStartSerializer() {
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      CompositeDecoder input = decoder.beginStructure(descriptor);
      input.decodeSequentially();
      boolean more = true;

      // The event has no elements; anything but the end of the structure is unknown.
      while (more) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            // An index other than -1 means the input carries a field this event does not have, so
            // decoding stops here.
            throw new UnknownFieldException(index);
         }
         more = false;
      }

      input.endStructure(descriptor);
      return new PlayerEvent.CastStart();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PlayerEvent.CastStart start = (PlayerEvent.CastStart) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(start, "value");
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // endStructure is still called right after beginStructure so the encoder can close the empty
      // structure it opened.
      output.endStructure(descriptor);
   }

   static {
      descriptor = new hm.c1_2("com.bitmovin.player.api.event.PlayerEvent.CastStart", null, 0);
   }
}
