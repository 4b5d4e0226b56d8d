/*
 * Provider that returns a new HlsAttributeListParser on every get. The nested holder keeps one
 * shared factory.
 */
package com.bitmovin.player.core.mime;

public final class HlsAttributeListParserFactory implements nk.b_2 {

    public static final class HlsParserFactoryHolder {
        public static final HlsAttributeListParserFactory instance = new HlsAttributeListParserFactory();
    }

    @Override
    public final Object get() {
        return new HlsAttributeListParser();
    }
}
