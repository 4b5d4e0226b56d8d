package com.bitmovin.player.reactnative;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.google.android.gms.common.api.Result;

import reactnative.bridge.CastOptionsCallback;
import reactnative.bridge.PromiseCallback;
import views.ViewHierarchyManager;

/**
 * The React Native module of the cast manager: it is initialized once with the options from the
 * JavaScript side, answers them back, and sends messages on a namespace through a sender that the
 * cast integration sets.
 */
public class BitmovinCastManagerModule extends ReactContextBaseJavaModule {
    public static final String NAME = "BitmovinCastManagerModule";

    /** Sends a message to the cast receiver; its outcome comes back through a(promise, result). */
    public interface MessageSender {
        void send(String message, String messageNamespace, Promise promise);
    }

    private static BitmovinCastManagerOptions options;
    private static MessageSender sender;

    public BitmovinCastManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    public static synchronized void setMessageSender(MessageSender messageSender) {
        sender = messageSender;
    }

    public static synchronized boolean isInitialized() {
        return options != null;
    }

    static synchronized void reset() {
        options = null;
        sender = null;
    }

    public void initializeCastManager(BitmovinCastManagerOptions castOptions, Promise promise) {
        getReactApplicationContext().getNativeModule(UIManagerModule.class)
                .addUIBlock(new CastOptionsCallback(castOptions, promise));
    }

    public void sendMessage(String message, String messageNamespace, Promise promise) {
        getReactApplicationContext().getNativeModule(UIManagerModule.class)
                .addUIBlock(new PromiseCallback(message, messageNamespace, promise));
    }

    /** Sends message on messageNamespace (null: the namespace of the options). */
    public static void b(String message, String messageNamespace, Promise promise, ViewHierarchyManager manager) {
        BitmovinCastManagerOptions current;
        MessageSender currentSender;
        synchronized (BitmovinCastManagerModule.class) {
            current = options;
            currentSender = sender;
        }
        if (current == null) {
            promise.reject("BitmovinCastManagerModule", "The cast manager is not initialized");
            return;
        }
        if (currentSender == null) {
            promise.reject("BitmovinCastManagerModule", "No cast session to send the message to");
            return;
        }
        currentSender.send(message, messageNamespace != null ? messageNamespace : current.messageNamespace, promise);
    }

    /**
     * Initializes the cast manager with castOptions (a second call keeps the first options) and
     * resolves with the options in force.
     */
    public static void d(BitmovinCastManagerOptions castOptions, Promise promise, ViewHierarchyManager manager) {
        BitmovinCastManagerOptions current;
        synchronized (BitmovinCastManagerModule.class) {
            if (options == null) {
                options = castOptions != null ? castOptions : new BitmovinCastManagerOptions(null, null);
            }
            current = options;
        }
        WritableMap answer = new WritableNativeMap();
        answer.putString("applicationId", current.applicationId);
        answer.putString("messageNamespace", current.messageNamespace);
        promise.resolve(answer);
    }

    /** Settles a sent message's promise with the send's outcome: a failed status rejects it. */
    public static void a(Promise promise, Result result) {
        if (result.getStatus().isSuccess()) {
            promise.resolve(null);
        } else {
            promise.reject("BitmovinCastManagerModule", "The message was not sent: " + result.getStatus());
        }
    }
}
