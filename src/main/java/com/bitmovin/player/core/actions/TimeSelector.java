/*
 * Function that ignores its input and returns the playbackTime of the SetPlaybackTime action it
 * holds; any other owner subtype makes invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;

public final class TimeSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        return ((PlayerAction.SetPlaybackTime) owner).playbackTime;
    }

    public TimeSelector(PlayerAction action) {
        super(1);
        this.owner = action;
    }

    public final PlayerAction owner;
}
