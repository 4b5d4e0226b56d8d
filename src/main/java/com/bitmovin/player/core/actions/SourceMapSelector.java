package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class SourceMapSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        Map it = (Map) value;

        // Reads the input as a Map and passes it to MapsKt.plus along with the action's periodId and
        // tracks. The owner must be UpdateManifestSubtitleTracks.
        return MapsKt.plus(it, new Pair<>((((SourceAction.UpdateManifestSubtitleTracks) this.owner).periodId), (((SourceAction.UpdateManifestSubtitleTracks) this.owner).tracks)));

    }

    public SourceMapSelector(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
