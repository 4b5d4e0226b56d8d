/*
 * Declares an empty final class with no fields or methods.
 */
package com.bitmovin.player.core.di2;

public final class TrackSelectionDefaults {
}
