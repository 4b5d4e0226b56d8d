/*
 * The same predicate as PlaybackEventFilter, with the same label, owner and body, kept as a
 * separate class with its own static instance.
 */
package ads.ima.callbacks;

import com.bitmovin.player.core.ads.AdPlaybackEvents;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackEventFilterDuplicate extends FunctionReferenceImpl implements il.l_2 {

    public static final PlaybackEventFilterDuplicate instance = new PlaybackEventFilterDuplicate();

    @Override
    public final Object invoke(Object arg) {
        pl.c_2 p0 = (pl.c_2) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Returns true when yk.p_2.L over TRACKED_EVENT_TYPES and the class is false, and false
        // otherwise.
        return !yk.p_2.L(AdPlaybackEvents.TRACKED_EVENT_TYPES, p0);
    }

    public PlaybackEventFilterDuplicate() {
        super(1, AdPlaybackEvents.class, "filterOutPlaybackEvents", "filterOutPlaybackEvents(Lkotlin/reflect/KClass;)Z", 1);
    }
}
