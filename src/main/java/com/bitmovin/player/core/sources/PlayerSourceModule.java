/*
 * Offers one static helper that wraps an EventEmitter3 in a DownloadEventForwarder and returns it
 * as a RequestEvents.EventAdapter.
 */
package com.bitmovin.player.core.sources;

import app.bridge.DownloadEventForwarder;

import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.network.RequestEvents;

public final class PlayerSourceModule {
    public static final RequestEvents.EventAdapter createEventAdapter(EventEmitter3 eventEmitter) {
        return new DownloadEventForwarder(eventEmitter);
    }
}
