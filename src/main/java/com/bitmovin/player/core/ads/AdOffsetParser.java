/*
 * Turns an ad item's offset string into a break time in seconds, or null when the string fits none
 * of the accepted forms or no break time can be worked out. "post" gives back the duration as
 * passed, "pre" gives zero, a percentage scales the duration, and colon-separated parts are read
 * as a base-60 clock.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import ads.Dimens;
import collections.ArraySlices;
import kotlin.jvm.internal.Intrinsics;
import text.StringAccessor;
import text.StringMatcher;
import text.StringSplitter;

import java.util.regex.Pattern;

public final class AdOffsetParser {
    public static final Double parseAdOffset(AdItem item, Double duration) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // Flag 2 is Pattern.CASE_INSENSITIVE, so "PRE" or "Post" are accepted; the whole string
        // must match, so "post" only passes exactly, and a clock has at most three parts.
        if (!Pattern.compile("pre|post|[0-9]+%|([0-9]+:)?([0-9]+:)?[0-9]+(\\.[0-9]+)?", 2).matcher(item.offset).matches()) {
            Object logger = InternalLogger.LOGGER;
            return null;
        }
        String offset = item.offset;
        if (!offset.regionMatches(true, 0, "post", 0, 4)) {
            if (item.offset.regionMatches(true, 0, "pre", 0, 3)) {
                duration = 0.0;
            } else {
                if (!StringMatcher.endsWith(item.offset, "%")) {
                    // colon separated time parts, accumulated in base 60
                    Iterable parts = ArraySlices.takeLast(StringSplitter.split(item.offset, new String[]{":"}, 0, 6).toArray(new String[0]), 3);
                    Double num = 0.0;
                    for (String part : (Iterable<String>) parts) {
                        // Worked example, "01:02:03.5": 0*60+1=1, then 1*60+2=62, then
                        // 62*60+3.5=3723.5 seconds.
                        double previous = num.doubleValue() * 60;
                        num = Double.parseDouble(part) + previous;
                    }
                    return num;
                }
                String percentOffset = item.offset;
                Intrinsics.checkNotNullParameter(percentOffset, "<this>");
                // The clamp only matters for an empty string; the pattern already guarantees at
                // least one digit before the '%'.
                int lastIndex = percentOffset.length() - 1;
                // percentage without the trailing '%', as a fraction of the duration
                double fraction = Dimens.roundTo(Double.parseDouble(StringAccessor.take(percentOffset, lastIndex < 0 ? 0 : lastIndex)), 100.0) / 100;
                // A zero fraction gives 0.0 even when the duration is unknown, so it behaves like
                // "pre"; a non-zero fraction with a null duration gives null.
                if (fraction == 0.0) {
                    duration = 0.0;
                } else if (duration != null) {
                    duration = duration * fraction;
                } else {
                    duration = null;
                }
            }
        }
        return duration;
    }
}
