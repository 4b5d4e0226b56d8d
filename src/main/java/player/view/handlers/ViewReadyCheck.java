package player.view.handlers;

import com.bitmovin.player.PlayerView;

import references.LambdaBase;

import functions.NullaryFunction;

/**
 * Holds the view directly and returns a boxed Boolean.
 */
public final class ViewReadyCheck
extends LambdaBase
implements NullaryFunction {
    public final PlayerView playerView;

    public ViewReadyCheck(PlayerView playerView) {
        super(0);
        this.playerView = playerView;
    }

    // True when no player is attached or the view config flag is set
    @Override
    public final Object invoke() {
        PlayerView playerView = this.playerView;
        // When no player is attached, getConfig is never reached.
        return playerView.V == null || playerView.getConfig().b_4;
    }
}
