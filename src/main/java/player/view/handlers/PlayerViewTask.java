/*
 * Runnable whose two untyped slots are read according to kind. Kind 0 treats them as a UiConfig
 * and a PlayerView: for a web UI it reuses or lazily creates the view's bridge in L, moves the
 * bridge's event handlers to the view's current player, refreshes the CSS and JS locations and
 * reloads the bridge's web view; for a disabled UI it releases and clears the bridge. Any other
 * kind treats them as a PendingQueue and a Deferred and files the deferred under the queue's lock.
 */
package player.view.handlers;

import android.content.Context;
import android.os.Handler;
import android.webkit.URLUtil;
import android.webkit.WebView;

import queues.PendingQueue;

import providers.Deferred;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.ui.UiConfig;
import com.bitmovin.player.api.ui.UserInterfaceApi;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.internal.ThreadingUtil;
import com.google.android.gms.cast.CastDevice;

import text.StringBuilderFactory;

import mileria.CastContextHolder;
import mileria.CastSessionWrapper;

import functions.UnaryFunction;

import reflection.ClassReference;

import runtime.RuntimeChecks;

import tasks.LoadUrlTask;

import callbacks.PlayerViewBridgeCallback;
import callbacks.PlayerViewBridgeListener;

import basics.LazyRef;

import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

public final class PlayerViewTask implements Runnable {
    /**
     * Holds the UiConfig for kind 0, otherwise the PendingQueue.
     */
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run: 0 for UI configuration, anything else for queueing.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Applies a UI configuration to a player view
                UiConfig uiConfig = (UiConfig) this.first;
                PlayerView playerView = (PlayerView) this.second;
                int ignored = PlayerView.g0;
                RuntimeChecks.checkParameterNotNull(uiConfig, "$uiConfig");
                RuntimeChecks.checkParameterNotNull(playerView, "this$0");
                com.bitmovin.player.ui.web.bridge.PlayerUiJavaScriptInterface javascriptInterface = null;
                if (uiConfig instanceof UiConfig.WebUi) {
                    UiConfig.WebUi webUi = (UiConfig.WebUi) uiConfig;
                    com.bitmovin.player.ui.web.bridge.WebUiBridge webUiBridge = playerView.L;
                    // The bridge is created only when absent, and storing it in L lets later runs
                    // reuse the same bridge.
                    if (webUiBridge == null) {
                        com.bitmovin.player.ui.web.c.d_2 webUiFactory = playerView.K;
                        com.bitmovin.player.core.t.f_2 uiEventEmitter = playerView.P;
                        if (uiEventEmitter == null) {
                            // A null emitter aborts the whole update with an exception before any
                            // bridge is built.
                            RuntimeChecks.throwUninitialized("uiEventEmitter");
                            throw null;
                        }
                        com.bitmovin.player.base.b.b_2 scopeProvider = playerView.c0;
                        Handler mainHandler = playerView.N;
                        Objects.requireNonNull(webUiFactory);
                        RuntimeChecks.checkParameterNotNull(scopeProvider, "scopeProvider");
                        RuntimeChecks.checkParameterNotNull(mainHandler, "mainHandler");
                        Context context = playerView.getContext();
                        RuntimeChecks.requireNonNullNamed(context, "playerView.context");
                        PlayerViewBridgeCallback bridgeCallback = new PlayerViewBridgeCallback(playerView);
                        PlayerViewBridgeListener bridgeListener = new PlayerViewBridgeListener(playerView);
                        webUiBridge = new com.bitmovin.player.ui.web.bridge.WebUiBridge(context, playerView, uiEventEmitter, scopeProvider, bridgeCallback, bridgeListener, mainHandler);
                        playerView.L = webUiBridge;
                    }
                    Player player = playerView.V;
                    // Rebinding happens only when the view's player differs from the bridge's, and
                    // old handlers are unregistered first so none stay attached to the previous
                    // player. With a null new player, handlers are removed and none are added.
                    if (!RuntimeChecks.equalsNullable(webUiBridge.player, player)) {
                        webUiBridge.unregisterPlayerEventHandlers();
                        webUiBridge.player = player;
                        if (player != null) {
                            // Registers each event class and handler pair from the bridge's map on
                            // the new player.
                            for (Map.Entry entry : webUiBridge.playerEventHandlers.entrySet()) {
                                player.on((kotlin.reflect.KClass) entry.getKey(), (kotlin.jvm.functions.Function1) entry.getValue());
                            }
                            // When v() returns true, the bridge is sent a CastStarted event
                            // immediately.
                            if (player.v()) {
                                CastSessionWrapper castSession = CastContextHolder.getSharedInstance(webUiBridge.context).getSessionManager().getCurrentCastSession();
                                String deviceName;
                                CastDevice castDevice;
                                // Falls back to "remote device" when there is no current session,
                                // the session has no device, or the device's M is null.
                                if (castSession == null || (castDevice = castSession.getCastDevice()) == null || (deviceName = castDevice.M) == null) {
                                    deviceName = "remote device";
                                }
                                webUiBridge.handleEvent(new PlayerEvent.CastStarted(deviceName));
                            }
                        }
                        // Locations are refreshed only inside this player-changed block, so a
                        // config applied with the same player leaves them and the page untouched.
                        // Each location replaces the bridge's value only if URLUtil accepts it,
                        // and a null or invalid one keeps the previous value.
                        String cssLocation = webUi.a;
                        Lazy ignoredValue = com.bitmovin.player.ui.web.bridge.JsUtils.jsonConverter;
                        if (!URLUtil.isValidUrl(cssLocation)) {
                            cssLocation = null;
                        }
                        if (cssLocation != null) {
                            webUiBridge.cssLocation = cssLocation;
                        }
                        String supplementalCssLocation = webUi.b_4;
                        if (!URLUtil.isValidUrl(supplementalCssLocation)) {
                            supplementalCssLocation = null;
                        }
                        if (supplementalCssLocation != null) {
                            webUiBridge.supplementalCssLocation = supplementalCssLocation;
                        }
                        String jsLocation = webUi.c;
                        if (!URLUtil.isValidUrl(jsLocation)) {
                            jsLocation = null;
                        }
                        if (jsLocation != null) {
                            webUiBridge.jsLocation = jsLocation;
                        }
                        WebView webView = webUiBridge.webView;
                        // Without a web view, nothing is loaded or exposed to JavaScript.
                        if (webView != null) {
                            String url = StringBuilderFactory.create("file:///android_asset/player-ui.html")
                                    .append(StringBuilderFactory.create("?uicss=").append(com.bitmovin.player.ui.web.bridge.JsUtils.encodeForUrl(webUiBridge.cssLocation))
                                    .toString()).append("&uijs=" + com.bitmovin.player.ui.web.bridge.JsUtils.encodeForUrl(webUiBridge.jsLocation))
                                    .append("&supplementaluicss=" + com.bitmovin.player.ui.web.bridge.JsUtils.encodeForUrl(webUiBridge.supplementalCssLocation))
                                    .append("&playbackSpeedSelectionEnabled=" + webUi.d).toString();
                            RuntimeChecks.requireNonNullNamed(url, "StringBuilder().apply(builderAction).toString()");
                            Player boundPlayer = webUiBridge.player;
                            // The JavaScript interface is built only when the bridge has a player;
                            // otherwise null is handed to setJavascriptObject under the name
                            // "Android".
                            if (boundPlayer != null) {
                                UserInterfaceApi userInterface = webUiBridge.userInterface;
                                ScopeProvider bridgeScopeProvider = webUiBridge.scopeProvider;
                                javascriptInterface = new com.bitmovin.player.ui.web.bridge.PlayerUiJavaScriptInterface(boundPlayer, userInterface, webUiBridge, boundPlayer, bridgeScopeProvider);
                            }
                            webUiBridge.setJavascriptObject(webView, javascriptInterface, "Android");
                            // The load is handed to ThreadingUtil with the bridge's handler rather
                            // than called on the web view directly.
                            ThreadingUtil.a.a(webUiBridge.handler, new LoadUrlTask(webView, url, 1));
                        }
                    }
                } else if (uiConfig instanceof UiConfig.Disabled) {
                    com.bitmovin.player.ui.web.bridge.WebUiBridge webUiBridge = playerView.L;
                    if (webUiBridge != null) {
                        webUiBridge.release();
                    }
                    playerView.L = null;
                }
                return;
            }
            // Any kind other than 0 lands here.
            default: {
                PendingQueue queue = (PendingQueue) this.first;
                Deferred deferred = (Deferred) this.second;
                // Locking the queue makes the null check on resolved and the add one atomic step.
                // While resolved is null, the deferred waits in pending; once resolved exists,
                // get() is called now, inside the lock, and its value is appended.
                synchronized (queue) {
                    if (queue.resolved == null) {
                        queue.pending.add(deferred);
                    } else {
                        queue.resolved.add(deferred.get());
                    }
                }
                return;
            }
        }
    }

    /**
     * Argument order is first, second, then the kind that decides how run reads them.
     */
    public PlayerViewTask(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }
}
