/*
 * Abstract base for scoped events, constructible only through the marker-taking constructor.
 */
package com.bitmovin.player.core.events;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EventBase extends n_2 {
    private EventBase() {
        System.currentTimeMillis();
    }

    public EventBase(DefaultConstructorMarker marker) {
        this();
    }
}
