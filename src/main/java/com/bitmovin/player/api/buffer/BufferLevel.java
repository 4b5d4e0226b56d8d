package com.bitmovin.player.api.buffer;

import com.bitmovin.player.api.media.MediaType;

/** A buffer level in seconds with its target, for one media type and buffer. Short name: a level. */
public final class BufferLevel {
    public final double level;
    public final double targetLevel;
    public final MediaType media;
    public final BufferType type;
    public final double a;

    public BufferLevel(double level, double targetLevel, MediaType media, BufferType type) {
        this.level = level;
        this.targetLevel = targetLevel;
        this.media = media;
        this.type = type;
        this.a = level;
    }

    public double getLevel() {
        return level;
    }

    public double getTargetLevel() {
        return targetLevel;
    }

    public MediaType getMedia() {
        return media;
    }

    public BufferType getType() {
        return type;
    }
}
