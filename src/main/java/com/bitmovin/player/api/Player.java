package com.bitmovin.player.api;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * The player: loads sources, controls playback and reports its state through events.
 *
 * Many members exist under two names: the readable one and a short one used by parts of the code
 * (G/X off, I setMaxSelectableVideoBitrate, J/K/x available audio qualities/subtitles/video
 * qualities, L unload, M getVr, N/Q setSurface, O/U load, P getAudio, S/Z audio/video quality,
 * o/j playback audio/video data, a0/j0 on, e0 off, k getBuffer, q getThumbnail, r/s set
 * audio/video quality, t getConfig, g0 setAdViewGroup, i scheduleAd, d isAd, h skipAd, f0
 * castStop, m castVideo, Y isMuted, u isCastAvailable, v isCasting, n getTimeOffset, p
 * getPlaybackOffset). Each name of a pair has a default that calls the other one, so an
 * implementation must override at least one name of each pair.
 */
public interface Player extends EventEmitter<Event>, com.bitmovin.player.api.casting.RemoteControlApi {
    void destroy();

    void play();

    void pause();

    void seek(double time);

    void timeShift(double offset);

    void mute();

    void unmute();

    int getVolume();

    void setVolume(int volume);

    float getPlaybackSpeed();

    void setPlaybackSpeed(float speed);

    double getCurrentTime();

    double getDuration();

    double getTimeShift();

    double getMaxTimeShift();

    int getDroppedVideoFrames();

    boolean isLive();

    boolean isPaused();

    boolean isPlaying();

    boolean isStalled();

    Source getSource();

    SubtitleTrack getSubtitle();

    void setSubtitle(String trackId);

    void setAudio(String trackId);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    // ---- events (readable names from EventEmitter, short names j0/e0/G/a0/X) ----

    @Override
    default <E extends Event> void on(KClass<E> eventClass, Function1<? super E, Unit> action) {
        j0(FunctionAdapters.toShortClass(eventClass), FunctionAdapters.toShortAction(action));
    }

    default <E extends Event> void j0(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        on(FunctionAdapters.toClass(eventClass), FunctionAdapters.toAction(action));
    }

    @Override
    default <E extends Event> void off(KClass<E> eventClass, Function1<? super E, Unit> action) {
        e0(FunctionAdapters.toShortClass(eventClass), FunctionAdapters.toShortAction(action));
    }

    default <E extends Event> void e0(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        off(FunctionAdapters.toClass(eventClass), FunctionAdapters.toAction(action));
    }

    @Override
    default <E extends Event> void off(Function1<? super E, Unit> action) {
        G(FunctionAdapters.toShortAction(action));
    }

    default <E extends Event> void G(il.l_2<? super E, Unit> action) {
        off(FunctionAdapters.<E>toAction(action));
    }

    default <E extends Event> void a0(Class<E> eventClass, EventListener<? super E> listener) {
        on(eventClass, listener);
    }

    default <E extends Event> void X(EventListener<? super E> listener) {
        off(listener);
    }

    // ---- loading ----

    default void load(SourceConfig sourceConfig) {
        O(sourceConfig);
    }

    default void O(SourceConfig sourceConfig) {
        load(sourceConfig);
    }

    default void load(Source source) {
        U(source);
    }

    default void U(Source source) {
        load(source);
    }

    void loadPlaylist(PlaylistConfig playlistConfig);

    default void unload() {
        L();
    }

    default void L() {
        unload();
    }

    default PlayerConfig getConfig() {
        return t();
    }

    default PlayerConfig t() {
        return getConfig();
    }

    // ---- rendering ----

    default void setSurface(Surface surface) {
        N(surface);
    }

    default void N(Surface surface) {
        setSurface(surface);
    }

    default void setSurface(SurfaceHolder surfaceHolder) {
        Q(surfaceHolder);
    }

    default void Q(SurfaceHolder surfaceHolder) {
        setSurface(surfaceHolder);
    }

    default VrApi getVr() {
        return M();
    }

    default VrApi M() {
        return getVr();
    }

    default BufferApi getBuffer() {
        return k();
    }

    default BufferApi k() {
        return getBuffer();
    }

    default Thumbnail getThumbnail(double time) {
        return q(time);
    }

    default Thumbnail q(double time) {
        return getThumbnail(time);
    }

    default boolean isMuted() {
        return Y();
    }

    default boolean Y() {
        return isMuted();
    }

    default double getTimeOffset() {
        return n();
    }

    default double n() {
        return getTimeOffset();
    }

    default double getPlaybackOffset() {
        return p();
    }

    default double p() {
        return getPlaybackOffset();
    }

    // ---- tracks and qualities ----

    default List<SubtitleTrack> getAvailableSubtitles() {
        return K();
    }

    default List<SubtitleTrack> K() {
        return getAvailableSubtitles();
    }

    default AudioTrack getAudio() {
        return P();
    }

    default AudioTrack P() {
        return getAudio();
    }

    default List<AudioQuality> getAvailableAudioQualities() {
        return J();
    }

    default List<AudioQuality> J() {
        return getAvailableAudioQualities();
    }

    default List<VideoQuality> getAvailableVideoQualities() {
        return x();
    }

    default List<VideoQuality> x() {
        return getAvailableVideoQualities();
    }

    default AudioQuality getAudioQuality() {
        return S();
    }

    default AudioQuality S() {
        return getAudioQuality();
    }

    default VideoQuality getVideoQuality() {
        return Z();
    }

    default VideoQuality Z() {
        return getVideoQuality();
    }

    default AudioQuality getPlaybackAudioData() {
        return o();
    }

    default AudioQuality o() {
        return getPlaybackAudioData();
    }

    default VideoQuality getPlaybackVideoData() {
        return j();
    }

    default VideoQuality j() {
        return getPlaybackVideoData();
    }

    default void setAudioQuality(String qualityId) {
        r(qualityId);
    }

    default void r(String qualityId) {
        setAudioQuality(qualityId);
    }

    default void setVideoQuality(String qualityId) {
        s(qualityId);
    }

    default void s(String qualityId) {
        setVideoQuality(qualityId);
    }

    default void setMaxSelectableVideoBitrate(int bitrate) {
        I(bitrate);
    }

    default void I(int bitrate) {
        setMaxSelectableVideoBitrate(bitrate);
    }

    // ---- advertising ----

    default void setAdViewGroup(ViewGroup viewGroup) {
        g0(viewGroup);
    }

    default void g0(ViewGroup viewGroup) {
        setAdViewGroup(viewGroup);
    }

    default void scheduleAd(AdItem adItem) {
        i(adItem);
    }

    default void i(AdItem adItem) {
        scheduleAd(adItem);
    }

    default boolean isAd() {
        return d();
    }

    default boolean d() {
        return isAd();
    }

    default void skipAd() {
        h();
    }

    default void h() {
        skipAd();
    }

    // ---- casting ----

    default void castStop() {
        f0();
    }

    default void f0() {
        castStop();
    }

    default void castVideo() {
        m();
    }

    default void m() {
        castVideo();
    }

    default boolean isCastAvailable() {
        return u();
    }

    default boolean u() {
        return isCastAvailable();
    }

    default boolean isCasting() {
        return v();
    }

    default boolean v() {
        return isCasting();
    }

    /**
     * Converts between the readable event types (KClass, Function1 returning Unit) and the short
     * ones (pl.c_2, il.l_2 returning Unit). A converted action wraps the original one, is equal
     * to any other wrapper of it, and converting back gives the original, so off finds what on
     * stored.
     */
    /** Creates players (Player.Companion.create, or the static Player.create). */
    Companion Companion = new Companion();

    /** Creates a player for the config; see Companion.create. */
    static Player create(android.content.Context context, PlayerConfig playerConfig) {
        return Companion.create(context, playerConfig);
    }

    /** Creates a player with the default config (licence key from the app manifest). */
    static Player create(android.content.Context context) {
        return Companion.create(context);
    }

    final class Companion {
        private Companion() {
        }

        /**
         * Creates a player: the licence key comes from the config or else from the app manifest's
         * meta-data; without one this throws LicenseKeyMissingException. The player validates the
         * licence when it starts. The factory lives in the player core (createPlayer of
         * core.factory), which the API reaches by name so that it does not depend on the core at
         * build time.
         */
        public Player create(android.content.Context context, PlayerConfig playerConfig) {
            java.lang.reflect.Method createPlayer;
            try {
                createPlayer = Class.forName("com.bitmovin.player.core.factory.PlayerFactoryKt")
                        .getDeclaredMethod("createPlayer", android.content.Context.class, PlayerConfig.class, boolean.class);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The player core is not part of this build.", e);
            }
            try {
                return (Player) createPlayer.invoke(null, context, playerConfig, false);
            } catch (java.lang.reflect.InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Creates a player with the default config. */
        public Player create(android.content.Context context) {
            return create(context, new PlayerConfig());
        }
    }

    final class FunctionAdapters {
        private FunctionAdapters() {
        }

        public static <E> KClass<E> toClass(pl.c_2<E> eventClass) {
            return JvmClassMappingKt.getKotlinClass(JvmClassMappingKt.getJavaClass(eventClass));
        }

        public static <E> pl.c_2<E> toShortClass(KClass<E> eventClass) {
            if (eventClass instanceof pl.c_2) {
                return (pl.c_2<E>) eventClass;
            }
            return jl.c0_2.a(JvmClassMappingKt.getJavaClass(eventClass));
        }

        @SuppressWarnings("unchecked")
        public static <E> Function1<? super E, Unit> toAction(il.l_2<? super E, Unit> action) {
            if (action instanceof ShortAction) {
                return ((ShortAction<E>) action).action;
            }
            return new Action<E>(action);
        }

        @SuppressWarnings("unchecked")
        public static <E> il.l_2<? super E, Unit> toShortAction(Function1<? super E, Unit> action) {
            if (action instanceof Action) {
                return ((Action<E>) action).action;
            }
            return new ShortAction<E>(action);
        }

        /** A short-form action seen as a readable one. */
        static final class Action<E> implements Function1<E, Unit> {
            final il.l_2<? super E, Unit> action;

            Action(il.l_2<? super E, Unit> action) {
                this.action = action;
            }

            @Override
            public Unit invoke(E event) {
                action.invoke(event);
                return Unit.INSTANCE;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof Action && ((Action<?>) other).action.equals(action);
            }

            @Override
            public int hashCode() {
                return action.hashCode();
            }
        }

        /** A readable action seen as a short-form one. */
        static final class ShortAction<E> implements il.l_2<E, Unit> {
            final Function1<? super E, Unit> action;

            ShortAction(Function1<? super E, Unit> action) {
                this.action = action;
            }

            @Override
            public Unit invoke(E event) {
                action.invoke(event);
                return null;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof ShortAction && ((ShortAction<?>) other).action.equals(action);
            }

            @Override
            public int hashCode() {
                return action.hashCode();
            }
        }
    }
}
