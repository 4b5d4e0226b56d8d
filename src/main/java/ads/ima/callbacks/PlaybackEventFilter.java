package ads.ima.callbacks;

import com.bitmovin.player.core.ads.d0_2;

public final class PlaybackEventFilter extends jl.j_2 implements il.l_2 {

    public static final PlaybackEventFilter instance = new PlaybackEventFilter();

    @Override
    public final Object invoke(Object arg) {
        pl.c_2 p0 = (pl.c_2) arg;
        z.c_2.g(p0, "p0");
        // Returns the negation of yk.p_2.L over d0_2.a_5 and the given class, as the label
        // filterOutPlaybackEvents says.
        return !yk.p_2.L(d0_2.a_5, p0);
    }

    public PlaybackEventFilter() {
        super(1, d0_2.class, "filterOutPlaybackEvents", "filterOutPlaybackEvents(Lkotlin/reflect/KClass;)Z", 1);
    }
}
