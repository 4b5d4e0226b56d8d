package com.bitmovin.player.core.trackselection;

import android.content.Context;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * Another name of the player's track selector (see AudioTrackRegistry); adds nothing.
 */
public class CustomTrackSelector extends AudioTrackRegistry {
    public CustomTrackSelector(Context context) {
        super(context);
    }

    public CustomTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        super(context, trackSelectionFactory);
    }
}
