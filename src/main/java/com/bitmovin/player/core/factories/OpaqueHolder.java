/*
 * An empty final class with no members, wrapped by the three OpaqueHolder providers.
 */
package com.bitmovin.player.core.factories;

public final class OpaqueHolder {
}
