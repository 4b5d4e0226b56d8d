/*
 * Private frame under the id "PRIV" that pairs an owner string with its raw data bytes.
 */
package com.bitmovin.player.api.metadata.id3;

/** Private data of an owner (PRIV). */
public final class PrivFrame extends Id3Frame {
    public final String owner;
    public final byte[] privateData;

    public PrivFrame(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.privateData = privateData;
    }
}
