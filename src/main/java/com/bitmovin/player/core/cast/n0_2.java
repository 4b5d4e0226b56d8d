package com.bitmovin.player.core.cast;

/**
 * The player's handle on the media router (cast.MediaRouterHolder wraps the androidx MediaRouter in
 * it). No file calls a member on it.
 */
public interface n0_2 {
}
