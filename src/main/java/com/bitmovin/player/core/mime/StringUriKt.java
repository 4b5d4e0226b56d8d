/*
 * Parses a string into an android.net.Uri through Uri.parse.
 */
package com.bitmovin.player.core.mime;

import android.net.Uri;

public final class StringUriKt {
    public static final Uri toUri(String uriString) {
        return Uri.parse(uriString);
    }
}
