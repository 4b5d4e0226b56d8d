/*
 * Function that casts its argument to BufferedRange, checks it with
 * InteropUtils.checkParameterNotNull and discards it, then returns the buffered range from the
 * captured SetBufferedVideoRange action.
 */
package com.bitmovin.player.core.actions;

import com.bitmovin.player.core.buffer.BufferedRange;
import app.bridge2.InteropUtils;

public final class ElementMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SourceAction action;

    public ElementMapper(SourceAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1) {
        InteropUtils.checkParameterNotNull((BufferedRange) p1, "it");
        return ((SourceAction.SetBufferedVideoRange) this.action).bufferedRange;
    }
}
