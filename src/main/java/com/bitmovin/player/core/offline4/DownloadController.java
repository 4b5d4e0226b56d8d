package com.bitmovin.player.core.offline4;

/**
 * OfflineContentManagerImpl holds one instance (the offline DRM licence manager) to renew the offline
 * licence, resume downloads and release.
 */
public interface DownloadController {
   void renewOfflineLicense(boolean forceUpdate);

   void resumeDownloads();

   void release();
}
