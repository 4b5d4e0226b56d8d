/*
 * Makes the bridge's web view invisible, if there is one, and then forwards the event to the
 * bridge.
 */
package app.ui.web;

import android.view.View;

import com.bitmovin.player.api.event.Event;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideViewHandler extends Lambda implements l_2 {
    public final com.bitmovin.player.ui.web.bridge.WebUiBridge bridge;

    public HideViewHandler(com.bitmovin.player.ui.web.bridge.WebUiBridge bridge) {
        super(1);
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(event, "event");
        View webView = this.bridge.webView;
        if (webView != null) {
            // 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
            webView.setVisibility(4);
        }
        // The event is forwarded even when no web view exists.
        this.bridge.handleEvent(event);
        return Unit.INSTANCE;
    }
}
