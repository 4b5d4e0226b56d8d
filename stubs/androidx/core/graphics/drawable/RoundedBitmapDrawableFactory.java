package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** Stand-in: androidx.core.graphics.drawable.RoundedBitmapDrawableFactory (not on the registries reached here). */
public final class RoundedBitmapDrawableFactory {
    private RoundedBitmapDrawableFactory() {
    }

    /**
     * Returns the base class here, not the API-level subclass androidx.core picks.
     */
    public static RoundedBitmapDrawable create(Resources res, Bitmap bitmap) {
        return new RoundedBitmapDrawable(res, bitmap);
    }
}
