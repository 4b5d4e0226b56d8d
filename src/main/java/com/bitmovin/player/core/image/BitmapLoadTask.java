/*
 * Downloads an image on the AsyncTask background thread and decodes it into a Bitmap, returning
 * null when anything fails.
 */
package com.bitmovin.player.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import java.io.InputStream;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {

    @Override
    public final Bitmap doInBackground(String[] strings) {
        // Only the first argument is read; an empty array throws here, before the try block is
        // entered.
        String url = strings[0];
        Bitmap mIcon11 = null;
        // A null URL skips the download entirely and yields null.
        if (url != null) {
            try {
                if (!URLUtil.isNetworkUrl(url)) {
                    Intrinsics.checkNotNull(strings[0]);
                    // Only network URLs are loaded; anything else ends up in the catch below.
                    throw null;
                }
                try (InputStream in = new URL(strings[0]).openConnection().getInputStream()) {
                    // BitmapFactory.decodeStream returns null for data it cannot decode, and
                    // try-with-resources closes the stream in either case.
                    mIcon11 = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                // Errors are printed, not rethrown, so the caller just receives null.
                e.printStackTrace();
            }
        }
        return mIcon11;
    }
}
