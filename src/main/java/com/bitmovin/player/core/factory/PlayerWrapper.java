/*
 * Adapts a Player into the ad player: each Player call passes straight to the wrapped instance,
 * and the wrapped player's Paused, Play, Playing, PlaybackFinished and TimeChanged events become
 * AdPlaybackListener callbacks. The constructor subscribes those handlers once, and each handler
 * fans out over whatever listener set is current when the event arrives. Per-ad state lives in two
 * fields: firstPlay and quartilesReached. load(String) resets both for a new ad. releaseCallbacks
 * and notifyAdBreakFinished only re-arm the start flag.
 */
package com.bitmovin.player.core.factory;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.ads.AdPlaybackListener;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The ad player: a Player that hands every call on to the wrapped player and fans the wrapped
 * player's playback events out to the registered ad playback listeners (the readable form of
 * core/a/e_2). Play right after an ad was loaded is the ad's start, a later Play a resume; the
 * TimeChanged events give the time and the quartiles of the ad's duration.
 */
public final class PlayerWrapper implements Player {
    /** The wrapped ad player. */
    public final Player player;
    /** Where the ad's own listeners (such as an item's error listener) are removed again. */
    public final Player eventEmitter;
    /** Replaced, never changed in place, so a fan-out in progress keeps its set. */
    public Set<? extends AdPlaybackListener> videoAdPlayerCallbacks = Collections.emptySet();
    /** True from load until the next Play: that Play starts the ad. */
    public boolean firstPlay = true;
    /** Quartiles of the current ad already reported (0 to 3). */
    public int quartilesReached;

    /**
     * Subscribes the handlers on the wrapped player itself. Listeners added later through
     * addListener are reached through the shared set, not by re-subscribing.
     */
    public PlayerWrapper(Player player) {
        this.player = player;
        this.eventEmitter = player;
        // Each Paused event yields two callbacks per listener: the playback-level onPaused with
        // the event time, then the ad-level onAdPaused.
        player.on(PlayerEvent.Paused.class, event -> {
            for (AdPlaybackListener listener : videoAdPlayerCallbacks) {
                listener.onPaused(event.time);
                listener.onAdPaused();
            }
        });
        // The flag is read into start and cleared before the loop, so one Play event reports the
        // same choice (started or resumed) to every listener. For example, after load, the first
        // Play gives onAdStarted and any later Play gives onAdResumed.
        player.on(PlayerEvent.Play.class, event -> {
            boolean start = firstPlay;
            firstPlay = false;
            for (AdPlaybackListener listener : videoAdPlayerCallbacks) {
                if (start) {
                    listener.onAdStarted();
                } else {
                    listener.onAdResumed();
                }
                // onPlay comes after the start or resume callback for each listener, so a listener
                // sees the ad-level state change before the playback-level one.
                listener.onPlay(event.time);
            }
        });
        player.on(PlayerEvent.Playing.class, event -> {
            for (AdPlaybackListener listener : videoAdPlayerCallbacks) {
                listener.onPlaying(event.time);
            }
        });
        player.on(PlayerEvent.PlaybackFinished.class, event -> {
            // Reports any quartiles not yet reached before onAdCompleted. An ad whose TimeChanged
            // events stopped short, for example at 2 of 3, still ends with all three quartiles
            // reported.
            reachQuartiles(3);
            for (AdPlaybackListener listener : videoAdPlayerCallbacks) {
                listener.onAdCompleted();
            }
        });
        player.on(PlayerEvent.TimeChanged.class, event -> onTimeChanged(event.time));
    }

    private void onTimeChanged(double time) {
        // The duration is read once per event, so every listener and the quartile check use the
        // same value.
        double duration = player.getDuration();
        for (AdPlaybackListener listener : videoAdPlayerCallbacks) {
            listener.onTimeChanged(time, duration);
        }
        // A duration of 0 or less (not yet known) still reaches listeners through onTimeChanged
        // but cannot yield a quartile, since the ratio would be undefined.
        if (duration > 0) {
            // Takes the number of whole quarters played, capped at 3. For example, time 16 of
            // duration 30 gives 16/30*4 = 2.13, floor 2, which reports quartiles 0 and 1 if they
            // are still pending. Time 30 of 30 gives 4, capped to 3.
            reachQuartiles((int) Math.min(3, Math.floor(time / duration * 4)));
        }
    }

    /** Reports each quartile up to the given count once, in order. */
    private void reachQuartiles(int count) {
        // Because quartilesReached only grows between loads, a backward seek never reports a
        // quartile a second time. A count at or below the current value does nothing.
        while (quartilesReached < count) {
            // Uses the current count as the index into AdQuartile.values() and then increments it.
            // Quartiles therefore go out in declaration order, each one before the next.
            AdQuartile quartile = AdQuartile.values()[quartilesReached++];
            for (AdPlaybackListener listener : videoAdPlayerCallbacks) {
                listener.onAdQuartile(quartile);
            }
        }
    }

    /** Loads an ad's media URL; listeners hear of the new source before the player loads it. */
    public void load(String url) {
        SourceConfig sourceConfig;
        try {
            // fromUrl picks the source type from the URL. A thrown IllegalArgumentException is
            // handled below.
            sourceConfig = SourceConfig.Y.fromUrl(url);
        } catch (IllegalArgumentException e) {
            // A URL whose type can't be told from it is played as a progressive file.
            sourceConfig = new SourceConfig(url, SourceType.Progressive);
        }
        // Listeners hear onSourceChanged before the counters are reset and before the wrapped
        // player loads the config.
        for (AdPlaybackListener listener : videoAdPlayerCallbacks) {
            listener.onSourceChanged(sourceConfig);
        }
        // Resets the quartile count before the new media loads, so TimeChanged events for this ad
        // count quartiles from zero.
        quartilesReached = 0;
        player.load(sourceConfig);
        // Re-arms the start flag, so the next Play after this call is reported as onAdStarted.
        firstPlay = true;
    }

    public void addListener(AdPlaybackListener listener) {
        // Copy-on-write: a fan-out already looping over the old set keeps iterating it unchanged,
        // so adding a listener from inside a callback cannot break that loop. LinkedHashSet keeps
        // the order of registration and ignores a listener that is already present.
        Set<AdPlaybackListener> callbacks = new LinkedHashSet<>(videoAdPlayerCallbacks);
        callbacks.add(listener);
        videoAdPlayerCallbacks = callbacks;
    }

    /**
     * Same as addListener.
     */
    public void addAdPlaybackListener(AdPlaybackListener listener) {
        addListener(listener);
    }

    public void removeListener(AdPlaybackListener listener) {
        // Copy-on-write like addListener. Removing a listener that is not present leaves an equal
        // set in place.
        Set<AdPlaybackListener> callbacks = new LinkedHashSet<>(videoAdPlayerCallbacks);
        callbacks.remove(listener);
        videoAdPlayerCallbacks = callbacks;
    }

    /** Subscribes a function to an event class of the wrapped player. */
    public <E extends Event> void addEventListener(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        // Passes the class and function to the wrapped player's j0 unchanged.
        player.j0(eventClass, action);
    }

    /** The ad is over: the next Play on the ad player starts the next ad. */
    public void releaseCallbacks() {
        // Only the start flag is reset here. quartilesReached keeps its value until the next
        // load(String).
        firstPlay = true;
    }

    /** The ad break is over: the next Play on the ad player starts the next ad. */
    public void notifyAdBreakFinished() {
        firstPlay = true;
    }

    // ---- everything else is handed on to the wrapped player ----

    @Override
    public <E extends Event> void on(KClass<E> eventClass, Function1<? super E, Unit> action) {
        // This and the other Player overrides below pass arguments and results straight through
        // without touching firstPlay, quartilesReached or the listener set.
        player.on(eventClass, action);
    }

    @Override
    public <E extends Event> void off(KClass<E> eventClass, Function1<? super E, Unit> action) {
        player.off(eventClass, action);
    }

    @Override
    public <E extends Event> void off(Function1<? super E, Unit> action) {
        player.off(action);
    }

    @Override
    public <E extends Event> void on(Class<E> eventClass, EventListener<? super E> listener) {
        player.on(eventClass, listener);
    }

    @Override
    public <E extends Event> void off(EventListener<? super E> listener) {
        player.off(listener);
    }

    @Override public void destroy() { player.destroy(); }
    @Override public void play() { player.play(); }
    @Override public void pause() { player.pause(); }
    @Override public void seek(double time) { player.seek(time); }
    @Override public void timeShift(double offset) { player.timeShift(offset); }
    @Override public void mute() { player.mute(); }
    @Override public void unmute() { player.unmute(); }
    @Override public int getVolume() { return player.getVolume(); }
    @Override public void setVolume(int volume) { player.setVolume(volume); }
    @Override public float getPlaybackSpeed() { return player.getPlaybackSpeed(); }
    @Override public void setPlaybackSpeed(float speed) { player.setPlaybackSpeed(speed); }
    @Override public double getCurrentTime() { return player.getCurrentTime(); }
    @Override public double getDuration() { return player.getDuration(); }
    @Override public double getTimeShift() { return player.getTimeShift(); }
    @Override public double getMaxTimeShift() { return player.getMaxTimeShift(); }
    @Override public int getDroppedVideoFrames() { return player.getDroppedVideoFrames(); }
    @Override public boolean isLive() { return player.isLive(); }
    @Override public boolean isPaused() { return player.isPaused(); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public boolean isStalled() { return player.isStalled(); }
    @Override public Source getSource() { return player.getSource(); }
    @Override public SubtitleTrack getSubtitle() { return player.getSubtitle(); }
    @Override public void setSubtitle(String trackId) { player.setSubtitle(trackId); }
    @Override public void setAudio(String trackId) { player.setAudio(trackId); }
    @Override public void onStart() { player.onStart(); }
    @Override public void onResume() { player.onResume(); }
    @Override public void onPause() { player.onPause(); }
    @Override public void onStop() { player.onStop(); }
    /**
     * Unlike load(String), this overload and the next two load calls neither reset the quartile
     * count or start flag nor call onSourceChanged.
     */
    @Override public void load(SourceConfig sourceConfig) { player.load(sourceConfig); }
    @Override public void load(Source source) { player.load(source); }
    @Override public void loadPlaylist(PlaylistConfig playlistConfig) { player.loadPlaylist(playlistConfig); }
    /**
     * Does not re-arm firstPlay. A Play after unload with no load(String) in between is reported
     * as a resume.
     */
    @Override public void unload() { player.unload(); }
    @Override public PlayerConfig getConfig() { return player.getConfig(); }
    @Override public void setSurface(Surface surface) { player.setSurface(surface); }
    @Override public void setSurface(SurfaceHolder surfaceHolder) { player.setSurface(surfaceHolder); }
    @Override public VrApi getVr() { return player.getVr(); }
    @Override public BufferApi getBuffer() { return player.getBuffer(); }
    @Override public Thumbnail getThumbnail(double time) { return player.getThumbnail(time); }
    @Override public boolean isMuted() { return player.isMuted(); }
    @Override public double getTimeOffset() { return player.getTimeOffset(); }
    @Override public double getPlaybackOffset() { return player.getPlaybackOffset(); }
    @Override public List<SubtitleTrack> getAvailableSubtitles() { return player.getAvailableSubtitles(); }
    @Override public AudioTrack getAudio() { return player.getAudio(); }
    @Override public List<AudioQuality> getAvailableAudioQualities() { return player.getAvailableAudioQualities(); }
    @Override public List<VideoQuality> getAvailableVideoQualities() { return player.getAvailableVideoQualities(); }
    @Override public AudioQuality getAudioQuality() { return player.getAudioQuality(); }
    @Override public VideoQuality getVideoQuality() { return player.getVideoQuality(); }
    @Override public AudioQuality getPlaybackAudioData() { return player.getPlaybackAudioData(); }
    @Override public VideoQuality getPlaybackVideoData() { return player.getPlaybackVideoData(); }
    @Override public void setAudioQuality(String qualityId) { player.setAudioQuality(qualityId); }
    @Override public void setVideoQuality(String qualityId) { player.setVideoQuality(qualityId); }
    @Override public void setMaxSelectableVideoBitrate(int bitrate) { player.setMaxSelectableVideoBitrate(bitrate); }
    @Override public void setAdViewGroup(ViewGroup viewGroup) { player.setAdViewGroup(viewGroup); }
    @Override public void scheduleAd(AdItem adItem) { player.scheduleAd(adItem); }
    @Override public boolean isAd() { return player.isAd(); }
    @Override public void skipAd() { player.skipAd(); }
    @Override public void castStop() { player.castStop(); }
    @Override public void castVideo() { player.castVideo(); }
    @Override public boolean isCastAvailable() { return player.isCastAvailable(); }
    @Override public boolean isCasting() { return player.isCasting(); }
}
