/** Stand-in: the media engine's AdsMediaSource: content with an AdsLoader (W); b_2 = its component listener. */
package com.bitmovin.media3.exoplayer.source.ads;

import com.bitmovin.media3.exoplayer.source.MediaSource;

public final class AdsMediaSource {
    public final MediaSource contentMediaSource;
    public final AdsLoader W;

    public AdsMediaSource(MediaSource contentMediaSource, AdsLoader adsLoader) {
        this.contentMediaSource = contentMediaSource;
        this.W = adsLoader;
    }

    /** ComponentListener. */
    public static final class b_2 {
        public final AdsMediaSource this$0;

        public b_2(AdsMediaSource source) {
            this.this$0 = source;
        }
    }
}
