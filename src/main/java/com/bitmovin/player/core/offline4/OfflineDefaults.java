/*
 * Process-wide static defaults for offline downloads: a scope provider created once and shared,
 * plus a replaceable service class and default config; serviceClass stays null until assigned.
 */
package com.bitmovin.player.core.offline4;

import com.bitmovin.player.api.offline.OfflineConfig;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.offline.service.BitmovinDownloadService;

public final class OfflineDefaults {
   public static Class<? extends BitmovinDownloadService> serviceClass;
   public static final ScopeProviderImpl sharedScopeProvider;
   public static OfflineConfig defaultConfig;

   static {
      sharedScopeProvider = new ScopeProviderImpl();
      defaultConfig = new OfflineConfig(0, 0, null, null, 15, null);
   }
}
