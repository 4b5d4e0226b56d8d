package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import yk.b0_2;

import java.util.Map;

public final class SourceMapSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        Map it = (Map) value;

        // Reads the input as a Map and passes it to b0_2.Q along with the action's periodId and
        // tracks. The owner must be UpdateManifestSubtitleTracks.
        return b0_2.Q(it, new Pair<>((((SourceAction.UpdateManifestSubtitleTracks) this.owner).periodId), (((SourceAction.UpdateManifestSubtitleTracks) this.owner).tracks)));

    }

    public SourceMapSelector(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
