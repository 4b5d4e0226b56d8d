package com.bitmovin.player.api.deficiency.exception;

/** Thrown when a playlist without sources is loaded. */
public final class EmptyPlaylistException extends RuntimeException {
    public EmptyPlaylistException() {
        super("A playlist must contain at least one source.");
    }
}
