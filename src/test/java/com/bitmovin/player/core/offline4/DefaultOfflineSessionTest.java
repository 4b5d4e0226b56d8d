package com.bitmovin.player.core.offline4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.offline.OfflineContentManager;
import com.bitmovin.player.api.offline.OfflineContentManagerListener;
import com.bitmovin.player.api.offline.OfflineErrorEvent;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.downloads.DownloadManagerRegistry;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.playback.AttachableSource;
import com.bitmovin.player.core.sources.DefaultDataSourceFactoryProvider;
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

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The offline content manager of a progressive source served on this machine, through its session. */
@RunWith(RobolectricTestRunner.class)
public class DefaultOfflineSessionTest {
    private static final int SIZE = 300_000;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private OfflineContent content;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private volatile OfflineContentOptions options;
    private final OfflineContentManagerListener listener = new OfflineContentManagerListener() {
        @Override public void b(ErrorEvent event) { events.add("error " + ((OfflineErrorEvent) event).getCode()); }
        @Override public void onResumed() { events.add("resumed"); }
        @Override public void onSuspended() { events.add("suspended"); }
        @Override public void onProgress(float progress) { events.add("progress"); }
        @Override public void onOptionsAvailable(OfflineContentOptions available) { options = available; }
        @Override public void onCompleted(OfflineContentOptions done) { options = done; events.add("completed"); }
    };

    @Before
    public void setUp() throws Exception {
        // the device is online
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // thumbs.vtt is a thumbnail track of one image; video.mp4 and the image SIZE bytes of media
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().endsWith("/thumbs.vtt")
                    ? "WEBVTT\n\n00:00.000 --> 00:02.000\nthumb.jpg#xywh=0,0,8,8\n".getBytes(StandardCharsets.UTF_8)
                    : new byte[SIZE];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        content = OfflineContent.FACTORY.create("movie", folder.getRoot().getAbsolutePath(), new SourceConfig(
                base + "/video.mp4", SourceType.Progressive, null, null, null, false, null,
                new ThumbnailTrack(base + "/thumbs.vtt"), null, null, null, null, null, null, null), null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            Thread.sleep(30);
        }
    }

    private DefaultOfflineSession newSession() throws InterruptedException {
        options = null;
        OfflineContentManagerImpl manager = OfflineContentManager.getOfflineContentManager(content,
                RuntimeEnvironment.getApplication(), listener);
        await(() -> options != null);
        assertTrue(events.toString(), options != null);
        return (DefaultOfflineSession) manager.offlineSession;
    }

    /** Reads the content's media through the player's data source for the session's source config. */
    private long readOffline(DefaultOfflineSession session) throws IOException {
        DataSource stored = new DefaultDataSourceFactoryProvider(RuntimeEnvironment.getApplication())
                .createSourceDataSet(new AttachableSource("s", session.getSourceConfig(), null))
                .dataSourceFactory.createDataSource();
        stored.open(new DataSpec(Uri.parse(content.sourceConfig.url)));
        long read = 0;
        byte[] buffer = new byte[8192];
        for (int n; (n = stored.read(buffer, 0, buffer.length)) != -1; ) {
            read += n;
        }
        stored.close();
        return read;
    }

    private OfflineOptionEntryState videoState() {
        return options.getVideoEntries().get(0).getState();
    }

    @Test
    public void suspendedDownloadRunsOnResumeWithEventsAndPlaysFromItsSourceConfigOffline() throws Exception {
        DefaultOfflineSession session = newSession();
        assertEquals(1, options.getVideoEntries().size());

        session.pause();
        await(() -> events.contains("suspended"));
        options.getVideoEntries().get(0).startDownload();
        session.process(options);
        await(() -> videoState() == OfflineOptionEntryState.Suspended);
        assertEquals(OfflineOptionEntryState.Suspended, videoState());

        session.resume();
        await(() -> events.contains("completed"));
        assertEquals(OfflineOptionEntryState.Downloaded, videoState());
        assertTrue(events.toString(), events.indexOf("suspended") < events.indexOf("resumed"));
        assertTrue(events.toString(), events.contains("progress"));
        assertEquals(SIZE, session.getDownloadedBytes());

        // the player's data source for the session's source config reads the stored bytes, the server gone
        server.stop(0);
        assertEquals(SIZE, readOffline(session));
        session.release();
    }

    @Test
    public void downloadedStateOutlivesTheManagerAndDeleteAllRemovesTheFiles() throws Exception {
        DefaultOfflineSession first = newSession();
        options.getVideoEntries().get(0).startDownload();
        options.getThumbnailEntry().startDownload();
        first.process(options);
        File thumbs = OfflineContentFilesKt.getThumbnailFile(content);
        await(() -> events.contains("completed") && new File(thumbs.getParentFile(), "thn-0").length() == SIZE);
        // the thumbnails came with the content: the track, pointing at the stored image
        String track = new String(Files.readAllBytes(thumbs.toPath()), StandardCharsets.UTF_8);
        assertTrue(track, track.contains(thumbs.getParent() + "/thn-0"));
        first.release();

        DefaultOfflineSession second = newSession();
        assertEquals(OfflineOptionEntryState.Downloaded, videoState());
        assertEquals(Uri.fromFile(thumbs).toString(), second.getSourceConfig().thumbnailTrack.url);
        assertTrue(OfflineContentFilesKt.getContentDataFile(content).exists());

        second.deleteAll();
        await(() -> second.downloader.getContentOptions().getVideoEntries().get(0).getState() == OfflineOptionEntryState.NotDownloaded);
        assertEquals(OfflineOptionEntryState.NotDownloaded, second.downloader.getContentOptions().getVideoEntries().get(0).getState());
        assertEquals(0, second.getDownloadedBytes());
        assertThrows(IOException.class, () -> readOffline(second));
        assertFalse(thumbs.exists());
        assertFalse(new File(OfflineContentFilesKt.getContentPath(content), ".ctn").exists());
        second.release();
    }

    @Test
    public void withoutAGrantedPlayerLicenceNothingIsDownloaded() throws Exception {
        DefaultOfflineSession session = newSession();
        options.getVideoEntries().get(0).startDownload();

        // what the download service's refused licence check leaves (see OfflineLicenseRefusalTest)
        DownloadManagerRegistry.offlineLicenseValidated = false;
        session.download(options);
        await(() -> !events.isEmpty());

        assertEquals(List.of("error General"), events);
        assertEquals(0, session.downloader.downloadManager.getCurrentDownloads().size());
        session.release();
    }
}
