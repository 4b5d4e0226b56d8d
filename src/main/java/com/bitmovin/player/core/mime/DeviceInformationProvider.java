package com.bitmovin.player.core.mime;

/**
 * Tells facts about the device; the thumbnail lookup asks it for the screen resolution.
 */
public interface DeviceInformationProvider extends ResolutionProvider {
    default Resolution getScreenResolution() {
        return getResolution();
    }
}
