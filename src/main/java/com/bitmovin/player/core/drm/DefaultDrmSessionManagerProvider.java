/*
 * Chooses the DrmSessionManager for a player source from its DRM config. When the config asks to
 * keep sessions alive, managers are shared through DrmSessionManagerCache, keyed by DRM UUID,
 * license URL and the keep-alive flag. Those shared managers are wrapped in
 * CachedDrmSessionManager so their sessions are retained. Otherwise a new DefaultDrmSessionManager
 * is built on each call, and a null flag gives DRM_UNSUPPORTED. createDefaultDrmSessionManager
 * picks the license callback by config type and builds the media3 manager.
 */
package com.bitmovin.player.core.drm;

import android.content.Context;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallback;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.drm2.ClearKeyMediaDrmCallback;
import com.bitmovin.player.core.drm2.MediaDrmProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.sources.PlayerSourceModule;
import com.bitmovin.player.core.license.DrmLicenseUtils;
import drmsupport.SourceWarningCallback;
import com.cellit.cellitnews.wbma.R;

import app.bridge2.InteropUtils;

public final class DefaultDrmSessionManagerProvider implements DrmSessionManagerProvider2 {

    public final DrmSessionManagerCache drmSessionManagerCache;
    public final Context context;
    public final PlayerSetup configService;
    public final EventEmitter2 eventEmitter;

    public DefaultDrmSessionManagerProvider(
            DrmSessionManagerCache drmSessionManagerCache,
            Context context,
            PlayerSetup configService,
            EventEmitter2 eventEmitter
    ) {
        InteropUtils.checkParameterNotNull(drmSessionManagerCache, "drmSessionManagerCache");
        InteropUtils.checkParameterNotNull(context, "context");
        InteropUtils.checkParameterNotNull(configService, "configService");
        InteropUtils.checkParameterNotNull(eventEmitter, "eventEmitter");
        this.drmSessionManagerCache = drmSessionManagerCache;
        this.context = context;
        this.configService = configService;
        this.eventEmitter = eventEmitter;
    }

    @Override
    public final DrmSessionManager getDrmSessionManager(PlayerSource source) {
        InteropUtils.checkParameterNotNull(source, "source");
        DrmConfig drmConfig = source.getConfig().drmConfig;
        // Stays null when the source has no DRM config; a null value selects the DRM_UNSUPPORTED
        // branch below.
        Boolean shouldKeepAlive;
        if (drmConfig != null) {
            shouldKeepAlive = drmConfig.shouldKeepDrmSessionsAlive;
        } else {
            shouldKeepAlive = null;
        }

        DrmSessionManager manager;
        if (InteropUtils.equalsNullable(shouldKeepAlive, Boolean.TRUE)) {
            InteropUtils.checkParameterNotNull(drmConfig, "drmConfig");
            // A hit means an earlier call with the same UUID, license URL and keep-alive flag
            // already created and prepared this manager, and it is returned as it is.
            manager = (DrmSessionManager) this.drmSessionManagerCache.sessionManagers.get(DrmSessionKeys.createCacheKey(drmConfig));
            this.eventEmitter.emit(new PlayerEvent.Info(manager != null ? "Reusing DRM session."
                    : "No DRM session to reuse, creating new one."));
            if (manager == null) {
                CachedDrmSessionManager cachedManager = new CachedDrmSessionManager(this.createDefaultDrmSessionManager(source));
                manager = cachedManager;
                // Guards against an entry already stored under this key after the earlier lookup;
                // if one exists, the call fails instead of replacing it.
                if ((CachedDrmSessionManager) this.drmSessionManagerCache.sessionManagers.get(DrmSessionKeys.createCacheKey(drmConfig)) != null) {
                    throw new IllegalStateException("drm session manager already present for this config.");
                }
                // Prepared once, at creation, because later cache hits in this method return the
                // manager without preparing it again.
                cachedManager.prepare();
                this.drmSessionManagerCache.sessionManagers.put(DrmSessionKeys.createCacheKey(drmConfig), manager);
            }
        } else if (InteropUtils.equalsNullable(shouldKeepAlive, Boolean.FALSE)) {
            // Not cached: each call gets its own manager, which is not prepared here.
            manager = this.createDefaultDrmSessionManager(source);
        } else {
            manager = DrmSessionManager.DRM_UNSUPPORTED;
        }
        return manager;
    }

    public final DefaultDrmSessionManager createDefaultDrmSessionManager(PlayerSource playerSource) {
        try {
            SourceConfig sourceConfig = playerSource.getConfig();
            DrmConfig drmConfig = sourceConfig.drmConfig;
            MediaDrmCallback callback;
            if (drmConfig instanceof ClearKeyConfig) {
                callback = new ClearKeyMediaDrmCallback((ClearKeyConfig) drmConfig);
            } else {
                if (!(drmConfig instanceof WidevineConfig)) {
                    // Only ClearKeyConfig and WidevineConfig are handled; any other config type,
                    // and a null config, ends here.
                    throw new UnsupportedDrmException(6);
                }
                Context context = this.context;
                // The user agent is built from the app name resource, and license request events
                // go through the source's event emitter.
                callback = DrmLicenseUtils.createMediaDrmCallback(drmConfig, Util.getUserAgent(context, context.getString(R.string.app_name)),
                        PlayerSourceModule.createEventAdapter(playerSource.getEventEmitter()), this.configService.getPlayerConfig().networkConfig,
                        new SourceWarningCallback(playerSource));
            }

            DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
            // The config's UUID selects the DRM scheme, and MediaDrmProvider receives the source's
            // DRM state together with the config.
            builder.setUuidAndExoMediaDrmProvider(drmConfig.uuid, new MediaDrmProvider(playerSource.getDrmState(), drmConfig));
            TweaksConfig tweaksConfig = this.configService.getPlayerConfig().tweaksConfig;
            // Either tweak flag enables sessions for clear content with the same fixed arguments,
            // so the two flags are not told apart here.
            if (tweaksConfig.useDrmSessionForClearPeriods || tweaksConfig.useDrmSessionForClearSources) {
                builder.setUseDrmSessionsForClearContent(2, 1);
            }

            // Lets the built manager hold several sessions at once.
            builder.multiSession = true;
            DefaultDrmSessionManager drmManager = builder.build(callback);
            // When an offline source carries a drmId, it is passed to setMode before the manager
            // is returned; a null drmId leaves the mode untouched.
            if (sourceConfig instanceof OfflineSourceConfig) {
                byte[] offlineLicenseKey = ((OfflineSourceConfig) sourceConfig).drmId;
                if (offlineLicenseKey != null) {
                    drmManager.setMode(0, offlineLicenseKey);
                    this.eventEmitter.emit(new PlayerEvent.Info("Using offline license key for playback."));
                }
            }

            return drmManager;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so callers receive the original exception,
            // checked or not, without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
