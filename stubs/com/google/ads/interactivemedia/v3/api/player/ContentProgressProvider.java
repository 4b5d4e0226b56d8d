package com.google.ads.interactivemedia.v3.api.player;

/** Stand-in: the IMA SDK's ContentProgressProvider: the content's progress, read by the SDK for ad rules. */
public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
