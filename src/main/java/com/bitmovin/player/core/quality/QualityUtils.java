/*
 * Final class with no members, so there is nothing in it to call.
 */
package com.bitmovin.player.core.quality;

public final class QualityUtils {
}
