/*
 * Wraps a MediaRouter so it can be passed where an n0_2 is expected.
 */
package cast;

import androidx.mediarouter.media.MediaRouter;

import com.bitmovin.player.core.cast.n0_2;

public final class MediaRouterHolder implements n0_2 {
    public final MediaRouter router;

    public MediaRouterHolder(MediaRouter castMediaRouter) {
        this.router = castMediaRouter;
    }
}
