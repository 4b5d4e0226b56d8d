/** Stand-in: the media engine's AdsLoader (a = a fork notification from the ads source's listener). */
package com.bitmovin.media3.exoplayer.source.ads;

public interface AdsLoader {
    void a();

    default void release() {
    }
}
