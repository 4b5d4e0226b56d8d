/*
 * Inherits player() and playlistComponentFactory() from PlayerProvider and adds only an empty
 * nested Marker.
 */
package com.bitmovin.player.core.di;

public interface PlayerHandle extends PlayerProvider {

    interface Marker {
    }
}
