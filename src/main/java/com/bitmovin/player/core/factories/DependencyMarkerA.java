/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.bitmovin.player.core.factories;

public final class DependencyMarkerA {
}
