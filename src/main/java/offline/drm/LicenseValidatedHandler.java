package offline.drm;

import android.content.Intent;

import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.exoplayer.offline.DownloadService;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Invoked with the PlayerEvent.LicenseValidated event once the license has been granted.
public final class LicenseValidatedHandler extends Lambda implements l_2 {
    public final com.bitmovin.player.core.offline4.OfflineLicenseManager playerCore;

    public LicenseValidatedHandler(com.bitmovin.player.core.offline4.OfflineLicenseManager playerCore) {
        // One-argument function; the event argument itself is never read.
        super(1);
        this.playerCore = playerCore;
    }

    @Override
    public final Object invoke(Object licenseValidated) {
        // hand the manager's current state to the shared registry flag
        com.bitmovin.player.core.downloads.DownloadManagerRegistry.offlineLicenseValidated = playerCore.isLicenseGranted();
        // re-initialise the download service now that the license is granted
        Intent intent = DownloadService.e(
                playerCore.context, playerCore.downloadService.getClass(), "com.bitmovin.media3.exoplayer.downloadService.action.INIT");
        // On newer Android, startService throws IllegalStateException while the app is in the
        // background. The failure is only logged, and the handler still returns normally.
        try {
            playerCore.downloadService.startService(intent);
        } catch (IllegalStateException e) {
            Log.c("Bitmovin", "Could not reinit downloadService, after granted license");
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
