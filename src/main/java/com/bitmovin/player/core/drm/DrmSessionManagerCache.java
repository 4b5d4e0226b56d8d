/*
 * Holds shared DRM session managers keyed by DrmConfigKey, in insertion order.
 */
package com.bitmovin.player.core.drm;

import java.util.LinkedHashMap;

public final class DrmSessionManagerCache {
   public final LinkedHashMap sessionManagers = new LinkedHashMap();
}
