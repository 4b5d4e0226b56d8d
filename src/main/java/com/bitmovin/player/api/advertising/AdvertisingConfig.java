/*
 * Collects the ad schedule, companion containers, IMA callbacks, preferred IMA UI elements and IMA
 * settings, replacing null lists and settings with defaults at construction. The mask constructor
 * and the no-argument constructor both pass into the full constructor. The J and N aliases are set
 * after that defaulting, so they match the full-named fields.
 */
package com.bitmovin.player.api.advertising;

import com.bitmovin.player.api.advertising.ima.ImaConfig;
import com.bitmovin.player.api.advertising.ima.ImaUiElement;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Advertising settings: the ad schedule, companion ad containers and IMA settings. Short names:
 * J schedule, N imaUiElements.
 */
public final class AdvertisingConfig {
    public final List<AdItem> schedule;
    public final List<CompanionAdContainer> companionAdContainers;
    /**
     * May be null; no default is substituted for either callback.
     */
    public final BeforeInitializationCallback beforeInitializationCallback;
    public final AdsManagerAvailableCallback adsManagerAvailableCallback;
    public final List<ImaUiElement> imaUiElements;
    public final ImaConfig imaConfig;
    public final List<AdItem> J;
    public final List<ImaUiElement> N;

    public AdvertisingConfig(List<AdItem> schedule, List<CompanionAdContainer> companionAdContainers,
            BeforeInitializationCallback beforeInitializationCallback,
            AdsManagerAvailableCallback adsManagerAvailableCallback, List<ImaUiElement> imaUiElements,
            ImaConfig imaConfig) {
        this.schedule = schedule == null ? Collections.emptyList() : schedule;
        this.companionAdContainers = companionAdContainers == null ? Collections.emptyList() : companionAdContainers;
        this.beforeInitializationCallback = beforeInitializationCallback;
        this.adsManagerAvailableCallback = adsManagerAvailableCallback;
        // A null list becomes the shared ImaUiElement.ALL, so both UI elements are preferred.
        this.imaUiElements = imaUiElements == null ? ImaUiElement.ALL : imaUiElements;
        this.imaConfig = imaConfig == null ? new ImaConfig() : imaConfig;
        this.J = this.schedule;
        this.N = this.imaUiElements;
    }

    /** Shortened default-arguments constructor: only the schedule is passed; bit 0 of mask takes its default. */
    public AdvertisingConfig(List<AdItem> schedule, int mask) {
        // Only bit 0 (value 1) of the mask is read; when it is set, the passed schedule is dropped
        // and becomes an empty list. Example: mask 0 keeps the passed list and mask 1 ignores it.
        this((mask & 1) != 0 ? null : schedule, null, null, null, null, null);
    }

    public AdvertisingConfig() {
        // 15 has bit 0 set, which gives an empty schedule with every other setting at its default.
        this(null, 15);
    }

    public List<AdItem> getSchedule() {
        return schedule;
    }

    public List<CompanionAdContainer> getCompanionAdContainers() {
        return companionAdContainers;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdvertisingConfig)) return false;
        AdvertisingConfig c = (AdvertisingConfig) o;
        // Callbacks compare by their own equals, and lists compare element by element.
        return Objects.equals(schedule, c.schedule) && Objects.equals(companionAdContainers, c.companionAdContainers)
                && Objects.equals(beforeInitializationCallback, c.beforeInitializationCallback)
                && Objects.equals(adsManagerAvailableCallback, c.adsManagerAvailableCallback)
                && Objects.equals(imaUiElements, c.imaUiElements) && Objects.equals(imaConfig, c.imaConfig);
    }

    @Override
    public int hashCode() {
        return Objects.hash(schedule, companionAdContainers, beforeInitializationCallback, adsManagerAvailableCallback,
                imaUiElements, imaConfig);
    }
}
