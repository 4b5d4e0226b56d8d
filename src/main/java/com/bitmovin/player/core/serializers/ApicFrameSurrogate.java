/*
 * A six-field value type holds a MIME type, an optional description, an int picture type, raw
 * picture bytes, an id and a type, and a nested serializer encodes and decodes it as a six-element
 * structure. serialize writes elements 0 to 5 in descriptor order. deserialize accepts them in
 * whatever order the decoder reports, sets one bit per element in a mask, and hands the mask to
 * the mask-taking constructor, which rejects input that lacks any element. The other public
 * constructor is for building values directly and null-checks every reference argument except
 * description.
 */
package com.bitmovin.player.core.serializers;

import ads.BuiltinSerializersKt;
import ads.PluginExceptionsKt;
import em.KSerializer;
import em.Serializable;
import fm.SerialDescriptor;
import gm.CompositeDecoder;
import gm.CompositeEncoder;
import gm.Decoder;
import gm.Encoder;
import hm.ByteArraySerializer;
import hm.GeneratedSerializer;
import hm.IntSerializer;
import hm.PluginGeneratedSerialDescriptor;
import hm.StringSerializer;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

/**
 * Immutable: every field is final and is assigned once, by whichever of the two constructors runs.
 */
@Serializable
public final class ApicFrameSurrogate {
    /**
     * The only field that may hold null. The serializer writes and reads it as a nullable string,
     * and hashCode maps null to 0.
     */
    public final String description;
    public final String id;
    public final byte[] pictureData;
    public final int pictureType;
    public final String type;
    /**
     * Created eagerly when the class loads; the companion type has no members beyond its
     * constructors.
     */
    public static final ApicFrameSurrogateCompanion Companion = new ApicFrameSurrogateCompanion(null);
    /**
     * The order of field declarations has no effect on the encoded form; element indices come from
     * the descriptor, where mimeType is index 0.
     */
    public final String mimeType;

    public static final class ApicFrameSurrogateCompanion {
        public ApicFrameSurrogateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private ApicFrameSurrogateCompanion() {
        }
    }

    /**
     * Returns true at once for the same reference. Otherwise the other object must be an
     * ApicFrameSurrogate whose fields match one by one: pictureType with ==, the rest through
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ApicFrameSurrogate)) {
                return false;
            }
            ApicFrameSurrogate apicFrameSurrogate = (ApicFrameSurrogate) other;
            if (!Intrinsics.areEqual(this.mimeType, apicFrameSurrogate.mimeType) || !Intrinsics.areEqual(this.description, apicFrameSurrogate.description) || this.pictureType != apicFrameSurrogate.pictureType || !Intrinsics.areEqual(this.pictureData, apicFrameSurrogate.pictureData) || !Intrinsics.areEqual(this.id, apicFrameSurrogate.id) || !Intrinsics.areEqual(this.type, apicFrameSurrogate.type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the six fields with multiplier 31 in descriptor order, and int overflow wraps
     * silently. With mimeType hash m and a null description, the value after the third field is
     * ((m*31 + 0)*31 + pictureType)*31.
     */
    @Override
    public final int hashCode() {
        int result = this.mimeType.hashCode() * 31;
        String description = this.description;
        result = (((result + (description != null ? description.hashCode() : 0)) * 31) + this.pictureType) * 31;
        result = (result + Arrays.hashCode(this.pictureData)) * 31;
        result = (result + this.id.hashCode()) * 31;
        return result + this.type.hashCode();
    }

    /**
     * The bytes are printed through Arrays.toString, so their content appears rather than the
     * array identity; a large picture gives a long string.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApicFrameSurrogate(mimeType=");
        sb.append(this.mimeType);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", pictureType=");
        sb.append(this.pictureType);
        sb.append(", pictureData=");
        sb.append(Arrays.toString(this.pictureData));
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    // Used by the serializer; every one of the six fields must have been decoded.
    public ApicFrameSurrogate(int seen1, String mimeType, String description, int pictureType, byte[] pictureData, String id, String type) {
        // 63 is binary 111111, one bit per element. For example, if description is absent, seen is
        // 1|4|8|16|32 = 61, and 61 & 63 = 61, so the missing-field exception names the descriptor.
        // Description must be present even though its value may be null.
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, ApicFrameSurrogateSerializer.INSTANCE.getDescriptor());
        }
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
        this.id = id;
        this.type = type;
    }

    /**
     * Each reference argument except description is checked with checkNotNullParameter, which
     * fails at once on null.
     */
    public ApicFrameSurrogate(String mimeType, String description, int pictureType, byte[] pictureData, String id, String type) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(pictureData, "pictureData");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
        this.id = id;
        this.type = type;
    }

    /**
     * Stateless singleton; the descriptor is built once in the static initializer.
     */
    public static final class ApicFrameSurrogateSerializer implements GeneratedSerializer {
        public static final ApicFrameSurrogateSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor's
            // constructor receives this serializer.
            ApicFrameSurrogateSerializer apicFrameSurrogateSerializer = new ApicFrameSurrogateSerializer();
            INSTANCE = apicFrameSurrogateSerializer;
            // The serial name is a fixed string, separate from the Java package of this class; 6
            // is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ApicFrameSurrogate", apicFrameSurrogateSerializer, 6);
            // The order of the addElement calls fixes indices 0 to 5, which serialize and
            // deserialize use. false marks each element as not optional.
            pluginGeneratedSerialDescriptor.addElement("mimeType", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("pictureType", false);
            pluginGeneratedSerialDescriptor.addElement("pictureData", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private ApicFrameSurrogateSerializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in index order; only description is wrapped as nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, ByteArraySerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void typeParametersSerializers() {
        }

        @Override
        public ApicFrameSurrogate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            String mimeType = null;
            byte[] pictureData = null;
            String description = null;
            String id = null;
            String type = null;
            int pictureType = 0;
            boolean running = true;
            int seen = 0;
            // The loop runs until decodeElementIndex returns -1. Each known index stores its value
            // and sets its bit in seen, and any index outside 0 to 5 throws UnknownFieldException.
            while (running) {
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    case -1:
                        running = false;
                        break;
                    case 0:
                        mimeType = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // If an index arrives twice, the later value replaces the earlier one. For
                        // description and pictureData, the current value is also passed to the
                        // decoder as the previous value.
                        description = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, description);
                        seen |= 2;
                        break;
                    case 2:
                        pictureType = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        pictureData = (byte[]) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, ByteArraySerializer.INSTANCE, pictureData);
                        seen |= 8;
                        break;
                    case 4:
                        id = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        type = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 5);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so the mask check runs only after all
            // of the input has been consumed.
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            return new ApicFrameSurrogate(seen, mimeType, description, pictureType, pictureData, id, type);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ApicFrameSurrogate apicFrameSurrogate = (ApicFrameSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(apicFrameSurrogate, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // All six elements are always written in index order. A null description goes out as
            // an explicit null through the nullable element call.
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, apicFrameSurrogate.mimeType);
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, apicFrameSurrogate.description);
            compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 2, apicFrameSurrogate.pictureType);
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, ByteArraySerializer.INSTANCE, apicFrameSurrogate.pictureData);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 4, apicFrameSurrogate.id);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 5, apicFrameSurrogate.type);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }
    }
}
