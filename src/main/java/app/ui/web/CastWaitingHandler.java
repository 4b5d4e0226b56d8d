/*
 * Forwards a cast-waiting event to the web UI bridge. When its payload's b_4 is null, a rebuilt
 * event with "remote device" is forwarded instead.
 */
package app.ui.web;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.CastPayload;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CastWaitingHandler extends Lambda implements l_2 {
    public final com.bitmovin.player.ui.web.bridge.WebUiBridge bridge;

    public CastWaitingHandler(com.bitmovin.player.ui.web.bridge.WebUiBridge bridge) {
        super(1);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(event, "originalEvent");
        PlayerEvent.CastWaitingForDevice it = (PlayerEvent.CastWaitingForDevice) event;
        CastPayload original = it.b_4;
        // Use a generic device name when the original payload carries none.
        if (original.b_4 == null) {
            // The rebuilt payload keeps the original's a value and replaces only the name.
            CastPayload payload = new CastPayload(original.a, "remote device");
            it = new PlayerEvent.CastWaitingForDevice(payload);
            // Copying the timestamp keeps the replacement event at the original time.
            it.timestamp = event.timestamp;
        }
        // Unlike the cast-start handler, no Ready event follows.
        this.bridge.handleEvent(it);
        return Unit.INSTANCE;
    }
}
