/*
 * A six-field value type holds a MIME type, a filename, a description, raw bytes, an id and a
 * type, and a nested serializer encodes and decodes it as a six-element structure. All six
 * elements are required and none is nullable. serialize writes them in index order. deserialize
 * gathers them in any order into a bitmask and passes that to the mask-taking constructor, which
 * rejects incomplete input. The other public constructor, meant for direct use, null-checks all
 * six arguments.
 */
package com.bitmovin.player.core.serializers;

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
import hm.PluginGeneratedSerialDescriptor;
import hm.StringSerializer;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class GeobFrameSurrogate {
    /**
     * Element 3 and the only non-string element; the serializer encodes it with
     * ByteArraySerializer.
     */
    public final byte[] data;
    public final String description;
    public final String filename;
    public final String id;
    public final String mimeType;
    public final String type;
    /**
     * Created eagerly; the companion type has no members beyond its constructors.
     */
    public static final GeobFrameSurrogateCompanion Companion = new GeobFrameSurrogateCompanion(null);

    public static final class GeobFrameSurrogateCompanion {
        public GeobFrameSurrogateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private GeobFrameSurrogateCompanion() {
        }
    }

    /**
     * Returns true for the same reference. Otherwise the other object must be a GeobFrameSurrogate
     * whose six fields each match through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof GeobFrameSurrogate)) {
                return false;
            }
            GeobFrameSurrogate geobFrameSurrogate = (GeobFrameSurrogate) other;
            if (!Intrinsics.areEqual(this.mimeType, geobFrameSurrogate.mimeType) || !Intrinsics.areEqual(this.filename, geobFrameSurrogate.filename) || !Intrinsics.areEqual(this.description, geobFrameSurrogate.description) || !Intrinsics.areEqual(this.data, geobFrameSurrogate.data) || !Intrinsics.areEqual(this.id, geobFrameSurrogate.id) || !Intrinsics.areEqual(this.type, geobFrameSurrogate.type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Has no null checks, so every field is assumed non-null. For field hashes a to f in
     * descriptor order, the result is ((((a*31 + b)*31 + c)*31 + d)*31 + e)*31 + f, and int
     * overflow wraps. data is hashed by content through Arrays.hashCode.
     */
    @Override
    public final int hashCode() {
        int result = this.mimeType.hashCode() * 31;
        result = (result + this.filename.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        result = (result + Arrays.hashCode(this.data)) * 31;
        result = (result + this.id.hashCode()) * 31;
        return result + this.type.hashCode();
    }

    /**
     * Prints data's bytes through Arrays.toString rather than the array identity.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeobFrameSurrogate(mimeType=");
        sb.append(this.mimeType);
        sb.append(", filename=");
        sb.append(this.filename);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", data=");
        sb.append(Arrays.toString(this.data));
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    // Used by the serializer; every one of the six fields must have been decoded.
    public GeobFrameSurrogate(int seen1, String mimeType, String filename, String description, byte[] data, String id, String type) {
        // 63 is binary 111111, one bit per element. For example, if type is absent, seen is
        // 1|2|4|8|16 = 31, and 31 & 63 = 31, so the missing-field exception is raised with the
        // descriptor.
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, GeobFrameSurrogateSerializer.INSTANCE.getDescriptor());
        }
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
        this.id = id;
        this.type = type;
    }

    /**
     * Unlike the picture surrogate, every argument here is null-checked, description included.
     */
    public GeobFrameSurrogate(String mimeType, String filename, String description, byte[] data, String id, String type) {
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
        this.id = id;
        this.type = type;
    }

    public static final class GeobFrameSurrogateSerializer implements GeneratedSerializer {
        public static final GeobFrameSurrogateSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor's
            // constructor receives this serializer.
            GeobFrameSurrogateSerializer geobFrameSurrogateSerializer = new GeobFrameSurrogateSerializer();
            INSTANCE = geobFrameSurrogateSerializer;
            // The serial name is a fixed string, separate from this class's Java package; 6 is the
            // element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.GeobFrameSurrogate", geobFrameSurrogateSerializer, 6);
            // The order of the addElement calls fixes indices 0 to 5, which deserialize's switch
            // and serialize's writes must follow. false marks each element as required.
            pluginGeneratedSerialDescriptor.addElement("mimeType", false);
            pluginGeneratedSerialDescriptor.addElement("filename", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("data", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private GeobFrameSurrogateSerializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer instance serves the five string elements, and
            // ByteArraySerializer sits at index 3, matching the descriptor.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ByteArraySerializer.INSTANCE, stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void typeParametersSerializers() {
        }

        @Override
        public GeobFrameSurrogate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            String mimeType = null;
            String filename = null;
            byte[] data = null;
            String description = null;
            String id = null;
            String type = null;
            boolean running = true;
            int seen = 0;
            // The loop ends when decodeElementIndex returns -1. Each index 0 to 5 stores its value
            // and sets bit 1<<index, and any other index throws UnknownFieldException.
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
                        filename = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        description = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The current data value is passed as the previous value for the element;
                        // when an index repeats, the last decoded value is the one kept.
                        data = (byte[]) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, ByteArraySerializer.INSTANCE, data);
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
            // The structure is closed before the constructor checks the mask, so missing elements
            // are reported only after the whole input has been read.
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            return new GeobFrameSurrogate(seen, mimeType, filename, description, data, id, type);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            GeobFrameSurrogate geobFrameSurrogate = (GeobFrameSurrogate) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(geobFrameSurrogate, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Writes all six elements unconditionally in index order, each string with
            // encodeStringElement.
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, geobFrameSurrogate.mimeType);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, geobFrameSurrogate.filename);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, geobFrameSurrogate.description);
            compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, ByteArraySerializer.INSTANCE, geobFrameSurrogate.data);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 4, geobFrameSurrogate.id);
            compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 5, geobFrameSurrogate.type);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }
    }
}
