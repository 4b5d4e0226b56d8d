/*
 * Checks that an ad item with two progressive sources falls back from the first to the second when
 * the ad player reports an error, and reports an error once both have failed. An AdLoaderManager
 * gets a progressive ad source and an emitter whose Warning listener collects messages; its own
 * listener collects code and message pairs. Attaching the handler leaves it LOADED, and the
 * handler's playback error listener then receives the two failures in turn.
 */
package com.bitmovin.player.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.events.DefaultEventEmitterFactory;
import com.bitmovin.player.core.events.EventEmitter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderManagerTest {
    @Test
    public void aFailingAdSourceFallsBackToTheNextThenReportsTheError() {
        // The factory takes a main-looper handler supplier; its result is cast to EventEmitter2 to
        // reach addListener.
        EventEmitter2 emitter = (EventEmitter2) new DefaultEventEmitterFactory(() -> new Handler(Looper.getMainLooper())).get();
        List<String> warnings = new ArrayList<>();
        emitter.addListener(JvmClassMappingKt.getKotlinClass(PlayerEvent.Warning.class), event -> {
            warnings.add(event.message);
            return Unit.INSTANCE;
        });
        // The map holds a loader for the Progressive type alone, which both of the item's sources
        // use.
        AdLoaderManager loader = new AdLoaderManager(Collections.singletonMap(AdSourceType.Progressive, new ProgressiveAdSource()), emitter);
        List<String> errors = new ArrayList<>();
        // Each error is stored as code and message joined by a space, matching the string expected
        // at the end.
        loader.addListener((AdItemHandler item, int code, String message, AdConfig config) -> errors.add(code + " " + message));
        // Two sources for the pre position; the second lambda ignores what it is given.
        AdItemHandler handler = new AdItemHandler(new AdItem("pre", new AdSource(AdSourceType.Progressive, "http://127.0.0.1/first.mp4"),
                new AdSource(AdSourceType.Progressive, "http://127.0.0.1/second.mp4")), (code, message) -> { });

        loader.attach(handler);
        // attach leaves the handler in LOADED with the first source.
        assertEquals(AdState.LOADED, handler.state);
        // The ad player reports that the first ad's media could not be played.
        handler.getPlaybackErrorListener().onEvent(new PlayerEvent.Error(PlayerErrorCode.General, "first failed", null));

        // The first failure moves adBreakIndex to 1 and back to LOADED; a warning naming the
        // second URL is raised and no error yet.
        assertEquals(1, handler.adBreakIndex);
        assertEquals(AdState.LOADED, handler.state);
        assertTrue(warnings.get(0), warnings.get(0).endsWith("http://127.0.0.1/second.mp4"));
        assertTrue(errors.isEmpty());

        // With both sources failed, the state becomes ERROR and the listener gets General.J
        // followed by the message.
        handler.getPlaybackErrorListener().onEvent(new PlayerEvent.Error(PlayerErrorCode.General, "second failed", null));

        assertEquals(AdState.ERROR, handler.state);
        assertEquals(PlayerErrorCode.General.J + " second failed", errors.get(0));
    }
}
