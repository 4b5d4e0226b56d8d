/*
 * Kotlin extension helpers for ViewingDirection, each returning a new instance built from the
 * fields a, b and c and leaving its inputs unchanged.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.orientation.ViewingDirection;

import kotlin.jvm.internal.Intrinsics;

public final class ViewingDirectionKt {
    public static final ViewingDirection copy(ViewingDirection viewingDirection) {
        Intrinsics.checkNotNullParameter(viewingDirection, "<this>");
        return new ViewingDirection(viewingDirection.a, viewingDirection.b, viewingDirection.c);
    }

    public static final ViewingDirection plus(ViewingDirection viewingDirection, ViewingDirection viewingDirection2) {
        Intrinsics.checkNotNullParameter(viewingDirection, "<this>");
        Intrinsics.checkNotNullParameter(viewingDirection2, "other");
        // Adds component by component; for example, (10, 0, 5) plus (20, 0, -5) gives (30, 0, 0),
        // with no wrapping or clamping here.
        return new ViewingDirection(viewingDirection.a + viewingDirection2.a, viewingDirection.b + viewingDirection2.b, viewingDirection.c + viewingDirection2.c);
    }
}
