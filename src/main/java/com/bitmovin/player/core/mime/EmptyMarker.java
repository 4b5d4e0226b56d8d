/*
 * Declares an empty final class with nothing inside.
 */
package com.bitmovin.player.core.mime;

public final class EmptyMarker {
}
