/*
 * Sends POSTs through ConfigFetcher to an HttpServer on a free local port and checks what the
 * server received and which TagValue comes back. The server logs each request's method,
 * Content-Type and body. It answers /refuse with 403 and a JSON message, and every other path with
 * 200 and a granted status. post blocks on the suspending fetch with runBlocking and bridges the
 * continuation through Resume; the second test also stops the server to see the result when
 * nothing answers.
 */
package com.bitmovin.player.core.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The POST the licensing service sends through ConfigFetcher, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetcherTest {

    private HttpServer server;
    private final List<String> received = new ArrayList<>();
    /**
     * JUnit makes a new instance per test, so each test gets its own fetcher and an empty received
     * list.
     */
    private final RemoteFetcher fetcher = new ConfigFetcher(new app.cast.b_2());

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so both /licensing and /refuse reach this handler.
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + body.toString(StandardCharsets.UTF_8));
            // Only the exact path /refuse is refused; any other path gets the granted answer.
            boolean refused = exchange.getRequestURI().getPath().equals("/refuse");
            byte[] answer = (refused ? "{\"message\":\"no\"}" : "{\"status\":\"granted\"}").getBytes(StandardCharsets.UTF_8);
            // The declared length equals the answer's byte count, so the whole body is sent before
            // the stream is closed.
            exchange.sendResponseHeaders(refused ? 403 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private TagValue post(String path, String body) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
        return (TagValue) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fetcher.fetch(url, Collections.emptyMap(), body, 2000L, new Resume(continuation)));
    }

    @Test
    public void postsTheJsonBodyAndReturnsTheAnswer() throws Exception {
        TagValue answer = post("/licensing", "{\"key\":\"k\"}");

        assertEquals(Collections.singletonList("POST application/json {\"key\":\"k\"}"), received);
        // A 200 answer is asserted to come back as a StringTagValue holding the raw response body.
        assertTrue(answer instanceof TagValue.StringTagValue);
        assertEquals("{\"status\":\"granted\"}", answer.value);
    }

    @Test
    public void aRefusalCarriesTheErrorBodyAndAnUnreachableServerNone() throws Exception {
        TagValue refused = post("/refuse", "{}");
        // The 403 answer is asserted to come back as a DefaultTagValue that still carries the
        // error body.
        assertTrue(refused instanceof TagValue.DefaultTagValue);
        assertEquals("{\"message\":\"no\"}", refused.value);

        // Stopping the server first makes the next connection fail, and that failure is asserted
        // to produce a DefaultTagValue with a null value.
        server.stop(0);
        TagValue unreachable = post("/licensing", "{}");
        assertTrue(unreachable instanceof TagValue.DefaultTagValue);
        assertNull(unreachable.value);
    }

    /** Hands the fetcher's result to the blocking caller. */
    private static final class Resume<T> implements bl.d_2<T> {
        private final Continuation<T> target;

        Resume(Continuation<T> target) {
            this.target = target;
        }

        /**
         * Passing on the target's context lets the fetch run in the context runBlocking set up.
         */
        @Override
        public CoroutineContext getContext() {
            return target.getContext();
        }

        /**
         * The result is forwarded as it is, so a failed result raises its exception in the
         * blocking caller.
         */
        @Override
        public void resumeWith(Object result) {
            target.resumeWith(result);
        }
    }
}
