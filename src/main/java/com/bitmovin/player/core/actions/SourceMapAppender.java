package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import yk.b0_2;

import java.util.Map;

public final class SourceMapAppender extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        Map it = (Map) value;

        // Passes the input map to b0_2.Q with the action's periodId and tracks. The owner must be
        // UpdateAvailableAudio.
        return b0_2.Q(it, new Pair<>((((SourceAction.UpdateAvailableAudio) owner).periodId), (((SourceAction.UpdateAvailableAudio) owner).tracks)));

    }

    public SourceMapAppender(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
