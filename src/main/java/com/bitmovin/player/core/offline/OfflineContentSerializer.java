/*
 * Turns an OfflineContent into bytes. Its identifier and Widevine prepare callbacks are collected
 * into an OfflineContentCallbacks, which is marshalled through a temporary Parcel into a byte
 * array. That array travels with the content ID, root folder and source config inside an
 * OfflineContentSurrogate. The surrogate is encoded by the string format from
 * SerializerRegistry.sourceSerializer and returned as UTF-8 bytes, so the callbacks ride along as
 * opaque parcel bytes rather than as encoded fields.
 */
package com.bitmovin.player.core.offline;

import android.os.Parcel;

import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.offline3.DrmCallbacks;
import com.bitmovin.player.core.offline3.OfflineContentCallbacks;
import com.bitmovin.player.core.offline3.OfflineContentSurrogate;
import com.bitmovin.player.core.offline3.ParceledOfflineContentCallbacks;
import com.bitmovin.player.core.offline3.WidevineCallbacks;
import com.bitmovin.player.core.serialization.JsonHolder;
import com.bitmovin.player.core.serialization.SerializerRegistry;
import com.bitmovin.player.offline.OfflineContent;
import com.bitmovin.player.util.ParcelUtil;

import app.bridge2.InteropUtils;
import jvminternal.ClassReferences;
import kotlinsupport.SerializerLookup;
import serialformat.StringFormat;
import text.Charsets;

import java.util.Objects;

public final class OfflineContentSerializer {
    public static final byte[] serialize(OfflineContent $this$serialize) {
        InteropUtils.checkParameterNotNull($this$serialize, "<this>");
        Objects.requireNonNull(JsonHolder.INSTANCE);
        StringFormat format = (StringFormat) SerializerRegistry.sourceSerializer.getValue();
        
        Object surrogateCompanion = OfflineContentSurrogate.Companion;

        DrmCallbacks drmCallbacks;
        String contentId = $this$serialize.contentID;
        String rootFolder = $this$serialize.rootFolder;
        SourceConfig sourceConfig = $this$serialize.sourceConfig;
        ResourceIdentifierCallback identifierCallback = $this$serialize.resourceIdentifierCallback;

        // Only a WidevineConfig supplies the two prepare callbacks. Any other config type, or a
        // null drmConfig, leaves both null, and WidevineCallbacks and DrmCallbacks are still built
        // around those nulls.
        DrmConfig drmConfig = $this$serialize.sourceConfig.drmConfig;
        PrepareMessageCallback prepareMessageCallback = drmConfig instanceof WidevineConfig
                ? ((WidevineConfig) drmConfig).prepareMessageCallback
                : null;
        PrepareLicenseCallback prepareLicenseCallback = drmConfig instanceof WidevineConfig
                ? ((WidevineConfig) drmConfig).prepareLicenseCallback
                : null;
        drmCallbacks = new DrmCallbacks(new WidevineCallbacks(prepareMessageCallback, prepareLicenseCallback));


        OfflineContentCallbacks offlineContentCallbacks = new OfflineContentCallbacks(identifierCallback, drmCallbacks);

        int flags = ParceledOfflineContentCallbacks.VERSION;
        flags = ParcelUtil.FLAGS;
        // The parcel is marshalled before it is recycled. Once recycle is called the parcel may be
        // handed out again by obtain, so its bytes must already be copied out.
        Parcel parcel2 = Parcel.obtain();
        offlineContentCallbacks.writeToParcel(parcel2, 0);
        byte[] parceledCallbacks = parcel2.marshall();
        parcel2.recycle();
        InteropUtils.requireNonNullNamed(parceledCallbacks, "obtain()\n        .let { \u2026cel.recycle() }\n        }");



        // The serializer for OfflineContentSurrogate is looked up in the format's own
        // serializersModule, so encoding uses whatever that module registers for the surrogate
        // class.
        byte[] bytes = format.encode(
                SerializerLookup.serializerFor(format.serializersModule,
                        ClassReferences.getOrCreateKotlinClass(OfflineContentSurrogate.class)),
                new OfflineContentSurrogate(contentId, rootFolder, sourceConfig, parceledCallbacks))
                    .getBytes(Charsets.UTF_8);

        InteropUtils.requireNonNullNamed(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
