/*
 * Each instance pairs two objects with a kind code fixed at construction, and run casts them to
 * the types that kind expects. Kind 1 passes two values from a DRM event dispatcher to a DRM
 * session listener's P. Kind 2 passes a value reached through a download manager helper to a
 * DownloadService's o. Any other kind hands a player view and a string to RNPlayerViewManager.b.
 */
package app.bridge;

import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.offline.DownloadService;
import com.bitmovin.player.reactnative.RNPlayerView;
import com.bitmovin.player.reactnative.RNPlayerViewManager;

/* Runs one of several deferred callbacks, selected by kind. */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1: {
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                ((DrmSessionEventListener) this.second).P(dispatcher.a, dispatcher.b);
                return;
            }
            case 2: {
                DownloadService.DownloadManagerHelper helper = (DownloadService.DownloadManagerHelper) this.first;
                ((DownloadService) this.second).o(helper.K.W);
                return;
            }
            // Every kind other than 1 and 2, including 0, takes this branch, so first must be an
            // RNPlayerView and second a String.
            default:
                RNPlayerViewManager.b((RNPlayerView) this.first, (String) this.second);
                return;
        }
    }
}
