/*
 * Holds one AbstractOfflineDownloader and, when run, reads its trackStateStore progress, calling
 * updateProgress only if that progress is above zero.
 */
package app.player;

import app.bridge2.InteropUtils;

import com.bitmovin.player.core.downloads.AbstractOfflineDownloader;

// Refreshes the owner's download progress when some progress has been made.
public final class PendingDrainTask implements Runnable {
    public final AbstractOfflineDownloader owner;

    public PendingDrainTask(AbstractOfflineDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AbstractOfflineDownloader receiver = owner;
        InteropUtils.checkParameterNotNull(receiver, "this$0");

        // Progress of exactly 0.0, or anything lower, skips the update.
        if (receiver.trackStateStore.getProgress() > 0.0) {
            receiver.trackStateStore.updateProgress();
        }
    }
}
