/*
 * Function that ignores its input and returns the playback of the UpdatePlayback action it holds;
 * any other owner subtype makes invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;

public final class SourceSelectorById extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        return ((PlayerAction.UpdatePlayback) owner).playback;

    }

    public SourceSelectorById(PlayerAction action) {
        super(1);
        this.owner = action;
    }

    public final PlayerAction owner;
}
