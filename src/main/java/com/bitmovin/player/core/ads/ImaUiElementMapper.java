/*
 * Maps the player's ImaUiElement to the IMA SDK's UiElement. AdAttribution and Countdown map to
 * their matching constants, and any other value throws NoWhenBranchMatchedException.
 */
package com.bitmovin.player.core.ads;

import com.google.ads.interactivemedia.v3.api.UiElement;

import com.bitmovin.player.api.advertising.ima.ImaUiElement;

import kotlin.NoWhenBranchMatchedException;

public final class ImaUiElementMapper {
    public static final UiElement toUiElement(final ImaUiElement imaUiElement) {
        switch (imaUiElement) {
            case AdAttribution:
                UiElement attribution = UiElement.AD_ATTRIBUTION;
                return attribution;
            case Countdown:
                UiElement countdown = UiElement.COUNTDOWN;
                return countdown;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
