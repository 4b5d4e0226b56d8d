/*
 * Keeps the app's players in a map keyed by the native id the JavaScript side chooses, and answers
 * JavaScript calls about them. create and destroy change the map directly. Every other call queues
 * a UI block through addUIBlock and returns at once. The static bodies then look the player up
 * again on the main thread, resolving a promise from it or rejecting through playerOrReject.
 * Commands without a promise skip an unknown id silently. loadSource also reads the SourceModule,
 * which must already hold a source under the given id.
 */
package com.bitmovin.player.reactnative;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.Source;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.notification.callbacks.PlaybackEventNotifier;
import app.notification.callbacks.RemoteConfigFetchHandler;
import reactnative.bridge.DroppedEventsReader;
import reactnative.bridge.EventCursorReader;
import reactnative.bridge.FcmTokenTask;
import reactnative.bridge.MetricsUploadTask;
import reactnative.bridge.ModuleCallback;
import reactnative.bridge.PromiseCallback;
import reactnative.bridge.RemoteConfigFetchTask;
import reactnative.bridge.SourceModuleCallback;
import views.ViewHierarchyListener;
import views.ViewHierarchyManager;

/**
 * The React Native module of the players: each player is kept under the native id the JavaScript
 * side gave it. A JavaScript call queues a UI block; the block (in reactnative.bridge) runs on the
 * main thread and calls one of the static bodies below, which answers from the player.
 */
public class PlayerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "PlayerModule";

    private final Map<String, Player> players = Collections.synchronizedMap(new HashMap<>());

    public PlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Returns null for an unknown or destroyed id; every caller below checks for that.
     */
    public Player getPlayer(String nativeId) {
        return players.get(nativeId);
    }

    /** Keeps a player under nativeId (the host's create() or a test). */
    public void putPlayer(String nativeId, Player player) {
        // Replaces any player already under the id; the old player is not destroyed by this call.
        players.put(nativeId, player);
    }

    /** Creates a player with the default configuration under nativeId, unless there is one. */
    @ReactMethod
    public void create(String nativeId) {
        // A second create with the same id keeps the first player, so JavaScript may call create
        // more than once without losing playback state.
        if (!players.containsKey(nativeId)) {
            players.put(nativeId, Player.create(getReactApplicationContext()));
        }
    }

    @ReactMethod
    public void destroy(String nativeId) {
        // Removing before destroying frees the id first; an unknown id is a no-op rather than an
        // error.
        Player player = players.remove(nativeId);
        if (player != null) {
            player.destroy();
        }
    }

    // JavaScript-side calls: each queues its UI block.

    @ReactMethod
    public void currentTime(String nativeId, Promise promise) {
        // The promise is settled later, when the queued block runs, not during this call.
        addUIBlock(new ModuleCallback(promise, this, nativeId, 0));
    }

    @ReactMethod
    public void duration(String nativeId, Promise promise) {
        addUIBlock(new PromiseCallback(promise, this, nativeId));
    }

    @ReactMethod
    public void isPlaying(String nativeId, Promise promise) {
        addUIBlock(new SourceModuleCallback(promise, this, nativeId, 0));
    }

    @ReactMethod
    public void isMuted(String nativeId, Promise promise) {
        addUIBlock(new MetricsUploadTask(promise, this, nativeId));
    }

    @ReactMethod
    public void isPaused(String nativeId, Promise promise) {
        addUIBlock(new DroppedEventsReader(promise, this, nativeId));
    }

    @ReactMethod
    public void getVolume(String nativeId, Promise promise) {
        addUIBlock(new FcmTokenTask(promise, this, nativeId));
    }

    @ReactMethod
    public void isLive(String nativeId, Promise promise) {
        addUIBlock(new RemoteConfigFetchTask(promise, this, nativeId));
    }

    /** Loads the source that the SourceModule keeps under sourceNativeId into the player. */
    @ReactMethod
    public void loadSource(String nativeId, String sourceNativeId) {
        // Both lookups happen when the block runs, not when JavaScript calls. If either the player
        // or the source is missing, nothing loads and no error is reported, because this call has
        // no promise.
        addUIBlock(manager -> {
            Player player = getPlayer(nativeId);
            Source source = getReactApplicationContext().getNativeModule(SourceModule.class).getSource(sourceNativeId);
            if (player != null && source != null) {
                player.load(source);
            }
        });
    }

    @ReactMethod
    public void play(String nativeId) {
        // Fire-and-forget: play, pause and setSubtitleTrack take no promise, so JavaScript cannot
        // learn whether a player was found.
        addUIBlock(new PlaybackEventNotifier(this, nativeId));
    }

    @ReactMethod
    public void pause(String nativeId) {
        addUIBlock(new RemoteConfigFetchHandler(this, nativeId));
    }

    @ReactMethod
    public void setSubtitleTrack(String nativeId, String trackId) {
        addUIBlock(new EventCursorReader(this, nativeId, trackId, 0));
    }

    public void addUIBlock(ViewHierarchyListener block) {
        // Blocks added to the UIManagerModule run on the main thread, where the player is read.
        getReactApplicationContext().getNativeModule(UIManagerModule.class).addUIBlock(block);
    }

    /** Rejects the promise when there is no player under nativeId. */
    static Player playerOrReject(Promise promise, PlayerModule module, String nativeId) {
        // Rejects but still returns null, so each caller must test for null and skip resolving.
        // For example, id "p1" with no player gives the rejection message "Could not find the
        // player with id p1", and the promise is settled exactly once.
        Player player = module.getPlayer(nativeId);
        if (player == null) {
            promise.reject("PlayerModule", "Could not find the player with id " + nativeId);
        }
        return player;
    }

    /** Current time in seconds. */
    public static void I(Promise promise, PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = playerOrReject(promise, module, nativeId);
        if (player != null) {
            // Resolves with whatever getCurrentTime returns at the moment the block runs, which
            // may differ from the time when JavaScript asked.
            promise.resolve(player.getCurrentTime());
        }
    }

    /** Duration in seconds. */
    public static void G(Promise promise, PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = playerOrReject(promise, module, nativeId);
        if (player != null) {
            promise.resolve(player.getDuration());
        }
    }

    /**
     * Same pattern as the bodies above: reject on a missing player, otherwise resolve with
     * player.isPlaying().
     */
    public static void N(Promise promise, PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = playerOrReject(promise, module, nativeId);
        if (player != null) {
            promise.resolve(player.isPlaying());
        }
    }

    public static void f(Promise promise, PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = playerOrReject(promise, module, nativeId);
        if (player != null) {
            promise.resolve(player.isMuted());
        }
    }

    public static void g(Promise promise, PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = playerOrReject(promise, module, nativeId);
        if (player != null) {
            promise.resolve(player.isPaused());
        }
    }

    public static void p(Promise promise, PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = playerOrReject(promise, module, nativeId);
        if (player != null) {
            promise.resolve(player.getVolume());
        }
    }

    public static void a(Promise promise, PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = playerOrReject(promise, module, nativeId);
        if (player != null) {
            promise.resolve(player.isLive());
        }
    }

    /** Selects the subtitle track trackId on the player (no answer). */
    public static void z(PlayerModule module, String nativeId, String trackId, ViewHierarchyManager manager) {
        // No promise here, so an unknown id is ignored; trackId is passed to setSubtitle
        // unchecked.
        Player player = module.getPlayer(nativeId);
        if (player != null) {
            player.setSubtitle(trackId);
        }
    }

    /** Starts playback (no answer). */
    public static void L(PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = module.getPlayer(nativeId);
        if (player != null) {
            player.play();
        }
    }

    /** Pauses playback (no answer). */
    public static void d(PlayerModule module, String nativeId, ViewHierarchyManager manager) {
        Player player = module.getPlayer(nativeId);
        if (player != null) {
            player.pause();
        }
    }
}
