/*
 * Converts a PlayerEvent.Error to and from a two-element structure holding the error code and a
 * message, both required. The code goes through PlayerErrorCodeSerializer, and the message is a
 * plain string. Decoding reads the elements in whatever order the decoder reports them and marks
 * each one in a bit mask. Unless both bits are set, it throws a missing-field error before
 * building the event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlayerErrorEventSerializer implements KSerializer {
   public static final PlayerErrorEventSerializer INSTANCE = new PlayerErrorEventSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Two slots: code at index 0 is given to the factory and message is added below, both with
      // optional = false.
      PluginGeneratedSerialDescriptor desc = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.Error", null, 2, "code", false);
      desc.addElement("message", false);
      descriptor = desc;
   }

   private PlayerErrorEventSerializer() {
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
      String message = null;
      Object code = null;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               message = input.decodeStringElement(desc, 1);
               seen |= 2;
            } else {
               // Element 0 is decoded by PlayerErrorCodeSerializer, the same serializer serialize
               // uses for getCode(), so round trips stay symmetric.
               code = input.decodeSerializableElement(desc, 0, PlayerErrorCodeSerializer.INSTANCE, code);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // Both elements are required
      if (3 != (seen & 3)) {
         // For example, input with only a message gives seen = 2. Since 2 & 3 = 2, not 3, this
         // throws and reports code as missing.
         PluginExceptionsKt.throwMissingFieldException(seen, 3, desc);
      }

      // The final null argument only selects this constructor overload and carries no data.
      return new PlayerEvent.Error((PlayerErrorCode) code, message, (DefaultConstructorMarker) null);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PlayerEvent.Error error = (PlayerEvent.Error) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(error, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Neither element has a default, so both are written every time, in index order.
      output.encodeSerializableElement(desc, 0, PlayerErrorCodeSerializer.INSTANCE, error.getCode());
      output.encodeStringElement(desc, 1, error.getMessage());
      output.endStructure(desc);
   }
}
