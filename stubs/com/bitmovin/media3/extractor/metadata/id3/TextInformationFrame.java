package com.bitmovin.media3.extractor.metadata.id3;

import java.util.Objects;

/** Stand-in: media engine class com.bitmovin.media3.extractor.metadata.id3.TextInformationFrame (a T*** or TXXX frame). */
public final class TextInformationFrame extends Id3Frame {
    public final String description;
    /**
     * Holds one value; the media3 class keeps the NUL-separated values of the frame as a list.
     */
    public final String value;

    public TextInformationFrame(String id, String description, String value) {
        super(id);
        this.description = description;
        this.value = value;
    }

    @Override public boolean equals(Object o) {
        return o instanceof TextInformationFrame && id.equals(((TextInformationFrame) o).id)
                && Objects.equals(description, ((TextInformationFrame) o).description) && Objects.equals(value, ((TextInformationFrame) o).value);
    }

    @Override public int hashCode() { return Objects.hash(id, description, value); }

    @Override public String toString() { return id + ": description=" + description + ": value=" + value; }
}
