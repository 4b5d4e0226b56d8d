/*
 * Turns a change in the player's track selections into an UpdateSelectedAudio action on the source
 * store. onTrackSelectionsChanged picks the first selection whose format reads as audio and gets
 * the period's available audio tracks and their qualities from the store. It matches the track by
 * the id TrackGroupIdMap gives for the selection's group, and the quality by the format's J value.
 * It then dispatches both, with a flag telling whether the quality changed. No state is kept
 * between calls; the store is read and written on each one.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.actions.SourceAction;
import com.bitmovin.player.core.actions.SourceStore2;
import com.bitmovin.player.core.audio.TrackGroupIdMap;
import com.bitmovin.player.core.source.CombinedPeriodId;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AudioTrackSelectionUpdater implements TrackSelectionListener {

    public final String id;
    public final SourceStore2 store;
    public final TrackGroupIdMap audioTrackIdStorage;

    /**
     * Null-checks and stores its collaborators; sourceId becomes the source id of every dispatched
     * action.
     */
    public AudioTrackSelectionUpdater(String sourceId, SourceStore2 store, TrackGroupIdMap audioTrackIdStorage) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(audioTrackIdStorage, "audioTrackIdStorage");
        this.id = sourceId;
        this.store = store;
        this.audioTrackIdStorage = audioTrackIdStorage;
    }

    /**
     * Returns without dispatching when no selection is audio or when the store has no
     * available-audio entry for periodId. Past those two checks it always dispatches, even with a
     * null track or quality.
     */
    @Override
    public final void onTrackSelectionsChanged(ExoTrackSelection[] exoTrackSelections, CombinedPeriodId periodId) {
        Intrinsics.checkNotNullParameter(exoTrackSelections, "exoTrackSelections");
        ExoTrackSelection selection;
        int length = exoTrackSelections.length;
        int index = 0;
        // Find the first selection whose selected format is an audio format
        while (true) {
            if (index >= length) {
                selection = null;
                break;
            }
            selection = exoTrackSelections[index];
            String mimeType = selection != null ? selection.o().U : null;
            // The prefix test is case-sensitive: a value such as "audio/mp4a-latm" stops the loop,
            // while "video/avc", a null slot or a null value moves on to the next slot.
            if (mimeType != null && StringsKt.startsWith(mimeType, "audio", false)) {
                break;
            } else {
                index++;
            }
        }
        if (selection == null) {
            return;
        }
        Map<AudioTrack, List<AudioQuality>> audioTrackAvailableQualityPerPeriodMap = this.store.getSourceState().availableAudio.getValue().get(periodId);
        if (audioTrackAvailableQualityPerPeriodMap == null) {
            return;
        }
        String idForGroup = this.audioTrackIdStorage.getIdForGroup(selection.j());
        Iterator<AudioTrack> it = audioTrackAvailableQualityPerPeriodMap.keySet().iterator();
        AudioTrack audioTrack;
        // audioTrack is left null when no key's id equals idForGroup.
        while (true) {
            if (!it.hasNext()) {
                audioTrack = null;
                break;
            }
            audioTrack = it.next();
            if (Intrinsics.areEqual(audioTrack.id, idForGroup)) {
                break;
            }
        }
        List<AudioQuality> list = audioTrackAvailableQualityPerPeriodMap.get(audioTrack);
        AudioQuality selectedQuality = null;
        if (list != null) {
            Iterator<AudioQuality> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                AudioQuality next = it2.next();
                String quality = next.id;
                // The first quality in list order with a matching id wins; with no match, or no
                // list, selectedQuality stays null.
                if (Intrinsics.areEqual(quality, selection.o().J)) {
                    selectedQuality = next;
                    break;
                }
            }
        }
        // The last argument is true when the matched quality differs from the store's selected
        // audio quality of the period. A null on one side and a value on the other counts as
        // different.
        com.bitmovin.player.core.track.TrackMetadata selectedAudio = this.store.getSourceState().selectedAudio.getValue().get(periodId);
        // storedQuality is null both when the period has no selected-audio entry and when that
        // entry carries no quality.
        AudioQuality storedQuality = selectedAudio != null ? selectedAudio.quality : null;
        this.store.dispatch(new SourceAction.UpdateSelectedAudio(this.id, periodId, audioTrack, selectedQuality, !Intrinsics.areEqual(storedQuality, selectedQuality)));
    }
}
