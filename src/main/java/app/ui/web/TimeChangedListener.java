/*
 * EventListener that runs the static e_2.c with the stored handlers for each
 * PlayerEvent.TimeChanged.
 */
package app.ui.web;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import kotlin.jvm.internal.Intrinsics;

public final class TimeChangedListener implements EventListener {
    public final com.bitmovin.player.ui.web.b.e_2 handlers;

    public TimeChangedListener(com.bitmovin.player.ui.web.b.e_2 handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onEvent(Event event) {
        // Other event types make the cast throw. The event is not passed on.
        Intrinsics.checkNotNullParameter((PlayerEvent.TimeChanged) event, "p0");
        com.bitmovin.player.ui.web.b.e_2.c(this.handlers);
    }
}
