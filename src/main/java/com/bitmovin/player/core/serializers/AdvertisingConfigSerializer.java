/*
 * Encodes an AdvertisingConfig by copying part of it into an AdvertisingConfigSurrogate and
 * handing that to the surrogate's serializer, so the encoded shape is exactly the surrogate's. The
 * descriptor is borrowed from that same serializer, which keeps getDescriptor in step with what
 * serialize writes.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.advertising.AdvertisingConfig;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AdvertisingConfigSerializer implements KSerializer {

    /**
     * Shared instance; the constructor is private, so INSTANCE is the only way to obtain this
     * serializer.
     */
    public static final AdvertisingConfigSerializer INSTANCE = new AdvertisingConfigSerializer();
    public static final hm.c1_2 descriptor;

    static {
        Objects.requireNonNull(AdvertisingConfigSurrogate.Companion);
        Objects.requireNonNull(AdvertisingConfigSurrogate.AdvertisingConfigSurrogateSerializer.INSTANCE);
        // Reading the descriptor here makes this class report the surrogate's element list, so
        // changes to the surrogate carry over without edits.
        descriptor = AdvertisingConfigSurrogate.AdvertisingConfigSurrogateSerializer.descriptor;
    }

    private AdvertisingConfigSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        AdvertisingConfig advertisingConfig = (AdvertisingConfig) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(advertisingConfig, "value");
        // Only two fields of the config go into the surrogate, one of them wrapped in
        // ScheduleSurrogate. Nothing else in AdvertisingConfig is encoded.
        AdvertisingConfigSurrogate advertisingConfigSurrogate = new AdvertisingConfigSurrogate(new ScheduleSurrogate(advertisingConfig.J), advertisingConfig.N);
        Objects.requireNonNull(AdvertisingConfigSurrogate.Companion);
        // serialize never opens a structure itself; encodeSerializableValue hands the whole write
        // to the surrogate serializer.
        encoder.encodeSerializableValue(AdvertisingConfigSurrogate.AdvertisingConfigSurrogateSerializer.INSTANCE, advertisingConfigSurrogate);
    }

    // Only serialization is supported; decoding always fails.
    @Override
    public final Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing AdvertisingConfig not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
