/** Stand-in: the media engine's CmcdConfiguration (common media client data): session and content ids. */
package com.bitmovin.media3.exoplayer.upstream;

public final class CmcdConfiguration {
    public final String sessionId;
    public final String contentId;

    public CmcdConfiguration(String sessionId, String contentId) {
        this.sessionId = sessionId;
        this.contentId = contentId;
    }

    /** Builds the configuration for a media item (a = createCmcdConfiguration). */
    public interface Factory {
        CmcdConfiguration a();
    }
}
