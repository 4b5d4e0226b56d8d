package com.bitmovin.player.core.listener;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;

/** Receives an offline warning (e.g. a DRM licence that could not be released). */
public interface OfflineWarningListener {
    void onWarning(OfflineWarningCode code, String message);
}
