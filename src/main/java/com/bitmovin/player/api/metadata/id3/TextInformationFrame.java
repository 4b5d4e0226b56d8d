/*
 * Text frame whose id comes from the caller rather than being fixed; it holds a description and
 * the text value.
 */
package com.bitmovin.player.api.metadata.id3;

/** A text information frame (T***). */
public final class TextInformationFrame extends Id3Frame {
    public final String description;
    public final String value;

    public TextInformationFrame(String id, String description, String value) {
        super(id);
        this.description = description;
        this.value = value;
    }
}
