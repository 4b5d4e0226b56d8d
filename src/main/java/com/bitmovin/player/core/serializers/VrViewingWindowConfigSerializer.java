/*
 * Converts a VrViewingWindowConfig to and from a four-element structure of doubles: maxPitch,
 * maxYaw, minPitch and minYaw, each marked optional. The defaults are 90.0, 360.0, -90.0 and 0.0,
 * and they are shared by both directions. Encoding skips a value equal to its default unless the
 * format asks for defaults, and decoding restores that default when the element is absent.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.vr.VrViewingWindowConfig;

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

public final class VrViewingWindowConfigSerializer implements KSerializer {
   public static final VrViewingWindowConfigSerializer INSTANCE = new VrViewingWindowConfigSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Reserves four slots. maxPitch goes to the factory, and maxYaw, minPitch and minYaw are
      // added after it, each with optional = true.
      PluginGeneratedSerialDescriptor desc = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.vr.VrViewingWindowConfig", null, 4, "maxPitch", true);
      desc.addElement("maxYaw", true);
      desc.addElement("minPitch", true);
      desc.addElement("minYaw", true);
      descriptor = desc;
   }

   private VrViewingWindowConfigSerializer() {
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
      boolean reading = true;
      double minPitch = 0.0;
      double maxYaw = 0.0;
      double maxPitch = 0.0;
      // Bit i is set once element i has been read
      int seen = 0;
      // Zero starting values are only placeholders; a value that is not read is replaced by its
      // default after the loop.
      double minYaw = 0.0;

      while (reading) {
         // -1 marks the end of the structure; any index above 3 is unknown and aborts decoding.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     minYaw = input.decodeDoubleElement(desc, 3);
                     seen |= 8;
                  } else {
                     minPitch = input.decodeDoubleElement(desc, 2);
                     seen |= 4;
                  }
               } else {
                  maxYaw = input.decodeDoubleElement(desc, 1);
                  seen |= 2;
               }
            } else {
               // Each branch sets bit i for element i, so here maxPitch sets bit 0 (value 1).
               maxPitch = input.decodeDoubleElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A required mask of 0 matches the descriptor, where all four elements are optional.
      if ((seen & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seen, 0, desc);
      }

      // Elements missing from the input take their defaults
      double resultMaxPitch = (seen & 1) == 0 ? 90.0 : maxPitch;
      // For example, input holding only minYaw = 10.0 gives seen = 8. That yields maxPitch 90.0,
      // maxYaw 360.0, minPitch -90.0 and minYaw 10.0.
      double resultMaxYaw = (seen & 2) == 0 ? 360.0 : maxYaw;
      double resultMinPitch = (seen & 4) == 0 ? -90.0 : minPitch;
      double resultMinYaw = (seen & 8) == 0 ? 0.0 : minYaw;
      // The constructor arguments follow element indices 0 to 3.
      return new VrViewingWindowConfig(resultMaxPitch, resultMaxYaw, resultMinPitch, resultMinYaw);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      VrViewingWindowConfig config = (VrViewingWindowConfig) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(config, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Elements equal to their defaults are only written when the format asks for defaults
      if (output.shouldEncodeElementDefault(desc, 0) || Double.compare(config.getMaxPitch(), 90.0) != 0) {
         // With defaults off, a maxPitch of exactly 90.0 writes nothing, and deserialize restores
         // 90.0 from the missing bit.
         output.encodeDoubleElement(desc, 0, config.getMaxPitch());
      }

      if (output.shouldEncodeElementDefault(desc, 1) || Double.compare(config.getMaxYaw(), 360.0) != 0) {
         output.encodeDoubleElement(desc, 1, config.getMaxYaw());
      }

      if (output.shouldEncodeElementDefault(desc, 2) || Double.compare(config.getMinPitch(), -90.0) != 0) {
         output.encodeDoubleElement(desc, 2, config.getMinPitch());
      }

      // Double.compare treats -0.0 and 0.0 as different, so a minYaw of -0.0 is written even with
      // defaults off, while 0.0 is skipped.
      if (output.shouldEncodeElementDefault(desc, 3) || Double.compare(config.getMinYaw(), 0.0) != 0) {
         output.encodeDoubleElement(desc, 3, config.getMinYaw());
      }

      // Closes the structure opened by beginStructure after all the conditional writes.
      output.endStructure(desc);
   }
}
