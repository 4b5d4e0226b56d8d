package com.bitmovin.player.core.o;

import com.bitmovin.player.api.deficiency.SourceWarningCode;

/** Receives a source warning raised while DRM or offline work runs (a = onWarning(code, message)). */
public interface m_2 {
    void a(SourceWarningCode code, String message);
}
