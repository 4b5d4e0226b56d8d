/*
 * Contract for looking up a thumbnail at a given time, disposable when done.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.base.internal.Disposable;

public interface ThumbnailProvider extends Disposable {
    Thumbnail thumbnailAt(double d);
}
