/*
 * Holds the Cast settings as an immutable value. These are a receiver stylesheet URL, a custom
 * key-value receiver config and a cast switch. There are also three flags for sending manifest,
 * segment and DRM license requests with credentials, a callback that supplies the media info, and
 * an ad-forwarding flag. The short constructor maps mask bits onto defaults and then passes no
 * callback and no ad forwarding to the full constructor. The no-argument constructor calls the
 * short one with every bit set.
 */
package com.bitmovin.player.api.casting;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/** Cast settings: receiver stylesheet and custom config, credentials for requests, media info. */
public final class RemoteControlConfig {
    public final String receiverStylesheetUrl;
    public final Map<String, String> customReceiverConfig;
    public final boolean isCastEnabled;
    public final boolean sendManifestRequestsWithCredentials;
    public final boolean sendSegmentRequestsWithCredentials;
    public final boolean sendDrmLicenseRequestsWithCredentials;
    /**
     * May be null; both shorter constructors set it to null.
     */
    public final ConfigureMediaInfoCallback configureMediaInfoCallback;
    /** Whether ads are played on the cast receiver too. */
    public final boolean forwardAdsToRemote;

    public RemoteControlConfig(String receiverStylesheetUrl, Map<String, String> customReceiverConfig,
            boolean isCastEnabled, boolean sendManifestRequestsWithCredentials,
            boolean sendSegmentRequestsWithCredentials, boolean sendDrmLicenseRequestsWithCredentials,
            ConfigureMediaInfoCallback configureMediaInfoCallback, boolean forwardAdsToRemote) {
        this.receiverStylesheetUrl = receiverStylesheetUrl;
        // A null map becomes Collections.emptyMap(), which rejects changes. A non-null map is
        // stored by reference, so later changes made by the caller show through.
        this.customReceiverConfig = customReceiverConfig == null ? Collections.emptyMap() : customReceiverConfig;
        this.isCastEnabled = isCastEnabled;
        this.sendManifestRequestsWithCredentials = sendManifestRequestsWithCredentials;
        this.sendSegmentRequestsWithCredentials = sendSegmentRequestsWithCredentials;
        this.sendDrmLicenseRequestsWithCredentials = sendDrmLicenseRequestsWithCredentials;
        this.configureMediaInfoCallback = configureMediaInfoCallback;
        this.forwardAdsToRemote = forwardAdsToRemote;
    }

    /**
     * Shortened default-arguments constructor (the media info callback and ad forwarding are not
     * passed): a set bit of mask takes that parameter's default.
     */
    public RemoteControlConfig(String receiverStylesheetUrl, Map<String, String> customReceiverConfig,
            boolean isCastEnabled, boolean sendManifestRequestsWithCredentials,
            boolean sendSegmentRequestsWithCredentials, boolean sendDrmLicenseRequestsWithCredentials, int mask) {
        // Mask values 1, 2, 4, 8, 16 and 32 select defaults for the six arguments in order: a null
        // URL, an empty map, casting enabled, and each of the three credential flags off.
        this((mask & 1) != 0 ? null : receiverStylesheetUrl,
                (mask & 2) != 0 ? Collections.emptyMap() : customReceiverConfig,
                (mask & 4) != 0 ? true : isCastEnabled,
                (mask & 8) != 0 ? false : sendManifestRequestsWithCredentials,
                (mask & 16) != 0 ? false : sendSegmentRequestsWithCredentials,
                (mask & 32) != 0 ? false : sendDrmLicenseRequestsWithCredentials,
                null, false);
    }

    public RemoteControlConfig() {
        // 127 sets every bit from 1 to 64, which covers all six arguments. The false values passed
        // here are therefore ignored, and casting ends up enabled.
        this(null, null, false, false, false, false, 127);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RemoteControlConfig)) return false;
        RemoteControlConfig c = (RemoteControlConfig) o;
        // The callback is compared with its own equals, so configs holding different callback
        // objects differ unless the callback class defines equality.
        return Objects.equals(receiverStylesheetUrl, c.receiverStylesheetUrl)
                && Objects.equals(customReceiverConfig, c.customReceiverConfig) && isCastEnabled == c.isCastEnabled
                && sendManifestRequestsWithCredentials == c.sendManifestRequestsWithCredentials
                && sendSegmentRequestsWithCredentials == c.sendSegmentRequestsWithCredentials
                && sendDrmLicenseRequestsWithCredentials == c.sendDrmLicenseRequestsWithCredentials
                && Objects.equals(configureMediaInfoCallback, c.configureMediaInfoCallback)
                && forwardAdsToRemote == c.forwardAdsToRemote;
    }

    @Override
    public int hashCode() {
        return Objects.hash(receiverStylesheetUrl, customReceiverConfig, isCastEnabled,
                sendManifestRequestsWithCredentials, sendSegmentRequestsWithCredentials,
                sendDrmLicenseRequestsWithCredentials, configureMediaInfoCallback, forwardAdsToRemote);
    }
}
