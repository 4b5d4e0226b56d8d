/*
 * Serializes SourceEvent.AudioTracksChanged as a two-element structure holding the old and the new
 * audio track lists, and rebuilds the event from such a structure. Each list goes through an
 * ArrayListSerializer that wraps a ContextualSerializer for AudioTrack, so the AudioTrack
 * serializer is looked up at run time in the format's serializers module rather than fixed here.
 * Both elements are required, and decoding fails unless both indices were seen.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AudioTracksChangedSerializer implements KSerializer {
  public static final AudioTracksChangedSerializer INSTANCE = new AudioTracksChangedSerializer();

  /**
   * Descriptor shared by serialize and deserialize. Index 0 is oldAudioTracks and index 1 is
   * newAudioTracks, and neither is marked optional.
   */
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTracksChanged", null, 2);
    pluginGeneratedSerialDescriptor.addElement("oldAudioTracks", false);
    pluginGeneratedSerialDescriptor.addElement("newAudioTracks", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  private AudioTracksChangedSerializer() {
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    SourceEvent.AudioTracksChanged audioTracksChanged = (SourceEvent.AudioTracksChanged) obj;
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    // A new list serializer is built on each call. Its ContextualSerializer has no fallback
    // serializer and no type-argument serializers, so encoding depends on a contextual serializer
    // for AudioTrack being registered in the module.
    compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ArrayListSerializer(new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioTrack.class), null, new KSerializer[0])), audioTracksChanged.oldAudioTracks);
    // The new list is built the same way as the old list, so the tracks in both lists are encoded
    // the same way.
    compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ArrayListSerializer(new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioTrack.class), null, new KSerializer[0])), audioTracksChanged.newAudioTracks);
    compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();
    Object oldAudioTracks = null;
    Object newAudioTracks = null;
    boolean decoding = true;
    // Bit 1 of seenMask marks the old list and bit 2 marks the new list.
    int seenMask = 0;
    while (decoding) {
      int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (decodeElementIndex == -1) {
        decoding = false;
      } else if (decodeElementIndex == 0) {
        // The decoded list is held as an Object and is cast to List only when the event is built.
        oldAudioTracks = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer(new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioTrack.class), null, new KSerializer[0])), oldAudioTracks);
        seenMask |= 1;
      } else if (decodeElementIndex == 1) {
        newAudioTracks = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(new ContextualSerializer(Reflection.getOrCreateKotlinClass(AudioTrack.class), null, new KSerializer[0])), newAudioTracks);
        seenMask |= 2;
      } else {
        throw new UnknownFieldException(decodeElementIndex);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // Example: input with only oldAudioTracks gives a seenMask of 1. 3 & 1 is 1, not 3, so a
    // missing-field error is raised for newAudioTracks.
    if (3 != (3 & seenMask) ) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, serialDescriptor);
      throw null;
    }
    // Both casts assume each element holds the list that ArrayListSerializer produced, which the
    // required-field check above makes sure was decoded.
    return new SourceEvent.AudioTracksChanged((List) oldAudioTracks, (List) newAudioTracks);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
