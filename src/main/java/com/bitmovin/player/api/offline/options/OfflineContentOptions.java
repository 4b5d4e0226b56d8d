/*
 * Groups a source's downloadable entries by kind, and allEntries merges them into one new list.
 */
package com.bitmovin.player.api.offline.options;

import java.util.ArrayList;
import java.util.List;

/** The downloadable entries of a source. Short name: a the thumbnail entry (null when none). */
public interface OfflineContentOptions {
    List<AudioOfflineOptionEntry> getAudioEntries();

    List<VideoOfflineOptionEntry> getVideoEntries();

    List<TextOfflineOptionEntry> getTextEntries();

    /** Same as getVideoEntries. */
    default List<VideoOfflineOptionEntry> getVideoOptions() {
        return getVideoEntries();
    }

    ThumbnailOfflineOptionEntry getThumbnailEntry();

    default ThumbnailOfflineOptionEntry a() {
        return getThumbnailEntry();
    }

    /**
     * Builds a new list on each call, in the order audio, video, text, then thumbnail. The
     * thumbnail entry is left out when getThumbnailEntry returns null, so two audio entries and
     * one video entry with no thumbnail give a list of three.
     */
    default List<OfflineOptionEntry> allEntries() {
        List<OfflineOptionEntry> all = new ArrayList<>();
        all.addAll(getAudioEntries());
        all.addAll(getVideoEntries());
        all.addAll(getTextEntries());
        if (getThumbnailEntry() != null) {
            all.add(getThumbnailEntry());
        }
        return all;
    }
}
