package com.bitmovin.player.api.media.subtitle;

import android.graphics.Bitmap;
import android.text.Layout;

/** A subtitle cue with its text (plain and HTML) or image and its layout. Unset dimensions are -Float.MAX_VALUE. */
public final class Cue {
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;

    /** Kind of the line value: a fraction of the viewport or a line number. */
    public enum LineType {
        LineTypeFraction,
        LineTypeNumber,
        TypeUnset
    }

    /** Anchor of a cue box relative to its line or position. */
    public enum AnchorType {
        AnchorTypeStart,
        AnchorTypeMiddle,
        AnchorTypeEnd,
        TypeUnset
    }

    /** Vertical writing direction. */
    public enum VerticalType {
        VerticalTypeRightToLeft,
        VerticalTypeLeftToRight,
        TypeUnset
    }

    public final double start;
    /** End time; set when the cue is left, 0 before. */
    public double end;
    public final String text;
    public final String html;
    public final Bitmap image;
    public final Layout.Alignment textAlign;
    public final float line;
    public final LineType lineType;
    public final AnchorType lineAlign;
    public final float position;
    public final AnchorType positionAlign;
    public final float size;
    public final float height;
    public final boolean windowColorSet;
    public final int windowColor;
    public final VerticalType verticalType;

    public Cue(double start, String text, String html, Bitmap image, Layout.Alignment textAlign, float line,
            LineType lineType, AnchorType lineAlign, float position, AnchorType positionAlign, float size,
            float height, boolean windowColorSet, int windowColor, VerticalType verticalType) {
        this.start = start;
        this.text = text;
        this.html = html;
        this.image = image;
        this.textAlign = textAlign;
        this.line = line;
        this.lineType = lineType;
        this.lineAlign = lineAlign;
        this.position = position;
        this.positionAlign = positionAlign;
        this.size = size;
        this.height = height;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    public String getHtml() {
        return html;
    }

    public Bitmap getImage() {
        return image;
    }
}
