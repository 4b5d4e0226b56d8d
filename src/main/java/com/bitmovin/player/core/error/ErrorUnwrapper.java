package com.bitmovin.player.core.error;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.net.ssl.SSLException;

/**
 * Finds the error underneath wrapping exceptions and decides which load errors are not worth
 * retrying. The load paths (HLS playlists and samples, progressive and single sample periods)
 * answer such errors with DONT_RETRY instead of going through the retry policy.
 */
public class ErrorUnwrapper {
    public ErrorUnwrapper() {
    }

    /** The innermost cause of the given error; the error itself when it has no cause. */
    public static Throwable unwrap(Throwable error) {
        Throwable current = error;
        Map<Throwable, Boolean> seen = new IdentityHashMap<>();
        while (current.getCause() != null && seen.put(current, Boolean.TRUE) == null) {
            current = current.getCause();
        }
        return current;
    }

    /**
     * A load error that a retry cannot fix: the request was refused by the platform (a security
     * policy such as cleartext traffic not permitted) or by the secure connection setup.
     */
    public static boolean isNonRetryableError(IOException error) {
        Throwable cause = unwrap(error);
        return cause instanceof SecurityException
                || cause instanceof UnknownServiceException
                || cause instanceof SSLException;
    }

    /** Same rule under the name the HLS playlist tracker uses. */
    public static boolean isNonRetryable(IOException error) {
        return isNonRetryableError(error);
    }

    /** Progressive and single sample loads drop the same errors instead of retrying them. */
    public static boolean isIgnorableError(IOException error) {
        return isNonRetryableError(error);
    }
}
