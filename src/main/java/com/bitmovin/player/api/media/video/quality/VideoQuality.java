/*
 * Value type for one video quality. id, label, bitrate and codecs go to Quality, and the frame
 * rate and pixel size are added here. equals, hashCode and toString all use the same seven fields.
 */
package com.bitmovin.player.api.media.video.quality;

import com.bitmovin.player.api.media.Quality;

import java.util.Objects;

/** A quality of a video track: codecs, frame rate and size on top of the common quality fields. */
public final class VideoQuality extends Quality {
    public final String codecs;
    public final float frameRate;
    public final int width;
    public final int height;

    public VideoQuality(String id, String label, int bitrate, String codecs, float frameRate, int width, int height) {
        // codecs is passed up as Quality's codec and also kept in this.codecs, so both always hold
        // the same string.
        super(id, label, bitrate, codecs);
        this.codecs = codecs;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }

    public String getCodecs() {
        return codecs;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoQuality)) return false;
        VideoQuality q = (VideoQuality) o;
        // Float.compare treats two NaN frame rates as equal and tells 0.0f from -0.0f. This keeps
        // equals consistent with hashCode, which boxes frameRate as a Float.
        return Objects.equals(id, q.id) && Objects.equals(label, q.label) && bitrate == q.bitrate
                && Objects.equals(codecs, q.codecs) && Float.compare(frameRate, q.frameRate) == 0
                && width == q.width && height == q.height;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, bitrate, codecs, frameRate, width, height);
    }

    @Override
    public String toString() {
        return "VideoQuality(id=" + id + ", label=" + label + ", bitrate=" + bitrate + ", codecs=" + codecs
                + ", frameRate=" + frameRate + ", width=" + width + ", height=" + height + ")";
    }
}
