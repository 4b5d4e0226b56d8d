package com.bitmovin.player.core.trackselection;

import android.content.Context;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * Another name of the player's track selector (see AudioTrackRegistry); adds nothing. Being the
 * last of the chain, an instance of it passes under all three names.
 */
public class OttTrackSelector extends CustomTrackSelector {
    public OttTrackSelector(Context context) {
        super(context);
    }

    public OttTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        super(context, trackSelectionFactory);
    }
}
