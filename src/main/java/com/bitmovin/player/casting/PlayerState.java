/*
 * Holds a snapshot of the Cast receiver's player state in immutable fields. The 22-argument
 * constructor takes every slot but stores thirteen of them. The slots named by a letter and
 * position (b5, b6, b7, i12, d15 and o18 to o21) are accepted but not stored. The mask constructor
 * turns each set bit into that slot's default and then delegates, so a state can be built from any
 * subset of values.
 */
package com.bitmovin.player.casting;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The player state the cast receiver reports. Only the values the sender code reads are kept; the
 * constructor takes the receiver's 22 values in the order CastAwarePlaybackController passes its
 * all-default state (the names of the slots nobody reads are left out).
 */
public final class PlayerState {
    public final boolean isCasting;
    public final boolean isPlaying;
    public final boolean isPaused;
    public final boolean isFinished;
    public final boolean isLive;
    public final int totalDroppedFrames;
    /**
     * The position as reported, or 0.0 when bit 9 (512) of the default-argument mask is set.
     */
    public final double currentTime;
    /**
     * Boxed so it can be null. The default-argument constructor gives null when bit 10 (1024) is
     * set.
     */
    public final Double duration;
    public final VideoQuality videoQuality;
    /**
     * Both time-shift values become 0.0 when bits 13 (8192) and 14 (16384) of the mask are set.
     */
    public final double timeShift;
    public final double maxTimeShift;
    public final AudioTrack audioTrack;
    public final SubtitleTrack subtitleTrack;

    /**
     * Stores the named slots as passed, with no checks. duration, videoQuality, audioTrack and
     * subtitleTrack may be null.
     */
    public PlayerState(boolean isCasting, boolean isPlaying, boolean isPaused, boolean isFinished, boolean isLive,
                       boolean b5, boolean b6, boolean b7, int totalDroppedFrames, double currentTime, Double duration,
                       VideoQuality videoQuality, int i12, double timeShift, double maxTimeShift, double d15,
                       AudioTrack audioTrack, SubtitleTrack subtitleTrack, Object o18, Object o19, Object o20, Object o21) {
        this.isCasting = isCasting;
        this.isPlaying = isPlaying;
        this.isPaused = isPaused;
        this.isFinished = isFinished;
        this.isLive = isLive;
        this.totalDroppedFrames = totalDroppedFrames;
        this.currentTime = currentTime;
        this.duration = duration;
        this.videoQuality = videoQuality;
        this.timeShift = timeShift;
        this.maxTimeShift = maxTimeShift;
        this.audioTrack = audioTrack;
        this.subtitleTrack = subtitleTrack;
    }

    /** Kotlin's default-argument form: a set bit in mask takes the default (false, 0 or null) for that slot. */
    public PlayerState(boolean isCasting, boolean isPlaying, boolean isPaused, boolean isFinished, boolean isLive,
                       boolean b5, boolean b6, boolean b7, int totalDroppedFrames, double currentTime, Double duration,
                       VideoQuality videoQuality, int i12, double timeShift, double maxTimeShift, double d15,
                       AudioTrack audioTrack, SubtitleTrack subtitleTrack, Object o18, Object o19, Object o20, Object o21,
                       int mask, DefaultConstructorMarker marker) {
        // Slot n uses bit 1 << n. Booleans become false through the && with a set bit, numbers
        // become 0 and objects null. For example, mask 1536 (512 + 1024) keeps everything except
        // currentTime, which becomes 0.0, and duration, which becomes null.
        this((mask & 1) == 0 && isCasting, (mask & 2) == 0 && isPlaying, (mask & 4) == 0 && isPaused,
                (mask & 8) == 0 && isFinished, (mask & 16) == 0 && isLive, (mask & 32) == 0 && b5,
                (mask & 64) == 0 && b6, (mask & 128) == 0 && b7, (mask & 256) == 0 ? totalDroppedFrames : 0,
                (mask & 512) == 0 ? currentTime : 0.0d, (mask & 1024) == 0 ? duration : null,
                (mask & 2048) == 0 ? videoQuality : null, (mask & 4096) == 0 ? i12 : 0,
                (mask & 8192) == 0 ? timeShift : 0.0d, (mask & 16384) == 0 ? maxTimeShift : 0.0d,
                (mask & 32768) == 0 ? d15 : 0.0d, (mask & 65536) == 0 ? audioTrack : null,
                (mask & 131072) == 0 ? subtitleTrack : null, (mask & 262144) == 0 ? o18 : null,
                (mask & 524288) == 0 ? o19 : null, (mask & 1048576) == 0 ? o20 : null, (mask & 2097152) == 0 ? o21 : null);
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public Double getDuration() {
        return duration;
    }

    public double getTimeShift() {
        return timeShift;
    }

    public double getMaxTimeShift() {
        return maxTimeShift;
    }
}
