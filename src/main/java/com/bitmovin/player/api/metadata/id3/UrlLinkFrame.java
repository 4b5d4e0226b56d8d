/*
 * Link frame whose id comes from the caller; it holds a description and the URL string.
 */
package com.bitmovin.player.api.metadata.id3;

/** A URL link frame (W***). */
public final class UrlLinkFrame extends Id3Frame {
    public final String description;
    public final String url;

    public UrlLinkFrame(String id, String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }
}
