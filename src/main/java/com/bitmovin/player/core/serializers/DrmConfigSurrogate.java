/*
 * Represents a DRM configuration for serialization as two nullable elements, widevine and
 * clearkey, derived from a license URL, HTTP headers and ClearKey entries. The three-argument
 * constructor builds a widevine container from the URL and headers when there are no ClearKey
 * entries; otherwise it stores the entries as clearkey. The nested Serializer writes the two
 * elements, leaving out any that matches what the constructor would derive. It reads them back
 * through the seen-mask constructor, which fills defaults for absent elements and leaves the three
 * source fields null. equals, hashCode and toString use only the three source fields.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.ClearKeyConfigEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class DrmConfigSurrogate {
    /**
     * Index 1 holds the list serializer for clearkey. Index 0 is null because widevine uses
     * DrmConfigContainer.Serializer directly. deserialize and serialize both read from this array,
     * and childSerializers wraps index 1 as nullable.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, new ArrayListSerializer(ClearKeyConfigEntrySerializer.INSTANCE)};
    /**
     * Only the public constructor sets the three source fields; instances built by deserialize
     * have them all null.
     */
    public final List<ClearKeyConfigEntry> clearKeyConfigEntries;
    public final Map<String, String> httpHeaders;
    public final String licenseUrl;
    public final List<ClearKeyConfigEntry> clearkey;
    public final DrmConfigContainer widevine;
    public static final Companion Companion = new Companion(null);

    /**
     * Singleton reached through INSTANCE. The static block assigns INSTANCE before building the
     * descriptor, because the descriptor is given this serializer.
     */
    public static final class Serializer implements GeneratedSerializer<DrmConfigSurrogate> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DrmConfigSurrogate", serializer, 2);
            // Both elements are optional, so decoding accepts input that lacks either one.
            pluginGeneratedSerialDescriptor.addElement("widevine", true);
            pluginGeneratedSerialDescriptor.addElement("clearkey", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private Serializer() {
        }

        @Override
        public final kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final DrmConfigSurrogate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] serializers = DrmConfigSurrogate.$childSerializers;
            beginStructure.decodeSequentially();
            Object clearkey = null;
            DrmConfigContainer widevine = null;
            int seen = 0;
            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    widevine = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, DrmConfigContainer.Serializer.INSTANCE, widevine);
                    seen |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // Reads clearkey with serializers[1], the ArrayListSerializer of
                    // ClearKeyConfigEntry.
                    clearkey = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, serializers[1], clearkey);
                    seen |= 2;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // No required-field check happens here. The bits of seen go to the constructor, which
            // picks defaults for missing elements.
            return new DrmConfigSurrogate(seen, widevine, (List) clearkey);
        }

        @Override
        public final void serialize(Encoder encoder, DrmConfigSurrogate drmConfigSurrogate) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(drmConfigSurrogate, "value");
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] serializers = DrmConfigSurrogate.$childSerializers;
            // widevine is skipped when it equals the value derived from licenseUrl and httpHeaders
            boolean encodeWidevine = true;
            // This block runs only when shouldEncodeElementDefault returns false; otherwise widevine is always written.
            if (!beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0)) {
                // Mirrors the public constructor. The default is null when ClearKey entries exist.
                // Otherwise it is a container built from licenseUrl and the headers, turned into
                // HttpHeader objects in map iteration order.
                DrmConfigContainer defaultWidevine = null;
                if (drmConfigSurrogate.clearKeyConfigEntries == null) {
                    ArrayList<HttpHeader> headers = null;
                    Map<String, String> httpHeaders = drmConfigSurrogate.httpHeaders;
                    if (httpHeaders != null) {
                        headers = new ArrayList<>(httpHeaders.size());
                        for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
                            headers.add(new HttpHeader(entry.getKey(), entry.getValue()));
                        }
                    }
                    defaultWidevine = new DrmConfigContainer(drmConfigSurrogate.licenseUrl, headers);
                }
                // widevine is written only when equals reports it differs from that rebuilt value.
                // For a decoded instance, the three source fields are null, so the rebuilt value
                // is DrmConfigContainer(null, null).
                encodeWidevine = !Intrinsics.areEqual(drmConfigSurrogate.widevine, defaultWidevine);
            }
            if (encodeWidevine) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, DrmConfigContainer.Serializer.INSTANCE, drmConfigSurrogate.widevine);
            }
            boolean encodeClearkey = true;
            // Instances from the public constructor have clearkey identical to
            // clearKeyConfigEntries, so clearkey is left out there unless shouldEncodeElementDefault returns true. Decoded
            // instances leave it out only when it is null.
            if (!beginStructure.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) && Intrinsics.areEqual(drmConfigSurrogate.clearkey, drmConfigSurrogate.clearKeyConfigEntries)) {
                encodeClearkey = false;
            }
            if (encodeClearkey) {
                beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, serializers[1], drmConfigSurrogate.clearkey);
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns nullable forms of the two element serializers, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(DrmConfigContainer.Serializer.INSTANCE), BuiltinSerializersKt.getNullable(DrmConfigSurrogate.$childSerializers[1])};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Used by the generated deserializer; the bits of seen mark the elements that were present
    public DrmConfigSurrogate(int seen, DrmConfigContainer drmConfigContainer, List clearkey) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.licenseUrl = null;
        this.httpHeaders = null;
        this.clearKeyConfigEntries = null;
        // Bit 1 marks widevine as present. A missing widevine becomes a container with null URL
        // and headers, while a widevine decoded as null stays null.
        if ((seen & 1) == 0) {
            this.widevine = new DrmConfigContainer(null, null);
        } else {
            this.widevine = drmConfigContainer;
        }
        // Bit 2 marks clearkey as present; a missing clearkey is null.
        if ((seen & 2) == 0) {
            this.clearkey = null;
        } else {
            this.clearkey = clearkey;
        }
    }

    /**
     * Example: licenseUrl "u", headers {"A": "b"} and no entries give widevine =
     * DrmConfigContainer("u", [HttpHeader("A", "b")]) and a null clearkey. With a non-null entry
     * list, widevine is null and clearkey is that same list object, even when a URL or headers are
     * given.
     */
    public DrmConfigSurrogate(String licenseUrl, Map<String, String> httpHeaders, List<ClearKeyConfigEntry> clearKeyConfigEntries) {
        this.licenseUrl = licenseUrl;
        this.httpHeaders = httpHeaders;
        this.clearKeyConfigEntries = clearKeyConfigEntries;
        ArrayList<HttpHeader> headers = null;
        DrmConfigContainer drmConfigContainer = null;
        // An empty but non-null entry list still counts as having entries, so widevine stays null.
        if (clearKeyConfigEntries == null) {
            if (httpHeaders != null) {
                headers = new ArrayList<>(httpHeaders.size());
                for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
                    headers.add(new HttpHeader(entry.getKey(), entry.getValue()));
                }
            }
            drmConfigContainer = new DrmConfigContainer(licenseUrl, headers);
        }
        this.widevine = drmConfigContainer;
        this.clearkey = this.clearKeyConfigEntries;
    }

    /**
     * Every input is null, so widevine becomes DrmConfigContainer(null, null) and clearkey is
     * null.
     */
    public DrmConfigSurrogate() {
        this(null, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DrmConfigSurrogate)) {
                return false;
            }
            DrmConfigSurrogate drmConfigSurrogate = (DrmConfigSurrogate) obj;
            // Compares only the three source fields; widevine and clearkey are not consulted.
            if (!Intrinsics.areEqual(this.licenseUrl, drmConfigSurrogate.licenseUrl) || !Intrinsics.areEqual(this.httpHeaders, drmConfigSurrogate.httpHeaders) || !Intrinsics.areEqual(this.clearKeyConfigEntries, drmConfigSurrogate.clearKeyConfigEntries)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String licenseUrl = this.licenseUrl;
        int listHash = 0;
        // Computes (h(licenseUrl) * 31 + h(httpHeaders)) * 31 + h(clearKeyConfigEntries), with
        // each null counting as 0. This uses the same three fields as equals.
        int hashCode = (licenseUrl == null ? 0 : licenseUrl.hashCode()) * 31;
        Map<String, String> headers = this.httpHeaders;
        int hashCode2 = (hashCode + (headers == null ? 0 : headers.hashCode())) * 31;
        List<ClearKeyConfigEntry> entries = this.clearKeyConfigEntries;
        if (entries != null) {
            listHash = entries.hashCode();
        }
        return hashCode2 + listHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DrmConfigSurrogate(licenseUrl=" + this.licenseUrl + ", httpHeaders=" + this.httpHeaders + ", clearKeyConfigEntries=");
        sb.append(this.clearKeyConfigEntries);
        sb.append(')');
        return sb.toString();
    }
}
