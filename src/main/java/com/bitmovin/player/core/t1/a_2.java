/*
 * Gives the remaining licence and playback durations of a stored offline licence, accepting only
 * the Widevine scheme.
 */
package com.bitmovin.player.core.t1;

import android.util.Pair;

import com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.core.drm.DrmLicenseUtils;

import java.util.UUID;

/** Remaining durations (licence, playback; seconds) of a stored Widevine offline licence. */
public final class a_2 {
    private a_2() {
    }

    public static Pair<Long, Long> a(byte[] keySetId, UUID uuid, String userAgent) throws UnsupportedDrmException {
        // Any other UUID, null included, fails here with REASON_UNSUPPORTED_SCHEME before the key
        // set id is passed on.
        if (!WidevineConfig.UUID.equals(uuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
        }
        return DrmLicenseUtils.getRemainingLicenseDuration(keySetId, null, userAgent);
    }
}
