package com.bitmovin.player.core.listener;

import com.bitmovin.player.api.deficiency.SourceWarningCode;

/** Receives a source warning raised while a source is parsed or its DRM licence is requested. */
public interface SourceWarningListener {
    void onWarning(SourceWarningCode code, String message);
}
