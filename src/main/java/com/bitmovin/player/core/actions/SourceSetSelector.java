/*
 * Function that takes a Set and returns SetsKt.plus of it and null, a new set holding the input's
 * elements plus a null element.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

public final class SourceSetSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        Set it = (Set) value;

        return SetsKt.plus(it, (Object) null);

    }

    public SourceSetSelector(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
