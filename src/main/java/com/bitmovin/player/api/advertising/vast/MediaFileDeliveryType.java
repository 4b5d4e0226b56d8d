package com.bitmovin.player.api.advertising.vast;

/** How an ad media file is delivered. */
public enum MediaFileDeliveryType {
    Progressive,
    Streaming
}
