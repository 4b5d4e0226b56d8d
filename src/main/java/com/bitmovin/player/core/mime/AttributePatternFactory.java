/*
 * Supplies a new pattern for NAME=value entries in a comma-separated list on each call. Names use
 * uppercase letters, digits and hyphens, and a quoted value may contain commas.
 */
package com.bitmovin.player.core.mime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttributePatternFactory extends Lambda implements Function0 {
    public static final AttributePatternFactory instance = new AttributePatternFactory();

    public AttributePatternFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new rl.g_2("(?:^|,)((?:[A-Z\\-0-9]*))=((?:\"[^\"]*\"|[^,]*))");
    }
}
