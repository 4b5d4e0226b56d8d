package com.bitmovin.player.core.cast;

/**
 * The owner of a media-route callback (cast.CastRouteCallback holds it weakly and drops itself from
 * the router once the owner is gone). No file calls a member on it.
 */
public interface k0_2 {
}
