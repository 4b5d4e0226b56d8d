/*
 * Encodes PlayerEvent.DroppedVideoFrames as a two-element structure, with an int frame count at
 * index 0 and a double elapsed time at index 1, and decodes it back into the event. Encoding
 * always writes both elements. Decoding accepts them in whatever order the decoder reports them,
 * and then requires both to be present before it builds the event.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.PlayerEvent;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DroppedVideoFramesSerializer implements KSerializer {
  public static final DroppedVideoFramesSerializer INSTANCE = new DroppedVideoFramesSerializer();

  /**
   * Neither element is optional, which matches the required mask of 3 checked in deserialize.
   */
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.DroppedVideoFrames", null, 2);
    pluginGeneratedSerialDescriptor.addElement("droppedFrames", false);
    pluginGeneratedSerialDescriptor.addElement("elapsedTime", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  private DroppedVideoFramesSerializer() {
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    PlayerEvent.DroppedVideoFrames droppedVideoFrames = (PlayerEvent.DroppedVideoFrames) obj;
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 0, droppedVideoFrames.droppedFrames);
    // Both elements are written unconditionally and in index order, 0 and then 1.
    compositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, droppedVideoFrames.elapsedTime);
    compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();
    // These locals start at 0 and 0.0, but they are used only after both seenMask bits show that
    // they were decoded.
    double elapsedTime = 0.0d;
    boolean decoding = true;
    int seenMask = 0;
    int droppedFrames = 0;
    while (decoding) {
      // A value of -1 ends the structure, and an index other than 0 or 1 raises an
      // UnknownFieldException.
      int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (decodeElementIndex == -1) {
        decoding = false;
      } else if (decodeElementIndex == 0) {
        droppedFrames = compositeDecoder.decodeIntElement(serialDescriptor, 0);
        seenMask |= 1;
      } else if (decodeElementIndex == 1) {
        elapsedTime = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
        seenMask |= 2;
      } else {
        throw new UnknownFieldException(decodeElementIndex);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // Example: input with a droppedFrames of 5 and no elapsedTime leaves seenMask at 1. The event
    // is not built, and a missing-field error is raised instead.
    if (3 != (3 & seenMask) ) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, serialDescriptor);
      throw null;
    }
    return new PlayerEvent.DroppedVideoFrames(droppedFrames, elapsedTime);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
