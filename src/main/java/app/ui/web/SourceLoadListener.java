/*
 * EventListener that runs the static e_2.a with the stored handlers for each SourceEvent.Load.
 */
package app.ui.web;

import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.SourceEvent;
import kotlin.jvm.internal.Intrinsics;

public final class SourceLoadListener implements EventListener {
    public final com.bitmovin.player.ui.web.b.e_2 handlers;

    public SourceLoadListener(com.bitmovin.player.ui.web.b.e_2 handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onEvent(Event event) {
        // Other event types make the cast throw. The event is not passed on.
        Intrinsics.checkNotNullParameter((SourceEvent.Load) event, "p0");
        com.bitmovin.player.ui.web.b.e_2.a(this.handlers);
    }
}
