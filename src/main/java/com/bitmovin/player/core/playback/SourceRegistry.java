/*
 * Disposable registry that lists the PlayerSource objects it knows and accepts SourceListener
 * registrations.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.di.SourceListener;

import java.util.List;

public interface SourceRegistry extends Disposable {
    List<PlayerSource> getAll();

    void register(SourceListener sourceListener);
}
