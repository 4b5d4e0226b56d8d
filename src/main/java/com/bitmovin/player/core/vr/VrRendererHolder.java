/*
 * Holds the current VrRenderer in a Kotlin observable-property delegate and lets one optional
 * listener hear about changes. getRenderer reads the value from the RendererObserver through the
 * property reference built in the static block. When the value changes, afterChange passes the old
 * and new renderers to rendererChangeListener if one is set.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrRenderer;

import il.p_2;
import jl.c0_2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class VrRendererHolder {

    public final RendererObserver rendererDelegate;

    /**
     * Null until assigned, and then changes go unreported; only one listener is kept, so assigning
     * replaces the previous one.
     */
    public p_2<? super VrRenderer, ? super VrRenderer, Unit> rendererChangeListener;

    public VrRendererHolder(VrRenderer initial) {
        rendererDelegate = new RendererObserver(initial, this);
    }

    public static final KProperty<Object>[] properties;
    static {
        // Describes the renderer property for the delegate calls; the name and getter signature
        // serve only as metadata.
        MutablePropertyReference1Impl rendererProperty = new MutablePropertyReference1Impl(VrRendererHolder.class, "renderer", "getRenderer()Lcom/bitmovin/player/api/vr/VrRenderer;", 0);
        Objects.requireNonNull(c0_2.a);
        properties = new KProperty[] { rendererProperty };
    }

    public final VrRenderer getRenderer() {
        // properties[0] is the single reference built in the static block.
        return (VrRenderer) rendererDelegate.getValue(this, properties[0]);
    }

    // Passes the old and the new renderer to the listener after every change.
    public static final class RendererObserver extends ObservableProperty<Object> {
        public final VrRendererHolder holder;

        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
            VrRenderer renderer = (VrRenderer) newValue;
            VrRenderer renderer2 = (VrRenderer) oldValue;
            // The listener is read when each change happens, so one set after construction still
            // hears later changes.
            p_2 listener = holder.rendererChangeListener;
            if (listener != null) {
                listener.invoke(renderer2, renderer);
            }
        }

        public RendererObserver(Object initialValue, VrRendererHolder holder) {
            super(initialValue);
            this.holder = holder;
        }
    }
}
