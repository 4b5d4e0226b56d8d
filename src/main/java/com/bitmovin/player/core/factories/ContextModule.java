/*
 * Empty final class; it declares no fields or methods.
 */
package com.bitmovin.player.core.factories;

public final class ContextModule {
}
