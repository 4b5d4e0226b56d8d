/*
 * Holds an event message (scheme id URI, value, optional durationMs, numeric id, raw payload bytes
 * and type) and converts it to and from a six-element kotlinx.serialization structure. The nested
 * serializer's descriptor fixes the element order as schemeIdUri, value, durationMs, id,
 * messageData, type, and serialize and deserialize both index by that order. Decoding collects
 * elements in any order with a bitmask and passes the mask to a constructor that throws unless all
 * six bits are set. The other constructor is for direct use and null-checks the fields that cannot
 * be null.
 */
package com.bitmovin.player.core.serializers;

import java.util.Arrays;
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
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class EventMessageSurrogate {
    public static final Companion Companion = new Companion(null);
    /**
     * messageData is an array, so toString prints its contents with Arrays.toString and hashCode
     * uses Arrays.hashCode.
     */
    public final byte[] messageData;
    public final String schemeIdUri;
    /**
     * durationMs is boxed and is the only field that can be null; it is written and read through a
     * nullable LongSerializer at index 2.
     */
    public final Long durationMs;
    public final long id;
    public final String value;
    public final String type;

    /**
     * Singleton serializer for the surrogate. The private constructor keeps INSTANCE as the only
     * instance, and the static block assigns the descriptor once.
     */
    public static final class EventMessageSerializer implements GeneratedSerializer {
        public static final EventMessageSerializer INSTANCE = new EventMessageSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Writes the six elements in descriptor index order between beginStructure and
         * endStructure. messageData goes through ByteArraySerializer, so the encoder decides how
         * the bytes are represented.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            EventMessageSurrogate eventMessageSurrogate = (EventMessageSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(eventMessageSurrogate, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, eventMessageSurrogate.schemeIdUri);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, eventMessageSurrogate.value);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, eventMessageSurrogate.durationMs);
            compositeEncoder.encodeLongElement(serialDescriptor, 3, eventMessageSurrogate.id);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, ByteArraySerializer.INSTANCE, eventMessageSurrogate.messageData);
            compositeEncoder.encodeStringElement(serialDescriptor, 5, eventMessageSurrogate.type);
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Each index that decodeElementIndex returns stores one field and sets bit 1 << index; -1
         * ends the loop and any other value throws UnknownFieldException. Example: input without
         * durationMs gives seen = 63 - 4 = 59, and the constructor throws. Even a null durationMs
         * must therefore appear explicitly in the input.
         */
        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean decoding = true;
            // Bit n is set once element n has been read.
            int seen = 0;
            // These are placeholders until each element is read; a missing element makes the
            // constructor throw before any of them is stored.
            String schemeIdUri = null;
            String value = null;
            String type = null;
            long id = 0;
            Object durationMs = null;
            Object messageData = null;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        schemeIdUri = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        value = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        // The held value is passed in as the previous value, which the decoder may
                        // use when an element is repeated.
                        durationMs = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, durationMs);
                        seen |= 4;
                        continue;
                    case 3:
                        id = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        // The result comes back as Object and is cast to byte[] only when the
                        // surrogate is constructed.
                        messageData = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, ByteArraySerializer.INSTANCE, messageData);
                        seen |= 16;
                        continue;
                    case 5:
                        type = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        seen |= 32;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new EventMessageSurrogate(seen, schemeIdUri, value, (Long) durationMs, id, (byte[]) messageData, type);
        }

        private EventMessageSerializer() {
        }

        static {
            // Registers six elements, none of them optional; the order of registration defines
            // indices 0 to 5.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.EventMessageSurrogate", INSTANCE, 6);
            pluginGeneratedSerialDescriptor.addElement("schemeIdUri", false);
            pluginGeneratedSerialDescriptor.addElement("value", false);
            pluginGeneratedSerialDescriptor.addElement("durationMs", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("messageData", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        /**
         * Returns one serializer per element in index order; only durationMs is wrapped as
         * nullable.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), LongSerializer.INSTANCE, ByteArraySerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Deserialization constructor; it requires mask 63, meaning bits 0 to 5. Example: when type is
     * missing, seen = 31, and throwMissingFieldException names the absent element from the
     * descriptor. The throw null is unreachable because that call always throws. No null checks
     * are made here.
     */
    public EventMessageSurrogate(int seen, String schemeIdUri, String value, Long durationMs, long id, byte[] messageData, String type) {
        // All six elements are required.
        if (63 != (seen & 63)) {
            Objects.requireNonNull(EventMessageSerializer.INSTANCE);
            PluginExceptionsKt.throwMissingFieldException(seen, 63, EventMessageSerializer.descriptor);
            throw null;
        }
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
        this.type = type;
    }

    /**
     * Direct constructor. schemeIdUri, value, messageData and type must not be null, while
     * durationMs may be. The array is stored as given, so later writes to it by the caller show up
     * in this object.
     */
    public EventMessageSurrogate(String schemeIdUri, String value, Long durationMs, long id, byte[] messageData, String type) {
        Intrinsics.checkNotNullParameter(schemeIdUri, "schemeIdUri");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(messageData, "messageData");
        Intrinsics.checkNotNullParameter(type, "type");
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
        this.type = type;
    }

    /**
     * Folds the fields in serial order, multiplying by 31 after each one. A null durationMs adds
     * 0, and id is reduced to an int as the high 32 bits XOR the low 32 bits, the same as
     * Long.hashCode.
     */
    @Override
    public int hashCode() {
        int result = this.schemeIdUri.hashCode() * 31;
        result = (result + this.value.hashCode()) * 31;
        Long durationMs = this.durationMs;
        result = (result + (durationMs != null ? durationMs.hashCode() : 0)) * 31;
        long id = this.id;
        result = (((result + ((int) (id ^ (id >>> 32)))) * 31) + Arrays.hashCode(this.messageData)) * 31;
        return result + this.type.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EventMessageSurrogate(schemeIdUri=");
        sb.append(this.schemeIdUri);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", messageData=");
        sb.append(Arrays.toString(this.messageData));
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Compares the fields in serial order and returns false at the first mismatch; id is compared
     * as a primitive long.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventMessageSurrogate)) {
            return false;
        }
        EventMessageSurrogate eventMessageSurrogate = (EventMessageSurrogate) other;
        if (!Intrinsics.areEqual(this.schemeIdUri, eventMessageSurrogate.schemeIdUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, eventMessageSurrogate.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationMs, eventMessageSurrogate.durationMs)) {
            return false;
        }
        if (this.id != eventMessageSurrogate.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageData, eventMessageSurrogate.messageData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, eventMessageSurrogate.type)) {
            return false;
        }
        return true;
    }
}
