/*
 * Declares control of an ad break player: attach, play, pause, skip and release.
 */
package com.bitmovin.player.core.ads;

public interface AdBreakPlayer {
    void attach(AdItemHandler adItemHandler);

    void skip();

    boolean isPlaying();

    void pause();

    void play();

    void release();
}
