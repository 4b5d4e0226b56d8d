/*
 * Base of the ID3 frames. Subclasses pass their frame id up, and every frame reports the type
 * "ID3", which tells these entries apart from other metadata.
 */
package com.bitmovin.player.api.metadata.id3;

import com.bitmovin.player.api.metadata.Metadata;

/** An ID3 frame: its four-character id; type is "ID3". */
public abstract class Id3Frame implements Metadata.Entry {
    public static final String TYPE = "ID3";

    public final String id;
    public final String type;

    protected Id3Frame(String id) {
        this.id = id;
        this.type = TYPE;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
