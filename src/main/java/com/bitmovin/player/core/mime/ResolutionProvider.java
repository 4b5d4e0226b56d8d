package com.bitmovin.player.core.mime;

/** Tells the screen's resolution. */
public interface ResolutionProvider {
    Resolution getResolution();
}
