package tasks;

import android.webkit.WebView;

/** Merged runnable; kind 1 loads the url (second) into the WebView (first). */
public final class LoadUrlTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public LoadUrlTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((WebView) first).loadUrl((String) second);
        }
    }
}
