/*
 * Encapsulated-object frame under the id "GEOB": a MIME type, a file name and a description, plus
 * the object's raw bytes, stored as passed in.
 */
package com.bitmovin.player.api.metadata.id3;

/** A general encapsulated object (GEOB). */
public final class GeobFrame extends Id3Frame {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }
}
