package com.bitmovin.player.core.p0;

import com.bitmovin.player.core.network.RequestEvents;

/** The short name of RequestEvents; a_2 is its EventAdapter. */
public final class m_2 {
    private m_2() {
    }

    public interface a_2 extends RequestEvents.EventAdapter {
    }
}
