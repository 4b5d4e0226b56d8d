package com.bitmovin.player.reactnative;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import reactnative.bridge.EventCursorReader;
import reactnative.bridge.ModuleCallback;
import reactnative.bridge.PlaybackDatabaseQuery;
import reactnative.bridge.SourceModuleCallback;
import views.ViewHierarchyManager;

/**
 * The React Native module of the sources: each source is kept under the native id the JavaScript
 * side gave it, and the static bodies run in UI blocks on the main thread.
 */
public class SourceModule extends ReactContextBaseJavaModule {
    public static final String NAME = "SourceModule";

    private final Map<String, Source> sources = new HashMap<>();

    public SourceModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    public Source getSource(String nativeId) {
        return sources.get(nativeId);
    }

    public void putSource(String nativeId, Source source) {
        sources.put(nativeId, source);
    }

    @ReactMethod
    public void loadingState(String nativeId, Promise promise) {
        getReactApplicationContext().getNativeModule(UIManagerModule.class)
                .addUIBlock(new SourceModuleCallback(promise, this, nativeId, 1));
    }

    @ReactMethod
    public void isActive(String nativeId, Promise promise) {
        getReactApplicationContext().getNativeModule(UIManagerModule.class)
                .addUIBlock(new ModuleCallback(promise, this, nativeId, 1));
    }

    /** Creates the source nativeId from config ("url", optional "type" and "title"). */
    @ReactMethod
    public void create(String nativeId, ReadableMap config) {
        getReactApplicationContext().getNativeModule(UIManagerModule.class)
                .addUIBlock(new EventCursorReader(this, nativeId, config, 1));
    }

    /** Creates the source nativeId from config with the stream type named by type. */
    @ReactMethod
    public void createWithType(String nativeId, String type, ReadableMap config) {
        getReactApplicationContext().getNativeModule(UIManagerModule.class)
                .addUIBlock(new PlaybackDatabaseQuery(this, nativeId, type, config));
    }

    static Source sourceOrReject(Promise promise, SourceModule module, String nativeId) {
        Source source = module.getSource(nativeId);
        if (source == null) {
            promise.reject("SourceModule", "Could not find the source with id " + nativeId);
        }
        return source;
    }

    /** The source's loading state by name (Unloaded, Loading, Loaded). */
    public static void a(Promise promise, SourceModule module, String nativeId, ViewHierarchyManager manager) {
        Source source = sourceOrReject(promise, module, nativeId);
        if (source != null) {
            promise.resolve(source.getLoadingState().name());
        }
    }

    /** Whether the source is the player's active one. */
    public static void b(Promise promise, SourceModule module, String nativeId, ViewHierarchyManager manager) {
        Source source = sourceOrReject(promise, module, nativeId);
        if (source != null) {
            promise.resolve(source.isActive());
        }
    }

    /** Creates the source from config ("url", optional "type" and "title") unless nativeId has one. */
    public static void c(SourceModule module, String nativeId, ReadableMap config, ViewHierarchyManager manager) {
        f(module, nativeId, config.hasKey("type") ? config.getString("type") : null, config, manager);
    }

    /**
     * Creates the source from config with the stream type named by type (dash, hls, smooth,
     * progressive; null: guessed from the url).
     */
    public static void f(SourceModule module, String nativeId, String type, ReadableMap config, ViewHierarchyManager manager) {
        if (module.sources.containsKey(nativeId)) {
            return;
        }
        module.sources.put(nativeId, Source.Companion.create(toSourceConfig(type, config)));
    }

    static SourceConfig toSourceConfig(String type, ReadableMap config) {
        String url = config.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("The source URL is null.");
        }
        SourceType sourceType = null;
        if (type != null) {
            for (SourceType candidate : SourceType.values()) {
                if (candidate.name().toLowerCase(Locale.ROOT).equals(type.toLowerCase(Locale.ROOT))) {
                    sourceType = candidate;
                }
            }
        }
        if (sourceType == null) {
            sourceType = SourceConfig.Companion.fromUrl(url).type;
        }
        String title = config.hasKey("title") ? config.getString("title") : null;
        return new SourceConfig(url, sourceType, title, null, null, false, null, null, null, null, null, null, null, null, null);
    }
}
