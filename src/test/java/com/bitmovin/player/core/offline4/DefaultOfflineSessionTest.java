/*
 * Runs offline sessions under Robolectric against a loopback HTTP server. The server serves a
 * progressive video and a one-image thumbnail track, and answers 404 for any .mpd path. Setup
 * marks the device online, starts the server and builds OfflineContent for the video. Each test
 * creates a manager with the shared listener, which turns callbacks into strings in events and
 * keeps the last options. Waiting is done by polling: the main looper is advanced in 30 ms steps,
 * with real sleeps in between so the server's own threads can progress.
 */
package com.bitmovin.player.core.offline4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.offline.OfflineContentManager;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.offline.OfflineErrorEvent;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.offline.OfflineContent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The offline content manager of a source served on this machine, through its session: options, suspend and resume,
 * a missing manifest, and downloads that end at the refused player licence.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultOfflineSessionTest {
    /**
     * The number of bytes returned for every path that is neither a manifest nor the thumbnail
     * track.
     */
    private static final int SIZE = 300_000;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private OfflineContent content;
    /**
     * Listener callbacks write here while the test thread polls, hence the copy-on-write list and
     * the volatile options field below.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private volatile OfflineContentOptions options;
    private final OfflineContentManagerListener listener = new OfflineContentManagerListener() {
        // Records errors by their code, so assertions compare plain strings.
        @Override public void b(ErrorEvent event) { events.add("error " + ((OfflineErrorEvent) event).getCode()); }
        @Override public void onResumed() { events.add("resumed"); }
        @Override public void onSuspended() { events.add("suspended"); }
        @Override public void onProgress(float progress) { events.add("progress"); }
        // onOptionsAvailable only stores the options, without adding an event; newSession waits on
        // this field.
        @Override public void onOptionsAvailable(OfflineContentOptions available) { options = available; }
        @Override public void onCompleted(OfflineContentOptions done) { options = done; events.add("completed"); }
    };

    @Before
    public void setUp() throws Exception {
        // the device is online
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's connectivity shadow is made to report internet capability on the active
        // network, so the device counts as online.
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // thumbs.vtt is a thumbnail track of one image; video.mp4 and the image SIZE bytes of media; no manifest
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A manifest request gets 404 with no body (length -1), which the missing-manifest
            // test relies on.
            if (exchange.getRequestURI().getPath().endsWith(".mpd")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The VTT cue points at thumb.jpg, so that image is fetched as another request and
            // gets SIZE zero bytes.
            byte[] body = exchange.getRequestURI().getPath().endsWith("/thumbs.vtt")
                    ? "WEBVTT\n\n00:00.000 --> 00:02.000\nthumb.jpg#xywh=0,0,8,8\n".getBytes(StandardCharsets.UTF_8)
                    : new byte[SIZE];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The server was bound to port 0, so the port is read back from it.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // A progressive source with a thumbnail track; every other SourceConfig argument is null
        // or false.
        content = OfflineContent.FACTORY.create("movie", folder.getRoot().getAbsolutePath(), new SourceConfig(
                base + "/video.mp4", SourceType.Progressive, null, null, null, false, null,
                new ThumbnailTrack(base + "/thumbs.vtt"), null, null, null, null, null, null, null), null);
    }

    @After
    public void tearDown() throws Exception {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    /**
     * Waits at most 300 rounds of 30 ms and returns without failing, so callers must check the
     * condition afterwards.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            Thread.sleep(30);
        }
    }

    private DefaultOfflineSession newSession() throws InterruptedException {
        // Reset so the wait below sees only options from this manager.
        options = null;
        OfflineContentManagerImpl manager = OfflineContentManager.getOfflineContentManager(content,
                RuntimeEnvironment.getApplication(), listener);
        await(() -> options != null);
        // If options never arrived, the events list in the message shows what came instead.
        assertTrue(events.toString(), options != null);
        // The session is cast to its concrete class to reach pause, resume, download and the
        // downloader's internals.
        return (DefaultOfflineSession) manager.offlineSession;
    }

    @Test
    public void pauseIsReportedAndResumeLetsTheDownloadsGoOn() throws Exception {
        DefaultOfflineSession session = newSession();
        // The single progressive video gives one video entry.
        assertEquals(1, options.getVideoEntries().size());

        session.pause();
        await(() -> events.contains("suspended"));
        // Only suspended arrives; pausing gives no progress or error event.
        assertEquals(List.of("suspended"), events);
        assertTrue(session.downloader.downloadManager.getDownloadsPaused());

        // the resume is told to the listener with the next download's change; the downloads go on at once
        session.resume();
        // This is checked with no waiting, so resume must unpause the download manager before it
        // returns.
        assertFalse(session.downloader.downloadManager.getDownloadsPaused());
        session.release();
    }

    @Test
    public void aManifestThatIsNotThereReachesTheListenerAsAnError() throws Exception {
        // Replaces the progressive content with a DASH source whose manifest the server answers
        // with 404.
        content = OfflineContent.FACTORY.create("missing", folder.getRoot().getAbsolutePath(), new SourceConfig(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.mpd", SourceType.Dash), null);
        OfflineContentManagerImpl manager = OfflineContentManager.getOfflineContentManager(content,
                RuntimeEnvironment.getApplication(), listener);
        await(() -> !events.isEmpty());

        // The failed manifest is reported as one General error, and no options are ever offered.
        assertEquals(List.of("error General"), events);
        assertEquals(null, options);
        manager.offlineSession.release();
    }

    @Test
    public void withoutAGrantedPlayerLicenceNothingIsDownloaded() throws Exception {
        DefaultOfflineSession session = newSession();
        // The video entry is marked for download before the options are passed to download.
        options.getVideoEntries().get(0).startDownload();

        // what the download service's refused licence check leaves (see OfflineLicenseRefusalTest)
        DownloadManagerRegistry.offlineLicenseValidated = false;
        // The static flag set above is what download sees; with it false, the request ends in one
        // General error.
        session.download(options);
        await(() -> !events.isEmpty());

        assertEquals(List.of("error General"), events);
        // No download reaches the download manager.
        assertEquals(0, session.downloader.downloadManager.getCurrentDownloads().size());
        session.release();
    }
}
