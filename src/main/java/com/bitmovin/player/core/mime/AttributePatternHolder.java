package com.bitmovin.player.core.mime;

public final class AttributePatternHolder {
    /**
     * A single shared pattern holder serves every parser.
     */
    public static final xk.j_2 attributePattern = (xk.j_2) ad.e1_2.d(AttributePatternFactory.instance);
}
