package androidx.core.view;

import android.view.View;

/** Stand-in: androidx.core's ViewCompat, as far as called; hands on to the platform View. */
public final class ViewCompat {
    private ViewCompat() {
    }

    /** The view's own inset handling (View.onApplyWindowInsets). */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WindowInsetsCompat.toWindowInsetsCompat(view.onApplyWindowInsets(insets.toWindowInsets()));
    }
}
