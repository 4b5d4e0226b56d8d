/*
 * Updater that ignores its input and returns the period uid of a SetActivePeriodId action, which
 * StateStore stores as activePeriodId.
 */
package com.bitmovin.player.core.actions;

import kotlin.jvm.internal.Lambda;

import il.l_2;

public final class PlayerEventSelector extends Lambda implements l_2 {

    public final SourceAction action;

    @Override
    public final Object invoke(Object it) {
        return ((SourceAction.SetActivePeriodId) action).periodUid;
    }

    public PlayerEventSelector(SourceAction action) {
        super(1);
        this.action = action;
    }
}
