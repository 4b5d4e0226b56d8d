/*
 * Declares an empty final class with no fields or methods.
 */
package com.bitmovin.player.core.hls;

public final class HlsDefaults {
}
