/*
 * Function that takes a list of source ids and returns p_2.V applied to that list and the sourceId
 * of its RemoveSourceId action; any other owner subtype makes invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;
import yk.p_2;

import java.util.List;

public final class SourceIdsAppender extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        List it = (List) value;

        return p_2.V(it, ((PlayerAction.RemoveSourceId) owner).sourceId);

    }

    public SourceIdsAppender(PlayerAction action) {
        super(1);
        this.owner = action;
    }

    public final PlayerAction owner;
}
