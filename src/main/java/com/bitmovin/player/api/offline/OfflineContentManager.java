package com.bitmovin.player.api.offline;

import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.OfflineEvent;

/** Manages the download of one source for offline playback and reports through offline events. */
public interface OfflineContentManager {
    Companion Companion = new Companion();

    <E extends OfflineEvent> void addListener(EventListener<? super E> eventListener);

    <E extends OfflineEvent> void addListenerForClass(Class<E> eventClass, EventListener<? super E> eventListener);

    <E extends OfflineEvent> void subscribe(functions.Function1<? super E, types.Unit> action);

    <E extends OfflineEvent> void subscribeClass(reflection.TypeReference<E> eventClass,
            functions.Function1<? super E, types.Unit> action);

    <E extends OfflineEvent> void unsubscribeClass(reflection.TypeReference<E> eventClass,
            functions.Function1<? super E, types.Unit> action);

    /** Companion; loading it sets up the offline feature's defaults. */
    final class Companion {
        private Companion() {
        }
    }
}
