/*
 * Declares an interface that has no members of its own.
 */
package com.bitmovin.player.core.ads;

public interface AdMarker {
}
