/** Stand-in: the media engine's DASH EventStream: events with their presentation times. */
package com.bitmovin.media3.exoplayer.dash.manifest;

import com.bitmovin.media3.extractor.metadata.emsg.EventMessage;

public final class EventStream {
    public final String schemeIdUri;
    public final String value;
    public final long timescale;
    public final long[] presentationTimesUs;
    public final EventMessage[] events;

    public EventStream(String schemeIdUri, String value, long timescale, long[] presentationTimesUs, EventMessage[] events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        this.presentationTimesUs = presentationTimesUs;
        this.events = events;
    }

    public String id() {
        return schemeIdUri + "/" + value;
    }
}
