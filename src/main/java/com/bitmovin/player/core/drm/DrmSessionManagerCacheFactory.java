/*
 * Factory that returns a new, empty DrmSessionManagerCache on each call to get; its single
 * instance lives in SingletonHolder.
 */
package com.bitmovin.player.core.drm;

import injection.Factory;

public final class DrmSessionManagerCacheFactory implements Factory {
   @Override
   public final Object get() {
      return new DrmSessionManagerCache();
   }

   public static final class SingletonHolder {
      public static final DrmSessionManagerCacheFactory INSTANCE = new DrmSessionManagerCacheFactory();
   }
}
