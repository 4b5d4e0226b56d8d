/*
 * Holds three optional source settings: a poster flag, a start offset, and a timeline reference
 * point for that offset. Converts them to and from a structure in which every element may be
 * absent. serialize writes only the non-null fields. deserialize reads whatever elements arrive,
 * marks each in a bit mask, and hands it to a constructor that leaves unmarked fields null.
 * TimelineReferencePointSerializer converts the reference point as a string in both directions.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.source.TimelineReferencePoint;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class SourceOptionsContainer {
    /**
     * Null means the option was not given, and it is then left out of the serialized output.
     */
    public Boolean persistentPoster;

    public Double startOffset;

    public TimelineReferencePoint startOffsetTimelineReference;

    static {
        new Companion(null);
    }

    public SourceOptionsContainer() {
        // Goes through the five-argument constructor, which leaves all three fields null, so a
        // fresh container has no options set.
        this(null, null, null, 7, null);
    }

    /**
     * Used by the serializer; bit i of {@code seen} is set when element i was decoded.
     */
    public SourceOptionsContainer(int seen, Boolean persistentPoster, Double startOffset,
            @Serializable(with = TimelineReferencePointSerializer.class)
            TimelineReferencePoint startOffsetTimelineReference) {
        // No element is required, so this never throws
        if ((seen & 0) != 0) {
            Objects.requireNonNull(SourceOptionsContainerSerializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seen, 0, SourceOptionsContainerSerializer.descriptor);
            throw null;
        }
        // Each field takes its argument only if its bit is set: bit 0 is persistentPoster, bit 1
        // startOffset and bit 2 startOffsetTimelineReference. For seen = 2, only startOffset is
        // kept and the other two become null.
        if ((seen & 1) == 0) {
            this.persistentPoster = null;
        } else {
            this.persistentPoster = persistentPoster;
        }
        if ((seen & 2) == 0) {
            this.startOffset = null;
        } else {
            this.startOffset = startOffset;
        }
        if ((seen & 4) == 0) {
            this.startOffsetTimelineReference = null;
        } else {
            this.startOffsetTimelineReference = startOffsetTimelineReference;
        }
    }

    public SourceOptionsContainer(Boolean persistentPoster, Double startOffset,
            TimelineReferencePoint startOffsetTimelineReference, int mask, DefaultConstructorMarker marker) {
        // The arguments are not read, and all three fields start null.
        this.persistentPoster = null;
        this.startOffset = null;
        this.startOffsetTimelineReference = null;
    }

    @Override
    public String toString() {
        return "SourceOptionsContainer(" +
                "persistentPoster=" + persistentPoster +
                ", startOffset=" + startOffset +
                ", startOffsetTimelineReference=" + startOffsetTimelineReference +
                ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceOptionsContainer)) return false;

        SourceOptionsContainer other = (SourceOptionsContainer) o;
        if (!Intrinsics.areEqual(persistentPoster, other.persistentPoster)) return false;
        if (!Intrinsics.areEqual(startOffset, other.startOffset)) return false;
        // The reference point is compared with != because it is an enum constant. The two boxed
        // values are compared with equals through Intrinsics.areEqual.
        if (startOffsetTimelineReference != other.startOffsetTimelineReference) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so a container with no options hashes to (0 * 31 + 0) * 31 + 0 =
        // 0.
        int result = (persistentPoster == null ? 0 : persistentPoster.hashCode()) * 31;
        result = (result + (startOffset == null ? 0 : startOffset.hashCode())) * 31;
        return result + (startOffsetTimelineReference == null ? 0 : startOffsetTimelineReference.hashCode());
    }

    public static final class SourceOptionsContainerSerializer implements GeneratedSerializer {

        public static final SourceOptionsContainerSerializer INSTANCE =
                new SourceOptionsContainerSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        private SourceOptionsContainerSerializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            SourceOptionsContainer value = (SourceOptionsContainer) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);

            // Each field is read into a local and written only when non-null, so an absent option
            // produces no element at all rather than an explicit null.
            Boolean persistentPoster = value.persistentPoster;
            if (persistentPoster != null) {
                output.encodeNullableSerializableElement(desc,
                        0,
                        BooleanSerializer.INSTANCE,
                        persistentPoster);
            }

            Double startOffset = value.startOffset;
            if (startOffset != null) {
                output.encodeNullableSerializableElement(desc,
                        1,
                        DoubleSerializer.INSTANCE,
                        startOffset);
            }

            TimelineReferencePoint startOffsetTimelineReference =
                    value.startOffsetTimelineReference;
            if (startOffsetTimelineReference != null) {
                // The reference point is written through its string serializer, producing start or
                // end.
                output.encodeNullableSerializableElement(desc,
                        2,
                        TimelineReferencePointSerializer.INSTANCE,
                        startOffsetTimelineReference);
            }

            output.endStructure(desc);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is unused, so reading always goes through the index loop.
            input.decodeSequentially();
            int bitMask = 0;
            boolean complete = false;

            Boolean persistentPoster = null;
            Double startOffset = null;
            TimelineReferencePoint startOffsetTimelineReference = null;

            int index;
            while(!complete) {
                index = input.decodeElementIndex(desc);
                // A value of -1 ends the loop. Indices 0 to 2 each decode one nullable element and
                // set bit 0, 1 or 2, and any other index throws UnknownFieldException. An element
                // holding an explicit null still sets its bit and stores null.
                switch(index) {
                    case -1:
                        complete = true;
                        break;
                    case 0:
                        persistentPoster = (Boolean) input.decodeNullableSerializableElement(
                                desc,
                                0,
                                BooleanSerializer.INSTANCE,
                                persistentPoster);
                        bitMask |= 1;
                        break;
                    case 1:
                        startOffset = (Double) input.decodeNullableSerializableElement(
                                desc,
                                1,
                                DoubleSerializer.INSTANCE,
                                startOffset);
                        bitMask |= 1 << 1;
                        break;
                    case 2:
                        // Uses the same string serializer as serialize, so start and end map back
                        // to the enum, and any other string becomes Start.
                        startOffsetTimelineReference = (TimelineReferencePoint) input.decodeNullableSerializableElement(
                                desc,
                                2,
                                TimelineReferencePointSerializer.INSTANCE,
                                startOffsetTimelineReference);
                        bitMask |= 1 << 2;
                        break;
                    default:
                        throw (new UnknownFieldException(index));
                }
            }

            input.endStructure(desc);

            // The constructor uses bitMask to decide which locals to keep. Input with only
            // startOffset 5.0 gives bitMask 2, so the result has startOffset 5.0 and the other two
            // fields null.
            return new SourceOptionsContainer(bitMask,
                    persistentPoster,
                    startOffset,
                    startOffsetTimelineReference);
        }

        static {
            PluginGeneratedSerialDescriptor internalDesc = new PluginGeneratedSerialDescriptor(
                    "com.bitmovin.player.json.serializers.SourceOptionsContainer", INSTANCE, 3);
            PluginGeneratedSerialDescriptor innerDesc = internalDesc;
            // The true flag marks each element optional, so a missing element never raises a
            // missing-field error.
            innerDesc.addElement("persistentPoster", true);
            innerDesc.addElement("startOffset", true);
            innerDesc.addElement("startOffsetTimelineReference", true);
            descriptor = internalDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each entry is wrapped as nullable, in index order, matching the nullable encode and
            // decode calls above.
            return new KSerializer[] {
                    BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(TimelineReferencePointSerializer.INSTANCE)
            };
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion(){}
    }
}
