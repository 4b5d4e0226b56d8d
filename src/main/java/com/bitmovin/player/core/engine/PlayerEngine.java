/*
 * Declares the playback engine that the player core drives: it takes media sources, prepares them,
 * seeks, plays and pauses, and sets speed, volume, seek parameters and video surfaces, then stops
 * and releases. It also exposes playback state such as position, duration, buffered position,
 * timeline, formats, track selections and renderers. Player, analytics and metadata listeners and
 * plain callbacks are each added and removed through their own pair of methods.
 */
package com.bitmovin.player.core.engine;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.SeekParameters;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectionArray;
import com.bitmovin.player.core.metadata2.MetadataListener;

import java.util.List;

public interface PlayerEngine {
    int getCurrentMediaItemIndex();

    void addCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    void setMediaSources(List<? extends com.bitmovin.media3.exoplayer.source.MediaSource> mediaSources, boolean z);

    void prepare();

    /**
     * Seeks to positionMs, in milliseconds, within the current item.
     */
    void seekTo(long positionMs);

    /**
     * The time-shift target goes to the same seek within the current item.
     */
    default void setLoadPosition(long positionMs) {
        // As a default method, it gives implementations time-shift handling without any code of
        // their own, and an engine that must treat the load position differently from a seek can
        // override just this method.
        seekTo(positionMs);
    }

    int getRendererCount();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void addListener(Player.Listener listener);

    void setPlayWhenReady(boolean z);

    Timeline getCurrentTimeline();

    long getDuration();

    boolean isPlaying();

    boolean getPlayWhenReady();

    void removeCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    void removeListener(Player.Listener listener);

    long getCurrentPosition();

    void setVideoSurface(Surface surface);

    void addAnalyticsListener(AnalyticsListener analyticsListener);

    void setSeekParameters(SeekParameters seekParameters);

    void removeAnalyticsListener(AnalyticsListener analyticsListener);

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void addEventListener(MetadataListener metadataListener);

    Format getVideoFormat();

    void release();

    void setVolume(float f);

    void stop();

    void removeEventListener(MetadataListener metadataListener);

    int getPlaybackState();

    long getBufferedPosition();

    RendererCapabilities[] getRendererCapabilities();

    /**
     * Together with getRendererCount and getRendererCapabilities, this lets callers look up each
     * renderer by the same index.
     */
    int getRendererType(int index);

    TrackSelectionArray getCurrentTrackSelections();

    PlaybackParameters getPlaybackParameters();

    /**
     * Unlike seekTo(positionMs), which stays within the current item, this form also names which
     * media item to jump to.
     */
    void seekTo(int mediaItemIndex, long positionMs);

    Looper getPlaybackLooper();

    Format getAudioFormat();

    boolean isLoading();
}
