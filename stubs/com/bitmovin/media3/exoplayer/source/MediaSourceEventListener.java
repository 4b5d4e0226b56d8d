/**
 * Stand-in: the media engine's MediaSourceEventListener (B0 loadStarted, c0 loadCompleted, i0 loadCanceled,
 * J0 loadError, d0 downstreamFormatChanged, U0 upstreamDiscarded); EventDispatcher (a windowIndex, b mediaPeriodId)
 * hands events to the listeners on their handlers.
 */
package com.bitmovin.media3.exoplayer.source;

import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface MediaSourceEventListener {
    default void B0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void c0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void i0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void J0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
                    IOException error, boolean wasCanceled) {
    }

    default void d0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    default void U0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    class EventDispatcher {
        /** windowIndex. */
        public final int a;
        /** mediaPeriodId. */
        public final MediaSource.MediaPeriodId b;
        public final CopyOnWriteArrayList<ListenerAndHandler> listeners;

        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        public EventDispatcher(CopyOnWriteArrayList<ListenerAndHandler> listeners, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        public EventDispatcher withParameters(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            return new EventDispatcher(listeners, windowIndex, mediaPeriodId);
        }

        public void addEventListener(Handler handler, MediaSourceEventListener listener) {
            listeners.add(new ListenerAndHandler(handler, listener));
        }

        public void removeEventListener(MediaSourceEventListener listener) {
            listeners.removeIf(l -> l.listener == listener);
        }

        public void dispatch(Consumer<MediaSourceEventListener> event) {
            for (ListenerAndHandler l : listeners) {
                // A null handler runs the event inline in this stub; the engine's dispatcher
                // requires a handler and posts to it unless already on its looper.
                if (l.handler == null || l.handler.getLooper() == android.os.Looper.myLooper()) {
                    event.accept(l.listener);
                } else {
                    l.handler.post(() -> event.accept(l.listener));
                }
            }
        }

        public void loadStarted(LoadEventInfo info, MediaLoadData data) {
            dispatch(l -> l.B0(a, b, info, data));
        }

        public void loadCompleted(LoadEventInfo info, MediaLoadData data) {
            dispatch(l -> l.c0(a, b, info, data));
        }

        public void loadCanceled(LoadEventInfo info, MediaLoadData data) {
            dispatch(l -> l.i0(a, b, info, data));
        }

        public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
            dispatch(l -> l.J0(a, b, info, data, error, wasCanceled));
        }

        public void downstreamFormatChanged(MediaLoadData data) {
            dispatch(l -> l.d0(a, b, data));
        }

        /** downstreamFormatChanged(trackType, format, selectionReason, selectionData, mediaTimeUs). */
        public void a(int trackType, com.bitmovin.media3.common.Format format, int trackSelectionReason, Object trackSelectionData, long mediaTimeUs) {
            long timeMs = mediaTimeUs == -9223372036854775807L ? mediaTimeUs : mediaTimeUs / 1000;
            downstreamFormatChanged(new MediaLoadData(1, trackType, format, trackSelectionReason, trackSelectionData, timeMs, -9223372036854775807L));
        }

        public static final class ListenerAndHandler {
            public final Handler handler;
            public final MediaSourceEventListener listener;

            public ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
