/** Stand-in: the media engine's DefaultLoadErrorHandlingPolicy: retry after min(1 s x errorCount, 5 s), 3 tries. */
package com.bitmovin.media3.exoplayer.upstream;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
    public static final int DEFAULT_MIN_LOADABLE_RETRY_COUNT = 3;

    public final int minimumLoadableRetryCount;

    public DefaultLoadErrorHandlingPolicy() {
        this(-1);
    }

    public DefaultLoadErrorHandlingPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        // Only FileNotFoundException ends retrying here; the library also stops at once for
        // parser, cleartext-not-permitted and unexpected loader errors.
        if (loadErrorInfo.exception instanceof java.io.FileNotFoundException) {
            return -9223372036854775807L;
        }
        return Math.min((loadErrorInfo.errorCount - 1) * 1000L, 5000L);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        if (minimumLoadableRetryCount != -1) {
            return minimumLoadableRetryCount;
        }
        return dataType == 7 ? 6 : DEFAULT_MIN_LOADABLE_RETRY_COUNT;
    }
}
