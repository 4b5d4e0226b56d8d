package com.bitmovin.player.core.offline4;

/**
 * OfflineContentManagerImpl holds one instance (the offline DRM licence manager) to renew the offline
 * licence, tell its remaining time, resume downloads and release.
 */
public interface DownloadController {
   void renewOfflineLicense(boolean forceUpdate);

   com.bitmovin.player.api.offline.DrmLicenseInformation getRemainingOfflineLicenseDuration();

   void resumeDownloads();

   void release();
}
