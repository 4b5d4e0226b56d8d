/*
 * Updater that ignores its input and returns the subtitle track of a SetSelectedSubtitleTrack
 * action, which StateStore writes into selectedSubtitleTrack.
 */
package com.bitmovin.player.core.actions;

import kotlin.jvm.internal.Lambda;

import il.l_2;

public final class SubtitleTrackIdSelector extends Lambda implements l_2 {

    public final SourceAction action;

    @Override
    public final Object invoke(Object it) {
        return ((SourceAction.SetSelectedSubtitleTrack) action).subtitleTrack;
    }

    public SubtitleTrackIdSelector(SourceAction action) {
        super(1);
        this.action = action;
    }
}
