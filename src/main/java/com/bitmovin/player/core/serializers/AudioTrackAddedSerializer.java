/*
 * Converts SourceEvent.AudioTrackAdded to and from a one-element structure holding its track,
 * using the descriptor built once in the static initializer. deserialize loops over element
 * indices, records track in bit 0 of seenMask and rejects input where track never appeared.
 * serialize always writes track at index 0.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;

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

public final class AudioTrackAddedSerializer implements KSerializer {

  public static final AudioTrackAddedSerializer INSTANCE = new AudioTrackAddedSerializer();

  public static final hm.c1_2 descriptor;

  private AudioTrackAddedSerializer() {
  }

  static {
    // The single element name given here is index 0, the only index deserialize accepts.
    hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded", null, 1, "track", false);
    descriptor = serialDescriptor;
  }

  @Override
  public SourceEvent.AudioTrackAdded deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    // Its return value is unused; the loop below reads elements by index instead.
    compositeDecoder.decodeSequentially();

    boolean decoding = true;
    Object track = null;
    // bit n is set once element n has been decoded
    int seenMask = 0;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (index == -1) {
        decoding = false;
      } else if (index == 0) {
        // The ContextualSerializer has a null fallback, so AudioTrack needs a contextual
        // serializer registered in the format's serializers module; the previous value is passed
        // in if track appears twice.
        track = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), track);
        seenMask |= 1;
      } else {
        // Any index besides -1 (end of structure) and 0 is rejected.
        throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // the track element is required; this call throws when it is missing
    if (1 != (seenMask & 1)) {
      ad.k0_2.c(seenMask, 1, serialDescriptor);
      throw null;
    }
    // Reaching here means bit 0 is set, so track holds a decoded value.
    return new SourceEvent.AudioTrackAdded((AudioTrack) track);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // A null value passes this cast and is rejected by the null check two lines below.
    SourceEvent.AudioTrackAdded audioTrackAdded = (SourceEvent.AudioTrackAdded) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(audioTrackAdded, "value");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // track is always written, because deserialize rejects input without it. The AudioTrack serializer built
    // here matches the one in deserialize.
    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new ContextualSerializer<>(jl.c0_2.a(AudioTrack.class), null, new KSerializer[0]), audioTrackAdded.track);
    compositeEncoder.endStructure(serialDescriptor);
  }
}
