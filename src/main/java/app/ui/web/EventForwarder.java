/*
 * Forwards any player event to the web UI bridge and follows it with a fresh Ready event.
 */
package app.ui.web;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventForwarder extends Lambda implements l_2 {
    public final com.bitmovin.player.ui.web.bridge.WebUiBridge bridge;

    public EventForwarder(com.bitmovin.player.ui.web.bridge.WebUiBridge bridge) {
        super(1);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        // A null event throws here, before anything reaches the bridge.
        Intrinsics.checkNotNullParameter(event, "event");
        this.bridge.handleEvent(event);
        // A new Ready instance is made on each call.
        this.bridge.handleEvent(new PlayerEvent.Ready());
        return Unit.INSTANCE;
    }
}
