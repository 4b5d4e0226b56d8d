/*
 * Converts AdSource values to and from the kotlinx.serialization element stream as a three-element
 * structure of type, tag and vastLoadTimeout. Both directions use the single static descriptor
 * built in the static block, so the element indices 0 to 2 used in serialize and deserialize must
 * match the order of the addElement calls there. The timeout is optional with a default of 8.0:
 * serialize may leave it out, and deserialize puts the default back.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AdSourceSerializer implements KSerializer {
  public static final AdSourceSerializer INSTANCE = new AdSourceSerializer();

  /**
   * Descriptor under the serial name of AdSource with three elements. The boolean on each
   * addElement marks whether that element is optional, so only vastLoadTimeout may be missing from
   * the input.
   */
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.AdSource", null, 3);
    pluginGeneratedSerialDescriptor.addElement("type", false);
    pluginGeneratedSerialDescriptor.addElement("tag", false);
    pluginGeneratedSerialDescriptor.addElement("vastLoadTimeout", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  private AdSourceSerializer() {
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    AdSource adSource = (AdSource) obj;
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, AdSourceType.$serializer.INSTANCE, adSource.type);
    compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, adSource.tag);
    // The timeout is written when the format asks for defaults or when the value differs from 8.0.
    // Double.compare decides this, so 8.0 is skipped while 7.5 or NaN is written.
    if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || Double.compare(adSource.vastLoadTimeout, 8.0d) != 0) ) {
      compositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 2, adSource.vastLoadTimeout);
    }
    compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();
    Object type = null;
    double vastLoadTimeout = 0.0d;
    String tag = null;
    // Bit i of seenMask is set when element i was decoded: 1 for type, 2 for tag and 4 for
    // vastLoadTimeout.
    int seenMask = 0;
    boolean decoding = true;
    while (decoding) {
      // decodeElementIndex returns -1 once the structure has no more elements. Any index outside 0
      // to 2 ends in an UnknownFieldException.
      int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (decodeElementIndex == -1) {
        decoding = false;
      } else if (decodeElementIndex == 0) {
        // The value held so far is passed in as the previous value, so a repeated type element
        // goes back through the AdSourceType serializer together with it.
        type = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, AdSourceType.$serializer.INSTANCE, type);
        seenMask |= 1;
      } else if (decodeElementIndex == 1) {
        tag = compositeDecoder.decodeStringElement(serialDescriptor, 1);
        seenMask |= 2;
      } else if (decodeElementIndex == 2) {
        vastLoadTimeout = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
        seenMask |= 4;
      } else {
        throw new UnknownFieldException(decodeElementIndex);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // "type" and "tag" are required
    if (3 != (3 & seenMask) ) {
      // throwMissingFieldException receives the seen bits and the required mask 3, so it can name
      // the missing element from the descriptor.
      PluginExceptionsKt.throwMissingFieldException(seenMask, 3, serialDescriptor);
      throw null;
    }
    // Example: input with only type and tag leaves seenMask at 3, so bit 4 is clear and the
    // timeout becomes 8.0. This is the same default that serialize leaves out.
    if ((seenMask & 4) == 0) {
      vastLoadTimeout = 8.0d;
    }
    return new AdSource((AdSourceType) type, tag, vastLoadTimeout);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
