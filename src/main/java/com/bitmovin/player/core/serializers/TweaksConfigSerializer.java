/*
 * Converts TweaksConfig to and from a fourteen-element structure in which every element has a
 * default. deserialize records each decoded element as a bit in seenMask, then fills in every
 * element whose bit is clear before calling the fourteen-argument constructor in index order.
 * serialize writes an element only when its value differs from that same default or the encoder
 * asks for defaults, so the format decides how compact the output is. The static descriptor
 * defines the indices both methods use.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.DeviceDescription;
import com.bitmovin.player.api.TweaksConfig;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

/**
 * Serializer for TweaksConfig. All fourteen elements are optional, and each default applied in deserialize
 * must equal the value serialize compares against, or an omitted field would decode to a different value.
 */
public final class TweaksConfigSerializer implements KSerializer {

  /**
   * Single shared instance; the constructor is private and the serializer holds no per-call state.
   */
  public static final TweaksConfigSerializer INSTANCE = new TweaksConfigSerializer();

  public static final hm.c1_2 descriptor;

  private TweaksConfigSerializer() {
  }

  static {
    // The registration order here fixes indices 0 (timeChangedInterval) through 13
    // (allowChunklessPreparationForHls); the switch in deserialize, the mask bits and the index
    // arguments in serialize all follow it.
    hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create("com.bitmovin.player.api.TweaksConfig", null, 14, "timeChangedInterval", true);
    serialDescriptor.j("bandwidthEstimateWeightLimit", true);
    serialDescriptor.j("languagePropertyNormalization", true);
    serialDescriptor.j("localDynamicDashWindowUpdateInterval", true);
    serialDescriptor.j("useFiletypeExtractorFallbackForHls", true);
    serialDescriptor.j("useDrmSessionForClearPeriods", true);
    serialDescriptor.j("useDrmSessionForClearSources", true);
    serialDescriptor.j("shouldApplyTtmlRegionWorkaround", true);
    serialDescriptor.j("devicesThatRequireSurfaceWorkaround", true);
    serialDescriptor.j("enableImageMediaPlaylistThumbnailParsingForLive", true);
    serialDescriptor.j("enableExoPlayerDebugLogging", true);
    serialDescriptor.j("discardAdsWhileCasting", true);
    serialDescriptor.j("preferSoftwareDecodingForAds", true);
    serialDescriptor.j("allowChunklessPreparationForHls", true);
    descriptor = serialDescriptor;
  }

  @Override
  public TweaksConfig deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    hm.c1_2 serialDescriptor = descriptor;
    CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
    // Its result is ignored; every element is read through decodeElementIndex in the loop below.
    compositeDecoder.decodeSequentially();
    // These initial values are overwritten either by decoding or by the default block after the
    // loop, so they never reach the constructor.
    int bandwidthEstimateWeightLimit = 0;
    double timeChangedInterval = 0.0d;
    // bit n is set once element n has been decoded
    int seenMask = 0;
    boolean discardAdsWhileCasting = false;
    Object devicesThatRequireSurfaceWorkaround = null;
    Object localDynamicDashWindowUpdateInterval = null;
    boolean enableExoPlayerDebugLogging = false;
    boolean useFiletypeExtractorFallbackForHls = false;
    boolean languagePropertyNormalization = false;
    boolean enableImageMediaPlaylistThumbnailParsingForLive = false;
    boolean shouldApplyTtmlRegionWorkaround = false;
    boolean useDrmSessionForClearSources = false;
    boolean useDrmSessionForClearPeriods = false;
    boolean preferSoftwareDecodingForAds = false;
    boolean allowChunklessPreparationForHls = false;
    boolean decoding = true;
    while (decoding) {
      int index = compositeDecoder.decodeElementIndex(serialDescriptor);
      switch (index) {
        // On DECODE_DONE (-1) the flag ends the loop; any index above 13 reaches the default
        // branch and raises UnknownFieldException.
        case -1:
          decoding = false;
          break;
        case 0:
          timeChangedInterval = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
          // Each case sets bit 1 << index, so index 8 sets 256 and index 13 sets 8192.
          seenMask |= 1;
          break;
        case 1:
          // bandwidthEstimateWeightLimit is decoded as an int, matching encodeIntElement at index
          // 1 in serialize.
          bandwidthEstimateWeightLimit = compositeDecoder.decodeIntElement(serialDescriptor, 1);
          seenMask |= 2;
          break;
        case 2:
          languagePropertyNormalization = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
          seenMask |= 4;
          break;
        case 3:
          // An explicit null in the input decodes to null and still sets bit 3, giving the same
          // result as an absent element.
          localDynamicDashWindowUpdateInterval = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, localDynamicDashWindowUpdateInterval);
          seenMask |= 8;
          break;
        case 4:
          useFiletypeExtractorFallbackForHls = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
          seenMask |= 16;
          break;
        case 5:
          useDrmSessionForClearPeriods = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
          seenMask |= 32;
          break;
        case 6:
          useDrmSessionForClearSources = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
          seenMask |= 64;
          break;
        case 7:
          shouldApplyTtmlRegionWorkaround = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
          seenMask |= 128;
          break;
        case 8:
          // The list is decoded with an ArrayListSerializer whose item serializer is a
          // ContextualSerializer with no fallback, so DeviceDescription needs a contextual
          // serializer registered in the format's serializers module.
          devicesThatRequireSurfaceWorkaround = compositeDecoder.decodeSerializableElement(serialDescriptor, 8, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(DeviceDescription.class), null, new KSerializer[0])), devicesThatRequireSurfaceWorkaround);
          seenMask |= 256;
          break;
        case 9:
          enableImageMediaPlaylistThumbnailParsingForLive = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
          seenMask |= 512;
          break;
        case 10:
          enableExoPlayerDebugLogging = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
          seenMask |= 1024;
          break;
        case 11:
          discardAdsWhileCasting = compositeDecoder.decodeBooleanElement(serialDescriptor, 11);
          seenMask |= 2048;
          break;
        case 12:
          preferSoftwareDecodingForAds = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
          seenMask |= 4096;
          break;
        case 13:
          allowChunklessPreparationForHls = compositeDecoder.decodeBooleanElement(serialDescriptor, 13);
          seenMask |= 8192;
          break;
        default:
          throw new UnknownFieldException(index);
      }
    }
    // endStructure runs before any defaults are applied, so the decoder is done with the input
    // before the constructor is called.
    compositeDecoder.endStructure(serialDescriptor);
    if ((seenMask & 0) != 0) {
      ad.k0_2.c(seenMask, 0, serialDescriptor);
      throw null;
    }
    // elements that were not decoded take their default values
    if ((seenMask & 1) == 0) {
      // Example: input holding only bandwidthEstimateWeightLimit = 500 leaves seenMask at 2, so
      // this block sets timeChangedInterval to 0.2, and every later block except the one for bit 1
      // applies its default.
      timeChangedInterval = 0.2d;
    }
    if ((seenMask & 2) == 0) {
      bandwidthEstimateWeightLimit = 2000;
    }
    if ((seenMask & 4) == 0) {
      // languagePropertyNormalization and shouldApplyTtmlRegionWorkaround default to true; every
      // other boolean defaults to false.
      languagePropertyNormalization = true;
    }
    // Setting null here matches the initial value and the null default that serialize skips.
    if ((seenMask & 8) == 0) {
      localDynamicDashWindowUpdateInterval = null;
    }
    if ((seenMask & 16) == 0) {
      useFiletypeExtractorFallbackForHls = false;
    }
    if ((seenMask & 32) == 0) {
      useDrmSessionForClearPeriods = false;
    }
    if ((seenMask & 64) == 0) {
      useDrmSessionForClearSources = false;
    }
    if ((seenMask & 128) == 0) {
      shouldApplyTtmlRegionWorkaround = true;
    }
    if ((seenMask & 256) == 0) {
      // The default list is yk.r_2.J, the same object serialize compares against.
      devicesThatRequireSurfaceWorkaround = yk.r_2.J;
    }
    if ((seenMask & 512) == 0) {
      enableImageMediaPlaylistThumbnailParsingForLive = false;
    }
    if ((seenMask & 1024) == 0) {
      enableExoPlayerDebugLogging = false;
    }
    if ((seenMask & 2048) == 0) {
      discardAdsWhileCasting = false;
    }
    if ((seenMask & 4096) == 0) {
      preferSoftwareDecodingForAds = false;
    }
    if ((seenMask & 8192) == 0) {
      allowChunklessPreparationForHls = false;
    }
    // Arguments follow element index order, 0 through 13.
    return new TweaksConfig(
      timeChangedInterval,
      bandwidthEstimateWeightLimit,
      languagePropertyNormalization,
      (Double) localDynamicDashWindowUpdateInterval,
      useFiletypeExtractorFallbackForHls,
      useDrmSessionForClearPeriods,
      useDrmSessionForClearSources,
      shouldApplyTtmlRegionWorkaround,
      (List<DeviceDescription>) devicesThatRequireSurfaceWorkaround,
      enableImageMediaPlaylistThumbnailParsingForLive,
      enableExoPlayerDebugLogging,
      discardAdsWhileCasting,
      preferSoftwareDecodingForAds,
      allowChunklessPreparationForHls
    );
  }

  @Override
  public SerialDescriptor getDescriptor() {
    // Returns the same static descriptor that every encode and decode call uses.
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // A null value passes this cast and is rejected by checkNotNullParameter on the next lines.
    TweaksConfig tweaksConfig = (TweaksConfig) value;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(tweaksConfig, "value");
    hm.c1_2 serialDescriptor = descriptor;
    // The element writes below all sit between this beginStructure and the endStructure at the
    // end.
    CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
    // Each element equal to its default is skipped unless
    // compositeEncoder.shouldEncodeElementDefault returns true. deserialize restores that default,
    // so the decoded config matches.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || Double.compare(tweaksConfig.timeChangedInterval, 0.2) != 0) {
      compositeEncoder.encodeDoubleElement(serialDescriptor, 0, tweaksConfig.timeChangedInterval);
    }
    // A weight limit of 2000 is skipped and 1500 is written.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || tweaksConfig.bandwidthEstimateWeightLimit != 2000) {
      compositeEncoder.encodeIntElement(serialDescriptor, 1, tweaksConfig.bandwidthEstimateWeightLimit);
    }
    // This boolean defaults to true, so it is written only when false, the reverse of indices 4, 5
    // and 6 below.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !tweaksConfig.languagePropertyNormalization) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 2, tweaksConfig.languagePropertyNormalization);
    }
    // A null interval equals the default and is skipped; any non-null Double, including 0.0, is
    // written.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || tweaksConfig.localDynamicDashWindowUpdateInterval != null) {
      compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, tweaksConfig.localDynamicDashWindowUpdateInterval);
    }
    // Example: a config with useFiletypeExtractorFallbackForHls set to true and every other
    // element at its default writes only index 4 when defaults are not encoded.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || tweaksConfig.useFiletypeExtractorFallbackForHls) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 4, tweaksConfig.useFiletypeExtractorFallbackForHls);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || tweaksConfig.useDrmSessionForClearPeriods) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 5, tweaksConfig.useDrmSessionForClearPeriods);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || tweaksConfig.useDrmSessionForClearSources) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 6, tweaksConfig.useDrmSessionForClearSources);
    }
    // Like index 2, this element defaults to true and is written only when false.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !tweaksConfig.shouldApplyTtmlRegionWorkaround) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 7, tweaksConfig.shouldApplyTtmlRegionWorkaround);
    }
    // Intrinsics.areEqual compares with equals after a null check, so a value equal to yk.r_2.J is
    // skipped even when it is a different object.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(tweaksConfig.devicesThatRequireSurfaceWorkaround, yk.r_2.J)) {
      // The list is written with the same ArrayListSerializer and ContextualSerializer shape used
      // in deserialize.
      compositeEncoder.encodeSerializableElement(serialDescriptor, 8, new ArrayListSerializer<>(new ContextualSerializer<>(jl.c0_2.a(DeviceDescription.class), null, new KSerializer[0])), tweaksConfig.devicesThatRequireSurfaceWorkaround);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || tweaksConfig.enableImageMediaPlaylistThumbnailParsingForLive) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 9, tweaksConfig.enableImageMediaPlaylistThumbnailParsingForLive);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || tweaksConfig.enableExoPlayerDebugLogging) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 10, tweaksConfig.enableExoPlayerDebugLogging);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || tweaksConfig.discardAdsWhileCasting) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 11, tweaksConfig.discardAdsWhileCasting);
    }
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || tweaksConfig.preferSoftwareDecodingForAds) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 12, tweaksConfig.preferSoftwareDecodingForAds);
    }
    // Index 13 is the last element; the booleans at indices 9 to 13 default to false and are
    // written only when true.
    if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || tweaksConfig.allowChunklessPreparationForHls) {
      compositeEncoder.encodeBooleanElement(serialDescriptor, 13, tweaksConfig.allowChunklessPreparationForHls);
    }
    compositeEncoder.endStructure(serialDescriptor);
  }
}
