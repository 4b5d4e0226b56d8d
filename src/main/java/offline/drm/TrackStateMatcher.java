package offline.drm;

import il.l_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches stored track states whose key equals the key of one of the given track states.
public final class TrackStateMatcher extends Lambda implements l_2 {
    public final List<com.bitmovin.player.core.n1.h_2> trackStates;

    public TrackStateMatcher(List<? extends com.bitmovin.player.core.n1.h_2> list) {
        super(1);
        // Kept by reference, not copied, so later changes to the caller's list affect matching.
        trackStates = (List<com.bitmovin.player.core.n1.h_2>) list;
    }

    @Override
    public final Object invoke(Object o) {
        com.bitmovin.player.core.n1.h_2 trackState = (com.bitmovin.player.core.n1.h_2) o;
        Iterable entries = this.trackStates;
        boolean result;
        // An empty list matches nothing, so no stored entry is removed.
        if (entries instanceof Collection && ((Collection) entries).isEmpty()) {
            result = false;
        } else {
            Iterator iterator = entries.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    result = false;
                    break;
                }

                Object element = iterator.next();
                com.bitmovin.player.core.n1.h_2 itemEntry = (com.bitmovin.player.core.n1.h_2) element;
                // Stops at the first entry whose key matches under Intrinsics.areEqual; later entries are not
                // checked.
                if (Intrinsics.areEqual(trackState.a, itemEntry.a)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
