/*
 * Declares an empty final class that holds no members or behavior.
 */
package com.bitmovin.player.core.playback;

public final class EmptyMarker {
}
