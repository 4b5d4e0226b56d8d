/*
 * On every global layout pass of the observed view tree, asks the wrapped player view to lay
 * itself out again.
 */
package reactnative.bridge;

import android.view.ViewTreeObserver;

import com.bitmovin.player.reactnative.RNPlayerView;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RNPlayerView view;

    public ViewLayoutListener(RNPlayerView rNPlayerView) {
        this.view = rNPlayerView;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.requestLayout();
    }
}
