package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.Disposable;

/**
 * Implementations must provide cancel in addition to the Disposable contract.
 */
public interface LicenseHandle extends Disposable {
    void cancel();
}
