/*
 * Wraps a ThumbnailFactory in a holder whose single final field is set once by the constructor.
 */
package com.bitmovin.player.core.thumbnail4;

import com.bitmovin.player.core.thumbnail3.ThumbnailFactory;

public final class ThumbnailFactoryHolder {
   public final ThumbnailFactory thumbnailFactory;

   public ThumbnailFactoryHolder(ThumbnailFactory thumbnailFactory) {
      this.thumbnailFactory = thumbnailFactory;
   }

}
