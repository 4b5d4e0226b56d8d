/*
 * Extends PlayerProvider without new methods; its only member is an empty nested Marker.
 */
package com.bitmovin.player.core.di;

public interface PlayerHandleThree extends PlayerProvider {
    interface Marker {
    }
}
