package com.bitmovin.media3.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Stand-in: media engine class com.bitmovin.media3.common.util.Util (plain helpers under the letters the callers use). */
public final class Util {
    /** SDK_INT. */
    public static final int a = sdkInt();
    public static final int SDK_INT = a;

    /** Process-wide engine switch set once from the player config (fork-only). */
    public static boolean l;

    private Util() {}

    private static int sdkInt() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Throwable t) {
            // Outside an Android runtime the build properties cannot be read.
            return 0;
        }
    }

    /** binarySearchCeil, exclusive: index of the first element greater than value (length if none). */
    public static int b(long[] array, long value, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            while (++index < array.length && array[index] == value) { }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /** binarySearchFloor on a LongArray, inclusive and kept in bounds. */
    public static int c(LongArray longArray, long value) {
        int lowIndex = 0;
        int highIndex = longArray.a - 1;
        while (lowIndex <= highIndex) {
            int midIndex = (lowIndex + highIndex) >>> 1;
            if (longArray.b(midIndex) < value) {
                lowIndex = midIndex + 1;
            } else {
                highIndex = midIndex - 1;
            }
        }
        if (highIndex + 1 < longArray.a && longArray.b(highIndex + 1) == value) {
            highIndex++;
        }
        return Math.max(0, highIndex);
    }

    /** binarySearchFloor, inclusive: index of the last element not greater than value (-1 if none, 0 if kept in bounds). */
    public static int f(long[] array, long value, boolean stayInBounds) {
        // Runs of equal elements give the last match here, unlike the library's inclusive
        // binarySearchFloor, which gives the first: 2 rather than 1 for value 2 in [1, 2, 2, 3].
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * When inclusive is set, runs of equal elements give the last match here but the first in the
     * library.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else if (inclusive) {
            while (index + 1 < array.length && array[index + 1] == value) index++;
        } else {
            while (index >= 0 && array[index] == value) index--;
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * Inclusive searches give the first of a run of equal elements here but the last in the
     * library: 1 rather than 2 for value 2 in [1, 2, 2, 3].
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else if (inclusive) {
            while (index > 0 && array[index - 1] == value) index--;
        } else {
            while (index < array.length && array[index] == value) index++;
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }

    /** removeRange. */
    public static <T> void c0(List<T> list, int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > list.size() || fromIndex > toIndex) throw new IllegalArgumentException();
        if (fromIndex != toIndex) list.subList(fromIndex, toIndex).clear();
    }

    /** getNowUnixTimeMs: wall-clock now, from an elapsed-realtime offset when one is known. */
    public static long D(long elapsedRealtimeEpochOffsetMs) {
        if (elapsedRealtimeEpochOffsetMs == -9223372036854775807L) {
            return System.currentTimeMillis();
        }
        return elapsedRealtimeEpochOffsetMs + SystemClock.elapsedRealtime();
    }

    /** closeQuietly. */
    public static void g(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
            // Closing is best effort.
        }
    }

    /** constrainValue. */
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float constrainValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** getUserAgent. */
    public static String M(Context context, String applicationName) {
        // The library adds its own version token after the closing parenthesis; this stub stops at
        // the parenthesis.
        String versionName;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    public static String getUserAgent(Context context, String applicationName) {
        return M(context, applicationName);
    }

    /** inferContentTypeForUriAndMimeType: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other. */
    public static int Q(Uri uri, String mimeType) {
        if (mimeType == null) {
            if (uri == null) return 4;
            String scheme = uri.getScheme();
            if (scheme != null && "rtsp".equalsIgnoreCase(scheme)) return 3;
            String path = uri.getLastPathSegment();
            if (path == null) return 4;
            path = path.toLowerCase(Locale.US);
            if (path.endsWith(".mpd")) return 0;
            if (path.endsWith(".m3u8")) return 2;
            // Paths with a parenthesised format after Manifest, such as
            // .ism/Manifest(format=m3u8-aapl), give 4 here; the library matches them as Smooth
            // Streaming and maps the HLS and DASH formats to 2 and 0.
            String full = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.US);
            if (full.endsWith(".ism") || full.endsWith(".isml") || full.endsWith(".ism/manifest") || full.endsWith(".isml/manifest")) return 1;
            return 4;
        }
        switch (mimeType) {
            case "application/dash+xml": return 0;
            case "application/x-mpegURL": return 2;
            case "application/vnd.ms-sstr+xml": return 1;
            case "application/x-rtsp": return 3;
            default: return 4;
        }
    }

    /** isLocalFileUri. */
    public static boolean V(Uri uri) {
        String scheme = uri.getScheme();
        return TextUtils.isEmpty(scheme) || "file".equals(scheme);
    }

    /** getCurrentDisplayModeSize. */
    @SuppressWarnings("deprecation")
    public static Point w(Context context) {
        // Only the display mode is read, and 0x0 comes back when there is no window manager or
        // display; the library also tries display-size system properties on TVs and uses other
        // size calls on older SDK levels.
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                Display.Mode mode = display.getMode();
                size.x = mode.getPhysicalWidth();
                size.y = mode.getPhysicalHeight();
            }
        }
        return size;
    }

    /** msToUs. */
    public static long X(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }

    public static long msToUs(long timeMs) { return X(timeMs); }

    /** usToMs. */
    public static long o0(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long usToMs(long timeUs) { return o0(timeUs); }

    public static boolean areEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor) {
        return java.math.BigInteger.valueOf(timestamp).multiply(java.math.BigInteger.valueOf(multiplier))
                .divide(java.math.BigInteger.valueOf(divisor)).longValue();
    }

    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }

    public static byte[] getUtf8Bytes(String value) {
        return value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public static String fromUtf8Bytes(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, java.nio.charset.StandardCharsets.UTF_8);
    }
}
