package com.bitmovin.player.core.actions;

import kotlin.jvm.internal.Lambda;

/**
 * Update function StateStore hands to the state of a SourceAction.SetWindowInformation: the action's windowInformation.
 */
public final class WindowInformationMapper extends Lambda implements il.l_2 {
    public final SourceAction action;

    public WindowInformationMapper(SourceAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object current) {
        return ((SourceAction.SetWindowInformation) this.action).windowInformation;
    }
}
