/*
 * A single shared, stateless function object, passed wherever a one-argument predicate over event
 * classes is expected.
 */
package ads.ima.callbacks;

import com.bitmovin.player.core.ads.AdPlaybackEvents;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackEventFilter extends FunctionReferenceImpl implements il.l_2 {

    /**
     * With no bound receiver, one static instance serves every caller.
     */
    public static final PlaybackEventFilter instance = new PlaybackEventFilter();

    @Override
    public final Object invoke(Object arg) {
        pl.c_2 p0 = (pl.c_2) arg;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Returns the negation of yk.p_2.L over AdPlaybackEvents.TRACKED_EVENT_TYPES and the given class, as the label
        // filterOutPlaybackEvents says.
        return !yk.p_2.L(AdPlaybackEvents.TRACKED_EVENT_TYPES, p0);
    }

    public PlaybackEventFilter() {
        // The owner is the AdPlaybackEvents class itself rather than an instance, since no
        // receiver is passed.
        super(1, AdPlaybackEvents.class, "filterOutPlaybackEvents", "filterOutPlaybackEvents(Lkotlin/reflect/KClass;)Z", 1);
    }
}
