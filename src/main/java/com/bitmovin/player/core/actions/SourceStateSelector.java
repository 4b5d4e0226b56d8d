/*
 * Function that ignores its input and returns the playheadMode of the SetPlayheadMode action it
 * holds; any other owner subtype makes invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;

public final class SourceStateSelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        return ((PlayerAction.SetPlayheadMode) owner).playheadMode;

    }

    public SourceStateSelector(PlayerAction action) {
        super(1);
        this.owner = action;
    }

    public final PlayerAction owner;
}
