package com.bitmovin.player.core.playback;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistOptions;

public final class PlayerSetupImpl implements PlayerSetup {
    public final Context context;
    public final PlayerConfig playerConfig;
    public final String platformVersion;
    public final String origin;
    public final String frameworkName;
    public final String licensingUrl;
    public final double bufferTimeout;
    public final int port;
    public final double retryInterval;
    public PlaylistOptions playlistOptions;

    /**
     * Device type, platform string and framework are computed once here and never refreshed.
     */
    public PlayerSetupImpl(Context context, PlayerConfig playerConfig) {
        String deviceType;
        this.context = context;
        this.playerConfig = playerConfig;
        this.playlistOptions = new PlaylistOptions(false, null, 3, null);
        StringBuilder sb = new StringBuilder();
        // The system-feature check runs first, so a device with that feature reports "firetv"
        // whatever its UI mode.
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            deviceType = "firetv";
        } else {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
            // Without a UiModeManager, the device type falls through to "generic".
            Integer modeType = uiModeManager != null ? Integer.valueOf(uiModeManager.getCurrentModeType()) : null;
            // Android UI mode types 4, 3 and 6 map to tv, car and watch. Any other mode is
            // generic.
            deviceType = (modeType != null && modeType.intValue() == 4) ? "tv" : (modeType != null && modeType.intValue() == 3) ? "car" : (modeType != null && modeType.intValue() == 6) ? "watch" : "generic";
        }
        sb.append(deviceType);
        sb.append(':');
        String release = Build.VERSION.RELEASE;
        sb.append(release);
        // Format is "<device type>:<OS release>", for example "car:" followed by the release
        // string.
        this.platformVersion = sb.toString();
        this.origin = "android";
        // Detects the cross-platform framework hosting the player by probing for its classes
        String framework = null;
        boolean hasReactNativePlugin;
        try {
            Class.forName("com.bitmovin.player.reactnative.RNPlayerView");
            hasReactNativePlugin = true;
        } catch (Throwable e) {
            hasReactNativePlugin = false;
        }
        // The first match wins. Each plugin class is checked before its framework's own class, so
        // an app with both reports the plugin name.
        if (hasReactNativePlugin) {
            framework = "react-native-playerco";
        } else {
            boolean hasReactNative;
            try {
                Class.forName("com.facebook.react.i0");
                hasReactNative = true;
            } catch (Throwable e) {
                hasReactNative = false;
            }
            if (hasReactNative) {
                framework = "react-native-other";
            } else {
                boolean hasFlutterPlugin;
                try {
                    Class.forName("com.bitmovin.player.flutter.PlayerPlugin");
                    hasFlutterPlugin = true;
                } catch (Throwable e) {
                    hasFlutterPlugin = false;
                }
                if (hasFlutterPlugin) {
                    framework = "flutter-playerco";
                } else {
                    boolean hasFlutter;
                    try {
                        Class.forName("io.flutter.embedding.android.FlutterView");
                        hasFlutter = true;
                    } catch (Throwable e) {
                        hasFlutter = false;
                    }
                    if (hasFlutter) {
                        framework = "flutter-other";
                    }
                }
            }
        }
        // Null when none of the four classes can be loaded.
        this.frameworkName = framework;
        // These values are not taken from playerConfig. Only the licence timeout reads the config.
        // The licence server address is fixed; the setting player.licensingUrl points it elsewhere (e.g. at this machine).
        this.licensingUrl = System.getProperty("player.licensingUrl", "https://licensing.playerco.example/licensing");
        this.bufferTimeout = 30.0d;
        this.port = 40000;
        this.retryInterval = 10.0d;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public PlayerConfig getPlayerConfig() {
        return this.playerConfig;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public PlaylistOptions getPlaylistOptions() {
        return this.playlistOptions;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public String getOrigin() {
        return this.origin;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public String getFrameworkName() {
        return this.frameworkName;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public String getPlatformVersion() {
        return this.platformVersion;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public String getPackageName() {
        // Uses the application context, so the name is the same whichever context was passed in.
        String packageName = this.context.getApplicationContext().getPackageName();
        return packageName;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public void release() {
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public void setPlaylistOptions(PlaylistOptions playlistOptions) {
        this.playlistOptions = playlistOptions;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public String getLicensingUrl() {
        return this.licensingUrl;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public double getBufferTimeout() {
        return this.bufferTimeout;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public int getPort() {
        return this.port;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public double getRetryInterval() {
        return this.retryInterval;
    }

    @Override // com.bitmovin.player.core.playback.PlayerSetup
    public double getLicenseTimeout() {
        // Read from the config on every call, unlike the fixed values set in the constructor.
        return this.playerConfig.licensingConfig.timeout;
    }
}
