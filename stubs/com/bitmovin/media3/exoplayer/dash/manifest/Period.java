/** Stand-in: the media engine's DASH Period (a id, b startMs, c adaptation sets, eventStreams). */
package com.bitmovin.media3.exoplayer.dash.manifest;

import java.util.Collections;
import java.util.List;

public class Period {
    public final String a;
    public final long b;
    public final List<AdaptationSet> c;
    public final List<AdaptationSet> adaptationSets;
    public final String id;
    public final long startMs;
    public final List<EventStream> eventStreams;

    public Period(String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams) {
        this.a = this.id = id;
        this.b = this.startMs = startMs;
        this.c = this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.eventStreams = Collections.unmodifiableList(eventStreams);
    }

    public int getAdaptationSetIndex(int type) {
        for (int i = 0; i < c.size(); i++) {
            if (c.get(i).b == type) {
                return i;
            }
        }
        return -1;
    }
}
