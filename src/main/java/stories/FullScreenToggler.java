/*
 * Switches the open stories dialog between its loaded state and closed. With show set it hides the
 * dialog's progress bar and places the shared unit into the content view at full size; with show
 * unset it dismisses the dialog, which fires the dismiss listener set by CategoryItemsRenderer.
 * With no dialog open it does nothing.
 */
package stories;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import taboola.stories.StoriesDialog;

/**
* Helper class for stopping or starting full screen mode
*/
public final class FullScreenToggler implements Runnable {
    public FullScreenToggler(StoriesCarouselView view, boolean show) {
        carousel = view;
        this.show = show;
    }

    @Override
    public void run() {
        final StoriesDialog dialog = carousel.dialog;
        if (dialog != null) {
            if (show) {
                if (null != dialog.progressBar) {
                    dialog.progressBar.setVisibility(View.GONE);
                }
                if (null != dialog.contentView) {
                    dialog.contentView.addView(dialog.unit,
                            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                }
            } else {
                dialog.dismiss();
            }
        }
    }

    public final StoriesCarouselView carousel;
    public final boolean show;
}
