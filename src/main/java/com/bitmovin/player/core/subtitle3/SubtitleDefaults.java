/*
 * Shared subtitle defaults; implementers such as CueTracker inherit them and, through this
 * interface, also become Disposable.
 */
package com.bitmovin.player.core.subtitle3;

import androidx.annotation.NonNull;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;

public interface SubtitleDefaults extends Disposable {

    @NonNull
    Cue.AnchorType DEFAULT_CUE_LINE_ANCHOR = Cue.AnchorType.AnchorTypeMiddle;

    @NonNull
    Cue.AnchorType DEFAULT_CUE_POSITION_ANCHOR = DEFAULT_CUE_LINE_ANCHOR;

    /**
     * The off subtitle track
     */
    @NonNull SubtitleTrack OFF_SUBTITLE_TRACK = new SubtitleTrack(
            "",
            null,
            "off",
            "bitmovin-off",
            true,
            null,
            false);
}
