/*
 * Runs OfflineDownloadManager against a raw socket server on a free local port: one file arrives
 * whole and one has its connection reset part way through. The static requirements and licence
 * providers are set before the manager is built. The manager caches into a SimpleCache under a
 * temporary content folder and writes its state and counts to files beside it. A listener collects
 * each download once it is completed or failed, the test pumps the main looper until both are in,
 * and it then checks the final states, field g of the failed download, and the count read back
 * from the .ctn file.
 */
package com.bitmovin.player.core.offline5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.bitmovin.media3.datasource.DefaultDataSource;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.datasource.cache.NoOpCacheEvictor;
import com.bitmovin.media3.datasource.cache.SimpleCache;
import com.bitmovin.media3.exoplayer.offline.DefaultDownloadIndex;
import com.bitmovin.media3.exoplayer.offline.DefaultDownloaderFactory;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadManager;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;
import com.bitmovin.player.core.download.LicenseProvider;
import com.bitmovin.player.core.download.RequirementsHandler;
import com.bitmovin.player.core.offline6.DownloadCountStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Downloads of the offline download manager, reading real bytes from a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadManagerTest {
    /**
     * Every response claims SIZE bytes in Content-Length, but /broken sends only SIZE / 4 = 50000
     * of the 200000, so the client ends up 150000 bytes short.
     */
    private static final int SIZE = 200_000;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ServerSocket server;

    @Before
    public void setUp() throws Exception {
        // /whole sends the whole file; /broken breaks the connection after a quarter of it
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Serves one request per connection and closes the socket through try-with-resources. The
        // loop ends once tearDown closes the server socket, which makes isClosed true.
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    StringBuilder request = new StringBuilder();
                    // Reads one byte at a time until the blank line that ends the headers, or
                    // until end of stream; c starts at 0 so the first read always happens.
                    for (int c = 0; c != -1 && request.indexOf("\r\n\r\n") < 0; ) {
                        c = socket.getInputStream().read();
                        request.append((char) c);
                    }
                    String requestLine = request.toString();
                    OutputStream out = socket.getOutputStream();
                    // The status line and headers are the same for both paths; only the number of
                    // body bytes differs.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + SIZE + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    boolean broken = requestLine.contains("/broken");
                    // The body is all zero bytes; only its length matters to the test.
                    out.write(new byte[broken ? SIZE / 4 : SIZE]);
                    out.flush();
                    if (broken) {
                        // Linger on with a zero timeout makes close reset the connection instead
                        // of ending it cleanly, so the client sees an error rather than a short
                        // but normal end.
                        socket.setSoLinger(true, 0);
                    }
                } catch (Exception e) {
                    // next connection
                }
            }
        });
        // As a daemon, the accept thread cannot keep the JVM alive if the socket is never closed.
        thread.setDaemon(true);
        thread.start();
        // what the manager registry sets up when it loads
        OfflineDownloadManager.requirementsProvider = new RequirementsHandler() {
            @Override
            public Requirements getRequirements() {
                // Requirements with no flags set, so no download is held back waiting for network
                // type, charging or idle state.
                return new Requirements(0);
            }

            @Override
            public RequirementsWatcher createWatcher(Context context, RequirementsWatcher.Listener listener) {
                return new RequirementsWatcher(context, listener, getRequirements());
            }

            @Override
            public void applyRequirements(Requirements requirements, Context context) {
            }
        };
        // The licence provider reports that it is never paused, so downloads are not held back by
        // licensing.
        OfflineDownloadManager.licenseProvider = new LicenseProvider() {
            @Override
            public boolean isPaused() {
                return false;
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void completedDownloadIsCountedAndOneBrokenMidwayFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File content = folder.newFolder("content");
        // The cache lives under content/data with an evictor that evicts nothing, and reads that
        // miss the cache go upstream through DefaultDataSource.
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
                .setCache(new SimpleCache(new File(content, "data"), new NoOpCacheEvictor()))
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context));
        // Runnable::run makes the downloader factory's executor run each task on the thread that
        // submits it. The manager is given the state file and the .ctn and .wctn files inside the
        // content folder.
        OfflineDownloadManager manager = new OfflineDownloadManager(context, new DefaultDownloadIndex(null),
                new DefaultDownloaderFactory(cacheFactory, Runnable::run),
                new File(content, "state"), new File(content, ".ctn"), new File(content, ".wctn"));
        Map<String, Download> finished = new HashMap<>();
        // Only downloads that end up completed or failed are kept, keyed by download.a.id, which
        // the assertions look up with the request IDs "whole" and "broken".
        manager.addListener(new DownloadManager.Listener() {
            @Override
            public void g(DownloadManager downloadManager, Download download, Exception finalException) {
                if (download.b == Download.STATE_COMPLETED || download.b == Download.STATE_FAILED) {
                    finished.put(download.a.id, download);
                }
            }
        });
        String base = "http://127.0.0.1:" + server.getLocalPort();
        manager.addDownload(new DownloadRequest("whole", Uri.parse(base + "/whole.mp4"), "video/mp4",
                Collections.emptyList(), null, null, null));
        manager.addDownload(new DownloadRequest("broken", Uri.parse(base + "/broken.mp4"), "video/mp4",
                Collections.emptyList(), null, null, null));

        // Up to 600 rounds of 50 ms, about 30 s, with the main looper idled each round so
        // callbacks posted there reach the listener.
        for (int i = 0; i < 600 && finished.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If either download never finished, finished.get returns null and the assertion line
        // throws instead of comparing.
        assertEquals(Download.STATE_COMPLETED, finished.get("whole").b);
        assertEquals(Download.STATE_FAILED, finished.get("broken").b);
        assertEquals(1, finished.get("broken").g);
        // the completed count is kept in the content's .ctn file for the next start
        assertEquals(1, new DownloadCountStore(new File(content, ".ctn")).readCount());
    }
}
