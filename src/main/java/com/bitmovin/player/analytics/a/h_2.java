/*
 * Returns the analytics object attached to a source, or creates one with empty metadata through
 * d_2 when the lookup by g_2's type finds nothing, so later lookups return that same object.
 */
package com.bitmovin.player.analytics.a;

import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.internal.SourceExtensionPoint;

import jl.c0_2;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static final g_2 a(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // The lookup result is cast to g_2, so anything else stored under that key throws
        // ClassCastException.
        g_2 sourceAnalytics = (g_2) ((SourceExtensionPoint) source).c(c0_2.a(g_2.class));
        return sourceAnalytics == null ? d_2.a(source, new SourceMetadata(null, null, null, null, null, null, 63)) : sourceAnalytics;
    }
}
