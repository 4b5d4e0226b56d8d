package com.bitmovin.player.api.media;

/** A selectable quality of a track: id, label, bitrate and codec. Short name: a id. */
public abstract class Quality {
    public final String id;
    public final String label;
    public final int bitrate;
    public final String codec;
    public final String a;

    protected Quality(String id, String label, int bitrate, String codec) {
        this.id = id;
        this.label = label;
        this.bitrate = bitrate;
        this.codec = codec;
        this.a = id;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getCodec() {
        return codec;
    }
}
