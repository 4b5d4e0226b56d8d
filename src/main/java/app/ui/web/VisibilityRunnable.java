/*
 * Sets a captured WebView to visible or gone when run.
 */
package app.ui.web;

import android.view.View;
import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityRunnable implements Runnable {
    public final WebView webView;
    public final boolean visible;

    public VisibilityRunnable(WebView webView, boolean visible) {
        this.webView = webView;
        this.visible = visible;
    }

    @Override
    public final void run() {
        View it = this.webView;
        boolean visible = this.visible;
        Intrinsics.checkNotNullParameter(it, "$it");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view gives up its layout space.
        it.setVisibility(visible ? 0 : 8);
    }
}
