/*
 * Converts a LiveConfig to and from a four-element structure: lowLatencyConfig, synchronization,
 * liveEdgeOffset and minTimeShiftBufferDepth, each marked optional. Serializing skips any element
 * equal to its default unless the format asks for defaults. Deserializing fills in the same
 * defaults for any element that is absent, so both directions share one set: null, an empty list,
 * -1.0 and -40.0. Nested LowLatencyConfig and SynchronizationConfigEntry values go through
 * ContextualSerializer, so their serializers come from the format's serializers module at runtime.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.live.LiveConfig;
import com.bitmovin.player.api.live.LowLatencyConfig;
import com.bitmovin.player.api.live.SynchronizationConfigEntry;

import java.util.List;

import descriptors.PluginGeneratedSerialDescriptorFactory;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LiveConfigSerializer implements KSerializer {
   public static final LiveConfigSerializer instance = new LiveConfigSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Reserves four slots. The factory receives the first element name, and the three addElement
      // calls add the rest, each with optional = true.
      PluginGeneratedSerialDescriptor desc = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.live.LiveConfig", null, 4, "lowLatencyConfig", true);
      desc.addElement("synchronization", true);
      desc.addElement("liveEdgeOffset", true);
      desc.addElement("minTimeShiftBufferDepth", true);
      descriptor = desc;
   }

   private LiveConfigSerializer() {
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LiveConfig config = (LiveConfig) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(config, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Elements equal to their defaults are only written when the format asks for defaults
      if (output.shouldEncodeElementDefault(desc, 0) || config.getLowLatencyConfig() != null) {
         // Nullable encoding is needed because lowLatencyConfig may be null, and null is its
         // default.
         output.encodeNullableSerializableElement(desc, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(LowLatencyConfig.class), null, new KSerializer[0]), config.getLowLatencyConfig());
      }

      // The list is compared with EmptyList.INSTANCE through equals, so any empty List counts as
      // the default and is skipped, not only that particular instance.
      if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(config.getSynchronization(), EmptyList.INSTANCE)) {
         // Writes the list through an ArrayListSerializer whose element serializer is resolved
         // contextually, mirroring the decode in deserialize.
         output.encodeSerializableElement(desc, 1, new ArrayListSerializer(new ContextualSerializer(Reflection.getOrCreateKotlinClass(SynchronizationConfigEntry.class), null, new KSerializer[0])), config.getSynchronization());
      }

      // Double.compare is used instead of !=. So an offset of exactly -1.0 is skipped, while NaN
      // compares as different and is written.
      if (output.shouldEncodeElementDefault(desc, 2) || Double.compare(config.getLiveEdgeOffset(), -1.0) != 0) {
         output.encodeDoubleElement(desc, 2, config.getLiveEdgeOffset());
      }

      // For example, a depth of -40.0 with defaults off writes nothing for element 3, and the
      // decoder restores -40.0 when the element is absent.
      if (output.shouldEncodeElementDefault(desc, 3) || Double.compare(config.getMinTimeShiftBufferDepth(), -40.0) != 0) {
         output.encodeDoubleElement(desc, 3, config.getMinTimeShiftBufferDepth());
      }

      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      // These zero starting values never reach the result: a double that was not read is replaced
      // by its default below.
      double liveEdgeOffset = 0.0;
      double minTimeShiftBufferDepth = 0.0;
      Object synchronization = null;
      Object lowLatencyConfig = null;
      boolean reading = true;
      // Bit i is set once element i has been read
      int seen = 0;

      while (reading) {
         // -1 marks the end of the structure; indices above 3 are not in the descriptor and abort
         // decoding.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     minTimeShiftBufferDepth = input.decodeDoubleElement(desc, 3);
                     seen |= 8;
                  } else {
                     liveEdgeOffset = input.decodeDoubleElement(desc, 2);
                     seen |= 4;
                  }
               } else {
                  // The list already held is passed as previousValue; a new ArrayListSerializer is
                  // built on each read.
                  synchronization = input.decodeSerializableElement(desc, 1, new ArrayListSerializer(new ContextualSerializer(Reflection.getOrCreateKotlinClass(SynchronizationConfigEntry.class), null, new KSerializer[0])), synchronization);
                  seen |= 2;
               }
            } else {
               // Nullable decoding accepts an explicit null. Bit 0 is still set in that case, so
               // the null is kept as read.
               lowLatencyConfig = input.decodeNullableSerializableElement(desc, 0, new ContextualSerializer(Reflection.getOrCreateKotlinClass(LowLatencyConfig.class), null, new KSerializer[0]), lowLatencyConfig);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A required mask of 0 matches the descriptor, in which every element is optional.
      if ((seen & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seen, 0, desc);
      }

      // Elements missing from the input take their defaults
      Object lowLatency = (seen & 1) != 0 ? lowLatencyConfig : null;
      // For example, input holding only liveEdgeOffset = 3.0 gives seen = 4. That yields a null
      // lowLatency, an empty list, an offset of 3.0 and a bufferDepth of -40.0.
      Object entries = (seen & 2) == 0 ? EmptyList.INSTANCE : synchronization;
      double offset = (seen & 4) == 0 ? -1.0 : liveEdgeOffset;
      double bufferDepth = (seen & 8) == 0 ? -40.0 : minTimeShiftBufferDepth;
      // The constructor arguments follow element indices 0 to 3.
      return new LiveConfig((LowLatencyConfig) lowLatency, (List) entries, offset, bufferDepth);
   }
}
