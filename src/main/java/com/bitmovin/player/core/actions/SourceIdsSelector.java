/*
 * Function that ignores its input and returns the tracks of the SetSideLoadedSubtitleTracks action
 * it holds; other SourceAction subtypes make invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;

public final class SourceIdsSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        return ((SourceAction.SetSideLoadedSubtitleTracks) this.owner).tracks;

    }

    public SourceIdsSelector(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
