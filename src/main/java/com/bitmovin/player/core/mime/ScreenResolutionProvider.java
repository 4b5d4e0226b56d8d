/*
 * Builds a Resolution from the point Util.w returns for the context. It is computed on the first
 * getResolution call and cached, so later calls return that same object even if the display
 * changes.
 */
package com.bitmovin.player.core.mime;

import android.content.Context;
import android.graphics.Point;

import com.bitmovin.media3.common.util.Util;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenResolutionProvider implements ResolutionProvider, ViewportProvider, DeviceInformationProvider {
    public final Context context;
    /**
     * Kotlin Lazy holding the Resolution; the context is not read until getResolution first runs.
     */
    public final Lazy resolution;

    public ScreenResolutionProvider(Context context) {
        this.context = context;
        // Reads the display size on first access
        final class ResolutionLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The point's x becomes the width and its y the height.
                Point point = Util.w(ScreenResolutionProvider.this.context);
                return new Resolution(point.x, point.y);
            }

            public ResolutionLoader() {
                super(0);
            }
        }
        this.resolution = (Lazy) ad.e1_2.d(new ResolutionLoader());
    }

    @Override // com.bitmovin.player.core.mime.ResolutionProvider
    public final Resolution getResolution() {
        return (Resolution) this.resolution.getValue();
    }
}
