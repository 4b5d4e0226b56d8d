package com.bitmovin.media3.common.util;

/** Stand-in: media engine class com.bitmovin.media3.common.util.Size (a width, b height). */
public final class Size {
    public static final Size c = new Size(-1, -1);
    public static final Size UNKNOWN = c;
    public static final Size ZERO = new Size(0, 0);

    public final int a;
    public final int b;

    /**
     * Any width or height is accepted here; the library rejects negative values other than -1.
     */
    public Size(int width, int height) {
        this.a = width;
        this.b = height;
    }

    public int getWidth() { return a; }
    public int getHeight() { return b; }

    @Override public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).a == a && ((Size) o).b == b;
    }
    @Override public int hashCode() { return a * 31 + b; }
    @Override public String toString() { return a + "x" + b; }
}
