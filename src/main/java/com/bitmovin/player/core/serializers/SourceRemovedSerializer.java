/*
 * Converts PlayerEvent.SourceRemoved, a Source plus its int index, to and from a two-element
 * structure described by the static descriptor. deserialize accepts the two elements in any order,
 * marks each in seenMask and fails unless both were seen. serialize writes source and then index
 * every time.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.Source;

import java.lang.annotation.Annotation;

import descriptors.PluginGeneratedSerialDescriptorFactory;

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

public final class SourceRemovedSerializer implements KSerializer {

  public static final SourceRemovedSerializer INSTANCE = new SourceRemovedSerializer();

  public static final hm.c1_2 descriptor;

  private SourceRemovedSerializer() {
  }

  static {
    // The names given here, in this order, are indices 0 (source) and 1 (index), used by both
    // methods.
    hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.SourceRemoved", null, 2, "source", false);
    serialDescriptor.j("index", false);
    descriptor = serialDescriptor;
  }

  @Override
  public PlayerEvent.SourceRemoved deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();

    boolean decoding = true;
    // Named sourceIndex because index already holds the element position returned by
    // decodeElementIndex.
    int sourceIndex = 0;
    Object source = null;
    // bit n is set once element n has been decoded
    int seenMask = 0;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        // The ContextualSerializer takes a serializer registered for Source in the format's
        // serializers module and falls back to a PolymorphicSerializer for Source otherwise.
        source = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), new KSerializer[0]), source);
        seenMask |= 1;
      } else if (index == 1) {
        // A repeated index element overwrites the earlier value.
        sourceIndex = compositeDecoder.decodeIntElement(serialDescriptor, 1);
        seenMask |= 2;
      } else {
        throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // both elements are required; this call throws for the missing ones
    if (3 != (seenMask & 3)) {
      ad.k0_2.c(seenMask, 3, serialDescriptor);
      throw null;
    }
    // The constructor takes source first and the int index second, matching the element order.
    return new PlayerEvent.SourceRemoved((Source) source, sourceIndex);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    PlayerEvent.SourceRemoved sourceRemoved = (PlayerEvent.SourceRemoved) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(sourceRemoved, "value");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // Both elements are always written, because deserialize requires both. The Source serializer built here
    // must match the one built in deserialize.
    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(Source.class), new PolymorphicSerializer<>(jl.c0_2.a(Source.class), new Annotation[0]), new KSerializer[0]), sourceRemoved.source);
    // index is encoded with encodeIntElement to match the decodeIntElement call in deserialize.
    compositeEncoder.encodeIntElement(serialDescriptor, 1, sourceRemoved.index);
    compositeEncoder.endStructure(serialDescriptor);
  }
}
