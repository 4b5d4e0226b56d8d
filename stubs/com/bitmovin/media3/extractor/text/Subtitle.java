package com.bitmovin.media3.extractor.text;

import com.bitmovin.media3.common.text.Cue;

import java.util.List;

/**
 * Stand-in: media engine interface com.bitmovin.media3.extractor.text.Subtitle (cues over time). Letters a
 * getNextEventTimeIndex, b getCues, c getEventTime, d getEventTimeCount; implementors write either naming.
 */
public interface Subtitle {
    default int getNextEventTimeIndex(long timeUs) { return a(timeUs); }

    default int a(long timeUs) { return getNextEventTimeIndex(timeUs); }

    default List<Cue> getCues(long timeUs) { return b(timeUs); }

    default List<Cue> b(long timeUs) { return getCues(timeUs); }

    default long getEventTime(int index) { return c(index); }

    default long c(int index) { return getEventTime(index); }

    default int getEventTimeCount() { return d(); }

    default int d() { return getEventTimeCount(); }
}
