/*
 * Fetches, stores and releases DRM licences through HTTP. The callback built by
 * createMediaDrmCallback posts requests with the config's headers and the user agent; the offline
 * helper and the release path both send their requests through it. The duration and release
 * helpers each open their own device MediaDrm and release it in a finally. Failures reach callers
 * as DrmSessionException with code 6001 or 6007.
 */
package com.bitmovin.player.core.drm;

import android.util.Pair;

import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.MediaDrmCallback;
import com.bitmovin.media3.exoplayer.drm.OfflineLicenseHelper;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.core.drm2.MediaDrmProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * DRM licence helpers: the HTTP licence callback of a DRM config, the offline licence helper, the
 * remaining duration of a stored offline licence and its release. Warnings go to a
 * (SourceWarningCode, message) callback, which may be null.
 */
public class DrmLicenseUtils {
    public static final String TAG = "DrmLicenseUtils";
    public static final String releaseFailedMessage = "Releasing the offline DRM license failed.";
    public static final ln.b_2 logger = ln.c_2.d(DrmLicenseUtils.class);

    /**
     * Protected, so the class can be subclassed but not created directly elsewhere; every helper
     * is static.
     */
    protected DrmLicenseUtils() {
    }

    /** The callback that posts licence requests to the config's licence URL, with its headers and the user agent. */
    public static MediaDrmCallback createMediaDrmCallback(DrmConfig drmConfig, String userAgent, Object requestEventAdapter,
            NetworkConfig networkConfig, il.p_2<? super SourceWarningCode, ? super String, ?> warningCallback) {
        // Each call builds a new callback that keeps only the config, the user agent and the
        // warning callback.
        return new HttpLicenseCallback(drmConfig, userAgent, warningCallback);
    }

    /** An offline licence helper for a Widevine config: sessions on the device, licences from the config's server. */
    public static OfflineLicenseHelper createOfflineLicenseHelper(DrmConfig drmConfig, String userAgent,
            il.p_2<? super SourceWarningCode, ? super String, ?> warningCallback) {
        // The provider gets a null deficiency service, so an unsupported scheme raises no source
        // warning here; the device simply gets a MediaDrm without sessions.
        DefaultDrmSessionManager manager = new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(drmConfig.uuid, new MediaDrmProvider(null, drmConfig))
                .build(createMediaDrmCallback(drmConfig, userAgent, null, null, warningCallback));
        // A new dispatcher with no listeners attached, so the helper's session events reach no
        // one.
        return new OfflineLicenseHelper(manager, new DrmSessionEventListener.EventDispatcher());
    }

    /**
     * Remaining (licence, playback) seconds of a stored Widevine offline licence, read from the
     * device's key status.
     */
    public static Pair<Long, Long> getRemainingLicenseDuration(byte[] keySetId, String licenseUrl, String userAgent) {
        // Always the Widevine scheme; if the device lacks it, device() throws DrmSessionException
        // with code 6001.
        mediadrm.DeviceMediaDrm device = device(WidevineConfig.UUID);
        byte[] sessionId;
        try {
            // If opening fails there is no session to close, so the device is released here before
            // rethrowing; the finally below covers only the steps after a session exists.
            sessionId = device.openSession();
        } catch (RuntimeException e) {
            device.release();
            throw e;
        }
        try {
            // Loads the stored keys for keySetId into the new session so that its key status can
            // be queried.
            device.restoreKeys(sessionId, keySetId);
            Map<String, String> status = device.queryKeyStatus(sessionId);
            // A missing entry counts as 0, so a status holding only a licence value of "3600"
            // gives (3600, 0). A non-numeric value throws NumberFormatException, which the catch
            // below does not wrap.
            return new Pair<>(duration(status.get(mediadrm.DeviceMediaDrm.LICENSE_DURATION_REMAINING)),
                    duration(status.get(mediadrm.DeviceMediaDrm.PLAYBACK_DURATION_REMAINING)));
        } catch (IllegalStateException e) {
            // Only IllegalStateException from the session calls is wrapped, with code 6007.
            throw new DrmSession.DrmSessionException(e, 6007);
        } finally {
            // The session is closed before the device is released, on success and on failure
            // alike.
            device.closeSession(sessionId);
            device.release();
        }
    }

    /** Releases a stored offline licence at the licence server and on the device. */
    public static void releaseOfflineLicense(byte[] keySetId, DrmConfig drmConfig, String userAgent,
            il.p_2<? super SourceWarningCode, ? super String, ?> warningCallback) {
        mediadrm.DeviceMediaDrm device = device(drmConfig.uuid);
        try {
            // Builds a release request for the stored keySetId that is addressed to the config's
            // licence URL.
            ExoMediaDrm.KeyRequest request = device.getKeyRequest(keySetId, null, mediadrm.DeviceMediaDrm.KEY_TYPE_RELEASE,
                    drmConfig.licenseUrl);
            // Goes through the same HTTP callback as playback licences, so the same headers and
            // user agent are sent.
            byte[] response = createMediaDrmCallback(drmConfig, userAgent, null, null, warningCallback)
                    .executeKeyRequest(drmConfig.uuid, request);
            // Handing the server's answer to the device for keySetId completes the release on the
            // device.
            device.provideKeyResponse(keySetId, response);
        } catch (Exception e) {
            // Any failure, including an HTTP or status error from the callback, becomes
            // DrmSessionException with code 6007.
            throw new DrmSession.DrmSessionException(e, 6007);
        } finally {
            device.release();
        }
    }

    private static mediadrm.DeviceMediaDrm device(UUID uuid) {
        try {
            return mediadrm.DeviceMediaDrm.newInstance(uuid);
        } catch (com.bitmovin.media3.exoplayer.drm.UnsupportedDrmException e) {
            throw new DrmSession.DrmSessionException(e, 6001);
        }
    }

    private static long duration(String value) {
        return value == null ? 0L : Long.parseLong(value);
    }

    /** Posts key and provisioning requests over HTTP and returns the answer's bytes. */
    public static final class HttpLicenseCallback implements MediaDrmCallback {
        public final DrmConfig drmConfig;
        public final String userAgent;
        public final il.p_2<? super SourceWarningCode, ? super String, ?> warningCallback;

        public HttpLicenseCallback(DrmConfig drmConfig, String userAgent,
                il.p_2<? super SourceWarningCode, ? super String, ?> warningCallback) {
            this.drmConfig = drmConfig;
            this.userAgent = userAgent;
            this.warningCallback = warningCallback;
        }

        @Override
        public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws IOException {
            // The request data is added to the default URL as UTF-8 text under signedRequest, and
            // the body stays empty, so post() sets no Content-Type.
            return post(request.getDefaultUrl() + "&signedRequest="
                    + new String(request.getData(), StandardCharsets.UTF_8), new byte[0]);
        }

        @Override
        public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws IOException {
            // The config's URL takes priority over the one in the key request; both null and empty
            // count as missing.
            String url = drmConfig.licenseUrl;
            if (url == null || url.isEmpty()) {
                url = request.getLicenseServerUrl();
            }
            if (url == null || url.isEmpty()) {
                throw new IOException("No license URL");
            }
            return post(url, request.getData());
        }

        private byte[] post(String url, byte[] data) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Content-Type is set only when there is a body: JSON for ClearKey, octet-stream
                // for other schemes.
                if (data.length > 0) {
                    connection.setRequestProperty("Content-Type",
                            drmConfig instanceof ClearKeyConfig ? "application/json" : "application/octet-stream");
                }
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                // Config headers are applied after User-Agent, so a User-Agent entry in the config
                // replaces the one passed in.
                if (drmConfig.httpHeaders != null) {
                    for (Map.Entry<String, String> header : drmConfig.httpHeaders.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                int status = connection.getResponseCode();
                // Only 2xx succeeds. A 403, for example, first reports a General warning when a
                // callback is present and then throws IOException.
                if (status < 200 || status > 299) {
                    String message = "DRM license request failed with HTTP status " + status;
                    if (warningCallback != null) {
                        warningCallback.invoke(SourceWarningCode.General, message);
                    }
                    throw new IOException(message);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Copies the body in 4096-byte chunks until read returns -1.
                    for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                        body.write(buffer, 0, read);
                    }
                    return body.toByteArray();
                }
            } finally {
                // Runs on success and on every failure, so no connection stays open.
                connection.disconnect();
            }
        }
    }
}
