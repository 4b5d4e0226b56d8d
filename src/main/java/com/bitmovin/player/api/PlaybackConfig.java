/*
 * Holds one immutable set of playback settings. Both long constructors end in the ten-argument
 * one, which stores each value and copies five of them into the second-name fields. The mask
 * constructor picks a default for every parameter whose bit is set, and the no-argument
 * constructor sets all ten bits. Equality and hashing use only the ten primary fields.
 */
package com.bitmovin.player.api;

import com.bitmovin.player.api.media.MediaFilter;
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Playback settings. Short name: P seekMode. */
public final class PlaybackConfig {
    /**
     * These lists are what mask bits 8 and 16 put in place, and so what a default-built config
     * holds for the codec priorities.
     */
    public static final List<String> DEFAULT_VIDEO_CODEC_PRIORITY = Arrays.asList("av1", "hevc", "hvc", "vp9", "avc");
    public static final List<String> DEFAULT_AUDIO_CODEC_PRIORITY = Arrays.asList("ec-3", "mp4a.a6", "ac-3", "mp4a.a5", "mp4a.40");

    public final boolean autoplay;
    public final boolean muted;
    public final boolean timeShift;
    public final List<String> videoCodecPriority;
    public final List<String> audioCodecPriority;
    public final boolean tunneledPlaybackEnabled;
    public final SeekMode seekMode;
    public final ForcedSubtitleCallback forcedSubtitleCallback;
    public final MediaFilter audioFilter;
    public final MediaFilter videoFilter;
    /**
     * These five mirror autoplay, muted, timeShift, tunneledPlaybackEnabled and seekMode. They are
     * set from the same arguments, so they always match them, and equals and hashCode ignore them.
     */
    public final boolean isAutoplayEnabled;
    public final boolean isMuted;
    public final boolean isTimeShiftEnabled;
    public final boolean isTunneledPlaybackEnabled;
    public final SeekMode P;

    public PlaybackConfig(boolean autoplay, boolean muted, boolean timeShift, List<String> videoCodecPriority,
            List<String> audioCodecPriority, boolean tunneledPlaybackEnabled, SeekMode seekMode,
            ForcedSubtitleCallback forcedSubtitleCallback, MediaFilter audioFilter, MediaFilter videoFilter) {
        // No argument is checked, so a null list, mode, callback or filter passed here is stored
        // and returned by its getter as is.
        this.autoplay = autoplay;
        this.muted = muted;
        this.timeShift = timeShift;
        this.videoCodecPriority = videoCodecPriority;
        this.audioCodecPriority = audioCodecPriority;
        this.tunneledPlaybackEnabled = tunneledPlaybackEnabled;
        this.seekMode = seekMode;
        this.forcedSubtitleCallback = forcedSubtitleCallback;
        this.audioFilter = audioFilter;
        this.videoFilter = videoFilter;
        this.isAutoplayEnabled = autoplay;
        this.isMuted = muted;
        this.isTimeShiftEnabled = timeShift;
        this.isTunneledPlaybackEnabled = tunneledPlaybackEnabled;
        this.P = seekMode;
    }

    /** Kotlin default-arguments constructor: a set bit of mask takes that parameter's default. */
    public PlaybackConfig(boolean autoplay, boolean muted, boolean timeShift, List<String> videoCodecPriority,
            List<String> audioCodecPriority, boolean tunneledPlaybackEnabled, SeekMode seekMode,
            ForcedSubtitleCallback forcedSubtitleCallback, MediaFilter audioFilter, MediaFilter videoFilter, int mask,
            DefaultConstructorMarker marker) {
        // Bit n (1, 2, 4 … 512) covers the n-th parameter in order. For example, mask 5 (bits 1
        // and 4) gives autoplay false and timeShift true, and takes the other eight values from
        // the arguments. Note that the timeShift default is true, unlike the other booleans.
        this((mask & 1) != 0 ? false : autoplay,
                (mask & 2) != 0 ? false : muted,
                (mask & 4) != 0 ? true : timeShift,
                (mask & 8) != 0 ? DEFAULT_VIDEO_CODEC_PRIORITY : videoCodecPriority,
                (mask & 16) != 0 ? DEFAULT_AUDIO_CODEC_PRIORITY : audioCodecPriority,
                (mask & 32) != 0 ? false : tunneledPlaybackEnabled,
                (mask & 64) != 0 ? SeekMode.Exact : seekMode,
                (mask & 128) != 0 ? null : forcedSubtitleCallback,
                (mask & 256) != 0 ? MediaFilter.Loose : audioFilter,
                (mask & 512) != 0 ? MediaFilter.Loose : videoFilter);
    }

    public PlaybackConfig() {
        // 1023 is 1+2+…+512, so all ten bits are set and every argument here is ignored. The
        // result has autoplay, muted and tunneled playback false, timeShift true, the default
        // codec lists, SeekMode.Exact, no callback and both filters Loose.
        this(false, false, false, null, null, false, null, null, null, null, 1023, null);
    }

    public boolean isAutoplayEnabled() {
        return autoplay;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isTimeShiftEnabled() {
        return timeShift;
    }

    /** Same as isTimeShiftEnabled. */
    public boolean getTimeShiftEnabled() {
        return timeShift;
    }

    public boolean isTunneledPlaybackEnabled() {
        return tunneledPlaybackEnabled;
    }

    public List<String> getVideoCodecPriority() {
        return videoCodecPriority;
    }

    public List<String> getAudioCodecPriority() {
        return audioCodecPriority;
    }

    public SeekMode getSeekMode() {
        return seekMode;
    }

    public ForcedSubtitleCallback getForcedSubtitleCallback() {
        return forcedSubtitleCallback;
    }

    public MediaFilter getAudioFilter() {
        return audioFilter;
    }

    public MediaFilter getVideoFilter() {
        return videoFilter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackConfig)) return false;
        PlaybackConfig c = (PlaybackConfig) o;
        // Lists and the callback are compared with Objects.equals, so lists with equal elements in
        // the same order match. The seek mode and filters are compared by reference.
        return autoplay == c.autoplay && muted == c.muted && timeShift == c.timeShift
                && Objects.equals(videoCodecPriority, c.videoCodecPriority)
                && Objects.equals(audioCodecPriority, c.audioCodecPriority)
                && tunneledPlaybackEnabled == c.tunneledPlaybackEnabled && seekMode == c.seekMode
                && Objects.equals(forcedSubtitleCallback, c.forcedSubtitleCallback) && audioFilter == c.audioFilter
                && videoFilter == c.videoFilter;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields equals compares, so equal configs give equal hashes,
        // including a default-built config and one built with the same values passed explicitly.
        return Objects.hash(autoplay, muted, timeShift, videoCodecPriority, audioCodecPriority,
                tunneledPlaybackEnabled, seekMode, forcedSubtitleCallback, audioFilter, videoFilter);
    }
}
