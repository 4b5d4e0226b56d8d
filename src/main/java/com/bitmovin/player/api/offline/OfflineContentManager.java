package com.bitmovin.player.api.offline;

import com.bitmovin.player.api.event.EventEmitter;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.OfflineEvent;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Manages the download of one source for offline playback and reports through offline events. It is
 * an EventEmitter of offline events: on(eventClass, action) is subscribeClass, off(eventClass, action)
 * unsubscribeClass and off(action) subscribe (the names the implementation gives them).
 */
public interface OfflineContentManager extends EventEmitter<OfflineEvent> {
    Companion Companion = new Companion();

    /**
     * The manager of one offline content: its downloadable options reach the listener, the chosen ones are downloaded
     * through offlineSession, and downloadController renews and releases its offline DRM licence.
     */
    static com.bitmovin.player.core.offline4.OfflineContentManagerImpl getOfflineContentManager(
            com.bitmovin.player.offline.OfflineContent content, android.content.Context context,
            OfflineContentManagerListener listener) {
        return com.bitmovin.player.core.offline4.DefaultOfflineSession.createManager(content, context, listener);
    }

    /** The time left on the content's stored offline DRM licence. */
    DrmLicenseInformation getRemainingOfflineLicenseDuration();

    <E extends OfflineEvent> void addListener(EventListener<? super E> eventListener);

    <E extends OfflineEvent> void addListenerForClass(Class<E> eventClass, EventListener<? super E> eventListener);

    <E extends OfflineEvent> void subscribe(functions.Function1<? super E, types.Unit> action);

    <E extends OfflineEvent> void subscribeClass(reflection.TypeReference<E> eventClass,
            functions.Function1<? super E, types.Unit> action);

    <E extends OfflineEvent> void unsubscribeClass(reflection.TypeReference<E> eventClass,
            functions.Function1<? super E, types.Unit> action);

    @Override
    default <T extends OfflineEvent> void on(KClass<T> eventClass, Function1<? super T, Unit> action) {
        subscribeClass(Companion.typeReference(eventClass), Companion.action(action));
    }

    @Override
    default <T extends OfflineEvent> void off(KClass<T> eventClass, Function1<? super T, Unit> action) {
        unsubscribeClass(Companion.typeReference(eventClass), Companion.action(action));
    }

    @Override
    default <T extends OfflineEvent> void off(Function1<? super T, Unit> action) {
        subscribe(Companion.action(action));
    }

    /** Companion; loading it sets up the offline feature's defaults. */
    final class Companion {
        private Companion() {
        }

        /** The class as the reference type the manager's methods take. */
        @SuppressWarnings("unchecked")
        <T> reflection.TypeReference<T> typeReference(KClass<T> eventClass) {
            if (eventClass instanceof reflection.TypeReference) {
                return (reflection.TypeReference<T>) eventClass;
            }
            return new reflection.ClassReference<>(JvmClassMappingKt.getJavaClass(eventClass));
        }

        /** The action as the function type the manager's methods take; equal for equal actions. */
        @SuppressWarnings("unchecked")
        <T> functions.Function1<? super T, types.Unit> action(Function1<? super T, Unit> action) {
            if (action instanceof functions.Function1) {
                return (functions.Function1<? super T, types.Unit>) (Object) action;
            }
            return (functions.Function1<? super T, types.Unit>) (functions.Function1<?, ?>) new Action<T>(action);
        }
    }

    /** A kotlin function seen as a functions.Function1; equal when the wrapped functions are. */
    final class Action<T> implements functions.Function1<T, Object> {
        private final Function1<? super T, Unit> action;

        Action(Function1<? super T, Unit> action) {
            this.action = action;
        }

        @Override
        public Object invoke(T event) {
            return action.invoke(event);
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
}
