package com.bitmovin.player.core.metadata;

/** A part of the player that lives as long as the player and is disposed with it. */
public interface PlayerComponent extends MetadataService {
    @Override
    void dispose();
}
