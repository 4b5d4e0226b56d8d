/*
 * An empty final class with no fields, methods or constructor of its own.
 */
package com.bitmovin.player.core.thumbnail3;

public final class ThumbnailConstants {
}
