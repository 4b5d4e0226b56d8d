/*
 * Load lifecycle states of an ad; isTerminal treats ERROR and DESTROYED as final.
 */
package com.bitmovin.player.core.ads;

public enum AdState {
    NOT_LOADED,
    LOADING,
    LOADED,
    ERROR,
    DESTROYED;

    AdState() {
    }
}
