/*
 * Emitter for general player events. dispatchEvent passes straight to the base dispatch, and
 * onExternal registers persistent class listeners after converting the class and action through
 * InternalEventEmitter's shortClass and shortAction.
 */
package com.bitmovin.player.core.events;

import android.os.Handler;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.core.internal.InternalEventEmitter;

import app.subscriptions.Subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public class DefaultEventEmitter extends BaseEventEmitter<Event, EventBase> implements EventEmitter2 {
    public DefaultEventEmitter(Handler mainHandler) {
        super(mainHandler);
        Intrinsics.checkNotNullParameter(mainHandler, "mainHandler");
    }

    @Override
    public final <E extends Event> void dispatchEvent(E event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Delivery runs on the caller's thread, and listener errors are posted to the handler.
        dispatch(event);
    }

    @Override
    public final <E extends Event> void onExternal(KClass<E> eventClass, Function1<? super E, Unit> action) {
        // The app's listeners go to the unfiltered list, as one-shot ones do, but stay until removed.
        addClassListener(InternalEventEmitter.shortClass(eventClass), new Subscription<>(InternalEventEmitter.shortAction(action)), true);
    }
}
