/*
 * Stateless media helpers: timestamp formatting, subtitle MIME detection from a URL extension, and
 * conversions between seconds, milliseconds and microseconds.
 */
package com.bitmovin.player.core.mime;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class MediaUtils {
    public static final MediaUtils instance = new MediaUtils();

    /**
     * Builds [h:]mm:ss.fff and then trims trailing zeros; hours are unpadded and shown only when
     * nonzero. For example, 3723450 ms gives 1 hour, 2 minutes, 3 seconds and 450 ms, so
     * 1:02:03.450 becomes 1:02:03.45. 5000 ms gives 00:05.000, which trims to 00:05. and then
     * becomes 00:05.0.
     */
    public static final String formatTimestamp(long millis) {
        StringBuilder timeString = new StringBuilder();
        long msPerSecond = 1000;
        long totalSeconds = millis / msPerSecond;
        long milliseconds = millis - (msPerSecond * totalSeconds);
        long sixty = 60;
        long minutes = totalSeconds / sixty;
        long seconds = totalSeconds - (sixty * minutes);
        long hours = minutes / sixty;
        if (hours > 0) {
            timeString.append(hours);
            timeString.append(":");
            // Minutes are reduced to the remainder within the hour only when an hour part is
            // printed.
            minutes -= hours * 60;
        }
        String format = String.format("%02d:%02d.%03d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(milliseconds)}, 3));
        timeString.append(format);
        // Trims trailing zeros but keeps at least one fractional digit
        for (int index = timeString.length() - 1; index > 0; index--) {
            if (timeString.charAt(index) == '0') {
                timeString.deleteCharAt(index);
            } else {
                if (timeString.charAt(index) == '.') {
                    timeString.append(0);
                }
                break;
            }
        }
        return timeString.toString();
    }

    public final String detectSubtitleMimeType(String url) {
        if (url == null) {
            return null;
        }
        // Flag 2 is Pattern.CASE_INSENSITIVE. Each pattern accepts the extension at the end of the
        // URL or just before a query string, so subs.VTT?token=1 counts as WebVTT.
        Pattern vttPattern = Pattern.compile("\\.vtt($|\\?.*$)", 2);
        Pattern ssaPattern = Pattern.compile("\\.ssa($|\\?.*$)", 2);
        Pattern ttmlPattern = Pattern.compile("\\.(ttml|xml)($|\\?.*$)", 2);
        Matcher vttMatcher = vttPattern.matcher(url);
        Matcher ssaMatcher = ssaPattern.matcher(url);
        Matcher ttmlMatcher = ttmlPattern.matcher(url);
        // The checks run in the order vtt, ssa, then ttml or xml. A URL with none of these
        // extensions gives null.
        if (vttMatcher.find()) {
            return "text/vtt";
        }
        if (ssaMatcher.find()) {
            return "text/x-ssa";
        }
        if (ttmlMatcher.find()) {
            return "application/ttml+xml";
        }
        return null;
    }

    private MediaUtils() {
    }

    /**
     * The cast truncates toward zero, so 1.9996 seconds gives 1999 milliseconds.
     */
    public static final long secondsToMillis(double seconds) {
        return (long) (seconds * 1000L);
    }

    public static final boolean areEqual(Object first, Object second) {
        return first == null ? second == null : Intrinsics.areEqual(first, second);
    }

    public static final double microsToSeconds(long micros) {
        return micros / 1E06;
    }
}
