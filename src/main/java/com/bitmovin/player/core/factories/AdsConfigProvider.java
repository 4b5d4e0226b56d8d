/*
 * Builds the internal ad configuration from the player configuration on each get call. Companion
 * containers and the ad tweak flag are copied directly. Each IMA callback and the UI element list
 * come from either the IMA config or the general advertising config. These are wrapped with the UI
 * type into an ImaConfig2 and handed to InternalAdConfig.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback;
import com.bitmovin.player.api.advertising.AdvertisingConfig;
import com.bitmovin.player.api.advertising.BeforeInitializationCallback;
import com.bitmovin.player.api.advertising.CompanionAdContainer;
import com.bitmovin.player.api.advertising.ima.ImaConfig;
import com.bitmovin.player.api.advertising.ima.ImaUiElement;
import com.bitmovin.player.api.advertising.ima.ImaUiType;

import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import com.bitmovin.player.core.ads.ImaConfig2;
import com.bitmovin.player.core.ads.InternalAdConfig;
import nk.Factory;

public final class AdsConfigProvider implements Factory {

    public final Provider<PlayerConfig> playerConfigProvider;

    public AdsConfigProvider(Provider<PlayerConfig> playerConfigProvider) {
        this.playerConfigProvider = playerConfigProvider;
    }

    @Override
    public final Object get() {
        // The PlayerConfig is requested afresh on every get call.
        PlayerConfig playerConfig = playerConfigProvider.get();
        AdvertisingConfig advertisingConfig = playerConfig.advertisingConfig;
        List<CompanionAdContainer> companionAdContainers = advertisingConfig.companionAdContainers;
        boolean adTweakEnabled = playerConfig.tweaksConfig.adTweakEnabled;
        // Values of the IMA config win over the advertising config only where they differ from the defaults.
        ImaConfig defaultImaConfig = new ImaConfig();
        ImaConfig imaConfig = advertisingConfig.imaConfig;
        // A new ImaConfig is the reference: when imaConfig.beforeInitializationCallback equals its
        // default under Objects.equals (two nulls count as equal), the advertising config's
        // callback is used instead.
        BeforeInitializationCallback beforeInitializationCallback = !Objects.equals(imaConfig.beforeInitializationCallback, defaultImaConfig.beforeInitializationCallback)
                ? imaConfig.beforeInitializationCallback : advertisingConfig.beforeInitializationCallback;
        AdsManagerAvailableCallback adsManagerAvailableCallback = !Objects.equals(imaConfig.adsManagerAvailableCallback, defaultImaConfig.adsManagerAvailableCallback)
                ? imaConfig.adsManagerAvailableCallback : advertisingConfig.adsManagerAvailableCallback;
        // Same rule for UI elements: an imaConfig list equal to the default falls back to
        // advertisingConfig.imaUiElements, while any other list is kept.
        List<ImaUiElement> uiElements = !Objects.equals(imaConfig.uiElements, defaultImaConfig.uiElements)
                ? imaConfig.uiElements : advertisingConfig.imaUiElements;
        // The UI type has no fallback and always comes from the IMA config.
        ImaUiType uiType = imaConfig.uiType;
        ImaConfig2 internalImaConfig = new ImaConfig2(beforeInitializationCallback, adsManagerAvailableCallback, uiElements, uiType);
        return new InternalAdConfig(companionAdContainers, adTweakEnabled, internalImaConfig);
    }
}
