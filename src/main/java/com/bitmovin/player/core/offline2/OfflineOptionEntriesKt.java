/*
 * Reads the audio, text and video entry lists and combines them in two p_2.W calls: audio with
 * text first, then that result with video.
 */
package com.bitmovin.player.core.offline2;

import androidx.annotation.NonNull;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

import java.util.List;

import yk.p_2;

public final class OfflineOptionEntriesKt {
    // Audio, text and video entries in one list
    @NonNull
    public static List<OfflineOptionEntry> allEntries(@NonNull OfflineContentOptions options) {
        return p_2.W(p_2.W(options.getAudioEntries(), options.getTextEntries()), options.getVideoEntries());
    }
}
