package com.bitmovin.player.core.util;

/** The same resolver as {@link com.bitmovin.player.core.quality.QualityIdResolver}, under the name the selectors use. */
public final class QualityIdResolver extends com.bitmovin.player.core.quality.QualityIdResolver {
    private QualityIdResolver() {
    }
}
