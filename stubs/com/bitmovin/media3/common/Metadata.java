/*
 * Holds timed metadata entries, with an unset time by default; unlike the library class, toString
 * omits the presentation time, and there are no methods that append entries.
 */
package com.bitmovin.media3.common;

import java.util.Arrays;
import java.util.List;

/** Stand-in: media engine class com.bitmovin.media3.common.Metadata (timed metadata entries). */
public final class Metadata {
    /** One metadata entry. */
    public interface Entry {
        default Format getWrappedMetadataFormat() { return null; }
        default byte[] getWrappedMetadataBytes() { return null; }
    }

    public final Entry[] entries;
    public final long presentationTimeUs;

    public Metadata(Entry... entries) {
        this(C.TIME_UNSET, entries);
    }

    public Metadata(long presentationTimeUs, Entry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public Metadata(List<? extends Entry> entries) {
        this(entries.toArray(new Entry[0]));
    }

    public Metadata(long presentationTimeUs, List<? extends Entry> entries) {
        this(presentationTimeUs, entries.toArray(new Entry[0]));
    }

    public int length() { return entries.length; }

    public Entry get(int index) { return entries[index]; }

    public Metadata copyWithPresentationTimeUs(long presentationTimeUs) {
        return presentationTimeUs == this.presentationTimeUs ? this : new Metadata(presentationTimeUs, entries);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Metadata && Arrays.equals(entries, ((Metadata) o).entries)
                && presentationTimeUs == ((Metadata) o).presentationTimeUs;
    }

    @Override public int hashCode() { return 31 * Arrays.hashCode(entries) + Long.hashCode(presentationTimeUs); }

    @Override public String toString() { return "entries=" + Arrays.toString(entries); }
}
