/*
 * Predicate for removeAll that returns true when a track state's key a is in the given list, as
 * decided by the list's contains.
 */
package offline.drm;

import il.l_2;

import java.util.List;

import kotlin.jvm.internal.Lambda;

// Matches stored track states whose key is one of the given keys.
public final class TrackSourceFilter extends Lambda implements l_2 {

    public final List<com.bitmovin.player.core.n1.e_2<?>> sources;

    public TrackSourceFilter(List<? extends com.bitmovin.player.core.n1.e_2<?>> list) {
        super(1);
        // The unchecked cast only narrows the view of the same list; nothing is copied.
        sources = (List<com.bitmovin.player.core.n1.e_2<?>>) (List) list;
    }

    @Override
    public final Object invoke(Object o) {
        com.bitmovin.player.core.n1.h_2 trackState = (com.bitmovin.player.core.n1.h_2) o;
        return this.sources.contains(trackState.a);
    }

}
