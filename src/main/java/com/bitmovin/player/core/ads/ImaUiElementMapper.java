package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.ima.ImaUiElement;

import kotlin.NoWhenBranchMatchedException;

public final class ImaUiElementMapper {
    /**
     * Maps each supported UI element to its IMA counterpart. Any value other than these two throws
     * NoWhenBranchMatchedException.
     */
    public static final o9.q_2 toUiElement(final ImaUiElement imaUiElement) {
        switch (imaUiElement) {
            case AdAttribution:
                o9.q_2 attribution = o9.q_2.a;
                return attribution;
            case Countdown:
                o9.q_2 countdown = o9.q_2.b_4;
                return countdown;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
