package com.bitmovin.media3.extractor.text.cea;

import com.bitmovin.media3.common.text.Cue;

/**
 * Stand-in: media engine class com.bitmovin.media3.extractor.text.cea.Cea708Decoder, as far as the project uses it:
 * its cue entry a_2 (a the cue, b its priority). The CEA-708 byte decoder itself is not part of the stand-in.
 */
public final class Cea708Decoder {
    /** A cue with its priority. */
    public static final class a_2 {
        public final Cue a;
        public final int b;

        public a_2(Cue cue, int priority) {
            this.a = cue;
            this.b = priority;
        }
    }

    private Cea708Decoder() {}
}
