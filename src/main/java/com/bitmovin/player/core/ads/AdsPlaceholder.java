/*
 * Final class with no members.
 */
package com.bitmovin.player.core.ads;

public final class AdsPlaceholder {
}
