package com.bitmovin.player.api.media.audio;

/** Supplies the label shown for audio tracks; a null result keeps the label the player built. */
public interface AudioLabeler {
    String a();
}
