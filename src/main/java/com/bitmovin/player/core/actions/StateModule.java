/*
 * Empty class with no fields, methods or constructor logic.
 */
package com.bitmovin.player.core.actions;

public final class StateModule {
}
