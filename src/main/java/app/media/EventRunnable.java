/*
 * Deferred callback holding a kind code and three untyped arguments, so one class can carry either
 * of two calls until run executes. Kind 0 passes the load data to a MediaSourceEventListener's d0,
 * after the dispatcher's fields a and b. Every other kind hands the second argument and the event
 * to the listener of an EventSource.
 */
package app.media;

import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;

import cast.CastSession;
import cast.EventSource;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last in the argument list but is stored first.
     */
    public EventRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.first;
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) this.second;
                MediaLoadData mediaLoadData = (MediaLoadData) this.third;
                mediaSourceEventListener.d0(eventDispatcher.a, eventDispatcher.b, mediaLoadData);
                return;
            default:
                EventSource eventSource = (EventSource) this.first;
                Object obj = this.second;
                CastSession.Event event = (CastSession.Event) this.third;
                eventSource.listener.onEvent(obj, event);
                return;
        }
    }
}
