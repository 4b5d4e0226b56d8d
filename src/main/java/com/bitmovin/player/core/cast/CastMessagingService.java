package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.events.ScopedEventEmitter;
import com.bitmovin.player.core.events.TypedEventListener;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Commands to the cast receiver and the private cast events that come back from it (implemented by
 * CastPlayerController). The listener forms on/off, subscribe/unsubscribe, addListener/removeListener
 * (Kotlin functions by KClass) and on/off, addEventListener/removeEventListener (TypedEventListener by
 * Class) all end in the typed registry of the emitter.
 */
public interface CastMessagingService extends ScopedEventEmitter<PrivateCastEvent>, Disposable {
    void setAudio(String trackId);

    void setSubtitle(String trackId);

    void setPlaybackSpeed(float speed);

    void seek(Source source, double time);

    void timeShift(double offset);

    /** Plays the source on the receiver from startTime: the receiver jumps to its queue item. */
    default void load(Source source, double startTime) {
        seek(source, startTime);
    }

    @SuppressWarnings("unchecked")
    default <E extends PrivateCastEvent> void on(KClass<E> eventClass, Function1<? super E, ?> action) {
        addTypedListener((pl.c_2<E>) jl.c0_2.a(JvmClassMappingKt.getJavaClass(eventClass)), new CastFunctionAction<>(action));
    }

    default <E extends PrivateCastEvent> void off(Function1<? super E, ?> action) {
        unsubscribeAction(new CastFunctionAction<E>(action));
    }

    default <E extends PrivateCastEvent> void subscribe(KClass<E> eventClass, Function1<? super E, ?> action) {
        on(eventClass, action);
    }

    default <E extends PrivateCastEvent> void unsubscribe(Function1<? super E, ?> action) {
        off(action);
    }

    default <E extends PrivateCastEvent> void addListener(KClass<E> eventClass, Function1<? super E, ?> action) {
        on(eventClass, action);
    }

    default <E extends PrivateCastEvent> void removeListener(Function1<? super E, ?> action) {
        off(action);
    }

    default <E extends PrivateCastEvent> void on(Class<E> eventClass, TypedEventListener<E> listener) {
        subscribe(eventClass, listener);
    }

    default <E extends PrivateCastEvent> void off(TypedEventListener<E> listener) {
        unsubscribeListener(listener);
    }

    default <E extends PrivateCastEvent> void addEventListener(Class<E> eventClass, TypedEventListener<E> listener) {
        subscribe(eventClass, listener);
    }

    default <E extends PrivateCastEvent> void removeEventListener(TypedEventListener<E> listener) {
        unsubscribeListener(listener);
    }
}
