package callbacks;

import android.view.View;

import com.bitmovin.player.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The bridge's onWebViewCreated: puts the WebView into the player view, above the video. */
public final class PlayerViewBridgeListener implements Function1<View, Unit> {
    public final PlayerView playerView;

    public PlayerViewBridgeListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public Unit invoke(View webView) {
        playerView.addView(webView);
        return Unit.INSTANCE;
    }
}
