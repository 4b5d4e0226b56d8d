package handlers;

import app.ui.web.EventForwarder;

import com.bitmovin.player.ui.web.bridge.WebUiBridge;

import il.l_2;

import kotlin.jvm.internal.Lambda;

/** Hands CastStopped to the web UI followed by a Ready event (the same steps as EventForwarder). */
public final class CastStoppedHandler extends Lambda implements l_2 {
    public final EventForwarder forwarder;

    public CastStoppedHandler(WebUiBridge bridge) {
        super(1);
        this.forwarder = new EventForwarder(bridge);
    }

    @Override
    public final Object invoke(Object event) {
        return forwarder.invoke(event);
    }
}
