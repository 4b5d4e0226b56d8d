/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 calls D() on an HlsSampleStreamWrapper
 * target. Any other kind marks a TrackSelectionHost target as having set its initial index.
 */
package app.hls;

import app.bridge2.InteropUtils;

import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;

import java.util.Set;

import selection.TrackSelectionHost;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                HlsSampleStreamWrapper wrapper = (HlsSampleStreamWrapper) target;
                Set<Integer> set = HlsSampleStreamWrapper.G0;
                wrapper.D();
                break;
            default:
                // Every kind other than 0 ends up here, so the target must be a TrackSelectionHost
                // or the cast throws ClassCastException.
                TrackSelectionHost host = (TrackSelectionHost) target;
                // The host is checked for null before the setter runs.
                InteropUtils.checkParameterNotNull(host, "$host");
                host.setDidSetInitialIndex(true);
                break;
        }
    }
}
