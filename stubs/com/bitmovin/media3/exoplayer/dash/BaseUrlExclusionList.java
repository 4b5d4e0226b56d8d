/** Stand-in: the media engine's BaseUrlExclusionList: base URLs excluded until a time. */
package com.bitmovin.media3.exoplayer.dash;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class BaseUrlExclusionList {
    public final Map<String, Long> excludedUntilMs = new HashMap<>();

    /**
     * Takes a string; the library's takes a BaseUrl, excluding its service location too.
     */
    public void exclude(String baseUrl, long exclusionDurationMs) {
        excludedUntilMs.put(baseUrl, SystemClock.elapsedRealtime() + exclusionDurationMs);
    }

    public boolean isExcluded(String baseUrl) {
        Long until = excludedUntilMs.get(baseUrl);
        if (until == null) {
            return false;
        }
        if (until <= SystemClock.elapsedRealtime()) {
            excludedUntilMs.remove(baseUrl);
            return false;
        }
        return true;
    }

    public void reset() {
        excludedUntilMs.clear();
    }
}
