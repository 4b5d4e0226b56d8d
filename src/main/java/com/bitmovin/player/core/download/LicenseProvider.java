package com.bitmovin.player.core.download;

/**
 * Tells the offline download managers whether the player licence lets downloads run. The player
 * licence manager answers isLicenseGranted(), the manager registry isPaused() (its own paused flag),
 * and the download managers' internal handler asks isIdle(). A provider that answers none of them
 * says the licence is not granted, so downloads are held.
 */
public interface LicenseProvider {
    default boolean isLicenseGranted() {
        return false;
    }

    default boolean isPaused() {
        return !isLicenseGranted();
    }

    default boolean isIdle() {
        return !isPaused();
    }
}
