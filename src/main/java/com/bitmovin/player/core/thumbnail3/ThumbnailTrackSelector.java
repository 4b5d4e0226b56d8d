/*
 * Holds the loaded thumbnail tracks and answers time lookups. getThumbnail prefers the adaptive
 * track whose resolution is nearest the request and otherwise falls back to CollectionsKt.O over
 * all tracks. It then binary-searches that track's thumbnails with ThumbnailTimeComparator.
 * loadSegments adds tracks and clear empties them; both replace the list rather than change it.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.mime.Resolution;
import com.bitmovin.player.core.mime.ResolutionDistanceKt;
import com.bitmovin.player.core.thumbnailsearch.ThumbnailTimeComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import yk.CollectionsKt;
import yk.EmptyList;

public final class ThumbnailTrackSelector implements ThumbnailService2 {
    /**
     * Replaced, never mutated, so getThumbnail copies one reference into a local and works on that
     * single list.
     */
    public List<? extends ThumbnailTrack2> thumbnailTracks = EmptyList.INSTANCE;

    @Override
    public final Thumbnail getThumbnail(double time, Resolution resolution) {
        List<? extends ThumbnailTrack2> thumbnailTracks = this.thumbnailTracks;
        ArrayList list = new ArrayList<>();
        for (Object track : thumbnailTracks) {
            if (track instanceof ThumbnailTrack2.AdaptiveThumbnailTrack) {
                list.add(track);
            }
        }
        // Pick the adaptive track whose resolution is closest to the requested one
        Iterator iterator = list.iterator();
        Object closest;
        if (!iterator.hasNext()) {
            closest = null;
        } else {
            closest = iterator.next();
            if (iterator.hasNext()) {
                int closestDistance = ResolutionDistanceKt.manhattanDistance(
                        ((ThumbnailTrack2.AdaptiveThumbnailTrack) closest).resolution, resolution);
                do {
                    Object candidate = iterator.next();
                    int distance = ResolutionDistanceKt.manhattanDistance(
                            ((ThumbnailTrack2.AdaptiveThumbnailTrack) candidate).resolution, resolution);
                    // The strict comparison keeps the earlier track on a tie: distances 100 then
                    // 100 keep the first.
                    if (closestDistance > distance) {
                        closest = candidate;
                        closestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        ThumbnailTrack2 track = (ThumbnailTrack2.AdaptiveThumbnailTrack) closest;
        if (track == null) {
            // Used only when no adaptive track exists.
            track = CollectionsKt.O(thumbnailTracks);
        }
        // No track at all, or a track with no thumbnail list, yields null.
        if ((track != null ? track.getThumbnails() : null) == null) {
            return null;
        }
        List thumbnails = track.getThumbnails();
        ThumbnailTimeComparator comparator = new ThumbnailTimeComparator(time);
        int low = 0;
        int size = thumbnails.size();
        a.b_2.r(thumbnails.size(), 0, size);
        // The thumbnails must be sorted in the order ThumbnailTimeComparator expects, or this
        // search can miss a match.
        int high = size - 1;
        int index;
        while (true) {
            if (low > high) {
                // Not found: the result is -(low + 1), always negative. For example, low 3 gives
                // -4.
                index = -(low + 1);
                break;
            }
            // The + binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift
            // keeps the midpoint non-negative even if the sum overflows int.
            index = low + high >>> 1;
            int comparison = ((Number) comparator.invoke(thumbnails.get(index))).intValue();
            // A negative result moves the search right, a positive one moves it left, and zero
            // stops at the match.
            if (comparison < 0) {
                low = index + 1;
                continue;
            }
            if (comparison <= 0) {
                break;
            }
            high = index - 1;
        }
        if (index < 0) {
            return null;
        }
        List<Thumbnail> trackThumbnails = track.getThumbnails();
        // When the previous thumbnail still ends at or after the time, it wins. For example, with
        // thumbnails [0,5] and [5,10], a time of 5 and a match at index 1, endTime 5 >= 5 returns
        // index 0.
        if (index > 0) {
            int previous = index - 1;
            if (trackThumbnails.get(previous).endTime >= time) {
                return trackThumbnails.get(previous);
            }
        }
        return trackThumbnails.get(index);
    }

    @Override
    public final void clear() {
        thumbnailTracks = EmptyList.INSTANCE;
    }

    @Override
    public final void loadSegments(List<? extends ThumbnailTrack2> tracks) {
        // Combines the stored tracks with the new ones through CollectionsKt.plus and stores the
        // result; clear() empties the list again.
        thumbnailTracks = CollectionsKt.plus(thumbnailTracks, tracks);
    }
}
