/*
 * Forwards a cast-start event to the web UI bridge, then always sends a Ready event after it. When
 * the event's b_4 is null, a copy named "remote device" is forwarded in its place.
 */
package app.ui.web;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CastStartedHandler extends Lambda implements l_2 {
    public final com.bitmovin.player.ui.web.bridge.WebUiBridge bridge;

    public CastStartedHandler(com.bitmovin.player.ui.web.bridge.WebUiBridge bridge) {
        super(1);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(event, "originalEvent");
        // The cast throws if the bridge routes any other event type here.
        PlayerEvent.CastStarted it = (PlayerEvent.CastStarted) event;
        // Use a generic device name when the original event carries none.
        if (it.b_4 == null) {
            it = new PlayerEvent.CastStarted("remote device");
            // The copy keeps the original timestamp, so only the device name differs.
            it.timestamp = event.timestamp;
        }
        this.bridge.handleEvent(it);
        this.bridge.handleEvent(new PlayerEvent.Ready());
        return Unit.INSTANCE;
    }
}
