/** Stand-in: the media engine's DASH Descriptor (a schemeIdUri, b value, c id). */
package com.bitmovin.media3.exoplayer.dash.manifest;

public final class Descriptor {
    public final String a;
    public final String b;
    public final String c;

    public Descriptor(String schemeIdUri, String value, String id) {
        this.a = schemeIdUri;
        this.b = value;
        this.c = id;
    }
}
