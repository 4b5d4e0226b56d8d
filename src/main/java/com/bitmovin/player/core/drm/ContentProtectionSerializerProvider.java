/*
 * Zero-argument function whose invoke always returns the single ContentProtectionSerializer
 * instance; it serves as the initializer for the lazily created serializer of
 * ContentProtectionSystem.
 */
package com.bitmovin.player.core.drm;

import functions.Function0;

import runtime.Lambda;

public final class ContentProtectionSerializerProvider extends Lambda implements Function0 {
    public static final ContentProtectionSerializerProvider INSTANCE = new ContentProtectionSerializerProvider();

    public ContentProtectionSerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ContentProtectionSystem.ContentProtectionSerializer.INSTANCE;
    }
}
