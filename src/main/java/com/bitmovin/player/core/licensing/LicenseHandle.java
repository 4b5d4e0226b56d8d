package com.bitmovin.player.core.licensing;

import com.bitmovin.player.core.lifecycle.LifecycleComponent;

/**
 * The licensing service as the player's lifecycle part: starting it validates the licence.
 */
public interface LicenseHandle extends LifecycleComponent {
    void validateLicense();

    @Override
    default void start() {
        validateLicense();
    }
}
