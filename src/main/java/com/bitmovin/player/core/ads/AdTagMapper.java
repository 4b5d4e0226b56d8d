/*
 * Builds an AdTag from an AdSource's tag string. A given type is kept. With a null type the result
 * is Unknown, and only the source types Ima, Unknown and Progressive are accepted; any other type
 * throws NoWhenBranchMatchedException.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;

import kotlin.NoWhenBranchMatchedException;

public final class AdTagMapper {
    public static final AdTag toAdTag(AdSource adSource, AdTagType adTagType) {
        String tag = adSource.tag;
        if (adTagType == null) {
            adTagType = AdTagType.Unknown;
            switch (adSource.type) {
                case Ima:
                case Unknown:
                case Progressive:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return new AdTag(tag, adTagType);
    }
}
