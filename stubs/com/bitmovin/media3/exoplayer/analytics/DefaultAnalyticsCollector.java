/**
 * Stand-in: the media engine's DefaultAnalyticsCollector: keeps the AnalyticsListeners (K0 add) and hands the
 * player's events (the renderers' input formats among them) to them with an EventTime (N = last EventTime per event
 * kind); it also takes the media source and DRM events of the player's sources. timelineTracker gives the timeline a
 * media period id belongs to.
 */
package com.bitmovin.media3.exoplayer.analytics;

import android.os.SystemClock;
import android.util.SparseArray;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.PlaybackException;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.exoplayer.ExoPlayerImpl;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class DefaultAnalyticsCollector implements AnalyticsListener, MediaSourceEventListener, DrmSessionEventListener {
    public static final int EVENT_TIMELINE_CHANGED = 0;
    public static final int EVENT_POSITION_DISCONTINUITY = 11;
    public static final int EVENT_PLAYBACK_STATE_CHANGED = 4;
    public static final int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    public static final int EVENT_IS_PLAYING_CHANGED = 7;
    public static final int EVENT_PLAYBACK_PARAMETERS_CHANGED = 12;
    public static final int EVENT_PLAYER_ERROR = 10;
    public static final int EVENT_VOLUME_CHANGED = 22;
    public static final int EVENT_TRACKS_CHANGED = 2;
    public static final int EVENT_AUDIO_INPUT_FORMAT_CHANGED = 1009;
    public static final int EVENT_VIDEO_INPUT_FORMAT_CHANGED = 1017;

    public final Clock clock;
    public final CopyOnWriteArrayList<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();
    /** Last EventTime per event kind. */
    public final SparseArray<EventTime> N = new SparseArray<>();
    public ExoPlayerImpl player;
    /** mediaPeriodQueueTracker: the timelines that the period ids belong to. */
    public final TimelineTracker timelineTracker = new TimelineTracker();

    public DefaultAnalyticsCollector(Clock clock) {
        this.clock = clock;
    }

    public void setPlayer(ExoPlayerImpl player) {
        this.player = player;
    }

    /** addListener. */
    public void K0(AnalyticsListener listener) {
        // A null listener is silently ignored in this stub, whereas media3's collector rejects it
        // with an exception.
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(AnalyticsListener listener) {
        listeners.remove(listener);
    }

    public EventTime generateCurrentPlayerEventTime() {
        // The time comes from SystemClock and not from the clock field, so the clock passed to the
        // constructor has no effect on any EventTime here, unlike in media3.
        long now = SystemClock.elapsedRealtime();
        if (player == null) {
            return new EventTime(now, null, 0, null, 0, null, 0, null, 0, 0);
        }
        Timeline timeline = player.g();
        int index = player.s();
        long position = player.k();
        long buffered = Math.max(0, player.c0() - position);
        MediaSource.MediaPeriodId periodId = player.playingPeriodId == null ? null : player.playlistPeriodId(player.playingPeriodId.periodUid);
        return new EventTime(now, timeline, index, periodId, position, timeline, index, periodId, position, buffered);
    }

    private void send(int event, Consumer<AnalyticsListener> call) {
        N.put(event, generateCurrentPlayerEventTime());
        for (AnalyticsListener listener : listeners) {
            call.accept(listener);
        }
    }

    public void onTimelineChanged(Timeline timeline) {
        timelineTracker.onTimelineChanged(timeline);
        // Only the EventTime is stored, and no listener is called; the same holds for the
        // playback-state and is-playing changes below, all of which media3's collector reports to
        // its listeners.
        N.put(EVENT_TIMELINE_CHANGED, generateCurrentPlayerEventTime());
    }

    public void onPlaybackStateChanged(int state) {
        N.put(EVENT_PLAYBACK_STATE_CHANGED, generateCurrentPlayerEventTime());
    }

    public void onIsPlayingChanged(boolean isPlaying) {
        N.put(EVENT_IS_PLAYING_CHANGED, generateCurrentPlayerEventTime());
    }

    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        EventTime t = generateCurrentPlayerEventTime();
        // The reason passed on is always 1, whatever caused the change, while media3's collector
        // forwards the player's actual change reason.
        send(EVENT_PLAY_WHEN_READY_CHANGED, l -> l.onPlayWhenReadyChanged(t, playWhenReady, 1));
    }

    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        EventTime t = generateCurrentPlayerEventTime();
        send(EVENT_POSITION_DISCONTINUITY, l -> l.onPositionDiscontinuity(t, oldPosition, newPosition, reason));
    }

    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        EventTime t = generateCurrentPlayerEventTime();
        send(EVENT_PLAYBACK_PARAMETERS_CHANGED, l -> l.onPlaybackParametersChanged(t, parameters));
    }

    public void onVolumeChanged(float volume) {
        EventTime t = generateCurrentPlayerEventTime();
        send(EVENT_VOLUME_CHANGED, l -> l.onVolumeChanged(t, volume));
    }

    /** The tracks of the playing period changed (its selection was made). */
    public void onTracksChanged(Tracks tracks) {
        EventTime t = generateCurrentPlayerEventTime();
        send(EVENT_TRACKS_CHANGED, l -> l.onTracksChanged(t, tracks));
    }

    /** A renderer read a new video format (onVideoInputFormatChanged, t0). */
    public void onVideoInputFormatChanged(Format format) {
        EventTime t = generateCurrentPlayerEventTime();
        send(EVENT_VIDEO_INPUT_FORMAT_CHANGED, l -> l.t0(t, format));
    }

    /** A renderer read a new audio format (onAudioInputFormatChanged, L). */
    public void onAudioInputFormatChanged(Format format) {
        EventTime t = generateCurrentPlayerEventTime();
        send(EVENT_AUDIO_INPUT_FORMAT_CHANGED, l -> l.L(t, format));
    }

    public void onPlayerError(PlaybackException error) {
        EventTime t = generateCurrentPlayerEventTime();
        send(EVENT_PLAYER_ERROR, l -> l.onPlayerError(t, error));
    }

    /**
     * Keeps the timelines the player reported, newest first, and finds the one holding a period.
     */
    public final class TimelineTracker {
        public static final int MAX_TIMELINES = 8;
        public final java.util.ArrayDeque<Timeline> timelines = new java.util.ArrayDeque<>();

        public synchronized void onTimelineChanged(Timeline timeline) {
            if (timeline == null || timeline.r()) {
                return;
            }
            timelines.remove(timeline);
            timelines.addFirst(timeline);
            while (timelines.size() > MAX_TIMELINES) {
                timelines.removeLast();
            }
        }

        /** The player's current timeline if it holds the period, else the newest reported one that does, else null. */
        public synchronized Timeline getTimeline(com.bitmovin.media3.common.MediaPeriodId mediaPeriodId) {
            if (mediaPeriodId == null) {
                return null;
            }
            if (player != null) {
                Timeline current = player.g();
                if (current != null && current.getIndexOfPeriod(mediaPeriodId.a) != com.bitmovin.media3.common.C.INDEX_UNSET) {
                    return current;
                }
            }
            for (Timeline timeline : timelines) {
                if (timeline.getIndexOfPeriod(mediaPeriodId.a) != com.bitmovin.media3.common.C.INDEX_UNSET) {
                    return timeline;
                }
            }
            return null;
        }
    }
}
