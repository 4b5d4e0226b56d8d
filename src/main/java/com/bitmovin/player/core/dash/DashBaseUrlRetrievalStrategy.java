package com.bitmovin.player.core.dash;

import java.util.List;

/**
 * Picks the base URL a DASH representation's segment URLs are resolved against: the first one the
 * manifest lists for it, or null (the segment URL stays as it is) when there is none.
 */
public final class DashBaseUrlRetrievalStrategy {
    public String selectBaseUrl(List<String> baseUrls) {
        return baseUrls == null || baseUrls.isEmpty() ? null : baseUrls.get(0);
    }
}
