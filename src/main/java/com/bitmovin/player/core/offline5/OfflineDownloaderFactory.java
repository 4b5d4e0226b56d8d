/*
 * Supplies downloaders that read and write through a cache. The parent receives a cache data
 * source factory built from the cache and the upstream factory. When the content has a resource
 * identifier callback, that factory also gets a key mapper built from it. Requests whose L is
 * text/vtt instead get a thumbnail downloader that writes to the content's thumbnail file.
 */
package com.bitmovin.player.core.offline5;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.Cache;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.offline.DefaultDownloaderFactory;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.media3.exoplayer.offline.Downloader;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.offline.ResourceIdentifierMapper;
import com.bitmovin.player.core.thumbnail2.ThumbnailDownloader;
import com.bitmovin.player.offline.OfflineContent;

import cachekeys.MappingCacheKeyFactory;
import functions.Function1;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class OfflineDownloaderFactory extends DefaultDownloaderFactory {
   public final OfflineContent offlineContent;
   public final Cache cache;
   public final DataSource.Factory upstreamFactory;

   public OfflineDownloaderFactory(OfflineContent offlineContent, Cache cache, DataSource.Factory upstreamFactory,
         Executor executor) {
      // The cache factory comes from a static helper because it must exist when super runs, before
      // any instance field is set.
      super(createCacheDataSourceFactory(offlineContent, cache, upstreamFactory), executor);
      this.offlineContent = offlineContent;
      this.cache = cache;
      this.upstreamFactory = upstreamFactory;
   }

   private static CacheDataSource.Factory createCacheDataSourceFactory(OfflineContent offlineContent, Cache cache,
         DataSource.Factory upstreamFactory) {
      CacheDataSource.Factory factory = new CacheDataSource.Factory();
      factory.a = cache;
      factory.f = upstreamFactory;
      // Without a callback the factory keeps its own default for d; with one, d gets a
      // MappingCacheKeyFactory over the mapped callback, applied per DataSpec.
      ResourceIdentifierCallback callback = offlineContent.resourceIdentifierCallback;
      if (callback != null) {
         Function1<DataSpec, String> keyMapper = ResourceIdentifierMapper.toKeyMapper(callback);
         factory.d = new MappingCacheKeyFactory(keyMapper);
      }

      return factory;
   }

   @Override
   public final Downloader a(DownloadRequest request) {
      Downloader downloader;
      // WebVTT thumbnail tracks get their own downloader
      if (Objects.equals(request.L, "text/vtt")) {
         // Passes K, the file getThumbnailFile gives for this content, and this factory's a.
         downloader = new ThumbnailDownloader(request.K, OfflineContentFilesKt.getThumbnailFile(this.offlineContent), this.a);
      } else {
         downloader = super.a(request);
      }

      return downloader;
   }
}
