/*
 * Holds the video, audio and text entry lists and one OfflineContentInfo exactly as given, and
 * returns them from the getters. No copies are made, so changes the caller later makes to the
 * lists show through.
 */
package com.bitmovin.player.core.offline2;

import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry;
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry;
import com.bitmovin.player.api.offline.options.ThumbnailOfflineOptionEntry;
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry;

import java.util.List;

/**
 * Implementation of {@link InternalOfflineContentOptions}.
 */
public final class OfflineContentOptionsImpl implements InternalOfflineContentOptions {
    public final List<AudioOfflineOptionEntry> audioEntries;
    public final List<TextOfflineOptionEntry> textEntries;
    public final List<VideoOfflineOptionEntry> videoEntries;
    /**
     * Declared as OfflineContentInfo but returned where a ThumbnailOfflineOptionEntry is expected.
     */
    public final OfflineContentInfo thumbnailEntry;

    /**
     * Parameters run video, audio, text, unlike the field order, so callers must pass video first.
     * Null arguments are stored as they are.
     */
    public OfflineContentOptionsImpl(List<VideoOfflineOptionEntry> videoTracks, List<AudioOfflineOptionEntry> audioTracks, List<TextOfflineOptionEntry> textTracks, OfflineContentInfo offlineTrack) {
        this.audioEntries = audioTracks;
        this.textEntries = textTracks;
        this.videoEntries = videoTracks;
        this.thumbnailEntry = offlineTrack;
    }

    @Override
    public ThumbnailOfflineOptionEntry getThumbnailEntry() {
        return thumbnailEntry;
    }
    @Override
    public List<AudioOfflineOptionEntry> getAudioEntries() {
        return audioEntries;
    }
    @Override
    public List<VideoOfflineOptionEntry> getVideoEntries() {
        return videoEntries;
    }
    @Override
    public List<TextOfflineOptionEntry> getTextEntries() {
        return textEntries;
    }
}
