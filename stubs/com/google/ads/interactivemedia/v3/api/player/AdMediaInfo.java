package com.google.ads.interactivemedia.v3.api.player;

/** Stand-in: the IMA SDK's AdMediaInfo (the media URL of one ad), public API com.google.ads.interactivemedia.v3.api.player.AdMediaInfo. */
public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
