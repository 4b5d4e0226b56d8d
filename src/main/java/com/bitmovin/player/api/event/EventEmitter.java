package com.bitmovin.player.api.event;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Lets listeners subscribe to events of type E. An action subscribed with on(eventClass, action)
 * is called for each emitted event that is an instance of eventClass until it is removed with
 * off. The Java-style methods wrap an EventListener; their code is in DefaultImpls, which
 * implementations may also call directly.
 */
public interface EventEmitter<E extends Event> {
    <T extends E> void on(KClass<T> eventClass, Function1<? super T, Unit> action);

    <T extends E> void off(KClass<T> eventClass, Function1<? super T, Unit> action);

    /** Removes the action from every event class it is subscribed to. */
    <T extends E> void off(Function1<? super T, Unit> action);

    default <T extends E> void on(Class<T> eventClass, EventListener<? super T> eventListener) {
        DefaultImpls.on(this, eventClass, eventListener);
    }

    default <T extends E> void off(EventListener<? super T> eventListener) {
        DefaultImpls.off(this, eventListener);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <E extends Event, T extends E> void on(EventEmitter<E> emitter, Class<T> eventClass, EventListener<? super T> eventListener) {
            if (eventClass == null) {
                throw new NullPointerException("eventClass");
            }
            emitter.on(JvmClassMappingKt.getKotlinClass(eventClass), new EventListenerAction<T>(eventListener));
        }

        public static <E extends Event, T extends E> void off(EventEmitter<E> emitter, EventListener<? super T> eventListener) {
            emitter.<T>off(new EventListenerAction<T>(eventListener));
        }

        /** The name some implementations use for on(emitter, eventClass, eventListener). */
        public static <E extends Event, T extends E> void addListenerForClass(EventEmitter<E> emitter, Class<T> eventClass, EventListener<? super T> eventListener) {
            on(emitter, eventClass, eventListener);
        }

        /** The name source implementations use for on(emitter, eventClass, eventListener). */
        public static <E extends Event, T extends E> void addTypedListener(EventEmitter<E> emitter, Class<T> eventClass, EventListener<? super T> eventListener) {
            on(emitter, eventClass, eventListener);
        }

        /** The name some implementations use for off(emitter, eventListener). */
        public static <E extends Event, T extends E> void addListener(EventEmitter<E> emitter, EventListener<? super T> eventListener) {
            off(emitter, eventListener);
        }

        /** The name source implementations use for off(emitter, eventListener). */
        public static <E extends Event, T extends E> void addSourceListener(EventEmitter<E> emitter, EventListener<? super T> eventListener) {
            off(emitter, eventListener);
        }
    }
}
