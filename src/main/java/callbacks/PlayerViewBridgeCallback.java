package callbacks;

import android.view.View;

import com.bitmovin.player.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The bridge's onWebViewDestroyed: takes the WebView out of the player view. */
public final class PlayerViewBridgeCallback implements Function1<View, Unit> {
    public final PlayerView playerView;

    public PlayerViewBridgeCallback(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public Unit invoke(View webView) {
        playerView.removeView(webView);
        return Unit.INSTANCE;
    }
}
