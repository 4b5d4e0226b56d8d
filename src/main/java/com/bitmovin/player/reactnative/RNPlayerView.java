package com.bitmovin.player.reactnative;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bitmovin.player.api.Player;

import reactnative.bridge.ViewLayoutListener;

/**
 * The native view of the JavaScript player component. React Native does not lay out native
 * children itself, so a layout request is answered by measuring and laying out this view in place.
 */
public class RNPlayerView extends FrameLayout {
    private Player player;
    private boolean layoutPosted;
    private final Runnable measureAndLayout = () -> {
        layoutPosted = false;
        forceLayout();
        measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    };

    public RNPlayerView(Context context) {
        super(context);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this));
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
        requestLayout();
    }

    @Override
    public void requestLayout() {
        if (measureAndLayout == null) {
            // Called by the view's own constructor, before this class is set up.
            super.requestLayout();
        } else if (!layoutPosted) {
            layoutPosted = true;
            post(measureAndLayout);
        }
    }
}
