/*
 * Empty final class declaring no fields or methods.
 */
package com.bitmovin.player.core.factories;

public final class NullMarker {
}
