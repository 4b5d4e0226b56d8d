/**
 * Stand-in: the media engine's ExoPlayerImpl (fork: public ctor(Builder)); member letters as the project calls them.
 * Keeps the media sources and their timelines, play/pause, a position advanced on the clock while playing, seek,
 * volume, speed, repeat and seek parameters, and tells its Player and analytics listeners about changes.
 * Its timeline has one window per item of the list (a placeholder until the item's source publishes its timeline);
 * at the end of an item playback goes on at the next (as the repeat mode says), and ends after the last.
 * Once the current item's timeline is known it creates and prepares that item's first period, selects its tracks
 * through the track selector (again whenever the selector invalidates the selection) and reports the tracks; its
 * renderers then read each selected video/audio track's format, told to analytics listeners as the input format.
 * The builder's bandwidth meter hears the transfers of the sources' data sources.
 * While prepared it looks every 100 ms for a load error of the current item (its source's until its period is
 * prepared, then its period's, as the engine's work loop and renderers do) and reports it as a source playback error, stopped.
 */
package com.bitmovin.media3.exoplayer;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.PlaybackParameters;
import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SampleStream;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelector;
import com.bitmovin.media3.exoplayer.source.SinglePeriodTimeline;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import playback.CompositeTimeline;

public class ExoPlayerImpl implements ExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;
    public static final long TIME_UNSET = -9223372036854775807L;

    /** internalPlayer (S = playback looper). */
    public final ExoPlayerImplInternal k;
    /** applicationLooper. */
    public final Looper s;
    /** listeners. */
    public final Listeners l;
    /** analyticsCollector. */
    public final DefaultAnalyticsCollector r;
    /** renderers. */
    public final Renderer[] g;
    public final TrackSelector trackSelector;
    public final LoadControl loadControl;
    public final com.bitmovin.media3.exoplayer.upstream.BandwidthMeter bandwidthMeter;
    public final PlayerId playerId = new PlayerId();
    /** playbackInfo. */
    public PlaybackInfo h0;
    /** videoFormat. */
    public Format N;
    /** audioFormat. */
    public Format O;

    public final List<MediaSource> mediaSources = new ArrayList<>();
    public final List<Timeline> timelines = new ArrayList<>();
    public boolean prepared;
    public boolean released;
    public boolean playWhenReady;
    public int playbackState = STATE_IDLE;
    public int repeatMode;
    public float volume = 1.0f;
    public PlaybackParameters playbackParameters = PlaybackParameters.M;
    public float speed = 1.0f;
    public SeekParameters seekParameters = SeekParameters.DEFAULT;
    public int currentIndex;
    /** Position at baseRealtimeMs, in ms. */
    public long basePositionMs;
    public long baseRealtimeMs;
    public Object videoOutput;
    public Timeline emptyTimeline = Timeline.EMPTY;
    /** The period the player plays from (the engine's playing period holder), its source and id; null until known. */
    public MediaPeriod playingPeriod;
    public MediaSource playingPeriodSource;
    public MediaSource.MediaPeriodId playingPeriodId;
    public boolean playingPeriodPrepared;

    public ExoPlayerImpl(ExoPlayer.Builder builder) {
        this.s = builder.looper;
        this.k = new ExoPlayerImplInternal();
        this.l = new Listeners();
        this.r = builder.h.apply(null);
        RenderersFactory renderersFactory = builder.d.get();
        this.g = renderersFactory != null ? renderersFactory.createRenderers() : new Renderer[0];
        this.trackSelector = builder.e.get();
        this.loadControl = builder.f.get();
        this.bandwidthMeter = builder.bandwidthMeter();
        this.h0 = new PlaybackInfo(null, STATE_IDLE, false, false, new TrackSelectorResult(new ExoTrackSelection[g.length]));
        if (r != null) {
            r.setPlayer(this);
        }
        if (trackSelector != null) {
            // An invalidated selection is made again on the player's thread, as the engine's internal player does.
            android.os.Handler handler = s != null ? new android.os.Handler(s) : null;
            trackSelector.init(() -> {
                if (handler == null || Looper.myLooper() == s) {
                    selectTracksOfPlayingPeriod();
                } else {
                    handler.post(this::selectTracksOfPlayingPeriod);
                }
            });
        }
    }

    /** verifyApplicationThread: only checks the player is alive. */
    public void H0() {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
    }

    public void e(Player.Listener listener) {
        l.a(listener);
    }

    @Override
    public void addListener(Player.Listener listener) {
        l.a(listener);
    }

    public void j(Player.Listener listener) {
        l.b(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        l.b(listener);
    }

    /** addAnalyticsListener. */
    public void X(AnalyticsListener listener) {
        r.K0(listener);
    }

    /** removeAnalyticsListener. */
    public void q0(AnalyticsListener listener) {
        r.removeListener(listener);
    }

    /** setVideoSurface. */
    public void y0(Surface surface) {
        videoOutput = surface;
    }

    /** setVideoSurfaceHolder. */
    public void z0(SurfaceHolder holder) {
        videoOutput = holder;
    }

    /** setShuffleModeEnabled-like flag before sources: resetPosition for the next u0. */
    public boolean pendingResetPosition = true;

    /** The fork's pre-step of setMediaSources: whether the next list resets the position. */
    public void w0(boolean resetPosition) {
        pendingResetPosition = resetPosition;
    }

    /** setMediaSources. */
    public void u0(List<? extends MediaSource> sources) {
        H0();
        releasePlayingPeriod();
        for (MediaSource source : mediaSources) {
            if (prepared) {
                source.C(caller);
            }
        }
        mediaSources.clear();
        timelines.clear();
        mediaSources.addAll(sources);
        for (int i = 0; i < sources.size(); i++) {
            timelines.add(null);
        }
        if (pendingResetPosition) {
            currentIndex = 0;
            basePositionMs = 0;
            startAtDefaultPosition = true;
        } else if (currentIndex >= sources.size()) {
            currentIndex = Math.max(0, sources.size() - 1);
        }
        baseRealtimeMs = SystemClock.elapsedRealtime();
        if (prepared) {
            prepareSources();
        }
        updatePlaybackInfo();
        Timeline timeline = g();
        l.forEach(listener -> listener.onTimelineChanged(timeline, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));
    }

    /**
     * The fork's post-step of setMediaSources: prepares the player for a new list (the code calls
     * no separate prepare on load) and updates the state after the list changed.
     */
    public void F() {
        if (!prepared && !mediaSources.isEmpty()) {
            B();
            return;
        }
        if (mediaSources.isEmpty() && playbackState != STATE_IDLE) {
            setState(STATE_ENDED);
        } else if (prepared && playbackState == STATE_ENDED) {
            setState(STATE_BUFFERING);
            checkReady();
        }
    }

    /** prepare. */
    public void B() {
        H0();
        if (prepared) {
            return;
        }
        prepared = true;
        setState(mediaSources.isEmpty() ? STATE_ENDED : STATE_BUFFERING);
        prepareSources();
        checkReady();
        maybeCreatePlayingPeriod();
        maybeThrowLoadError();
    }

    private android.os.Handler errorHandler;
    private final Runnable errorCheck = this::maybeThrowLoadError;

    /** The engine's look for a load error of the current item (its source's, then its period's); reported as a source error. */
    private void maybeThrowLoadError() {
        if (errorHandler == null) {
            errorHandler = new android.os.Handler(s != null ? s : Looper.getMainLooper());
        }
        errorHandler.removeCallbacks(errorCheck);
        if (!prepared || released) {
            return;
        }
        try {
            if (!playingPeriodPrepared && currentIndex < mediaSources.size()) {
                mediaSources.get(currentIndex).maybeThrowSourceInfoRefreshError();
            }
            if (playingPeriod != null) {
                // Once prepared, the period's load error stands for its sample streams' (no renderer reads them here).
                playingPeriod.maybeThrowPrepareError();
            }
        } catch (java.io.IOException e) {
            MediaSource.MediaPeriodId periodId = playlistPeriodId(playingPeriodId != null ? playingPeriodId.periodUid
                    : itemTimeline(currentIndex).getUidOfPeriod(0));
            ExoPlaybackException error = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, e,
                    com.bitmovin.media3.common.PlaybackException.ERROR_CODE_IO_UNSPECIFIED, periodId);
            B0();
            r.onPlayerError(error);
            l.forEach(listener -> listener.onPlayerErrorChanged(error));
            l.forEach(listener -> listener.onPlayerError(error));
            return;
        }
        errorHandler.postDelayed(errorCheck, 100);
    }

    public final MediaSource.MediaSourceCaller caller = (source, timeline) -> onSourceInfoRefreshed(source, timeline);

    private void prepareSources() {
        for (MediaSource source : new ArrayList<>(mediaSources)) {
            source.prepareSource(caller, bandwidthMeter instanceof com.bitmovin.media3.datasource.TransferListener
                    ? (com.bitmovin.media3.datasource.TransferListener) bandwidthMeter : null, playerId);
        }
    }

    public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
        int index = mediaSources.indexOf(source);
        if (index < 0) {
            return;
        }
        if (index == currentIndex) {
            followWindow(timelines.get(index), timeline);
        }
        timelines.set(index, timeline);
        updatePlaybackInfo();
        r.onTimelineChanged(timeline);
        Timeline playlistTimeline = g();
        l.forEach(listener -> listener.onTimelineChanged(playlistTimeline, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE));
        checkReady();
        maybeCreatePlayingPeriod();
    }

    /** Whether the current item was not sought into since the list was set: it starts at its window's default position. */
    public boolean startAtDefaultPosition = true;

    /**
     * Positions count from the current window's start: when a live window moves on, the position keeps to the media;
     * the first window of an item not sought into starts at its default position.
     */
    private void followWindow(Timeline previous, Timeline timeline) {
        Timeline.Window window = timeline.getWindow(0, new Timeline.Window());
        long position = k();
        if (previous != null) {
            position -= (window.Z - previous.getWindow(0, new Timeline.Window()).Z) / 1000;
        } else if (startAtDefaultPosition && window.V != TIME_UNSET) {
            startAtDefaultPosition = false;
            position = window.a();
        }
        basePositionMs = Math.max(0, position);
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    /** Creates and prepares the first period of the current item once its timeline is known (one at a time). */
    private void maybeCreatePlayingPeriod() {
        if (!prepared || released || playingPeriod != null || currentIndex >= timelines.size()) {
            return;
        }
        Timeline timeline = timelines.get(currentIndex);
        if (timeline == null || timeline.getPeriodCount() == 0) {
            return;
        }
        MediaSource source = mediaSources.get(currentIndex);
        MediaSource.MediaPeriodId periodId = new MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0), currentIndex);
        MediaPeriod period = source.createPeriod(periodId, loadControl != null ? loadControl.getAllocator() : null, k() * 1000);
        playingPeriod = period;
        playingPeriodSource = source;
        playingPeriodId = periodId;
        period.prepare(new MediaPeriod.Callback() {
            @Override
            public void onPrepared(MediaPeriod mediaPeriod) {
                if (playingPeriod == period) {
                    playingPeriodPrepared = true;
                    selectTracksOfPlayingPeriod();
                }
            }

            @Override
            public void onContinueLoadingRequested(MediaPeriod source) {
                if (playingPeriod == period) {
                    maybeContinueLoading(period);
                }
            }
        }, k() * 1000);
    }

    /** The period loads on while the load control wants more than it has buffered ahead of the position. */
    private void maybeContinueLoading(MediaPeriod period) {
        long positionUs = k() * 1000;
        long bufferedPositionUs = period.h();
        if (bufferedPositionUs != Long.MIN_VALUE && (loadControl == null
                || loadControl.shouldContinueLoading(positionUs, Math.max(0, bufferedPositionUs - positionUs), speed))) {
            period.continueLoading(positionUs);
        }
    }

    /**
     * Selects the tracks of the prepared playing period through the track selector with the renderers'
     * capabilities, hands the selections to the period and reports the period's tracks to the listeners.
     */
    public void selectTracksOfPlayingPeriod() {
        MediaPeriod period = playingPeriod;
        if (period == null || released || !(trackSelector instanceof MappingTrackSelector)) {
            return;
        }
        RendererCapabilities[] capabilities = new RendererCapabilities[g.length];
        for (int i = 0; i < g.length; i++) {
            capabilities[i] = g[i].q();
        }
        TrackSelectorResult result = ((MappingTrackSelector) trackSelector).selectTracks(capabilities, period.getTrackGroups(),
                playlistPeriodId(playingPeriodId.periodUid), g(), false);
        int count = result.c.length;
        SampleStream[] streams = new SampleStream[count];
        period.selectTracks(result.c, new boolean[count], streams, new boolean[count], k() * 1000);
        period.continueLoading(k() * 1000);
        textStream = null;
        for (int i = 0; i < count; i++) {
            if (g[i].e() == C.TRACK_TYPE_TEXT) {
                textStream = streams[i];
            }
        }
        textFormat = null;
        textSubtitle = null;
        renderText();
        h0 = new PlaybackInfo(g(), playbackState, playWhenReady, S(), result);
        trackSelector.onSelectionActivated(result.info);
        Tracks tracks = result.tracks;
        r.onTracksChanged(tracks);
        l.forEach(listener -> listener.onTracksChanged(tracks));
        for (int i = 0; i < count; i++) {
            if (result.c[i] != null) {
                readInputFormat(g[i].e(), result.c[i].o());
            }
        }
    }

    /**
     * A video or audio renderer starts reading its selected track: a format other than the one it
     * read before becomes the player's video (N) or audio (O) format and is told to the analytics listeners.
     */
    private void readInputFormat(int trackType, Format format) {
        if (trackType == C.TRACK_TYPE_VIDEO && !java.util.Objects.equals(format, N)) {
            N = format;
            r.onVideoInputFormatChanged(format);
        } else if (trackType == C.TRACK_TYPE_AUDIO && !java.util.Objects.equals(format, O)) {
            O = format;
            r.onAudioInputFormatChanged(format);
        }
    }

    /** The text renderer's stream of the playing period, its format and its decoded subtitle. */
    private SampleStream textStream;
    private Format textFormat;
    private com.bitmovin.media3.extractor.text.Subtitle textSubtitle;
    private java.util.List<com.bitmovin.media3.common.text.Cue> shownCues = java.util.Collections.emptyList();
    private android.os.Handler textHandler;
    private final Runnable textTick = this::renderText;

    /**
     * The text renderer: decodes the selected text track's sample once it has loaded, with the decoder
     * factory of the text renderer, and tells the listeners the cues of the current position whenever
     * they change; looks again every 50 ms.
     */
    private void renderText() {
        if (textHandler == null) {
            textHandler = new android.os.Handler(s != null ? s : Looper.getMainLooper());
        }
        textHandler.removeCallbacks(textTick);
        if (released) {
            return;
        }
        if (textStream != null && textSubtitle == null) {
            readSubtitle();
        }
        java.util.List<com.bitmovin.media3.common.text.Cue> cues = textSubtitle == null ? java.util.Collections.emptyList()
                : textSubtitle.getCues(k() * 1000);
        if (!cues.equals(shownCues)) {
            shownCues = cues;
            com.bitmovin.media3.common.text.CueGroup group = new com.bitmovin.media3.common.text.CueGroup(cues, k() * 1000);
            l.forEach(listener -> listener.onCues(group));
        }
        if (textStream != null) {
            textHandler.postDelayed(textTick, 50);
        }
    }

    private void readSubtitle() {
        FormatHolder holder = new FormatHolder();
        com.bitmovin.media3.decoder.DecoderInputBuffer buffer = new com.bitmovin.media3.decoder.DecoderInputBuffer();
        if (textFormat == null && textStream.readData(holder, buffer, 0) == C.RESULT_FORMAT_READ) {
            textFormat = holder.b;
        }
        if (textFormat == null || textStream.readData(holder, buffer, 0) != C.RESULT_BUFFER_READ) {
            return;
        }
        buffer.flip();
        com.bitmovin.media3.exoplayer.text.SubtitleDecoderFactory decoders = null;
        for (Renderer renderer : g) {
            if (renderer instanceof com.bitmovin.media3.exoplayer.text.TextRenderer) {
                decoders = ((com.bitmovin.media3.exoplayer.text.TextRenderer) renderer).decoderFactory;
            }
        }
        try {
            if (decoders.supportsFormat(textFormat)) {
                // The sample goes in as the decoder's input buffer; the subtitle comes out as its output buffer once
                // the position has reached the sample.
                com.bitmovin.media3.extractor.text.SubtitleDecoder decoder = decoders.createDecoder(textFormat);
                com.bitmovin.media3.extractor.text.SubtitleInputBuffer input = decoder.d();
                input.data = buffer.data;
                input.N = buffer.N;
                decoder.c(input);
                decoder.a(k() * 1000);
                textSubtitle = decoder.b();
            }
        } catch (com.bitmovin.media3.extractor.text.SubtitleDecoderException e) {
            textSubtitle = null;
        }
    }

    /** Hands the playing period back to its source. */
    private void releasePlayingPeriod() {
        if (playingPeriod != null) {
            playingPeriodSource.releasePeriod(playingPeriod);
        }
        playingPeriod = null;
        playingPeriodSource = null;
        playingPeriodId = null;
        playingPeriodPrepared = false;
    }

    private void checkReady() {
        if (playbackState == STATE_BUFFERING && currentIndex < timelines.size() && timelines.get(currentIndex) != null) {
            setState(STATE_READY);
        }
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        long position = k();
        boolean wasPlaying = h();
        playbackState = state;
        basePositionMs = position;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        updatePlaybackInfo();
        r.onPlaybackStateChanged(state);
        l.forEach(listener -> listener.onPlaybackStateChanged(state));
        l.forEach(listener -> listener.onPlayerStateChanged(playWhenReady, state));
        if (wasPlaying != h()) {
            r.onIsPlayingChanged(h());
        }
    }

    private void updatePlaybackInfo() {
        h0 = new PlaybackInfo(g(), playbackState, playWhenReady, S(), h0.i);
    }

    /** setPlayWhenReady. */
    public void f(boolean playWhenReady) {
        H0();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        long position = k();
        boolean wasPlaying = h();
        this.playWhenReady = playWhenReady;
        basePositionMs = position;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        updatePlaybackInfo();
        r.onPlayWhenReadyChanged(playWhenReady);
        l.forEach(listener -> listener.onPlayerStateChanged(playWhenReady, playbackState));
        if (wasPlaying != h()) {
            r.onIsPlayingChanged(h());
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** isPlaying. */
    public boolean h() {
        return playWhenReady && playbackState == STATE_READY;
    }

    /** getCurrentTimeline: the items' timelines one after another, one window per item of the list. */
    public Timeline g() {
        if (mediaSources.isEmpty()) {
            return emptyTimeline;
        }
        Timeline[] itemTimelines = new Timeline[mediaSources.size()];
        for (int i = 0; i < itemTimelines.length; i++) {
            itemTimelines[i] = itemTimeline(i);
        }
        return new CompositeTimeline(itemTimelines);
    }

    /** The timeline of an item once its source reported one, else a placeholder window of unknown duration. */
    private Timeline itemTimeline(int index) {
        if (timelines.get(index) != null) {
            return timelines.get(index);
        }
        SinglePeriodTimeline placeholder = new SinglePeriodTimeline(TIME_UNSET, false, true, false, null,
                mediaSources.get(index).getMediaItem());
        placeholder.isPlaceholder = true;
        return placeholder;
    }

    /** The id in the player's timeline of a period of the current item (its uid there pairs the item's index with the source's uid). */
    public MediaSource.MediaPeriodId playlistPeriodId(Object periodUid) {
        return new MediaSource.MediaPeriodId(android.util.Pair.create(currentIndex, periodUid), currentIndex);
    }

    /** getCurrentMediaItemIndex. */
    public int s() {
        return currentIndex;
    }

    /**
     * getCurrentPosition in ms: advanced by the elapsed time times the speed while playing, capped at the duration;
     * there playback goes on at the next item (or the same, repeated) and ends after the last, unless the window
     * is live (dynamic), where it waits for the window to move on.
     */
    public long k() {
        long position = basePositionMs;
        if (h()) {
            position += (long) ((SystemClock.elapsedRealtime() - baseRealtimeMs) * (double) speed);
        }
        long duration = getDuration();
        if (duration != TIME_UNSET && position >= duration) {
            position = duration;
            if (playbackState == STATE_READY && h() && !itemTimeline(currentIndex).getWindow(0, new Timeline.Window()).R) {
                basePositionMs = duration;
                baseRealtimeMs = SystemClock.elapsedRealtime();
                int next = g().getNextWindowIndex(currentIndex, repeatMode, false);
                if (next == currentIndex) {
                    basePositionMs = 0;
                } else if (next != C.INDEX_UNSET) {
                    playNextItem(next, duration);
                    return basePositionMs;
                } else {
                    playbackState = STATE_ENDED;
                    updatePlaybackInfo();
                    r.onPlaybackStateChanged(STATE_ENDED);
                    l.forEach(listener -> listener.onPlaybackStateChanged(STATE_ENDED));
                }
            }
        }
        return Math.max(0, position);
    }

    /** At the end of an item playback goes on at the next: an automatic position discontinuity and media item transition. */
    private void playNextItem(int next, long endPositionMs) {
        Player.PositionInfo oldInfo = positionInfo(currentIndex, endPositionMs);
        releasePlayingPeriod();
        currentIndex = next;
        // The next item starts at its window's default position, once its timeline is known.
        startAtDefaultPosition = timelines.get(next) == null;
        Timeline.Window window = itemTimeline(next).getWindow(0, new Timeline.Window());
        basePositionMs = startAtDefaultPosition || window.V == TIME_UNSET ? 0 : window.a();
        baseRealtimeMs = SystemClock.elapsedRealtime();
        updatePlaybackInfo();
        Player.PositionInfo newInfo = positionInfo(next, basePositionMs);
        r.onPositionDiscontinuity(oldInfo, newInfo, Player.DISCONTINUITY_REASON_AUTO_TRANSITION);
        l.forEach(listener -> listener.onPositionDiscontinuity(oldInfo, newInfo, Player.DISCONTINUITY_REASON_AUTO_TRANSITION));
        l.forEach(listener -> listener.onMediaItemTransition(newInfo.mediaItem, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO));
        maybeCreatePlayingPeriod();
        if (startAtDefaultPosition) {
            setState(STATE_BUFFERING);
        }
    }

    /** getDuration in ms: the current window's duration, TIME_UNSET while unknown. */
    public long getDuration() {
        if (currentIndex >= mediaSources.size()) {
            return TIME_UNSET;
        }
        return itemTimeline(currentIndex).getWindow(0, new Timeline.Window()).b();
    }

    /** getBufferedPosition: what the loading has reached; the current position when nothing is loaded ahead. */
    public long c0() {
        long duration = getDuration();
        long position = k();
        return prepared && duration != TIME_UNSET ? Math.max(position, duration) : position;
    }

    /** isLoading. */
    public boolean S() {
        return prepared && playbackState == STATE_BUFFERING;
    }

    /** seekTo(positionMs, command). */
    public void T(long positionMs, int seekCommand) {
        i(currentIndex, positionMs, false);
    }

    /** seekTo(mediaItemIndex, positionMs, isRepeatingCurrentItem). */
    public void i(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        H0();
        if (mediaItemIndex < 0 || (!mediaSources.isEmpty() && mediaItemIndex >= mediaSources.size())) {
            throw new IllegalArgumentException("mediaItemIndex " + mediaItemIndex);
        }
        long oldPosition = k();
        int oldIndex = currentIndex;
        startAtDefaultPosition = false;
        Player.PositionInfo oldInfo = positionInfo(oldIndex, oldPosition);
        if (mediaItemIndex != currentIndex) {
            releasePlayingPeriod();
        }
        currentIndex = mediaItemIndex;
        long duration = getDuration();
        long target = positionMs == TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (duration != TIME_UNSET) {
            target = Math.min(target, duration);
        }
        basePositionMs = target;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        updatePlaybackInfo();
        Player.PositionInfo newInfo = positionInfo(currentIndex, target);
        r.onPositionDiscontinuity(oldInfo, newInfo, Player.DISCONTINUITY_REASON_SEEK);
        l.forEach(listener -> listener.onPositionDiscontinuity(oldInfo, newInfo, Player.DISCONTINUITY_REASON_SEEK));
        if (oldIndex != currentIndex) {
            MediaItem item = newInfo.mediaItem;
            l.forEach(listener -> listener.onMediaItemTransition(item, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK));
            maybeCreatePlayingPeriod();
        } else if (playingPeriod != null) {
            // The playing period reads on from the seek position.
            playingPeriod.seekToUs(target * 1000);
            maybeContinueLoading(playingPeriod);
        }
        renderText();
        // A seek buffers at the new position, then is ready again once the item's timeline is known.
        if (prepared && !mediaSources.isEmpty() && playbackState != STATE_IDLE) {
            setState(STATE_BUFFERING);
            checkReady();
        }
    }

    /** The position of the player at an item index and position (ms). */
    public Player.PositionInfo positionInfo(int index, long positionMs) {
        MediaItem item = index < mediaSources.size() ? mediaSources.get(index).getMediaItem() : null;
        Timeline timeline = index < timelines.size() ? timelines.get(index) : null;
        Object periodUid = timeline != null && timeline.j() > 0 ? timeline.n(0) : null;
        return new Player.PositionInfo(index, index, item, periodUid, 0, positionMs, positionMs, -1, -1);
    }

    /** setPlaybackParameters. */
    public void c(PlaybackParameters parameters) {
        this.playbackParameters = parameters;
        long position = k();
        basePositionMs = position;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        this.speed = PlaybackSpeeds.speedOf(parameters);
        r.onPlaybackParametersChanged(parameters);
        l.forEach(listener -> listener.onPlaybackParametersChanged(parameters));
    }

    /** getPlaybackParameters. */
    public PlaybackParameters d() {
        return playbackParameters;
    }

    /** setSeekParameters. */
    public void v0(SeekParameters seekParameters) {
        this.seekParameters = seekParameters == null ? SeekParameters.DEFAULT : seekParameters;
    }

    /** setVolume (0..1). */
    public void A0(float volume) {
        float clamped = Math.max(0f, Math.min(1f, volume));
        if (clamped == this.volume) {
            return;
        }
        this.volume = clamped;
        r.onVolumeChanged(clamped);
        l.forEach(listener -> listener.onVolumeChanged(clamped));
    }

    public float getVolume() {
        return volume;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /** stop: back to idle, the sources released, the list kept. */
    public void B0() {
        H0();
        long position = k();
        basePositionMs = position;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        if (prepared) {
            releasePlayingPeriod();
            for (MediaSource source : mediaSources) {
                source.C(caller);
            }
            for (int i = 0; i < timelines.size(); i++) {
                timelines.set(i, null);
            }
        }
        prepared = false;
        setState(STATE_IDLE);
    }

    public void release() {
        if (released) {
            return;
        }
        B0();
        released = true;
        l.clear();
        k.release();
        if (trackSelector != null) {
            trackSelector.release();
        }
    }

    /** Real names of the lettered members above. */
    public Timeline getCurrentTimeline() {
        return g();
    }

    public long getCurrentPosition() {
        return k();
    }

    public long getBufferedPosition() {
        return c0();
    }

    public boolean isPlaying() {
        return h();
    }

    public boolean isLoading() {
        return S();
    }

    public int getCurrentMediaItemIndex() {
        return s();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        f(playWhenReady);
    }

    public void prepare() {
        B();
    }

    public void stop() {
        B0();
    }

    public void setVolume(float volume) {
        A0(volume);
    }

    public void seekTo(long positionMs) {
        T(positionMs, 5);
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        i(mediaItemIndex, positionMs, false);
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        c(parameters);
    }

    public PlaybackParameters getPlaybackParameters() {
        return d();
    }

    public void setSeekParameters(SeekParameters seekParameters) {
        v0(seekParameters);
    }

    public void setMediaSources(List<? extends MediaSource> sources, boolean resetPosition) {
        w0(resetPosition);
        u0(sources);
        F();
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        X(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        q0(listener);
    }

    /** The Player listeners; a(add), b(remove); forEach calls each on a snapshot. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();

        public void a(Player.Listener listener) {
            if (listener != null) {
                listeners.addIfAbsent(listener);
            }
        }

        public void b(Player.Listener listener) {
            listeners.remove(listener);
        }

        public void clear() {
            listeners.clear();
        }

        public int size() {
            return listeners.size();
        }

        public void forEach(Consumer<Player.Listener> event) {
            for (Player.Listener listener : listeners) {
                event.accept(listener);
            }
        }
    }
}
