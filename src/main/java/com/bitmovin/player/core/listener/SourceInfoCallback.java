package com.bitmovin.player.core.listener;

/** Receives an informational message of an offline DRM licence task (e.g. "Renew existing DRM license"). */
public interface SourceInfoCallback {
    void onInfo(String info);
}
