/*
 * Wraps a single call, releasing the engine's ExoPlayer, as a no-argument Kotlin function that the
 * caller can run later on a chosen thread.
 */
package lambda;

import com.bitmovin.player.core.engine.DefaultBitmovinExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Releases the engine's player; DefaultBitmovinExoPlayer.release() runs it on the app thread.
 */
@SuppressWarnings("rawtypes")
public final class ReleaseAction extends Lambda implements Function0 {
    public final DefaultBitmovinExoPlayer engine;

    public ReleaseAction(DefaultBitmovinExoPlayer engine) {
        super(0);
        this.engine = engine;
    }

    @Override
    public final Unit invoke() {
        // exoPlayer is read when the function is invoked, not when it is built.
        this.engine.exoPlayer.release();
        return Unit.INSTANCE;
    }
}
