package com.bitmovin.player.core.events;

/** The short name of a listener of private events (m = onEvent), see TypedEventListener. */
public interface p_2 {
    void m(n_2 event);
}
