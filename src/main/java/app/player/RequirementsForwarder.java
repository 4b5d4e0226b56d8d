/*
 * One shared listener, held in instance, fans requirement changes out using static state on
 * DownloadManagerRegistry: the requirementsListeners set and the downloadService watcher.
 */
package app.player;

import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.core.offline4.DownloadRequirementsWatcher;

import java.util.HashSet;

// Forwards requirement changes to every registered listener, then updates the watcher if one is set.
public final class RequirementsForwarder implements RequirementsWatcher.Listener {
    public static final RequirementsForwarder instance = new RequirementsForwarder();

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements) {
        DownloadManagerRegistry registry = DownloadManagerRegistry.INSTANCE;
        HashSet<RequirementsWatcher.Listener> requirementsListeners =
                (HashSet<RequirementsWatcher.Listener>) DownloadManagerRegistry.requirementsListeners;
        for (var listener : requirementsListeners) {
            listener.onRequirementsStateChanged(watcher, notMetRequirements);
        }

        // Scheduling is updated only after every listener has returned; a null downloadService
        // skips this step.
        DownloadRequirementsWatcher requirementsWatcher = DownloadManagerRegistry.downloadService;
        if (requirementsWatcher != null) {
            requirementsWatcher.updateScheduling();
        }
    }
}
