/*
 * Refreshes the stored DRM licence of one offline item. run calls updateDrmLicense, which stops
 * unless the source has a Widevine DrmConfig. It then reads the stored download entries and
 * licence, and either clears the licence, keeps it, renews it, or releases it and fetches a new
 * one. Fetching goes through fetchDrmLicense: it loads the HLS, DASH or Smooth manifest through a
 * factory from createDataSourceFactory to find a Format, then saves what an OfflineLicenseHelper
 * returns for it in the LicenseStore. The optional TaskListener gets the outcome by content id,
 * and exceptions go to onError instead of being thrown.
 */
package com.bitmovin.player.core.offline4;

import ads.e1_2;
import ads.k0_2;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.cache.Cache;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.dash.DashUtil;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.Period;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.OfflineLicenseHelper;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.OfflineWarningCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.cache.DrmDataSimpleCacheProvider;
import com.bitmovin.player.core.dash.SourceWarningDashManifestParser;
import com.bitmovin.player.core.datasource.OfflineDataSourceFactory;
import com.bitmovin.player.core.drm.DrmLicenseUtils;
import com.bitmovin.player.core.licensestore.LicenseStore;
import com.bitmovin.player.core.licensestore.LicenseStoreFactory;
import com.bitmovin.player.core.listener.OfflineWarningListener;
import com.bitmovin.player.core.listener.SourceInfoCallback;
import com.bitmovin.player.core.listener.SourceWarningListener;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.mime.MediaItemBuilderKt;
import com.bitmovin.player.core.mime.SystemTimeProvider;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.offline.OfflineDownloadHelper;
import com.bitmovin.player.core.offline.ResourceIdentifierMapper;
import com.bitmovin.player.core.offline.SourceTypeRegistry;
import com.bitmovin.player.core.offline6.DownloadItemEntry;
import com.bitmovin.player.core.offline6.DownloadItemStore;
import com.bitmovin.player.core.offline6.DownloadItemStoreFactory;
import com.bitmovin.player.core.offline6.SerializableItem;
import com.bitmovin.player.offline.OfflineContent;

import hls.HlsFormatLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every input is fixed in a final field at construction; only listener is mutable, and it must be
 * set before run for the outcome to be reported.
 */
@RequiresApi(18)
public final class DrmLicenseUpdateTask implements Runnable {
    /**
     * When true and the content has no stored download entries, updateDrmLicense removes the
     * licence instead of keeping or fetching one.
     */
    public final boolean forceDrmUpdate;
    public final OfflineContent offlineContent;
    public final OfflineWarningListener offlineWarningListener;
    public final SourceWarningListener sourceWarningHandler;
    public final SourceInfoCallback sourceInfoCallback;
    /**
     * May be null, as UpdateDrmContinuation passes it; fetchDrmLicense then finds a Format from
     * the manifest alone.
     */
    public final List<StreamKey> streamKeys;
    public final String userAgent;

    /**
     * Null means run reports nothing; the field is read again at the moment of success or failure.
     */
    public TaskListener listener;

    /**
     * Both callbacks get the offline content id. run calls onSuccess whenever updateDrmLicense
     * returns, whatever its boolean, and onError when it throws.
     */
    public interface TaskListener {
        void onError(String id, Exception exception);
        void onSuccess(String id);
    }

    public DrmLicenseUpdateTask(OfflineContent offlineContent, String userAgent, boolean forceDrmUpdate, List<? extends StreamKey> streamKeys, SourceWarningListener sourceWarningHandler, SourceInfoCallback sourceInfoCallback, OfflineWarningListener offlineWarningListener) {
        this.offlineContent = offlineContent;
        this.userAgent = userAgent;
        this.forceDrmUpdate = forceDrmUpdate;
        // The caller's list is kept by reference, so later changes to it are seen by the task.
        this.streamKeys = (List<StreamKey>) streamKeys;
        this.sourceWarningHandler = sourceWarningHandler;
        this.sourceInfoCallback = sourceInfoCallback;
        this.offlineWarningListener = offlineWarningListener;
    }

    /**
     * Starts from a network factory built from the user agent and warning handler. With a non-null
     * cache, that factory is wrapped in a CacheDataSource.Factory, so reads go through the cache,
     * and a key mapper made from the resource identifier callback is added when one is given. With
     * a null cache, the plain network factory is returned.
     */
    public final DataSource.Factory createDataSourceFactory(Cache cache, ResourceIdentifierCallback resourceIdentifierCallback) {
        DataSource.Factory dataSourceFactory = new OfflineDataSourceFactory(this.userAgent, this.sourceWarningHandler);
        if (cache != null) {
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            factory.a = cache;
            factory.f = dataSourceFactory;
            if (resourceIdentifierCallback != null) {
                factory.d = new z.d_2(ResourceIdentifierMapper.toKeyMapper(resourceIdentifierCallback));
            }
            dataSourceFactory = factory;
        }
        return dataSourceFactory;
    }

    /**
     * Returns false and saves nothing when no Format is found: an unhandled source type, or a DASH
     * first period without a representation for track type 2 or 1. Otherwise it saves the licence
     * it got and returns true. The licence is null when the Format has no scheme data matching
     * C.d, and that null is still saved.
     */
    public final boolean fetchDrmLicense(DrmConfig drmConfig, LicenseStore licenseStore, List<? extends StreamKey> list, DataSource.Factory dataSourceFactory) throws IOException, InterruptedException {
        SourceConfig sourceConfig = this.offlineContent.sourceConfig;
        byte[] license = null;
        StreamKey firstStreamKey;
        // A null list leaves firstStreamKey null, so HLS gets no stream keys and DASH falls back
        // to its own search of the first period.
        if (list != null) {
            firstStreamKey = yk.p_2.O(list);
        } else {
            firstStreamKey = null;
        }
        SourceType sourceType = sourceConfig.type;
        Format sourceFormat;
        switch (sourceType) {
            case Hls: {
                // The HLS item is limited to the single key when there is one; HlsFormatLoader,
                // given this task, produces the Format from the prepared download helper.
                List hlsStreamKeys = firstStreamKey != null ? a.b_2.n(firstStreamKey) : null;
                HlsFormatLoader formatLoader = new HlsFormatLoader(this);
                MediaItem mediaItem = MediaItemBuilderKt.createMediaItemBuilder(sourceConfig, hlsStreamKeys, new PlayerConfig(null, null, 2047)).build();
                HandlerClockFactoryKt handlerClock = new HandlerClockFactoryKt();
                OfflineDownloadHelper offlineDownloadHelper = new OfflineDownloadHelper(handlerClock, new SystemTimeProvider());
                Object result;
                try {
                    HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(dataSourceFactory));
                    mediaSourceFactory.i = false;
                    OfflineDownloadHelper.createDownloadHelper(offlineDownloadHelper, mediaItem, mediaSourceFactory.b(mediaItem));
                    result = formatLoader.invoke(offlineDownloadHelper);
                } catch (Throwable th) {
                    // The helper is passed to k0_2.b on both paths, with the throwable on failure
                    // and null on success, before the throwable propagates.
                    try {
                        throw th;
                    } finally {
                        k0_2.b(offlineDownloadHelper, th);
                    }
                }
                k0_2.b(offlineDownloadHelper, null);
                sourceFormat = (Format) result;
                break;
            }
            case Dash: {
                DataSource dataSource = dataSourceFactory.a();
                SourceWarningDashManifestParser manifestParser = new SourceWarningDashManifestParser(this.sourceWarningHandler);
                Uri uri = Uri.parse(sourceConfig.url);
                // load() runs on the calling thread and blocks until the manifest is parsed;
                // requireNonNull below throws a NullPointerException if no result was produced.
                ParsingLoadable loadable = new ParsingLoadable<>(dataSource, uri, 4, manifestParser);
                loadable.load();
                Object result = loadable.f;
                Objects.requireNonNull(result);
                DashManifest dashManifest = (DashManifest) result;
                // With a key, its J, K and L fields index down through the manifest to one
                // Representation. When DashUtil.e yields a Format, its g applied to the
                // representation's Format is used; otherwise the representation's own Format is
                // used.
                if (firstStreamKey != null) {
                    ln.b_2 taskLogger = LicenseTaskLog.logger;
                    Representation representation = (Representation) dashManifest.b(firstStreamKey.J).c.get(firstStreamKey.K).c.get(firstStreamKey.L);
                    Format loadedFormat = DashUtil.e(dataSourceFactory.a(), dashManifest.b(firstStreamKey.J).c.get(firstStreamKey.K).b, representation);
                    if (loadedFormat != null) {
                        sourceFormat = loadedFormat.g(representation.K);
                    } else {
                        sourceFormat = representation.K;
                    }
                    break;
                }
                // Without a key, the first period is searched for track type 2, then for type 1,
                // and trackType records which one matched for DashUtil.e. Example: a period with
                // only type-1 representations gives trackType 1. A period with neither leaves
                // sourceFormat null, and the method returns false.
                DataSource formatDataSource = dataSourceFactory.a();
                Period period = dashManifest.b(0);
                Representation representation = DashUtil.b(period, 2);
                int trackType;
                if (representation == null) {
                    representation = DashUtil.b(period, 1);
                    if (representation == null) {
                        sourceFormat = null;
                        break;
                    }
                    trackType = 1;
                } else {
                    trackType = 2;
                }
                sourceFormat = representation.K;
                Format loadedFormat = DashUtil.e(formatDataSource, trackType, representation);
                // If nothing loads, the manifest Format assigned above is kept as it is.
                if (loadedFormat == null) {
                    break;
                }
                sourceFormat = loadedFormat.g(sourceFormat);
                break;
            }
            case Smooth: {
                DataSource dataSource = dataSourceFactory.a();
                SsManifestParser manifestParser = new SsManifestParser();
                Uri uri = Uri.parse(sourceConfig.url);
                ParsingLoadable loadable = new ParsingLoadable<>(dataSource, uri, 4, manifestParser);
                loadable.load();
                Object result = loadable.f;
                Objects.requireNonNull(result);
                SsManifest ssManifest = (SsManifest) result;
                ln.b_2 taskLogger = LicenseTaskLog.logger;
                // Formats of all stream elements are flattened in manifest order, so the scan
                // below picks the first protected format of the earliest element that has one.
                SsManifest.StreamElement[] streamElementArr = ssManifest.f;
                ArrayList arrayList = new ArrayList<>();
                for (SsManifest.StreamElement streamElement : streamElementArr) {
                    Format[] formatArr = streamElement.j;
                    CollectionsKt.addAll(arrayList, ArraysKt.asList(formatArr));
                }
                // The first format that carries DRM init data is used.
                sourceFormat = null;
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((Format) next).X != null) {
                        sourceFormat = (Format) next;
                        break;
                    }
                }
                break;
            }
            default:
                sourceFormat = null;
                break;
        }
        // Without a Format there is nothing to license, and the store is left untouched.
        if (sourceFormat == null) {
            return false;
        }
        String licenseUserAgent = this.userAgent;
        SourceWarningListener warningListener = this.sourceWarningHandler;
        ln.b_2 drmLogger = DrmLicenseUtils.logger;
        DrmInitData drmInitData = sourceFormat.X;
        if (drmInitData != null) {
            DrmInitData.SchemeData schemeData = null;
            // Scheme data is scanned in order, and the first entry for which b(C.d) is true is
            // chosen; if none matches, license stays null.
            for (int i = 0; i < drmInitData.M; i++) {
                if (drmInitData.J[i].b(C.d)) {
                    schemeData = drmInitData.J[i];
                    break;
                }
            }
            if (schemeData != null) {
                // Assertions.a re-checks that the Format carries init data before the helper is
                // called; the bytes the helper returns become the licence saved below.
                OfflineLicenseHelper helper = DrmLicenseUtils.createOfflineLicenseHelper(drmConfig, licenseUserAgent, warningFunction(warningListener));
                synchronized (helper) {
                    Assertions.a(sourceFormat.X != null);
                    license = helper.b(2, null, sourceFormat);
                }
            }
        }
        licenseStore.save(license);
        return true;
    }

    /**
     * Returns false when there is no DrmConfig, the config is not Widevine, or both remaining
     * durations of the stored licence are Long.MAX_VALUE. It returns true after a renew, and after
     * a release and refetch even if the refetch finds no Format. With no stored licence, or an
     * empty one, it returns fetchDrmLicense's result.
     */
    public final boolean updateDrmLicense() throws IOException, InterruptedException {
        DrmConfig drmConfig = this.offlineContent.sourceConfig.drmConfig;
        if (drmConfig == null) {
            return false;
        }
        // Only Widevine configs are handled; any other UUID is dropped to null and ends the update
        // with false.
        if (!Intrinsics.areEqual(drmConfig.uuid, WidevineConfig.UUID)) {
            drmConfig = null;
        }
        if (drmConfig == null) {
            return false;
        }
        DownloadItemStore contentDataReader = DownloadItemStoreFactory.create(OfflineContentFilesKt.getContentDataFile(this.offlineContent));
        SerializableItem.ItemDeserializer[] sourceTypeHandlers = SourceTypeRegistry.sourceTypeHandlers;
        // The stored entries are read with a copy of the registered deserializers; the count
        // matters only for the forced-removal case below.
        DownloadItemEntry[] streamItems = contentDataReader.read(Arrays.copyOf(sourceTypeHandlers, sourceTypeHandlers.length));
        LicenseStore licenseStore = LicenseStoreFactory.create(OfflineContentFilesKt.getDrmDirectory(this.offlineContent));
        byte[] storedLicense = licenseStore.load();
        // Example: with forceDrmUpdate, zero entries and a stored licence, null is saved and true
        // is returned. With no stored licence, null is still saved but false is returned.
        if (this.forceDrmUpdate && streamItems.length == 0) {
            this.sourceInfoCallback.onInfo("Removing offline license");
            licenseStore.save(null);
            return storedLicense != null;
        }
        // The cache is only opened once a license has to be fetched.
        xk.e_2 cacheProvider = e1_2.d(new Function0() {
            @Override
            public Object invoke() {
                return DrmDataSimpleCacheProvider.INSTANCE.getCache(OfflineContentFilesKt.getDataDirectory(DrmLicenseUpdateTask.this.offlineContent));
            }
        });
        // A null or zero-length stored licence skips the duration check and goes straight to the
        // fetch at the end.
        if (storedLicense != null && storedLicense.length != 0) {
            // A null Pair, or a null value in it, counts the same as finite durations and leads to
            // renewal or refetch.
            Pair<Long, Long> durations = DrmLicenseUtils.getRemainingLicenseDuration(storedLicense, drmConfig.licenseUrl, this.userAgent);
            ln.b_2 taskLogger = LicenseTaskLog.logger;
            Long licenseDuration = durations != null ? durations.first : null;
            Long playbackDuration = durations != null ? durations.second : null;
            // Only when both durations are Long.MAX_VALUE is the license left as it is.
            if (licenseDuration == null || licenseDuration.longValue() != Long.MAX_VALUE || playbackDuration == null || playbackDuration.longValue() != Long.MAX_VALUE) {
                // Renewable licences are handled by calling the helper with 2 and the stored
                // bytes, and true is returned straight after that call.
                if (drmConfig.licenseRenewable) {
                    this.sourceInfoCallback.onInfo("Renew existing DRM license");
                    OfflineLicenseHelper helper = DrmLicenseUtils.createOfflineLicenseHelper(drmConfig, this.userAgent, warningFunction(this.sourceWarningHandler));
                    synchronized (helper) {
                        helper.b(2, storedLicense, OfflineLicenseHelper.e);
                    }
                    return true;
                }
                // Non-renewable licences are passed to the helper with 3 first. A
                // DrmSessionException there is logged and sent as a DrmLicenseReleaseFailed
                // warning, and the refetch below runs either way.
                try {
                    // Makes the checked DrmSessionException catchable below.
                    if (false) {
                        throw (DrmSession.DrmSessionException) null;
                    }
                    this.sourceInfoCallback.onInfo("Release DRM license");
                    OfflineLicenseHelper helper = DrmLicenseUtils.createOfflineLicenseHelper(drmConfig, this.userAgent, warningFunction(this.sourceWarningHandler));
                    synchronized (helper) {
                        helper.b(3, storedLicense, OfflineLicenseHelper.e);
                    }
                } catch (DrmSession.DrmSessionException e2) {
                    LicenseTaskLog.logger.d(DrmLicenseUtils.releaseFailedMessage, e2);
                    this.offlineWarningListener.onWarning(OfflineWarningCode.DrmLicenseReleaseFailed, DrmLicenseUtils.releaseFailedMessage + " Reason: " + e2.getMessage());
                    e2.printStackTrace();
                }
                this.sourceInfoCallback.onInfo("Refetch DRM license");
                // true is returned whatever fetchDrmLicense returns; the cache is opened here on
                // first use.
                fetchDrmLicense(drmConfig, licenseStore, this.streamKeys, createDataSourceFactory((Cache) ((Lazy) cacheProvider).getValue(), this.offlineContent.resourceIdentifierCallback));
                return true;
            }
            this.sourceInfoCallback.onInfo("Skip license update because of enough remaining license duration");
            return false;
        }
        // The fetch reads through the cache in the content's data directory, with the content's
        // resource identifier callback.
        return fetchDrmLicense(drmConfig, licenseStore, this.streamKeys, createDataSourceFactory((Cache) ((Lazy) cacheProvider).getValue(), this.offlineContent.resourceIdentifierCallback));
    }

    /** The licence helper takes the warning listener as a two-argument function. */
    private static il.p_2<SourceWarningCode, String, Object> warningFunction(SourceWarningListener listener) {
        return (code, message) -> {
            listener.onWarning(code, message);
            return null;
        };
    }

    /**
     * Every Exception, including IOException and InterruptedException, is caught, so run itself
     * does not throw; updateDrmLicense's boolean is dropped, and onSuccess fires even when nothing
     * changed.
     */
    @Override
    public final void run() {
        try {
            updateDrmLicense();
            TaskListener taskListener = this.listener;
            if (taskListener != null) {
                taskListener.onSuccess(this.offlineContent.contentId);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            TaskListener taskListener = this.listener;
            if (taskListener != null) {
                taskListener.onError(this.offlineContent.contentId, e2);
            }
        }
    }
}
