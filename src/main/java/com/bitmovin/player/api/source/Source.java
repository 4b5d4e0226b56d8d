package com.bitmovin.player.api.source;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.media.video.quality.VideoQuality;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * A source that can be loaded into a player: its config, state, tracks and qualities, and its own
 * events. Several members have a second name used by parts of the code (isActive,
 * getAvailable..., getSelected..., t config, R loading state, b0 audio tracks, subscribe/
 * addListener for on/off).
 */
public interface Source extends EventEmitter<SourceEvent> {
    Companion Companion = new Companion();

    String getId();

    SourceConfig getConfig();

    boolean isLive();

    double getDuration();

    LoadingState getLoadingState();

    /** Whether this is the source the player currently plays. */
    boolean isActiveSource();

    Thumbnail getThumbnail(double time);

    List<AudioTrack> getAudioTracks();

    AudioTrack getAudioTrack();

    void setAudioTrack(String trackId);

    List<SubtitleTrack> getSubtitleTracks();

    SubtitleTrack getSubtitleTrack();

    void setSubtitleTrack(String trackId);

    List<AudioQuality> getAudioQualities();

    AudioQuality getAudioQuality();

    void setAudioQuality(String qualityId);

    List<VideoQuality> getVideoQualities();

    VideoQuality getVideoQuality();

    void setVideoQuality(String qualityId);

    /** Subscribes an action that is removed after its first call. */
    <E extends SourceEvent> void subscribeOnce(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action);

    // ---- second names ----

    default boolean isActive() {
        return isActiveSource();
    }

    default SourceConfig t() {
        return getConfig();
    }

    default LoadingState R() {
        return getLoadingState();
    }

    default List<AudioTrack> b0() {
        return getAudioTracks();
    }

    default List<AudioTrack> getAvailableAudio() {
        return getAudioTracks();
    }

    default AudioTrack getSelectedAudio() {
        return getAudioTrack();
    }

    default AudioTrack getSelectedAudioTrack() {
        return getAudioTrack();
    }

    default List<SubtitleTrack> getAvailableSubtitleTracks() {
        return getSubtitleTracks();
    }

    default SubtitleTrack getSelectedSubtitleTrack() {
        return getSubtitleTrack();
    }

    default List<AudioQuality> getAvailableAudioQualities() {
        return getAudioQualities();
    }

    default AudioQuality getSelectedAudioQuality() {
        return getAudioQuality();
    }

    default List<VideoQuality> getAvailableVideoQualities() {
        return getVideoQualities();
    }

    default VideoQuality getSelectedVideoQuality() {
        return getVideoQuality();
    }

    // ---- events: readable names from EventEmitter, short forms subscribe/addListener ----

    @Override
    default <E extends SourceEvent> void on(KClass<E> eventClass, Function1<? super E, Unit> action) {
        subscribe(Player.FunctionAdapters.toShortClass(eventClass), Player.FunctionAdapters.toShortAction(action));
    }

    default <E extends SourceEvent> void subscribe(pl.c_2<E> eventClass, il.l_2<? super E, Unit> action) {
        on(Player.FunctionAdapters.toClass(eventClass), Player.FunctionAdapters.toAction(action));
    }

    /** Removes the action; a source keeps one subscription list, so the class is not needed. */
    @Override
    default <E extends SourceEvent> void off(KClass<E> eventClass, Function1<? super E, Unit> action) {
        off(action);
    }

    @Override
    default <E extends SourceEvent> void off(Function1<? super E, Unit> action) {
        addListener(Player.FunctionAdapters.toShortAction(action));
    }

    /** Removes the action (the short name of off(action)). */
    default <E extends SourceEvent> void addListener(il.l_2<? super E, Unit> action) {
        off(Player.FunctionAdapters.<E>toAction(action));
    }

    default <E extends SourceEvent> void addTypedListener(Class<E> eventClass, EventListener<? super E> listener) {
        EventEmitter.DefaultImpls.addTypedListener(this, eventClass, listener);
    }

    default <E extends SourceEvent> void addSourceListener(EventListener<? super E> listener) {
        EventEmitter.DefaultImpls.addSourceListener(this, listener);
    }

    /**
     * Creates sources. The implementation classes live in the core packages, which build on this
     * API, so they are looked up by name here instead of being compiled against.
     */
    final class Companion {
        private static final String EMITTER = "com.bitmovin.player.core.events.SourceEventEmitter";
        private static final String OBSERVER = "com.bitmovin.player.core.events.EventObserver";
        private static final String SOURCE = "com.bitmovin.player.core.playback.AttachableSource";

        private Companion() {
        }

        /** Creates a source for the config, with its own event emitter on the main thread. */
        public Source create(SourceConfig sourceConfig) {
            if (sourceConfig == null) {
                throw new NullPointerException("sourceConfig");
            }
            try {
                Class<?> emitterClass = Class.forName(EMITTER);
                Object emitter = emitterClass.getConstructor(Handler.class)
                        .newInstance(new Handler(Looper.getMainLooper()));
                Source source = (Source) Class.forName(SOURCE)
                        .getConstructor(String.class, SourceConfig.class, Class.forName(OBSERVER))
                        .newInstance(UUID.randomUUID().toString(), sourceConfig, emitter);
                emitterClass.getField("source").set(emitter, source);
                return source;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create a source", e);
            }
        }
    }
}
