/** Stand-in: the media engine's SequenceableLoader (h = getBufferedPositionUs, j = getNextLoadPositionUs). */
package com.bitmovin.media3.exoplayer.source;

public interface SequenceableLoader {
    /** getBufferedPositionUs; Long.MIN_VALUE at the end of the source. */
    long h();

    /** getNextLoadPositionUs; Long.MIN_VALUE when loading has finished. */
    long j();

    boolean continueLoading(long positionUs);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);

    /** Asked to continue loading by a loader (f = onContinueLoadingRequested). */
    interface Callback<T> {
        void onContinueLoadingRequested(T source);

        default void f(T source) {
            onContinueLoadingRequested(source);
        }
    }
}
