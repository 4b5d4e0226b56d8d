/*
 * An empty final class with no members; EmptyHolderProvider takes one.
 */
package com.bitmovin.player.core.factories;

public final class EmptyHolder {
}
