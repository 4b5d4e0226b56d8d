package com.bitmovin.player.api.media;

import com.bitmovin.player.api.media.audio.AudioLabeler;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Labelers for the tracks and qualities of a source; each may be null. Short name: K audio labeler. */
public final class LabelingConfig {
    public final Object subtitleLabeler;
    public final AudioLabeler audioLabeler;
    public final Object videoQualityLabeler;
    public final Object audioQualityLabeler;
    public final AudioLabeler K;

    public LabelingConfig(Object subtitleLabeler, AudioLabeler audioLabeler, Object videoQualityLabeler,
            Object audioQualityLabeler) {
        this.subtitleLabeler = subtitleLabeler;
        this.audioLabeler = audioLabeler;
        this.videoQualityLabeler = videoQualityLabeler;
        this.audioQualityLabeler = audioQualityLabeler;
        this.K = audioLabeler;
    }

    /** Kotlin default-arguments constructor: a set bit of mask leaves that labeler unset. */
    public LabelingConfig(Object subtitleLabeler, AudioLabeler audioLabeler, Object videoQualityLabeler,
            Object audioQualityLabeler, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : subtitleLabeler, (mask & 2) != 0 ? null : audioLabeler,
                (mask & 4) != 0 ? null : videoQualityLabeler, (mask & 8) != 0 ? null : audioQualityLabeler);
    }

    public LabelingConfig() {
        this(null, null, null, null);
    }
}
