/*
 * Shared runnable whose run always throws IllegalStateException.
 */
package app.ui.web;

public final class UnsupportedUiRunnable implements Runnable {
    public static final UnsupportedUiRunnable INSTANCE = new UnsupportedUiRunnable();

    @Override
    public final void run() {
        throw new IllegalStateException("Unsupported Bitmovin Player UI used. Please use any Bitmovin Player UI 3.x.");
    }
}
