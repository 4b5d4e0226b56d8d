/*
 * Empty final class; it has no fields or methods.
 */
package com.bitmovin.player.core.factories;

public final class ModuleS {
}
