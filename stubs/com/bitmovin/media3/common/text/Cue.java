package com.bitmovin.media3.common.text;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import com.bitmovin.media3.common.Bundleable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/**
 * Stand-in: media engine class com.bitmovin.media3.common.text.Cue (one subtitle cue: text or bitmap and where to show
 * it). Real-name fields text, line, lineType, lineAnchor, position, positionAnchor, size, verticalType, textSize,
 * textSizeType, shearDegrees, plus the letters callers read: K textAlignment, L multiRowAlignment, M bitmap, T
 * bitmapHeight, U windowColorSet, V windowColor. a0 = EMPTY; b0..r0 are the bundle keys.
 */
public final class Cue implements Bundleable {
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    public static final int TYPE_UNSET = Integer.MIN_VALUE;
    public static final int ANCHOR_TYPE_START = 0;
    public static final int ANCHOR_TYPE_MIDDLE = 1;
    public static final int ANCHOR_TYPE_END = 2;
    public static final int LINE_TYPE_FRACTION = 0;
    public static final int LINE_TYPE_NUMBER = 1;
    public static final int TEXT_SIZE_TYPE_FRACTIONAL = 0;
    public static final int TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING = 1;
    public static final int TEXT_SIZE_TYPE_ABSOLUTE = 2;
    public static final int VERTICAL_TYPE_RL = 1;
    public static final int VERTICAL_TYPE_LR = 2;

    @Retention(RetentionPolicy.SOURCE) public @interface AnchorType {}
    @Retention(RetentionPolicy.SOURCE) public @interface LineType {}
    @Retention(RetentionPolicy.SOURCE) public @interface VerticalType {}
    @Retention(RetentionPolicy.SOURCE) public @interface TextSizeType {}

    public static final String b0 = "0";
    public static final String c0 = "1";
    public static final String d0 = "2";
    public static final String e0 = "3";
    public static final String f0 = "4";
    public static final String g0 = "5";
    public static final String h0 = "6";
    public static final String i0 = "7";
    public static final String j0 = "8";
    public static final String k0 = "9";
    /**
     * From this key on, the keys are decimal strings. The media engine writes each field number in
     * base 36, so its keys for ten and above are letters.
     */
    public static final String l0 = "10";
    public static final String m0 = "11";
    public static final String n0 = "12";
    public static final String o0_3 = "13";
    public static final String p0 = "14";
    public static final String q0 = "15";
    public static final String r0 = "16";

    /**
     * Builds a Cue: a text, b bitmap, c textAlignment, d multiRowAlignment, e line, f lineType, g lineAnchor, h position,
     * i positionAnchor, j textSizeType, k textSize, l size, m bitmapHeight, n windowColorSet, o windowColor, p
     * verticalType, q shearDegrees; b(int) sets the window color, a() builds.
     */
    public static final class Builder {
        public CharSequence a;
        public Bitmap b;
        public Layout.Alignment c;
        public Layout.Alignment d;
        public float e = DIMEN_UNSET;
        public int f = TYPE_UNSET;
        public int g = TYPE_UNSET;
        public float h = DIMEN_UNSET;
        public int i = TYPE_UNSET;
        public int j = TYPE_UNSET;
        public float k = DIMEN_UNSET;
        public float l = DIMEN_UNSET;
        public float m = DIMEN_UNSET;
        public boolean n;
        public int o = 0xFF000000;
        public int p = TYPE_UNSET;
        public float q;

        public Builder() {}

        /** setWindowColor. */
        public Builder b(int windowColor) {
            this.o = windowColor;
            this.n = true;
            return this;
        }

        public Builder setText(CharSequence text) { a = text; return this; }
        public Builder setBitmap(Bitmap bitmap) { b = bitmap; return this; }
        public Builder setTextAlignment(Layout.Alignment alignment) { c = alignment; return this; }
        public Builder setLine(float line, int lineType) { e = line; f = lineType; return this; }
        public Builder setLineAnchor(int anchor) { g = anchor; return this; }
        public Builder setPosition(float position) { h = position; return this; }
        public Builder setPositionAnchor(int anchor) { i = anchor; return this; }
        public Builder setTextSize(float size, int type) { k = size; j = type; return this; }
        public Builder setSize(float size) { l = size; return this; }
        public Builder setVerticalType(int type) { p = type; return this; }

        /** build. */
        public Cue a() { return new Cue(this); }

        public Cue build() { return a(); }
    }

    public static final Cue a0 = new Builder().setText("").a();
    public static final Cue EMPTY = a0;

    public final CharSequence text;
    public final Layout.Alignment K;
    public final Layout.Alignment L;
    public final Bitmap M;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float T;
    public final boolean U;
    public final int V;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * The text and bitmap are stored as given. The media engine requires exactly one of them and
     * stores the text as a plain or spanned string copy.
     */
    Cue(Builder b) {
        this.text = b.a;
        this.M = b.b;
        this.K = b.c;
        this.L = b.d;
        this.line = b.e;
        this.lineType = b.f;
        this.lineAnchor = b.g;
        this.position = b.h;
        this.positionAnchor = b.i;
        this.textSizeType = b.j;
        this.textSize = b.k;
        this.size = b.l;
        this.T = b.m;
        this.U = b.n;
        this.V = b.o;
        this.verticalType = b.p;
        this.shearDegrees = b.q;
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.a = text; b.b = M; b.c = K; b.d = L; b.e = line; b.f = lineType; b.g = lineAnchor; b.h = position;
        b.i = positionAnchor; b.j = textSizeType; b.k = textSize; b.l = size; b.m = T; b.n = U; b.o = V;
        b.p = verticalType; b.q = shearDegrees;
        return b;
    }

    @Override public Bundle toBundle() {
        Bundle b = new Bundle();
        if (text != null) b.putCharSequence(b0, text);
        b.putSerializable(c0, K);
        b.putSerializable(d0, L);
        b.putParcelable(e0, M);
        b.putFloat(f0, line);
        b.putInt(g0, lineType);
        b.putInt(h0, lineAnchor);
        b.putFloat(i0, position);
        b.putInt(j0, positionAnchor);
        b.putInt(k0, textSizeType);
        b.putFloat(l0, textSize);
        b.putFloat(m0, size);
        b.putFloat(n0, T);
        b.putBoolean(p0, U);
        b.putInt(o0_3, V);
        b.putInt(q0, verticalType);
        b.putFloat(r0, shearDegrees);
        return b;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Cue)) return false;
        Cue c = (Cue) o;
        // Objects.equals compares the bitmaps by reference, while the media engine compares their
        // pixels with Bitmap.sameAs.
        return Objects.equals(text == null ? null : text.toString(), c.text == null ? null : c.text.toString())
                && K == c.K && L == c.L && Objects.equals(M, c.M) && line == c.line && lineType == c.lineType
                && lineAnchor == c.lineAnchor && position == c.position && positionAnchor == c.positionAnchor
                && size == c.size && T == c.T && U == c.U && V == c.V && textSizeType == c.textSizeType
                && textSize == c.textSize && verticalType == c.verticalType && shearDegrees == c.shearDegrees;
    }

    @Override public int hashCode() {
        return Objects.hash(text == null ? null : text.toString(), K, L, M, line, lineType, lineAnchor, position,
                positionAnchor, size, T, U, V, textSizeType, textSize, verticalType, shearDegrees);
    }
}
