/*
 * Writes a TimelineReferencePoint as the string start or end and reads it back; any string other
 * than end decodes as Start.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.TimelineReferencePoint;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class TimelineReferencePointSerializer implements KSerializer<Object> {

    public static final TimelineReferencePointSerializer INSTANCE =
            new TimelineReferencePointSerializer();

    private TimelineReferencePointSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Describes the value as a primitive string named TimelineReferencePoint, built anew on
        // every call.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(
                        "TimelineReferencePoint",
                        PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        String stringValue;
        // Only Start and End are mapped; any other constant reaches the default branch and throws
        // NoWhenBranchMatchedException.
        switch((TimelineReferencePoint) value) {
            case Start:
                stringValue = "start";
                break;
            case End:
                stringValue = "end";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        encoder.encodeString(stringValue);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        String stringValue = decoder.decodeString();

        // end yields End, while start and any unrecognized string such as middle yield Start, so
        // decoding never fails on an unknown value.
        return Intrinsics.areEqual(stringValue, "end")
                ? TimelineReferencePoint.End
                : (Intrinsics.areEqual(stringValue, "start")
                        ? TimelineReferencePoint.Start
                        : TimelineReferencePoint.Start);
    }
}
