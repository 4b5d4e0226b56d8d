package com.bitmovin.player.core.actions;

import kotlin.jvm.internal.Lambda;

/**
 * Update function StateStore hands to the state of a SourceAction.SetRemoteDuration: the action's duration.
 */
public final class RemoteDurationSelector extends Lambda implements il.l_2 {
    public final SourceAction action;

    public RemoteDurationSelector(SourceAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object current) {
        return ((SourceAction.SetRemoteDuration) this.action).duration;
    }
}
