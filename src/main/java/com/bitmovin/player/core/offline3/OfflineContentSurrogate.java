/*
 * Holds the persisted form of offline content: a format version, content id, root folder, source
 * config and the parceled callback bytes. It also carries the kotlinx serialization serializer
 * that writes and reads it as a five-element structure. That serializer encodes elements by index
 * 0 to 4, and when decoding it records each element seen as a bit in a mask, which the mask-taking
 * constructor checks before building the object. The callback bytes are wrapped in
 * ParceledOfflineContentCallbacks only while encoding or decoding and are stored here as a raw
 * array, so equality, hashing and toString treat the array by content.
 */
package com.bitmovin.player.core.offline3;

import com.bitmovin.player.api.source.SourceConfig;

import em.l_2;

import hm.b0_2;
import hm.c1_2;

import java.util.Arrays;
import java.util.Objects;

import jl.c0_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

@l_2
public final class OfflineContentSurrogate {
    public static final OfflineContentSurrogateCompanion Companion;

    static {
        Companion = new OfflineContentSurrogateCompanion(null);
    }

    /**
     * Slot order matches element indices. Only slot 3 holds a serializer, a ContextualSerializer
     * that resolves SourceConfig from the serializers module of the format in use. The other slots
     * stay null because serialize, deserialize and e() name their serializers directly.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, new ContextualSerializer<>(c0_2.a(SourceConfig.class), null, new KSerializer[0]), null};
    /**
     * Is 0 when the encoded data has no version element or the object is built through the
     * four-argument constructor.
     */
    public final int version;
    public final String contentId;
    public final byte[] parceledCallbacks;
    public final String rootFolder;
    public final SourceConfig sourceConfig;

    /**
     * Used by deserialize. In seenMask, bit 1 marks version, 2 contentId, 4 rootFolder, 8
     * sourceConfig and 16 parceledCallbacks.
     */
    public OfflineContentSurrogate(int seenMask, int version, String contentId, String rootFolder, SourceConfig sourceConfig, byte[] parceledCallbacks) {
        // contentId, rootFolder, sourceConfig and parceledCallbacks are required
        if (30 != (seenMask & 30)) {
            // Reached when any required bit is missing: mask 29 (no contentId) gives 29 & 30 = 28
            // and lands here, while masks 30 and 31 pass.
            Objects.requireNonNull(OfflineContentSurrogateSerializer.INSTANCE);
            ad.k0_2.c(seenMask, 30, OfflineContentSurrogateSerializer.descriptor);
            throw null;
        }
        // A clear bit 1 means version was absent, so the default 0 applies rather than whatever
        // value was passed.
        if ((seenMask & 1) == 0) {
            this.version = 0;
        } else {
            this.version = version;
        }
        this.contentId = contentId;
        this.rootFolder = rootFolder;
        this.sourceConfig = sourceConfig;
        this.parceledCallbacks = parceledCallbacks;
    }

    /**
     * Builds a surrogate at version 0 with no mask check; the caller supplies all four fields
     * directly.
     */
    public OfflineContentSurrogate(String contentId, String rootFolder, SourceConfig sourceConfig, byte[] parceledCallbacks) {
        this.version = 0;
        this.contentId = contentId;
        this.rootFolder = rootFolder;
        this.sourceConfig = sourceConfig;
        this.parceledCallbacks = parceledCallbacks;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OfflineContentSurrogate(version=");
        sb.append(this.version);
        sb.append(", contentId=");
        sb.append(this.contentId);
        sb.append(", rootFolder=");
        sb.append(this.rootFolder);
        sb.append(", sourceConfig=");
        sb.append(this.sourceConfig);
        sb.append(", parceledCallbacks=");
        byte[] callbacks = this.parceledCallbacks;
        // The static helper of ParceledOfflineContentCallbacks prints the array element by
        // element, so surrogates with equal bytes print alike.
        sb.append(ParceledOfflineContentCallbacks.toString(callbacks));
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineContentSurrogate)) {
            return false;
        }
        if (this.version != ((OfflineContentSurrogate) obj).version) {
            return false;
        }
        if (!Objects.equals(this.contentId, ((OfflineContentSurrogate) obj).contentId)) {
            return false;
        }
        if (!Objects.equals(this.rootFolder, ((OfflineContentSurrogate) obj).rootFolder)) {
            return false;
        }
        if (!Objects.equals(this.sourceConfig, ((OfflineContentSurrogate) obj).sourceConfig)) {
            return false;
        }
        byte[] callbacks = this.parceledCallbacks;
        byte[] otherCallbacks = ((OfflineContentSurrogate) obj).parceledCallbacks;
        int callbacksVersion = ParceledOfflineContentCallbacks.VERSION;
        // Arrays.equals compares the callback bytes by content, so separately loaded but identical
        // arrays make two surrogates equal; two null arrays also count as equal.
        if (!Arrays.equals(callbacks, otherCallbacks)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int callbacksHash;
        // Combines as ((((version*31 + h(contentId))*31 + h(rootFolder))*31 + h(sourceConfig))*31
        // + h(bytes)). For example, version 0 with every hash 1 gives 31, then 993, then 30784.
        int result = (this.contentId.hashCode() + this.version * 31) * 31;
        int combined = (this.rootFolder.hashCode() + result) * 31 + this.sourceConfig.hashCode();
        byte[] callbacks = this.parceledCallbacks;
        int callbacksVersion = ParceledOfflineContentCallbacks.VERSION;
        // Uses a content-based array hash to match the Arrays.equals in equals; a null array
        // hashes to 0.
        if (callbacks != null) {
            callbacksHash = Arrays.hashCode(callbacks);
        } else {
            callbacksHash = 0;
        }
        return (combined * 31) + callbacksHash;
    }

    public static final class OfflineContentSurrogateSerializer implements b0_2 {
        public static final OfflineContentSurrogateSerializer INSTANCE;

        public static final c1_2 descriptor;

        static {
            OfflineContentSurrogateSerializer offlineContentSurrogateSerializer = new OfflineContentSurrogateSerializer();
            INSTANCE = offlineContentSurrogateSerializer;
            // Registers the five elements in index order, which must match the indices used in
            // serialize, deserialize and e() and the bit positions of the seen mask. The serial
            // name is a fixed string, independent of this class's package.
            c1_2 pluginGeneratedSerialDescriptor = new c1_2("com.bitmovin.player.offline.persistence.OfflineContentSurrogate", offlineContentSurrogateSerializer, 5);
            pluginGeneratedSerialDescriptor.j("version", true);
            pluginGeneratedSerialDescriptor.j("contentId", false);
            pluginGeneratedSerialDescriptor.j("rootFolder", false);
            pluginGeneratedSerialDescriptor.j("sourceConfig", false);
            pluginGeneratedSerialDescriptor.j("parceledCallbacks", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private OfflineContentSurrogateSerializer() {
        }

        public void serialize(Encoder encoder, Object obj) {
            OfflineContentSurrogate offlineContentSurrogate = (OfflineContentSurrogate) obj;
            c1_2 pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] serializers = OfflineContentSurrogate.childSerializers;
            // the version is only written when it differs from the default or defaults are encoded
            if (beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || offlineContentSurrogate.version != 0) {
                // With default encoding off, a version of 0 is left out of the output and reads
                // back as 0 through the mask check in the constructor.
                beginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 0, offlineContentSurrogate.version);
            }
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 1, offlineContentSurrogate.contentId);
            beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 2, offlineContentSurrogate.rootFolder);
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, serializers[3], offlineContentSurrogate.sourceConfig);
            ParceledOfflineContentCallbacks.ParceledOfflineContentCallbacksSerializer parceledOfflineContentCallbacksSerializer = ParceledOfflineContentCallbacks.ParceledOfflineContentCallbacksSerializer.INSTANCE;
            byte[] callbacks = offlineContentSurrogate.parceledCallbacks;
            // The raw array is wrapped so that its serializer writes it as an inline value rather
            // than as an object with a data field.
            beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 4, parceledOfflineContentCallbacksSerializer, new ParceledOfflineContentCallbacks(callbacks));
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object deserialize(Decoder decoder) {
            Object callbacksObject;
            String rootFolder;
            String contentId;
            SourceConfig sourceConfig;
            int seenMask;
            byte[] callbacks;
            c1_2 pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] serializers = OfflineContentSurrogate.childSerializers;
            beginStructure.decodeSequentially();
            String decodedContentId = null;
            String decodedRootFolder = null;
            SourceConfig decodedSourceConfig = null;
            Object decodedCallbacks = null;
            int version = 0;
            int mask = 0;
            boolean reading = true;
            // Reads elements in whatever order the input gives them until decodeElementIndex
            // returns -1.
            while (true) {
                if (!reading) {
                    callbacksObject = decodedCallbacks;
                    rootFolder = decodedRootFolder;
                    contentId = decodedContentId;
                    sourceConfig = decodedSourceConfig;
                    seenMask = mask;
                    // Stays null when element 4 was never decoded, a case the constructor's mask
                    // check then rejects.
                    callbacks = null;
                    break;
                }
                // Each recognized index stores its value and sets its mask bit; any index beyond 4
                // throws UnknownFieldException.
                int index = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    version = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    decodedContentId = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    decodedRootFolder = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    mask |= 4;
                } else if (index == 3) {
                    decodedSourceConfig = (SourceConfig) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, serializers[3], decodedSourceConfig);
                    mask |= 8;
                } else if (index == 4) {
                    decodedCallbacks = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, ParceledOfflineContentCallbacks.ParceledOfflineContentCallbacksSerializer.INSTANCE, decodedCallbacks);
                    mask |= 16;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            ParceledOfflineContentCallbacks parceledOfflineContentCallbacks = (ParceledOfflineContentCallbacks) callbacksObject;
            if (parceledOfflineContentCallbacks != null) {
                callbacks = parceledOfflineContentCallbacks.data;
            }
            // The constructor, not this method, enforces that elements 1 to 4 were present.
            return new OfflineContentSurrogate(seenMask, version, contentId, rootFolder, sourceConfig, callbacks);
        }

        public KSerializer<?>[] e() {
            KSerializer<Object>[] serializers = OfflineContentSurrogate.childSerializers;
            // Returns one serializer per element in index order: Int for version, String for
            // contentId and rootFolder, the contextual SourceConfig serializer, and the byte-array
            // wrapper serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[3], ParceledOfflineContentCallbacks.ParceledOfflineContentCallbacksSerializer.INSTANCE};
        }

        public void d() {
        }
    }

    public static final class OfflineContentSurrogateCompanion {
        public OfflineContentSurrogateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private OfflineContentSurrogateCompanion() {
        }

        /** The surrogate's serializer, as the library's serializer lookup by class asks its companion. */
        public final OfflineContentSurrogateSerializer serializer() {
            return OfflineContentSurrogateSerializer.INSTANCE;
        }
    }
}
