/*
 * Observable property delegate for AdViewContainer's view group: after each assignment it forwards
 * the old and new groups to the owner's onViewGroupChanged, if one is set.
 */
package com.bitmovin.player.core.ads;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ViewGroupObserver extends ObservableProperty<Object> {
    public final AdViewContainer owner;

    public ViewGroupObserver(AdViewContainer owner) {
        // The initial value is null, so the first change reports null as the old group.
        super(null);
        this.owner = owner;
    }

    @Override // ObservableProperty
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        ViewGroup newValue0 = (ViewGroup) newValue;
        ViewGroup oldValue0 = (ViewGroup) oldValue;
        il.p_2 onViewGroupChanged = this.owner.onViewGroupChanged;
        if (onViewGroupChanged != null) {
            onViewGroupChanged.invoke(oldValue0, newValue0);
        }
    }
}
