/*
 * Shared singleton handler for source-removed events. It clears the analytics link on the removed
 * source's analytics object, and h_2 creates that object first if the source has none.
 */
package com.bitmovin.player.analytics.a;

import com.bitmovin.player.api.event.PlayerEvent;

import il.l_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class e_2$b extends Lambda implements l_2 {
    public static final e_2$b J = new e_2$b();

    public e_2$b() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PlayerEvent.SourceRemoved sourceRemoved = (PlayerEvent.SourceRemoved) o;
        Intrinsics.checkNotNullParameter(sourceRemoved, "<name for destructuring parameter 0>");
        h_2.a(sourceRemoved.b_4).d = null;
        return Unit.INSTANCE;
    }
}
