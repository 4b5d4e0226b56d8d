/*
 * Empty final class with no members and no behaviour of its own.
 */
package com.bitmovin.player.core.cast2;

public final class LiveWindowModule {
}
