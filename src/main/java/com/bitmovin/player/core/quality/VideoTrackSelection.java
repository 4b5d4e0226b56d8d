/*
 * Selects video quality on the local player on top of AbstractQualitySelector, starting from AUTO.
 * The constructor runs the base setup and then initTrackSelection, which wires the selection,
 * analytics and playlist-transition listeners and then resets. It then rebuilds the track selector
 * parameters with the viewport width and height. The base class calls back into the overrides here
 * to turn Formats into VideoQuality objects, swap labels, report filtered formats and decide
 * whether the selector is active. dispose clears the selection listener before the base teardown
 * runs.
 */
package com.bitmovin.player.core.quality;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.video.quality.VideoAdaptation;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.di2.AbstractQualitySelector;
import com.bitmovin.player.core.engine.PlayerEngine;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.mime.ViewportProvider;
import com.bitmovin.player.core.playback.PlayerSetup;
import com.bitmovin.player.core.playback.PlayerSource;
import com.bitmovin.player.core.playback.SourceRepository;
import com.bitmovin.player.core.trackinfo.AudioTrackRegistry;

import java.util.UUID;

public class VideoTrackSelection extends AbstractQualitySelector implements VideoQualityProvider {

    @Nullable
    public VideoAdaptation selectedAdaptation;

    public final void initTrackSelection() {
        trackSelectorHolder.selectionListener = trackGroupListener;
        listenerRegistry.addAnalyticsListener(analyticsListener);
        playbackTracks.on(PlayerEvent.PlaylistTransition.class, listener);
        reset();
    }

    @Override
    public final void dispose() {
        // Detaches this instance's selection listener from the shared track selector holder before
        // the base teardown runs.
        trackSelectorHolder.selectionListener = null;
        super.dispose();
    }

    @Override
    public final void onInit() {
        this.selectedAdaptation = rendererCapabilities.getPlayerConfig().adaptationConfig.videoAdaptation;
    }

    @Override
    public final Quality replaceId(Quality q, String id) {
        VideoQuality videoQuality = (VideoQuality) q;
        return new VideoQuality(videoQuality.id, id, videoQuality.bitrate, videoQuality.codecs, videoQuality.frameRate, videoQuality.width, videoQuality.height);
    }

    @Override
    public final void applyTrackGroup(@Nullable PlayerSource playerSource, Format format) {
        // Without a source there is nowhere to emit the warning, so nothing is reported.
        if (playerSource == null) {
            return;
        }

        SourceEvent.Warning warning = new SourceEvent.Warning(
                SourceWarningCode.MediaFiltered,
                "The video quality with ID " + format.id +
                        ", codecs " + format.codecs +
                        ", width " + format.width +
                        ", height " + format.height +
                        " and bitrate " + format.bitrate +
                        " was filtered out of the playback session"
        );

        playerSource.getDrmState().emit(warning);
    }

    @Override
    public final Quality qualityOf(Format format) {
        // Uses the same label scheme as SourceQualityMapper: 1920x1080 at 4500000 bps gives
        // "1920x1080, 4500kbps". A null format id is replaced by a fresh random UUID, so the same
        // format maps to different ids on repeated calls.
        String str = format.width + "x" + format.height + ", " + (format.bitrate / 1000) + "kbps";
        String id = format.id;
        if (id == null) id = UUID.randomUUID().toString();

        return new VideoQuality(
                /*id*/ id,
                /*label*/ str,
                /*bitrate*/ format.bitrate,
                /*codecs*/ format.codecs,
                /*frameRate*/ format.frameRate,
                /*width*/ format.width,
                /*height*/ format.height
        );
    }

    @Override
    public final Format defaultFormat() {
        return listenerRegistry.getVideoFormat();
    }

    @Override
    public final boolean isActive() {
        return selectedAdaptation != null;
    }

    @Override
    public final void onQualityChanged(Quality q, Quality newQ) {
        VideoQuality videoQuality = (VideoQuality) q;
        VideoQuality videoQuality2 = (VideoQuality) newQ;
    }

    @Override
    public final VideoQuality getSelectedQuality() {
        return (VideoQuality) currentQuality;
    }

    @Override
    public final String resolveId(String id) {
        // Dereferences selectedAdaptation, so this relies on onInit having set a non-null
        // adaptation, which is the case exactly when isActive is true.
        return selectedAdaptation.getQualityId();
    }

    @Override
    public final boolean matchesType(String str) {
        // Accepts a type string that contains "video", such as "video/avc"; null is rejected.
        return str != null && str.contains("video");
    }

    public VideoTrackSelection(@NonNull EventEmitter2 eventEmitter, @NonNull ViewportProvider viewportProvider, @NonNull SourceRepository sourceRepository, @NonNull PlayerSetup playerSetup, @NonNull PlayerEngine playerEngine, @NonNull AudioTrackRegistry trackInfoRepository, @NonNull ExoTrackSelection.Factory trackSelectionFactory, @NonNull Handler handler) {
        super(2, VideoQualityProvider.AUTO, eventEmitter, sourceRepository, playerSetup, playerEngine, trackInfoRepository, trackSelectionFactory, handler);
        initTrackSelection();

        int width = viewportProvider.getViewportSize().width;
        int height = viewportProvider.getViewportSize().height;

        // A builder is seeded from the current parameters and given the viewport width and height
        // through m. A new Parameters object built from it then replaces the old one on the
        // holder.
        DefaultTrackSelector.Parameters parameters = trackSelectorHolder.getParameters();
        DefaultTrackSelector.Parameters.Builder builder = new DefaultTrackSelector.Parameters.Builder(parameters);

        builder.m(width, height);

        trackSelectorHolder.setParameters(new com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters(builder));
    }
}
