/*
 * Two-way lookup between track groups and their string ids.
 */
package com.bitmovin.player.core.audio;

import com.bitmovin.media3.common.TrackGroup;

public interface TrackGroupIdMap {
    TrackGroup getGroupForId(String str);

    String getIdForGroup(TrackGroup trackGroup);
}
