/*
 * Picture frame holding a MIME type, a description, a picture type number and the raw picture
 * bytes; its id is fixed to "APIC" through Id3Frame.
 */
package com.bitmovin.player.api.metadata.id3;

/** An attached picture (APIC). */
public final class ApicFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }
}
