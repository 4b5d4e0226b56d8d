package com.bitmovin.media3.extractor.text.subrip;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.subrip.SubripSubtitle: J cues, K times (us); cue i
 * shows from K[i] to K[i + 1], a null cue marks a gap.
 */
public final class SubripSubtitle implements Subtitle {
    public final Cue[] J;
    public final long[] K;

    public SubripSubtitle(Cue[] cues, long[] cueTimesUs) {
        this.J = cues;
        this.K = cueTimesUs;
    }

    @Override public int a(long timeUs) {
        int index = Util.b(K, timeUs, false);
        return index < K.length ? index : -1;
    }

    @Override public int d() { return K.length; }

    @Override public long c(int index) {
        if (index < 0 || index >= K.length) throw new IllegalArgumentException();
        return K[index];
    }

    @Override public List<Cue> b(long timeUs) {
        int index = Util.f(K, timeUs, false);
        if (index == -1 || J[index] == null || J[index] == Cue.a0) return Collections.emptyList();
        return Collections.singletonList(J[index]);
    }
}
