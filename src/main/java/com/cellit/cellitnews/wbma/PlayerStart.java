package com.cellit.cellitnews.wbma;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bitmovin.player.analytics.a.a_2;
import com.bitmovin.player.analytics.a.e_2;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.internal.PlayerExtensionPoint;

/**
 * Creates the player at the program's start through the public API (Player.create with a
 * PlayerConfig; the licence key is the one the launching intent gives, else the app manifest's
 * meta-data), prints the player's events, joins it to the analytics collector when one is given (the analytics
 * plugin, before the load, so each added source's metadata reaches the collector), loads the source named by
 * the launching intent and plays it.
 */
public final class PlayerStart {
    public static final String TAG = "PlayerStart";

    private static final Class<?>[] PRINTED_EVENTS = {
        PlayerEvent.LicenseValidated.class, PlayerEvent.Error.class, PlayerEvent.Warning.class,
        PlayerEvent.Active.class, PlayerEvent.Ready.class, PlayerEvent.Play.class, PlayerEvent.Playing.class,
        PlayerEvent.Paused.class, PlayerEvent.Seek.class, PlayerEvent.Seeked.class, PlayerEvent.TimeChanged.class,
        PlayerEvent.Muted.class, PlayerEvent.Unmuted.class, PlayerEvent.PlaybackFinished.class,
        PlayerEvent.Destroy.class, SourceEvent.Load.class, SourceEvent.Loaded.class, SourceEvent.Error.class,
        SourceEvent.Warning.class,
    };

    private PlayerStart() {
    }

    /**
     * Creates the player and, when sourceUri is given, loads and plays it. Returns null when the player cannot
     * be created because no licence key is configured (the exception is logged).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Player start(Context context, Uri sourceUri, String licenseKey, a_2 analytics) {
        Player player;
        try {
            player = Player.create(context, new PlayerConfig(licenseKey, null, 512));
        } catch (LicenseKeyMissingException e) {
            Log.e(TAG, "player not created: " + e.getMessage());
            return null;
        }
        for (Class<?> eventClass : PRINTED_EVENTS) {
            player.on((Class) eventClass, (com.bitmovin.player.api.event.EventListener) (Event event) ->
                    Log.i(TAG, "event: " + event.getClass().getSimpleName() + (event instanceof ErrorEvent
                            ? " " + ((ErrorEvent) event).getCode() + ": " + ((ErrorEvent) event).getMessage() : "")));
        }
        if (analytics != null) {
            ((PlayerExtensionPoint) player).addPlugin(new e_2(player, analytics));
        }
        if (sourceUri != null) {
            try {
                player.load(SourceConfig.Companion.fromUrl(sourceUri.toString()));
                player.play();
            } catch (RuntimeException e) {
                // The player rethrows what it doesn't report as an event; the start logs it and
                // keeps its screen.
                Log.e(TAG, "source not loaded: " + e);
            }
        }
        return player;
    }
}
