package com.bitmovin.player.api.advertising;

/** Data of an ad's media file. */
public interface AdData {
    String getMimeType();

    Integer getBitrate();

    Integer getMinBitrate();

    Integer getMaxBitrate();
}
