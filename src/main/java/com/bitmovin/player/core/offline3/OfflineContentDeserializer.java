/*
 * Rebuilds an OfflineContent from bytes that hold UTF-8 JSON. The text is decoded into an
 * OfflineContentSurrogate through the source serializer format, and the surrogate's parceled
 * callback bytes are unparceled into OfflineContentCallbacks. Any Widevine callbacks found there
 * are written onto the decoded source config before OfflineContent.FACTORY builds the result. A
 * failure while unparceling is logged and leaves the content without callbacks instead of failing
 * the whole call.
 */
package com.bitmovin.player.core.offline3;

import ads.d0_2;

import android.os.Parcelable;
import android.util.Log;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.serialization.JsonHolder;
import com.bitmovin.player.core.serialization.SerializerRegistry;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.util.ParcelUtil;

import java.util.Objects;

import xk.h_2;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

public final class OfflineContentDeserializer {
    public static final OfflineContent deserialize(byte[] bytes) {
        DrmCallbacks drmCallbacks;
        Object callbacksResult;
        JsonHolder jsonHolder = JsonHolder.INSTANCE;
        Objects.requireNonNull(jsonHolder);
        im.a_2 jsonFormat = (im.a_2) SerializerRegistry.sourceSerializer.getValue();
        // A failure in this JSON decoding is not caught here and reaches the caller; only the
        // callback step below is guarded.
        OfflineContentSurrogate offlineContentSurrogate = (OfflineContentSurrogate) jsonFormat.a(d0_2.b(jsonFormat.b_4, Reflection.typeOf(OfflineContentSurrogate.class)), new String(bytes, Charsets.UTF_8));
        try {
            byte[] parceledCallbacks = offlineContentSurrogate.parceledCallbacks;
            Parcelable.Creator<OfflineContentCallbacks> creator = OfflineContentCallbacks.CREATOR;
            callbacksResult = (OfflineContentCallbacks) ParcelUtil.read(parceledCallbacks, creator);
        } catch (Throwable th) {
            // Any throwable from ParcelUtil.read or the cast is caught here, and a value built
            // from it is kept in callbacksResult for the check below.
            callbacksResult = a.b_2.d(th);
        }
        // callbacks that cannot be restored are dropped
        if (h_2.a(callbacksResult) != null) {
            Lazy logger = InternalLogger.LOGGER;
            Log.w("OfflineContentDeserializer", "Could not restore offline content callbacks: " + h_2.a(callbacksResult));
            callbacksResult = null;
        }
        OfflineContentCallbacks offlineContentCallbacks = (OfflineContentCallbacks) callbacksResult;
        OfflineContent.Factory factory = OfflineContent.FACTORY;
        String contentId = offlineContentSurrogate.contentId;
        String rootFolder = offlineContentSurrogate.rootFolder;
        SourceConfig sourceConfig = offlineContentSurrogate.sourceConfig;
        WidevineCallbacks widevineCallbacks = null;
        if (offlineContentCallbacks == null) {
            drmCallbacks = null;
        } else {
            drmCallbacks = offlineContentCallbacks.drmCallbacks;
        }
        if (drmCallbacks != null) {
            widevineCallbacks = drmCallbacks.widevine;
        }
        // Mutates the decoded SourceConfig in place. The callbacks are set only when its drmConfig
        // is a WidevineConfig, and any other DRM config is passed on untouched.
        if (widevineCallbacks != null) {
            DrmConfig drmConfig = sourceConfig.drmConfig;
            WidevineConfig widevineConfig = null;
            if (drmConfig instanceof WidevineConfig) {
                widevineConfig = (WidevineConfig) drmConfig;
            }
            if (widevineConfig != null) {
                widevineConfig.prepareMessageCallback = widevineCallbacks.prepareMessageCallback;
                widevineConfig.prepareLicenseCallback = widevineCallbacks.prepareLicenseCallback;
            }
        }
        // Passes null as the identifier callback whenever the callbacks were dropped above.
        return factory.create(contentId, rootFolder, sourceConfig, offlineContentCallbacks == null ? null : offlineContentCallbacks.callback);
    }
}
