/*
 * Writes a PlayerWarningCode as a single int taken from its getValue, described by a primitive INT
 * descriptor named PlayerWarningCode; reading one back always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * Serializes a PlayerWarningCode as its numeric value; deserialization is not supported.
 */
public final class PlayerWarningCodeSerializer implements KSerializer {

    public static final PlayerWarningCodeSerializer INSTANCE = new PlayerWarningCodeSerializer();

    /**
     * The INT kind matches encodeInt in serialize, so formats that inspect the descriptor see a
     * plain integer.
     */
    public static final PrimitiveSerialDescriptor descriptor = (PrimitiveSerialDescriptor) SerialDescriptorsKt
            .PrimitiveSerialDescriptor("PlayerWarningCode", PrimitiveKind.INT.INSTANCE);

    private PlayerWarningCodeSerializer() {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the numeric value is written; nothing else about the code reaches the output.
        encoder.encodeInt(((PlayerWarningCode) value).getValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Any attempt to read a PlayerWarningCode with this serializer fails here, even on
        // well-formed input.
        throw new UnsupportedOperationException(
                "Deserialization of PlayerWarningCode not implemented");
    }
}
