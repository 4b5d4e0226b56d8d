package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in: the IMA SDK's AdsLoader (public API). requestAds fetches the ad tag URL on a worker
 * thread (connect/read timeout = the request's VAST load timeout), reads its inline VAST ads and
 * answers on the main looper: AdsLoadedListener with a new AdsManager, or AdErrorListener with a
 * LOAD error (timeout, request failure, malformed or empty response).
 */
public class AdsLoader {
    private final Context context;
    private final ImaSdkSettings settings;
    private final AdDisplayContainer displayContainer;
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    AdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer displayContainer) {
        this.context = context;
        this.settings = settings;
        this.displayContainer = displayContainer;
    }

    public ImaSdkSettings getSettings() { return settings; }
    public AdDisplayContainer getAdDisplayContainer() { return displayContainer; }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) { errorListeners.add(listener); }
    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) { errorListeners.remove(listener); }
    public void addAdsLoadedListener(AdsLoadedListener listener) { loadedListeners.add(listener); }
    public void removeAdsLoadedListener(AdsLoadedListener listener) { loadedListeners.remove(listener); }

    /**
     * Does nothing here; in the SDK this tells the loader the content has ended so post-roll ads
     * can play.
     */
    public void contentComplete() { }

    public void release() {
        executor.shutdownNow();
    }

    public void requestAds(AdsRequest request) {
        final Object context = request.getUserRequestContext();
        executor.execute(() -> {
            AdError error = null;
            List<Ad> ads = null;
            try {
                String xml = fetch(request.getAdTagUrl(), Math.max(1, (int) request.getVastLoadTimeout()));
                ads = VastParser.parse(xml);
                if (ads.isEmpty()) {
                    error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "The VAST response has no inline ads");
                }
            } catch (SocketTimeoutException e) {
                error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LOAD_TIMEOUT, "VAST load timeout: " + e.getMessage());
            } catch (java.io.IOException e) {
                error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "Ads request failed: " + e.getMessage());
            } catch (Exception e) {
                error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_MALFORMED_RESPONSE, "Malformed VAST response: " + e.getMessage());
            }
            final AdError failure = error;
            final List<Ad> loaded = ads;
            mainHandler.post(() -> {
                if (failure != null) {
                    AdErrorEvent event = new AdErrorEvent(failure, context);
                    for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                        listener.onAdError(event);
                    }
                } else {
                    AdsManager manager = new AdsManager(loaded, displayContainer == null ? null : displayContainer.getPlayer(), context);
                    AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(manager, context);
                    for (AdsLoadedListener listener : loadedListeners) {
                        listener.onAdsManagerLoaded(event);
                    }
                }
            });
        });
    }

    private static String fetch(String url, int timeoutMs) throws java.io.IOException {
        if (url == null || url.isEmpty()) {
            throw new java.io.IOException("no ad tag URL");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
