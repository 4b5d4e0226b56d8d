/*
 * Builds a user agent string by passing the context and the app's app_name string resource to
 * Util.M, then requires the result to be non-null.
 */
package com.bitmovin.player.core.offline;

import android.content.Context;

import com.bitmovin.media3.common.util.Util;
import com.cellit.cellitnews.wbma.R;

import app.bridge2.InteropUtils;

public final class UserAgentProvider {
    public final static String getUserAgent2(Context context) {
        String userAgent = Util.M(context, context.getString(R.string.app_name));
        InteropUtils.requireNonNullNamed(userAgent, "getUserAgent(context, co\u2026tring(R.string.app_name))");
        return userAgent;
    }
}
