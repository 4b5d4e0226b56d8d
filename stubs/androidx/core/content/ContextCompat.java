package androidx.core.content;

import android.content.Context;

/** Stand-in: androidx.core.content.ContextCompat (not on the registries reached here); hands on to Context. */
public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
