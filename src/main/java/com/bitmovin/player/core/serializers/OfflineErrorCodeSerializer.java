/*
 * Writes an OfflineErrorCode as a single int taken from its number field, described by a primitive
 * INT descriptor. Reading is not supported: deserialize throws UnsupportedOperationException after
 * its null check, so this serializer works only for output.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OfflineErrorCodeSerializer implements KSerializer<OfflineErrorCode> {
    public static final OfflineErrorCodeSerializer INSTANCE = new OfflineErrorCodeSerializer();
    /**
     * A primitive descriptor named OfflineErrorCode, so encoders write a bare int rather than a
     * structure.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("OfflineErrorCode", PrimitiveKind.INT.INSTANCE);

    @Override
    public void serialize(Encoder encoder, OfflineErrorCode offlineErrorCode) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(offlineErrorCode, "value");
        encoder.encodeInt(offlineErrorCode.number);
    }

    @Override
    public OfflineErrorCode deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        throw new UnsupportedOperationException("Deserialization of OfflineErrorCode not implemented");
    }

    private OfflineErrorCodeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
