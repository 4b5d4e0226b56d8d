/*
 * Per-source analytics holder that keeps the source, its analytics metadata and an optional link
 * to the player's analytics. It subscribes to the source's Load event at construction. On each
 * Load it emits an IncorrectApiUsage warning when no analytics is linked but the metadata differs
 * from a SourceMetadata built with all-null arguments.
 */
package com.bitmovin.player.analytics.a;

import com.bitmovin.analytics.api.SourceMetadata;
import com.bitmovin.player.api.analytics.SourceAnalyticsApi;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.plugin.Plugin;
import com.bitmovin.player.core.internal.InternalEventEmitter;

import il.l_2;

import jl.c0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class g_2 implements Plugin, SourceAnalyticsApi {
    /**
     * Set by the player plugin when the source is added and cleared when it is removed, and a null
     * value means no analytics is linked.
     */
    public a_2 d;
    /**
     * Mutable and nullable, and it is read at each Load rather than captured at construction.
     */
    public SourceMetadata c;
    public final Source b;

    public g_2(Source source, SourceMetadata metadata, InternalEventEmitter<SourceEvent> internalEventEmitter) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(internalEventEmitter, "internalEventEmitter");
        this.b = source;
        this.c = metadata;

        // Warns when a source carries analytics metadata but the player has no analytics
        final class LoadHandler extends Lambda implements l_2 {
            public LoadHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                g_2 sourceAnalytics = g_2.this;
                // A null metadata also warns, since areEqual(null, nonNull) is false.
                if (sourceAnalytics.d == null
                        && !Intrinsics.areEqual(sourceAnalytics.c, new SourceMetadata(null, null, null, null, null, null, 63))) {
                    internalEventEmitter.W(new SourceEvent.Warning(SourceWarningCode.IncorrectApiUsage,
                            "Source has analytics metadata but the player was created without analytics. No analytics events will be sent."));
                }
                return Unit.INSTANCE;
            }
        }

        // Both fields are read when the event fires, so a link set after construction still
        // suppresses the warning.
        internalEventEmitter.j0(c0_2.a(SourceEvent.Load.class), new LoadHandler());
    }
}
