/*
 * Function that ignores its input and returns the sourceId of the SetActiveSourceId action it
 * holds; any other owner subtype makes invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;

public final class SourceIdSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        return ((PlayerAction.SetActiveSourceId) owner).sourceId;

    }

    public SourceIdSelector(PlayerAction action) {
        super(1);
        this.owner = action;
    }

    public final PlayerAction owner;
}
