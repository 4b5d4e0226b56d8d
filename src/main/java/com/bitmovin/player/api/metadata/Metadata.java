package com.bitmovin.player.api.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Timed metadata: its entries and the playback time (seconds) they belong to. */
public final class Metadata {
    /** One metadata entry (an ID3 frame, an event message, a date range, ...). */
    public interface Entry {
    }

    public final List<Entry> entries;
    public final double startTime;

    public Metadata(List<? extends Entry> entries, double startTime) {
        this.entries = Collections.unmodifiableList(new ArrayList<Entry>(entries));
        this.startTime = startTime;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public double getStartTime() {
        return startTime;
    }

    public int length() {
        return entries.size();
    }

    public Entry get(int index) {
        return entries.get(index);
    }
}
