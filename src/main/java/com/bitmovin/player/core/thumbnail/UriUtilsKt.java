/*
 * URI helpers for thumbnail images: one trims a URI to its directory, and the other resolves a
 * relative URI against a base.
 */
package com.bitmovin.player.core.thumbnail;

import android.net.Uri;

import ranges.IntSpan;

import text.Strings;

public final class UriUtilsKt {
    public static final Uri getDirectory(Uri uri) {
        String uriString = uri.toString();
        int lastIndex = Strings.lastIndexOf(uriString, "/", 6);
        if (lastIndex < 0) {
            uriString = "";
        } else {
            IntSpan intRange = new IntSpan(0, lastIndex);
            // The end index is inclusive, so the slash stays: ".../img/a.jpg" becomes ".../img/".
            uriString = uriString.substring(intRange.getStart().intValue(), intRange.getEndInclusive().intValue() + 1);
        }
        Uri directory = Uri.parse(uriString);
        return directory;
    }

    public static final Uri resolve(Uri uri, Uri baseUri) {
        // Absolute URIs are returned unchanged. Otherwise the relative path is appended to the
        // base path, and the relative URI's query and fragment replace the base's.
        return !uri.isAbsolute() ? baseUri.buildUpon().appendEncodedPath(uri.getEncodedPath()).encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment()).build() : uri;
    }
}
