package com.bitmovin.analytics.data;

import com.bitmovin.analytics.api.DefaultMetadata;
import com.bitmovin.analytics.api.SourceMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in: the analytics collector library's MetadataProvider: a per-source metadata map and the default metadata. */
public final class MetadataProvider {
    public final Map<Object, SourceMetadata> a = new ConcurrentHashMap<>();
    public final AtomicReference<DefaultMetadata> b = new AtomicReference<>();
}
