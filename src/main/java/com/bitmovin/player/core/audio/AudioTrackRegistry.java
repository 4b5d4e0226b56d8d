package com.bitmovin.player.core.audio;

import android.content.Context;

import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;

/** The player's track selector under another name: {@link com.bitmovin.player.core.trackselection.AudioTrackRegistry} (through its twin name in core.trackinfo, so one selector serves callers of both names). */
public class AudioTrackRegistry extends com.bitmovin.player.core.trackinfo.AudioTrackRegistry {
    public AudioTrackRegistry(Context context) {
        super(context);
    }

    public AudioTrackRegistry(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        super(context, trackSelectionFactory);
    }
}
