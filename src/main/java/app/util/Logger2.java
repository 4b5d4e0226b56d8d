package app.util;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.IntRange;

import java.util.Objects;

import monitor.MonitorMessenger;

/**
 * Abstraction layer for the Android logging system.
 * Defines a static method for each supported log level.
 */
public final class Logger2 {
    /**
     * Compared against android.util.Log priorities; with the ERROR default, only error calls reach
     * logcat.
     */
    public static int level = Log.ERROR;
    /**
     * While true, setLevel clamps any requested level to DEBUG or lower.
     */
    public static boolean levelCapped = false;
    public static MonitorMessenger remoteLogger = null;

    /**
     * Prints a debug log message.
     *
     * @param tag     Used to identify the source
     * @param message The message you would like logged
     */
    public static void debug(String tag, String message) {
        // Remote forwarding below does not depend on this level check, so once a remote logger is
        // set every call is sent.
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
        if (remoteLogger != null) {
            sendToRemote("D", tag, message);
        }
    }

    /**
     * Prints a log message at ERROR level.
     *
     * @param tag     Used to identify the source
     * @param message The message you would like logged
     */
    public static void error(String tag, String message) {
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
        if (remoteLogger != null) {
            sendToRemote("E", tag, message);
        }
    }

    /**
     * Prints a log message at ERROR level.
     *
     * @param tag     Used to identify the source
     * @param message Message to log
     * @param tr      A  {@link Exception} or {@link Throwable} which has been thrown
     */
    public static void errorWithCause(String tag, String message, Throwable tr) {
        if (level <= Log.ERROR) {
            Log.e(tag, message, tr);
        }
        if (remoteLogger != null) {
            // A null tr throws here whenever a remote logger is set.
            sendToRemote("E", tag, message + " " + tr.toString());
        }
    }

    /**
     * Prints an informational message to logs.
     *
     * @param tag     Used to identify the source
     * @param message Message to log
     */
    public static void info(String tag, String message) {
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
        if (remoteLogger != null) {
            sendToRemote("I", tag, message);
        }
    }

    /**
     * Forwards a formatted log line to the remote logger.
     *
     * @param logLevel log level tag
     * @param tag  log tag
     * @param message - the message to log
     */
    public static void sendToRemote(String logLevel, String tag, String message) {
        // Read once into a local; requireNonNull throws if it is null, so direct callers must set
        // remoteLogger first.
        MonitorMessenger remoteLogger = Logger2.remoteLogger;
        // Example: "<millis> E/net: timeout" followed by a newline.
        String logMessage = System.currentTimeMillis() + " " + logLevel + "/" + tag + ": " + message + "\n";
        Objects.requireNonNull(remoteLogger);
        Bundle bundle = new Bundle();
        bundle.putString("LOG_MESSAGE_BUNDLE_KEY", logMessage);
        remoteLogger.sendMessage(190, bundle, null);
    }

    /**
     * Set the logging level to work with. Any logging calls for a lower level will be ignored.
     * While the level is capped, it is never set above debug.
     *
     * @param level The new level.
     */
    public static void setLevel(@IntRange(from = Log.VERBOSE, to = Log.ERROR) int level) {
        if (levelCapped) {
            // Example: while capped, a request for ERROR (6) gives DEBUG (3), and VERBOSE (2)
            // stays 2.
            Logger2.level = Math.min(Log.DEBUG, level);
        } else {
            Logger2.level = level;
        }
    }

    /**
     * Prints a log message at WARN level.
     *
     * @param tag     Used to identify the source
     * @param message The message you would like logged
     */
    public static void warn(String tag, String message) {
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
        if (remoteLogger != null) {
            sendToRemote("W", tag, message);
        }
    }
}
