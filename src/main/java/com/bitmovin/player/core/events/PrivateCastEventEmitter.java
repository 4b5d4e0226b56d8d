/*
 * Emitter whose dispatch side accepts any Event and whose emit side takes PrivateCastEvent;
 * dispatchEvent forwards straight to the base dispatch with no cast.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.event.PrivateCastEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PrivateCastEventEmitter extends BaseEventEmitter<Event, PrivateCastEvent> implements CastEventEmitter {
    public PrivateCastEventEmitter(Handler handler) {
        super(handler);
        Intrinsics.checkNotNullParameter(handler, "mainHandler");
    }

    @Override
    public final <E extends Event> void dispatchEvent(E e) {
        dispatch(e);
    }
}
