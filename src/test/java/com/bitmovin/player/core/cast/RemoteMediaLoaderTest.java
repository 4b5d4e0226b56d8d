/*
 * Connects one cast context and builds a RemoteMediaLoader from proxies for the sources and the
 * mapper plus a real CastMediaLoader, then loads a playlist of two proxied sources. The first test
 * checks that the explicit rate, autoplay, index and start time arrive on the client, and that a
 * fetched item carries its URL, title and Widevine data. The second test checks that values left
 * out come from the player config and the current source, and that loading the same playlist again
 * changes nothing. Each test disconnects in finally.
 */
package com.bitmovin.player.core.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.PlaybackConfig;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.source.TimelineReferencePoint;
import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.core.events.DefaultEventEmitter;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.HandlerClockFactoryKt;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;
import com.google.android.gms.cast.MediaInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loading the player's playlist onto the receiver as its queue when a cast session starts. */
@RunWith(RobolectricTestRunner.class)
public class RemoteMediaLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final gb.b_2 castContext = gb.b_2.g(context);
    private final EventEmitter2 emitter = new DefaultEventEmitter(new Handler(Looper.getMainLooper()));

    /**
     * A proxy that answers getConfig with config, equals by identity and isLive with false; any
     * other method yields null, which throws a NullPointerException for a primitive return type.
     */
    private static PlayerSource source(SourceConfig config) {
        return (PlayerSource) Proxy.newProxyInstance(PlayerSource.class.getClassLoader(), new Class<?>[] {PlayerSource.class},
                (p, method, args) -> method.getName().equals("getConfig") ? config
                        : method.getName().equals("equals") ? (Object) (p == args[0])
                        : method.getName().equals("isLive") ? (Object) false : null);
    }

    /** A loader whose default (current) source is current. */
    private RemoteMediaLoader loader(PlayerConfig config, PlayerSource current) {
        // Only getCurrentOrNull answers, with current; every other lookup returns null.
        SourceRepository sources = (SourceRepository) Proxy.newProxyInstance(SourceRepository.class.getClassLoader(),
                new Class<?>[] {SourceRepository.class},
                (p, method, args) -> method.getName().equals("getCurrentOrNull") ? current : null);
        // Every mapper method returns null.
        CastSourcesMapper2 mapper = (CastSourcesMapper2) Proxy.newProxyInstance(CastSourcesMapper2.class.getClassLoader(),
                new Class<?>[] {CastSourcesMapper2.class}, (p, method, args) -> null);
        CastMediaLoader mediaLoader = new CastMediaLoader(new HandlerClockFactoryKt(), new ScopeProviderImpl(), emitter);
        return new RemoteMediaLoader(config, new HandlerClockFactoryKt(), sources, castContext, mediaLoader, mapper);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playlistBecomesTheReceiversQueue() throws Exception {
        castContext.connect();
        try {
            PlayerSource first = source(new SourceConfig("https://cdn.test/first.mpd", SourceType.Dash, "First", null,
                    null, false, null, null, new WidevineConfig("https://licence.test/wv"), null, null, null, null, null,
                    null));
            PlayerSource second = source(new SourceConfig("https://cdn.test/second.m3u8", SourceType.Hls));
            List<PlayerEvent.Info> infos = new ArrayList<>();
            emitter.on(JvmClassMappingKt.getKotlinClass(PlayerEvent.Info.class), event -> {
                infos.add(event);
                return Unit.INSTANCE;
            });

            // As the assertions read them back, 1.5 is the rate, true is autoplay, 1 is the start
            // index and 12.5 s is the start time.
            loader(new PlayerConfig(), first).loadPlaylist(new PlaylistConfig(List.of(first, second)), 1.5d, true, 1,
                    12.5d, false);
            idle();

            hb.h_2 client = castContext.d().c().n();
            // Each playlist source becomes one queue item, with ids 1 and 2 in playlist order.
            assertEquals(List.of(1, 2), client.getQueueItemIds());
            // Index 1 selects the second item, which has id 2.
            assertEquals(2, client.getCurrentItemId());
            // 12.5 s × 1,000 gives 12,500.
            assertEquals(12_500L, client.c.p());
            assertTrue(client.isPlaying());
            assertEquals(1.5d, client.getPlaybackRate(), 1e-9);
            // The load emits exactly one Info event.
            assertEquals(1, infos.size());

            // The receiver hands out an item once fetched; the first one carries its URL and DRM data.
            client.getMediaQueue().getItemAtIndex(0);
            idle();
            MediaInfo media = client.getMediaQueue().getItemAtIndex(0).getMedia();
            assertEquals("https://cdn.test/first.mpd", media.getContentId());
            assertEquals("First", media.getMetadata().getString("title"));
            // The WidevineConfig becomes a drmConfig object in the custom data, holding system
            // "widevine" and the licence URL.
            JSONObject drm = media.getCustomData().getJSONObject("drmConfig");
            assertEquals("widevine", drm.getString("system"));
            assertEquals("https://licence.test/wv", drm.getString("licenseUrl"));
        } finally {
            castContext.disconnect();
        }
    }

    @Test
    public void defaultsComeFromTheConfigAndTheCurrentSourceAndAnEqualQueueIsKept() {
        castContext.connect();
        try {
            // The PlaybackConfig in this config supplies the autoplay that the isPlaying assertion
            // below checks.
            PlayerConfig autoplay = new PlayerConfig(null, null,
                    new PlaybackConfig(true, false, true, null, null, false, null, null, null, null), null, null, null,
                    null, null, null, null, null);
            PlayerSource first = source(new SourceConfig("https://cdn.test/first.mpd", SourceType.Dash));
            PlayerSource second = source(new SourceConfig("https://cdn.test/second.mpd", SourceType.Dash, null, null,
                    null, false, null, null, null, null, null, null, null,
                    new SourceOptions(7.0d, TimelineReferencePoint.Start), null));
            PlaylistConfig playlist = new PlaylistConfig(List.of(first, second));
            // second is the current source, so its place in the playlist, index 1, becomes the
            // default index.
            RemoteMediaLoader loader = loader(autoplay, second);

            // No autoplay, index or start time given: the configured autoplay, the current source's
            // place in the playlist and its start offset are used.
            RemoteMediaLoader.loadPlaylistWithDefaults(loader, playlist, 1.0d, null, null, 20);
            idle();
            hb.h_2 client = castContext.d().c().n();
            assertEquals(2, client.getCurrentItemId());
            // second's SourceOptions start offset of 7.0 s becomes 7,000.
            assertEquals(7_000L, client.c.p());
            assertTrue(client.isPlaying());

            // The receiver already holds this playlist, so a new load is not sent.
            client.pause();
            loader.loadPlaylist(playlist, 1.0d, true, 0, 0.0d, false);
            idle();
            assertEquals(2, client.getCurrentItemId());
            assertEquals(7_000L, client.c.p());
            assertFalse(client.isPlaying());
        } finally {
            castContext.disconnect();
        }
    }
}
