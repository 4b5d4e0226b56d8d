/*
 * Runs a JavaScript string in the bridge's WebView. When the bridge has no WebView, it emits a
 * General warning event through the event emitter and passes a message to the
 * JsUtils.jsonConverter value instead.
 */
package app.ui.web;

import android.webkit.WebView;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

public final class JsCallRunnable implements Runnable {
    public final com.bitmovin.player.ui.web.bridge.WebUiBridge bridge;
    public final String jsCall;

    public JsCallRunnable(com.bitmovin.player.ui.web.bridge.WebUiBridge bridge, String jsCall) {
        this.bridge = bridge;
        this.jsCall = jsCall;
    }

    @Override
    public final void run() {
        com.bitmovin.player.ui.web.bridge.WebUiBridge owner = this.bridge;
        String jsCall = this.jsCall;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(jsCall, "$jsCall");
        // The WebView is read when run executes, not when the runnable is built.
        WebView web = owner.webView;
        if (web == null) {
            owner.eventEmitter.W(new PlayerEvent.Warning(PlayerWarningCode.General, "Call could not be relayed to Web UI. No WebView available."));
            ((ln.b_2) com.bitmovin.player.ui.web.bridge.JsUtils.jsonConverter.getValue()).c("sendJsToWebView. webView is null, so the js can not be send");
            return;
        }
        // The null callback means the script's result is ignored.
        web.evaluateJavascript(jsCall, null);
    }
}
