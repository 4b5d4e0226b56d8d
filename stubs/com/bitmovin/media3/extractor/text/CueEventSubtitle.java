package com.bitmovin.media3.extractor.text;

import com.bitmovin.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/** Stand-in helper of the media engine text package: a Subtitle made of cues with start and end times (used by the WebVTT and TTML decoders). */
public final class CueEventSubtitle implements Subtitle {
    private final List<Cue> cues;
    private final long[] startsUs;
    private final long[] endsUs;
    private final long[] eventTimesUs;

    public CueEventSubtitle(List<Cue> cues, List<long[]> ranges) {
        this.cues = new ArrayList<>(cues);
        this.startsUs = new long[ranges.size()];
        this.endsUs = new long[ranges.size()];
        TreeSet<Long> events = new TreeSet<>();
        for (int i = 0; i < ranges.size(); i++) {
            startsUs[i] = ranges.get(i)[0];
            endsUs[i] = ranges.get(i)[1];
            events.add(startsUs[i]);
            events.add(endsUs[i]);
        }
        eventTimesUs = new long[events.size()];
        int i = 0;
        for (long t : events) eventTimesUs[i++] = t;
    }

    @Override public int a(long timeUs) {
        for (int i = 0; i < eventTimesUs.length; i++) if (eventTimesUs[i] > timeUs) return i;
        return -1;
    }

    @Override public int d() { return eventTimesUs.length; }

    @Override public long c(int index) { return eventTimesUs[index]; }

    @Override public List<Cue> b(long timeUs) {
        List<Cue> out = new ArrayList<>();
        for (int i = 0; i < cues.size(); i++) {
            if (startsUs[i] <= timeUs && timeUs < endsUs[i]) out.add(cues.get(i));
        }
        return out.isEmpty() ? Collections.emptyList() : out;
    }
}
