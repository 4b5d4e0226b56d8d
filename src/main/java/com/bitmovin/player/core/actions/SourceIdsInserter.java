/*
 * Function that takes a list of source ids and returns a list with the AddSourceId action's
 * sourceId inserted at the action's index.
 */
package com.bitmovin.player.core.actions;

import a.b_2;

import il.l_2;
import kotlin.jvm.internal.Lambda;
import yk.p_2;

import java.util.List;

public final class SourceIdsInserter extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        List sourceIds = (List) value;

        // A null index falls back to b_2.l of the list plus one.
        int position = ((PlayerAction.AddSourceId) owner).index != null ? ((PlayerAction.AddSourceId) owner).index : b_2.l(sourceIds) + 1;

        List mutable;
        mutable = p_2.e0(sourceIds);

        String sourceId = ((PlayerAction.AddSourceId) owner).sourceId;

        // List.add(int, E) throws IndexOutOfBoundsException when position is negative or above the
        // list size.
        mutable.add(position, sourceId);
        return p_2.c0(mutable);

    }

    public SourceIdsInserter(PlayerAction action) {
        super(1);
        this.owner = action;
    }

    public final PlayerAction owner;
}
