/*
 * Declares an ad controller: listener registration, attaching a handler, start and release.
 */
package com.bitmovin.player.core.ads;

public interface AdsController {
    void addListener(AdLoadListener listener);

    void attach(AdItemHandler adItemHandler);

    void release();

    void start();
}
