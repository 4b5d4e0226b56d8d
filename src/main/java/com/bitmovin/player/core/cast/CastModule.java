/*
 * Empty holder class with no members or behaviour in this code.
 */
package com.bitmovin.player.core.cast;

public final class CastModule {
}
