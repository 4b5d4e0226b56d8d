package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class SourceMapAppender extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        Map it = (Map) value;

        // Passes the input map to MapsKt.plus with the action's periodId and tracks. The owner must be
        // UpdateAvailableAudio.
        return MapsKt.plus(it, new Pair<>((((SourceAction.UpdateAvailableAudio) owner).periodId), (((SourceAction.UpdateAvailableAudio) owner).tracks)));

    }

    public SourceMapAppender(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
