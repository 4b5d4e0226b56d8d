/*
 * Lookup of PlayerSource objects: all of them, by name, by URL, or the current one.
 */
package com.bitmovin.player.core.playback;

import java.util.List;

public interface SourceRepository {
    List<PlayerSource> getAll();

    PlayerSource getByName(String str);

    PlayerSource getByUrl(String str);

    PlayerSource getCurrent();

    PlayerSource getCurrentOrNull();
}
