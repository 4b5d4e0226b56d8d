/*
 * Subtitle track controller that only holds a public, reassignable delegate controller.
 */
package com.bitmovin.player.core.subtitle3;

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;

public class DelegatingSubtitleTrackController implements SubtitleTrackController {

    public SubtitleTrackController delegate;
}
