package com.bitmovin.player.core.audioquality;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.di2.AbstractQualitySelector;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.trackselection.AudioTrackRegistry;

import java.util.UUID;

/**
 * The audio quality selector of the local player, the audio twin of quality.VideoTrackSelection on
 * the shared quality selector base: it maps the engine's audio formats to audio qualities and
 * keeps the one playing. The config has no audio adaptation, so it never redirects a track.
 */
public class AudioQualityService extends AbstractQualitySelector<AudioQuality> {
    /** The automatic audio quality: "auto" for both strings, no codec and -1 bitrate. */
    public static final AudioQuality AUTO = new AudioQuality("auto", "auto", -1, null);
    /** No audio quality (reported while the audio quality cannot be told, e.g. while casting). */
    public static final AudioQuality NONE = new AudioQuality("none", "none", -1, null);

    public AudioQualityService(@NonNull EventEmitter2 eventEmitter, @NonNull SourceRepository sourceRepository,
            @NonNull PlayerSetup playerSetup, @NonNull PlayerEngine playerEngine,
            @NonNull AudioTrackRegistry trackSelector, @NonNull ExoTrackSelection.Factory trackSelectionFactory,
            @NonNull Handler handler) {
        super(1, AUTO, eventEmitter, sourceRepository, playerSetup, playerEngine, trackSelector,
                trackSelectionFactory, handler);
        trackSelectorHolder.selectionListener = trackGroupListener;
        listenerRegistry.addAnalyticsListener(analyticsListener);
        playbackTracks.on(PlayerEvent.PlaylistTransition.class, listener);
        reset();
    }

    /** The audio quality playing now (null before the first audio format). */
    public final AudioQuality getAudioQuality() {
        return currentQuality;
    }

    /** The audio quality playing now; the name the cast player adapter reads it by. */
    public final AudioQuality getSelectedQuality() {
        return currentQuality;
    }

    @Override
    public final void dispose() {
        trackSelectorHolder.selectionListener = null;
        super.dispose();
    }

    @Override
    public final Format defaultFormat() {
        return listenerRegistry.getAudioFormat();
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onQualityChanged(AudioQuality oldQuality, AudioQuality newQuality) {
    }

    @Override
    public final AudioQuality qualityOf(Format format) {
        String id = format.id;
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return new AudioQuality(id, (format.bitrate / 1000) + "kbps", format.bitrate, format.codecs);
    }

    @Override
    public final AudioQuality replaceId(AudioQuality quality, String id) {
        return new AudioQuality(quality.id, id, quality.bitrate, quality.codec);
    }

    @Override
    public final boolean matchesType(String type) {
        return type != null && type.contains("audio");
    }

    @Override
    @Nullable
    public final String resolveId(String id) {
        return null;
    }

    @Override
    public final void applyTrackGroup(@Nullable PlayerSource playerSource, Format format) {
        if (playerSource == null) {
            return;
        }
        playerSource.getDrmState().emit(new SourceEvent.Warning(SourceWarningCode.MediaFiltered,
                "The audio quality with ID " + format.id + ", codecs " + format.codecs + " and bitrate "
                        + format.bitrate + " was filtered out of the playback session"));
    }
}
