/*
 * Builds the cache key for shared DRM session managers from a config's UUID, license URL and
 * keep-alive flag.
 */
package com.bitmovin.player.core.drm;

import com.bitmovin.player.api.drm.DrmConfig;

import bitmovin.drm.DrmConfigKey;

public final class DrmSessionKeys {
   public static final DrmConfigKey createCacheKey(DrmConfig drmConfig) {
      return new DrmConfigKey(drmConfig.uuid, drmConfig.licenseUrl, drmConfig.shouldKeepDrmSessionsAlive);
   }
}
