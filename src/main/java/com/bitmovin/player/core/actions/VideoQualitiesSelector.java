package com.bitmovin.player.core.actions;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Update function for SourceAction.UpdateAvailableVideoQualities: the map of qualities per period
 * with the action's period set to the action's list.
 */
public final class VideoQualitiesSelector extends Lambda implements il.l_2 {
    public final SourceAction action;

    public VideoQualitiesSelector(SourceAction action) {
        super(1);
        this.action = action;
    }

    @Override
    public final Object invoke(Object current) {
        SourceAction.UpdateAvailableVideoQualities update = (SourceAction.UpdateAvailableVideoQualities) this.action;
        return MapsKt.plus((Map) current, new Pair<>(update.periodId, update.qualities));
    }
}
