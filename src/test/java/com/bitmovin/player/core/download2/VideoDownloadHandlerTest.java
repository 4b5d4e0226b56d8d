/*
 * Tests a progressive offline download end to end against a small HTTP server on the loopback
 * address, which a daemon thread runs for each test. Each test creates OfflineContent in a
 * temporary folder and a VideoDownloadHandler, then polls with await until the handler is
 * prepared. It marks option entries, turns them into DownloadRequests with buildRequests and hands
 * those to the handler's downloadManager. It then polls the handler's state fields: the tests read
 * state2 for the video track and state for the thumbnail track. The first test checks the order of
 * listener events, reads the stored bytes back after the server is closed, and deletes the track.
 * The second test checks that a thumbnail track and the video are downloaded and deleted
 * independently.
 */
package com.bitmovin.player.core.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheDataSource;

import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.downloads.OfflineDownloadCallback;
import com.bitmovin.player.core.downloads.SimpleCacheProvider;
import com.bitmovin.player.core.offline.OfflineContentFilesKt;
import com.bitmovin.player.core.offline2.OfflineOptionEntryBase;
import com.bitmovin.player.offline.OfflineContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Offline download of a progressive source from a server on this machine, through the downloader and its manager:
 * queued while suspended, the chosen track downloads on resume with events, is read back from the stored files and
 * is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadHandlerTest {
    /**
     * The byte count of every video response body. The read-back check at the end expects exactly
     * this many bytes, so the server and the assertion must agree.
     */
    private static final int SIZE = 300_000;
    /**
     * A one-cue WebVTT thumbnail track. It is served for any request whose text contains
     * /thumbs.vtt, and the server also answers /sprite.jpg, the image its cue names.
     */
    private static final String THUMBNAILS = "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\nsprite.jpg#xywh=0,0,10,10\n";

    /**
     * Gives each test a fresh root directory for its offline content, deleted afterwards, so
     * stored downloads never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by setUp, tearDown and the first test, which closes it early. A second close in
     * tearDown then has no effect, as Closeable requires.
     */
    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Answers one request per connection until the socket is closed. After close, accept
        // throws, the catch swallows it, and the while condition ends the loop.
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    StringBuilder request = new StringBuilder();
                    // Reads byte by byte until the blank line that ends the headers, or until end
                    // of stream. c starts at 0 so the loop is entered; a final -1 is appended as a
                    // char but stops the loop. Any request body is ignored.
                    for (int c = 0; c != -1 && request.indexOf("\r\n\r\n") < 0; ) {
                        c = socket.getInputStream().read();
                        request.append((char) c);
                    }
                    // the thumbnail track and its image, else the video
                    byte[] body = request.indexOf("/thumbs.vtt") > 0 ? THUMBNAILS.getBytes(StandardCharsets.UTF_8)
                            : new byte[request.indexOf("/sprite.jpg") > 0 ? 100 : SIZE];
                    OutputStream out = socket.getOutputStream();
                    // The exact Content-Length plus Connection: close tell the client where the
                    // body ends and that the socket is not reused. The try-with-resources closes
                    // it after this one response.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.write(body);
                    out.flush();
                } catch (Exception e) {
                    // next connection
                }
            }
        });
        // As a daemon thread, it cannot keep the JVM alive if the accept loop has not yet seen the
        // close.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void tearDown() throws Exception {
        // Closing makes the blocked accept throw, which ends the server loop.
        server.close();
    }

    /**
     * Polls up to 300 times, sleeping 30 ms each round, for about 9 s in all. It returns quietly
     * on timeout, so callers assert the condition again afterwards.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // Runs anything posted to the Robolectric main looper before the next check; otherwise
            // those callbacks would never run here.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void chosenVideoDownloadsWhenResumedWithEventsIsReadOfflineAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the device is online
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The path contains neither /thumbs.vtt nor /sprite.jpg, so the server answers with SIZE
        // zero bytes.
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/video.mp4";
        OfflineContent content = OfflineContent.FACTORY.create("movie", folder.getRoot().getAbsolutePath(),
                new SourceConfig(url, SourceType.Progressive), null);
        // Callbacks add to this list while the test thread reads it; a copy-on-write list allows
        // both without locking.
        List<String> events = new CopyOnWriteArrayList<>();
        // The two-argument callback is a no-op, so failures are only seen as "error" labels from
        // the listener below.
        VideoDownloadHandler handler = new VideoDownloadHandler(content, url, context, (code, message) -> { });
        handler.listener = new OfflineDownloadCallback() {
            @Override public void onProgress(float progress) { events.add("progress"); }
            @Override public void onStarted() { events.add("started"); }
            @Override public void onPaused() { events.add("paused"); }
            @Override public void onCompleted() { events.add("completed"); }
            @Override public void onError(OfflineErrorCode code, String message, Exception e) { events.add("error " + code); }
            @Override public void onCanceled() { events.add("canceled"); }
        };
        // await also returns on timeout, so the assertTrue on the next line is what turns a
        // timeout into a failure.
        await(() -> handler.prepared);
        assertTrue(handler.prepared);

        // suspended, the chosen track is only queued
        handler.downloadManager.p();
        // The test waits for the paused event after calling p() and only then queues the track.
        await(() -> events.contains("paused"));
        OfflineContentOptions options = handler.getContentOptions();
        // A single progressive file yields exactly one video option.
        assertEquals(1, options.getVideoOptions().size());
        ((OfflineOptionEntryBase) options.getVideoOptions().get(0)).startDownload();
        // buildRequests returns requests only for the entries marked by startDownload; here that
        // is the one video entry.
        for (DownloadRequest request : handler.buildRequests(options)) {
            handler.downloadManager.addDownload(request);
        }
        // Waits until state2 leaves NotDownloaded. With downloads held back, the expected state is
        // Suspended rather than Downloaded.
        await(() -> handler.state2 != OfflineOptionEntryState.NotDownloaded);
        assertEquals(OfflineOptionEntryState.Suspended, handler.state2);

        // resumed, it downloads with progress events
        handler.downloadManager.r();
        // Waits for the whole file, then asserts on the next line, since await can time out
        // silently.
        await(() -> handler.state2 == OfflineOptionEntryState.Downloaded);
        assertEquals(OfflineOptionEntryState.Downloaded, handler.state2);
        // indexOf returns -1 for a missing label. If "started" never came, paused (at index 0 or
        // more) < -1 is false and the test fails. The event list is the failure message.
        assertTrue(events.toString(), events.indexOf("paused") < events.indexOf("started"));
        assertTrue(events.toString(), events.contains("progress"));
        // Error labels have the form "error <code>", so the prefix check catches every error code.
        assertTrue(events.toString(), events.stream().noneMatch(e -> e.startsWith("error")));

        // the stored files serve the content with the server gone
        server.close();
        // Reads through a CacheDataSource over the same data directory the download used. The
        // server is already closed, so the bytes counted come from the stored files.
        DataSource stored = new CacheDataSource.Factory()
                .setCache(SimpleCacheProvider.INSTANCE.getCache(OfflineContentFilesKt.getDataDirectory(content)))
                .createDataSource();
        stored.open(new DataSpec(Uri.parse(url)));
        // The running total of bytes read; the loop adds each chunk until read returns -1.
        long read = 0;
        byte[] buffer = new byte[8192];
        for (int n; (n = stored.read(buffer, 0, buffer.length)) != -1; ) {
            read += n;
        }
        stored.close();
        // 300_000 bytes must come back, the full body the server sent.
        assertEquals(SIZE, read);

        // deleting the track removes its download
        OfflineContentOptions now = handler.getContentOptions();
        ((OfflineOptionEntryBase) now.getVideoOptions().get(0)).action = OfflineOptionEntryAction.Delete;
        // getTrackIds gives the download ids of entries marked Delete; each one is removed from
        // the manager.
        for (String id : handler.getTrackIds(now)) {
            handler.downloadManager.removeDownload(id);
        }
        // Waits until state2 returns to NotDownloaded after removal, then asserts it on the next
        // line.
        await(() -> handler.state2 == OfflineOptionEntryState.NotDownloaded);
        assertEquals(OfflineOptionEntryState.NotDownloaded, handler.state2);
        // Releases the handler after its last use in this test.
        handler.release();
    }

    @Test
    public void aDownloadedThumbnailTrackStaysDownloadedWhileTheVideoDownloadsAndIsDeletedByItsOption() throws Exception {
        // The same online-network setup as the first test.
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A base URL with no path. The handler is given this base, while the source config carries
        // the full video and thumbnail URLs.
        String base = "http://127.0.0.1:" + server.getLocalPort();
        // The ThumbnailTrack is the eighth constructor argument of SourceConfig; the other
        // optional arguments are left null or false.
        OfflineContent content = OfflineContent.FACTORY.create("movie", folder.getRoot().getAbsolutePath(),
                new SourceConfig(base + "/video.mp4", SourceType.Progressive, null, null, null, false, null,
                        new ThumbnailTrack(base + "/thumbs.vtt"), null, null, null, null, null, null, null), null);
        // The error callback is a no-op, as in the first test.
        VideoDownloadHandler handler = new VideoDownloadHandler(content, base, context, (code, message) -> { });
        // No assertion here; the state assertions below fail if preparation timed out.
        await(() -> handler.prepared);

        // Only the thumbnail entry is marked at first, so the first batch of requests covers the
        // thumbnail track alone.
        OfflineContentOptions options = handler.getContentOptions();
        ((OfflineOptionEntryBase) options.getThumbnailEntry()).startDownload();
        for (DownloadRequest request : handler.buildRequests(options)) {
            handler.downloadManager.addDownload(request);
        }
        // The test reads handler.state for the thumbnail track and waits until it is Downloaded.
        await(() -> handler.state == OfflineOptionEntryState.Downloaded);
        // Options are read again so that the video entry is marked on the current entries.
        options = handler.getContentOptions();
        ((OfflineOptionEntryBase) options.getVideoOptions().get(0)).startDownload();
        for (DownloadRequest request : handler.buildRequests(options)) {
            handler.downloadManager.addDownload(request);
        }
        // Waits for the video track on state2, then asserts it on the next line.
        await(() -> handler.state2 == OfflineOptionEntryState.Downloaded);
        assertEquals(OfflineOptionEntryState.Downloaded, handler.state2);
        // The earlier thumbnail download stays Downloaded after the video download.
        assertEquals(OfflineOptionEntryState.Downloaded, handler.getContentOptions().getThumbnailEntry().getState());

        // Options are read again before the thumbnail entry is marked for deletion.
        options = handler.getContentOptions();
        ((OfflineOptionEntryBase) options.getThumbnailEntry()).action = OfflineOptionEntryAction.Delete;
        for (String id : handler.getTrackIds(options)) {
            handler.downloadManager.removeDownload(id);
        }
        // Waits until the thumbnail state returns to NotDownloaded.
        await(() -> handler.state == OfflineOptionEntryState.NotDownloaded);
        assertEquals(OfflineOptionEntryState.NotDownloaded, handler.getContentOptions().getThumbnailEntry().getState());
        // Deleting the thumbnail track leaves the video download in place.
        assertEquals(OfflineOptionEntryState.Downloaded, handler.state2);
        // Releases the handler at the end of the test.
        handler.release();
    }
}
