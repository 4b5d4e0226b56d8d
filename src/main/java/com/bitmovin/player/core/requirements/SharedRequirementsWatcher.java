package com.bitmovin.player.core.requirements;

import android.content.Context;

import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;

/**
 * The one requirements watcher all offline download managers share; its listener hands each change
 * on to the managers' own listeners.
 */
public final class SharedRequirementsWatcher extends RequirementsWatcher {
    public SharedRequirementsWatcher(Context context, RequirementsWatcher.Listener listener, Requirements requirements) {
        super(context, listener, requirements);
    }
}
