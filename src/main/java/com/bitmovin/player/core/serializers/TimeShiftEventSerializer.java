/*
 * Converts a PlayerEvent.TimeShift to and from a two-element structure holding two doubles,
 * position and target, both required. Decoding reads them in any order the decoder reports and
 * marks each in a bit mask. Unless both were present, it throws a missing-field error. Encoding
 * always writes position and then target.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import descriptors.PluginGeneratedSerialDescriptorFactory;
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

public final class TimeShiftEventSerializer implements KSerializer {
   public static final TimeShiftEventSerializer INSTANCE = new TimeShiftEventSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Element 0 is position, given to the factory, and element 1 is target, added below; both
      // have optional = false.
      PluginGeneratedSerialDescriptor desc = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.TimeShift", null, 2, "position", false);
      desc.addElement("target", false);
      descriptor = desc;
   }

   private TimeShiftEventSerializer() {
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
      // These zeros are never returned: the check below throws unless both values were read.
      double target = 0.0;
      double position = 0.0;
      boolean reading = true;
      int seen = 0;

      while (reading) {
         // -1 ends decoding; an index other than 0 or 1 throws UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               target = input.decodeDoubleElement(desc, 1);
               seen |= 2;
            } else {
               position = input.decodeDoubleElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // Both elements are required
      if (3 != (seen & 3)) {
         // For example, input with only position gives seen = 1, and 1 & 3 = 1, so this throws
         // reporting target as missing.
         PluginExceptionsKt.throwMissingFieldException(seen, 3, desc);
      }

      // The argument order is position then target, matching element indices 0 and 1.
      return new PlayerEvent.TimeShift(position, target);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      PlayerEvent.TimeShift shift = (PlayerEvent.TimeShift) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(shift, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // No element has a default, so both doubles are written on every call.
      output.encodeDoubleElement(desc, 0, shift.getPosition());
      output.encodeDoubleElement(desc, 1, shift.getTarget());
      output.endStructure(desc);
   }
}
