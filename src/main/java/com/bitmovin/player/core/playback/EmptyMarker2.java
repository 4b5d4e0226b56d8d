/*
 * Declares a second empty final class, likewise without any members or behavior.
 */
package com.bitmovin.player.core.playback;

public final class EmptyMarker2 {
}
