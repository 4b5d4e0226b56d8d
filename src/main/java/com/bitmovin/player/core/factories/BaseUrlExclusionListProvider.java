/*
 * Shares one factory instance through Holder, while each get call creates a new Media3 DASH
 * BaseUrlExclusionList.
 */
package com.bitmovin.player.core.factories;

import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;

import nk.Factory;

public final class BaseUrlExclusionListProvider implements Factory {

    public static final class Holder {

        public static final BaseUrlExclusionListProvider INSTANCE = new BaseUrlExclusionListProvider();

    }

    @Override
    public final Object get() {
        return new BaseUrlExclusionList();
    }
}
