/*
 * Pairs a SourceConfig with a RemoteControlConfig in two final fields; both must be non-null, and
 * a null one throws during construction, so a built request always has both references set.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.source.SourceConfig;
import kotlin.jvm.internal.Intrinsics;

public final class CastSourceRequest {
    public final SourceConfig sourceConfig;
    public final RemoteControlConfig remoteControlConfig;

    public CastSourceRequest(SourceConfig sourceConfig, RemoteControlConfig remoteControlConfig) {
        Intrinsics.checkNotNullParameter(sourceConfig, "sourceConfig");
        Intrinsics.checkNotNullParameter(remoteControlConfig, "remoteControlConfig");
        this.sourceConfig = sourceConfig;
        this.remoteControlConfig = remoteControlConfig;
    }
}
