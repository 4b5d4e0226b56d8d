package com.bitmovin.player.core.events;

/** The short name of the base of the player's private events; EventBase is the full one. */
public abstract class n_2 {
    protected n_2() {
    }
}
