/*
 * Interface that turns a list of subtitle tracks into subtitle media sources using the given
 * DataSource.Factory.
 */
package com.bitmovin.player.core.sources;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.engine.SubtitleMediaSource;

import java.util.List;

public interface SubtitleSourceProvider {
    List<SubtitleMediaSource> createSubtitleSources(List<? extends SubtitleTrack> list, DataSource.Factory factory);
}
