package com.bitmovin.player.core.o0;

import com.bitmovin.media3.common.Format;

/** The adaptive track selection's holder of its listener type (a_2). */
public final class c_2 {
    private c_2() {
    }

    /** Told about a track that adaptive selection leaves out: a(sourceId, format). */
    public interface a_2 {
        void a(String sourceId, Format format);
    }
}
