package com.bitmovin.media3.common;

import java.util.Arrays;

/** Stand-in: media engine class com.bitmovin.media3.common.ColorInfo (P..S bundle keys). */
public final class ColorInfo implements Bundleable {
    /**
     * These keys are never written, because the stub inherits the empty toBundle, while Media3's
     * ColorInfo saves its color fields.
     */
    public static final String P = "0";
    public static final String Q = "1";
    public static final String R = "2";
    public static final String S = "3";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof ColorInfo)) return false;
        ColorInfo c = (ColorInfo) o;
        return c.colorSpace == colorSpace && c.colorRange == colorRange && c.colorTransfer == colorTransfer && Arrays.equals(c.hdrStaticInfo, hdrStaticInfo);
    }

    @Override public int hashCode() {
        return (((527 + colorSpace) * 31 + colorRange) * 31 + colorTransfer) * 31 + Arrays.hashCode(hdrStaticInfo);
    }
}
