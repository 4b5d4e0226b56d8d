package com.bitmovin.player.core.dash;

import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.player.core.listener.SourceWarningListener;

/** DASH manifest parser that keeps a listener for the source warnings raised while parsing. */
public final class SourceWarningDashManifestParser extends DashManifestParser {
    public final SourceWarningListener sourceWarningListener;

    public SourceWarningDashManifestParser(SourceWarningListener sourceWarningListener) {
        this.sourceWarningListener = sourceWarningListener;
    }
}
