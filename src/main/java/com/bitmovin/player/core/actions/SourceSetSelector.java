package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;
import yk.d0_2;

import java.util.Set;

public final class SourceSetSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        Set it = (Set) value;

        // Owner is never read here; the result depends only on the input set.
        return d0_2.N(it, null);

    }

    public SourceSetSelector(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
