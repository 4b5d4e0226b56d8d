/*
 * Writes a SourceErrorCode as a plain integer, its code, under a primitive INT descriptor named
 * "SourceErrorCode". No structure is opened, and deserialize always throws.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SourceErrorCodeSerializer implements KSerializer {

    public static final SourceErrorCodeSerializer INSTANCE = new SourceErrorCodeSerializer();

    /**
     * The INT kind describes the single integer that serialize writes.
     */
    public static final hm.g1_2 DESCRIPTOR = (hm.g1_2) ad.w0_2.b("SourceErrorCode", PrimitiveKind.INT.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private SourceErrorCodeSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        SourceErrorCode value = (SourceErrorCode) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the code field is written; nothing else of the SourceErrorCode appears in the
        // output.
        encoder.encodeInt(value.code);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserialization of SourceErrorCode not implemented");
    }
}
