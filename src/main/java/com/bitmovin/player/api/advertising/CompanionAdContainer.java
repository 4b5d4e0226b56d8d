/*
 * Holds a view group for companion ads together with the width and height it accepts, stored as
 * given without checks; equality is by reference because equals is not overridden.
 */
package com.bitmovin.player.api.advertising;

import android.view.ViewGroup;

/** A view group that shows companion ads of a given size. */
public final class CompanionAdContainer {
    public final ViewGroup container;
    public final int width;
    public final int height;

    public CompanionAdContainer(ViewGroup container, int width, int height) {
        this.container = container;
        this.width = width;
        this.height = height;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
