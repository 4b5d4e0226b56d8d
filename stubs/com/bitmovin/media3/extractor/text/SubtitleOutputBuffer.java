package com.bitmovin.media3.extractor.text;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.decoder.DecoderOutputBuffer;

import java.util.List;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.SubtitleOutputBuffer (a decoded Subtitle, shifted by
 * its subsample offset). l(timeUs, subtitle, offset) setContent, k() clear.
 */
public abstract class SubtitleOutputBuffer extends DecoderOutputBuffer implements Subtitle {
    private Subtitle subtitle;
    private long subsampleOffsetUs;

    /** setContent. */
    public void l(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        this.subsampleOffsetUs = subsampleOffsetUs == Long.MAX_VALUE ? timeUs : subsampleOffsetUs;
    }

    public void setContent(long timeUs, Subtitle subtitle, long subsampleOffsetUs) { l(timeUs, subtitle, subsampleOffsetUs); }

    @Override public int a(long timeUs) { return subtitle.a(timeUs - subsampleOffsetUs); }

    @Override public List<Cue> b(long timeUs) { return subtitle.b(timeUs - subsampleOffsetUs); }

    @Override public long c(int index) { return subtitle.c(index) + subsampleOffsetUs; }

    @Override public int d() { return subtitle.d(); }

    @Override public void k() {
        super.k();
        subtitle = null;
    }
}
