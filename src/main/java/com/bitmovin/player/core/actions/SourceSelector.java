/*
 * Function that ignores its input and returns the tracks of the SetRemoteSubtitleTracks action it
 * holds; any other owner subtype makes invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;

public final class SourceSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        return ((SourceAction.SetRemoteSubtitleTracks) owner).tracks;

    }

    public SourceSelector(SourceAction action) {
        super(1);
        this.owner = action;
    }

    public final SourceAction owner;
}
