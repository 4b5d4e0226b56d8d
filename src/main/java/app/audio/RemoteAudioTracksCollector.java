/*
 * Applies a remote-device track list and its selected track to an AvailableAudioTracker. It builds
 * a map from each track to an empty quality list for updateTracks. It then stores the list itself
 * and clears the quality map and the qualities.
 */
package app.audio;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.core.audio.AvailableAudioTracker;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class RemoteAudioTracksCollector<T> implements FlowCollector<Object> {
    public final AvailableAudioTracker owner;

    public RemoteAudioTracksCollector(AvailableAudioTracker availableAudioTracker) {
        this.owner = availableAudioTracker;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        Pair pair2 = (Pair) value;
        List tracks = (List) pair2.getFirst();
        AudioTrack selectedTrack = (AudioTrack) pair2.getSecond();

        AvailableAudioTracker owner = RemoteAudioTracksCollector.this.owner;

        // Example: 3 tracks give mapCapacity 5, which is raised to 16. With 30 tracks it is
        // 30/0.75+1 = 41, so the map needs no rehash while filling.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(tracks, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // LinkedHashMap keeps the list's order, and a track that appears twice ends up as a single
        // key.
        Map trackQualities = new LinkedHashMap<>(mapCapacity);
        for (Object element : tracks) {
            trackQualities.put((AudioTrack) element, EmptyList.INSTANCE);
        }

        // Called while the owner's fields still hold the previous values; they are overwritten
        // only afterwards.
        AvailableAudioTracker.updateTracks(owner, trackQualities, selectedTrack);

        this.owner.trackQualities = MapsKt.emptyMap();
        this.owner.tracks = tracks;
        this.owner.qualities = EmptyList.INSTANCE;

        return Unit.INSTANCE;
    }
}
