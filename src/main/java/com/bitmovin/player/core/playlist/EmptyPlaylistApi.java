package com.bitmovin.player.core.playlist;

/** The playlist API of a player without a loaded playlist: it has no sources to act on. */
public final class EmptyPlaylistApi {
}
