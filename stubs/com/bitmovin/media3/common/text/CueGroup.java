package com.bitmovin.media3.common.text;

import java.util.Collections;
import java.util.List;

/** Stand-in: media engine class com.bitmovin.media3.common.text.CueGroup (the cues shown at one time). */
public final class CueGroup {
    public static final CueGroup EMPTY_TIME_ZERO = new CueGroup(Collections.emptyList(), 0);

    public final List<Cue> cues;
    public final long presentationTimeUs;

    public CueGroup(List<Cue> cues, long presentationTimeUs) {
        this.cues = Collections.unmodifiableList(cues);
        this.presentationTimeUs = presentationTimeUs;
    }
}
