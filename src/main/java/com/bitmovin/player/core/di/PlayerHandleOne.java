/*
 * Adds nothing to PlayerProvider's player() and playlistComponentFactory() except an empty Marker
 * interface.
 */
package com.bitmovin.player.core.di;

public interface PlayerHandleOne extends PlayerProvider {
    interface Marker {
    }
}
