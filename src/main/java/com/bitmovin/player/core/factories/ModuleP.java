/*
 * Empty final class with no members and no state.
 */
package com.bitmovin.player.core.factories;

public final class ModuleP {
}
