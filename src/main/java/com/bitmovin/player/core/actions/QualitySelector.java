/*
 * Function that ignores its input and returns the quality of the SetPlaybackVideoQuality action it
 * was built with; any other owner subtype makes invoke throw ClassCastException.
 */
package com.bitmovin.player.core.actions;

import il.l_2;
import kotlin.jvm.internal.Lambda;

public final class QualitySelector extends Lambda
        implements l_2
{
    @Override
    public final Object invoke(Object value) {
        return ((PlayerAction.SetPlaybackVideoQuality) owner).quality;

    }

    public QualitySelector(PlayerAction action) {
        super(1);
        this.owner = action;
    }

    public final PlayerAction owner;
}
