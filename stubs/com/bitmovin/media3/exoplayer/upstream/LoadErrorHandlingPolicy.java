/** Stand-in: the media engine's LoadErrorHandlingPolicy: retry delays and minimum retry counts. */
package com.bitmovin.media3.exoplayer.upstream;

import java.io.IOException;

public interface LoadErrorHandlingPolicy {
    /** The delay before the next try, or TIME_UNSET (-9223372036854775807) not to retry. */
    long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo);

    int getMinimumLoadableRetryCount(int dataType);

    default void onLoadTaskConcluded(long loadTaskId) {
    }

    /** One failed load. */
    final class LoadErrorInfo {
        public final int dataType;
        public final IOException exception;
        public final int errorCount;

        public LoadErrorInfo(int dataType, IOException exception, int errorCount) {
            this.dataType = dataType;
            this.exception = exception;
            this.errorCount = errorCount;
        }
    }
}
