/*
 * Applies one visibility change to an AdPlayerView's aspectLayout and surfaceView when run. The
 * direction is fixed by the boolean given at construction. The two branches have the same shape
 * and differ only in the colour and the visibility value.
 */
package ads.ima.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bitmovin.player.core.ads.AdPlayerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows or hides both the frame and its surface, and paints the parent black when shown and transparent when hidden.
 */
public final class AdViewVisibilityRunnable implements Runnable {

    public final boolean visible;

    public final AdPlayerView owner;

    @Override
    public final void run() {
        boolean isVisible = visible;
        AdPlayerView playerView = owner;
        Intrinsics.checkNotNullParameter(playerView, "this$0");
        View view = null;
        if (isVisible) {
            // The background is painted only when the layout has a parent that is a ViewGroup. A
            // detached layout, or a parent of another type, skips the colour but still has its
            // visibility changed.
            ViewParent parent = playerView.aspectLayout.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    view = (ViewGroup) parent;
                }
                if (view != null) {
                    view.setBackgroundColor(-16777216);
                }
            }
            // The values 0 and 4 are View.VISIBLE and View.INVISIBLE. Hiding with INVISIBLE keeps
            // the views' layout space, where GONE would remove it.
            playerView.aspectLayout.setVisibility(0);
            playerView.surfaceView.setVisibility(0);
        } else {
            ViewParent parent = playerView.aspectLayout.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    view = (ViewGroup) parent;
                }
                if (view != null) {
                    view.setBackgroundColor(0);
                }
            }
            playerView.aspectLayout.setVisibility(4);
            playerView.surfaceView.setVisibility(4);
        }
    }

    public AdViewVisibilityRunnable(boolean visible, AdPlayerView owner) {
        this.visible = visible;
        this.owner = owner;
    }
}
