/*
 * Holds one shared zero-argument function object whose invoke returns the result of ln.c_2.d
 * applied to the WebUiBridge class.
 */
package com.bitmovin.player.ui.web.bridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConverterLoader extends Lambda implements Function0 {
    public static final ConverterLoader INSTANCE = new ConverterLoader();

    public ConverterLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ln.c_2.d(WebUiBridge.class);
    }
}
