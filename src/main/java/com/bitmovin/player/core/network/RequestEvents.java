package com.bitmovin.player.core.network;

import com.bitmovin.player.core.p0.i_2;

/** The network layer's request events: an EventAdapter is told about each finished request (b). */
public final class RequestEvents {
    private RequestEvents() {
    }

    public interface EventAdapter {
        void b(i_2 request);
    }
}
