package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/** Stand-in: the IMA SDK's CompanionAdSlot: a view container and its size for a companion ad. */
public class CompanionAdSlot {
    public static final int FLUID_SIZE = -2;
    private ViewGroup container;
    private int width;
    private int height;

    public void setContainer(ViewGroup container) { this.container = container; }
    public ViewGroup getContainer() { return container; }
    public void setSize(int width, int height) { this.width = width; this.height = height; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isFilled() { return false; }
}
