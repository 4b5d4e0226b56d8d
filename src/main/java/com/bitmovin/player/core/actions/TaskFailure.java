package com.bitmovin.player.core.actions;

import kotlin.jvm.internal.Lambda;

/**
 * Update function StateStore hands to the state of a SourceAction.SetSelectedVideoQuality: the action's videoQuality.
 */
public final class TaskFailure extends Lambda implements il.l_2 {
    public final SourceAction action;

    public TaskFailure(SourceAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object current) {
        return ((SourceAction.SetSelectedVideoQuality) this.action).videoQuality;
    }
}
