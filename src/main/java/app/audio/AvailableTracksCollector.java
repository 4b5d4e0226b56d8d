/*
 * Applies a local snapshot to an AvailableAudioTracker: a map from each audio track to its quality
 * list, plus the selected track's metadata. It first reports the change through updateTracks. It
 * then stores the map, clears the plain track list and keeps only the selected track's qualities.
 */
package app.audio;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.audio.AvailableAudioTracker;
import com.bitmovin.player.core.track.TrackMetadata;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AvailableTracksCollector<T> implements FlowCollector<Object> {
    public final AvailableAudioTracker owner;

    public AvailableTracksCollector(AvailableAudioTracker availableAudioTracker) {
        this.owner = availableAudioTracker;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Pair pair2 = (Pair) value;
        Map tracks = (Map) pair2.getFirst();
        TrackMetadata selectedTrack = (TrackMetadata) pair2.getSecond();

        AudioTrack selectedAudioTrack = selectedTrack != null ? selectedTrack.track : null;
        // Called while the owner's trackQualities, tracks and qualities still hold the previous
        // snapshot, because they are replaced only afterwards.
        AvailableAudioTracker.updateTracks(this.owner, tracks, selectedAudioTrack);

        this.owner.trackQualities = tracks;
        List tracks2;
        List list = EmptyList.INSTANCE;
        this.owner.tracks = list;
        AvailableAudioTracker availableAudioTracker = owner;
        // Example: a map {A:[q1,q2], B:[q3]} with A selected gives qualities [q1,q2]. With no
        // selection, or a selected track missing from the map, qualities is empty.
        if (selectedTrack != null) {
            List qualities = (List) tracks.get(selectedTrack.track);
            if (qualities != null) {
                tracks2 = qualities;
            } else {
                tracks2 = EmptyList.INSTANCE;
            }
        } else {
            tracks2 = EmptyList.INSTANCE;
        }
        availableAudioTracker.qualities = tracks2;
        return Unit.INSTANCE;
    }
}
