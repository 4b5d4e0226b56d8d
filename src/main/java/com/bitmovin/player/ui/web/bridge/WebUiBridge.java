/*
 * Connects a player's events to a web UI running in a WebView. The constructor creates and
 * configures the WebView and builds two maps from event class to listener. UI listeners are
 * subscribed to the internal event emitter there, while player listeners are only removed from
 * whatever player is set. Every forwarded event goes through handleEvent, which queues it in
 * eventCue until the page calls uiReady. emitEventToGui turns each event into a fireEvent
 * JavaScript call that is posted to the handler.
 */
package com.bitmovin.player.ui.web.bridge;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ui.web.CastStartedHandler;
import handlers.CastStoppedHandler;
import app.ui.web.CastWaitingHandler;
import app.ui.web.HideViewHandler;
import app.ui.web.JsCallRunnable;
import app.ui.web.ShowViewHandler;
import app.ui.web.UnsupportedUiRunnable;
import app.ui.web.VisibilityRunnable;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.ui.UserInterfaceApi;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.internal.InternalEventEmitter;
import com.bitmovin.player.core.internal.JsonConverter;
import com.bitmovin.player.core.internal.ThreadingUtil;
import com.bitmovin.player.ui.web.factory.WebUiFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import ln.Logger;

public final class WebUiBridge implements WebUiCallbacks {
    public final Context context;
    public final UserInterfaceApi userInterface;
    public final Handler handler;
    public final InternalEventEmitter<Event> eventEmitter;
    /**
     * Keeps the exact listener instances so that the same function objects can later be passed to
     * off; a fresh lambda would not match.
     */
    public final HashMap<KClass<? extends Event>, Function1<Event, Unit>> playerEventHandlers;
    public final HashMap<KClass<? extends Event>, Function1<Event, Unit>> uiEventHandlers;
    /**
     * Holds events that arrive before the page is ready; access is also guarded by synchronizing
     * on the list, which uiReady and handleEvent share.
     */
    public final List<Event> eventCue;
    public final ScopeProvider scopeProvider;
    public final Function1<View, Unit> onWebViewDestroyed;
    public final Function1<View, Unit> onWebViewCreated;
    public WebView webView;
    public Player player;
    public PlayerUiJavaScriptInterface javascriptBridge;
    /**
     * Set only inside uiReady's lock and cleared by release; while false, handleEvent queues
     * instead of sending.
     */
    public boolean uiReady;
    public String currentSource;
    public String currentPlaybackState;
    public String currentTheme;
    /**
     * Sizes reported by the page through setUiSizes; they are only stored here.
     */
    public double uiWidth;
    public double uiHeight;
    /** Style sheet, supplemental style sheet and script the page is loaded with; empty means none. */
    public String cssLocation = "";
    public String supplementalCssLocation = "";
    public String jsLocation = "";

    public WebUiBridge(final Context context, final UserInterfaceApi userInterface, final InternalEventEmitter<Event> eventEmitter, final ScopeProvider scopeProvider, final Function1<? super View, Unit> onWebViewDestroyed, final Function1<? super View, Unit> onWebViewCreated, final Handler handler) {
        this.context = context;
        this.userInterface = userInterface;
        this.eventEmitter = eventEmitter;
        this.scopeProvider = scopeProvider;
        // Narrowing the cast is sound because a function that accepts any supertype of View also
        // accepts a View.
        this.onWebViewDestroyed = (Function1<View, Unit>) onWebViewDestroyed;
        this.onWebViewCreated = (Function1<View, Unit>) onWebViewCreated;
        this.handler = handler;
        new WebUiFactory();
        this.webView = new WebView(context);
        this.playerEventHandlers = new HashMap<KClass<? extends Event>, Function1<Event, Unit>>();
        this.uiEventHandlers = new HashMap<KClass<? extends Event>, Function1<Event, Unit>>();
        this.eventCue = Collections.synchronizedList(new ArrayList<Event>());
        this.currentSource = "";
        this.currentPlaybackState = "";
        this.currentTheme = "";
        final WebView webView = this.webView;
        if (webView != null) {
            webView.setBackground(null);
            // Colour value 0 is fully transparent, so content behind the WebView shows through the
            // page background.
            webView.setBackgroundColor(0);
            // -1 is MATCH_PARENT, so the WebView fills its parent in both directions.
            webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            // The callback sees the view before JavaScript, DOM storage and file access are
            // switched on.
            this.onWebViewCreated.invoke(webView);
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
        }
        this.playerEventHandlers.clear();
        this.registerEventHandlers(this.playerEventHandlers, JsUtils.playerEventTypes);
        // These puts come after the generic registration, so for these five classes they replace
        // any forwarding listener and the event reaches the named handler instead of handleEvent.
        this.playerEventHandlers.put(Reflection.getOrCreateKotlinClass(PlayerEvent.CastStarted.class), new CastStartedHandler(this));
        this.playerEventHandlers.put(Reflection.getOrCreateKotlinClass(PlayerEvent.CastStopped.class), new CastStoppedHandler(this));
        this.playerEventHandlers.put(Reflection.getOrCreateKotlinClass(PlayerEvent.CastWaitingForDevice.class), new CastWaitingHandler(this));
        this.playerEventHandlers.put(Reflection.getOrCreateKotlinClass(PlayerEvent.AdBreakStarted.class), new HideViewHandler(this));
        this.playerEventHandlers.put(Reflection.getOrCreateKotlinClass(PlayerEvent.AdBreakFinished.class), new ShowViewHandler(this));
        this.uiEventHandlers.clear();
        this.registerEventHandlers(this.uiEventHandlers, JsUtils.eventTypes);
        // Only the UI map is subscribed here.
        for (final Map.Entry entry : this.uiEventHandlers.entrySet()) {
            this.eventEmitter.on((KClass) entry.getKey(), (Function1) entry.getValue());
        }
    }

    public final void release() {
        // Player listeners are removed while the player is still set; a null player makes this a
        // no-op.
        this.unregisterPlayerEventHandlers();
        for (final Map.Entry entry : this.uiEventHandlers.entrySet()) {
            this.eventEmitter.off((KClass) entry.getKey(), (Function1) entry.getValue());
        }
        // Once cleared, later events are queued rather than pushed into a destroyed WebView.
        this.uiReady = false;
        final WebView webView = this.webView;
        if (webView != null) {
            // The destroy callback runs before destroy, so it still receives a live view.
            this.onWebViewDestroyed.invoke(webView);
            webView.destroy();
            this.webView = null;
        }
        final PlayerUiJavaScriptInterface javascriptBridge = this.javascriptBridge;
        if (javascriptBridge != null) {
            javascriptBridge.dispose();
        }
        this.javascriptBridge = null;
        this.currentSource = "";
        this.currentPlaybackState = "";
        this.currentTheme = "";
    }

    /**
     * Uses the stored instances from the map so the player can match and remove each one.
     */
    public final void unregisterPlayerEventHandlers() {
        final Player player = this.player;
        if (player != null) {
            for (final Map.Entry entry : this.playerEventHandlers.entrySet()) {
                player.off((KClass) entry.getKey(), (Function1) entry.getValue());
            }
        }
    }

    /**
     * Each class gets its own forwarding lambda; an existing entry for the same class is replaced.
     */
    public final void registerEventHandlers(final Map<KClass<? extends Event>, Function1<Event, Unit>> handlers, final List<? extends KClass<? extends Event>> eventClasses) {
        for (final KClass<? extends Event> eventClass : eventClasses) {
            handlers.put(eventClass, event -> {
                this.handleEvent(event);
                return Unit.INSTANCE;
            });
        }
    }

    public final void setWebViewEnabled(final boolean enabled) {
        final WebView webView = this.webView;
        if (webView != null) {
            // The visibility change runs on the handler; after release the WebView is null and
            // nothing is posted.
            ThreadingUtil.INSTANCE.runOnHandler(this.handler, new VisibilityRunnable(webView, enabled));
        }
    }

    public final void setJavascriptObject(final WebView webView, final Object javascriptObject, final String name) {
        // Removing first means a null object simply clears the name.
        webView.removeJavascriptInterface(name);
        // Only one "Android" bridge is kept; the previous one is disposed when replaced.
        if ((javascriptObject == null || javascriptObject instanceof PlayerUiJavaScriptInterface) && "Android".equals(name)) {
            final PlayerUiJavaScriptInterface javascriptBridge = this.javascriptBridge;
            if (javascriptBridge != null) {
                javascriptBridge.dispose();
            }
            // Other object types added under the same name are exposed to the page but not tracked
            // or disposed here.
            this.javascriptBridge = (PlayerUiJavaScriptInterface) javascriptObject;
        }
        if (javascriptObject != null) {
            webView.addJavascriptInterface(javascriptObject, name);
        }
    }

    public final void handleEvent(final Event event) {
        // Events are queued until the web UI is ready and earlier events have been sent.
        synchronized (this.eventCue) {
            // Sending directly only when the queue is empty keeps order: if anything is still
            // queued, the new event goes behind it.
            if (this.uiReady && this.eventCue.size() <= 0) {
                this.emitEventToGui(event);
                return;
            }
            this.eventCue.add(event);
        }
    }

    public final void emitEventToGui(final Event event) {
        final Json json = JsonConverter.INSTANCE.getJson();
        // The event is serialized against the Event base type using the shared JSON configuration.
        final String eventJson = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(Event.class)), event);
        final StringBuilder callBuilder = new StringBuilder("fireEvent(");
        final StringBuilder argsBuilder = new StringBuilder();
        final Lazy jsonConverter = JsUtils.jsonConverter;
        final Class<? extends Event> eventClass = event.getClass();
        String functionName;
        // Exact class comparison, so subclasses fall through to the generic naming; the two Error
        // classes would otherwise both become "onError".
        if (eventClass == PlayerEvent.Error.class) {
            functionName = "onPlayerError";
        }
        else if (eventClass == SourceEvent.Error.class) {
            functionName = "onSourceError";
        }
        else if (eventClass == SourceEvent.Load.class) {
            functionName = "onSourceLoad";
        }
        else if (eventClass == SourceEvent.Loaded.class) {
            functionName = "onSourceLoaded";
        }
        else {
            // Generic case: a class whose simple name is Paused gives "onPaused".
            final StringBuilder nameBuilder = new StringBuilder("on");
            final String simpleName = Reflection.getOrCreateKotlinClass(event.getClass()).getSimpleName();
            // Kotlin reports no simple name for anonymous classes, and such an event fails here
            // with an exception.
            Objects.requireNonNull(simpleName);
            functionName = nameBuilder.append(simpleName).toString();
        }
        // Produces fireEvent(<quoted function name>, <quoted URL-encoded JSON>);.
        final String jsCall = callBuilder.append(argsBuilder.append(JsUtils.quoteString(functionName)).append(", ").toString()).append(JsUtils.quoteString(JsUtils.encodeForUrl(eventJson)) + ");").toString();
        // The call only runs later on the handler, so this method returns before the page sees the
        // event.
        ThreadingUtil.INSTANCE.runOnHandler(this.handler, new JsCallRunnable(this, jsCall));
        final String message = "emitEventToGui. calling: " + jsCall + " with: " + eventJson;
        ((Logger) JsUtils.jsonConverter.getValue()).debug(message);
        InternalLogger.debug(message);
    }

    @Override
    public final void setUiSizes(final double uiWidth, final double uiHeight) {
        this.uiWidth = uiWidth;
        this.uiHeight = uiHeight;
    }

    @Override
    public final void uiReady() {
        // Setting the flag and draining under the same lock stops handleEvent from sending an
        // event ahead of queued ones.
        synchronized (this.eventCue) {
            this.uiReady = true;
            while (this.eventCue.size() > 0) {
                // Removing from the front sends queued events in arrival order.
                final Event event = this.eventCue.remove(0);
                this.emitEventToGui(event);
            }
        }
        // Asks the page for its sizes, which come back through setUiSizes.
        ThreadingUtil.INSTANCE.runOnHandler(this.handler, new JsCallRunnable(this, "requestUiSizes();"));
    }

    @Override
    public final void onUnsupportedUiVersionDetected() {
        ThreadingUtil.INSTANCE.runOnHandler(this.handler, UnsupportedUiRunnable.INSTANCE);
    }
}
