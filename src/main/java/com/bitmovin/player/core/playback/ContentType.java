/*
 * Enumerates content types with their MIME strings; only JSON is defined.
 */
package com.bitmovin.player.core.playback;

public enum ContentType {
    Json("application/json");

    public final String mimeType;

    ContentType(String mimeType) {
        this.mimeType = mimeType;
    }
}
