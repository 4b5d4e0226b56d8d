/*
 * Value object carrying IMA ad settings: two optional callbacks, an optional list of preferred UI
 * elements and a required UI type. Its equals, hashCode and toString follow data-class rules,
 * comparing and printing all four fields.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdsManagerAvailableCallback;
import com.bitmovin.player.api.advertising.BeforeInitializationCallback;
import com.bitmovin.player.api.advertising.ima.ImaUiElement;
import com.bitmovin.player.api.advertising.ima.ImaUiType;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

import java.util.List;

public final class ImaConfig2 {
    public final BeforeInitializationCallback beforeInitializationCallback;
    public final AdsManagerAvailableCallback adsManagerAvailableCallback;
    public final List<ImaUiElement> preferredUiElements;
    public final ImaUiType preferredUiType;

    /**
     * Only preferredUiType is null-checked; the callbacks and the list may be null. The list
     * reference is stored directly, so later changes to it by the caller also change equality and
     * hash results.
     */
    public ImaConfig2(BeforeInitializationCallback beforeInitializationCallback, AdsManagerAvailableCallback adsManagerAvailableCallback, List<? extends ImaUiElement> preferredUiElements, ImaUiType preferredUiType) {
        Intrinsics.checkNotNullParameter(preferredUiType, "preferredUiType");
        this.beforeInitializationCallback = beforeInitializationCallback;
        this.adsManagerAvailableCallback = adsManagerAvailableCallback;
        this.preferredUiElements = (List<ImaUiElement>) preferredUiElements;
        this.preferredUiType = preferredUiType;
    }

    @Override
    public final String toString() {
        // The text is labelled InternalImaConfig, not with this class's name.
        StringBuilder sb = StringBuilderFactory.create("InternalImaConfig(beforeInitialization=");
        sb.append(this.beforeInitializationCallback);
        sb.append(", onAdsManagerAvailable=");
        sb.append(this.adsManagerAvailableCallback);
        sb.append(", preferredUiElements=");
        sb.append(this.preferredUiElements);
        sb.append(", preferredUiType=");
        sb.append(this.preferredUiType);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImaConfig2)) {
            return false;
        }
        ImaConfig2 internalImaConfig = (ImaConfig2) other;
        // Callbacks and the list are compared with a null-safe equals, which means element-wise
        // for the list; the UI type is compared by identity.
        return Intrinsics.areEqual(this.beforeInitializationCallback, internalImaConfig.beforeInitializationCallback) && Intrinsics.areEqual(this.adsManagerAvailableCallback, internalImaConfig.adsManagerAvailableCallback) && Intrinsics.areEqual(this.preferredUiElements, internalImaConfig.preferredUiElements) && this.preferredUiType == internalImaConfig.preferredUiType;
    }

    @Override
    public final int hashCode() {
        BeforeInitializationCallback beforeInitializationCallback2 = this.beforeInitializationCallback;
        // Each null field counts as 0, and running totals are multiplied by 31 before the next
        // field is added.
        int hashCode = (beforeInitializationCallback2 == null ? 0 : beforeInitializationCallback2.hashCode()) * 31;
        AdsManagerAvailableCallback adsManagerAvailableCallback2 = this.adsManagerAvailableCallback;
        int hashCode2 = (hashCode + (adsManagerAvailableCallback2 == null ? 0 : adsManagerAvailableCallback2.hashCode())) * 31;
        List<ImaUiElement> preferredUiElements2 = this.preferredUiElements;
        int hashCode3 = (hashCode2 + (preferredUiElements2 != null ? preferredUiElements2.hashCode() : 0)) * 31;
        // preferredUiType is added last without a null check, because the constructor rejects
        // null; with all other fields null the result is just its hash, as ((0*31+0)*31+0)*31 is
        // 0.
        return this.preferredUiType.hashCode() + hashCode3;
    }
}
