/*
 * Contract that maps sources to and from indexes and exposes connection state, a ready callback
 * and teardown; indexOf may return null.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.playback.PlayerSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CastSourcesMapper2 {
    void destroy();

    Integer indexOf(Source source);

    boolean isConnected();

    void onReady(Function0<Unit> callback);

    PlayerSource getSource(int index);
}
