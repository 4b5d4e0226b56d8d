package com.bitmovin.player.core.e;

import com.bitmovin.player.core.o.k_2;

/** A loaded source as the track selection code sees it: b = its deficiency service. */
public interface a0_2 {
    k_2 b();
}
