/*
 * Takes a result, requires it to be a non-null hb.h_2.c_2, then calls s() on the stored hb.h_2 if
 * constructed with true, otherwise r().
 */
package com.bitmovin.player.core.cast;

import kotlin.jvm.internal.Intrinsics;

public final class CastStateCallback<R extends pb.c_2> implements pb.d_2 {
    public final boolean enabled;
    public final hb.h_2 mediaChannel;

    public CastStateCallback(boolean z4, hb.h_2 mediaChannel) {
        this.enabled = z4;
        this.mediaChannel = mediaChannel;
    }

    @Override
    public final void a(pb.c_2 result) {
        Intrinsics.checkNotNullParameter((hb.h_2.c_2) result, "it");
        if (this.enabled) {
            this.mediaChannel.s();
        } else {
            this.mediaChannel.r();
        }
    }
}
