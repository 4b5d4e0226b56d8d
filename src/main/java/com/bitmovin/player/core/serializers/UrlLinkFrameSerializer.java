/*
 * Writes an ID3 UrlLinkFrame by copying its fields into a UrlLinkFrameSurrogate and handing that
 * to the surrogate's serializer, so the encoded shape is exactly the surrogate's shape.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.metadata.id3.UrlLinkFrame;

import kotlin.NotImplementedError;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UrlLinkFrameSerializer implements KSerializer {
  public static final UrlLinkFrameSerializer INSTANCE = new UrlLinkFrameSerializer();

  /**
   * Reuses the surrogate's descriptor, so this serializer reports the surrogate's serial name and
   * elements, which matches what serialize writes.
   */
  public static final PluginGeneratedSerialDescriptor descriptor = UrlLinkFrameSurrogate.UrlLinkFrameSurrogateSerializer.descriptor;

  private UrlLinkFrameSerializer() {
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    UrlLinkFrame urlLinkFrame = (UrlLinkFrame) obj;
    // The surrogate is built from description, url, id and type, in that order.
    UrlLinkFrameSurrogate urlLinkFrameSurrogate = new UrlLinkFrameSurrogate(urlLinkFrame.description, urlLinkFrame.url, urlLinkFrame.id, urlLinkFrame.type);
    // encodeSerializableValue passes the whole value to the surrogate serializer instead of
    // opening a structure here.
    encoder.encodeSerializableValue(UrlLinkFrameSurrogate.UrlLinkFrameSurrogateSerializer.INSTANCE, urlLinkFrameSurrogate);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    throw new NotImplementedError("Deserializing of UrlLinkFrame not implemented");
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
