/*
 * Encodes StyleConfig as a six-element structure in which every element is optional and has a
 * default, and rebuilds it from such a structure. Encoding writes an element only when the format
 * asks for defaults or when the value differs from its default. Decoding records in a bitmask
 * which elements arrived and fills in the rest with the same defaults, so a config survives a
 * round trip even when most fields are left out. The defaults in serialize and deserialize must
 * stay identical: ux is true, css and js are the bundled asset URLs, supplemental CSS is null,
 * hideFirstFrame is false and scalingMode is ScalingMode.Fit.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.ui.ScalingMode;
import com.bitmovin.player.api.ui.StyleConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StyleConfigSerializer implements KSerializer {
  public static final StyleConfigSerializer INSTANCE = new StyleConfigSerializer();

  /**
   * The names given to addElement are the serial keys. supplementalCss is stored under the key
   * supplemental_css, so input must use that spelling.
   */
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.api.ui.StyleConfig", null, 6);
    pluginGeneratedSerialDescriptor.addElement("ux", true);
    pluginGeneratedSerialDescriptor.addElement("css", true);
    pluginGeneratedSerialDescriptor.addElement("supplemental_css", true);
    pluginGeneratedSerialDescriptor.addElement("js", true);
    pluginGeneratedSerialDescriptor.addElement("hideFirstFrame", true);
    pluginGeneratedSerialDescriptor.addElement("scalingMode", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  private StyleConfigSerializer() {
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    StyleConfig styleConfig = (StyleConfig) obj;
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
    // Optional elements are only written when they differ from their defaults
    if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !styleConfig.ux) ) {
      compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, styleConfig.ux);
    }
    // Example: a css equal to the bundled asset URL is skipped, while any other URL is written.
    if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || !Intrinsics.areEqual(styleConfig.css, "file:///android_asset/bitmovinplayer-ui.css")) ) {
      compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, styleConfig.css);
    }
    // supplementalCss defaults to null and is written as a nullable element, so when defaults are
    // forced an explicit null is written.
    if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || styleConfig.supplementalCss != null) ) {
      compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, styleConfig.supplementalCss);
    }
    if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || !Intrinsics.areEqual(styleConfig.js, "file:///android_asset/bitmovinplayer-ui.js")) ) {
      compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, styleConfig.js);
    }
    // hideFirstFrame defaults to false, so by default only a true value is written.
    if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || styleConfig.hideFirstFrame) ) {
      compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 4, styleConfig.hideFirstFrame);
    }
    if ((compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || styleConfig.scalingMode != ScalingMode.Fit) ) {
      // A new EnumSerializer is built from ScalingMode.values() on each call. deserialize builds
      // an identical one.
      compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, new EnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), styleConfig.scalingMode);
    }
    compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    compositeDecoder.decodeSequentially();
    String js = null;
    String supplementalCss = null;
    // The nullable element is kept as an Object and is copied into supplementalCss only when bit 4
    // shows it was decoded. Otherwise supplementalCss stays null.
    Object decodedSupplementalCss = null;
    String css = null;
    Object scalingMode = null;
    // The bits 1, 2, 4, 8, 16 and 32 mark elements 0 to 5, in descriptor order.
    int seenMask = 0;
    boolean decoding = true;
    boolean ux = false;
    boolean hideFirstFrame = false;
    while (decoding) {
      int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
      if (decodeElementIndex == -1) {
        decoding = false;
      } else if (decodeElementIndex == 0) {
        ux = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
        seenMask |= 1;
      } else if (decodeElementIndex == 1) {
        css = compositeDecoder.decodeStringElement(serialDescriptor, 1);
        seenMask |= 2;
      } else if (decodeElementIndex == 2) {
        // This can give null when the input holds an explicit null.
        decodedSupplementalCss = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, decodedSupplementalCss);
        seenMask |= 4;
      } else if (decodeElementIndex == 3) {
        js = compositeDecoder.decodeStringElement(serialDescriptor, 3);
        seenMask |= 8;
      } else if (decodeElementIndex == 4) {
        hideFirstFrame = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
        seenMask |= 16;
      } else if (decodeElementIndex == 5) {
        scalingMode = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, new EnumSerializer("com.bitmovin.player.api.ui.ScalingMode", ScalingMode.values()), scalingMode);
        seenMask |= 32;
      } else {
        throw new UnknownFieldException(decodeElementIndex);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    if (0 != (0 & seenMask) ) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0, serialDescriptor);
      throw null;
    }
    // Elements missing from the input fall back to their defaults
    if ((seenMask & 1) == 0) {
      // Example: an empty object leaves seenMask at 0, which gives ux true, the asset CSS and JS,
      // null supplemental CSS, hideFirstFrame false and Fit.
      ux = true;
    }
    if ((seenMask & 2) == 0) {
      css = "file:///android_asset/bitmovinplayer-ui.css";
    }
    if ((seenMask & 4) != 0) {
      supplementalCss = (String) decodedSupplementalCss;
    }
    if ((seenMask & 8) == 0) {
      js = "file:///android_asset/bitmovinplayer-ui.js";
    }
    if ((seenMask & 16) == 0) {
      hideFirstFrame = false;
    }
    if ((seenMask & 32) == 0) {
      scalingMode = ScalingMode.Fit;
    }
    // At this point scalingMode holds either the decoded enum or Fit.
    return new StyleConfig(ux, css, supplementalCss, js, hideFirstFrame, (ScalingMode) scalingMode);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
