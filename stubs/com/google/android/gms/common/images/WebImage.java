package com.google.android.gms.common.images;

import android.net.Uri;

/** Stand-in: Play services' WebImage (an image URL with its width and height; 0 = unknown). */
public final class WebImage {
    private final Uri url;
    private final int width;
    private final int height;

    /**
     * Equality here is identity; Play services' WebImage compares url, width and height.
     */
    public WebImage(Uri url, int width, int height) {
        if (url == null) {
            throw new IllegalArgumentException("url cannot be null");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width and height must not be negative");
        }
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public Uri getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
