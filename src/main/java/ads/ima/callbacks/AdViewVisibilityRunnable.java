package ads.ima.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bitmovin.player.core.ads.q_2;

/**
 * Shows or hides both b and c, and paints the parent black when shown and transparent when hidden.
 */
public final class AdViewVisibilityRunnable implements Runnable {

    public final boolean visible;

    public final q_2 owner;

    @Override
    public final void run() {
        boolean isVisible = visible;
        q_2 playerView = owner;
        z.c_2.g(playerView, "this$0");
        View view = null;
        if (isVisible) {
            ViewParent parent = playerView.b.getParent();
            // A parent that is not a ViewGroup keeps its background.
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    view = (ViewGroup) parent;
                }
                if (view != null) {
                    // -16777216 is 0xFF000000, opaque black.
                    view.setBackgroundColor(-16777216);
                }
            }
            playerView.b.setVisibility(0);
            playerView.c.setVisibility(0);
        } else {
            ViewParent parent = playerView.b.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    view = (ViewGroup) parent;
                }
                if (view != null) {
                    view.setBackgroundColor(0);
                }
            }
            // 4 is View.INVISIBLE, so the views keep their layout space; the 0 above is
            // View.VISIBLE.
            playerView.b.setVisibility(4);
            playerView.c.setVisibility(4);
        }
    }

    public AdViewVisibilityRunnable(boolean visible, q_2 owner) {
        this.visible = visible;
        this.owner = owner;
    }
}
