/** Stand-in: the media engine's DrmSessionEventListener (P, T with windowIndex and period id); EventDispatcher{a, b}. */
package com.bitmovin.media3.exoplayer.drm;

import android.os.Handler;

import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface DrmSessionEventListener {
    /** drmKeysLoaded. */
    default void P(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    /** drmKeysRestored. */
    default void T(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
    }

    default void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    }

    class EventDispatcher {
        /** windowIndex. */
        public final int a;
        /** mediaPeriodId. */
        public final MediaSource.MediaPeriodId b;
        public final CopyOnWriteArrayList<Object[]> listeners;

        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        public EventDispatcher(CopyOnWriteArrayList<Object[]> listeners, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        public EventDispatcher withParameters(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            return new EventDispatcher(listeners, windowIndex, mediaPeriodId);
        }

        public void addEventListener(Handler handler, DrmSessionEventListener listener) {
            listeners.add(new Object[]{handler, listener});
        }

        public void removeEventListener(DrmSessionEventListener listener) {
            listeners.removeIf(l -> l[1] == listener);
        }

        /**
         * This stub calls a listener with a null handler at once, where the media engine requires
         * a handler. It always posts to a handler, where the engine runs inline when already on
         * that handler's thread.
         */
        public void dispatch(Consumer<DrmSessionEventListener> event) {
            for (Object[] l : listeners) {
                Handler handler = (Handler) l[0];
                DrmSessionEventListener listener = (DrmSessionEventListener) l[1];
                if (handler == null) {
                    event.accept(listener);
                } else {
                    handler.post(() -> event.accept(listener));
                }
            }
        }

        public void drmKeysLoaded() {
            dispatch(l -> l.P(a, b));
        }

        public void drmKeysRestored() {
            dispatch(l -> l.T(a, b));
        }

        public void drmSessionManagerError(Exception error) {
            dispatch(l -> l.onDrmSessionManagerError(a, b, error));
        }
    }
}
