/** Stand-in: the media engine's DecoderReuseEvaluation: whether a decoder may be reused for a new format. */
package com.bitmovin.media3.exoplayer;

import com.bitmovin.media3.common.Format;

public final class DecoderReuseEvaluation {
    public static final int REUSE_RESULT_NO = 0;
    public static final int REUSE_RESULT_YES_WITH_FLUSH = 1;
    public static final int REUSE_RESULT_YES_WITHOUT_RECONFIGURATION = 3;

    public final String decoderName;
    public final Format oldFormat;
    public final Format newFormat;
    public final int result;
    public final int discardReasons;

    public DecoderReuseEvaluation(String decoderName, Format oldFormat, Format newFormat, int result, int discardReasons) {
        this.decoderName = decoderName;
        this.oldFormat = oldFormat;
        this.newFormat = newFormat;
        this.result = result;
        this.discardReasons = result == REUSE_RESULT_NO ? discardReasons : 0;
    }
}
