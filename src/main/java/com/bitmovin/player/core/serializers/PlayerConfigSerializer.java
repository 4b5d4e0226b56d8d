/*
 * Converts PlayerConfig to and from a ten-element structure: a nullable key string plus nine
 * sub-configs, each handled by a ContextualSerializer for its class. serialize leaves out elements
 * that equal a freshly built default. deserialize rebuilds any element it did not see from the
 * same defaults, so a left-out element and a default one decode to equal values as long as both
 * sides build identical defaults. A bit mask in deserialize records which indexes were read and
 * picks between the decoded value and the default. The network config has no element in the
 * descriptor, so it is never written, and each decoded PlayerConfig gets a newly built
 * NetworkConfig.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.LicensingConfig;
import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.buffer.BufferConfig;
import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.live.LiveConfig;
import com.bitmovin.player.api.media.AdaptationConfig;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.api.ui.StyleConfig;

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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Holds no per-call state; every call shares INSTANCE and the static descriptor.
 */
public final class PlayerConfigSerializer implements KSerializer<PlayerConfig> {
    public static final PlayerConfigSerializer INSTANCE = new PlayerConfigSerializer();
    /**
     * Shared by serialize, deserialize and getDescriptor. All ten elements are registered with
     * true, and deserialize treats none of them as required.
     */
    public static final hm.c1_2 descriptor;

    static {
        // The name order here fixes the indexes: key 0, style 1, playback 2, licensing 3,
        // advertising 4, remotecontrol 5, adaptation 6, live 7, tweaks 8, buffer 9. The indexes in
        // serialize and deserialize and the mask bits in deserialize all depend on this order, so
        // change all three together.
        hm.c1_2 serialDescriptor = PluginGeneratedSerialDescriptorFactory.create(
                "com.bitmovin.player.api.PlayerConfig", null, 10, "key", true);
        serialDescriptor.j("style", true);
        serialDescriptor.j("playback", true);
        serialDescriptor.j("licensing", true);
        serialDescriptor.j("advertising", true);
        serialDescriptor.j("remotecontrol", true);
        serialDescriptor.j("adaptation", true);
        serialDescriptor.j("live", true);
        serialDescriptor.j("tweaks", true);
        serialDescriptor.j("buffer", true);
        descriptor = serialDescriptor;
    }

    /**
     * Writes key first, then sub-configs 1 to 9 in index order. Each default object is built anew
     * on every call and compared with Intrinsics.areEqual, a null-aware equals, so skipping an
     * element depends on each sub-config class's equals.
     */
    @Override public void serialize(Encoder encoder, PlayerConfig playerConfig) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(playerConfig, "value");
        hm.c1_2 serialDesc = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(serialDesc);
        // key is written whenever it is non-null, and also when null if shouldEncodeElementDefault(serialDesc) returns
        // true.
        if (encoder2.shouldEncodeElementDefault(serialDesc, 0) || playerConfig.key != null) {
            encoder2.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, playerConfig.key);
        }
        // Each sub-config is left out when it equals a freshly built default and
        // shouldEncodeElementDefault(serialDesc) is false. That default must match the one
        // deserialize builds for an absent element, or a value left out here would decode
        // differently.
        StyleConfig styleConfig = new StyleConfig(false, null, null, null, false, null, 63, null);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(playerConfig.styleConfig, styleConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 1,
                    new ContextualSerializer<>(jl.c0_2.a(StyleConfig.class), null, new KSerializer[0]),
                    playerConfig.styleConfig);
        }
        // A playbackConfig equal to this newly built one produces no element 2, unless the encoder
        // asks for defaults. The constructor arguments here must stay identical to the ones
        // deserialize uses for a missing element 2.
        PlaybackConfig playbackConfig = new PlaybackConfig(false, false, false, null, null, false, null, null,
                null, null, 1023, null);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(playerConfig.playbackConfig, playbackConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 2,
                    new ContextualSerializer<>(jl.c0_2.a(PlaybackConfig.class), null, new KSerializer[0]),
                    playerConfig.playbackConfig);
        }
        // Same rule for index 3: any licensingConfig not equal to LicensingConfig(0) is written.
        LicensingConfig licensingConfig = new LicensingConfig(0);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(playerConfig.licensingConfig, licensingConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 3,
                    new ContextualSerializer<>(jl.c0_2.a(LicensingConfig.class), null, new KSerializer[0]),
                    playerConfig.licensingConfig);
        }
        // For index 4, an advertisingConfig equal to AdvertisingConfig(null, 15) is skipped unless
        // the encoder asks for defaults.
        AdvertisingConfig advertisingConfig = new AdvertisingConfig(null, 15);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(playerConfig.advertisingConfig, advertisingConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 4,
                    new ContextualSerializer<>(jl.c0_2.a(AdvertisingConfig.class), null, new KSerializer[0]),
                    playerConfig.advertisingConfig);
        }
        RemoteControlConfig remoteControlConfig = new RemoteControlConfig(null, null, false, false,
                false, false, 127);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(playerConfig.remoteControlConfig, remoteControlConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 5,
                    new ContextualSerializer<>(jl.c0_2.a(RemoteControlConfig.class), null, new KSerializer[0]),
                    playerConfig.remoteControlConfig);
        }
        // For index 6, the comparison uses the same AdaptationConfig arguments that deserialize
        // uses as its fallback when bit 0x40 is clear.
        AdaptationConfig adaptationConfig = new AdaptationConfig(null, 0, false, false, 15, null);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(playerConfig.adaptationConfig, adaptationConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 6,
                    new ContextualSerializer<>(jl.c0_2.a(AdaptationConfig.class), null, new KSerializer[0]),
                    playerConfig.adaptationConfig);
        }
        LiveConfig liveConfig = new LiveConfig(null, null, 0.0, 0.0, 15, null);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(playerConfig.liveConfig, liveConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 7,
                    new ContextualSerializer<>(jl.c0_2.a(LiveConfig.class), null, new KSerializer[0]),
                    playerConfig.liveConfig);
        }
        // TweaksConfig(false, 16383) is the baseline for index 8. It is matched by the fallback
        // for bit 0x100 in deserialize.
        TweaksConfig tweaksConfig = new TweaksConfig(false, 16383);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(playerConfig.tweaksConfig, tweaksConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 8,
                    new ContextualSerializer<>(jl.c0_2.a(TweaksConfig.class), null, new KSerializer[0]),
                    playerConfig.tweaksConfig);
        }
        // BufferConfig is the last element, index 9. Its baseline matches the fallback for bit
        // 0x200.
        BufferConfig bufferConfig = new BufferConfig(null, 0.0, 0.0, 7, null);
        if (encoder2.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(playerConfig.bufferConfig, bufferConfig)) {
            encoder2.encodeSerializableElement(serialDesc, 9,
                    new ContextualSerializer<>(jl.c0_2.a(BufferConfig.class), null, new KSerializer[0]),
                    playerConfig.bufferConfig);
        }
        // Runs even when every element was skipped, so an all-default config with a null key still
        // produces an empty structure.
        encoder2.endStructure(serialDesc);
    }

    /**
     * Reads elements in whatever order the decoder reports, until index -1. Each value is kept in
     * an Object local until all elements are resolved, and a repeated index overwrites the earlier
     * value, which is passed as the previous value to the element decode.
     */
    @Override public PlayerConfig deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        hm.c1_2 serialDesc = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(serialDesc);
        decoder2.decodeSequentially();
        Object bufferConfig = null;
        Object adaptationConfig = null;
        Object liveConfig = null;
        Object licensingConfig = null;
        Object remoteControlConfig = null;
        Object tweaksConfig = null;
        Object advertisingConfig = null;
        Object playbackConfig = null;
        Object key = null;
        Object styleConfig = null;
        boolean go = true;
        // Bit n is set once element n has been read.
        int mask = 0;
        while (go) {
            int index = decoder2.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    // Ends the loop without touching the mask; the continue sends control back to
                    // the now false loop condition.
                    go = false;
                    continue;
                case 0:
                    // key is decoded as nullable, so an explicit null in the input still sets bit
                    // 0 and stays null.
                    key = decoder2.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, key);
                    mask |= 1;
                    break;
                case 1:
                    // The sub-configs use decodeSerializableElement rather than the nullable
                    // variant used for key.
                    styleConfig = decoder2.decodeSerializableElement(serialDesc, 1,
                            new ContextualSerializer<>(jl.c0_2.a(StyleConfig.class), null, new KSerializer[0]), styleConfig);
                    mask |= 2;
                    break;
                case 2:
                    playbackConfig = decoder2.decodeSerializableElement(serialDesc, 2,
                            new ContextualSerializer<>(jl.c0_2.a(PlaybackConfig.class), null, new KSerializer[0]), playbackConfig);
                    mask |= 4;
                    break;
                case 3:
                    licensingConfig = decoder2.decodeSerializableElement(serialDesc, 3,
                            new ContextualSerializer<>(jl.c0_2.a(LicensingConfig.class), null, new KSerializer[0]), licensingConfig);
                    mask |= 0x8;
                    break;
                case 4:
                    advertisingConfig = decoder2.decodeSerializableElement(serialDesc, 4,
                            new ContextualSerializer<>(jl.c0_2.a(AdvertisingConfig.class), null, new KSerializer[0]),
                            advertisingConfig);
                    mask |= 0x10;
                    break;
                case 5:
                    remoteControlConfig = decoder2.decodeSerializableElement(serialDesc, 5,
                            new ContextualSerializer<>(jl.c0_2.a(RemoteControlConfig.class), null, new KSerializer[0]),
                            remoteControlConfig);
                    mask |= 0x20;
                    break;
                case 6:
                    adaptationConfig = decoder2.decodeSerializableElement(serialDesc, 6,
                            new ContextualSerializer<>(jl.c0_2.a(AdaptationConfig.class), null, new KSerializer[0]),
                            adaptationConfig);
                    mask |= 0x40;
                    break;
                case 7:
                    liveConfig = decoder2.decodeSerializableElement(serialDesc, 7,
                            new ContextualSerializer<>(jl.c0_2.a(LiveConfig.class), null, new KSerializer[0]), liveConfig);
                    mask |= 0x80;
                    break;
                case 8:
                    tweaksConfig = decoder2.decodeSerializableElement(serialDesc, 8,
                            new ContextualSerializer<>(jl.c0_2.a(TweaksConfig.class), null, new KSerializer[0]), tweaksConfig);
                    mask |= 0x100;
                    break;
                case 9:
                    bufferConfig = decoder2.decodeSerializableElement(serialDesc, 9,
                            new ContextualSerializer<>(jl.c0_2.a(BufferConfig.class), null, new KSerializer[0]), bufferConfig);
                    mask |= 0x200;
                    break;
                default:
                    // An index above 9 is not in the descriptor, so decoding stops here.
                    throw new UnknownFieldException(index);
            }
        }
        decoder2.endStructure(serialDesc);
        if ((mask & 0) != 0) {
            ad.k0_2.c(mask, 0, serialDesc);
            throw null;
        }
        // An element that was not read falls back: key to null, and each sub-config to the same
        // default serialize compares against. For example, mask 0x201 (bits 0 and 9) keeps the read key
        // and buffer and defaults the other eight.
        Object resolvedKey = (mask & 1) == 0 ? null : key;
        // StyleConfig falls back when bit 1 (value 2) is clear, with the same arguments serialize
        // compares against.
        Object resolvedStyleConfig = (mask & 2) == 0
                ? new StyleConfig(false, null, null, null, false, null, 63, null) : styleConfig;
        Object resolvedPlaybackConfig = (mask & 4) == 0
                ? new PlaybackConfig(false, false, false, null, null, false, null, null, null, null, 1023, null)
                : playbackConfig;
        // Bit 3 is 0x8; if licensing was not read, the result gets LicensingConfig(0).
        Object resolvedLicensingConfig = (mask & 0x8) == 0 ? new LicensingConfig(0) : licensingConfig;
        Object resolvedAdvertisingConfig = (mask & 0x10) == 0 ? new AdvertisingConfig(null, 15) : advertisingConfig;
        Object resolvedRemoteControlConfig = (mask & 0x20) == 0
                ? new RemoteControlConfig(null, null, false, false, false, false, 127) : remoteControlConfig;
        Object resolvedAdaptationConfig = (mask & 0x40) == 0
                ? new AdaptationConfig(null, 0, false, false, 15, null) : adaptationConfig;
        // Built with the same arguments on every call, since no element index maps to the network
        // config.
        NetworkConfig networkConfig = new NetworkConfig(null, null, 3, null);
        Object resolvedLiveConfig = (mask & 0x80) == 0 ? new LiveConfig(null, null, 0.0, 0.0, 15, null) : liveConfig;
        // If all ten elements were read, the mask is 0x3FF (1023), every bit test here is
        // non-zero, and no default object is built except the NetworkConfig above.
        Object resolvedTweaksConfig = (mask & 0x100) == 0 ? new TweaksConfig(false, 16383) : tweaksConfig;
        Object resolvedBufferConfig = (mask & 0x200) == 0 ? new BufferConfig(null, 0.0, 0.0, 7, null) : bufferConfig;
        // The argument order follows PlayerConfig's constructor, which puts networkConfig between
        // adaptation and live, unlike the descriptor order. Each cast applies to a value decoded
        // by the serializer for that class or to a default built above.
        return new PlayerConfig((String) resolvedKey, (StyleConfig) resolvedStyleConfig,
                (PlaybackConfig) resolvedPlaybackConfig, (LicensingConfig) resolvedLicensingConfig,
                (AdvertisingConfig) resolvedAdvertisingConfig, (RemoteControlConfig) resolvedRemoteControlConfig,
                (AdaptationConfig) resolvedAdaptationConfig, networkConfig, (LiveConfig) resolvedLiveConfig,
                (TweaksConfig) resolvedTweaksConfig, (BufferConfig) resolvedBufferConfig);
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private PlayerConfigSerializer() {
    }

    @Override public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
