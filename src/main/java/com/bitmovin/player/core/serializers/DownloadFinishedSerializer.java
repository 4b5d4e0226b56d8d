/*
 * Maps SourceEvent.DownloadFinished to a flat structure made of an HttpRequestType enum, strings,
 * a double, an int, a long and a boolean. deserialize collects elements in whatever order the
 * decoder yields them and tracks each one in seenMask. It then builds the event, passing the
 * constructor arguments in index order. serialize writes the same indices in order through the
 * matching primitive encode calls, and both sides use the single static descriptor.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.network.HttpRequestType;

import descriptors.PluginGeneratedSerialDescriptorFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for SourceEvent.DownloadFinished. All seven elements are required, and the order they
 * are registered in the static block fixes the indices 0 to 6 used by deserialize and serialize.
 */
public final class DownloadFinishedSerializer implements KSerializer {

  public static final DownloadFinishedSerializer INSTANCE = new DownloadFinishedSerializer();

  public static final hm.c1_2 descriptor;

  private DownloadFinishedSerializer() {
  }

  static {
    // Reordering these registrations shifts every index, so the switch in deserialize and the index
    // arguments in serialize must change with them.
    hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.event.SourceEvent.DownloadFinished", null, 7, "downloadType", false);
    serialDescriptor.j("url", false);
    serialDescriptor.j("lastRedirectLocation", false);
    serialDescriptor.j("downloadTime", false);
    serialDescriptor.j("httpStatus", false);
    serialDescriptor.j("size", false);
    serialDescriptor.j("isSuccess", false);
    descriptor = serialDescriptor;
  }

  @Override
  public SourceEvent.DownloadFinished deserialize(Decoder decoder) {
    int updatedMask;
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    // Its result is ignored; every element is read through decodeElementIndex in the loop.
    compositeDecoder.decodeSequentially();
    Object downloadType = null;
    // bit n is set once element n has been decoded
    int seenMask = 0;

    boolean decoding = true;
    // These starting values never reach the constructor, because the mask check below rejects
    // input missing any element.
    double downloadTime = 0.0d;
    String url = null;
    Object lastRedirectLocation = null;
    boolean isSuccess = false;
    long size = 0;
    int httpStatus = 0;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      switch (index) {
        // On DECODE_DONE (-1), continue re-tests the while condition, which is now false, and so
        // ends the loop.
        case -1:
          decoding = false;
          continue;
        case 0:
          // The new mask is computed before decoding and stored after it, so the bit is set only
          // if the decode call returns normally; cases 4 and 5 set the bit directly after
          // decoding, with the same effect.
          updatedMask = seenMask | 1;
          // The EnumSerializer is built from HttpRequestType.values() with this serial name, and
          // serialize builds the same one for index 0.
          downloadType = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new EnumSerializer<>("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values()), downloadType);
          seenMask = updatedMask;
          break;
        case 1:
          updatedMask = seenMask | 2;
          url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
          seenMask = updatedMask;
          break;
        case 2:
          updatedMask = seenMask | 4;
          // lastRedirectLocation may decode to an explicit null; the element still counts as
          // present and sets bit 2.
          lastRedirectLocation = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, lastRedirectLocation);
          seenMask = updatedMask;
          break;
        case 3:
          updatedMask = seenMask | 8;
          downloadTime = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
          seenMask = updatedMask;
          break;
        case 4:
          httpStatus = compositeDecoder.decodeIntElement(serialDescriptor, 4);
          seenMask |= 16;
          break;
        case 5:
          size = compositeDecoder.decodeLongElement(serialDescriptor, 5);
          seenMask |= 32;
          break;
        case 6:
          updatedMask = seenMask | 64;
          isSuccess = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
          seenMask = updatedMask;
          break;
        default:
          // Indices outside 0 to 6 fail here rather than being skipped.
          throw new UnknownFieldException(index);
      }
    }
    compositeDecoder.endStructure(serialDescriptor);
    // all seven elements are required; this call throws for the missing ones
    if (127 != (seenMask & 0x7f)) {
      ad.k0_2.c(seenMask, 127, serialDescriptor);
      throw null;
    }
    return new SourceEvent.DownloadFinished((HttpRequestType) downloadType, url, (String) lastRedirectLocation, downloadTime, httpStatus, size, isSuccess);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    SourceEvent.DownloadFinished downloadFinished = (SourceEvent.DownloadFinished) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(downloadFinished, "value");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // All seven elements are written unconditionally, because deserialize requires every bit to be set.
    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, new EnumSerializer<>("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values()), downloadFinished.downloadType);
    compositeEncoder.encodeStringElement(serialDescriptor, 1, downloadFinished.url);
    // A null lastRedirectLocation is written as an explicit null, so deserialize still sees index
    // 2 and sets its bit.
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, downloadFinished.lastRedirectLocation);
    compositeEncoder.encodeDoubleElement(serialDescriptor, 3, downloadFinished.downloadTime);
    compositeEncoder.encodeIntElement(serialDescriptor, 4, downloadFinished.httpStatus);
    compositeEncoder.encodeLongElement(serialDescriptor, 5, downloadFinished.size);
    // Each encode call uses the same primitive kind as its decode call in deserialize, so changing
    // a type, such as httpStatus from int to long, has to change both sides.
    compositeEncoder.encodeBooleanElement(serialDescriptor, 6, downloadFinished.isSuccess);
    compositeEncoder.endStructure(serialDescriptor);
  }
}
