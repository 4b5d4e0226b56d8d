package com.bitmovin.player.core.di;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bitmovin.player.api.event.Event;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import licenseserver.RefusingLicenseServer;

import org.junit.After;
import org.junit.Before;

/**
 * What the player tests share: the player's licence check points at the refusing licence server, media is served
 * on loopback (a 4 KB /video.mp4 and what a test serves), and the events a test listens to are kept.
 */
public abstract class LoopbackPlayerTest {
    protected RefusingLicenseServer licenseServer;
    protected HttpServer media;
    protected final List<Event> events = new ArrayList<>();

    @Before
    public void startLoopbackServers() throws Exception {
        licenseServer = RefusingLicenseServer.start(0);
        System.setProperty("player.licensingUrl", licenseServer.url());
        media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/video.mp4", new byte[4096]);
        media.start();
    }

    @After
    public void stopLoopbackServers() throws Exception {
        System.clearProperty("player.licensingUrl");
        media.stop(0);
        licenseServer.close();
    }

    protected void serve(String path, String body) {
        serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    protected void serve(String path, byte[] body) {
        media.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    protected String url(String path) {
        return "http://127.0.0.1:" + media.getAddress().getPort() + path;
    }

    protected boolean saw(Class<? extends Event> type) {
        return events.stream().anyMatch(type::isInstance);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits as await does while the clock moves on 100 ms a look: the engine looks for load errors on its clock. */
    protected void awaitOnClock(BooleanSupplier condition) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
