package com.bitmovin.player.core.offline4;

import com.bitmovin.media3.exoplayer.offline.Download;

import java.util.List;

/** Turns a download into the stored track items of its stream keys (a = createDownloadKeys). */
public interface o_2 {
    List a(Download download);
}
