/*
 * Resets the shared data handler and dismisses the open stories dialog, if any, which runs the
 * renderer's dismiss listener.
 */
package stories;

/**
* Runnable responsible for dismissing the stories dialog
*/

public final class StoriesDismisser implements Runnable {
    public StoriesDismisser(StoriesCarouselView view) {
        carousel = view;
    }

    @Override
    public void run() {
        carousel.dataHandler.reset();
        if (null != carousel.dialog) {
            carousel.dialog.dismiss();
        }
    }

    public final StoriesCarouselView carousel;
}
