/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.bitmovin.player.core.di2;

public final class UnusedTrackHolder {
}
