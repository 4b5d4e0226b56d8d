/*
 * Holds date-range metadata as an immutable value of eight fields and converts it to and from an
 * eight-element kotlinx.serialization structure. The nested serializer's static block builds a
 * descriptor whose element order (id, classLabel, startDate, duration, plannedDuration, endOnNext,
 * clientAttributes, type) fixes the indices that serialize, deserialize and childSerializers all
 * hard-code. Decoding reads elements in whatever order the decoder reports them and records each
 * one in a bitmask. It then hands that mask to the first constructor, which throws unless all
 * eight bits are set. The second constructor is for direct construction and null-checks the
 * non-nullable fields instead. equals and hashCode cover all eight fields.
 */
package com.bitmovin.player.core.serializers;

import java.util.Map;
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
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DateRangeMetadataSurrogate {
    public static final Companion Companion = new Companion(null);
    // Only the clientAttributes element needs a serializer that is built once up front.
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null};
    /**
     * The order in which the fields are declared differs from the serial element order; the
     * descriptor's order, not this one, decides the index of each element.
     */
    public final Map<String, String> clientAttributes;
    public final String classLabel;
    /**
     * duration and plannedDuration are boxed so they can be null, and they are written and read
     * through nullable DoubleSerializer wrappers at indices 3 and 4; startDate is a primitive and
     * can never be null.
     */
    public final Double duration;
    public final Double plannedDuration;
    public final boolean endOnNext;
    public final String id;
    public final double startDate;
    public final String type;

    /**
     * Singleton serializer for the surrogate. INSTANCE is created before the static block assigns
     * the descriptor, which works because the private constructor touches no state.
     */
    public static final class DateRangeMetadataSerializer implements GeneratedSerializer {
        public static final DateRangeMetadataSerializer INSTANCE = new DateRangeMetadataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Returns one serializer per element in index order: nullable wrappers for classLabel,
         * duration and plannedDuration, and for clientAttributes the shared map serializer taken
         * from slot 6 of the outer array.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = DateRangeMetadataSurrogate.childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BooleanSerializer.INSTANCE, serializers[6], StringSerializer.INSTANCE};
        }

        private DateRangeMetadataSerializer() {
        }

        static {
            // The descriptor carries the serial name, a reference to INSTANCE and an element count
            // of 8; each addElement below passes false for optional, so every element is required
            // on input, which matches the 255 mask in the first constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DateRangeMetadataSurrogate", INSTANCE, 8);
            // The order of these calls assigns indices 0 to 7; changing it means changing the
            // hard-coded indices in serialize, deserialize and childSerializers as well.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("classLabel", false);
            pluginGeneratedSerialDescriptor.addElement("startDate", false);
            pluginGeneratedSerialDescriptor.addElement("duration", false);
            pluginGeneratedSerialDescriptor.addElement("plannedDuration", false);
            pluginGeneratedSerialDescriptor.addElement("endOnNext", false);
            pluginGeneratedSerialDescriptor.addElement("clientAttributes", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Writes all eight elements in index order between beginStructure and endStructure. The
         * nullable fields go through encodeNullableSerializableElement, so a null classLabel,
         * duration or plannedDuration can be encoded.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast runs before the null checks, so a value of another type fails with
            // ClassCastException.
            DateRangeMetadataSurrogate dateRangeMetadataSurrogate = (DateRangeMetadataSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(dateRangeMetadataSurrogate, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = DateRangeMetadataSurrogate.childSerializers;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, dateRangeMetadataSurrogate.id);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, dateRangeMetadataSurrogate.classLabel);
            compositeEncoder.encodeDoubleElement(serialDescriptor, 2, dateRangeMetadataSurrogate.startDate);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, dateRangeMetadataSurrogate.duration);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, dateRangeMetadataSurrogate.plannedDuration);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 5, dateRangeMetadataSurrogate.endOnNext);
            // clientAttributes is encoded with the shared LinkedHashMap serializer of String keys
            // and String values.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 6, serializers[6], dateRangeMetadataSurrogate.clientAttributes);
            compositeEncoder.encodeStringElement(serialDescriptor, 7, dateRangeMetadataSurrogate.type);
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Loops on decodeElementIndex until it returns -1, the library's end-of-structure signal.
         * Each index stores one field and sets bit 1 << index, and any index above 7 throws
         * UnknownFieldException. The values and the mask then go to the mask-checking constructor.
         * Example: input without type ends with seen = 255 - 128 = 127, so construction throws a
         * missing-field exception.
         */
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] serializers = DateRangeMetadataSurrogate.childSerializers;
            compositeDecoder.decodeSequentially();
            boolean decoding = true;
            // These defaults hold only until their element is read; if an element is missing, the
            // constructor's mask check throws, so a default never reaches a finished object.
            String id = null;
            boolean endOnNext = false;
            String type = null;
            Object classLabel = null;
            Object duration = null;
            Object clientAttributes = null;
            Object plannedDuration = null;
            double startDate = 0.0d;
            // Bit n is set once element n has been read.
            int seen = 0;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        // The current value is passed back as the previous value, which the
                        // decoder may use if the same element appears more than once.
                        classLabel = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, classLabel);
                        seen |= 2;
                        continue;
                    case 2:
                        startDate = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        duration = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, duration);
                        seen |= 8;
                        continue;
                    case 4:
                        plannedDuration = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, plannedDuration);
                        seen |= 16;
                        continue;
                    case 5:
                        endOnNext = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    case 6:
                        clientAttributes = compositeDecoder.decodeSerializableElement(serialDescriptor, 6, serializers[6], clientAttributes);
                        seen |= 64;
                        continue;
                    case 7:
                        type = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                        seen |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The casts are unchecked; each Object holder only ever receives the type that its own
            // serializer decodes.
            return new DateRangeMetadataSurrogate(seen, id, (String) classLabel, startDate, (Double) duration, (Double) plannedDuration, endOnNext, (Map) clientAttributes, type);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Delegates to the interface default, because the surrogate has no type parameters.
         */
        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Has no members of its own; the DefaultConstructorMarker overload only forwards to the
     * private constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Used by deserialize, where seen holds one bit per element that was read. Example: when all
     * eight are read, seen = 255 and the check passes; when only clientAttributes is missing, seen
     * = 191, and throwMissingFieldException names the absent element from the descriptor. The
     * throw null is unreachable because that call always throws. This constructor does no null
     * checks of its own.
     */
    public DateRangeMetadataSurrogate(int seen, String id, String classLabel, double startDate, Double duration, Double plannedDuration, boolean endOnNext, Map clientAttributes, String type) {
        // All eight elements are required.
        if (255 != (seen & 255)) {
            Objects.requireNonNull(DateRangeMetadataSerializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seen, 255, DateRangeMetadataSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.classLabel = classLabel;
        this.startDate = startDate;
        this.duration = duration;
        this.plannedDuration = plannedDuration;
        this.endOnNext = endOnNext;
        this.clientAttributes = clientAttributes;
        this.type = type;
    }

    /**
     * Constructor for building a value directly. It throws if id, clientAttributes or type is
     * null, while classLabel, duration and plannedDuration may be null.
     */
    public DateRangeMetadataSurrogate(String id, String classLabel, double startDate, Double duration, Double plannedDuration, boolean endOnNext, Map<String, String> clientAttributes, String type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(clientAttributes, "clientAttributes");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.classLabel = classLabel;
        this.startDate = startDate;
        this.duration = duration;
        this.plannedDuration = plannedDuration;
        this.endOnNext = endOnNext;
        this.clientAttributes = clientAttributes;
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DateRangeMetadataSurrogate(id=");
        sb.append(this.id);
        sb.append(", classLabel=");
        sb.append(this.classLabel);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", plannedDuration=");
        sb.append(this.plannedDuration);
        sb.append(", endOnNext=");
        sb.append(this.endOnNext);
        sb.append(", clientAttributes=");
        sb.append(this.clientAttributes);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 after each one; a null field
     * adds 0 and endOnNext adds 1 or 0. startDate is reduced from its 64-bit pattern as the high
     * 32 bits XOR the low 32 bits, the same as Double.hashCode.
     */
    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        String classLabel = this.classLabel;
        result = (result + (classLabel != null ? classLabel.hashCode() : 0)) * 31;
        long startDateBits = Double.doubleToLongBits(this.startDate);
        result = (result + ((int) (startDateBits ^ (startDateBits >>> 32)))) * 31;
        Double duration = this.duration;
        result = (result + (duration != null ? duration.hashCode() : 0)) * 31;
        Double plannedDuration = this.plannedDuration;
        result = (result + (plannedDuration != null ? plannedDuration.hashCode() : 0)) * 31;
        result = (result + (this.endOnNext ? 1 : 0)) * 31;
        result = (result + this.clientAttributes.hashCode()) * 31;
        return result + this.type.hashCode();
    }

    /**
     * startDate is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This
     * keeps equals consistent with the doubleToLongBits-based hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateRangeMetadataSurrogate)) {
            return false;
        }
        DateRangeMetadataSurrogate dateRangeMetadataSurrogate = (DateRangeMetadataSurrogate) other;
        if (!Intrinsics.areEqual(this.id, dateRangeMetadataSurrogate.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classLabel, dateRangeMetadataSurrogate.classLabel)) {
            return false;
        }
        if (Double.compare(this.startDate, dateRangeMetadataSurrogate.startDate) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, dateRangeMetadataSurrogate.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plannedDuration, dateRangeMetadataSurrogate.plannedDuration)) {
            return false;
        }
        if (this.endOnNext != dateRangeMetadataSurrogate.endOnNext) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientAttributes, dateRangeMetadataSurrogate.clientAttributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, dateRangeMetadataSurrogate.type)) {
            return false;
        }
        return true;
    }
}
