/*
 * Captures a DownloadProgressTracker and a float at construction. When run, it hands that float to
 * whatever progressListener the tracker holds at that moment.
 */
package app.player;

import app.bridge2.InteropUtils;

import com.bitmovin.player.core.downloads.DownloadProgressTracker;

import il.l_2;

// Passes the value to the owner's listener, if one is set.
public final class VolumeChangeTask implements Runnable {
    public final DownloadProgressTracker owner;
    public final float value;

    public VolumeChangeTask(DownloadProgressTracker owner, float value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        DownloadProgressTracker receiver = owner;
        float currentValue = value;
        InteropUtils.checkParameterNotNull(receiver, "this$0");

        // The listener is read at run time, not at construction, so a listener set or cleared in
        // between is the one that applies.
        kotlin.jvm.functions.Function1 listener = receiver.progressListener;
        if (listener != null) {
            // The float is boxed to Float for Function1; with a null listener the value is
            // dropped.
            listener.invoke(currentValue);
        }
    }
}
