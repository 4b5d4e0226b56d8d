/*
 * Empty final class without members, so it carries no state or behavior.
 */
package com.bitmovin.player.core.di;

public final class PlayerScopeMarker {

}
