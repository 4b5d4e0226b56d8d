package handlers;

import app.ui.web.EventForwarder;

import com.bitmovin.player.ui.web.bridge.WebUiBridge;

import il.l_2;

import jl.k_2;

/** Hands CastStopped to the web UI followed by a Ready event (the same steps as EventForwarder). */
public final class CastStoppedHandler extends k_2 implements l_2 {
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
