/*
 * Writes a VttLine as one primitive value: a LineValue becomes its float value, and any other
 * VttLine becomes the string "auto". The descriptor is a primitive STRING descriptor named after
 * VttLine. deserialize always throws, so this serializer only writes.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.media.subtitle.vtt.VttLine;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VttLineSerializer implements KSerializer {

    public static final VttLineSerializer INSTANCE = new VttLineSerializer();

    public static final SerialDescriptor DESCRIPTOR;

    static {
        // Requires VttLine's companion to be non-null before the descriptor is built.
        Objects.requireNonNull(VttLine.Companion);
        DESCRIPTOR = (SerialDescriptor) fm.DescriptorAdapter.of(kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor(
                "com.bitmovin.player.media.subtitle.vtt.VttLine", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    private VttLineSerializer() {
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        VttLine value = (VttLine) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Branches on the runtime type. For example, a LineValue holding 0.5 is written as the
        // float 0.5, while any other VttLine is written as "auto".
        if (value instanceof VttLine.LineValue) {
            encoder.encodeFloat(((VttLine.LineValue) value).value);
        } else {
            encoder.encodeString("auto");
        }
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Always throws; no VttLine is ever read back through this serializer.
        throw androidx.recyclerview.widget.a_2.b(decoder, "decoder", "Deserializing VttLine not implemented");
    }
}
