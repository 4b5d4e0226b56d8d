/*
 * Converts PlayerEvent.Playing, whose only element is the double time, to and from a one-element
 * structure. deserialize reads elements by index until the end marker and requires time, and
 * serialize always writes it.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import descriptors.PluginGeneratedSerialDescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PlayingSerializer implements KSerializer {

  public static final PlayingSerializer INSTANCE = new PlayingSerializer();

  public static final hm.c1_2 descriptor;

  private PlayingSerializer() {
  }

  static {
    // The one element name here is index 0, used by both deserialize and serialize.
    hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.PlayerEvent.Playing", null, 1, "time", false);
    descriptor = serialDescriptor;
  }

  @Override
  public PlayerEvent.Playing deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    // Its result is ignored, so the loop below always drives decoding.
    compositeDecoder.decodeSequentially();

    boolean decoding = true;
    // bit n is set once element n has been decoded
    int seenMask = 0;
    // 0.0 is only a placeholder; the check after the loop rejects input where time never arrived.
    double time = 0.0d;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        // If time appears twice, the later value overwrites the earlier one.
        time = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
        seenMask |= 1;
      } else {
        // Any index other than -1 and 0 is rejected, so an extra field in the input makes decoding
        // fail.
        throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // the time element is required; this call throws when it is missing
    if (1 != (seenMask & 1)) {
      ad.k0_2.c(seenMask, 1, serialDescriptor);
      throw null;
    }
    return new PlayerEvent.Playing(time);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // The cast comes before the null checks, so a value of another type fails here with
    // ClassCastException.
    PlayerEvent.Playing playing = (PlayerEvent.Playing) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(playing, "value");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // time is always written, because deserialize rejects input without it.
    compositeEncoder.encodeDoubleElement(serialDescriptor, 0, playing.time);
    compositeEncoder.endStructure(serialDescriptor);
  }
}
