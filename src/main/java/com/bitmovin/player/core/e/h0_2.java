package com.bitmovin.player.core.e;

/** The source loader as the adaptive track selection's listener sees it: d = its source lookup by id. */
public class h0_2 {
    /** Finds a loaded source by its id (e), or null. */
    public interface a_2 {
        a0_2 e(String sourceId);
    }

    public final a_2 d;

    public h0_2(a_2 sources) {
        this.d = sources;
    }
}
