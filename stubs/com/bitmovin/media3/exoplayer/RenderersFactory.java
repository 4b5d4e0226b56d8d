/** Stand-in: the media engine's RenderersFactory; builds the player's renderers. */
package com.bitmovin.media3.exoplayer;

public interface RenderersFactory {
    Renderer[] createRenderers();
}
