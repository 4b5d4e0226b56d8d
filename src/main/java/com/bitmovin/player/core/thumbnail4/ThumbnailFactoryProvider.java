/*
 * Injection factory that, on each get call, takes a ThumbnailFactory from the wrapped Provider and
 * returns it inside a new ThumbnailFactoryHolder, typed as Object.
 */
package com.bitmovin.player.core.thumbnail4;

import com.bitmovin.player.core.thumbnail3.ThumbnailFactory;

import javax.inject.Provider;

import app.ref.Factory;

public final class ThumbnailFactoryProvider implements Factory {
   public final Provider<ThumbnailFactory> thumbnailFactory;

   public ThumbnailFactoryProvider(Provider<ThumbnailFactory> thumbnailFactory) {
      this.thumbnailFactory = thumbnailFactory;
   }

   @Override
   public final Object get() {
      ThumbnailFactory factory = this.thumbnailFactory.get();
      return new ThumbnailFactoryHolder(factory);
   }
}
