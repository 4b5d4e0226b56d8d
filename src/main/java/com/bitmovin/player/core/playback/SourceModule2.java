/*
 * Declares an empty final class with no fields or methods.
 */
package com.bitmovin.player.core.playback;

public final class SourceModule2 {
}
