/*
 * Adds nothing to AdPlaybackListener; its nested holder class is empty.
 */
package com.bitmovin.player.core.ads;

public interface AdEventSink extends AdPlaybackListener {

    public static final class AdEventSinkHolder {
    }
}
