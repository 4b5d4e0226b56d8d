/*
 * Shares one lazily built attribute pattern across all parsers.
 */
package com.bitmovin.player.core.mime;

import kotlin.Lazy;

public final class AttributePatternHolder {
    public static final Lazy attributePattern = (Lazy) ad.e1_2.d(AttributePatternFactory.instance);
}
