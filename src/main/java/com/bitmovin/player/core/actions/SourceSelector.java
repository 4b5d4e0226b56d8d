package com.bitmovin.player.core.actions;

import il.l_2;
import jl.k_2;

public final class SourceSelector extends k_2
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        // Ignores the input. The owner must be SetRemoteSubtitleTracks, or the cast throws
        // ClassCastException.
        return ((SourceAction.SetRemoteSubtitleTracks) owner).tracks;

    }

    public SourceSelector(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
