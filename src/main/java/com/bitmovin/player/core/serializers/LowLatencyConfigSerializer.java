package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.live.LowLatencyConfig;
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig;

import descriptors.PluginGeneratedSerialDescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for LowLatencyConfig. All three elements are optional, and deserialize fills in an absent one
 * with the same default that serialize leaves out.
 */
public final class LowLatencyConfigSerializer implements KSerializer {

  public static final LowLatencyConfigSerializer INSTANCE = new LowLatencyConfigSerializer();

  public static final hm.c1_2 descriptor;

  private LowLatencyConfigSerializer() {
  }

  static {
    // This order fixes indices 0 (targetLatency), 1 (catchupConfig) and 2 (fallbackConfig) used in
    // deserialize and serialize.
    hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.live.LowLatencyConfig", null, 3, "targetLatency", true);
    serialDescriptor.j("catchupConfig", true);
    serialDescriptor.j("fallbackConfig", true);
    descriptor = serialDescriptor;
  }

  @Override
  public LowLatencyConfig deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();

    boolean decoding = true;
    double targetLatency = 0.0d;
    Object fallbackConfig = null;
    Object catchupConfig = null;
    // bit n is set once element n has been decoded
    int seenMask = 0;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        targetLatency = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
        seenMask |= 1;
      } else if (index == 1) {
        catchupConfig = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(LowLatencySynchronizationConfig.class), null, new KSerializer[0]), catchupConfig);
        seenMask |= 2;
      } else if (index == 2) {
        fallbackConfig = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, new ContextualSerializer<>(jl.c0_2.a(LowLatencySynchronizationConfig.class), null, new KSerializer[0]), fallbackConfig);
        seenMask |= 4;
      } else {
        throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    if ((seenMask & 0) != 0) {
      ad.k0_2.c(seenMask, 0, serialDescriptor);
      throw null;
    }
    // elements that were not decoded take their default values
    if ((seenMask & 1) == 0) {
      // This 3.0 must equal the constant compared in serialize, or an omitted targetLatency would decode
      // to a different value.
      targetLatency = 3.0d;
    }
    if ((seenMask & 2) == 0) {
      // The defaults 1.2f for catchupConfig and 0.95f for fallbackConfig pair with the comparisons
      // in serialize.
      catchupConfig = new LowLatencySynchronizationConfig(1.2f);
    }
    if ((seenMask & 4) == 0) {
      fallbackConfig = new LowLatencySynchronizationConfig(0.95f);
    }
    return new LowLatencyConfig(targetLatency, (LowLatencySynchronizationConfig) catchupConfig, (LowLatencySynchronizationConfig) fallbackConfig);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    LowLatencyConfig lowLatencyConfig = (LowLatencyConfig) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(lowLatencyConfig, "value");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // A targetLatency of exactly 3.0 is skipped unless compositeEncoder.shouldEncodeElementDefault
    // returns true, while 3.5 is written. NaN is also written, since Double.compare does not rate
    // it equal to 3.0.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || Double.compare(lowLatencyConfig.targetLatency, 3.0) != 0) {
      compositeEncoder.encodeDoubleElement(serialDescriptor, 0, lowLatencyConfig.targetLatency);
    }
    // A fresh default config is built on every call for this comparison. The 1.2f and 0.95f here
    // must match the defaults in deserialize.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(lowLatencyConfig.catchupConfig, new LowLatencySynchronizationConfig(1.2f))) {
      compositeEncoder.encodeSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(LowLatencySynchronizationConfig.class), null, new KSerializer[0]), lowLatencyConfig.catchupConfig);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(lowLatencyConfig.fallbackConfig, new LowLatencySynchronizationConfig(0.95f))) {
      compositeEncoder.encodeSerializableElement(serialDescriptor, 2, new ContextualSerializer<>(jl.c0_2.a(LowLatencySynchronizationConfig.class), null, new KSerializer[0]), lowLatencyConfig.fallbackConfig);
    }
    compositeEncoder.endStructure(serialDescriptor);
  }
}
