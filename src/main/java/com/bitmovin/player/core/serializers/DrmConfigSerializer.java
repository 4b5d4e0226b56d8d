/*
 * Maps DrmConfig to and from DrmConfigSurrogate. Writing puts a ClearKeyConfig's entries into the
 * surrogate's list argument and any other config's license URL and headers into the other two.
 * Reading rebuilds a ClearKeyConfig when clearkey is present and a WidevineConfig otherwise,
 * turning the widevine container's header list into a map.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.ClearKeyConfigEntry;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DrmConfigSerializer implements KSerializer {
    public static final DrmConfigSerializer INSTANCE = new DrmConfigSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object o) {
        DrmConfig value = (DrmConfig) o;
        DrmConfigSurrogate surrogate;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof ClearKeyConfig) {
            // Entries are converted from array to list and the first two surrogate arguments stay
            // null, so a ClearKey config carries no license URL or headers.
            surrogate = new DrmConfigSurrogate(null, null, ArraysKt.toList(((ClearKeyConfig) value).entries));
        } else {
            // Any config that is not a ClearKeyConfig takes this path, so on decode it comes back
            // as a WidevineConfig.
            surrogate = new DrmConfigSurrogate(value.licenseUrl, value.httpHeaders, null);
        }

        encoder.encodeSerializableValue(DrmConfigSurrogate.Serializer.INSTANCE, surrogate);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        DrmConfigSurrogate surrogate = decoder.decodeSerializableValue(DrmConfigSurrogate.Serializer.INSTANCE);
        DrmConfig config;
        // clearkey takes priority: when it is set, widevine is ignored.
        if (surrogate.clearkey != null) {
            ClearKeyConfigEntry[] entries = surrogate.clearkey.toArray(new ClearKeyConfigEntry[0]);
            config = new ClearKeyConfig(Arrays.copyOf(entries, entries.length));
        } else {
            Map headers = null;
            DrmConfigContainer widevine = surrogate.widevine;
            // A missing widevine container yields a WidevineConfig with a null license URL and
            // null httpHeaders.
            config = new WidevineConfig(widevine != null ? widevine.licenseUrl : null);
            DrmConfigContainer container = surrogate.widevine;
            if (container != null) {
                Iterable headerList = container.headers;
                if (headerList != null) {
                    int capacity = ad.w_2.v(CollectionsKt.collectionSizeOrDefault(headerList, 10));
                    // The initial capacity is never below 16.
                    if (capacity < 16) {
                        capacity = 16;
                    }

                    // header name -> header value
                    Map destination = new LinkedHashMap<>(capacity);
                    for (HttpHeader header : (Iterable<HttpHeader>) headerList) {
                        // A later header with the same name replaces the earlier value, and the
                        // map keeps the order in which names were first added.
                        destination.put(header.name, header.value);
                    }

                    // An empty header list still produces an empty map rather than null.
                    headers = MapsKt.toMutableMap(destination);
                }
            }

            config.httpHeaders = headers;
        }

        return config;
    }

    private DrmConfigSerializer() {}

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = (SerialDescriptor) fm.DescriptorAdapter.of(DrmConfigSurrogate.Serializer.descriptor);
    }
}
