package com.bitmovin.player.api.event.data;

/** Data that comes with an impression event. */
public final class ImpressionData {
    public ImpressionData() {
    }
}
