package com.bitmovin.media3.common;

/** Stand-in: media engine class com.bitmovin.media3.common.VideoSize (O..R are its bundle keys). */
public final class VideoSize implements Bundleable {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);
    public static final String O = "0";
    public static final String P = "1";
    public static final String Q = "2";
    public static final String R = "3";

    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoSize(int width, int height) { this(width, height, 0, 1f); }

    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override public android.os.Bundle toBundle() {
        android.os.Bundle b = new android.os.Bundle();
        b.putInt(O, width);
        b.putInt(P, height);
        b.putInt(Q, unappliedRotationDegrees);
        b.putFloat(R, pixelWidthHeightRatio);
        return b;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof VideoSize)) return false;
        VideoSize v = (VideoSize) o;
        return v.width == width && v.height == height && v.unappliedRotationDegrees == unappliedRotationDegrees && v.pixelWidthHeightRatio == pixelWidthHeightRatio;
    }

    @Override public int hashCode() {
        return ((217 + width) * 31 + height) * 31 * 31 + unappliedRotationDegrees * 31 + Float.floatToRawIntBits(pixelWidthHeightRatio);
    }
}
