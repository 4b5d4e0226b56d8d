package com.bitmovin.media3.common.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in: media engine class com.bitmovin.media3.common.util.ListenerSet (listeners called on one looper; a = add). */
public final class ListenerSet<T> {
    /** One event sent to a listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Called once per listener after a batch of events. */
    public interface IterationFinishedEvent<T> {
        void c(T listener, com.bitmovin.media3.common.FlagSet eventFlags);
    }

    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private final Looper looper;
    private final Clock clock;
    private final IterationFinishedEvent<T> iterationFinishedEvent;
    private final Handler handler;
    private final com.bitmovin.media3.common.FlagSet.Builder flags = new com.bitmovin.media3.common.FlagSet.Builder();
    private boolean released;

    /**
     * The clock is stored but never used. The media engine builds its handler through the clock.
     */
    public ListenerSet(Looper looper, Clock clock, IterationFinishedEvent<T> iterationFinishedEvent) {
        this.looper = looper;
        this.clock = clock;
        this.iterationFinishedEvent = iterationFinishedEvent;
        this.handler = looper != null ? new Handler(looper) : null;
    }

    public Looper getLooper() { return looper; }

    /** add. */
    public void a(T listener) {
        // A null listener is ignored here, while the media engine rejects it with checkNotNull.
        if (!released && listener != null) listeners.add(listener);
    }

    public void add(T listener) { a(listener); }

    public void remove(T listener) { listeners.remove(listener); }

    public void clear() { listeners.clear(); }

    public int size() { return listeners.size(); }

    public void queueEvent(int eventFlag, Event<T> event) {
        synchronized (flags) { flags.a(eventFlag); }
        queued.add(() -> {
            // The listener set is read when the event runs, not when it is queued. The media
            // engine snapshots the listeners at queue time.
            for (T listener : listeners) event.invoke(listener);
        });
    }

    public void flushEvents() {
        if (queued.isEmpty()) return;
        if (handler != null && Looper.myLooper() != looper) {
            handler.post(this::flushEvents);
            return;
        }
        while (!queued.isEmpty()) queued.poll().run();
        com.bitmovin.media3.common.FlagSet done;
        synchronized (flags) {
            done = flags.b();
            flags.clear();
        }
        if (iterationFinishedEvent != null) {
            for (T listener : listeners) iterationFinishedEvent.c(listener, done);
        }
    }

    public void sendEvent(int eventFlag, Event<T> event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }

    public void release() {
        released = true;
        listeners.clear();
        queued.clear();
    }
}
