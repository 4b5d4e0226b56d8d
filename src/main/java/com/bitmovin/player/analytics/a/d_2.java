/*
 * Creates the analytics object for a source from the given metadata and the source's event
 * emitter, then attaches it to the source through z.
 */
package com.bitmovin.player.analytics.a;

import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.internal.SourceExtensionPoint;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static final g_2 a(Source source, SourceMetadata sourceMetadata) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // The source must implement SourceExtensionPoint, or the cast throws ClassCastException.
        g_2 sourceAnalytics = new g_2(source, sourceMetadata, ((SourceExtensionPoint) source).y());
        ((SourceExtensionPoint) source).z(sourceAnalytics);
        return sourceAnalytics;
    }
}
