/*
 * Serves a fixed DASH manifest from a JDK HttpServer on loopback and builds a DownloadHandler for
 * it. The test polls until the handler is prepared, checks the offline options parsed from the
 * manifest, then marks only the audio entry. It checks the single DownloadRequest that
 * buildRequests makes for that entry: its stream key, MIME type, id and data.
 */
package com.bitmovin.player.core.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.mime.ManifestMimeType;
import com.bitmovin.player.core.offline2.OfflineOptionEntryBase;
import com.bitmovin.player.offline.OfflineContent;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The tracks of a DASH source listed as offline options, and a chosen one turned into its own download request. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {
    /**
     * One period with two adaptation sets: video with two representations, then audio with one
     * representation in "en". There is no text set, which is why zero text entries are expected.
     */
    private static final String MPD = "<?xml version=\"1.0\"?><MPD type=\"static\" mediaPresentationDuration=\"PT2S\"><Period>"
            + "<AdaptationSet mimeType=\"video/mp4\">"
            + "<Representation id=\"v1\" bandwidth=\"1000\" width=\"64\" height=\"64\" codecs=\"avc1.42c01e\"><BaseURL>v1.mp4</BaseURL></Representation>"
            + "<Representation id=\"v2\" bandwidth=\"2000\" width=\"128\" height=\"128\" codecs=\"avc1.42c01e\"><BaseURL>v2.mp4</BaseURL></Representation>"
            + "</AdaptationSet><AdaptationSet mimeType=\"audio/mp4\" lang=\"en\">"
            + "<Representation id=\"a\" bandwidth=\"500\" codecs=\"mp4a.40.2\"><BaseURL>a.mp4</BaseURL></Representation>"
            + "</AdaptationSet></Period></MPD>";

    /**
     * A fresh folder per test for the offline content, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsTheManifestTracksAndRequestsAChosenOne() throws Exception {
        byte[] mpd = MPD.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /a.mpd has a handler; the server answers other paths with 404.
        server.createContext("/a.mpd", exchange -> {
            // The body length is known in advance, so a fixed Content-Length is sent before
            // writing the bytes.
            exchange.sendResponseHeaders(200, mpd.length);
            exchange.getResponseBody().write(mpd);
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.mpd";
            OfflineContent content = OfflineContent.FACTORY.create("movie", folder.getRoot().getAbsolutePath(),
                    new SourceConfig(url, SourceType.Dash), null);
            DownloadHandler handler = new DownloadHandler(content, url, context, ManifestMimeType.Dash, (code, message) -> { });
            // Polls up to 300 times with 20 ms sleeps, idling the main looper so posted work runs.
            // A timeout is not asserted here; the option counts below then fail.
            for (int i = 0; i < 300 && !handler.prepared; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            OfflineContentOptions options = handler.getContentOptions();
            // The two video representations give two video entries.
            assertEquals(2, options.getVideoEntries().size());
            assertEquals(1, options.getAudioEntries().size());
            assertEquals("en", options.getAudioEntries().get(0).getLanguage());
            assertEquals(0, options.getTextEntries().size());

            ((OfflineOptionEntryBase) options.getAudioEntries().get(0)).action = OfflineOptionEntryAction.Download;
            // Only the audio entry is marked Download; the video entries are left as they are, so
            // one request is expected.
            List<DownloadRequest> requests = handler.buildRequests(options);
            assertEquals(1, requests.size());
            DownloadRequest request = requests.get(0);
            // StreamKey(0, 1, 0) is period 0, group 1 (the audio set, second in the period) and
            // stream 0 (its only representation).
            assertEquals(List.of(new StreamKey(0, 1, 0)), request.streamKeys);
            assertEquals("application/dash+xml", request.mimeType);
            // The id is derived from the stream key by buildStreamId, so the same key always maps
            // to the same id.
            assertEquals(handler.buildStreamId(new StreamKey(0, 1, 0)), request.id);
            assertTrue(request.data.length > 0);
            handler.release();
        } finally {
            // Runs even when an assertion fails; stop(0) stops the server without waiting.
            server.stop(0);
        }
    }
}
