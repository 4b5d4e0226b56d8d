/*
 * Holds a view group in an observable delegate, so each assignment calls onViewGroupChanged with
 * the old and new group.
 */
package com.bitmovin.player.core.ads;

import android.view.ViewGroup;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class AdViewContainer {
    
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new MutablePropertyReference1Impl(AdViewContainer.class, "viewGroup", "getViewGroup()Landroid/view/ViewGroup;", 0)};
    
    public il.p_2<? super ViewGroup, ? super ViewGroup, Unit> onViewGroupChanged;
    
    public final ViewGroupObserver viewGroupDelegate = new ViewGroupObserver(this);

    public final ViewGroup getViewGroup() {
        // Reads through the delegate, passing PROPERTIES[0] as the property reference; the value
        // is null until first set.
        return (ViewGroup) this.viewGroupDelegate.getValue(this, PROPERTIES[0]);
    }
}
