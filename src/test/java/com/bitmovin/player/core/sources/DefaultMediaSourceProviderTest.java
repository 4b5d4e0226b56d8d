/*
 * Checks that the provider turns a source config into a media source wrapped for the playlist,
 * picking the engine's source class from the source type. providerFor builds a provider for source
 * id "s" from real stores and factories, with proxies standing in for the repository, listener and
 * deficiency service. The progressive test serves a file from a local HTTP server and prepares a
 * period until the server sees the request. The DASH test only inspects the class of the source
 * that is built.
 */
package com.bitmovin.player.core.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MergingMediaSource;
import com.bitmovin.media3.exoplayer.upstream.DefaultAllocator;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.actions.PlaybackEngine;
import com.bitmovin.player.core.actions.PlaybackState;
import com.bitmovin.player.core.actions.PlaybackStore;
import com.bitmovin.player.core.actions.PlayerStore;
import com.bitmovin.player.core.actions.SourceState;
import com.bitmovin.player.core.actions.SourceStore;
import com.bitmovin.player.core.actions.StateHolder;
import com.bitmovin.player.core.actions.StateStore;
import com.bitmovin.player.core.deficiency.DeficiencyService2;
import com.bitmovin.player.core.di2.DownloadQualityChangeListener;
import com.bitmovin.player.core.events.SourceEventRecorder;
import com.bitmovin.player.core.playback.AttachableSource;
import com.bitmovin.player.core.playback.PlaybackComponents;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.source.MediaSourceListener;
import com.bitmovin.player.core.source.PlaylistMediaSource;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A source's media source: built by the engine for the source's type, over the source's URL and DRM provider. */
@RunWith(RobolectricTestRunner.class)
public class DefaultMediaSourceProviderTest {
    /**
     * Each listener call is recorded as the method name plus the size of a List first argument, so
     * an empty list gives "onFormatsChanged0".
     */
    private final List<String> listenerCalls = new ArrayList<>();
    /**
     * Only the progressive test creates this, so it stays null in the DASH test.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // The null check covers tests that never start a server; stop(0) stops without waiting for
        // open exchanges.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Every collaborator is created here and captured by the proxies, so each call builds a fresh
     * provider bound to source id "s".
     */
    private MediaSourceFactory providerFor(SourceConfig config) {
        AttachableSource source = new AttachableSource("s", config, null);
        // The proxy answers null to every call, so the provider and the subtitle filter both get a
        // service that does nothing.
        DeficiencyService2 deficiency = (DeficiencyService2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DeficiencyService2.class}, (proxy, method, args) -> null);
        // The array length must match the parameter count of the constructor that
        // newPlaybackComponents calls; only slot 29, the deficiency service, is filled and the
        // rest are null.
        Object[] components = new Object[30];
        components[29] = deficiency;
        source.attach((PlaybackComponents) newPlaybackComponents(components));
        // The repository hands back the attached source only when the first argument is "s", and
        // null for any other id or for a call with no arguments.
        SourceRepository repository = (SourceRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SourceRepository.class}, (proxy, method, args) -> "s".equals(args == null ? null : args[0]) ? source : null);
        MediaSourceListener listener = (MediaSourceListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MediaSourceListener.class}, (proxy, method, args) -> {
                    // The size suffix is added only when the first argument is a List; any other
                    // call records just the method name.
                    listenerCalls.add(method.getName() + (args != null && args[0] instanceof List ? ((List<?>) args[0]).size() : ""));
                    return null;
                });
        // The state holders are seeded with source id "s", matching the id used by the provider
        // and the repository.
        SourceStore store = new SourceStore(
                new PlaybackStore(new PlayerStore(new StateStore(), new PlaybackEngine()),
                        new PlaybackState(new StateHolder<>(Arrays.asList("s")), new StateHolder<>("s"), new StateHolder<>(Boolean.FALSE))),
                new SourceState("s"));
        // The test passes a main-looper handler, so work posted to it runs only when the
        // Robolectric looper is idled.
        return new DefaultMediaSourceProvider("s", new PlayerConfig(), new Handler(Looper.getMainLooper()), repository, listener,
                new DefaultDataSourceFactoryProvider(RuntimeEnvironment.getApplication()), new DefaultMediaSourceFactories(),
                new SubtitleTrackFilter(deficiency, null), new DownloadQualityChangeListener("s", store, new SourceEventRecorder()));
    }

    /**
     * Reflection picks the first public constructor, and any reflective failure is rethrown
     * unchecked so the calling test fails.
     */
    private static Object newPlaybackComponents(Object[] args) {
        try {
            return PlaybackComponents.class.getConstructors()[0].newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void aProgressiveSourceIsReadFromItsUrlWithTheGivenDrmProvider() throws Exception {
        // The server handler counts this down once the file is first requested, which is what the
        // test waits for.
        CountDownLatch requested = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/video.mp4", exchange -> {
            requested.countDown();
            // The declared length must equal the bytes written; the 1024 zero bytes are only
            // filler to answer the request.
            byte[] body = new byte[1024];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/video.mp4";
        List<MediaItem> drmRequests = new ArrayList<>();

        // The DRM provider records each media item it is asked about and answers that DRM is
        // unsupported.
        MediaSource mediaSource = providerFor(new SourceConfig(url, SourceType.Progressive)).createMediaSource(item -> {
            drmRequests.add(item);
            return DrmSessionManager.DRM_UNSUPPORTED;
        });

        // No subtitles: the main source is returned wrapped for the playlist, and told of no side-loaded formats.
        assertTrue(mediaSource instanceof PlaylistMediaSource);
        assertEquals(url, mediaSource.getMediaItem().localConfiguration.uri.toString());
        // Exactly one DRM lookup shows the provider consulted the given DRM provider once for the
        // single main item.
        assertEquals(1, drmRequests.size());
        assertEquals(Arrays.asList("onFormatsChanged0"), listenerCalls);

        List<Timeline> timelines = new ArrayList<>();
        // The caller records each timeline it is given, and the next check expects exactly one by
        // the time prepareSource returns.
        mediaSource.prepareSource((source, timeline) -> timelines.add(timeline), null, new PlayerId());
        assertEquals(1, timelines.size());
        // The engine's period of the main source loads the file from the URL.
        MediaSource main = ((PlaylistMediaSource) mediaSource).mediaSource;
        // The period id is taken from the first period of that timeline, and the period starts at
        // position 0.
        MediaPeriod period = main.createPeriod(new MediaSource.MediaPeriodId(timelines.get(0).getUidOfPeriod(0)), new DefaultAllocator(), 0);
        // Both callbacks are empty because the test only waits for the HTTP request, not for
        // preparation to finish.
        period.prepare(new MediaPeriod.Callback() {
            @Override
            public void onPrepared(MediaPeriod mediaPeriod) {
            }

            @Override
            public void onContinueLoadingRequested(MediaPeriod source) {
            }
        }, 0);
        // Up to 100 rounds of idling the main looper and waiting 50 ms, about 5 seconds in total,
        // ending early once the request arrives.
        for (int i = 0; i < 100 && requested.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            requested.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, requested.getCount());
    }

    @Test
    public void aDashSourceBecomesAnEngineDashSource() {
        // No DRM provider is passed, and the source is never prepared in this test.
        MediaSource mediaSource = providerFor(new SourceConfig("http://127.0.0.1:1/manifest.mpd", SourceType.Dash)).createMediaSource(null);

        assertNotNull(mediaSource);
        assertTrue(((PlaylistMediaSource) mediaSource).mediaSource instanceof com.bitmovin.media3.exoplayer.dash.DashMediaSource);
        // The outer source is not a merging source, consistent with a config that has no subtitle
        // tracks.
        assertTrue(!(mediaSource instanceof MergingMediaSource));
    }
}
