package com.bitmovin.player.core.o;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.deficiency.DeficiencyService2;

/** The short name of a source's DeficiencyService2 as the track selection code calls it: a = emit. */
public interface k_2 extends DeficiencyService2 {
    void a(SourceEvent event);

    @Override
    default void emit(SourceEvent event) {
        a(event);
    }
}
