/*
 * Works from the media status returned by channel.g(). The allSelectableTracks function is applied
 * to that status to get MediaTrack objects whose J ids are collected, and the ids in the status's
 * T array that are not among them are kept in order. The resulting long array is handed to
 * channel.z. Nothing happens without a session whose c() is true and a channel.
 */
package cast;

import com.google.android.gms.cast.MediaTrack;

import cast.client.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Rebuilds the remote active-track list. Active tracks returned by allSelectableTracks are
 * dropped, and selectedTrackId is added when StringsKt.toLongOrNull gives a number for it.
 */
public final class TrackUpdateTask implements Runnable {
    public final com.bitmovin.player.core.cast.CastPlayerController player;
    /**
     * Called with the channel's media status, and its result is cast to an Iterable of MediaTrack
     * in the loop below, so it must return one.
     */
    public final il.l_2 allSelectableTracks;
    public final String selectedTrackId;


    public TrackUpdateTask(com.bitmovin.player.core.cast.CastPlayerController player,
                    il.l_2 allSelectableTracks,
                    String selectedTrackId) {
        this.player = player;
        this.allSelectableTracks = allSelectableTracks;
        this.selectedTrackId = selectedTrackId;
    }

    @Override
    public final void run() {
        hb.h_2 channel;

        gb.e_2 session = this.player.castContext.d().c();
        if (session != null && session.c()) {
            channel = session.n();
            if (channel != null) {

                Iterable matchingTracks =
                        (Iterable) this.allSelectableTracks.invoke(channel.g());
                // Presized to the track count, or to 10 when collectionSizeOrDefault cannot tell
                // the size.
                ArrayList matchingTrackIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingTracks, 10));
                for (MediaTrack track : (Iterable<MediaTrack>) matchingTracks) {
                    matchingTrackIds.add(Long.valueOf(track.J));
                }

                // channel.g() is called again here. A null status or a null T array leaves nothing
                // to keep, so at most the selected id ends up in the new list.
                p_2 mediaStatus = channel.g();
                int index = 0;
                long[] activeTracks;
                List tracksToKeep;
                if (mediaStatus != null && (activeTracks = mediaStatus.T) != null) {
                    // Keep the active tracks that are not among the matching ones.
                    ArrayList remainingTracks = new ArrayList<>();
                    // Example: T is [1, 2, 3] and the matching ids are [2], so remainingTracks
                    // becomes [1, 3] before it goes through yk.p_2.e0.
                    for (long trackId : activeTracks) {
                        // trackId is boxed to Long for contains, which matches the Long values
                        // stored above.
                        if (!matchingTrackIds.contains(trackId)) {
                            remainingTracks.add(Long.valueOf(trackId));
                        }
                    }
                    tracksToKeep = yk.p_2.e0(remainingTracks);
                } else {
                    tracksToKeep = new ArrayList<>();
                }

                String selectedTrackId = this.selectedTrackId;
                if (selectedTrackId != null) {
                    // A selectedTrackId that does not parse as a long, such as "abc", adds
                    // nothing, just as a null one does.
                    Number selectedId = StringsKt.toLongOrNull(selectedTrackId);
                    if (selectedId != null) {
                        tracksToKeep.add(Long.valueOf(selectedId.longValue()));
                    }
                }

                // channel.z is given a primitive long[]. An empty list gives an empty array, and
                // that array is still passed on.
                long[] newActiveTracks = new long[tracksToKeep.size()];
                Iterator iterator = tracksToKeep.iterator();
                while (iterator.hasNext()) {
                    newActiveTracks[index] = ((Number) iterator.next()).longValue();
                    index++;
                }

                channel.z(newActiveTracks);
            }
        }
    }
}
