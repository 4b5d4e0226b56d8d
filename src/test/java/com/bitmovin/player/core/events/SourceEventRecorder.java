package com.bitmovin.player.core.events;

import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.SourceEvent;

import java.util.ArrayList;
import java.util.List;

/** A source's event emitter for tests: keeps every event emitted, in order. */
public final class SourceEventRecorder extends BaseEventEmitter<SourceEvent, EventBase> implements EventEmitter3 {
    public final List<SourceEvent> events = new ArrayList<>();

    public SourceEventRecorder() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public <E extends Event> void dispatchEvent(E event) {
        events.add((SourceEvent) event);
    }

    /** The simple class names of the events of the given classes, sorted, and forgets all events. */
    @SafeVarargs
    public final List<String> take(Class<? extends SourceEvent>... types) {
        List<String> names = new ArrayList<>();
        for (SourceEvent event : events) {
            for (Class<? extends SourceEvent> type : types) {
                if (type == event.getClass()) {
                    names.add(type.getSimpleName());
                }
            }
        }
        names.sort(null);
        events.clear();
        return names;
    }
}
