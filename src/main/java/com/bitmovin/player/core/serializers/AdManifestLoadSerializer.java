/*
 * Converts PlayerEvent.AdManifestLoad to and from a two-element structure, with adConfig at index
 * 0 and adBreak at index 1, for kotlinx.serialization formats. The static initializer builds the
 * shared descriptor once. Both deserialize and serialize pass it to beginStructure, to every
 * element call and to endStructure, so the element indices must agree across all three.
 * deserialize requires adConfig and leaves adBreak null when it is absent. serialize always writes
 * adConfig and writes adBreak only when it is non-null or the encoder asks for defaults.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.event.PlayerEvent;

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

public final class AdManifestLoadSerializer implements KSerializer {

  /**
   * The constructor is private, so this is the single instance, and the serializer keeps no
   * per-call state.
   */
  public static final AdManifestLoadSerializer INSTANCE = new AdManifestLoadSerializer();

  public static final hm.c1_2 descriptor;

  private AdManifestLoadSerializer() {
  }

  static {
    // The element names given here and on the next line, in this order, are the indices 0 and 1
    // that deserialize and serialize use.
    hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.AdManifestLoad", null, 2, "adConfig", false);
    serialDescriptor.j("adBreak", true);
    descriptor = serialDescriptor;
  }

  @Override
  public PlayerEvent.AdManifestLoad deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    // Its result is ignored, so decoding always goes through the decodeElementIndex loop below,
    // which accepts elements in any order.
    compositeDecoder.decodeSequentially();

    boolean decoding = true;
    Object adConfig = null;
    Object adBreak = null;
    // bit n is set once element n has been decoded
    int seenMask = 0;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      // -1 is CompositeDecoder.DECODE_DONE, the end of the structure; any index other than 0 or 1
      // raises UnknownFieldException.
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        // The ContextualSerializer uses a serializer registered for AdConfig in the format's
        // serializers module and falls back to the PolymorphicSerializer otherwise; the current
        // adConfig, null on the first occurrence, is passed as the previous value.
        adConfig = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AdConfig.class), new PolymorphicSerializer<>(jl.c0_2.a(AdConfig.class), new Annotation[0]), new KSerializer[0]), adConfig);
        seenMask |= 1;
      } else if (index == 1) {
        // The AdBreak serializer built here must match the one built in serialize for values to
        // round-trip.
        adBreak = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), new Annotation[0])), new KSerializer[0]), adBreak);
        seenMask |= 2;
      } else {
        throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // the adConfig element is required; this call throws when it is missing
    if (1 != (seenMask & 1)) {
      ad.k0_2.c(seenMask, 1, serialDescriptor);
      throw null;
    }
    // adBreak is taken only when bit 1 is set and is null otherwise. A null adBreak that serialize skipped
    // therefore decodes back to null.
    return new PlayerEvent.AdManifestLoad((AdConfig) adConfig, (AdBreak) ((seenMask & 2) != 0 ? adBreak : null));
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // A null value passes this cast and is then rejected by checkNotNullParameter.
    PlayerEvent.AdManifestLoad adManifestLoad = (PlayerEvent.AdManifestLoad) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(adManifestLoad, "value");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AdConfig.class), new PolymorphicSerializer<>(jl.c0_2.a(AdConfig.class), new Annotation[0]), new KSerializer[0]), adManifestLoad.adConfig);
    // adBreak is left out when null unless compositeEncoder.shouldEncodeElementDefault returns true. adConfig above is
    // always written because deserialize requires it.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || adManifestLoad.adBreak != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, new ContextualSerializer<>(jl.c0_2.a(AdBreak.class), ad.c0_2.h(new PolymorphicSerializer<>(jl.c0_2.a(AdBreak.class), new Annotation[0])), new KSerializer[0]), adManifestLoad.adBreak);
    }
    compositeEncoder.endStructure(serialDescriptor);
  }
}
