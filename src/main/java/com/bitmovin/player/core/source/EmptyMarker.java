/*
 * Empty class with no members, carrying no state or behavior.
 */
package com.bitmovin.player.core.source;

public final class EmptyMarker {
}
